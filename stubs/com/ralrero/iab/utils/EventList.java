// Stand-in for the VAST library's element style holder (not served): keeps the colours, alignment, sizes, flags and
// text that VastElement.applyAttributes and the VAST model set.
package com.ralrero.iab.utils;

import java.io.Serializable;

public class EventList implements Serializable {
    private Integer fillColor;
    private Integer strokeColor;
    private boolean outlined;
    private boolean visibleFlag;
    private Integer horizontalAlign;
    private Integer verticalAlign;
    private String style;
    private float opacity;
    private float strokeWidth;
    private String fontStyle;
    private String fontName;
    private Float width;
    private Float height;
    private Float margin;
    private int padding;
    private Float fontSize;
    private String text;
    private String content;
    private boolean visible;

    public void T(Integer value) {
        fillColor = value;
    }

    public void H(Integer value) {
        strokeColor = value;
    }

    public void Q(boolean value) {
        outlined = value;
    }

    public void X(boolean value) {
        visibleFlag = value;
    }

    public void M(Integer value) {
        horizontalAlign = value;
    }

    public void W(Integer value) {
        verticalAlign = value;
    }

    public void V(String value) {
        style = value;
    }

    public void P(float value) {
        opacity = value;
    }

    public void L(float value) {
        strokeWidth = value;
    }

    public void S(String value) {
        fontStyle = value;
    }

    public void O(String value) {
        fontName = value;
    }

    public void U(Float value) {
        width = value;
    }

    public void Y(Float value) {
        height = value;
    }

    public void K(Float value) {
        margin = value;
    }

    public void J(int value) {
        padding = value;
    }

    public void I(Float value) {
        fontSize = value;
    }

    public void G(String value) {
        text = value;
    }

    public void setContent(String value) {
        content = value;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public void setHorizontalAlign(Integer value) {
        horizontalAlign = value;
    }

    public void setVerticalAlign(Integer value) {
        verticalAlign = value;
    }
}
