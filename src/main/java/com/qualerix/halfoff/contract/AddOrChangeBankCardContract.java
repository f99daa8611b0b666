/*
 * Contract for editing a bank card. The view supplies card number, holder, bank, opening bank,
 * province, city and an extra check code, and displays the bank list, check-code status and
 * success. The presenter requests a verify code and submits the update.
 */
package com.qualerix.halfoff.contract;

import com.qualerix.halfoff.ui.mybankcard.adapter.BankInfo;

import java.util.List;

public interface AddOrChangeBankCardContract {

    interface View extends BaseRxActivityView {

        String getBankCardCode();

        String getCardHolderName();

        String getBankName();

        String getOpenBankName();

        String getProvince();

        String getCity();

        String getExtraCheckCodeExtra();

        void setCheckCodeViewStatus(int status,int time);

        void loadBankList(List<BankInfo> bankList);

        void updateBankInfoSucceeded();
    }

    interface Presenter extends BasePresenter<View> {

        void getVerifyCode();

        void updateBankCardInfo();
    }

}
