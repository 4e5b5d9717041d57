// Stand-in for Ogury ads endpoints (not served): no ad server is configured here, so every URL is empty.
package com.ogury.ed.internal;

public final class Endpoints {
    public static final Endpoints INSTANCE = new Endpoints();

    private Endpoints() {
    }

    public static String getFetchUrl() {
        return "";
    }

    public static String getEventUrl() {
        return "";
    }

    public static String getPostUrl() {
        return "";
    }

    public static String getAdUrl() {
        return "";
    }

    public static String getRequestUrl(boolean flagged) {
        return "";
    }
}
