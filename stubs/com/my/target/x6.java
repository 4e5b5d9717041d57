// Stand-in for myTarget internal x6 (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class x6 extends android.view.View {
    private int id;
    private android.widget.RelativeLayout.LayoutParams layoutParams;
    private int backgroundColor;
    public x6(android.content.Context a0, com.my.target.y8 a1, boolean a2) {
        super(a0);
    }
    public void a() {
    }
    public void setId(int a0) {
        this.id = a0;
    }
    public void a(int a0, boolean a1) {
    }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams a0) {
        this.layoutParams = a0;
    }
    public void setBackgroundColor(int a0) {
        this.backgroundColor = a0;
    }
}
