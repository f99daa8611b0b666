/*
 * Binds AccountTransaction rows into the item_my_wallet_record layout. BaseQuickAdapter calls
 * convert once for each row it shows. The method fills the amount and then styles the row
 * according to the transaction type.
 */
package com.qualerix.halfoff.ui.mywalletpage.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;
import com.qualerix.halfoff.R;

public class MyWalleConsumptionRecordAdapter extends BaseQuickAdapter<AccountTransaction, BaseViewHolder> {

    public MyWalleConsumptionRecordAdapter() {
        // The adapter is built from this layout id only. Callers add the rows through
        // BaseQuickAdapter.
        super(R.layout.item_my_wallet_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountTransaction item) {
        // Type picks the label, colour and arrow: 2 is a withdrawal, 3 or 8 an expense, 5 income,
        // 10 a commission settlement. Any other type leaves those views as they were.
        int changeType = item.getType();

        TextView tvMoney = helper.getView(R.id.tv_money);
        // The amount is written before the type is checked, so it shows even on rows whose type
        // matches no branch.
        tvMoney.setText(String.valueOf(item.getAmount()));
        if (changeType == 2) { //提现
            helper.setText(R.id.tv_way, "提现");
            helper.setText(R.id.tv_date, item.getOrderDate());
            helper.setText(R.id.tv_label, "[成功]");
            // Withdrawals are the only rows that get the green colour and the green up arrow.
            tvMoney.setTextColor(Color.parseColor("#22B573"));
            helper.setImageResource(R.id.iv_change_tag, R.drawable.svg_up_arrow_green);
        } else if (changeType == 3 || changeType == 8) { //支出
            helper.setText(R.id.tv_way, "支出");
            helper.setText(R.id.tv_date, item.getOrderDate());
            helper.setText(R.id.tv_label, "[成功]");
            tvMoney.setTextColor(Color.parseColor("#F7931E"));
            helper.setImageResource(R.id.iv_change_tag, R.drawable.svg_up_arrow_orange);
        } else if (changeType == 5) { //收入
            helper.setText(R.id.tv_way, "收入");
            helper.setText(R.id.tv_date, item.getOrderDate());
            // Income is the only type whose label includes extra data, the inviter from the
            // transaction, formatted into the success text.
            helper.setText(R.id.tv_label, String.format("[成功，受邀人：%s]", item.getInviter()));
            tvMoney.setTextColor(Color.parseColor("#FF6868"));
            helper.setImageResource(R.id.iv_change_tag, R.drawable.svg_down_arrow_red);
        } else if (changeType == 10) { //佣金结算
            helper.setText(R.id.tv_way, "佣金结算");
            helper.setText(R.id.tv_date, item.getOrderDate());
            helper.setText(R.id.tv_label, "[成功]");
            // Commission settlements share the red colour and down arrow with income, so only
            // tv_way tells the two apart.
            tvMoney.setTextColor(Color.parseColor("#FF6868"));
            helper.setImageResource(R.id.iv_change_tag, R.drawable.svg_down_arrow_red);
        }

    }
}
