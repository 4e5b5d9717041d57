// Stand-in for myTarget internal b6 (not served): members its callers use; answers as no ad is served.
package com.my.target;

/**
 * setVisibility and setBackgroundColor override View's without calling super, so the stored values
 * never reach the drawn view.
 */
public class b6 extends android.view.View {
    private int textColor;
    private int maxEms;
    private int backgroundColor;
    private android.widget.RelativeLayout.LayoutParams layoutParams;
    private Runnable onTouchListener;
    private int visibility;
    private CharSequence text;
    public b6(android.content.Context a0) {
        super(a0);
    }
    public void a(int a0, int a1) {
    }
    public void setTextColor(int a0) {
        this.textColor = a0;
    }
    public void setMaxEms(int a0) {
        this.maxEms = a0;
    }
    public void setBackgroundColor(int a0) {
        this.backgroundColor = a0;
    }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams a0) {
        this.layoutParams = a0;
    }
    public void setOnTouchListener(Runnable a0) {
        this.onTouchListener = a0;
    }
    public void setVisibility(int a0) {
        this.visibility = a0;
    }
    public void setPadding(Object a0, int a1, int a2, int a3) {
    }
    public void setText(Object a0) {
    }
    public void a(int a0, int a1, int a2) {
    }
    public void setText(CharSequence a0) {
        this.text = a0;
    }
}
