/*
 * Binds each AccountTransaction to an item_brokerage_reckoning row, choosing the title, the sign
 * of the amount, the date, the label and the amount color from the transaction type.
 * BaseQuickAdapter calls convert for every row it binds. convert reads the type once, and each
 * handled branch writes all four text views, so a reused row is fully overwritten.
 */
package com.qualerix.halfoff.ui.mybrokerage.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;
import com.qualerix.halfoff.R;

import java.text.NumberFormat;

public class BrokerageReckoningAdapter extends BaseQuickAdapter<AccountTransaction, BaseViewHolder> {

    public BrokerageReckoningAdapter() {
        super(R.layout.item_brokerage_reckoning);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountTransaction item) {
        // Only types 2, 8, 5 and 10 are handled. For any other type the row's texts are cleared
        // so a reused holder does not keep what it last showed.
        int type = item.getType();
        TextView tvAmount = helper.getView(R.id.tv_amount);
        // 8是购买卷 2提现  5是团长收入 10是佣金结算
        if (type == 2) {
            helper.setText(R.id.tv_record_name, "佣金提现");
            // Outgoing types 2 and 8 put a minus before the amount, formatted with the default
            // locale's NumberFormat; for example, 1234.5 shows as -1,234.5 under an English
            // locale.
            tvAmount.setText(String.format("-%s", NumberFormat.getInstance().format(item.getAmount())));
            String orderDate = item.getOrderDate();
            // A null or empty date goes to the else branch, which clears the view with null. Only
            // non-empty text reaches StringUtil.fomatDate, with the same pattern pair in every
            // branch; the second pattern drops seconds and puts three spaces between date and
            // time.
            if (!TextUtils.isEmpty(orderDate)) {
                helper.setText(R.id.tv_date, StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd   HH:mm", orderDate));
            } else {
                helper.setText(R.id.tv_date, null);
            }
            // Emptied because only type 5 uses the label, and the holder may last have shown a
            // type 5 row.
            helper.setText(R.id.tv_label, "");
            // Both outgoing types use #353535, while the incoming types 5 and 10 use #7F51FA.
            tvAmount.setTextColor(Color.parseColor("#353535"));
        } else if (type == 8) {
            helper.setText(R.id.tv_record_name, "购券");
            tvAmount.setText(String.format("-%s", NumberFormat.getInstance().format(item.getAmount())));
            String orderDate = item.getOrderDate();
            if (!TextUtils.isEmpty(orderDate)) {
                helper.setText(R.id.tv_date, StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd   HH:mm", orderDate));
            } else {
                helper.setText(R.id.tv_date, null);
            }
            helper.setText(R.id.tv_label, "");
            tvAmount.setTextColor(Color.parseColor("#353535"));

        } else if (type == 5) {
            helper.setText(R.id.tv_record_name, "团长收入");
            // Incoming types 5 and 10 put a plus before the amount, using the same locale
            // formatting.
            tvAmount.setText(String.format("+%s",
                    NumberFormat.getInstance().format(item.getAmount())));
            String orderDate = item.getOrderDate();
            if (!TextUtils.isEmpty(orderDate)) {
                helper.setText(R.id.tv_date, StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd   HH:mm", orderDate));
            } else {
                helper.setText(R.id.tv_date, null);
            }
            // Type 5 is the only row with a label, and it names the transaction's inviter; because
            // it goes through %s, a null inviter would show as the text null.
            helper.setText(R.id.tv_label, String.format("来源：%s", item.getInviter()));
            tvAmount.setTextColor(Color.parseColor("#7F51FA"));
        } else if (type == 10) {
            helper.setText(R.id.tv_record_name, "佣金结算");
            tvAmount.setText(String.format("+%s",
                    NumberFormat.getInstance().format(item.getAmount())));
            tvAmount.setTextColor(Color.parseColor("#7F51FA"));
            String orderDate = item.getOrderDate();
            if (!TextUtils.isEmpty(orderDate)) {
                helper.setText(R.id.tv_date, StringUtil.fomatDate("yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd   HH:mm", orderDate));
            } else {
                helper.setText(R.id.tv_date, null);
            }
            helper.setText(R.id.tv_label, "");
        } else {
            helper.setText(R.id.tv_record_name, "");
            tvAmount.setText("");
            helper.setText(R.id.tv_date, null);
            helper.setText(R.id.tv_label, "");
        }
    }
}
