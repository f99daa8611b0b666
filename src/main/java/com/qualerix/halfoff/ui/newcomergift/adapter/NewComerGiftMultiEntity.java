/*
 * Wraps one NewComerGift so the multi-type adapter can pick its layout from the gift's own type
 * code.
 */
package com.qualerix.halfoff.ui.newcomergift.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;

public class NewComerGiftMultiEntity implements MultiItemEntity {

    /**
     * These values must match the gift's getType codes and the adapter's addItemType and switch
     * cases.
     */
    public static final int COUPON_TYPE_CASH = 1;
    public static final int COUPON_TYPE_OBJECT = 2;
    public static final int COUPON_TYPE_DISCOUNT = 3;
    public static final int COUPON_TYPE_WZ = 4;

    private NewComerGift newComerGift;

    public NewComerGiftMultiEntity(NewComerGift newComerGift){
        this.newComerGift = newComerGift;
    }

    public NewComerGift getNewComerGift() {
        return newComerGift;
    }

    public void setNewComerGift(NewComerGift newComerGift) {
        this.newComerGift = newComerGift;
    }

    @Override
    public int getItemType() {
        // Reads the wrapped gift, so a null gift throws a NullPointerException here.
        return newComerGift.getType();
    }
}
