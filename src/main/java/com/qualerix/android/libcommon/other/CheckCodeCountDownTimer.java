/*
 * Runs a countdown on a TextView, such as a resend button for a verification code. While the
 * CountDownTimer ticks, the view is disabled and shows the remaining seconds through tickFormat.
 * On finish it is re-enabled and shows finishText. An optional listener hears each tick and the
 * finish after the view has been updated, and nothing runs until the caller calls start().
 */
package com.qualerix.android.libcommon.other;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * <p>
 *     获取验证码按钮的倒计时：计时中按钮不可点，文字按tickFormat显示剩余秒数（如"重新获取(%1$ds)"）；
 *     结束后恢复可点，文字为finishText
 * </p>
 */
public class CheckCodeCountDownTimer extends CountDownTimer {

    private final TextView view;
    private final String tickFormat;
    private final String finishText;
    /**
     * Optional; it may be set or replaced at any time, even while counting.
     */
    private CountDownTimerCallBack callBack;

    /**
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 刷新间隔（毫秒）
     * @param tickFormat        计时中的文字格式，参数为剩余秒数
     * @param finishText        计时结束后的文字
     */
    public CheckCodeCountDownTimer(TextView view, long millisInFuture, long countDownInterval,
                                   String tickFormat, String finishText) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.tickFormat = tickFormat;
        this.finishText = finishText;
    }

    public void setCountDownTimerCallBack(CountDownTimerCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This is set on every tick, and CountDownTimer sends its first tick right after start, so
        // the view is locked almost at once.
        view.setEnabled(false);
        view.setClickable(false);
        // Ticks arrive a few ms late, so 59998 ms left is shown as 60 s rather than 59.
        long secondsLeft = Math.round(millisUntilFinished / 1000.0);
        // tickFormat must take one integer argument, because secondsLeft is a long; for example,
        // 1400 ms left rounds to 1 and a %f conversion would throw.
        view.setText(String.format(tickFormat, secondsLeft));
        if (callBack != null) {
            callBack.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // Restores the view even if the caller changed its state during the countdown.
        view.setEnabled(true);
        view.setClickable(true);
        view.setText(finishText);
        if (callBack != null) {
            callBack.onFinish();
        }
    }

    public interface CountDownTimerCallBack {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
