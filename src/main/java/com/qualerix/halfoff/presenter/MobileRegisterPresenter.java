/*
 * Handles phone registration. Location lookup starts when the view subscribes and stops on the
 * first fix or on unsubscribe. The presenter sends an SMS code request for a validated mobile
 * number and posts the registration with the password, the number, the code and the city read from
 * LocationInfo. Input values are read from the view on each call. Both requests are bound to the
 * activity's DESTROY event and show a loading dialog while they run.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.contract.MobileRegisterContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.func.geolocate.LocationManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MobileRegisterPresenter extends RxPresenter<MobileRegisterContract.View>
								implements MobileRegisterContract.Presenter, LocationManager.Locate {

	/**
	 * Both managers are assigned by the members injector after construction, so they are null
	 * inside the constructor.
	 */
	@Inject
	CommonTTWZApiManager commonTTWZApiManager;
	@Inject
	LogTTWZApiManager logTTWZApiManager;

	@Inject
	public MobileRegisterPresenter(MobileRegisterContract.View view) {
		super(view);
	}

	@Override
	public void onInitSubscribe(MobileRegisterContract.View view) {
		// Registers this presenter as the location callback; onLocationArrived and onUnSubscribe
		// both unregister it.
		LocationManager.getInstance().requestLocationInfo(this);
	}

	@Override
	public void onLocationArrived(LocationInfo info) {
		// Stops after the first fix. The info argument is not kept here; registration reads the
		// city from LocationInfo instead.
		LocationManager.getInstance().stopLocation(this);
	}

	@Override
	public void onLocateFailed(String msg) {

	}

	@Override
	public void onUnSubscribe() {
		// Location updates are stopped before the base class tears down its own subscriptions.
		LocationManager.getInstance().stopLocation(this);
		super.onUnSubscribe();
	}

	@Override
	public void postCheckCodeRequest() {
		if (!validateCheckCodeRequestInput()) {
			return;
		} else {
			commonTTWZApiManager.sendSMSRequest(mView.getMobilePhoneInputStr().trim(), 1)
					.compose(RxSchedulerUtils.normalSchedulersTransformer())
					.compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
					.subscribe(new Observer<TTWZResponse>() {
						@Override
						public void onError(Throwable e) {
							mView.loadingDialog("加载中", false);
							mView.showToast(e.getMessage());
							// Failure and success pass different status pairs to
							// setCheckCodeViewStatus, and the view receives the numbers as they
							// are.
							mView.setCheckCodeViewStatus(-1, 0);
						}

						@Override
						public void onComplete() {
							mView.loadingDialog("加载中", false);
						}

						@Override
						public void onSubscribe(Disposable d) {
							mView.loadingDialog("加载中", true);
						}

						@Override
						public void onNext(TTWZResponse ttwzResponse) {
							mView.setCheckCodeViewStatus(1, 60);
						}
					});
		}
	}

	private boolean validateCheckCodeRequestInput() {
		// The number is trimmed for these checks, and sendSMSRequest gets the same trimmed value.
		String mobileNumber = mView.getMobilePhoneInputStr().trim();
		if (TextUtils.isEmpty(mobileNumber)) {
			mView.showToast("手机号码不能为空");
			return false;
		}
		if (mobileNumber.length() != 11) {
			mView.showToast("手机号码长度不正确");
			return false;
		}
		if (!StringUtil.isSimpleMobileNo(mobileNumber)) {
			mView.showToast("手机电话输入有误");
			return false;
		}
		return true;
	}

	@Override
	public void postPhoneRegister() {
		if (!validateMobileRegisterRequestInput()) {
			return;
		} else {
			// Password and trimmed number are captured so that the success callback reports
			// exactly the values sent with this request.
			final String pwd = mView.getPwdInputStr();
			final String mobileNumber = mView.getMobilePhoneInputStr().trim();

			// Arguments in order: password, trimmed number, check code, an empty string, and the
			// city from LocationInfo.
			logTTWZApiManager.phoneRegisterRequest(
					mView.getPwdInputStr(),
					mobileNumber,
					mView.getCheckCodeInputStr(),
					"",
					LocationInfo.getInstance(AppContext.getInstance()).getCity()
			)
					.compose(RxSchedulerUtils.normalSchedulersTransformer())
					.compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
					.subscribe(new Observer<TTWZResponse>() {
						@Override
						public void onError(Throwable e) {
							mView.loadingDialog("加载中", false);
							mView.showToast(e.getMessage());
						}

						@Override
						public void onComplete() {
							mView.loadingDialog("加载中", false);
						}

						@Override
						public void onSubscribe(Disposable d) {
							mView.loadingDialog("加载中", true);
						}

						@Override
						public void onNext(TTWZResponse ttwzResponse) {
							mView.onMobileRegisterSucceeded(mobileNumber, pwd);
						}
					});
		}
	}

	/**
	 * Checks only that the number, password and code are non-empty, in that order, stopping at the
	 * first empty one with a toast. Length and format of the number are checked only on the SMS
	 * path.
	 */
	private boolean validateMobileRegisterRequestInput() {
		if (TextUtils.isEmpty(mView.getMobilePhoneInputStr())) {
			mView.showToast("手机号码不能为空");
			return false;
		}
		if (TextUtils.isEmpty(mView.getPwdInputStr())) {
			mView.showToast("密码不能为空");
			return false;
		}
		if (TextUtils.isEmpty(mView.getCheckCodeInputStr())) {
			mView.showToast("验证码不能为空");
			return false;
		}
		return true;
	}
}
