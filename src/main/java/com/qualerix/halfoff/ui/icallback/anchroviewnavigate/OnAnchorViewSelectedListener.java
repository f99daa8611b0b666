package com.qualerix.halfoff.ui.icallback.anchroviewnavigate;

/**
 * 锚点回调
 */
public interface OnAnchorViewSelectedListener {

    /**
     * 锚点选定，选定后的页面处理
     * @param selectedIndex 选定的导航锚点
     */
    void onSelected(int selectedIndex);
}
