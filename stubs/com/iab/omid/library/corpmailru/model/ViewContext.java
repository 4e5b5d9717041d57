// Stand-in for OMID (corpmailru copy) tracked-view context (not served): id, name and description its JSON helper writes.
package com.iab.omid.library.corpmailru.model;

public class ViewContext {
    private final String id;
    private final String name;
    private final String description;

    public ViewContext(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
