// Stand-in for myTarget internal BorderedTextView (not served): members its callers use; answers as no ad is served.
package com.my.target;

public class BorderedTextView extends android.widget.TextView {
    private int lines;
    public BorderedTextView(android.content.Context a0) {
        super(a0);
    }
    public void setLines(int a0) {
        this.lines = a0;
    }
    public void layout(int a0, int a1, int a2, int a3) {
    }
}
