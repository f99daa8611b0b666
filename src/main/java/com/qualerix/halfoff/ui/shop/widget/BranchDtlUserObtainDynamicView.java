/*
 * A banner that cycles through entries, each a portrait and a line of text. Each entry slides in
 * from the left by animating leftMargin from minus the view width to 0, stays for 2400 ms, slides
 * back out, and the next one follows after 3000 ms. UserObtainHandler drives the loop with two
 * messages: SHOW_IN calls animEnter, and DISSMISS_OUT calls animExit. animEnter posts DISSMISS_OUT
 * when the margin reaches 0, and animExit calls tryCarouselShow at its end to queue the next
 * SHOW_IN. Attaching to a window starts the loop. Detaching removes both message types and cancels
 * the running animator.
 */
package com.qualerix.halfoff.ui.shop.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualerix.halfoff.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BranchDtlUserObtainDynamicView extends FrameLayout {

    private LinearLayout contentView;
    private ValueAnimator animator;
    private CircleImageView civPortrait;
    private TextView tvObtainDesc;
    private List<UserObtainDynamicEntity> mData;

    /**
     * The Handler uses the looper of the thread that builds the view and calls back into this
     * instance's animation methods.
     */
    private UserObtainHandler mHandler = new UserObtainHandler(new ShowDismissListener() {
        @Override
        public void onShow() {
            animEnter();
        }

        @Override
        public void onDismiss() {
            animExit();
        }
    });

    /**
     * -1 means nothing has been shown yet, so the first animEnter moves to index 0.
     */
    private int currentShowItemIndex = -1;

    public BranchDtlUserObtainDynamicView(@NonNull Context context) {
        super(context);
        animator = null;

        initView();
    }

    public BranchDtlUserObtainDynamicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animator = null;

        initView();
    }

    public BranchDtlUserObtainDynamicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator = null;

        initView();
    }

    private void initView() {

        // contentView gets FrameLayout.LayoutParams from addView. animEnter, animExit and
        // resetAnimateAndPosition cast to that type to move leftMargin.
        contentView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.branch_dtl_user_obtain_dynamic, null);
        civPortrait = contentView.findViewById(R.id.civ_portrait);
        tvObtainDesc = contentView.findViewById(R.id.tv_user_obtain_desc);
        addView(contentView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each attach restarts the wait, so the first entry appears 3000 ms after attaching.
        tryCarouselShow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing both messages stops any queued show or dismiss from running after detach.
        // resetAnimate stops a slide that is in progress.
        mHandler.removeMessages(UserObtainHandler.SHOW_IN);
        mHandler.removeMessages(UserObtainHandler.DISSMISS_OUT);
        resetAnimate();
        super.onDetachedFromWindow();
    }

    /**
     * Null becomes an empty list, and animEnter then returns early. The same list instance keeps
     * the current index, so the rotation continues. A different list resets the index, so its
     * first entry is shown next. Every case restarts the 3000 ms wait.
     */
    public void setObtainDynamicEntityList(List<UserObtainDynamicEntity> userObtainDynamicEntityList) {

        if(userObtainDynamicEntityList == null){
            mData = new ArrayList<>();
        }else if(userObtainDynamicEntityList != mData){

            currentShowItemIndex = -1;
            mData = userObtainDynamicEntityList;
        }

        tryCarouselShow();
    }

    private void tryCarouselShow() {

        // Only pending SHOW_IN messages are removed, so repeated calls leave just one show queued
        // from here.
        mHandler.removeMessages(UserObtainHandler.SHOW_IN);
        mHandler.sendEmptyMessageDelayed(UserObtainHandler.SHOW_IN, 3000);

        // Hidden and parked at minus the width until the next SHOW_IN.
        contentView.setVisibility(GONE);
        resetAnimateAndPosition();
    }

    private void animEnter() {

        resetAnimateAndPosition();

        if(mData == null || mData.isEmpty()){
            return;
        }

        contentView.setVisibility(VISIBLE);

        int totalTime = 200;

        int size = mData.size();

        // Moves the index round-robin. With size 3, -1 becomes 0, 0 becomes 1, and 2 wraps to 0.
        // An index at or past the size resets to 0.
        if(currentShowItemIndex < size){

            if(currentShowItemIndex + 1 == size){
                currentShowItemIndex = 0;
            }else{
                currentShowItemIndex ++;
            }
        }else{
            currentShowItemIndex = 0;
        }

        UserObtainDynamicEntity userObtainDynamicEntity = mData.get(currentShowItemIndex);
        Glide.with(getContext()).load(userObtainDynamicEntity.portraitUrl).into(civPortrait);
        tvObtainDesc.setText(userObtainDynamicEntity.getObtainDesc());

        final LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        final int currentMargin = lp.leftMargin;

        // 入场时设置leftMargin为 -宽度
        final int startLeftMargin = -contentView.getMeasuredWidth();
        final int endLeftMargin = 0;

        animator = ValueAnimator.ofInt(currentMargin, endLeftMargin);
        // distance is the full travel, which equals the measured width.
        int distance = Math.abs(endLeftMargin - startLeftMargin);
        // 设置差速器
        animator.setInterpolator(new DecelerateInterpolator());
        // 计算动画时间
        long animationTime = (long) (1.0f * totalTime * (1 - 1.0f * Math.abs(currentMargin - startLeftMargin) / distance));
        animator.setDuration(animationTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                lp.leftMargin = value;
                contentView.setLayoutParams(lp);
                // Once the margin reaches 0, the dismiss is queued 2400 ms later.
                if(value == endLeftMargin){
                    mHandler.sendEmptyMessageDelayed(UserObtainHandler.DISSMISS_OUT, 2400);
                }
            }
        });
        animator.start();
    }

    private void animExit() {

        // Only the animator is reset, not the margin, so the exit starts from wherever the entry
        // stopped.
        resetAnimate();

        final LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        final int currentMargin = lp.leftMargin;

        // 出场时设置leftMargin为0
        final int startLeftMargin = 0;
        final int endLeftMargin = -contentView.getMeasuredWidth();
        animator = ValueAnimator.ofInt(currentMargin, endLeftMargin);
        int distance = Math.abs(endLeftMargin - startLeftMargin);
        // 设置差速器
        animator.setInterpolator(new DecelerateInterpolator());
        // 计算动画时间
        int totalTime = 200;
        // The same scaling applies for the exit. With a width of 300, a margin of 0 gives 200 ms,
        // and a margin of -150 gives 1 - 150/300 = 0.5, or 100 ms.
        long animationTime = (long) (1.0f * totalTime * (1 - 1.0f * Math.abs(currentMargin - startLeftMargin) / distance));
        animator.setDuration(animationTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                lp.leftMargin = value;
                contentView.setLayoutParams(lp);
                if(value == endLeftMargin){
                    // Reaching minus the width ends this cycle. tryCarouselShow hides the banner
                    // and queues the next entry.
                    tryCarouselShow();
                }
            }
        });
        animator.start();
    }

    private void resetAnimateAndPosition(){

        // 初始化的时候都设置为左移出View的宽 （主要作用是为了更新后的时候）
        final LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Before the first measure the measured width is 0, so this leaves the margin at 0.
        lp.leftMargin = -contentView.getMeasuredWidth();
        contentView.setLayoutParams(lp);
        resetAnimate();
    }

    /**
     * Cancels the animator and drops its update listeners, so the old animator can no longer move
     * the view or post messages.
     */
    private void resetAnimate(){
        if(animator != null){
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    public static class UserObtainDynamicEntity{

        private String portraitUrl;
        private String obtainDesc;

        public UserObtainDynamicEntity(@NonNull String portraitUrl, @NonNull String obtainDesc) {
            this.portraitUrl = portraitUrl;
            this.obtainDesc = obtainDesc;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(@NonNull String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getObtainDesc() {
            return obtainDesc;
        }

        public void setObtainDesc(@NonNull String obtainDesc) {
            this.obtainDesc = obtainDesc;
        }
    }

    /**
     * Static Handler that maps SHOW_IN to onShow and DISSMISS_OUT to onDismiss. Other message
     * codes are ignored.
     */
    static class UserObtainHandler extends Handler{

        public static final int SHOW_IN = 1;
        public static final int DISSMISS_OUT = 2;

        private ShowDismissListener listener;

        public UserObtainHandler(ShowDismissListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case SHOW_IN:

                    if(listener != null){
                        listener.onShow();
                    }
                    break;

                case DISSMISS_OUT:

                    if(listener != null){
                        listener.onDismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Callback through which UserObtainHandler reaches the enclosing view's enter and exit
     * animations.
     */
    interface ShowDismissListener{
        void onShow();
        void onDismiss();
    }
}
