/*
 * Renders views from a fixed JSON template. initView parses the string into a Template with Gson
 * and wraps it in a GenerateView. For each page entry it appends the RelativeLayout that
 * GenerateView builds to the container LinearLayout. The container field comes from a ButterKnife
 * binding, so it has to be bound before initView runs. This screen injects nothing and loads no
 * data.
 */
package com.qualerix.halfoff.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.utils.GenarateView.GenerateView;
import com.qualerix.halfoff.utils.GenarateView.Template;

public class DemoActivity extends BaseActivity {

    /**
     * The layout must contain a view with id container, or the ButterKnife binding below has
     * nothing to resolve and container stays null.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    /**
     * Builds every view synchronously on the calling thread, and the JSON is parsed again on each
     * call, so recreating the activity repeats both parsing and view generation.
     */
    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Gson maps keys to Template fields by name. A key with no matching field is ignored, and
        // a field with no key keeps its default, so a mismatch produces no parse error. The JSON
        // holds one tmpl object plus the pages and items arrays.
        Template template = new Gson().fromJson("{\"tmpl\":{\"FID\":\"5b24aee5-a4c5-4dca-a60f-33715775d4c4\",\"funiTypeID\":\"d99448d2-6e46-4a09-ae85-4ea8d3c09105\",\"fvchrTemplateCode\":\"CS01\",\"fvchrTemplateName\":\"测试01\",\"fvchrTypeCode\":\"9999\",\"fvchrTypeName\":\"测试\",\"fvchrTemplateImg\":\"\",\"fnumPrice\":0.00,\"fvchrRemark\":\"\",\"fintStatus\":4,\"fvchrAuditor\":\"管理员\",\"fdtmAuditDate\":\"2018-12-27 14:18:07\",\"fintDisabled\":0,\"fvchrDisabledUser\":\"\",\"fdtmDisabledDate\":\"1900-01-01 00:00:00\",\"fvchrCreator\":\"管理员\",\"fdtmCreateDate\":\"2018-12-27 14:18:06\",\"fvchrEditor\":\"管理员\",\"fdtmEditDate\":\"2018-12-27 14:18:07\"},\"pages\":[{\"FID\":\"0cd6d4a9-c966-475f-8a16-f0ed6b9d4abf\",\"funiTemplateID\":\"5b24aee5-a4c5-4dca-a60f-33715775d4c4\",\"fintNo\":1,\"fvchrPageCode\":\"P01\",\"fvchrPageName\":\"默认页面\",\"fintPageWidth\":360,\"fintPageHeight\":1500,\"fvchrPageBg\":\"#ffffff\",\"fvchrPageImg\":\"\",\"fvchrUrl\":\"/WebEditor/TempFolder/CS01/P01.html\",\"fvchrRemark\":\"\",\"fdtmCreateDate\":\"2018-12-27 16:30:33\",\"fvchrCreator\":\"System\",\"fdtmEditDate\":\"2018-12-27 16:30:33\",\"fvchrEditor\":\"System\"}],\"items\":[{\"FID\":\"3e464148-0284-6fc6-8dc0-2052d051a898\",\"funiUserTemplateID\":\"5b24aee5-a4c5-4dca-a60f-33715775d4c4\",\"funiUserPageID\":\"0cd6d4a9-c966-475f-8a16-f0ed6b9d4abf\",\"fintNo\":6,\"fintIsShow\":1,\"fintItemType\":5,\"fvchrItemID\":\"ItemID6\",\"fvchrItemName\":\"元素6\",\"fvchrItemTitle\":\"元素6\",\"fvchrItemValue\":\"值6\",\"fvchrValueLen\":0,\"fvchrItemNotice\":\"\",\"fvchrItemOptions\":\"\",\"fvchrBannerImgs\":\"\",\"fintButtonAction\":0,\"fvchrLink\":\"\",\"fintLeft\":18,\"fintTop\":13,\"fintHeight\":451,\"fintWidth\":327,\"fvchrBgColor\":\"#ffffff\",\"fintFloatType\":0,\"fnumOpacity\":100.00,\"fvchrBgImg\":\"/WebEditor/TempFolder/CS01/Imgs/蒙版组 1.png\",\"fintBorderStyle\":0,\"fintBorderWidth\":0,\"fvchrBorderColor\":\"\",\"fintBorderRadius\":0,\"fintShadowType\":0,\"fintShadowX\":0,\"fintShadowY\":0,\"fvchrShadowColor\":\"#cccccc\",\"fintShadowMist\":0,\"fintZIndex\":6,\"fvchrFontFamily\":\"默认\",\"fvchrFontColor\":\"\",\"fintFontSize\":16,\"fintAlignment\":0,\"fintVerticalAlign\":0,\"fintWritingMode\":0,\"fintFontStyle\":0,\"fintOverflow\":0,\"fintValueCollect\":0,\"fintValueType\":0,\"fintCanEdit\":1,\"fdtmCreateDate\":\"2018-12-27 16:30:33\",\"fvchrCreator\":\"System\",\"fdtmEditDate\":\"2018-12-27 16:30:33\",\"fvchrEditor\":\"System\"},{\"FID\":\"b905de21-80b4-58c9-e168-63dddc0720fc\",\"funiUserTemplateID\":\"5b24aee5-a4c5-4dca-a60f-33715775d4c4\",\"funiUserPageID\":\"0cd6d4a9-c966-475f-8a16-f0ed6b9d4abf\",\"fintNo\":7,\"fintIsShow\":1,\"fintItemType\":5,\"fvchrItemID\":\"ItemID7\",\"fvchrItemName\":\"元素7\",\"fvchrItemTitle\":\"元素7\",\"fvchrItemValue\":\"值7\",\"fvchrValueLen\":0,\"fvchrItemNotice\":\"\",\"fvchrItemOptions\":\"\",\"fvchrBannerImgs\":\"\",\"fintButtonAction\":0,\"fvchrLink\":\"\",\"fintLeft\":10,\"fintTop\":570,\"fintHeight\":864,\"fintWidth\":309,\"fvchrBgColor\":\"#ffffff\",\"fintFloatType\":0,\"fnumOpacity\":100.00,\"fvchrBgImg\":\"/WebEditor/TempFolder/CS01/Imgs/11.gif\",\"fintBorderStyle\":2,\"fintBorderWidth\":10,\"fvchrBorderColor\":\"#550099\",\"fintBorderRadius\":0,\"fintShadowType\":0,\"fintShadowX\":10,\"fintShadowY\":10,\"fvchrShadowColor\":\"#DDDDDD\",\"fintShadowMist\":2,\"fintZIndex\":7,\"fvchrFontFamily\":\"默认\",\"fvchrFontColor\":\"\",\"fintFontSize\":16,\"fintAlignment\":0,\"fintVerticalAlign\":0,\"fintWritingMode\":0,\"fintFontStyle\":0,\"fintOverflow\":0,\"fintValueCollect\":0,\"fintValueType\":0,\"fintCanEdit\":1,\"fdtmCreateDate\":\"2018-12-27 16:30:33\",\"fvchrCreator\":\"System\",\"fdtmEditDate\":\"2018-12-27 16:30:33\",\"fvchrEditor\":\"System\"}]}", Template.class);
        // A single GenerateView serves every page of the template, using this activity as the
        // Context for the views it creates.
        GenerateView generateView = new GenerateView(this, template);
        // A for-each over a null list throws NullPointerException, so getPageList must return a
        // list; an empty list adds nothing and leaves the container empty.
        for (Template.PageListBean page :
                template.getPageList()) {
            RelativeLayout layout = generateView.getPage(page);
            // Pages are appended in list order, so the LinearLayout stacks them along its
            // orientation in that order.
            container.addView(layout);
        }
    }

    /**
     * Left empty: this screen takes nothing from the AppComponent.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Left empty, because all content comes from the string parsed in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Filled by ButterKnife from the activity layout and null until binding runs, which is why it
     * is only touched inside initView.
     */
    @BindView(R.id.container)
    LinearLayout container;
}
