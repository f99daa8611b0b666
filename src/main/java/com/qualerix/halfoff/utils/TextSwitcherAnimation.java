/*
 * Cycles a TextSwitcher through a list of texts, sliding each new text up from below while the old
 * one slides out at the top. create sets the animations and the first text. start and stop post or
 * cancel switchTask on a main-thread handler, and switchTask reposts itself every delayTime ms
 * while running is set.
 */
package com.qualerix.halfoff.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 让TextSwitcher每隔delayTime向上滚动切换到下一条文字，循环播放。
 * TextSwitcher的ViewFactory必须在create之前设置。
 */
public class TextSwitcherAnimation {
    private static final int DEFAULT_DELAY_TIME = 2000;
    private static final int ANIMATION_DURATION = 500;

    private final TextSwitcher textSwitcher;
    private final List<CharSequence> texts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int delayTime = DEFAULT_DELAY_TIME;
    /**
     * Index of the text on screen; create and setTexts reset it to 0.
     */
    private int marker;
    private boolean running;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // Ends the loop when stopped or when there is nothing to cycle; stop also removes any
            // pending post.
            if (!running || texts.size() <= 1) {
                return;
            }
            // Wraps around: with 3 texts, a marker of 2 becomes 0.
            marker = (marker + 1) % texts.size();
            textSwitcher.setText(texts.get(marker));
            handler.postDelayed(this, delayTime);
        }
    };

    public TextSwitcherAnimation(TextSwitcher textSwitcher, List<CharSequence> texts) {
        this.textSwitcher = textSwitcher;
        if (texts != null) {
            this.texts.addAll(texts);
        }
    }

    /**
     * Takes effect from the next post; a switch already waiting keeps its old delay.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 设置进出动画并显示第一条文字
     */
    public void create() {
        // The Y deltas are fractions of the view's own height. The new text moves from one height
        // below into its place, and the old text moves from its place to one height above, each
        // fading as it moves.
        textSwitcher.setInAnimation(buildAnimation(1f, 0f, 0f, 1f));
        textSwitcher.setOutAnimation(buildAnimation(0f, -1f, 1f, 0f));
        marker = 0;
        if (!texts.isEmpty()) {
            textSwitcher.setCurrentText(texts.get(0));
        }
    }

    /**
     * 替换文字并从第一条重新开始；正在播放时继续播放
     */
    public void setTexts(List<CharSequence> texts) {
        this.texts.clear();
        if (texts != null) {
            this.texts.addAll(texts);
        }
        marker = 0;
        textSwitcher.setCurrentText(this.texts.isEmpty() ? "" : this.texts.get(0));
        // start clears the pending switch first, so a new list waits a full delayTime before its
        // first switch.
        if (running) {
            start();
        }
    }

    public void start() {
        // Removing the pending task first keeps repeated start calls from running two loops at
        // once.
        handler.removeCallbacks(switchTask);
        running = true;
        if (texts.size() > 1) {
            handler.postDelayed(switchTask, delayTime);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(switchTask);
    }

    private Animation buildAnimation(float fromYDelta, float toYDelta, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(ANIMATION_DURATION);
        return set;
    }
}
