/*
 * Drives a merchant-settlement form. It loads the user's application list, keeps the first entry
 * whose type is 1 as the current application, and pushes that entry to the view. Submitting
 * validates the view's inputs, splits the chosen region into up to three parts, posts them with
 * the other fields, and reloads the application once the post completes. Cancel and resubmit both
 * read currentApplyEntity, which only the load step sets, so they act on whatever application the
 * last load found. Every request goes through the shared scheduler transformer and is bound to the
 * view's lifecycle.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.MchApplyEntity;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.MerchantSettleContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class MerchantSettlePresenter extends RxPresenter<MerchantSettleContract.View> implements
								MerchantSettleContract.Presenter {

	/**
	 * Assigned by the members injector after the constructor has run, so it is still null inside
	 * the constructor.
	 */
	@Inject
	UserTTWZApiManager userTTWZApiManager;

	/**
	 * Type-1 application from the last successful load, or null when none matched; cancel and
	 * resubmit read its id.
	 */
	private MchApplyEntity currentApplyEntity;

	@Inject
	public MerchantSettlePresenter(MerchantSettleContract.View view) {
		super(view);
	}

	@Override
	public void initData() {
		requestMchApplyInfoInternal();
	}

	private void requestMchApplyInfoInternal() {
		// The subscription ends at the activity's DESTROY event, so a response that arrives later
		// never reaches the view.
		userTTWZApiManager.getMchApplyList()
				.compose(RxSchedulerUtils.normalSchedulersTransformer())
				.compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new Observer<List<MchApplyEntity>>() {
					@Override
					public void onError(Throwable e) {
						mView.initDataError();
						mView.showToast(e.getMessage());
					}

					@Override
					public void onComplete() {

					}

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(List<MchApplyEntity> mchApplyEntities) {
						// Takes the first element whose type is 1; for example, types [2, 1, 1]
						// select the second element. A null or empty list, or one with no type-1
						// entry, leaves result null, and null is still stored and passed to the
						// view.
						MchApplyEntity result = null;
						if (mchApplyEntities != null && !mchApplyEntities.isEmpty()) {
							for (MchApplyEntity mchApplyEntity : mchApplyEntities) {
								if (mchApplyEntity.getType() == 1) {
									result = mchApplyEntity;
									break;
								}
							}
							onRequestMchApplyInfoSucceeded(result);
						} else {
							onRequestMchApplyInfoSucceeded(result);
						}
					}
				});
	}

	private void onRequestMchApplyInfoSucceeded(MchApplyEntity mchApplyEntity) {
		// Overwrites the previous value even with null, so after an empty load intentToCancel
		// returns without doing anything.
		currentApplyEntity = mchApplyEntity;
		mView.loadMchApplyEntityToView(mchApplyEntity);
	}

	@Override
	public void applyRequest() {
		// validateInput shows its own toast on failure, so nothing more is reported here.
		if (!validateInput()) {
			return;
		} else {
			submitApplyRequest(false);
		}
	}

	private void submitApplyRequest(boolean isReSubmit) {
		String shopName = mView.getInputShopName();
		String location = mView.getInputLocation();
		String address;
		// A null or empty address is sent as an empty string rather than null.
		if (!TextUtils.isEmpty(mView.getInputAddress())) {
			address = mView.getInputAddress();
		} else {
			address = "";
		}
		String contactName = mView.getInputContactName();
		String contactTele = mView.getInputContactPhone();
		// The location is read as space-separated parts. For example, "A B C" gives province A,
		// city B and region C; "A B" leaves region empty; a fourth part is dropped.
		String[] locationArray = location.split(" ");
		String province = "";
		String city = "";
		String region = "";
		if (locationArray != null) {
			if (locationArray.length >= 1) {
				province = locationArray[0];
			}
			if (locationArray.length >= 2) {
				city = locationArray[1];
			}
			if (locationArray.length >= 3) {
				region = locationArray[2];
			}
		}

		userTTWZApiManager.applyMerchantSettle(
				province,
				city,
				region,
				address,
				shopName,
				contactTele,
				contactName)
				.compose(RxSchedulerUtils.normalSchedulersTransformer())
				.compose(mView.bindToLifecycle())
				.subscribe(new Observer<TTWZResponse>() {
					@Override
					public void onError(Throwable e) {
						// On failure the dialog is hidden and the message shown, but no reload
						// happens, so the view keeps the old application.
						mView.loadingDialog("加载中", false);
						mView.showToast(e.getMessage());
					}

					@Override
					public void onComplete() {
						// Success is taken from completion, not from onNext. The reload that
						// follows refreshes currentApplyEntity so that cancel and resubmit see the
						// new application.
						mView.loadingDialog("加载中", false);
						mView.showToast("提交成功");
						requestMchApplyInfoInternal();
					}

					@Override
					public void onSubscribe(Disposable d) {
						// The dialog opens as soon as the request is subscribed, and onError or
						// onComplete closes it.
						mView.loadingDialog("加载中", true);
					}

					@Override
					public void onNext(TTWZResponse ttwzResponse) {

					}
				});
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure with a toast: shop name,
	 * location, contact name, then phone. The phone must be non-empty, exactly 11 characters, and
	 * accepted by StringUtil.isSimpleMobileNo.
	 */
	private boolean validateInput() {
		if (TextUtils.isEmpty(mView.getInputShopName())) {
			mView.showToast("店铺名称不能为空");
			return false;
		}
		if (TextUtils.isEmpty(mView.getInputLocation())) {
			mView.showToast("请选择地区");
			return false;
		}
		if (TextUtils.isEmpty(mView.getInputContactName())) {
			mView.showToast("联系人姓名不能为空");
			return false;
		}
		String inputPhone = mView.getInputContactPhone();
		if (TextUtils.isEmpty(inputPhone)) {
			mView.showToast("联系电话不能为空");
			return false;
		}
		if (inputPhone.length() != 11) {
			mView.showToast("联系电话长度不正确");
			return false;
		}
		if (!StringUtil.isSimpleMobileNo(inputPhone)) {
			mView.showToast("联系电话输入有误");
			return false;
		}
		return true;
	}

	@Override
	public void intentToCancel() {
		// Without a loaded application id there is nothing to cancel. Otherwise the request is
		// sent only after the user confirms the dialog.
		if (currentApplyEntity == null ||
				TextUtils.isEmpty(currentApplyEntity.getApplyId())) {
			return;
		} else {
			// The id is captured before the dialog opens, so a reload while the dialog is open
			// does not change which application gets cancelled.
			final String applyId = currentApplyEntity.getApplyId();
			mView.showWarningDialog(
					"",
					"是否取消提交？",
					"确认取消",
					"返回",
					true,
					new WarningConfirmDialogCallback() {
						@Override
						public void onConfirm() {
							userTTWZApiManager.cancelMchApply(applyId)
									.compose(RxSchedulerUtils.normalSchedulersTransformer())
									.compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
									.subscribe(new Observer<TTWZResponse>() {
										@Override
										public void onError(Throwable e) {
											mView.showToast(e.getMessage());
										}

										@Override
										public void onComplete() {

										}

										@Override
										public void onSubscribe(Disposable d) {

										}

										// Success is reported from onNext, not onComplete. onError
										// shows the error message.
										@Override
										public void onNext(TTWZResponse ttwzResponse) {
											mView.showToast("已取消");
											mView.onCancelSucceeded();
										}
									});
						}

						@Override
						public void onCancel() {

						}

						@Override
						public void onDismiss() {

						}
					}
			);
		}
	}

	@Override
	public void intentToResubmit() {
		// Inputs are validated before anything is cancelled, so invalid input leaves the existing
		// application untouched.
		if (!validateInput())  {
			return;
		} else {
			if (currentApplyEntity == null ||
					TextUtils.isEmpty(currentApplyEntity.getApplyId())) {
				submitApplyRequest(true);
			} else {
				String applyId = currentApplyEntity.getApplyId();
				// The existing application is cancelled first. The new submission then runs
				// whether the cancel completes or fails.
				userTTWZApiManager.cancelMchApply(applyId)
						.compose(RxSchedulerUtils.normalSchedulersTransformer())
						.compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
						.subscribe(new Observer<TTWZResponse>() {
							@Override
							public void onError(Throwable e) {
								// A failed cancel still leads to a new submission, so a resubmit
								// never stops because of an error at this step.
								submitApplyRequest(true);
							}

							@Override
							public void onComplete() {
								submitApplyRequest(true);
							}

							@Override
							public void onSubscribe(Disposable d) {

							}

							@Override
							public void onNext(TTWZResponse ttwzResponse) {

							}
						});
			}
		}
	}

}
