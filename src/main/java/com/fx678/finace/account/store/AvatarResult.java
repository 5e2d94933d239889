/*
 * Holds the reply to an avatar upload as six String fields. Only state and url can be read back,
 * so callers decide success from state and take the image location from url.
 */
package com.fx678.finace.account.store;

public class AvatarResult {
    /**
     * All six fields start as null and stay null until their setters run. Nothing here checks
     * their content.
     */
    private String state, url, title, original, type, size;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAvatarUrl() {
        return getUrl();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // The label reads "UserAvatar", and each value is wrapped in single quotes, so null prints
        // as 'null'.
        return "UserAvatar{" +
                "state='" + state + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", original='" + original + '\'' +
                ", type='" + type + '\'' +
                ", size='" + size + '\'' +
                '}';
    }
}
