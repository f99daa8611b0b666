/*
 * Hosts a bare RecyclerView bound by ButterKnife and lets its owner fill it. The owner registers
 * an OnFratgmentInitListener; when the base class runs initData, the listener is called and can
 * reach the list through getRclView.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;

public class RclViewFragment extends BaseFragment {


    @BindView(R.id.rcl_view)
    RecyclerView rclView;
    /**
     * Must be set before initData runs to take effect; when it is null, initData does nothing.
     */
    private OnFratgmentInitListener onFratgmentInitListener;

    public void setOnFratgmentInitListener(OnFratgmentInitListener onFratgmentInitListener) {
        this.onFratgmentInitListener = onFratgmentInitListener;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    public void initData() {
        if (onFratgmentInitListener!=null){
            onFratgmentInitListener.init();
        }
    }

    /**
     * Returns null until the binding has filled the field.
     */
    public RecyclerView getRclView() {
        return rclView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycleview;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
