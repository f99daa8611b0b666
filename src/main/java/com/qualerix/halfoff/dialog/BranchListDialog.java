/*
 * Shows a branch list for an offer as a bottom-pinned dialog, and sends the row buttons' actions
 * to a listener. The build method stores a BranchData in the fragment arguments and keeps the
 * FragmentManager, and onCreate reads it back. onCreateView and onStart size and place the window.
 * onViewCreated finds the title, list and cancel views, and initView fills them and registers the
 * click handlers. Child-view taps go to onShopRedirect, onDial or onMapNavi according to the
 * view's ID, and the dialog stays open after each one.
 */
package com.qualerix.halfoff.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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

public class BranchListDialog extends DialogFragment {
    private static final String TAG = BranchListDialog.class.getSimpleName();

    /**
     * Read from the arguments in onCreate. initView reads its total and its list, so build must
     * have supplied it.
     */
    private BranchData branchData;
    /**
     * Set only by build and used by show, so a dialog made with the bare constructor cannot be
     * shown through show.
     */
    private FragmentManager fragmentManager;
    private Context context;

    private View mRootView;

    private OnInteractListener onInteractListener;

    private LinearLayout llCancel;
    private RecyclerView rclShops;
    private TextView tvTitle;
    private ActivityDetailsBranchsAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // If the arguments are missing or empty, branchData stays null.
        if (bundle != null && !bundle.isEmpty()) {
            getBundleExtras(bundle);
        }

    }

    private void getBundleExtras(Bundle extras){
        branchData = (BranchData) extras.getSerializable("BranchData");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Makes the dialog full width and as tall as its content, pins it to the bottom and gives
        // it the bottom-dialog animation style.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BottomDialog_Animation;

        mRootView = inflater.inflate(R.layout.dlg_apply_shop, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        llCancel = (view.findViewById(R.id.ll_cancel));
        rclShops = view.findViewById(R.id.rcl_shops);
        tvTitle = view.findViewById(R.id.tv_title);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window dialogWindow = getDialog().getWindow();
        // A colour of 0 is fully transparent, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        FragmentActivity fragmentActivity = getActivity();
        fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Repeats the gravity and size set in onCreateView and applies them through setAttributes.
        dialogWindow.setAttributes(lp);
    }

    private void initView(){

        // The count comes from getTotal rather than from the list size. Later calls to
        // updateShopListData leave this title unchanged.
        tvTitle.setText("适用门店（" + branchData.getTotal() + "个）");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // Cap the list height when there are more than seven shops
        ViewGroup.LayoutParams params = rclShops.getLayoutParams();
        if (branchData.getList().size() > 7) {
            Resources resources = getContext().getResources();
            // For example, with 8 shops the height becomes dimension x88 plus 6 times dimension
            // x113, truncated to an int. With 7 or fewer, the layout's own height is kept.
            params.height = (int) (resources.getDimension(R.dimen.x88) + resources.getDimension(R.dimen.x113) * 6);
            rclShops.setLayoutParams(params);
        }

        rclShops.setHasFixedSize(false);
        rclShops.setLayoutManager(linearLayoutManager);
        // The adapter starts with branchData's list; the child-click handler indexes the adapter's
        // current data.
        mAdapter = new ActivityDetailsBranchsAdapter(branchData.getList());
        mAdapter.bindToRecyclerView(rclShops);

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Only clicks on child views registered by the adapter arrive here. Which action runs
        // depends on the clicked view's ID, and any other ID does nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position matches the shown row.
                BranchInfo branchInfo = (BranchInfo) adapter.getData().get(position);

                switch (view.getId()) {

                    case R.id.ll_shop_navi:
                        // Each case checks the listener first, so taps made before
                        // setOnInteractListener are dropped.
                        if (onInteractListener != null) {
                            // Hands over the whole branch, not only its fields.
                            onInteractListener.onShopRedirect(branchInfo);
                        }
                        break;
                    case R.id.btn_call:
                        if (onInteractListener != null) {
                            // Passes only the branch's contact phone string to the listener.
                            onInteractListener.onDial(branchInfo.getContactPhone());
                        }
                        break;
                    case R.id.btn_gps:
                        if (onInteractListener != null) {
                            // The third argument is the branch name, even though the interface
                            // calls that parameter address.
                            onInteractListener.onMapNavi(branchInfo.getLatitude(), branchInfo.getLongitude(), branchInfo.getBranchName());
                        }
                        break;
                }


            }
        });

    }

    public void updateShopListData(List<BranchInfo> shopsInfoList){
        // Before onViewCreated the adapter is null and this call does nothing. The title and the
        // height cap keep the values set in initView.
        if (mAdapter != null) {
            mAdapter.setNewData(shopsInfoList);
        }
    }

    public boolean isShowing() {
        // Returns false before the dialog exists and after it is gone.
        return this.getDialog() != null && this.getDialog().isShowing();
    }

    public void show() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // TAG is the class's simple name, so every BranchListDialog shares it. If one is already
        // attached, that fragment is shown instead of adding this one.
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev == null) {
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, but the change may then be lost on restore.
            ft.add(this, TAG).commitAllowingStateLoss();
        } else {
            ft.show(prev).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    public static BranchListDialog build(Context context, FragmentManager fragmentManager, BranchData data) {
        BranchListDialog selectBankDialog = new BranchListDialog();

        Bundle bundle = new Bundle();
        // putSerializable takes the BranchData as it is, so BranchData must be Serializable for
        // this to compile.
        bundle.putSerializable("BranchData", data);
        selectBankDialog.setArguments(bundle);
        selectBankDialog.setFragmentManager(fragmentManager);
        selectBankDialog.setContext(context);
        return selectBankDialog;
    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * This is not stored in the arguments, so an instance the system recreates will not have it.
     */
    public void setOnInteractListener(OnInteractListener onInteractListener) {
        this.onInteractListener = onInteractListener;
    }

    /**
     * One method runs for each of the three child buttons on a branch row.
     */
    public interface OnInteractListener {

        /**
         * Receives the latitude, the longitude and the branch name of the tapped row.
         */
        void onMapNavi(double lat, double lng, String address);

        void onShopRedirect(BranchInfo branchInfo);

        void onDial(String phone);
    }
}
