/*
 * Shows shop images in a three-column grid and opens a pager when one is tapped. getBundleExtras
 * takes the image list, initView sets up the grid, spacing and click handler, and initData hands
 * the list to the adapter. A tap passes the whole list plus the tapped position to
 * ShopImgVpActivity so it can start at that image.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.widget.recyclerview.itemdecoration.GridSpacingItemDecoration;
import com.qualerix.businessmodel.entity.ShopImg;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.shop.activity.ShopImgVpActivity;
import com.qualerix.halfoff.ui.shop.adapter.ShopImageGridAdapter;

import java.io.Serializable;
import java.util.List;

public class ShopImgListFragment extends BaseFragment {

    @BindView(R.id.rcl_view)
    RecyclerView rclView;
    private ShopImageGridAdapter mAdapter;
    /**
     * Stays null when the arguments carry no imgList entry.
     */
    private List<ShopImg> extraShopImgList = null;


    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        extraShopImgList = (List<ShopImg>) extras.getSerializable("imgList");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initImgRV();
    }

    private void initImgRV() {
        // Reuses the adapter if this instance already created one, so a repeated initView keeps
        // the same adapter object.
        if (mAdapter == null) {
            mAdapter = new ShopImageGridAdapter();
        }

        //设置每行显示3列
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        //设置图片左右上下间隔
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(manager.getSpanCount(),
                getResources().getDimensionPixelOffset(R.dimen.x20),
                getResources().getDimensionPixelOffset(R.dimen.x20), true);
        rclView.setLayoutManager(manager);
        rclView.addItemDecoration(decoration);
        // Binding also sets the RecyclerView's adapter, so no separate setAdapter call is needed.
        mAdapter.bindToRecyclerView(rclView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intentToShopImgVpActivity(position);
            }
        });
    }

    private void intentToShopImgVpActivity(int position) {
        Intent intent = new Intent(mActivity, ShopImgVpActivity.class);
        Bundle bundle = new Bundle();
        // The grid has no header rows, so the clicked position is also the index into this list.
        bundle.putSerializable("shopImgList", (Serializable) extraShopImgList);
        bundle.putInt("index", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initData() {
        // Runs after initView, so the adapter is already bound to the grid when it receives the
        // list.
        mAdapter.setNewData(extraShopImgList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recycleview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
