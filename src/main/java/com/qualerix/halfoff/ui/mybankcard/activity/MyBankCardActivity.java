/*
 * Shows the user's bound bank card, or an empty state with an add button when there is none. On
 * every resume the injected presenter reloads the card and answers through loadCardInfo, which
 * switches between the two panels. Both the change and add buttons go through the presenter's
 * intentToUpdateCardInfo. The presenter then drives the next step by calling back into the warning
 * dialog, the check-code dialog or one of the two navigation methods. The presenter must be
 * injected through setupActivityComponent before onResume or any click reaches it.
 */
package com.qualerix.halfoff.ui.mybankcard.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.PasswordInputView;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MyBankCardContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerMyBankCardComponent;
import com.qualerix.halfoff.di.module.MyBankCardModule;
import com.qualerix.halfoff.presenter.MyBankCardPresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.bindingphone.activity.BindingPhoneActivity;

import javax.inject.Inject;

public class MyBankCardActivity extends BaseActivity implements MyBankCardContract.View {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView  tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout  rlBack;
    @BindView(R.id.title_container)
    LinearLayout    titleContainer;
    @BindView(R.id.tv_bank_name)
    TextView        tvBankName;
    @BindView(R.id.tv_bank_card_type)
    TextView        tvBankCardType;
    @BindView(R.id.btn_change_bank_info)
    TextView        btnChangeBankInfo;
    @BindView(R.id.tv_bank_card_code_sub)
    TextView        tvBankCardCodeSub;
    @BindView(R.id.layout_bound_bank_card)
    RelativeLayout  layoutBoundBankCard;
    @BindView(R.id.empty_layout)
    EmptyLayout     emptyLayout;
    @BindView(R.id.btn_only_binding_one_card)
    Button          btnOnlyBindingOneCard;
    @BindView(R.id.btn_add_binding_bank)
    Button          btnAddBindingBank;
    /**
     * Set by setupActivityComponent; onResume and onViewClicked dereference it without a null
     * check.
     */
    @Inject
    MyBankCardPresenter mPresenter;

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contextView) {
        // The status bar is made translucent, so the layout draws beneath it; setUpTitleBar then
        // grows the title bar to make room.
        StatusBarCompat.translucentStatusBar( this );
        setUpTitleBar();
        tvTitle.setText( "我的银行卡" );
    }

    /**
     * 动态改变头部高度
     */
    private void setUpTitleBar() {
        // The base height of 56 goes through DensityUtil.dip2px and the status bar height is added
        // to it. If dip2px gives 168 and the status bar is 72, the container becomes 240 tall with
        // 72 top padding, leaving 168 for the title content.
        int titleBarHeight = DensityUtil.dip2px( getBaseContext(), 56 );
        int statuesHeight = 0;
        // Below KITKAT the status height stays 0, so the bar keeps its base height and gets no top
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statuesHeight = DeviceUtils.getStatusBarHeight( getBaseContext() );
        }
        titleBarHeight += statuesHeight;
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = titleBarHeight;
        titleContainer.setLayoutParams( params );
        // The top padding keeps the title row out from under the status bar while the container's
        // background still fills it.
        titleContainer.setPadding( 0, statuesHeight, 0, 0 );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning from the add/change or
        // phone-binding screens shows the current card.
        mPresenter.loadBoundCardInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMyBankCardComponent
                .builder()
                .appComponent( appComponent )
                .myBankCardModule(new MyBankCardModule( this ))
                .build()
                .inject( this );
    }

    @OnClick({R.id.rl_back, R.id.btn_change_bank_info, R.id.btn_add_binding_bank})
    public void onViewClicked(View view) {
        // A tap is dropped when isFastClick reports it as a repeat.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_change_bank_info:
                mPresenter.intentToUpdateCardInfo();
                break;
            // Adding and changing both use the same presenter call, which picks the next screen or
            // dialog itself.
            case R.id.btn_add_binding_bank:
                //绑定银行卡
                mPresenter.intentToUpdateCardInfo();
                break;
        }
    }

    @Override
    public void loadCardInfo(AccountInfo accountInfo) {
        // A null AccountInfo and an empty card number are both treated as having no card bound.
        if (accountInfo == null || TextUtils.isEmpty( accountInfo.getBankCard() )) {
            layoutBoundBankCard.setVisibility( View.GONE );
            emptyLayout.setErrorType( 3 );
            emptyLayout.setErrorMessage( "你还没有绑定银行卡哦！" );
            emptyLayout.setErrorImag( R.mipmap.ic_my_bankcard );
            // In each branch exactly one of the add button and the one-card button is visible.
            btnAddBindingBank.setVisibility( View.VISIBLE );
            btnOnlyBindingOneCard.setVisibility( View.GONE );
        } else {
            layoutBoundBankCard.setVisibility( View.VISIBLE );
            emptyLayout.setErrorType( 2 );
            btnAddBindingBank.setVisibility( View.GONE );
            btnOnlyBindingOneCard.setVisibility( View.VISIBLE );
            String bankName = accountInfo.getBankType();
            tvBankName.setText( bankName );
            String bandCardCode = accountInfo.getBankCard();
            // Only the last four characters are shown. For example, "6222021234567890" has length
            // 16, so substring(12, 16) gives "7890". A number of four or fewer characters is shown
            // whole.
            if (bandCardCode.length() > 4) {
                tvBankCardCodeSub.setText( bandCardCode.substring( bandCardCode.length() - 4, bandCardCode.length() ) );
            } else {
                tvBankCardCodeSub.setText( bandCardCode );
            }
        }
    }

    @Override
    public void showWarningDialog(String title, String warningContent, String confirmText, String cancelText, boolean cancelable, WarningConfirmDialogCallback callback) {
        // Each of the confirm and cancel buttons calls its matching callback method when a
        // callback is given, then dismisses. The dialog therefore closes even when the callback is
        // null.
        getSimpleAlertDialog()
                .setContentText( warningContent )
                .setSubmitText( confirmText )
                .setSubmitClickListener( new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog dialog) {
                        if (callback != null)
                            callback.onConfirm();
                        dialog.dismiss();
                    }
                } )
                .setCancelText( cancelText )
                .setCancelClickListener( new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog dialog) {
                        if (callback != null)
                            callback.onCancel();
                        dialog.dismiss();
                    }
                } )
                .changeAlertType( 1 )
                .show();
    }

    @Override
    public void showCheckcodeInputDialog(InputCallbackListener callback) {
        //弹出验证码输入界面
        final BaseDialog checkCodeInputDialog = new BaseDialog( mContext );
        // Back presses and outside taps cannot close it, so only the two buttons end the dialog.
        checkCodeInputDialog.setCancelable( false );
        checkCodeInputDialog.setCanceledOnTouchOutside( false );
        View mInputCheckcode = LayoutInflater.from( mContext ).inflate( R.layout.view_checkcode_input_dialog, null );
        PasswordInputView passwordInputView = mInputCheckcode.findViewById( R.id.input_view );
        TextView btnCancel = mInputCheckcode.findViewById( R.id.btn_cancel );
        TextView btnSubmit = mInputCheckcode.findViewById( R.id.btn_submit );
        btnSubmit.setText( "下一步" );
        btnCancel.setText( "返回" );
        // Cancel always dismisses, whether or not a callback was given.
        btnCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onCancle();
                checkCodeInputDialog.dismiss();
            }
        } );
        btnSubmit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    String checkcode = passwordInputView.getText().toString().trim();
                    // Only a code of exactly 4 characters after trimming is accepted. Anything
                    // else, such as "123 " which trims to length 3, leaves the dialog open with no
                    // message. With a null callback, submit does nothing at all.
                    if (checkcode.length() == 4) {
                        callback.onConfirm( checkcode );
                        checkCodeInputDialog.dismiss();
                    }
                }
            }
        } );
        checkCodeInputDialog.setCanceledOnTouchOutside( false );
        checkCodeInputDialog.setCancelable( false );
        // BaseDialog's own title and bottom areas are hidden, so the inflated view supplies the
        // only buttons.
        checkCodeInputDialog.setBottomVisible( View.GONE );
        checkCodeInputDialog.setTitleVisible( View.GONE );
        checkCodeInputDialog.addView( mInputCheckcode );
        checkCodeInputDialog.show();
    }

    @Override
    public void intentToBindingPhonePage() {
        Intent intent = new Intent();
        intent.setClass( MyBankCardActivity.this, BindingPhoneActivity.class );
        startActivity( intent );
    }

    @Override
    public void intentToUpdateBankCardInfo(AccountInfo accountInfo) {
        Intent intent = new Intent();
        intent.setClass( MyBankCardActivity.this, AddOrChangeBankCardActivity.class );
        // The account info is passed under the key "accountInfo", so the target screen must read
        // it under that exact name. It may be null when reached from the empty state.
        intent.putExtra( "accountInfo", accountInfo );
        startActivity( intent );
    }
}
