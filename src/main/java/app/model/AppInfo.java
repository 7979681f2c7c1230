/*
 * Mutable record of one application's name, description, language, image and store link, with a
 * getter and a setter for each field and a readable debug string.
 */
package app.model;

public class AppInfo {
    private String name;
    private String description;
    private String language;
    private String image;
    private String playStore;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getPlayStore() {
        return playStore;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayStore(String playStore) {
        this.playStore = playStore;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so an unset field prints as description='null'.
        // The label reads Application rather than the class name.
        return "Application{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", language='" + language + '\'' +
                ", image='" + image + '\'' +
                ", playStore='" + playStore + '\'' +
                '}';
    }
}
