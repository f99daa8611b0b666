/*
 * Overlays a page to show its state. setErrorType stores the type, shows or hides the whole layout
 * and chooses which of the inflated progress bar, image, message and button are visible. The
 * default texts, the image resource and the action listener are kept in fields. A setter updates
 * the screen at once when its own type is showing, and showErrorViews applies the fields again on
 * each switch into types 3 to 6. The click listeners read the same state field.
 */
package com.qualerix.android.libcommon.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerix.android.libcommon.R;

/**
 * Stands over a page's content and shows its state. Error types:
 * 1 loading, 2 hidden (content shows), 3 no data, 4 network error, 5 not logged in,
 * 6 load failure.
 * Each type shows its default text, which setErrorMessage may replace afterwards. The image and
 * the action button are kept across types; the button shows in types 3 to 6 once an action is
 * set. A tap on the layout outside loading goes to the layout click listener.
 */
public class EmptyLayout extends FrameLayout {

    private static final int NETWORK_LOADING = 1;
    private static final int HIDE_LAYOUT = 2;
    private static final int NODATA = 3;
    private static final int NETWORK_ERROR = 4;
    private static final int NO_LOGIN = 5;
    private static final int LOAD_FAILURE = 6;

    private final ProgressBar pbLoading;
    private final ImageView ivError;
    private final TextView tvMessage;
    private final Button btnAction;

    /**
     * Any int can be stored here; only 1 to 6 change the child views.
     */
    private int mErrorState = NETWORK_LOADING;
    @DrawableRes
    private int mErrorImgRes;

    private static final String LOADING_TIP = "加载中...";
    private static final String NETWORK_ERROR_TIP = "网络连接不可用";

    private String mNoDataContent = "暂无数据";
    private String mNoLoginTip = "您还没有登录哦！";
    private String mLoadFailureTip = "加载失败";

    private OnClickListener mOnLayoutClickListener;
    private OnActionBtnClickListener mOnActionBtnClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.libcommon_empty_layout, this, true);
        pbLoading = findViewById(R.id.libcommon_empty_loading);
        ivError = findViewById(R.id.libcommon_empty_img);
        tvMessage = findViewById(R.id.libcommon_empty_message);
        btnAction = findViewById(R.id.libcommon_empty_action);

        // The loading check lives in this wrapper. A caller that calls setOnClickListener directly
        // replaces it and loses the check, so callers register through setOnLayoutClickListener
        // instead.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In state 1 a tap is dropped; in every other state it is forwarded, though in
                // state 2 the layout is GONE and gets no taps.
                if (mErrorState != NETWORK_LOADING && mOnLayoutClickListener != null) {
                    mOnLayoutClickListener.onClick(v);
                }
            }
        });
        btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnActionBtnClickListener != null) {
                    mOnActionBtnClickListener.onClick();
                }
            }
        });
        // Starts in the loading state but keeps any visibility the layout file gave it.
        int visibility = getVisibility();
        setErrorType(NETWORK_LOADING);
        setVisibility(visibility);
    }

    /**
     * The message comes from the stored defaults, so text set earlier through setErrorMessage is
     * replaced on every switch.
     */
    public void setErrorType(int type) {
        mErrorState = type;
        // Type 2 only hides the layout as a whole; the children keep whatever visibility they had.
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        switch (type) {
            case NETWORK_LOADING:
                pbLoading.setVisibility(VISIBLE);
                ivError.setVisibility(GONE);
                btnAction.setVisibility(GONE);
                showMessage(LOADING_TIP);
                break;
            case NODATA:
                showErrorViews(mNoDataContent);
                break;
            case NETWORK_ERROR:
                showErrorViews(NETWORK_ERROR_TIP);
                break;
            case NO_LOGIN:
                showErrorViews(mNoLoginTip);
                break;
            case LOAD_FAILURE:
                showErrorViews(mLoadFailureTip);
                break;
            // Type 2 and unknown values leave the child views as they were; an unknown value still
            // makes the layout visible.
            default:
                break;
        }
    }

    public int getErrorState() {
        return mErrorState;
    }

    /**
     * Changes only the text on screen, not a stored default, so the next setErrorType brings the
     * default back; null or empty hides the text view.
     */
    public void setErrorMessage(String message) {
        showMessage(message);
    }

    public void setErrorMessage(@StringRes int messageRes) {
        showMessage(getResources().getString(messageRes));
    }

    /**
     * The resource is stored for later switches into types 3 to 6. While loading is shown the
     * image view stays hidden until such a switch, and 0 hides it.
     */
    public void setErrorImag(@DrawableRes int imgRes) {
        mErrorImgRes = imgRes;
        ivError.setImageResource(imgRes);
        if (isErrorType(mErrorState)) {
            ivError.setVisibility(imgRes != 0 ? VISIBLE : GONE);
        }
    }

    /**
     * The default text of type 3; shown at once if that type is on screen.
     */
    public void setNoDataContent(String noDataContent) {
        mNoDataContent = noDataContent;
        if (mErrorState == NODATA) {
            showMessage(noDataContent);
        }
    }

    /**
     * Works like setNoDataContent, for type 5.
     */
    public void setNoLoginTip(String noLoginTip) {
        mNoLoginTip = noLoginTip;
        if (mErrorState == NO_LOGIN) {
            showMessage(noLoginTip);
        }
    }

    /**
     * Works like setNoDataContent, for type 6.
     */
    public void setLoadFailureTip(String loadFailureTip) {
        mLoadFailureTip = loadFailureTip;
        if (mErrorState == LOAD_FAILURE) {
            showMessage(loadFailureTip);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        mOnLayoutClickListener = listener;
    }

    /**
     * Replaces the action button's text and listener; a null listener hides the button.
     */
    public void setOnActionBtnClickListener(String actionText, OnActionBtnClickListener listener) {
        mOnActionBtnClickListener = listener;
        btnAction.setText(actionText);
        // When set during loading, the button appears only once showErrorViews runs on a later
        // switch into types 3 to 6.
        btnAction.setVisibility(listener != null && isErrorType(mErrorState) ? VISIBLE : GONE);
    }

    private void showErrorViews(String message) {
        pbLoading.setVisibility(GONE);
        // The image and button visibility is worked out again from the stored fields on each
        // switch, so changes made while another type was showing apply here.
        ivError.setVisibility(mErrorImgRes != 0 ? VISIBLE : GONE);
        btnAction.setVisibility(mOnActionBtnClickListener != null ? VISIBLE : GONE);
        showMessage(message);
    }

    private void showMessage(String message) {
        tvMessage.setText(message);
        // TextUtils.isEmpty treats null and "" alike, so both hide the text view.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    private static boolean isErrorType(int type) {
        // Depends on the constants 3 to 6 being consecutive; a new type given a value in that
        // range would count as an error type.
        return type >= NODATA && type <= LOAD_FAILURE;
    }

    public interface OnActionBtnClickListener {
        void onClick();
    }
}
