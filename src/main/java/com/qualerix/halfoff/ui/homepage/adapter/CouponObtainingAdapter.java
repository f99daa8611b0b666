/*
 * Binds coupon-collector rows, each showing an avatar loaded by Glide into a circular image and
 * the user's name. The overrides make the list look endless: a huge item count is reported while
 * there is data, and getItem and getItemViewType map each large position back into the real
 * ranges.
 */
package com.qualerix.halfoff.ui.homepage.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.halfoff.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Avatar-and-name list that repeats its data endlessly. getItemCount reports Integer.MAX_VALUE (0
 * while there is no data) and positions wrap by modulo.
 */
public class CouponObtainingAdapter extends BaseQuickAdapter<ObtainWZCouponUserInfo, BaseViewHolder> {

    public CouponObtainingAdapter() {
        super(R.layout.item_coupon_obtaining);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObtainWZCouponUserInfo item) {
        CircleImageView headImg = helper.getView(R.id.head_img);
        Glide.with(mContext).load(item.getHeadImg()).into(headImg);
        helper.setText(R.id.tv_user_name, item.getName());
    }

    /**
     * Example: with 5 users, position 12 gives 12 % 5 = 2, so the third user is shown again.
     */
    @Nullable
    @Override
    public ObtainWZCouponUserInfo getItem(int position) {
        // 将位置映射回数据范围内，实现循环滚动
        int realPosition = position % getData().size();
        return getData().get(realPosition);
    }

    /**
     * Example: with no header and 3 items, position 7 maps to 7 % 3 = 1. When both counts are 0,
     * the count is forced to 1 so the modulo never divides by zero.
     */
    @Override
    public int getItemViewType(int position) {
        // 将位置映射回头部与数据的数量范围内
        int count = getHeaderLayoutCount() + getData().size();
        if (count <= 0) {
            count = 1;
        }
        return super.getItemViewType(position % count);
    }

    @Override
    public int getItemCount() {
        return getData().isEmpty() ? 0 : Integer.MAX_VALUE;   // 近似无限的条目数，用于循环滚动
    }
}
