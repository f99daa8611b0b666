/*
 * Shows a bottom sheet listing the branches an activity applies to, with a title giving their
 * total. build packs the BranchData into the fragment arguments and keeps the FragmentManager in a
 * field, and onCreate reads the data back. onCreateView and onStart place the window full width at
 * the bottom, and onViewCreated fills the list through ActivityDetailsBranchsAdapter. Taps on a
 * row's call, map or row views become OnInteractListener callbacks, which the host receives only
 * after calling setOnInteractListener.
 */
package com.qualerix.halfoff.ui.webview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.businessmodel.http.ttwz.entity.BranchData;
import com.qualerix.businessmodel.http.ttwz.entity.BranchInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.webview.adapter.ActivityDetailsBranchsAdapter;

import java.util.List;

public class ActivityDetailsBranchDialog extends DialogFragment {
    private static final String TAG = "ActivityDetailsBranchDialog";

    /**
     * Set only through build; show() uses it, so create the dialog through build rather than the
     * constructor.
     */
    private FragmentManager fragmentManager;
    private Context context;
    private OnInteractListener onInteractListener;
    private BranchData branchData;
    private ActivityDetailsBranchsAdapter mAdapter;


    private View mRootView;
    private LinearLayout llCancel;
    private RecyclerView rclShops;
    private TextView tvTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // An absent or empty bundle leaves branchData null, and initView reads it, so the
        // arguments must carry the "BranchData" entry.
        if (bundle != null && !bundle.isEmpty()) {
            getBundleExtras(bundle);
        }
    }

    private void getBundleExtras(Bundle bundle){
        branchData = (BranchData) bundle.getSerializable("BranchData");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window settings are changed before the view is returned: no title bar, full width,
        // content height, pinned to the bottom with the bottom-dialog animation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomDialog_Animation;

        mRootView = inflater.inflate(R.layout.dlg_apply_shop, container, false);
        return mRootView;
    }
    //初始化控件
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        llCancel = view.findViewById(R.id.ll_cancel);
        rclShops = view.findViewById(R.id.rcl_shops);
        tvTitle = view.findViewById(R.id.tv_title);

        initView();
    }


    @Override
    public void onStart() {
        // The bottom gravity and full width are applied again here, once the dialog's window is in
        // use, and the background is made transparent so only the layout's own background shows.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initView(){
        // The count in the title comes from getTotal, not from the size of the list.
        tvTitle.setText("适用门店（" + branchData.getTotal() + "个）");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        ViewGroup.LayoutParams lp = rclShops.getLayoutParams();
        // Lists of more than seven rows get a fixed height of one x88 plus six x113 dimensions, so
        // the sheet stops growing and the list scrolls; for example, 10 branches give that same
        // height, while 5 branches keep the layout's own height.
        if(branchData.getList().size() > 7){
            Resources resources = getContext().getResources();
            lp.height = (int) (resources.getDimension(R.dimen.x88) + 6 * resources.getDimension(R.dimen.x113));
            rclShops.setLayoutParams(lp);
        }
        rclShops.setHasFixedSize(false);

        rclShops.setLayoutManager(mLayoutManager);

        // Binding the adapter to the RecyclerView attaches it and lets BaseQuickAdapter route
        // child-view clicks to the listener set below.
        mAdapter = new ActivityDetailsBranchsAdapter(branchData.getList());

        mAdapter.bindToRecyclerView(rclShops);

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in the adapter's current data, so it points at the
                // clicked row after updateShopListData replaces the rows.
                BranchInfo branchInfo = mAdapter.getData().get(position);
                // Each case checks the listener for null, so taps do nothing until
                // setOnInteractListener is called; the map button passes latitude, longitude and
                // name, and the call button passes the contact phone.
                switch (view.getId()){
                    case R.id.ll_shop_navi:
                        if(onInteractListener != null){
                            onInteractListener.onShopRedirect(branchInfo);
                        }
                        break;
                    case R.id.btn_call:
                        if(onInteractListener != null){
                            onInteractListener.onDial(branchInfo.getContactPhone());
                        }
                        break;
                    case R.id.btn_gps:
                        if(onInteractListener != null){
                            onInteractListener.onMapNavi(branchInfo.getLatitude(), branchInfo.getLongitude(), branchInfo.getBranchName());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 设置店铺列表数据
     */
    public void updateShopListData(List<BranchInfo> data) {
        // Before onViewCreated the adapter does not exist, so data passed then is dropped; only
        // the rows change, never the title.
        if(mAdapter != null) {
            mAdapter.setNewData(data);
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first call adds this dialog under TAG and later calls show the one already added;
        // commitAllowingStateLoss keeps the commit from throwing when the activity's state is
        // already saved.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            transaction.add(this, TAG).commitAllowingStateLoss();
        } else {
            transaction.show(fragment).commitAllowingStateLoss();
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static ActivityDetailsBranchDialog build(Context context, FragmentManager fragmentManager, BranchData branchData) {
        ActivityDetailsBranchDialog dialog = new ActivityDetailsBranchDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BranchData", branchData);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        dialog.setContext(context);
        return dialog;
    }
    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    private void setContext(Context context) {
        this.context = context;
    }
    public void setOnInteractListener(OnInteractListener onInteractListener){
        this.onInteractListener = onInteractListener;
    }
    /**
     * Callbacks the host implements for a row's navigation area, call button and map button; each
     * receives data from the tapped branch.
     */
    public interface OnInteractListener {
        void onShopRedirect(BranchInfo branchInfo);
        void onMapNavi(double latitude, double longitude, String businessName);
        void onDial(String contactPhone);
    }
}
