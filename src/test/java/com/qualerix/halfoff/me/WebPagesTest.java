/*
 * Robolectric tests that drive the app's web-content screens against a started backend stub. They
 * cover three screens: a featured activity's details page and its link into the shop, a details
 * page given as a list of pictures together with its branch dialog, and the user agreement reached
 * from the login page. Each test starts the backend first. It then reaches the screen either by
 * tapping and following the started intents or by building the activity from an intent made by
 * hand. The private helpers find views by the text they show: textOf flattens a view tree into
 * lines, rowWithText picks the first list row that contains a text, and branchDialog fetches the
 * shown branch dialog by its fragment tag.
 */
package com.qualerix.halfoff.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.usersign.activity.DeclareActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;
import com.qualerix.halfoff.ui.webview.CommonWebViewActivity;
import com.qualerix.halfoff.ui.webview.WebViewActivity;
import com.qualerix.halfoff.ui.webview.dialog.ActivityDetailsBranchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.qualerix.halfoff.me.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void aFeaturedActivityOpensItsDetailsAndLeadsToTheShop() {
        AppHarness.startBackend();
        Activity main = Screens.launchSignedIn("13800000001", "123456");
        RecyclerView featured = main.findViewById(R.id.rcl_featured_shop);
        // rowWithText only searches rows that are already attached as children of the list, so the
        // featured row must be among them; a row scrolled out of the list is not found.
        tap(rowWithText(featured, "茶语时光新店开业"));
        WebViewActivity details = Screens.follow(main, WebViewActivity.class);

        assertEquals("茶语时光", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // The details text is checked in the HTML handed to loadDataWithBaseURL, read through the
        // web view's shadow rather than from rendered text. startsWith lets the page add more
        // markup after this first paragraph.
        String page = shadowOf(webView(details)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("<p>茶语时光新店开业，饮品第二杯半价。</p>"));
        // The tap below only happens once the screen shows this label, so the button is exercised
        // in its loaded state.
        Screens.waitForText(details, "进入店铺");
        tap(details.findViewById(R.id.btn_enter_shop));
        Intent shop = shadowOf(details).getNextStartedActivity();
        assertEquals(ShopDtlActivity.class.getName(), shop.getComponent().getClassName());
        // The shop is identified only by the branchId extra, which must be the branch of the
        // activity tapped above.
        assertEquals("b21", shop.getStringExtra("branchId"));
    }

    @Test
    public void detailsGivenAsPicturesShowThemAndTheBranchesOfTheShop() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // What the home page sends for an activity of a shop with two branches, given as pictures.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("content", backend.url() + "img/b11-front.png\n\n" + backend.url() + "img/goods-chicken.png")
                .putExtra("clickType", 2)
                .putExtra("shopName", "半价小馆")
                .putExtra("branchId", "b11")
                .putExtra("mchID", "m1");
        // Building the activity straight from this intent skips the home page. setup() takes it
        // through create, start and resume, so its views exist before the waits below.
        WebViewActivity details = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Screens.waitForText(details, "查看门店");

        // With picture content the web view is hidden, and rec_content gets one item per URL. The
        // two URLs, separated by a blank line, give the count of 2 checked below.
        assertFalse(details.findViewById(R.id.x5_webview).isShown());
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rec_content)).getAdapter().getItemCount());

        tap(details.findViewById(R.id.btn_enter_shop));
        // The branch list is a dialog fragment, so it is found through the fragment manager rather
        // than in the activity's own view tree.
        View branches = branchDialog(details);
        String listed = textOf(branches);
        // Passing the flattened text as the message shows the whole dialog content when a branch
        // is missing.
        assertTrue(listed, listed.contains("适用门店（2个）") && listed.contains("半价小馆(南山店)")
                && listed.contains("半价小馆(福田店)"));
        RecyclerView rows = branches.findViewById(R.id.rcl_shops);
        View futian = rowWithText(rows, "半价小馆(福田店)");
        tap(futian.findViewById(R.id.btn_call));
        Intent dial = shadowOf(details).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-83000002", dial.getDataString());

        // The dialog is opened again and looked up afresh before the navigation area of the 福田 row
        // is chosen, so the earlier dialog view is not reused.
        tap(details.findViewById(R.id.btn_enter_shop));
        tap(rowWithText(branchDialog(details).findViewById(R.id.rcl_shops), "半价小馆(福田店)").findViewById(R.id.ll_shop_navi));
        Intent shop = shadowOf(details).getNextStartedActivity();
        assertEquals(ShopDtlActivity.class.getName(), shop.getComponent().getClassName());
        // Choosing the second branch opens the shop for b12, not the b11 given in the intent, so
        // the dialog's choice decides the branch.
        assertEquals("b12", shop.getStringExtra("branchId"));
    }

    @Test
    public void theAgreementsOpenFromTheLoginPage() {
        AppHarness.startBackend();
        // No sign-in precedes this launch; the next line checks that the app opens on the login
        // page.
        Activity login = Screens.launch();
        assertEquals(LoginActivity.class, login.getClass());
        tap(login.findViewById(R.id.tv_declare));
        DeclareActivity declare = Screens.follow(login, DeclareActivity.class);
        tap(declare.findViewById(R.id.ll_user_agreement));
        CommonWebViewActivity page = Screens.follow(declare, CommonWebViewActivity.class);

        assertEquals("天天五折用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        // Only the scheme and the extension are checked, so the test does not depend on the
        // agreement's host or path.
        assertTrue(url, url.startsWith("https://") && url.endsWith(".html"));
        assertTrue(page.findViewById(R.id.x5_webview).isShown());
    }

    /** The system web view the X5 stand-in hands on to. */
    private static WebView webView(Activity page) {
        // The container's first child is cast to WebView so that Robolectric's web view shadow can
        // report the loaded data and URL. The cast throws ClassCastException if another view comes
        // first.
        return (WebView) ((ViewGroup) page.findViewById(R.id.x5_webview)).getChildAt(0);
    }

    private static View branchDialog(WebViewActivity details) {
        // findFragmentByTag gives null when no dialog with this tag was added; the assertion turns
        // that into a readable failure.
        ActivityDetailsBranchDialog dialog = (ActivityDetailsBranchDialog) details.getSupportFragmentManager()
                .findFragmentByTag("ActivityDetailsBranchDialog");
        assertNotNull("no branch list shown", dialog);
        assertTrue(dialog.isShowing());
        // The dialog's content lives in its own window, so the decor view of that window is
        // returned, not a view of the activity.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Linear scan over the attached children; the first row whose text contains the target wins,
     * so a text shared by several rows returns the top one. When nothing matches it throws rather
     * than returning null.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Depth-first walk that appends each TextView's text followed by a newline; for example, a row
     * holding "A" and a button "B" gives "A\nB\n". Other views contribute only through their
     * children, and visibility is not checked, so hidden text is included too.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
