/*
 * Mutable holder for one app's details: numeric id, count and index, plus title, subtitle, author
 * and three link strings, each set independently. count and index have setters but no getters in
 * this class.
 */
package app.model;

public class AppDetails {
    /**
     * No constructor sets anything, so the ints start at 0 and the Strings at null until their
     * setters run.
     */
    private int id;
    private String title;
    private int count;
    private int index;
    private String subtitle;
    private String author;
    private String url;
    private String imageUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public String getAuthor() {
        return author;
    }
    public String getUrl() {
        return url;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public String getLink() {
        return link;
    }



    public void setIndex(int index) {
        this.index = index;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setCount(int count) {
        this.count = count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
