package com.qualerix.halfoff.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * The steps every screen goes through: read its extras, inflate its layout, set up its views and
 * then load its data. Clicks from views wired to the screen go to onWidgetClick.
 */
public interface IBaseView extends View.OnClickListener {

    void getBundleExtras(Bundle extras);

    @LayoutRes
    int getLayoutId();

    void initView(Bundle savedInstanceState, View contentView);

    void initData();

    void onWidgetClick(View view);
}
