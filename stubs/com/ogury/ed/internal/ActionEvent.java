// Stand-in for Ogury ads action event (not served): a named action and the URL to report it to.
package com.ogury.ed.internal;

public final class ActionEvent extends AdEvent {
    private final String name;
    private final String url;

    public ActionEvent(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
