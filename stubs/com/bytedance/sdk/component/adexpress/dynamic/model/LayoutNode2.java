// Stand-in for the ad SDK's dynamic layout template node (not served): name, style, rows of children, padding and the size and position set by the layout.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LayoutNode2 {
    public static class Style {
        private String id;
        private String type;
        private DynamicConfig config;

        public Style(String id, String type, DynamicConfig config) {
            this.id = id;
            this.type = type;
            this.config = config;
        }

        public String getId() { return id; }
        public String getType() { return type; }
        public DynamicConfig getConfig() { return config; }
    }

    private String name;
    private Style style;
    private List<List<LayoutNode2>> rows = new ArrayList<>();
    private float x;
    private float y;
    private float width;
    private float height;
    private float paddingHorizontal;
    private float paddingVertical;

    public LayoutNode2(String name, Style style) {
        this.name = name;
        this.style = style;
    }

    public String getName() { return name; }
    public Style getStyle() { return style; }
    public List<List<LayoutNode2>> getRows() { return rows; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getPaddingHorizontal() { return paddingHorizontal; }
    public float getPaddingVertical() { return paddingVertical; }
    public float getOuterWidth() { return width + paddingHorizontal; }
    public float getOuterHeight() { return height + paddingVertical; }
    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setWidth(float width) { this.width = width; }
    public void setHeight(float height) { this.height = height; }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    public boolean hasEmptyContent() {
        DynamicConfig config = style == null ? null : style.getConfig();
        return config == null || (config.getText() == null || config.getText().isEmpty()) && isEmpty();
    }

    public void removeEmptyRows() {
        Iterator<List<LayoutNode2>> it = rows.iterator();
        while (it.hasNext()) {
            List<LayoutNode2> row = it.next();
            if (row == null || row.isEmpty()) {
                it.remove();
            }
        }
    }
}
