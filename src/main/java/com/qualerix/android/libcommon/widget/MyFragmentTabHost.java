package com.qualerix.android.libcommon.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * FragmentTabHost that also reports a tap on the tab already showing: the tab's fragment is told
 * through OnTabReselectListener if it implements it.
 */
public class MyFragmentTabHost extends FragmentTabHost {

    private FragmentManager mFragmentManager;

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager) {
        super.setup(context, manager);
        mFragmentManager = manager;
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        mFragmentManager = manager;
    }

    /**
     * TabHost ignores a switch to the current index, so a reselect is caught here before that.
     * FragmentTabHost adds each tab's fragment under the tab's tag.
     */
    @Override
    public void setCurrentTab(int index) {
        if (index == getCurrentTab() && mFragmentManager != null) {
            Fragment fragment = mFragmentManager.findFragmentByTag(getCurrentTabTag());
            if (fragment instanceof OnTabReselectListener) {
                ((OnTabReselectListener) fragment).onTabReselect();
            }
        }
        super.setCurrentTab(index);
    }

    public interface OnTabReselectListener {
        void onTabReselect();
    }
}
