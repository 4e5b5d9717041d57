// Stand-in for AppLovin SDK internal XML node q (not served): an element's name, attributes, text and child elements.
package com.applovin.impl.sdk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class q {
    public static final q a = new q("", new HashMap<String, String>(), null);

    private final String name;
    private final Map<String, String> attributes;
    private final q parent;
    private final List<q> children = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();

    public q(String name, Map<String, String> attributes, q parent) {
        this.name = name;
        this.attributes = attributes != null ? attributes : new HashMap<String, String>();
        this.parent = parent;
    }

    public Map<String, String> b() {
        return Collections.unmodifiableMap(attributes);
    }

    public String c() {
        return text.toString().trim();
    }

    public List<q> d() {
        return Collections.unmodifiableList(children);
    }

    public q e() {
        return parent;
    }

    // Child elements with the given name.
    public List<q> a(String childName) {
        List<q> found = new ArrayList<>();
        for (q child : children) {
            if (child.name.equalsIgnoreCase(childName)) found.add(child);
        }
        return found;
    }

    // The first child element with the given name, or null.
    public q b(String childName) {
        for (q child : children) {
            if (child.name.equalsIgnoreCase(childName)) return child;
        }
        return null;
    }

    // The first element with the given name below this one (depth first), or null.
    public q c(String descendantName) {
        for (q child : children) {
            if (child.name.equalsIgnoreCase(descendantName)) return child;
            q found = child.c(descendantName);
            if (found != null) return found;
        }
        return null;
    }

    void a(q child) {
        children.add(child);
    }

    // Appends text to the node.
    public void d(String chars) {
        text.append(chars);
    }

    @Override
    public String toString() {
        return "XmlNode{name='" + name + "', attributes=" + attributes + ", children=" + children.size() + "}";
    }
}
