/*
 * Shows a confirmation dialog after a coupon has been used, listing the total fee, any part not
 * eligible for the discount, the discount and the amount to pay, all read from a
 * UseCouponInfoEntity. The static build method puts that entity into the arguments and keeps the
 * FragmentManager, onCreate reads the entity back, and onViewCreated fills the views from it.
 * Because show() adds the dialog through the stored manager, callers must go through build, or
 * call setFragmentManager, before show(). The share and confirm buttons report to an optional
 * listener, which the caller must set and which does not dismiss the dialog.
 */
package com.qualerix.halfoff.ui.couponpage.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;

import java.text.NumberFormat;

public class VerifyCouponSuccessDialog extends DialogFragment {
    private static final String TAG = "VerifyCouponSuccessDialog";
    /**
     * Inflated root view. It is kept only so onCreateView can return it.
     */
    private View mRootView;
    private TextView tvAmount;
    private TextView tvNodiscountAmount;
    private TextView tvDiscountAmount;
    private TextView tvShouldPayAmount;

    private UseCouponInfoEntity useCouponInfoEntity;
    private FragmentManager fragmentManager;
    private TextView tvShare;
    private TextView tvConfirm;
    /**
     * May stay null. Button clicks are then ignored.
     */
    private OnActionClickedListener onActionClickedListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this runs ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = inflater.inflate(R.layout.view_dialog_verify_success, container,false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvAmount = view.findViewById(R.id.tv_amount);
        tvNodiscountAmount = view.findViewById(R.id.tv_nodiscount_amount);
        tvDiscountAmount = view.findViewById(R.id.tv_discount_amount);
        tvShouldPayAmount = view.findViewById(R.id.tv_should_pay_amount);
        tvShare = view.findViewById(R.id.tv_share);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        initView();
    }

    /**
     * Needs useCouponInfoEntity to be set from the arguments; with no arguments it is null and the
     * first getter call fails. Amounts use the default-locale NumberFormat, so a fee of 1234.5
     * shows as "¥1,234.5" where the locale groups with commas.
     */
    private void initView() {
        tvAmount.setText(String.format("¥%s", NumberFormat.getInstance().format(useCouponInfoEntity.getFee())));
        // A non-eligible amount of zero or below hides the line (0 hides it, 20 shows it). Setting
        // VISIBLE in the other branch keeps the result right whatever the layout's starting
        // visibility is.
        if (useCouponInfoEntity.getNodiscountFee() <= 0) {
            tvNodiscountAmount.setVisibility(View.GONE);
        } else {
            tvNodiscountAmount.setText(String.format("其中¥%s不可参与优惠", NumberFormat.getInstance().format(useCouponInfoEntity.getNodiscountFee())));
            tvNodiscountAmount.setVisibility(View.VISIBLE);
        }
        tvDiscountAmount.setText(String.format("-¥%s", NumberFormat.getInstance().format(useCouponInfoEntity.getDiscountFee())));
        tvShouldPayAmount.setText(String.format("¥%s", NumberFormat.getInstance().format(useCouponInfoEntity.getMustFee())));
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickedListener != null) {
                    onActionClickedListener.onShare();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionClickedListener != null) {
                    onActionClickedListener.onConfirm();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments that are missing or empty leave the entity null, and initView then fails.
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) getBundleExtras(bundle);
    }

    private void getBundleExtras(Bundle bundle) {
        useCouponInfoEntity = (UseCouponInfoEntity) bundle.getSerializable("usedCouponOrderInfo");
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog is shown, so sizing happens here and not in
        // onCreateView.
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams3 = window.getAttributes();
        // The width comes from a dimension resource and the height wraps the content.
        layoutParams3.width = getResources().getDimensionPixelSize(R.dimen.x580);
        layoutParams3.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams3);

    }

    public boolean isShowing() {
        // getDialog() is null before the dialog is created, so this check comes first.
        return getDialog() != null && getDialog().isShowing();
    }

    public void show() {
        // Depends on fragmentManager from build or setFragmentManager.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        // If a fragment already carries TAG, that existing fragment is shown, not this instance.
        // commitAllowingStateLoss lets the commit go through even after the host has saved its
        // state, at the cost of losing it on restore.
        if (fragment == null) {
            ft.add(this, TAG).commitAllowingStateLoss();
        } else {
            ft.show(fragment).commitAllowingStateLoss();
        }
    }

    public static VerifyCouponSuccessDialog build(FragmentManager fragmentManager, UseCouponInfoEntity couponOrderInfo) {
        VerifyCouponSuccessDialog dialog = new VerifyCouponSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("usedCouponOrderInfo", couponOrderInfo);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOnActionClickedListener(OnActionClickedListener onActionClickedListener) {
        this.onActionClickedListener = onActionClickedListener;
    }

    public interface OnActionClickedListener {
        void onShare();

        void onConfirm();
    }

}
