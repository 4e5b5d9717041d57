// Stand-in for the ad SDK's dynamic layout style of a node (not served): sizes, spacing, text and animation values with their defaults; the JSON keys it is read with are hidden, so fromJson keeps the defaults.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import org.json.JSONObject;

public class DynamicConfig {
    private float alpha;
    private String animation;
    private String bgColor;
    private String buttonText;
    private int delay;
    private int duration;
    private float gravity;
    private String hint;
    private String imageUrl;
    private String label;
    private float marginBottom;
    private float marginRight;
    private float minHeight;
    private int minWidth;
    private float offsetX;
    private float paddingLeft;
    private float paddingRight;
    private float paddingTop;
    private float radius;
    private double ratio;
    private int repeatCount = 1;
    private float rotation;
    private float scaleX;
    private float scaleY;
    private String text;
    private float translateX;
    private boolean autoPlay;
    private boolean bold;
    private boolean enabled;
    private boolean italic;
    private boolean loop;
    private boolean underline;
    private boolean visible = true;

    public static DynamicConfig fromJson(JSONObject json) {
        return json == null ? null : new DynamicConfig();
    }

    public float getAlpha() { return alpha; }
    public String getAnimation() { return animation; }
    public String getBgColor() { return bgColor; }
    public String getButtonText() { return buttonText; }
    public int getDelay() { return delay; }
    public int getDuration() { return duration; }
    public float getGravity() { return gravity; }
    public String getHint() { return hint; }
    public String getImageUrl() { return imageUrl; }
    public String getLabel() { return label; }
    public float getMarginBottom() { return marginBottom; }
    public float getMarginRight() { return marginRight; }
    public float getMinHeight() { return minHeight; }
    public int getMinWidth() { return minWidth; }
    public float getOffsetX() { return offsetX; }
    public float getPaddingLeft() { return paddingLeft; }
    public float getPaddingRight() { return paddingRight; }
    public float getPaddingTop() { return paddingTop; }
    public float getRadius() { return radius; }
    public double getRatio() { return ratio; }
    public int getRepeatCount() { return repeatCount; }
    public float getRotation() { return rotation; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public String getText() { return text; }
    public float getTranslateX() { return translateX; }
    public boolean isAutoPlay() { return autoPlay; }
    public boolean isBold() { return bold; }
    public boolean isEnabled() { return enabled; }
    public boolean isItalic() { return italic; }
    public boolean isLoop() { return loop; }
    public boolean isUnderline() { return underline; }
    public boolean isVisible() { return visible; }
}
