/*
 * Lays out a single row: a white, 18sp, end-ellipsized one-line label on the left and a one-line
 * bordered text to its right, separated by a fixed gap. onMeasure sizes the bordered view first
 * and gives the label only the width left over. onLayout then places the two children side by
 * side, each centered vertically in the row's measured height.
 */
package com.my.target;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetec.vpn.StringDecryptor;

public class LabeledRowView extends ViewGroup {

    public final TextView leftText;
    public final BorderedTextView rightBorderedView;
    /**
     * gap is the horizontal space between label and bordered view; padding is taken off both top
     * and bottom of the height offered to each child.
     */
    public final int gap;
    public final int padding;

    public LabeledRowView(Context context) {
        super(context);
        DensityUtil densityUtil = DensityUtil.from(context);
        this.leftText = new TextView(context);
        this.rightBorderedView = new BorderedTextView(context);
        rightBorderedView.setLines(1);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        leftText.setEllipsize(TextUtils.TruncateAt.END);
        leftText.setMaxLines(1);
        leftText.setTextColor(Color.WHITE);
        gap = densityUtil.dp(4);
        padding = densityUtil.dp(2);
        DensityUtil.setViewName(leftText, StringDecryptor.decrypt(""));
        DensityUtil.setViewName(rightBorderedView, StringDecryptor.decrypt(""));
        addView(leftText);
        addView(rightBorderedView);
    }

    public TextView getLeftText() {
        return leftText;
    }

    public BorderedTextView getRightBorderedView() {
        return rightBorderedView;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int measuredWidth = leftText.getMeasuredWidth();
        int measuredHeight = leftText.getMeasuredHeight();
        // Each child is centered vertically, e.g. a row 40 high and a child 30 high give a top of
        // 5.
        int textTop = (getMeasuredHeight() - measuredHeight) / 2;
        int borderWidth = rightBorderedView.getMeasuredWidth();
        int borderHeight = rightBorderedView.getMeasuredHeight();
        int borderTop = (getMeasuredHeight() - borderHeight) / 2;
        // The bordered view starts right after the label's measured width plus the gap, not at the
        // right edge of the row.
        int borderLeft = gap + measuredWidth;
        leftText.layout(0, textTop, measuredWidth, measuredHeight + textTop);
        rightBorderedView.layout(borderLeft, borderTop, borderWidth + borderLeft, borderHeight + borderTop);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The first pass offers the full width. If the bordered view takes more than half, it is
        // measured again with at most half, e.g. 300 wide offered and 200 taken leads to a second
        // pass capped at 150.
        rightBorderedView.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(heightSize - padding * 2, MeasureSpec.AT_MOST));
        if (rightBorderedView.getMeasuredWidth() > widthSize / 2) {
            rightBorderedView.measure(MeasureSpec.makeMeasureSpec(widthSize / 2, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(heightSize - padding * 2, MeasureSpec.AT_MOST));
        }
        // The label gets what remains after the bordered view and the gap, e.g. 300 - 150 - gap,
        // so a long label is ellipsized instead of pushing the bordered view out.
        leftText.measure(MeasureSpec.makeMeasureSpec(widthSize - rightBorderedView.getMeasuredWidth() - gap, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(heightSize - (padding * 2), MeasureSpec.AT_MOST));
        // The reported width is the children plus the gap rather than the offered width, so the
        // row can be narrower than its parent allows; the height is the taller child, without the
        // padding added back.
        setMeasuredDimension(leftText.getMeasuredWidth() + rightBorderedView.getMeasuredWidth() + gap, Math.max(leftText.getMeasuredHeight(), rightBorderedView.getMeasuredHeight()));
    }
}
