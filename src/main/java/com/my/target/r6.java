/*
 * A horizontal, non-reversed list layout that sizes each child against three quarters of its own
 * width, and reports through a(View) whether a view is the first item fully on screen.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal {@link LinearLayoutManager} that measures each child
 * against 75% of its own width
 *
 */
public class r6 extends LinearLayoutManager {
	@SuppressWarnings("WeakerAccess") public r6(Context context) {
		super(context, HORIZONTAL, false);
	}

	/**
	 * Compares by identity, so it is true only for the exact view instance at the first completely
	 * visible position.
	 */
	public boolean a(View v) {
		int firstVisiblePosition = findFirstCompletelyVisibleItemPosition();
		View first = findViewByPosition(firstVisiblePosition);
		return (first == v);
	}

	@Override public void measureChildWithMargins(View child, int parentWidthUsed, int parentHeightUsed) {
		final int width = getWidth();
		final int height = getHeight();
		// Padding, margins and used space are subtracted from the reduced width; under an exact
		// width mode with width 1000 and 20 px side margins, a MATCH_PARENT child gets 710. Height
		// uses the full height.
		final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

		// Retrieve initial width spec parameters
		int widthSpec = RecyclerView.LayoutManager.getChildMeasureSpec((int) (width * 0.75f), getWidthMode(),
				getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + parentWidthUsed,
				lp.width,
				canScrollHorizontally());
		int heightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(height, getHeightMode(),
				getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + parentHeightUsed,
				lp.height,
				canScrollVertically());
		child.measure(widthSpec, heightSpec);
	}

	public interface a_2
	{
		void a();
	}
}
