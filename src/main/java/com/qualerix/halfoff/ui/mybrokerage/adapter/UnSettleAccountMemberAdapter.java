/*
 * Binds SpreadUser rows that show a nickname and a first-consumption date, and shapes each row by
 * its place in the list. The first, middle and last rows each get their own background and height,
 * and a list of one row gets a fourth pair. The place comes from getAdapterPosition and the base
 * class's data size at bind time, and the divider is hidden only on the last row.
 */
package com.qualerix.halfoff.ui.mybrokerage.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.SpreadUser;
import com.qualerix.halfoff.R;

public class UnSettleAccountMemberAdapter extends BaseQuickAdapter<SpreadUser, BaseViewHolder> {
    public UnSettleAccountMemberAdapter() {
        super(R.layout.item_un_settle_accounts_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpreadUser item) {
        helper.setText(R.id.tv_member_name, item.getNickname());
        helper.setText(R.id.tv_first_consumption,
                String.format("首次消费：%s", item.getConsumedate()));
        int position = helper.getAdapterPosition();

        boolean firstItem = position == 0;
        // With three members, positions 0, 1 and 2 bind as first, center and last. With one
        // member, position 0 is both first and last, so it takes the both background and the x106
        // height.
        boolean lastItem = position == getData().size() - 1;
        View itemView = helper.itemView;
        // The existing layout params are edited in place. Every branch writes a height, so a
        // recycled holder does not keep the height of the row it last showed.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (firstItem) {
            if (lastItem) {
                itemView.setBackgroundResource(R.mipmap.bg_un_settle_account_item_both);
                layoutParams.height = mContext.getResources()
                        .getDimensionPixelSize(R.dimen.x106);
                // Passing false to setGone hides the divider on the last row; the other rows pass
                // true and show it.
                helper.setGone(R.id.view_divider, false);
            } else {
                itemView.setBackgroundResource(R.mipmap.bg_un_settle_account_item_first);
                layoutParams.height = mContext.getResources()
                        .getDimensionPixelSize(R.dimen.x94);
                helper.setGone(R.id.view_divider, true);
            }
        } else {
            if (lastItem) {
                itemView.setBackgroundResource(R.mipmap.bg_un_settle_account_item_last);
                layoutParams.height = mContext.getResources()
                        .getDimensionPixelSize(R.dimen.x100);
                helper.setGone(R.id.view_divider, false);
            } else {
                itemView.setBackgroundResource(R.mipmap.bg_un_settle_account_item_center);
                layoutParams.height = mContext.getResources()
                        .getDimensionPixelSize(R.dimen.x88);
                helper.setGone(R.id.view_divider, true);
            }
        }
    }
}
