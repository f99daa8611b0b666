/*
 * Binds each notification message into a list row of item_notify_msg, filling its title and date,
 * a bracketed category label chosen from the message type, and an unread marker driven by the read
 * flag.
 */
package com.qualerix.halfoff.ui.newspage.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.NotifyMsg;
import com.qualerix.halfoff.R;

public class NewsListAdapter extends BaseQuickAdapter<NotifyMsg, BaseViewHolder> {

    public NewsListAdapter() {
        super(R.layout.item_notify_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyMsg item) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        // Only type "1" or "2" maps to a label. Any other value, null included, leaves notifyType
        // empty and hides the label with GONE.
        String type = item.getType();
        String notifyType = "";
        if ("1".equals(type)) {
            notifyType = "[分享通知]";
        } else if ("2".equals(type)) {
            notifyType = "[优惠通知]";
        }
        if (TextUtils.isEmpty(notifyType)) {
            helper.setGone(R.id.tv_news_label, false);
        } else {
            helper.setGone(R.id.tv_news_label, true);
            helper.setText(R.id.tv_news_label, notifyType);
        }
        helper.setText(R.id.tv_news_date, item.getCreateDate());
        // Rows are recycled, so both branches set the marker's visibility. A leftover state would
        // otherwise carry over. Only the exact string "1" counts as read.
        if ("1".equals(item.getReaded())) {
            helper.setVisible(R.id.tv_news_unread, false);
        } else {
            helper.setVisible(R.id.tv_news_unread, true);
        }
    }
}
