package com.qualerix.halfoff.ui.shop.adapter;

import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.halfoff.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Shows one round avatar per user in the list of users who obtained a WZ coupon.
 */
public class BranchWZCouponObtainUserAdapter extends BaseQuickAdapter<ObtainWZCouponUserInfo, BaseViewHolder> {


    public BranchWZCouponObtainUserAdapter (@Nullable List<ObtainWZCouponUserInfo> data){
        super(R.layout.item_wz_coupon_obtain_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObtainWZCouponUserInfo item) {

        // civPortrait is the view Glide loads the avatar into.
        final CircleImageView civPortrait = helper.getView(R.id.civ_portrait);

        // Glide binds to the ImageView so a recycled row cancels its earlier request; the
        // crossfade is turned off so the round view gets a plain drawable.
        Glide.with(mContext).load(item.getHeadImg())
                .placeholder(R.mipmap.placeholde_shop_img_72)
                .dontAnimate()
                .into(civPortrait);
    }
}
