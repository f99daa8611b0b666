/*
 * Stand-in for the Banner library (com.youth.banner), which is not served here. Told which page a
 * user tapped. Only the members this project calls are present.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position index of the tapped image in the list last given to Banner.update
     */
    void OnBannerClick(int position);
}
