/*
 * Stand-in for the Banner library (com.youth.banner), which is not served here. Page-change
 * animations for Banner.setBannerAnimation: Default slides pages plainly, DepthPage slides the
 * outgoing page away while the incoming one fades and grows in from behind. Only the members this
 * project calls are present.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class Transformer {

    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // Undoes what another transformer may have left on the page.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    };

    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View page, float position) {
            if (position <= -1f || position >= 1f) {
                page.setAlpha(0f);
            } else if (position <= 0f) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                // The page to the right stays in place under the outgoing one.
                page.setAlpha(1f - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    };

    private Transformer() {
    }
}
