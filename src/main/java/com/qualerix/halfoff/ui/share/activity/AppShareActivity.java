/*
 * Shows share options for the app or a shop: WeChat session, WeChat timeline and a QR image.
 * Launch extras choose between a full page with a title bar and a dimmed overlay. The activity is
 * the view side of AppShareContract: AppSharePresenter, injected by Dagger, starts loading from
 * initData and calls back here to report success or failure, apply the stored reward type, open
 * dialogs and request share thumbnails. Each thumbnail request inflates an off-screen layout,
 * loads its images with Glide and draws the laid-out view into a Bitmap handed to the caller's
 * listener. Shop and business extras go back to the presenter through the getExtra accessors, and
 * the reward ticker follows the resume/pause cycle.
 */
package com.qualerix.halfoff.ui.share.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.android.libcommon.util.image.ImageLoader;
import com.qualerix.android.libcommon.util.image.transform.RoundCornersTransformation;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.AppShareContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerAppShareComponent;
import com.qualerix.halfoff.di.module.AppShareModule;
import com.qualerix.halfoff.func.oauth.WXApiServer;
import com.qualerix.halfoff.presenter.AppSharePresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.share.dialog.ShareQrDialog;
import com.qualerix.halfoff.utils.TextSwitcherAnimation;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.qiujuer.genius.kit.handler.Run;

