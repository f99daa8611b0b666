/*
 * Shows a bottom dialog that lists map app names and reports the user's pick. build() stores the
 * names in the arguments and keeps the FragmentManager. onCreate reads the list back, and
 * onViewCreated binds it to a RecyclerView through a BaseQuickAdapter. Tapping a row passes its
 * position and name to OnItemMapPickedListener when one is set, then dismisses the dialog; the
 * close icon only dismisses it.
 */
package com.qualerix.halfoff.ui.shop.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.halfoff.R;

import java.io.Serializable;
import java.util.List;

public class NavigateMapPickDialog extends DialogFragment {

    /**
     * Tag used by show() to add this fragment or find one already added.
     */
    public static final String TAG = NavigateMapPickDialog.class.getSimpleName();
    private RecyclerView rvList;

    private View mRootView;

    private FragmentManager fragmentManager;
    private ImageView mIvClose;

    private Context context;

    private List<String> mapAppList;
    private BaseQuickAdapter<String, BaseViewHolder> mMapAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the dialog must be created through build().
        mapAppList = (List<String>) getArguments().getSerializable("mapAppList");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These attributes are changed in place here, and onStart sets gravity, width and height
        // again and applies them with setAttributes.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomDialog_Animation;
        mRootView = inflater.inflate(R.layout.view_dialog_navigate_map_pick, container, false);
        return mRootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        initView();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows one name from mapAppList; bindToRecyclerView attaches the adapter to
        // rvList.
        mMapAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_map_app_item, mapAppList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_map_app, item);
            }
        };
        mMapAdapter.bindToRecyclerView(rvList);
        mMapAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The dialog is dismissed after any row tap, whether or not a listener is set.
                if (onItemMapPickedListener != null) {

                    String item = mMapAdapter.getItem(position);
                    onItemMapPickedListener.onMapPicked(position, item);
                }
                dismiss();
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics point = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(point);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM; //可设置dialog的位置
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);

    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Adds this fragment if nothing is registered under TAG; otherwise it shows the registered
     * one. commitAllowingStateLoss allows the commit after state has been saved.
     */
    public void show() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment view = fragmentManager.findFragmentByTag(TAG);
        if (view == null) {
            transaction.add(this, TAG).commitAllowingStateLoss();
        } else {
            transaction.show(view).commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * The list is cast to Serializable, so a non-null list that does not implement it throws
     * ClassCastException.
     */
    public static NavigateMapPickDialog build(Context context, FragmentManager fragmentManager, List<String> mapAppList) {

        NavigateMapPickDialog fragment = new NavigateMapPickDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mapAppList", (Serializable) mapAppList);
        fragment.setArguments(bundle);
        fragment.setFragmentManager(fragmentManager);
        fragment.setContext(context);
        return fragment;
    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * May stay null; a listener set at any time before a row tap receives that tap.
     */
    private OnItemMapPickedListener onItemMapPickedListener;

    public void setOnItemMapPickedListener(OnItemMapPickedListener onItemMapPickedListener) {
        this.onItemMapPickedListener = onItemMapPickedListener;
    }

    /**
     * Receives the tapped row's position and its map app name.
     */
    public interface OnItemMapPickedListener {
        void onMapPicked(int position, String mapApp);
    }

}
