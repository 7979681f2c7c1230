/*
 * Mutable group of applications with an id, name, store link, English flag and a list, plus a
 * debug string. id and name can be set but not read back here.
 */
package app.model;

import java.util.List;

public class AppList {
    private int id;
    private String name;
    private String playStore;
    /**
     * Boxed Boolean, so the flag can be null as well as true or false. Unboxing a null
     * getEnglish() result throws NullPointerException.
     */
    private Boolean english;
    /**
     * Raw List, so element types are not checked. The setter stores and the getter returns the
     * same reference.
     */
    private List applicationList;

    public List getApplicationList() {
        return applicationList;
    }
    public Boolean getEnglish() {
        return english;
    }
    public String getPlayStore() {
        return playStore;
    }
    public void setApplicationList(List applicationList) {
        this.applicationList = applicationList;
    }

    public void setEnglish(Boolean english) {
        this.english = english;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayStore(String playStore) {
        this.playStore = playStore;
    }

    @Override
    public String toString() {
        // An unset english prints as null, and applicationList is rendered by its own toString.
        return "Applications{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", playStore='" + playStore + '\'' +
                ", english=" + english +
                ", applicationList=" + applicationList +
                '}';
    }
}
