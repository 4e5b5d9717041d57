/*
 * Builds a horizontal call-to-action button from an icon and a text label on a rounded,
 * translucent background that changes drawable when pressed. The constructor does all styling and
 * child layout. setTitleAndIcon fills in the content and spaces the label from the icon only when
 * an image is supplied. onInterceptTouchEvent returns false, so touches always reach the children
 * instead of being taken by the layout.
 */
package com.my.target;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldetec.vpn.StringDecryptor;
import com.my.target.common.models.ImageData;

public class CtaButtonLayout extends LinearLayout {

    public final PlaceholderImageView iconView;
    public final TextView titleView;

    public CtaButtonLayout(Context context) {
        super(context);

        titleView = new TextView(context);
        iconView = new PlaceholderImageView(context);

        DensityUtil dp = DensityUtil.from(context);

        // Both gradient stops are the same colour, so the fill is solid.
        GradientDrawable backgroundDefault = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xBB000000, 0xBB000000});

        backgroundDefault.setStroke(dp.dpToPx(1), 0xBB000000);
        backgroundDefault.setCornerRadius(dp.dpToPx(10));

        GradientDrawable backgroundPressed = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xBB000000, 0xBB000000});

        backgroundPressed.setStroke(dp.dpToPx(1), 0xBB000000);
        backgroundPressed.setCornerRadius(dp.dpToPx(10));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable uses the first state that matches. The pressed state must therefore
        // be added before WILD_CARD, which matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, backgroundPressed);
        stateListDrawable.addState(StateSet.WILD_CARD, backgroundDefault);


        // The horizontal padding is twice the vertical: 12dp on the sides and 6dp at the top and
        // bottom.
        int padding = dp.dpToPxInt(6);
        int doublePadding = dp.dpToPxInt(12);

        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(18);
        titleView.setMaxLines(5);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        // The icon is a 32dp square, used as both width and height when it is added below.
        int imageSize = DensityUtil.toPx(32, context);

        setPadding(doublePadding, padding, doublePadding, padding);
        setBackgroundDrawable(stateListDrawable);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        DensityUtil.tagView(iconView, StringDecryptor.decrypt(""));

        addView(iconView, imageSize, imageSize);

        DensityUtil.tagView(titleView, StringDecryptor.decrypt(""));
        // -2 is WRAP_CONTENT for width and height. setTitleAndIcon later casts these params to
        // adjust the left margin.
        addView(titleView, new LayoutParams(-2, -2));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public void setTitleAndIcon(String title, ImageData imageData) {
        titleView.setText(title);
        iconView.setImageData(imageData);

        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        // With an image the gap is 8dp (2 × 4dp); without one the label sits flush left. The
        // existing params object is changed in place.
        params.leftMargin = imageData == null ? 0 : 2 * DensityUtil.toPx(4, getContext());
    }
}
