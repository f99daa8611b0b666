/*
 * Checks how a page template becomes views. The first test draws the backend's template through
 * DemoActivity; the second gives GenerateView a template parsed from JSON. Template positions and
 * sizes are in units of a 360-wide page. They are scaled by the screen's width in pixels divided
 * by 360 and truncated to an int, so the expected values are computed the same way.
 */
package com.qualerix.halfoff.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.DemoActivity;
import com.qualerix.halfoff.utils.GenarateView.GenerateView;
import com.qualerix.halfoff.utils.GenarateView.Template;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void theTemplatesPageIsDrawnWithItsItemsPlacedAndScaledToTheScreen() {
        AppHarness.startBackend();
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        ViewGroup container = (ViewGroup) demo.findViewById(R.id.container);

        assertEquals(1, container.getChildCount());
        RelativeLayout page = (RelativeLayout) container.getChildAt(0);
        // On a 720-pixel-wide screen the scale is 2.0, so a top of 13 becomes 26 pixels and a page
        // height of 1500 becomes 3000.
        double scale = demo.getResources().getDisplayMetrics().widthPixels / 360.0;
        assertEquals((int) (1500 * scale), page.getLayoutParams().height);
        assertEquals(2, page.getChildCount());

        RelativeLayout.LayoutParams first = (RelativeLayout.LayoutParams) page.getChildAt(0).getLayoutParams();
        assertEquals((int) (18 * scale), first.leftMargin);
        assertEquals((int) (13 * scale), first.topMargin);
        assertEquals((int) (327 * scale), first.width);
        // Of the two items, only the second gets a GradientDrawable border; the first has no
        // background at all.
        assertNull(page.getChildAt(0).findViewById(R.id.border_view).getBackground());
        RelativeLayout.LayoutParams second = (RelativeLayout.LayoutParams) page.getChildAt(1).getLayoutParams();
        assertEquals((int) (570 * scale), second.topMargin);
        assertTrue(page.getChildAt(1).findViewById(R.id.border_view).getBackground() instanceof GradientDrawable);
    }

    @Test
    public void ofTwoItemsTheOneWithTheHigherZIndexIsDrawnOnTopEvenWhenListedFirst() {
        // Both items belong to page p. The one with zIndex 7 is listed first and sits lower, at
        // top 50, so the order of the children shows which item is drawn last.
        Template template = new Gson().fromJson("{\"pages\":[{\"FID\":\"p\",\"fintPageWidth\":360,\"fintPageHeight\":100}],"
                + "\"items\":[{\"funiUserPageID\":\"p\",\"fintTop\":50,\"fintZIndex\":7,\"fvchrBgImg\":\"\"},"
                + "{\"funiUserPageID\":\"p\",\"fintTop\":10,\"fintZIndex\":6,\"fvchrBgImg\":\"\"}]}", Template.class);
        Context context = RuntimeEnvironment.getApplication();
        RelativeLayout page = new GenerateView(context, template).getPage(template.getPageList().get(0));

        double scale = context.getResources().getDisplayMetrics().widthPixels / 360.0;
        assertEquals(2, page.getChildCount());
        // A RelativeLayout draws its children in index order, so the item at index 1, with top 50
        // and zIndex 7, is the one drawn on top.
        assertEquals((int) (50 * scale), ((RelativeLayout.LayoutParams) page.getChildAt(1).getLayoutParams()).topMargin);
    }
}
