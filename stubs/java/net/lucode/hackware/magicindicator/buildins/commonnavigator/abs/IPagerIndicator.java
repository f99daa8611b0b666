// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// the mark a CommonNavigator draws over its titles to show the current page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /**
     * After each layout: the bounds of every title view and of the text inside it, in the
     * indicator's own coordinates.
     */
    void onTitleBoundsChanged(List<Rect> titleBounds, List<Rect> textBounds);

    /** Page position plus the fraction (0 to 1) scrolled towards the next page. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
