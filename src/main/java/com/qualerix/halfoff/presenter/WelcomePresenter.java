/*
 * Routes the welcome screen. Once the presenter is subscribed to its view, it checks the stored
 * login data and tells the view to open the main page or the login page, passing a delay of 1200.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.WelcomeContract;

import java.util.Date;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    @Inject
    public WelcomePresenter(WelcomeContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(WelcomeContract.View view) {
        super.onInitSubscribe(view);
        // The delay value is handed to the view unchanged; its unit is whatever the view's intent
        // methods expect.
        routeDelay(1200);
    }

    private void routeDelay(long delaytime) {
        if (checkLonInfoValidate()) {
            mView.intentToMainPage(delaytime);
        } else {
            mView.intentToLoginPage(delaytime);
        }
    }

    /**
     * Login is valid only when an expiry date is stored, it parses to a time after now, and both
     * user id and token are non-empty. An empty expiry returns false before the id and token are
     * read.
     */
    private boolean checkLonInfoValidate() {
        String ttwzLoginExpireDate = ttwzAccountPreference.getExpireDate();
        if (TextUtils.isEmpty(ttwzLoginExpireDate))
            return false;
        String uidValue = ttwzAccountPreference.getuId();
        String tokenValue = ttwzAccountPreference.getTtwzToken();

        // True when the parsed expiry date lies after the current time.
        boolean isLoginTimeExpire = StringUtil.toDate(ttwzLoginExpireDate).after(new Date());
        boolean loginInfoNoNull = !TextUtils.isEmpty(uidValue) && !TextUtils.isEmpty(tokenValue);
        return isLoginTimeExpire && loginInfoNoNull;
    }

}
