package com.qualerix.halfoff.func.pay;

/**
 * 支付方式选择列表中的一项
 */
public class PayMethod {
    private int paymentType;     // 支付类型，回传给OnPaymentMethodSelectedListener
    private String paymentCode;  // wxPay / ttWallet
    private String paymentName;
    private String subTitle;
    private int payLogoRes;

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getPayLogoRes() {
        return payLogoRes;
    }

    public void setPayLogoRes(int payLogoRes) {
        this.payLogoRes = payLogoRes;
    }
}
