/*
 * Runs the city picker screen inside a dialog fragment. onViewCreated loads the city data through
 * CityUtil and wires four lists: the checked city's districts, the locate-and-history grid, the
 * full city list with its index bar, and a search result list that replaces the content while the
 * search box has text. Every tap ends either in pick or, for an unlocated first slot, in onLocate
 * on the listener. refreshLocateHisCities rebuilds the locate-and-history list whenever the
 * history, the located city or the state changes, but only while a view exists.
 */
package com.zaaach.citypicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.CityResultAdapter;
import com.zaaach.citypicker.adapter.HisSearchAdapter;
import com.zaaach.citypicker.adapter.InnerListener;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.CityUtil;
import com.zaaach.citypicker.model.LocatedCity;
import com.zaaach.citypicker.model.MyCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen city picker: the checked city with its districts, the located city followed by the
 * picked-before cities, and all cities of city.json with a first-char index and a search box.
 * Every choice goes to the OnPickListener; the host decides whether the picker closes.
 */
public class CityPickerDialogFragment extends DialogFragment {
    /**
     * newInstance stores these in the arguments, so they survive the fragment being recreated;
     * onCreateAnimation reads them back.
     */
    private static final String ARG_ENABLE_ANIM = "cp_enable_anim";
    private static final String ARG_ANIM_STYLE = "cp_anim_style";

    // Locate states as the host passes them.
    private static final int LOCATING = 123;
    private static final int FAILED = 321;
    private static final int SUCCESS = 132;

    /**
     * Column count of both the district grid and the locate-and-history grid.
     */
    private static final int GRID_SPAN = 4;

    /**
     * Holds the normal content; it is hidden while a non-empty search is shown.
     */
    private View mContentView;
    private EditText mSearchBox;
    private ImageView mClearAllBtn;
    private RecyclerView mResultRecyclerView;
    private TextView mEmptyView;

    private HisSearchAdapter mLocateHisAdapter;
    private CityResultAdapter mResultAdapter;
    private LinearLayoutManager mCityLayoutManager;

    /**
     * Kept as the list the host passes; null is replaced by an empty list.
     */
    private List<MyCity> mHisSearchCities = new ArrayList<>();
    // Position 0 is the located city (or a LocatedCity holding the state text), then the history.
    private List<MyCity> mLocateHisCities = new ArrayList<>();
    /**
     * Loaded in onViewCreated; the index bar scans it to find the first city for a letter.
     */
    private List<MyCity> mAllCities;
    private String mCheckedCityName;
    private String mCheckedDistrict;
    /**
     * Shown only while the state is SUCCESS; otherwise the first slot shows a state text.
     */
    private MyCity mLocatedCity;
    /**
     * Starts as LOCATING, so the first slot shows the locating text until the host reports a
     * result.
     */
    private int mLocateState = LOCATING;
    private OnPickListener mOnPickListener;

    static CityPickerDialogFragment newInstance(boolean enableAnim, int animStyle) {
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ENABLE_ANIM, enableAnim);
        args.putInt(ARG_ANIM_STYLE, animStyle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Can be called before or after the view exists: before it, the refresh returns early, and
     * onViewCreated shows the list later.
     */
    public void setHisSearchCities(List<MyCity> cities) {
        mHisSearchCities = cities == null ? new ArrayList<MyCity>() : cities;
        refreshLocateHisCities();
    }

    /**
     * Read only in onViewCreated, for the heading and the district list, so it must be set before
     * the view is created.
     */
    public void setCheckedCityName(String cityName) {
        mCheckedCityName = cityName;
    }

    /**
     * Also read only in onViewCreated, by the district adapter.
     */
    public void setCheckedDistrict(String district) {
        mCheckedDistrict = district;
    }

    public void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }

    public int getLocateState() {
        return mLocateState;
    }

    public void setLocateState(int state) {
        mLocateState = state;
        refreshLocateHisCities();
    }

