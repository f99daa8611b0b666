/*
 * Shows BankInfo items in a list, with each row built from one item layout and showing the item's
 * text in the bank-name view.
 */
package com.qualerix.halfoff.ui.mybankcard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.halfoff.R;

public class BankSelectAdapter extends BaseQuickAdapter<BankInfo, BaseViewHolder> {

    public BankSelectAdapter() {
        super(R.layout.item_popview_user_bank_bank_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfo item) {
        helper.setText(R.id.tv_bank_name, item.getText());
    }
}
