/*
 * Shows the confirmation dialog for grabbing a coupon place. build() packs the shop name, rule
 * list, coupon and title into the fragment arguments and keeps the FragmentManager. onCreate
 * unpacks the arguments, and onViewCreated finds the views and calls initView to fill them and
 * wire the buttons. The submit button's enabled state follows only the rule checkbox's change
 * events; tapping it calls the registered OnSubmitListener and then dismisses. show() must follow
 * build(), since it uses the manager that build() stored, and onStart sizes the window each time
 * the dialog starts.
 */
package com.qualerix.halfoff.ui.shop.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.halfoff.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;

public class RobPlaceDialog extends DialogFragment {
    /**
     * Set only by build(); show() dereferences it, so an instance made directly with the
     * constructor has no manager to show through.
     */
    private FragmentManager fragmentManager;
    /**
     * Used both as the transaction tag and as the lookup key in show(), so a second show() on the
     * same manager finds the instance already added.
     */
    private static final String TAG = "RobPlaceDialog";

    private CheckBox cbRule;
    private LinearLayout llCouponUsageDtl;
    private TagFlowLayout tflRule;
    private TextView tvCancel;
    private TextView tvLimitDate, tvLimitTime;
    private TextView tvShopName;
    private TextView tvSubmit;

    private View mRootView;
    private WZCoupon wzCoupon;
    private List<String> wzRuleItemList;
    private String shopName;
    private OnSubmitListener onSubmitListener;
    private TextView tvTitle;
    private String title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so it is done
        // here, before the inflated view is returned to DialogFragment.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = inflater.inflate(R.layout.view_dialog_rob_place, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = view.findViewById(R.id.tv_title);
        tvShopName = view.findViewById(R.id.tv_shop_name);
        tvLimitDate = view.findViewById(R.id.tv_limit_date);
        llCouponUsageDtl = view.findViewById(R.id.ll_coupon_usage_dtl);
        tvLimitTime = view.findViewById(R.id.tv_limit_time);
        tflRule = view.findViewById(R.id.tfl_rule);
        cbRule = view.findViewById(R.id.cb_rule);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSubmit = view.findViewById(R.id.tv_submit);

        initView();
    }

    private void initView() {
        // getBundleExtras already substitutes this same prompt when the title is null, so this
        // check matters mainly for an empty title passed to build().
        tvTitle.setText(TextUtils.isEmpty(title) ? "客官，您抢的名额是：" : title);
        tvShopName.setText(shopName);
        // Reformats the coupon's valid date from yyyy-MM-dd into a year/month/day pattern;
        // wzCoupon must have been present in the arguments by this point.
        tvLimitDate.setText(StringUtil.fomatDate("yyyy-MM-dd", "yyyy年MM月dd日", wzCoupon.getValidDate()));
        String tag = wzCoupon.getTag();
        // The usage-time row is hidden when the tag is empty or equals the all-day literal; any
        // other tag, for example "11:00-14:00", makes the row visible with that text.
        if (TextUtils.isEmpty(tag)) {
            llCouponUsageDtl.setVisibility(View.GONE);
        } else {
            if ("全天".equals(tag)) {
                llCouponUsageDtl.setVisibility(View.GONE);
            } else {
                llCouponUsageDtl.setVisibility(View.VISIBLE);
                tvLimitTime.setText(tag);
            }
        }
        // Each rule string from the arguments becomes its own inflated gray tag view.
        tflRule.setAdapter(new TagAdapter<String>(wzRuleItemList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_branch_wz_coupon_rule_gray, parent, false);
                TextView textView = view.findViewById(R.id.tv_rule);
                textView.setText(o);
                return view;
            }
        });
        // Only checkbox changes toggle submit, so the button's starting enabled state comes from
        // the layout.
        cbRule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvSubmit.setEnabled(isChecked);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog dismisses whether or not one was
                // registered.
                if (onSubmitListener != null) {
                    onSubmitListener.onSubmit();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart because the dialog's window exists by then; the
        // width is fixed to the x580 dimension, the height wraps its content, and the transparent
        // background lets the layout draw its own shape.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getResources().getDimensionPixelSize(R.dimen.x580);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }


    /**
     * Returns false before the dialog exists and after it is destroyed.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // When a fragment with TAG is already added it is shown instead of added again, so
        // repeated calls do not stack dialogs; commitAllowingStateLoss lets this run even after
        // the host saved its state.
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev == null) {
            transaction.add(this, TAG).commitAllowingStateLoss();
        } else {
            transaction.show(prev).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are read only when present and non-empty; otherwise every field keeps its null
        // default.
        if (bundle != null && !bundle.isEmpty())
            getBundleExtras(bundle);
    }

    private void getBundleExtras(Bundle bundle) {
        // These keys must match the ones written in build().
        wzCoupon = (WZCoupon) bundle.getSerializable("wzCoupon");
        wzRuleItemList = (List<String>) bundle.getSerializable("wzRuleItemList");
        shopName = bundle.getString("shopName", "天天五折");
        title = bundle.getString("title", "客官，您抢的名额是：");

    }

    /**
     * Data goes through the arguments Bundle so it survives fragment re-creation; the manager is
     * kept as a plain field and does not.
     */
    public static RobPlaceDialog build(FragmentManager fragmentManager, String shopName, List<String> wzRuleItemList, WZCoupon wzCoupon, String title) {
        RobPlaceDialog fragment = new RobPlaceDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wzRuleItemList", (Serializable) wzRuleItemList);
        bundle.putSerializable("wzCoupon", wzCoupon);
        bundle.putString("shopName", shopName);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        fragment.setFragmentManager(fragmentManager);
        return fragment;
    }


    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public interface OnSubmitListener {
        void onSubmit();
    }


    /**
     * May be null; submit then just dismisses.
     */
    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }
}
