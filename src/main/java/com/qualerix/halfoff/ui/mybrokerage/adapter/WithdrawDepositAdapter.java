/*
 * Binds WithdrawOrder rows of item_withdraw_deposit_order. The order's status picks the status
 * text, which date is shown, whether a failure reason appears, and the colors of the status and
 * amount. The amount is written before the branching, so it is set for every status, while the
 * other views are written only in the three handled branches.
 */
package com.qualerix.halfoff.ui.mybrokerage.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.entity.WithdrawOrder;
import com.qualerix.halfoff.R;

import java.text.NumberFormat;

public class WithdrawDepositAdapter
        extends BaseQuickAdapter<WithdrawOrder, BaseViewHolder> {

    public WithdrawDepositAdapter() {
        super(R.layout.item_withdraw_deposit_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawOrder item) {
        int status = item.getStatus();
        TextView tvStatusDesc = helper.getView(R.id.tv_status_desc);
        TextView tvAmount = helper.getView(R.id.tv_amount);
        TextView tvUpdateTime = helper.getView(R.id.tv_update_time);
        TextView tvFailureDesc = helper.getView(R.id.tv_failure_desc);
        // Unlike the commission list, the amount has no sign prefix; it is formatted with the
        // default locale's NumberFormat.
        tvAmount.setText(NumberFormat.getInstance().format(item.getAmount()));
        // 1 提现成功 0 审核中 -1 审核失败
        if (status == 1) {
            tvStatusDesc.setText("提现成功");
            // Finished orders, whether successful or failed, show the review date, while an order
            // still in review shows its creation date.
            String reviewDate = item.getReviewDate();
            if (!TextUtils.isEmpty(reviewDate)) {
                tvUpdateTime.setText(StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd   HH:mm", reviewDate));
            } else {
                // A null or empty date clears the time view.
                tvUpdateTime.setText(null);
            }
            // Cleared because a recycled holder may still show a failure reason from a status -1
            // row.
            tvFailureDesc.setText("");
            tvStatusDesc.setTextColor(Color.parseColor("#353535"));
            tvAmount.setTextColor(Color.parseColor("#353535"));

        } else if (status == 0) {
            tvStatusDesc.setText("提现中");
            String createDate = item.getCreateDate();
            if (!TextUtils.isEmpty(createDate)) {
                tvUpdateTime.setText(StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd   HH:mm", createDate));
            } else {
                tvUpdateTime.setText(null);
            }
            tvFailureDesc.setText("");
            // Only the in-review status uses #7F51FA, the same value BrokerageReckoningAdapter
            // uses for income rows, while the amount stays #353535.
            tvStatusDesc.setTextColor(Color.parseColor("#7F51FA"));
            tvAmount.setTextColor(Color.parseColor("#353535"));
        } else if (status == -1) {
            tvStatusDesc.setText("提现失败");
            String reviewDate = item.getReviewDate();
            if (!TextUtils.isEmpty(reviewDate)) {
                tvUpdateTime.setText(StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd   HH:mm", reviewDate));
            } else {
                tvUpdateTime.setText(null);
            }
            // The failure reason is shown as the order gives it, and both the status and the
            // amount turn #888888.
            tvFailureDesc.setText(item.getFailure());
            tvStatusDesc.setTextColor(Color.parseColor("#888888"));
            tvAmount.setTextColor(Color.parseColor("#888888"));
        }
    }
}
