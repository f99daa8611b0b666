/*
 * Declares the newcomer gift list: the View lists gifts and names the gift pending drawing, and
 * the Presenter draws that single coupon or all of them.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;

import java.util.List;

public interface NewcomerGiftContract {
    interface View extends BaseRxActivityView{
        NewComerGift getPendingDrawingGiftItem();
        void loadNewComerGiftList(List<NewComerGift> newComerGiftList);
    }

    interface Presenter extends BasePresenter<View>{
        void drawSingleCoupon();

        void drawAllCoupon();
    }
}
