/*
 * A horizontal progress bar that shows elapsed time: times are multiplied by 1000 and truncated so
 * the integer progress keeps three decimal places, and setTimeChanged animates each change.
 */
package com.my.target;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.beldetec.vpn.StringDecryptor;

/**
 * An implementation of {@link q7} along with {@link ProgressBar}
 */
public class r7 extends ProgressBar implements q7 {

	public r7(Context context) {
		super(context,null,android.R.attr.progressBarStyleHorizontal);
	}

	@Override
	public void setColor(int color) {
		ColorDrawable progress = new ColorDrawable(color);
		ClipDrawable progress_clip = new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL);
		ColorDrawable tr = new ColorDrawable(Color.TRANSPARENT);
		// Assumes the horizontal style's progress drawable is a LayerDrawable with background and
		// progress layers; the background becomes transparent and the progress layer a solid
		// colour clipped from the start edge by level.
		LayerDrawable ld = (LayerDrawable) getProgressDrawable();
		ld.setDrawableByLayerId(android.R.id.background, tr);
		ld.setDrawableByLayerId(android.R.id.progress, progress_clip);
		setProgressDrawable(ld);
	}

	@Override
	public void setMaxTime(float maxTime) {
		// A maxTime of 2.5 gives a max of 2500.
		setMax((int) (maxTime * 1000));
	}

	@Override
	public void setTimeChanged(float time) {
		if (Build.VERSION.SDK_INT >= 26) {
			setProgress((int) (time * 1000), true);
		} else {
			// Reading the current value first lets the animation start where the bar is, running
			// 200 ms with deceleration.
			int last_progress = getProgress();
			int new_progress = (int) (time * 1000);
			ObjectAnimator animator = ObjectAnimator.ofInt(this, StringDecryptor.decrypt(""),
					last_progress, new_progress);
			animator.setDuration(200);
			animator.setInterpolator(new DecelerateInterpolator());
			animator.start();
		}
	}

	@Override
	public View a() {
		return r7.this;
	}

	@Override
	public void setVisible(boolean visible) {
		// GONE rather than INVISIBLE, so a hidden bar takes no layout space.
		setVisibility(visible ? VISIBLE : GONE);
	}
}
