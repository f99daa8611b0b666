package com.zaaach.citypicker;

import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.lang.ref.WeakReference;

/**
 * Process-wide settings of the city picker and the place to get a picker fragment from.
 */
public class CityPicker {
    // Weak, so the singleton does not keep a finished activity's fragment manager alive.
    private WeakReference<FragmentManager> mFragmentManager;
    private boolean enableAnim;
    private int mAnimStyle;

    private CityPicker() {
    }

    private static class SingletonHolder {
        private static final CityPicker instance = new CityPicker();
    }

    public static CityPicker getInstance() {
        return SingletonHolder.instance;
    }

    public CityPicker setFragmentManager(FragmentManager fm) {
        this.mFragmentManager = new WeakReference<>(fm);
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setAnimationStyle(@StyleRes int style) {
        this.mAnimStyle = style;
        return this;
    }

    /**
     * Returns a new picker for the caller to add, animated with animStyle when animation is
     * enabled. Pickers the fragment manager still holds (restored after its activity was
     * recreated) are removed first, so only the new one shows.
     */
    public CityPickerDialogFragment getPickerFragment(@StyleRes int animStyle) {
        setAnimationStyle(animStyle);
        FragmentManager fm = mFragmentManager == null ? null : mFragmentManager.get();
        if (fm != null) {
            FragmentTransaction ft = null;
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof CityPickerDialogFragment) {
                    if (ft == null) {
                        ft = fm.beginTransaction();
                    }
                    ft.remove(fragment);
                }
            }
            if (ft != null) {
                ft.commitAllowingStateLoss();
            }
        }
        return CityPickerDialogFragment.newInstance(enableAnim, mAnimStyle);
    }
}
