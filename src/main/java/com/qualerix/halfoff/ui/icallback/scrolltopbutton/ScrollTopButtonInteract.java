package com.qualerix.halfoff.ui.icallback.scrolltopbutton;

/**
 * 置顶按钮处理接口
 */
public interface ScrollTopButtonInteract {

	/** 隐藏于界面外 */
	void setScrollButtonGone();
	/** 新显现 */
	void setScrollButtonVisible();

	/** 全透明到半透明隐藏动效 */
	void allAnimateToHalfScrollButton();
	/** 半透明显现效果 */
	void halfAnimateToAllScrollButton();
}
