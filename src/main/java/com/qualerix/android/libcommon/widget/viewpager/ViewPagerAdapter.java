/*
 * Feeds a ViewPager with fragment pages described by a list of ViewPageInfo entries, each holding
 * a title, tag, fragment class and argument bundle. getCount and getPageTitle read that list,
 * while getItem and instantiateItem fill a tag-to-fragment map so findFragmentByTag can return the
 * fragment for a page. Adding or replacing tabs calls notifyDataSetChanged, and setPrimaryItem
 * records whichever object the pager marks as current.
 */
package com.qualerix.android.libcommon.widget.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    /**
     * Public, so it can also be changed directly, without the notifyDataSetChanged that addTab and
     * setTabs issue.
     */
    public ArrayList<ViewPageInfo> mTabs = new ArrayList<>();
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Object currentPageInfo;
    private Map<String, Fragment> mFragments = new HashMap<>();


    public ViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    public void addTab(String tag, String title, Class<?> clss, Bundle args) {
        addTab(new ViewPageInfo(title, tag, clss, args));
    }


    public void setTabs(ArrayList<ViewPageInfo> tabs) {
        // Null is ignored and the old tabs stay; otherwise the given list itself is stored, not
        // copied, so later changes to it reach the adapter.
        if (tabs != null) {
            mTabs = tabs;
            notifyDataSetChanged();
        }
    }

    public void addTab(ViewPageInfo tabInfo) {
        if (tabInfo != null) {
            mTabs.add(tabInfo);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        ViewPageInfo viewPageInfo = mTabs.get(position);
        // Keyed by tag, so two tabs sharing a tag get the same cached fragment; a miss builds one
        // from the class name and args.
        Fragment fragment = mFragments.get(viewPageInfo.tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(mContext, viewPageInfo.clss.getName(), viewPageInfo.args);
            mFragments.put(viewPageInfo.tag, fragment);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may hand back a fragment it already holds or restored from saved state
        // instead of calling getItem, so the map is refreshed here to track that one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(mTabs.get(position).tag, fragment);
        return fragment;
    }

    public Fragment findFragmentByTag(String fragmentTAG) {
        return mFragments.get(fragmentTAG);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPageInfo = object;
    }

    public Object getCurrentPageInfo() {
        return currentPageInfo;
    }

}
