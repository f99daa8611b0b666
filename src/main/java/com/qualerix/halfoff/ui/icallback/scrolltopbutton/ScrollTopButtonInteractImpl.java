/*
 * Moves the scroll-to-top button between a half-hidden position, with a right margin of -width/2,
 * and a shown position whose right margin comes from the x40 dimension, animating margin and alpha
 * together. Both animation methods share one ValueAnimator field, so starting either one cancels
 * the other, and the new animation begins from whatever margin the button has at that moment. Two
 * flags, updated on each frame, make a repeated call in the same direction return early while that
 * animation is running. The button's layout params must be FrameLayout.LayoutParams with a width
 * in pixels, and onDestroyed stops and drops the animator.
 */
package com.qualerix.halfoff.ui.icallback.scrolltopbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.qualerix.halfoff.R;

public class ScrollTopButtonInteractImpl implements ScrollTopButtonInteract {

	private Context mContext;
	
	private View mScrollTopButton;

	private ValueAnimator ivScrollTopMarginAnimator = null;
	private boolean allToHalfAnimateRunning = false;	// 非全透明到半透明隐藏动画进行时标志
	private boolean halfToAllAnimateRunning = false;	// 半透明到非全透明显现动画进行时标志

	public ScrollTopButtonInteractImpl(Context mContext, View mScrollTopButton) {
		this.mContext = mContext;
		this.mScrollTopButton = mScrollTopButton;
	}

	/** 隐藏于界面外 */
	@Override
	public void setScrollButtonGone() {
		mScrollTopButton.setVisibility(View.GONE);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mScrollTopButton.getLayoutParams();
		// Both gone and visible leave the button half outside the right edge. For a width of 100
		// the margin is -100/2 = -50, and odd widths truncate toward zero, so 101 also gives -50.
		layoutParams.rightMargin = (int) ((-1.0 * layoutParams.width) / 2);
		mScrollTopButton.setLayoutParams(layoutParams);
	}
	/** 新显现 */
	@Override
	public void setScrollButtonVisible() {
		mScrollTopButton.setVisibility(View.VISIBLE);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mScrollTopButton.getLayoutParams();
		layoutParams.rightMargin = (int) ((-1.0 * layoutParams.width) / 2);
		mScrollTopButton.setLayoutParams(layoutParams);
	}

	/** 全透明到半透明隐藏动效 */
	@Override
	public void allAnimateToHalfScrollButton() {
		// The flag turns true only after a frame that stops short of the end, so a second call
		// made before the first frame arrives still restarts the animation.
		if(allToHalfAnimateRunning) {
			return;
		}
		
		final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mScrollTopButton.getLayoutParams();
		int startRightMargin = lp.rightMargin;
		int width = lp.width;
		final int initRightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.x40);
		final int endRightMargin = (int) ((-1.0 * width) / 2);
		
		// Cancelling first stops two animations from writing the margin at once. Both flags are
		// cleared because the cancelled animation will never reach the end frame that would clear
		// its own flag.
		if(ivScrollTopMarginAnimator != null) {
			ivScrollTopMarginAnimator.cancel();
			allToHalfAnimateRunning = false;
			halfToAllAnimateRunning = false;
		}
		
		ivScrollTopMarginAnimator = ValueAnimator.ofInt(startRightMargin, endRightMargin);

		// Example with width 100 and a shown margin of 30: the end is -50 and valueLength is 80.
		// Starting fully shown at 30 gives interpolation 1 and 300 ms, while starting at 0 gives 1
		// - 30/80 = 0.625 and 187 ms, so the duration scales with the distance left to travel.
		final int valueLength = Math.abs(endRightMargin - initRightMargin);
		ivScrollTopMarginAnimator.setInterpolator(new DecelerateInterpolator());
		float interpolation = 1.0f - (Math.abs(startRightMargin - initRightMargin) * 1.0f / valueLength);
		long animateDuring = (long) (300L * interpolation);
		ivScrollTopMarginAnimator.setDuration(animateDuring);

		ivScrollTopMarginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (int) animation.getAnimatedValue();
				// Alpha falls in a straight line from 1.0 at the shown margin to 0.8 at the hidden
				// one, following the distance covered rather than the elapsed time.
				float alphaPercent = 1.0f - ((Math.abs(value - initRightMargin) / (float) valueLength) * 0.2f);
				mScrollTopButton.setAlpha(alphaPercent);

				lp.rightMargin = value;
				// Calling setLayoutParams with the changed params is what triggers the relayout;
				// changing lp by itself does not move the view.
				mScrollTopButton.setLayoutParams(lp);

				if(value == endRightMargin) {
					allToHalfAnimateRunning = false;
				} else {
					allToHalfAnimateRunning = true;
				}
			}
		});
		ivScrollTopMarginAnimator.start();
	}

	/** 半透明到全透明显现效果 */
	@Override
	public void halfAnimateToAllScrollButton() {
		if(halfToAllAnimateRunning) {
			return;
		}
		
		final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mScrollTopButton.getLayoutParams();
		int startRightMargin = lp.rightMargin;
		int width = lp.width;
		// Same as allAnimateToHalfScrollButton with the ends swapped: init is the hidden margin
		// and the end is the shown one.
		final int endRightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.x40);
		final int initRightMargin = (int) ((-1.0 * width) / 2);

		if(ivScrollTopMarginAnimator != null) {
			ivScrollTopMarginAnimator.cancel();
			halfToAllAnimateRunning = false;
			allToHalfAnimateRunning = false;
		}

		ivScrollTopMarginAnimator = ValueAnimator.ofInt(startRightMargin, endRightMargin);

		final int valueLength = Math.abs(endRightMargin - initRightMargin);
		ivScrollTopMarginAnimator.setInterpolator(new DecelerateInterpolator());
		float interpolation = 1.0f - (Math.abs(startRightMargin - initRightMargin) * 1.0f / valueLength);
		long animateDuring = (long) (300L * interpolation);
		ivScrollTopMarginAnimator.setDuration(animateDuring);

		ivScrollTopMarginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (int) animation.getAnimatedValue();
				// Alpha rises from 0.8 at the hidden margin to 1.0 at the shown one. With the
				// example numbers, a frame at margin -10 is 40/80 of the way along, which gives
				// 0.9.
				float alphaPercent = 0.8f + (Math.abs(value - initRightMargin) / (float) valueLength * 0.2f);
				mScrollTopButton.setAlpha(alphaPercent);

				lp.rightMargin = value;
				mScrollTopButton.setLayoutParams(lp);

				if(value == endRightMargin) {
					halfToAllAnimateRunning = false;
				} else {
					halfToAllAnimateRunning = true;
				}
			}
		});
		ivScrollTopMarginAnimator.start();
	}
	
	/** 界面销毁时 */
	public void onDestroyed() {
		// Cancelling stops further update frames, so the listener no longer touches the view.
		// Nulling the field means the next animation call skips its cancel step and builds a new
		// animator.
		if(ivScrollTopMarginAnimator != null) {
			ivScrollTopMarginAnimator.cancel();
			ivScrollTopMarginAnimator.removeAllUpdateListeners();
			ivScrollTopMarginAnimator.removeAllUpdateListeners();
			ivScrollTopMarginAnimator=null;
		}
	}
}
