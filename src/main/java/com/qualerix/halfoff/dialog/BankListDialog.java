/*
 * Shows a bank list as a bottom-pinned dialog and reports the bank the user taps. The build method
 * stores the list in the fragment arguments and keeps the FragmentManager, and onCreate reads the
 * list back. onCreateView and onStart size and place the window, and onViewCreated binds the list
 * to an adapter. Tapping a bank calls the listener and then closes the dialog. Callers use build,
 * then setOnInteractListener, then show.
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
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mybankcard.adapter.BankInfo;
import com.qualerix.halfoff.ui.mybankcard.adapter.BankSelectAdapter;

import java.io.Serializable;
import java.util.List;

public class BankListDialog extends DialogFragment {
    private static final String TAG = BankListDialog.class.getSimpleName();

    /**
     * Filled only from the arguments in onCreate. initView reads its size, so build must have
     * supplied a list.
     */
    private List<BankInfo> bankInfoList;
    /**
     * Set only by build and used by show, so a dialog made with the bare constructor cannot be
     * shown through show.
     */
    private FragmentManager fragmentManager;
    private Context context;

    private View mRootView;

    private OnInteractListener onInteractListener;

    private ImageView llCancel;
    private RecyclerView rclBank;
    private BankSelectAdapter bankSelectAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // If the arguments are missing or empty, bankInfoList stays null.
        if (bundle != null && !bundle.isEmpty()) {
            getBundleExtras(bundle);
        }

    }

    private void getBundleExtras(Bundle extras){
        // This is an unchecked cast, and the value is whatever build stored under the same key.
        bankInfoList = (List<BankInfo>) extras.getSerializable("BankInfoList");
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

        mRootView = inflater.inflate(R.layout.pop_view_user_bank_info_select_bank, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        llCancel = (view.findViewById(R.id.iv_close));
        rclBank = view.findViewById(R.id.rv_list);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window dialogWindow = getDialog().getWindow();
        // A colour of 0 is fully transparent, so only the inflated layout's own background shows.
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // Cap the list height when there are more than seven banks
        ViewGroup.LayoutParams params = rclBank.getLayoutParams();
        if (bankInfoList.size() > 7) {
            Resources resources = getContext().getResources();
            // For example, with 8 banks the height becomes dimension x88 plus 6 times dimension
            // x113, truncated to an int. With 7 or fewer, the layout's own height is kept.
            params.height = (int) (resources.getDimension(R.dimen.x88) + resources.getDimension(R.dimen.x113) * 6);
            rclBank.setLayoutParams(params);
        }

        rclBank.setHasFixedSize(false);
        rclBank.setLayoutManager(linearLayoutManager);
        bankSelectAdapter = new BankSelectAdapter();
        bankSelectAdapter.setNewData(bankInfoList);
        bankSelectAdapter.bindToRecyclerView(rclBank);

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        bankSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter, so it matches the list the adapter currently
                // shows.
                BankInfo bankInfo = (BankInfo) adapter.getItem(position);
                // The listener is called directly, so setOnInteractListener must run before a bank
                // can be tapped. The dialog closes after the callback returns.
                onInteractListener.bankClickCallBack(bankInfo);
                dismiss();
            }
        });

    }

    public void updateBankListData(List<BankInfo> bankInfoList){
        // Before onViewCreated the adapter is null and this call does nothing. It does not change
        // bankInfoList, so the height cap is not recomputed.
        if (bankSelectAdapter != null) {
            bankSelectAdapter.setNewData(bankInfoList);
        }
    }

    public boolean isShowing() {
        // Returns false before the dialog exists and after it is gone.
        return this.getDialog() != null && this.getDialog().isShowing();
    }

    public void show() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // TAG is the class's simple name, so every BankListDialog shares it. If one is already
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

    public static BankListDialog build(Context context, FragmentManager fragmentManager, List<BankInfo> bankInfoList) {
        BankListDialog selectBankDialog = new BankListDialog();

        Bundle bundle = new Bundle();
        // The cast throws ClassCastException when the list's class is not Serializable. An
        // ArrayList, for example, passes.
        bundle.putSerializable("BankInfoList", (Serializable) bankInfoList);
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
     * Receives the bank from the tapped row before the dialog dismisses itself.
     */
    public interface OnInteractListener {
        void bankClickCallBack(BankInfo bankInfo);
    }
}
