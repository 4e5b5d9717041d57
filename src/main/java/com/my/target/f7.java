/*
 * Builds a RelativeLayout with a w6 view (c) stacked above a bottom-aligned x6 panel (f), a button
 * (d) that overlaps the bottom edge of c, and a b6 label (e) pinned to the top end corner. The
 * constructor only creates the children; a(int, int, boolean) sizes and positions them and adds
 * them, so it must run once per instance, since adding a child that already has a parent throws.
 * a(r1, listener) wires click handling, and setBanner fills in the texts.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.beldetec.vpn.StringDecryptor;

@SuppressLint("ViewConstructor")
public class f7 extends RelativeLayout {
    /**
     * View IDs from y8.c(); a is given to f and b to c so RelativeLayout rules can refer to them.
     */
    public static final int a = y8.c();
    public static final int b = y8.c();
    public final y8 g;
    public final Button d;
    public final x6 f;
    public final w6 c;
    public final b6 e;
    /**
     * Chooses between the larger and smaller button sizes and is passed to both the x6 and w6
     * constructors.
     */
    public final boolean h;

    public f7(Context context,
              y8 density,
              boolean hasAgeRestrictionLabel) {
        super(context);
        this.g = density;
        this.h = hasAgeRestrictionLabel;

        f = new x6(context, density, h);
        y8.b(f, StringDecryptor.decrypt(""));

        c = new w6(context, density, h);
        y8.b(c, StringDecryptor.decrypt(""));

        d = new Button(context);
        y8.b(d, StringDecryptor.decrypt(""));

        e = new b6(context);
        y8.b(e, StringDecryptor.decrypt(""));
    }

    /**
     * Touch handler set on e: when adSettings.j is false the event is consumed with no effect.
     * Otherwise DOWN tints c light blue, CANCEL restores white, and UP restores white and calls
     * the listener with the touched view. It always returns true, so e consumes every touch it
     * receives.
     */
    private boolean a(r1 adSettings,
                      View.OnClickListener listener,
                      View adView,
                      MotionEvent motionEvent) {
        if (!adSettings.j) {
            return true;
        }
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                c.setBackgroundColor(0xFFC5EAF8);
                break;

            case MotionEvent.ACTION_CANCEL:
                c.setBackgroundColor(0xFFFFFFFF);
                break;

            case MotionEvent.ACTION_UP:
                c.setBackgroundColor(0xFFFFFFFF);
                listener.onClick(adView);
                break;
        }
        return true;
    }

    /**
     * Lays out and adds all children; see the class overview for why it runs once.
     */
    public void a(int width, int height, boolean isLandscape) {

        // The panel height is one eighth of the longer side, e.g. 1080 by 1920 gives 1920 / 8 =
        // 240.
        final int finalHeight = Math.max(height, width) / 8;

        c.a(isLandscape);
        f.a();

        final View divider = new View(getContext());
        divider.setBackgroundColor(0xFFAAAAAA);
        divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        f.setId(a);
        f.a(finalHeight, isLandscape);

        d.setPadding(g.b(15), 0, g.b(15), 0);
        d.setMinimumWidth(g.b(100));
        d.setTransformationMethod(null);
        d.setSingleLine();
        d.setEllipsize(TextUtils.TruncateAt.END);

        e.a(1, 0xFF888888);
        e.setPadding(g.b(2), 0, 0, 0);
        e.setTextColor(0xFFEEEEEE);
        e.setMaxEms(5);
        e.a(1, 0xFFEEEEEE, g.b(3));
        e.setBackgroundColor(0x66000000);

        c.setId(b);
        if (isLandscape) {
            c.setPadding(g.b(4), g.b(4), g.b(4), g.b(4));
        } else {
            c.setPadding(g.b(16), g.b(16), g.b(16), g.b(16));
        }
        final LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Keeps c above panel f, so c fills whatever height the panel leaves.
        contentLayoutParams.addRule(RelativeLayout.ABOVE, a);
        c.setLayoutParams(contentLayoutParams);

        final LayoutParams ageLabelLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int ageLabelTopMargin;
        if (isLandscape) {
            ageLabelTopMargin = g.b(8);
        } else {
            ageLabelTopMargin = g.b(16);
        }
        ageLabelLayoutParams.setMargins(g.b(16), ageLabelTopMargin, g.b(16), g.b(4));
        int position;
        // ALIGN_PARENT_END exists from API 17 and respects right-to-left layouts; older versions
        // align to the right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            position = RelativeLayout.ALIGN_PARENT_END;
        } else {
            position = RelativeLayout.ALIGN_PARENT_RIGHT;
        }
        ageLabelLayoutParams.addRule(position, RelativeLayout.TRUE);
        e.setLayoutParams(ageLabelLayoutParams);

        int buttonHeight;
        if (h) {
            buttonHeight = g.b(64);
        } else {
            buttonHeight = g.b(52);
        }
        final LayoutParams ctaButtonLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, buttonHeight);
        ctaButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The button's bottom edge starts level with the bottom of c; the negative margin below
        // then pushes it down across that edge.
        ctaButtonLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, b);

        // Negative margin lets the button overlap the bottom edge of the content.
        final int bottomMargin = -g.b(52);
        if (isLandscape) {
            // If g.b(52) returned 156, the margin would be -156 / 1.5 = -104 in landscape and -156
            // / 2 = -78 in portrait; the int cast truncates toward zero.
            ctaButtonLayoutParams.bottomMargin = (int) (bottomMargin / 1.5);
        } else {
            ctaButtonLayoutParams.bottomMargin = bottomMargin / 2;
        }
        d.setLayoutParams(ctaButtonLayoutParams);

        final LayoutParams controlPanelLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, finalHeight);
        controlPanelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        f.setLayoutParams(controlPanelLayoutParams);

        // Children added later draw on top, so the button, added last, is drawn over both c and
        // panel f.
        addView(c);
        addView(divider);
        addView(e);
        addView(f);
        addView(d);

        setClickable(true);

        if (h) {
            d.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        } else {
            d.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void a(final r1 adSettings,
                  final View.OnClickListener listener) {
        c.a(adSettings, listener);

        // When adSettings.o is set, the button always gets the listener, its enabled state is left
        // as it is and e gets no touch handler. Otherwise adSettings.i decides whether the button
        // is active.
        if (adSettings.o) {
            d.setOnClickListener(listener);
        } else {
            if (adSettings.i) {
                d.setOnClickListener(listener);
                d.setEnabled(true);
            } else {
                d.setOnClickListener(null);
                d.setEnabled(false);
            }
            e.setOnTouchListener((view, motionEvent) -> a(adSettings, listener, view, motionEvent));
        }
    }

    public void setBanner(final f2 bannerData) {
        c.setBanner(bannerData);
        d.setText(bannerData.getCtaText());
        f.setBackgroundColor(0xFFFF6666);
        // An empty or null age restriction hides e; otherwise e shows the text.
        if (TextUtils.isEmpty(bannerData.getAgeRestrictions())) {
            e.setVisibility(GONE);
        } else {
            e.setText(bannerData.getAgeRestrictions());
        }
        y8.b(d, 0xFF00ABF2, 0xFF0076A9, g.b(2));
        d.setTextColor(0xFFFFFFFF);
    }
}
