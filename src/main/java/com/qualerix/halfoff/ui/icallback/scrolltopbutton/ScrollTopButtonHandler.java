/*
 * Turns Handler messages into calls on a ScrollTopButtonInteract, so code can show, hide or
 * animate the scroll-to-top button by posting what codes 101 to 104, delayed posts included,
 * instead of touching the view directly. The no-argument Handler constructor binds to the Looper
 * of the creating thread, so the interact methods run on that thread.
 */
package com.qualerix.halfoff.ui.icallback.scrolltopbutton;

import android.os.Handler;
import android.os.Message;

public class ScrollTopButtonHandler extends Handler {

	/* 回页面顶部动画 */
	public static final int ALL_ANIMATE_TO_HALF_SCROLL_TOP_BUTTON = 102;
	public static final int HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON = 103;
	public static final int SCROLL_TOP_BUTTON_VISIBLE = 101;
	public static final int SCROLL_TOP_BUTTON_GONE = 104;
	
	private ScrollTopButtonInteract mScrollTopButtonInteract;
	
	public ScrollTopButtonHandler(ScrollTopButtonInteract mScrollTopButtonInteract) {
		this.mScrollTopButtonInteract = mScrollTopButtonInteract;
	}

	@Override
	public void handleMessage(Message msg) {
		
        // Codes other than the four constants fall through and do nothing, and a null interact
        // turns every code into a no-op.
        switch(msg.what) {
        	/** 置顶按钮显现 */
            case SCROLL_TOP_BUTTON_VISIBLE:
				if(mScrollTopButtonInteract == null) {
					return;
				}
				mScrollTopButtonInteract.setScrollButtonVisible();
                break;
			/** 全透明隐藏效果 */
			case ALL_ANIMATE_TO_HALF_SCROLL_TOP_BUTTON:
				if(mScrollTopButtonInteract == null) {
					return;
				}
				mScrollTopButtonInteract.allAnimateToHalfScrollButton();
				break;
			/** 半透明显现效果 */
			case HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON:
				if(mScrollTopButtonInteract == null) {
					return;
				}
				mScrollTopButtonInteract.halfAnimateToAllScrollButton();
				break;
				/** 置顶按钮隐藏 */
			case SCROLL_TOP_BUTTON_GONE:
				if(mScrollTopButtonInteract == null) {
					return;
				}
				mScrollTopButtonInteract.setScrollButtonGone();
				break;
		}
	}
}
