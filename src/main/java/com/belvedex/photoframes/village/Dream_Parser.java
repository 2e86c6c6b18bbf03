/*
 * Plain mutable holder for one free-app entry, with a display name, a URL and an icon string, each
 * read and written through its own getter and setter.
 */
package com.belvedex.photoframes.village;

public class Dream_Parser {

    /**
     * All three fields stay null until set, and no setter checks its value.
     */
    private String dream_free_app_name;
    private String dream_free_url;
    private String dream_free_icon;

    public String getDream_free_app_name() {
        return dream_free_app_name;
    }

    public void setDream_free_app_name(String dream_free_app_name) {
        this.dream_free_app_name = dream_free_app_name;
    }

    public String getDream_free_url() {
        return dream_free_url;
    }

    public void setDream_free_url(String dream_free_url) {
        this.dream_free_url = dream_free_url;
    }

    public String getDream_free_icon() {
        return dream_free_icon;
    }

    public void setDream_free_icon(String dream_free_icon) {
        this.dream_free_icon = dream_free_icon;
    }




}
