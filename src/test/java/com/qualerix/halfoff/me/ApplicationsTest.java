/*
 * Fills in and sends the applications reached from the me tab (merchant, regimental commander and
 * agent) and checks both the page and what the backend stored, read back through the app's own API
 * manager. The backend stub reviews applications on request, so a test can approve or reject one
 * between steps. The helpers wait frame by frame, since the bottom buttons and the region picker
 * appear only after data has loaded.
 */
package com.qualerix.halfoff.me;

import android.app.Activity;
import android.widget.TextView;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.agent.activity.AgentApplyActivity;
import com.qualerix.halfoff.ui.merchantsettle.activity.MerchantSettleActivity;
import com.qualerix.halfoff.ui.mybrokerage.activity.MyBrokerageActivity;
import com.qualerix.halfoff.ui.regimentalcommanderapply.activity.RegimentalCommanderApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.qualerix.halfoff.me.Screens.shown;
import static com.qualerix.halfoff.me.Screens.tap;
import static com.qualerix.halfoff.me.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    @Test
    public void aMerchantAppliesWithARegionFromThePicker() {
        AppHarness.startBackend();
        MerchantSettleActivity settle = openFromMePage("13800000001", "123456", R.id.ser_merchant_settle,
                MerchantSettleActivity.class);
        openRegionPicker(settle);
        Screens.pickRegion("广东省", "深圳市", "南山区");
        // The picked province, city and district are shown joined by single spaces.
        assertEquals("广东省 深圳市 南山区", text(settle, R.id.tv_location));
        type(settle, R.id.et_shop_name, "半价小馆");
        type(settle, R.id.et_address, "科技园南路1号");
        type(settle, R.id.et_contact_name, "张小半");
        type(settle, R.id.et_contact_phone, "13800000001");
        tap(settle.findViewById(R.id.btn_submit));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Screens.waitForText(settle, "审核中");
        assertTrue(shown(settle, R.id.btn_cancel));
        // Once the form is sent it is locked: the shop name field is disabled and a cancel button
        // is shown.
        assertFalse(settle.findViewById(R.id.et_shop_name).isEnabled());
        MchApplyEntity sent = applications().get(0);
        assertEquals("南山区", sent.getDistrict());
        assertEquals("半价小馆", sent.getMchName());
    }

    @Test
    public void aRejectedMerchantApplicationIsResubmittedAndThenCancelled() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // The first application is sent straight through the API and blocked on, so the page opens
        // onto an application that has already been rejected.
        api().applyMerchantSettle("广东省", "深圳市", "南山区", "科技园南路1号", "半价小馆", "13800000001", "张小半")
                .blockingFirst();
        backend.reviewApply(applications().get(0).getApplyId(), false, "营业执照不清晰");

        // A null phone skips signing in again; the session from signIn above is kept.
        MerchantSettleActivity settle = openFromMePage(null, null, R.id.ser_merchant_settle, MerchantSettleActivity.class);
        Screens.waitForText(settle, "驳回原因：营业执照不清晰");
        type(settle, R.id.et_shop_name, "半价小馆(南山店)");
        tap(settle.findViewById(R.id.btn_resubmit));
        Screens.waitForText(settle, "审核中");
        // Resubmitting replaces the application instead of adding a second one: there is still
        // one, with the new name and its review reset to 0.
        assertEquals(1, applications().size());
        assertEquals("半价小馆(南山店)", applications().get(0).getMchName());
        assertEquals(0, applications().get(0).getReviewed());

        tap(settle.findViewById(R.id.btn_cancel));
        // Cancelling asks for confirmation first; afterwards the page closes and the backend holds
        // no application.
        Screens.confirmDialog(settle);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(settle.isFinishing());
        assertEquals(0, applications().size());
    }

    @Test
    public void theMerchantFormIsCheckedFieldByFieldBeforeItIsSent() {
        AppHarness.startBackend();
        MerchantSettleActivity settle = openFromMePage("13800000001", "123456", R.id.ser_merchant_settle,
                MerchantSettleActivity.class);
        // Each submit reports the first check that fails, in this order: shop name, region,
        // contact name, empty phone, phone length, phone format.
        submitExpecting(settle, "店铺名称不能为空");
        type(settle, R.id.et_shop_name, "半价小馆");
        submitExpecting(settle, "请选择地区");
        openRegionPicker(settle);
        Screens.pickRegion("北京市", "北京市", "海淀区");
        submitExpecting(settle, "联系人姓名不能为空");
        type(settle, R.id.et_contact_name, "张小半");
        submitExpecting(settle, "联系电话不能为空");
        // Ten digits fail the length check; eleven digits starting with 2 pass it but fail the
        // format check.
        type(settle, R.id.et_contact_phone, "1380000000");
        submitExpecting(settle, "联系电话长度不正确");
        type(settle, R.id.et_contact_phone, "23800000000");
        submitExpecting(settle, "联系电话输入有误");
        // None of the failed submits reached the backend.
        assertEquals(0, applications().size());
    }

    @Test
    public void anApprovedRegimentalCommanderIsLedToTheBrokerage() {
        BackendStub backend = AppHarness.startBackend();
        Activity main = Screens.launchSignedIn("13800000002", "654321");
        Screens.openMeTab(main);
        tap(main.findViewById(R.id.ll_regimental_commander));
        RegimentalCommanderApplyActivity apply = Screens.follow(main, RegimentalCommanderApplyActivity.class);
        type(apply, R.id.et_RC_name, "阿福");
        type(apply, R.id.et_RC_phone, "13800000002");
        tap(apply.findViewById(R.id.btn_submit));
        Screens.confirmDialog(apply);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Screens.waitForText(apply, "审核中");

        backend.reviewApply(applications().get(0).getApplyId(), true, "");
        // Leaving the me tab and coming back makes it load again, and it now shows the approved
        // applicant's name.
        Screens.openHomeTab(main);
        Screens.openMeTab(main);
        Screens.waitForText(main, "阿福");
        tap(main.findViewById(R.id.ll_regimental_commander));
        // After approval the same entry opens the brokerage page instead of the application.
        assertEquals(MyBrokerageActivity.class.getName(), Screens.nextStarted(main));
    }

    @Test
    public void anAgentAppliesWithALandline() {
        AppHarness.startBackend();
        AgentApplyActivity agent = openFromMePage("13800000001", "123456", R.id.ser_agent_apply, AgentApplyActivity.class);
        openRegionPicker(agent);
        Screens.pickRegion("浙江省", "杭州市", "西湖区");
        type(agent, R.id.et_contact_name, "张小半");
        // The agent form accepts a landline with an area code and a hyphen, and the backend stores
        // it as typed.
        type(agent, R.id.et_contact_phone, "0571-88886666");
        tap(agent.findViewById(R.id.btn_submit));

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        Screens.waitForText(agent, "审核中");
        assertEquals("浙江省 杭州市 西湖区", text(agent, R.id.tv_location));
        MchApplyEntity sent = applications().get(0);
        // Agent applications are stored with type 2.
        assertEquals(2, sent.getType());
        assertEquals("0571-88886666", sent.getContactPhone());
    }

    /** Signs in (unless phone is null: already signed in), starts the app and opens the page from the me page. */
    private static <T extends Activity> T openFromMePage(String phone, String pwd, int entry, Class<T> page) {
        Activity main = phone == null ? Screens.launch() : Screens.launchSignedIn(phone, pwd);
        Screens.openMeTab(main);
        tap(main.findViewById(entry));
        T activity = Screens.follow(main, page);
        // Frames run until the bottom bar is shown, so later taps reach a page that is ready.
        Screens.framesUntil(() -> activity.findViewById(R.id.ll_bottom).isShown());
        return activity;
    }

    /** The picker opens once the region list has been read, a moment after the page shows. */
    private static void openRegionPicker(Activity page) {
        // Clears dialogs left from earlier steps, so only a dialog opened by these taps counts.
        ShadowAlertDialog.reset();
        Screens.framesUntil(() -> {
            // A tap made before the region list is read opens nothing, so the tap is repeated on
            // each frame until a dialog appears.
            tap(page.findViewById(R.id.ll_location));
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
    }

    private static void submitExpecting(Activity page, String toast) {
        tap(page.findViewById(R.id.btn_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<MchApplyEntity> applications() {
        return api().getMchApplyList().blockingFirst();
    }

    private static UserTTWZApiManager api() {
        return AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
    }
}