    /**
     * location is the located city for the success state, and null for the others.
     */
    public void locationChanged(MyCity location, int state) {
        // Stored before setLocateState, because the refresh that call triggers reads mLocatedCity.
        mLocatedCity = location;
        setLocateState(state);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_dialog_city_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        CityUtil.getInstance().buildData(context);
        mAllCities = CityUtil.getInstance().getCityList(context);

        mContentView = view.findViewById(R.id.cp_content);
        mSearchBox = (EditText) view.findViewById(R.id.cp_search_box);
        mClearAllBtn = (ImageView) view.findViewById(R.id.cp_clear_all);
        mResultRecyclerView = (RecyclerView) view.findViewById(R.id.cp_search_result_recyclerview);
        mEmptyView = (TextView) view.findViewById(R.id.cp_empty_view);
        TextView currentCity = (TextView) view.findViewById(R.id.cp_current_city);
        // A null checked name shows as an empty name in the heading string.
        currentCity.setText(getString(R.string.cp_current_city, mCheckedCityName == null ? "" : mCheckedCityName));

        view.findViewById(R.id.cp_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports position -1 with no city and no first char.
                pick(-1, null, false);
            }
        });
        mClearAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box calls afterTextChanged, and its search with an empty keyword
                // restores the content.
                mSearchBox.setText("");
            }
        });
        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a query of only spaces counts as empty.
                search(s.toString().trim());
            }
        });

        // Districts of the checked city; the city's own entry comes first and shows as "全城".
        List<MyCity> districts = CityUtil.getInstance().getDistrict(context, mCheckedCityName);
        // A checked city without districts gets an empty grid.
        HisSearchAdapter districtAdapter = new HisSearchAdapter(context,
                districts == null ? new ArrayList<MyCity>() : districts, false);
        districtAdapter.setCheckedDistrict(mCheckedDistrict);
        districtAdapter.setInnerListener(new InnerListener() {
            @Override
            public void dismiss(int position, MyCity data) {
                pick(position, data, false);
            }
        });
        RecyclerView districtRecyclerView = (RecyclerView) view.findViewById(R.id.cp_district_recyclerview);
        districtRecyclerView.setLayoutManager(new GridLayoutManager(context, GRID_SPAN));
        districtRecyclerView.setAdapter(districtAdapter);

        mLocateHisAdapter = new HisSearchAdapter(context, mLocateHisCities, true);
        mLocateHisAdapter.setInnerListener(new InnerListener() {
            @Override
            public void dismiss(int position, MyCity data) {
                // Position 0 is the locate slot: while the state is not SUCCESS, a tap there asks
                // the host to locate again. Otherwise the tap is a pick, with isHot true only for
                // the history entries after position 0.
                if (position == 0 && mLocateState != SUCCESS) {
                    if (mOnPickListener != null) {
                        mOnPickListener.onLocate();
                    }
                } else {
                    pick(position, data, position > 0);
                }
            }
        });
        // Needed here: calls made before this adapter existed returned early, so this first fill
        // adds the state slot and any history.
        refreshLocateHisCities();
        RecyclerView locateHisRecyclerView = (RecyclerView) view.findViewById(R.id.cp_locate_his_recyclerview);
        locateHisRecyclerView.setLayoutManager(new GridLayoutManager(context, GRID_SPAN));
        locateHisRecyclerView.setAdapter(mLocateHisAdapter);

        // Shared by the full list and the search results; both report isHot false.
        InnerListener listPickListener = new InnerListener() {
            @Override
            public void dismiss(int position, MyCity data) {
                pick(position, data, false);
            }
        };
        CityResultAdapter cityAdapter = new CityResultAdapter(context, mAllCities);
        mCityLayoutManager = new LinearLayoutManager(context);
        cityAdapter.setLayoutManager(mCityLayoutManager);
        cityAdapter.setInnerListener(listPickListener);
        RecyclerView cityRecyclerView = (RecyclerView) view.findViewById(R.id.cp_city_recyclerview);
        cityRecyclerView.setLayoutManager(mCityLayoutManager);
        cityRecyclerView.setAdapter(cityAdapter);
        buildIndexBar((LinearLayout) view.findViewById(R.id.cp_side_index_bar));

        // Starts without data; search fills it through updateData.
        mResultAdapter = new CityResultAdapter(context, null);
        mResultAdapter.setInnerListener(listPickListener);
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mResultRecyclerView.setAdapter(mResultAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter gone, later state or history changes update only the fields until the
        // next onViewCreated.
        mLocateHisAdapter = null;
    }

    /**
     * Used as an embedded fragment, the picker plays the window animations of its animation
     * style, when animation is enabled and the transaction sets none of its own.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Bundle args = getArguments();
        Context context = getContext();
        // A nextAnim of 0 means the transaction asked for no animation of its own; a style id of 0
        // also skips this path.
        if (nextAnim == 0 && context != null && args != null && args.getBoolean(ARG_ENABLE_ANIM)
                && args.getInt(ARG_ANIM_STYLE) != 0) {
            TypedArray a = context.obtainStyledAttributes(args.getInt(ARG_ANIM_STYLE),
                    new int[]{android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
            // Index 0 is the enter animation and index 1 the exit one; a style lacking the
            // attribute gives 0, which falls back to the default.
            int animRes = a.getResourceId(enter ? 0 : 1, 0);
            a.recycle();
            if (animRes != 0) {
                return AnimationUtils.loadAnimation(context, animRes);
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void pick(int position, MyCity data, boolean isHot) {
        if (mOnPickListener != null) {
            // The city's first char is passed along; it is null when no city is given, as for
            // cancel.
            mOnPickListener.onPick(position, data, isHot, data == null ? null : data.getFirstChar());
        }
    }

    private void refreshLocateHisCities() {
        if (mLocateHisAdapter == null) {
            return;
        }
        // Rebuilt in place, since the adapter holds this same list: for state FAILED and history
        // A, B, it becomes [failed text, A, B].
        mLocateHisCities.clear();
        if (mLocateState == SUCCESS && mLocatedCity != null) {
            mLocateHisCities.add(mLocatedCity);
        } else {
            // Any state other than SUCCESS and FAILED shows the locating text, as does SUCCESS
            // without a located city.
            mLocateHisCities.add(new LocatedCity(getString(mLocateState == FAILED
                    ? R.string.cp_locate_failed : R.string.cp_locating)));
        }
        mLocateHisCities.addAll(mHisSearchCities);
        mLocateHisAdapter.notifyDataSetChanged();
    }

    private void search(String keyword) {
        // An empty keyword restores the content, hides the clear button and the result views, and
        // empties the results.
        if (TextUtils.isEmpty(keyword)) {
            mClearAllBtn.setVisibility(View.GONE);
            mResultRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
            mResultAdapter.updateData(null);
            return;
        }
        mClearAllBtn.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
        List<MyCity> result = CityUtil.getInstance().searchCity(keyword);
        mResultAdapter.updateData(result);
        // A null or empty result shows the empty view in place of the list.
        boolean empty = result == null || result.isEmpty();
        mResultRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * One letter per first char of the city list; a tap scrolls the list to the first city with
     * that char.
     */
    private void buildIndexBar(LinearLayout indexBar) {
        Context context = indexBar.getContext();
        // getDimension gives pixels, so the size is applied with COMPLEX_UNIT_PX.
        float textSize = getResources().getDimension(R.dimen.cp_index_text_size);
        int textColor = ContextCompat.getColor(context, R.color.cp_color_checked);
        for (final String letter : CityUtil.getInstance().getFirstCharList()) {
            // Empty first chars get no letter.
            if (TextUtils.isEmpty(letter)) {
                continue;
            }
            TextView letterView = new TextView(context);
            letterView.setText(letter);
            letterView.setGravity(Gravity.CENTER);
            letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            letterView.setTextColor(textColor);
            letterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A linear scan finds the first city with this char and scrolls it to the top
                    // of the list; with no match, the tap does nothing.
                    for (int i = 0; i < mAllCities.size(); i++) {
                        if (letter.equals(mAllCities.get(i).getFirstChar())) {
                            mCityLayoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
            indexBar.addView(letterView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
