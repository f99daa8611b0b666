/*
 * Supplies ViewPager pages for a banner carousel, with one page per ShopActivity in the list it
 * was given. instantiateItem inflates an image page, loads the activity's image with a
 * placeholder, adds the page to the container and returns the page view itself as the page key,
 * which isViewFromObject then matches by identity. Clicks report the page position, and touch
 * events are forwarded to an optional listener. Both listeners can be set at any time because they
 * are read only when an event fires.
 */
package com.qualerix.halfoff.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.qualerix.android.libcommon.util.image.ImageLoader;
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.halfoff.R;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    /**
     * The caller's list reference is kept, so changes to that list show here only after the pager
     * is notified.
     */
    private List<ShopActivity> shopActivityList;
    private OnItemClickListener onItemClickListener;
    /**
     * Optional; when it is null, touches are simply not forwarded.
     */
    private onItemTouchListener onItemTouchListener;
    private RequestManager imgRequestManager;
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface onItemTouchListener {
        void onItemTouch(View v, MotionEvent event);
    }

    public BannerAdapter(List<ShopActivity> shopActivityList, RequestManager imgRequestManager, Context context) {
        this.shopActivityList = shopActivityList;
        this.imgRequestManager = imgRequestManager;
        this.context = context;
    }

    @Override
    public int getCount() {
        return shopActivityList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page view as the key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ShopActivity currentShopActivity = shopActivityList.get(position);

        // The page is inflated without a parent, so the root's XML layout params are ignored and
        // addView below attaches it with the container's defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);

        ImageView imageView = view.findViewById(R.id.iv_banner);

        ImageLoader.loadImage(imgRequestManager, imageView, currentShopActivity.getImgUrl(), R.mipmap.ic_banner_placeholder);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the page is created, and the listener field is
                // read at click time.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (onItemTouchListener != null) {
                    onItemTouchListener.onItemTouch(view, motionEvent);
                }
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires after a touch is forwarded.
                return false;
            }
        });

        // ViewPager expects the page to be added to the container before instantiateItem returns.
        container.addView(view);

        return view;
    }

    /**
     * The object is the view returned by instantiateItem, so it can be cast and removed directly.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // the child index in the container does not match the page position
        container.removeView((View) object);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemTouchListener(onItemTouchListener listener) {
        this.onItemTouchListener = listener;
    }
}