public class AppShareActivity extends BaseActivity implements AppShareContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.tv_share_tip)
    TextView tvShareTip;
    @BindView(R.id.ll_wx_friend_share)
    LinearLayout llWxFriendShare;
    @BindView(R.id.ll_wx_friend_circle_share)
    LinearLayout llWxFriendCircleShare;
    @BindView(R.id.ll_qr_share)
    LinearLayout llQrShare;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rb_coupon)
    RadioButton rbCoupon;
    @BindView(R.id.rb_commission)
    RadioButton rbCommission;
    @BindView(R.id.rg_reward)
    RadioGroup rgReward;
    @BindView(R.id.reward_select)
    LinearLayout rewardSelect;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_share_reward_dynamic)
    TextSwitcher tvShareRewardDynamic;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.tv_wx_friend_share_label)
    TextView tvWxFriendShareLabel;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Injected in setupActivityComponent; every presenter call below relies on that injection
     * having run.
     */
    @Inject
    AppSharePresenter mPresenter;

    /**
     * Value of businessType that turns on the coupon-for-sharing flow: the session button is
     * relabelled, the tip is shown, loadShareRewardInfoToView accepts reward info and a successful
     * share closes the screen.
     */
    public static final int BUSINESS_TYPE_SHARE_FOR_WZ_COUPON = 1;

    /**
     * Falls back to 0 when the extra is absent; setUserShareTypeToView(int, int) acts only while
     * it is still 0.
     */
    private int businessType = 0;
    private String shopName;
    private String shopLogoUrl;
    private String branchid;
    private String mchid;

    /**
     * Read only in the full-page branch of initView; in overlay mode the selector is hidden
     * regardless.
     */
    private boolean rewardSelectable = false;
    /**
     * True gives the full page with title bar and share image. False gives the overlay, where the
     * window is dimmed and a tap on the container closes the screen.
     */
    private boolean showBackground = false;

    /**
     * Null until loadShareRewardInfoToView first receives a non-empty list; the start and stop
     * helpers skip the animation while it is null.
     */
    private TextSwitcherAnimation textSwitcherAnimation;

    /**
     * Kept as a field so setUserShareTypeToView can detach it around programmatic check calls and
     * then put the same instance back.
     */
    private RadioGroup.OnCheckedChangeListener shareTypeCheckedChangeListener;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the per-screen component with this activity as the contract view, which fills
        // mPresenter.
        DaggerAppShareComponent.builder()
                .appComponent(appComponent)
                .appShareModule(new AppShareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The extra key "branchId" is stored in branchid. String extras are null when absent and
        // reach the presenter unchanged through the getExtra methods.
        shopName = extras.getString("shopName");
        shopLogoUrl = extras.getString("shopLogoUrl");
        branchid = extras.getString("branchId");
        mchid = extras.getString("mchid");
        // Both flags default to false and businessType to 0, which gives the overlay mode without
        // the coupon flow.
        rewardSelectable = extras.getBoolean("rewardSelectable", false);
        showBackground = extras.getBoolean("showBackground", false);
        businessType = extras.getInt("businessType", 0);
    }

    @Override
    protected void initBeforeSetContentView() {
        super.initBeforeSetContentView();
        // Runs before the content view is set so the window itself is tinted. An alpha of 0x7F
        // (127 of 255) on black gives roughly half-transparent black behind the overlay.
        if (!showBackground) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7F000000")));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // With a translucent status bar the content draws under it, which is why setUpTitleBar
        // adds the status bar height to the title container.
        StatusBarCompat.translucentStatusBar(this);

        if (showBackground) {
            setUpTitleBar();
            tvTitle.setText("分享");
            rewardSelect.setVisibility(rewardSelectable ? View.VISIBLE : View.GONE);
        } else {
            // Overlay mode hides the title, image and selector and removes the container
            // background so the dimmed window shows through. A tap anywhere on the container
            // finishes with the bottom slide-out exit animation.
            titleContainer.setVisibility(View.GONE);
            ivShareImg.setVisibility(View.GONE);
            rlContainer.setBackground(null);
            rewardSelect.setVisibility(View.GONE);
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    finish();
                    //noinspection ResourceType
                    overridePendingTransition(-1, R.anim.bottom_dialog_translate_out);
                }
            });
        }

        // setUserShareTypeToView reattaches the listener field, so it must be assigned here first
        // or a null listener would be put back. The switcher also needs its factory before any
        // text is pushed into it.
        initRewardSelectedView();
        initShareRewardDynamicView();

        // In the coupon flow the session button is relabelled and the tip is made visible.
        // Otherwise only the label is set, and the tip's visibility is left to
        // setUserShareTypeToView.
        if (businessType == BUSINESS_TYPE_SHARE_FOR_WZ_COUPON) {
            tvWxFriendShareLabel.setText("微信群");
            tvShareTip.setVisibility(View.VISIBLE);
            tvShareTip.setText("分享到微信群即可得到一张五折券哦！");
        } else {
            tvWxFriendShareLabel.setText("微信好友");
        }

    }

    private void initShareRewardDynamicView() {
        // TextSwitcher uses this factory to create its two child TextViews. Each one takes the x24
        // dimension as a raw pixel size and is white and centred.
        tvShareRewardDynamic.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(AppShareActivity.this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.x24));
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }
        });
    }

    private void initRewardSelectedView() {
        // A user change updates the tip and asks the presenter to store the choice. Any other id,
        // including the -1 that clearCheck reports, falls through without action. Programmatic
        // checks must not reach this listener, or applying the saved type would send it straight
        // back as an update.
        shareTypeCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_commission:
                        tvShareTip.setText("独乐乐，不如同乐乐\n邀请好友一起省！");
                        mPresenter.intentUpdateUserShareType();
                        break;
                    case R.id.rb_coupon:
                        tvShareTip.setText("分享后，好友点击链接并登录账号，\n您就可获得1张5折通用券哦！");
                        mPresenter.intentUpdateUserShareType();
                        break;
                }
            }
        };
        rgReward.setOnCheckedChangeListener(shareTypeCheckedChangeListener);
    }

    private void setUpTitleBar() {
        // The container height is the converted 56 plus the status bar height. Below KitKat the
        // status bar term stays 0, so only the bar height is used.
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }

        //set title container height
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);

        //set title container padding top
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {

        // Starts the presenter's initial load; the result arrives through initDataSucceeded or
        // initDataError.
        mPresenter.onInitSubscribe(this);
    }

    @Override
    public void initDataError(int resultCode, String resultMsg) {
        // The share container is hidden on any failure and is shown again only by
        // initDataSucceeded.
        rlContainer.setVisibility(View.GONE);
        // resultCode -1 gets the network-unavailable message and any other code gets the generic
        // load-failed message. Both retry buttons re-run onInitSubscribe and switch the empty
        // layout's state before the new result arrives.
        if (resultCode == -1) {
            emptyLayout.setErrorType(4);
            emptyLayout.setErrorMessage("网络连接不可用");
            emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                @Override public void onClick() {
                    mPresenter.onInitSubscribe(AppShareActivity.this);
                    emptyLayout.setErrorType(1);
                }
            });
        } else {
            emptyLayout.setErrorType(6);
            emptyLayout.setErrorMessage("加载失败");
            emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                @Override public void onClick() {
                    mPresenter.onInitSubscribe(AppShareActivity.this);
                    emptyLayout.setErrorType(1);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the reward ticker that onPause stopped. It does nothing until
        // loadShareRewardInfoToView has created the animation.
        startShareRewardReport();
    }

    @Override
    public void initDataSucceeded() {
        // Counterpart of initDataError: the container comes back and the empty layout is switched
        // away from its error state.
        rlContainer.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_share;
    }

    @OnClick({R.id.ll_qr_share, R.id.ll_wx_friend_circle_share, R.id.ll_wx_friend_share,
            R.id.rl_back })
    public void onViewClicked(View view) {
        // Drops the tap when isFastClick reports true, so a quick double tap does not start two
        // shares.
        if (isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_qr_share:
                MobclickAgent.onEvent(getContext(), "share_type_miniprogram");
                mPresenter.intentWeChatQrcodeShare();
                break;
            case R.id.ll_wx_friend_circle_share: {
                // Each WeChat option checks API support first. When that check fails, neither the
                // analytics event nor the presenter call happens. The QR option has no such check.
                boolean isSupport = WXApiServer.isWXAppSupportApi(mContext, true);
                if (isSupport) {
                    MobclickAgent.onEvent(getContext(), "share_type_wxcircle");
                    mPresenter.intentWeChatTimelineShare();
                }
            }
                break;
            case R.id.ll_wx_friend_share: {
                boolean isSupport = WXApiServer.isWXAppSupportApi(mContext, true);
                if (isSupport) {
                    MobclickAgent.onEvent(getContext(), "share_type_wxfriend");
                    mPresenter.intentWeChatSessionShare();
                }
            }
                break;
            case R.id.rl_back:
                // The back row only exists visually in full-page mode, since the overlay hides the
                // title container.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getRewardType() {
        // Maps the checked button to a reward code: 1 for coupon, 2 for commission, and -1 when
        // nothing is checked or the checked button is disabled. For example, a checked but
        // disabled commission button yields -1.
        int checkedId = rgReward.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_coupon && rbCoupon.isEnabled()) {
            return 1;
        } else if (checkedId == R.id.rb_commission && rbCommission.isEnabled()){
            return 2;
        }
        return -1;
    }

    @Override
    public void setUserShareTypeToView(int userShareType, int rewardType) {
        // Only the default business type uses the reward selector; the coupon flow keeps the tip
        // set in initView.
        if (businessType != 0) {
            return;
        }
        // rewardType 1 detaches the listener before clearCheck so no update is sent, hides the
        // selector and shows the commission tip. The listener stays detached afterwards. Any other
        // rewardType is handled by the single-argument overload.
        if (rewardType == 1) {
            rgReward.setOnCheckedChangeListener(null);
            rewardSelect.setVisibility(View.GONE);
            rgReward.clearCheck();
            tvShareTip.setVisibility(View.VISIBLE);
            tvShareTip.setText("分享后，下线到店消费，\n您就可获得佣金哦！");
        } else {
            setUserShareTypeToView(userShareType);
        }
    }

    @Override
    public void setUserShareTypeToView(int shareType) {
        // RadioGroup.check and clearCheck fire the checked-change listener, so it is detached here
        // and reattached at the end. Without that, applying the stored type would call
        // intentUpdateUserShareType again.
        rgReward.setOnCheckedChangeListener(null);
        String rewardTip = null;
        // shareType 1 selects coupon and 2 selects commission. Any other value clears the
        // selection and leaves rewardTip null, which hides the tip below.
        if (shareType == 1) {
            rewardTip = "分享后，好友点击链接并登录账号，\n您就可获得1张5折通用券哦！";
            rgReward.check(R.id.rb_coupon);
        } else if (shareType == 2) {
            rewardTip = "独乐乐，不如同乐乐\n邀请好友一起省！";
            rgReward.check(R.id.rb_commission);
        } else {
            rgReward.clearCheck();
        }
        if (TextUtils.isEmpty(rewardTip)) {
            tvShareTip.setVisibility(View.GONE);
        } else {
            tvShareTip.setText(rewardTip);
            tvShareTip.setVisibility(View.VISIBLE);
        }
        rgReward.setOnCheckedChangeListener(shareTypeCheckedChangeListener);
    }

    @Override
    public void onShareSucceeded() {
        // The screen closes itself after a successful share in the coupon flow or in overlay mode;
        // the full-page default flow stays open. The finish is posted 200 ms later on the UI
        // handler with RESULT_OK set first.
        if (businessType == BUSINESS_TYPE_SHARE_FOR_WZ_COUPON || !showBackground) {
            Run.getUiHandler().postDelayed(new Runnable() {
                @Override public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 200);
        }
    }

    @Override
    public void onShareFailed() {
        showToast("分享失败");
    }

    @Override
    public void showImgDialog(String imgUrl, String shopName, String shopLogoUrl) {
        // Opens the QR image dialog with the shop details. Saving from it writes the bitmap under
        // the name "share". RESULT_OK is set as soon as the dialog is shown, independent of
        // whether anything is saved.
        ShareQrDialog dialog = ShareQrDialog.build(imgUrl, shopName, shopLogoUrl, getSupportFragmentManager());
        dialog.setActionListener(new ShareQrDialog.ActionListener() {
            @Override
            public void onClose(ShareQrDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSave(ShareQrDialog dialog, Bitmap bitmap) {
                // A null bitmap from the dialog is ignored with no toast.
                if (bitmap != null) {
                    saveImageToGallery(bitmap, "share");
                }
            }
        });
        dialog.show();
        setResult(RESULT_OK);
    }

    public void saveImageToGallery(Bitmap bmp, String fileName) {
        // 拿到公共图片目录
        File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File file = new File(sdCardDir, "ttwz/pic/");
        // 如果指定文件夹不存在，则创建
        if (!file.exists()) {
            file.mkdirs();
        }
        // With fileName "share" the file becomes Pictures/ttwz/pic/share.png. FileOutputStream
        // truncates an existing file of that name, so each save overwrites the last one.
        fileName = fileName + ".png";
        File newFile = new File(file, fileName);
        FileOutputStream outputStream = null;
        boolean saved = false;
        try {
            outputStream = new FileOutputStream(newFile);
            // saved takes compress's own result; an exception before or during the write leaves it
            // false, which leads to the failure toast.
            saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether writing succeeded or threw, and a failing
            // close is only logged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!saved) {
            ToastUtils.showShort("保存失败");
            return;
        }
        ToastUtils.showShort("ttwz/pic/" + fileName + "保存成功！");
        // The media scanner broadcast makes the new file show up in gallery apps without waiting
        // for a rescan.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(newFile.getPath()))));
    }

    @Override
    public void showImgShareToWXTimelineDialog(String codeImageUrl,
            final OnWXTimelineShareClickListener shareClickListener) {
        final Dialog shareToWXTimeLineDialog = new Dialog(this, R.style.bottom_fade_in_up_dialog);
        // Inflated without a parent, so the root has no layout params until setContentView
        // attaches it. The width change further down must therefore come after that call.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_dialog_app_share_to_wx_timeline, null);
        ImageView closeIcon = (ImageView) contentView.findViewById(R.id.iv_close);
        Button shareButton = (Button) contentView.findViewById(R.id.btn_share_action);
        TextView shareTipTextView = (TextView) contentView.findViewById(R.id.tv_share_tip);
        final LinearLayout viewAppShareLayout = (LinearLayout) contentView.findViewById(R.id.view_app_share_layout);
        ImageView ivQrCode = (ImageView)contentView.findViewById(R.id.iv_qr_code);
        ImageLoader.loadImage(getImgRequestManager(), ivQrCode, codeImageUrl, R.mipmap.placeholde_shop_img_72);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                shareToWXTimeLineDialog.dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (shareClickListener != null) {
                    // The share layout is captured from its drawing cache and handed to the
                    // listener before dismiss, while the dialog content is still attached. Without
                    // a listener the button just closes the dialog.
                    viewAppShareLayout.buildDrawingCache();
                    Bitmap viewAppShareLayoutBitmap =  viewAppShareLayout.getDrawingCache();
                    shareClickListener.onClicked(viewAppShareLayoutBitmap);
                }
                shareToWXTimeLineDialog.dismiss();
            }
        });
        shareToWXTimeLineDialog.setContentView(contentView);
        ViewGroup.LayoutParams contentLayoutParams = contentView.getLayoutParams();
        // Full screen width combined with bottom gravity anchors the dialog to the bottom edge
        // across the whole width.
        contentLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(contentLayoutParams);
        shareToWXTimeLineDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareToWXTimeLineDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareToWXTimeLineDialog.show();
    }

    @Override
    public void getShareShopThumbImageForSession(final String shopLogoImageUrl,
            final String shopName,
            final OnCreateThumbImageListener onCreateThumbImageListener) {
        // The view is never attached to a window. Measuring with EXACTLY specs and then calling
        // layout gives it the x470 by x384 size, so getWidth and getHeight are non-zero when it is
        // drawn.
        final View shareAppToTimelineView = LayoutInflater.from(mContext).inflate(R.layout.view_shop_share_layout_for_miniprogram, null);
        final ImageView ivShopLogoShareMiniprogram = (ImageView) shareAppToTimelineView.findViewById(R.id.iv_shop_logo_share_miniprogram);
        TextView tvShopNameInTimelineShare = (TextView)shareAppToTimelineView.findViewById(R.id.tv_shop_name_share_miniprogram);
        tvShopNameInTimelineShare.setText(shopName);

        int measureWidth = getResources().getDimensionPixelOffset(R.dimen.x470);
        int measureHeight = getResources().getDimensionPixelOffset(R.dimen.x384);
        shareAppToTimelineView.measure(
                View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measureHeight, View.MeasureSpec.EXACTLY)
        );
        shareAppToTimelineView.layout(0, 0, shareAppToTimelineView.getMeasuredWidth(), shareAppToTimelineView.getMeasuredHeight());

        // The logo is centre-cropped and rounded with the x12 radius. The capture happens inside
        // onResourceReady after the drawable is set, so the logo appears in the thumbnail.
        // onException returns false and produces no bitmap.
        Glide.with(this)
                .load(shopLogoImageUrl).error(R.mipmap.placeholde_shop_img_72)
                .bitmapTransform(
                        new CenterCrop(mContext),
                        new RoundCornersTransformation(this,
                                (int) getResources().getDimension(R.dimen.x12),
                                RoundCornersTransformation.CornerType.ALL)
                )
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s,
                            Target<GlideDrawable> target,
                            boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s,
                            Target<GlideDrawable> target,
                            boolean isFromMemoryCache, boolean isFirstResource) {
                        ivShopLogoShareMiniprogram.setImageDrawable(glideDrawable);
                        // RGB_565 has no alpha and uses 2 bytes per pixel; a 470 by 384 pixel
                        // view, for example, needs 470 × 384 × 2 = 360,960 bytes.
                        Bitmap bitmap = Bitmap.createBitmap(shareAppToTimelineView.getWidth(),
                                shareAppToTimelineView.getHeight(),
                                Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        shareAppToTimelineView.draw(canvas);
                        onCreateThumbImageListener.onFinished(bitmap);
                        // Returning false lets Glide also deliver the drawable to the target as it
                        // normally would.
                        return false;
                    }
                })
                .into(ivShopLogoShareMiniprogram);

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so the presenter gets an Activity-scoped context.
        return this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume: the ticker only runs while the screen is in the foreground.
        stopShareRewardReport();
    }

    private void startShareRewardReport() {
        // Guards against a call arriving before the switcher view has been bound.
        if (tvShareRewardDynamic == null) {
            return;
        }
        if (textSwitcherAnimation != null) {
            // Re-shows the switcher that stopShareRewardReport hid. If the animation was never
            // created, the view stays hidden.
            if (tvShareRewardDynamic.getVisibility() != View.VISIBLE) {
                tvShareRewardDynamic.setVisibility(View.VISIBLE);
            }
            textSwitcherAnimation.start();
        }
    }

    private void stopShareRewardReport() {
        // Hides the switcher on every pause, even when no animation exists yet.
        tvShareRewardDynamic.setVisibility(View.GONE);
        if (textSwitcherAnimation != null) {
            textSwitcherAnimation.stop();
        }
    }

    @Override
    public void getShareAppThumbImageForTimeLine(final String userPortraitUrl, final String userName,
            final String codeImageUrl, final OnCreateThumbImageListener onCreateThumbImageListener) {
        // Same off-screen capture as the session thumbnail, but this layout holds the user
        // portrait, user name and QR code.
        final View shareAppToTimelineView = LayoutInflater.from(mContext).inflate(R.layout.view_app_share_content_for_timeline, null);
        final CircleImageView civPortrait = (CircleImageView)shareAppToTimelineView.findViewById(R.id.civ_portrait);
        final TextView tvUserName = (TextView)shareAppToTimelineView.findViewById(R.id.tv_user_name);
        final ImageView ivQrCode = (ImageView)shareAppToTimelineView.findViewById(R.id.iv_qr_code);
        tvUserName.setText(userName);
        int width = getResources().getDimensionPixelOffset(R.dimen.x720);
        // The height is twice x540; if x540 resolves to 540 px, the view is 1080 px high.
        int height = getResources().getDimensionPixelOffset(R.dimen.x540) * 2;
        shareAppToTimelineView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        );
        shareAppToTimelineView.layout(0, 0, shareAppToTimelineView.getMeasuredWidth(), shareAppToTimelineView.getMeasuredHeight());

        // combineLatest emits only after every source has emitted at least once, so onNext runs
        // once both the portrait and the QR code have settled, whether loaded or failed. The
        // isResponse guards limit each source to a single emission, so exactly one combined value
        // and one bitmap are produced.
        Observable.combineLatest(
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                        Glide.with(AppShareActivity.this)
                                .load(userPortraitUrl)
                                .error(R.mipmap.placeholde_shop_img_72)
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    // Lets only the first Glide callback for this request emit;
                                    // any later callback for the same target is ignored.
                                    private boolean isResponse = false;

                                    @Override
                                    public boolean onException(Exception e, String s,
                                            Target<GlideDrawable> target, boolean isFirstResource) {
                                        if (!isResponse) {
                                            isResponse = true;
                                            // On failure the placeholder is set explicitly so the
                                            // captured image shows it instead of an empty view.
                                            civPortrait.setImageResource(R.mipmap.placeholde_shop_img_72);
                                            emitter.onNext(true);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable glideDrawable, String s,
                                            Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        if (!isResponse) {
                                            isResponse = true;
                                            civPortrait.setImageDrawable(glideDrawable);
                                            emitter.onNext(true);
                                        }
                                        return false;
                                    }
                                })
                                .into(civPortrait);
                    }
                }), Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                Glide.with(AppShareActivity.this)
                        .load(codeImageUrl).error(R.mipmap.placeholde_shop_img_72)
                        .bitmapTransform(
                                new CenterCrop(AppShareActivity.this),
                                new RoundCornersTransformation(AppShareActivity.this,
                                        (int) getResources().getDimension(R.dimen.x12),
                                        RoundCornersTransformation.CornerType.ALL)
                        )
                        .listener(new RequestListener<String, GlideDrawable>() {
                            // Same single-emission guard as for the portrait, for the QR code
                            // request.
                            private boolean isResponse = false;

                            @Override
                            public boolean onException(Exception e, String s,
                                    Target<GlideDrawable> target, boolean isFirstResource) {
                                if (!isResponse) {
                                    isResponse = true;
                                    ivQrCode.setImageResource(R.mipmap.placeholde_shop_img_72);
                                    emitter.onNext(true);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, String s,
                                    Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                if (!isResponse) {
                                    isResponse = true;
                                    ivQrCode.setImageDrawable(glideDrawable);
                                    emitter.onNext(true);
                                }
                                return false;
                            }
                        })
                        .into(ivQrCode);
            }
        }), new BiFunction<Boolean, Boolean, Boolean>() {
            @Override public Boolean apply(Boolean aBoolean, Boolean aBoolean2) throws Exception {
                // The combined value is never read by the observer; only the moment of emission
                // matters.
                return aBoolean;
            }
        })
                .subscribe(new Observer<Boolean>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    // Draws the laid-out off-screen view into a new RGB_565 bitmap of the view's
                    // measured size. With a null listener nothing is drawn.
                    @Override public void onNext(Boolean aBoolean) {
                        if (onCreateThumbImageListener != null) {
                            Bitmap bitmap = Bitmap.createBitmap(shareAppToTimelineView.getWidth(),
                                    shareAppToTimelineView.getHeight(),
                                    Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            shareAppToTimelineView.draw(canvas);
                            onCreateThumbImageListener.onFinished(bitmap);
                        }
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onComplete() {

                    }
                });

    }

    @Override
    public void getShareShopThumbImageForTimeLine(final String userPortraitUrl, final String userName, final String codeImageUrl, final String shopLogoImageUrl, final String shopName, final OnCreateThumbImageListener onCreateThumbImageListener) {
        // Like the app timeline thumbnail, but this layout also shows the shop name and logo.
        final View shareShopToTimelineView = LayoutInflater.from(mContext).inflate(R.layout.view_shop_share_content_for_timeline, null);
        final CircleImageView civPortrait = (CircleImageView)shareShopToTimelineView.findViewById(R.id.civ_portrait);
        final TextView tvUserName = (TextView)shareShopToTimelineView.findViewById(R.id.tv_user_name);
        final ImageView ivQrCode = (ImageView)shareShopToTimelineView.findViewById(R.id.iv_qr_code);
        final TextView tvShopName = (TextView)shareShopToTimelineView.findViewById(R.id.tv_shop_name);
        final ImageView ivShopLogo = (ImageView)shareShopToTimelineView.findViewById(R.id.iv_shop_logo);
        tvShopName.setText(shopName);
        tvUserName.setText(userName);
        int width = getResources().getDimensionPixelOffset(R.dimen.x720);
        int height = getResources().getDimensionPixelOffset(R.dimen.x540) * 2;
        shareShopToTimelineView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        );
        shareShopToTimelineView.layout(0, 0, shareShopToTimelineView.getMeasuredWidth(), shareShopToTimelineView.getMeasuredHeight());

        // Portrait, QR code and shop logo must each emit before the combined onNext draws the
        // view, so the slowest of the three loads sets when the thumbnail is ready.
        Observable.combineLatest(
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                        Glide.with(AppShareActivity.this)
                                .load(userPortraitUrl)
                                .error(R.mipmap.placeholde_shop_img_72)
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    private boolean isResponse = false;

                                    @Override
                                    public boolean onException(Exception e, String s,
                                            Target<GlideDrawable> target, boolean isFirstResource) {
                                        if (!isResponse) {
                                            isResponse = true;
                                            civPortrait.setImageResource(R.mipmap.placeholde_shop_img_72);
                                            emitter.onNext(true);
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable glideDrawable, String s,
                                            Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        if (!isResponse) {
                                            isResponse = true;
                                            civPortrait.setImageDrawable(glideDrawable);
                                            emitter.onNext(true);
                                        }
                                        return false;
                                    }
                                })
                                .into(civPortrait);
                    }
                }), Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                Glide.with(AppShareActivity.this)
                        .load(codeImageUrl).error(R.mipmap.placeholde_shop_img_72)
                        .bitmapTransform(
                                new CenterCrop(AppShareActivity.this),
                                new RoundCornersTransformation(AppShareActivity.this,
                                        (int) getResources().getDimension(R.dimen.x12),
                                        RoundCornersTransformation.CornerType.ALL)
                        )
                        .listener(new RequestListener<String, GlideDrawable>() {
                            private boolean isResponse = false;

                            @Override
                            public boolean onException(Exception e, String s,
                                    Target<GlideDrawable> target, boolean isFirstResource) {
                                if (!isResponse) {
                                    isResponse = true;
                                    ivQrCode.setImageResource(R.mipmap.placeholde_shop_img_72);
                                    emitter.onNext(true);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, String s,
                                    Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                if (!isResponse) {
                                    isResponse = true;
                                    ivQrCode.setImageDrawable(glideDrawable);
                                    emitter.onNext(true);
                                }
                                return false;
                            }
                        })
                        .into(ivQrCode);
            }
        }), Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                Glide.with(AppShareActivity.this)
                        .load(shopLogoImageUrl).error(R.mipmap.placeholde_shop_img_72)
                        .bitmapTransform(
                                new CenterCrop(AppShareActivity.this),
                                new RoundCornersTransformation(AppShareActivity.this,
                                        (int) getResources().getDimension(R.dimen.x12),
                                        RoundCornersTransformation.CornerType.ALL)
                        )
                        .listener(new RequestListener<String, GlideDrawable>() {
                            // Same single-emission guard for the shop logo request.
                            private boolean isResponse = false;

                            @Override
                            public boolean onException(Exception e, String s,
                                    Target<GlideDrawable> target, boolean isFirstResource) {
                                if (!isResponse) {
                                    isResponse = true;
                                    ivShopLogo.setImageResource(R.mipmap.placeholde_shop_img_72);
                                    emitter.onNext(true);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, String s,
                                    Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                if (!isResponse) {
                                    isResponse = true;
                                    ivShopLogo.setImageDrawable(glideDrawable);
                                    emitter.onNext(true);
                                }
                                return false;
                            }
                        })
                        .into(ivShopLogo);
            }
        }),new Function3<Boolean, Boolean, Boolean, Boolean>() {
            @Override public Boolean apply(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3) throws Exception {
                // As with the two-source version, the returned value is ignored; the emission only
                // signals that all three images have settled.
                return aBoolean;
            }
        })
                .subscribe(new Observer<Boolean>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(Boolean aBoolean) {
                        // Same capture as the app timeline thumbnail, using the shop layout's
                        // measured size.
                        if (onCreateThumbImageListener != null) {
                            Bitmap bitmap = Bitmap.createBitmap(shareShopToTimelineView.getWidth(),
                                    shareShopToTimelineView.getHeight(),
                                    Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            shareShopToTimelineView.draw(canvas);
                            onCreateThumbImageListener.onFinished(bitmap);
                        }
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override
    public void showWarningDialog(String message, String alertText, String confirmText,
            String cancelText,
            boolean showCancel, final WarningConfirmDialogCallback callback) {
        SimpleAlertDialog simpleAlertDialog = getSimpleAlertDialog();
        // Cancelability follows showCancel. Both buttons notify the callback if one was given and
        // then dismiss the dialog.
        simpleAlertDialog.setCancelable(showCancel);
        simpleAlertDialog.setContentText(alertText)
                .setSubmitText(confirmText)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {

                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelText(cancelText)
                .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        if (callback!= null) {
                            callback.onCancel();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .changeAlertType(1)
                .show();
    }

    @Override
    public void loadShareRewardInfoToView(
            List<ObtainWZCouponUserInfo> obtainWZCouponUserInfos) {
        // Reward info is shown only in the coupon flow; other business types ignore the list.
        if (businessType != BUSINESS_TYPE_SHARE_FOR_WZ_COUPON) {
            return;
        }
        // Once the animation exists, a non-empty list replaces its texts and restarts it, while a
        // null or empty list hides the switcher and stops it.
        if (textSwitcherAnimation != null) {
            if (obtainWZCouponUserInfos != null && !obtainWZCouponUserInfos.isEmpty()) {
                List<CharSequence> textList = new ArrayList<>();
                for (ObtainWZCouponUserInfo obtainWZCouponUserInfo : obtainWZCouponUserInfos) {
                    // Each entry becomes one ticker line with the user's name filling %s, followed
                    // by the fixed reward text.
                    textList.add(String.format("%s  获得了1张  5折通用券", obtainWZCouponUserInfo.getName()));
                }
                tvShareRewardDynamic.setVisibility(View.VISIBLE);
                textSwitcherAnimation.setTexts(textList);
                textSwitcherAnimation.start();
            } else {
                tvShareRewardDynamic.setVisibility(View.GONE);
                textSwitcherAnimation.stop();
            }
        } else {
            if (obtainWZCouponUserInfos != null && !obtainWZCouponUserInfos.isEmpty()) {
                List<CharSequence> textList = new ArrayList<>();
                for (ObtainWZCouponUserInfo obtainWZCouponUserInfo : obtainWZCouponUserInfos) {
                    textList.add(String.format("%s  获得了1张  5折通用券", obtainWZCouponUserInfo.getName()));
                }
                // The first non-empty list builds the animation with a 3000 ms delay and calls
                // create without start. A null or empty first list leaves it null, so resume calls
                // stay idle.
                textSwitcherAnimation = new TextSwitcherAnimation(tvShareRewardDynamic, textList);
                textSwitcherAnimation.setDelayTime(3000);
                textSwitcherAnimation.create();
                tvShareRewardDynamic.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getExtraBranchId() {
        return branchid;
    }

    @Override
    public String getExtraShopName() {
        return shopName;
    }

    @Override
    public String getExtraMchId() {
        return mchid;
    }

    @Override
    public String getExtraShopLogoUrl() {
        return shopLogoUrl;
    }

    @Override
    public int getExtraBusinessType() {
        return businessType;
    }

    @Override
    public void onShareCanceled() {

    }

}
