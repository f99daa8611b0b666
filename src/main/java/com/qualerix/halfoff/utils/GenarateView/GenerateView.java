/*
 * Builds Android view trees from a Template, so that each template page becomes a scaled
 * RelativeLayout of positioned elements. getPage picks the items whose page ID matches the page,
 * orders them by z-index and hands each to getElement. getElement inflates a framed view, sizes
 * and places it, and applies the border, the background image or color, the opacity and the styled
 * title text. Every dimension is scaled by the screen width divided by the page's design width, so
 * a page fills the screen horizontally and keeps its aspect ratio. The constructor must run first,
 * since it captures the inflater and the screen size that drawing relies on.
 */
package com.qualerix.halfoff.utils.GenarateView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.image.transform.RoundCornersTransformation;
import com.qualerix.halfoff.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * description: 动态绘制View
 */
public class GenerateView {
    private Context ctx;
    /**
     * Screen size in pixels, read once in the constructor; held as doubles so that the division in
     * getPage gives a fractional scale instead of an integer result.
     */
    private double width;
    private double height;
    private LayoutInflater layoutInflater;
    private Template template;

    /**
     * Reads the display metrics at construction, so a later rotation or size change is not
     * reflected in pages drawn by this instance.
     */
    public GenerateView(Context context, Template template) {
        this.ctx = context;
        layoutInflater = LayoutInflater.from(context);
        this.template = template;
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        height = dm.heightPixels;
        width = dm.widthPixels;
    }

    /**
     * 根据上级页面绘制一页的数据
     */
    public RelativeLayout getPage(Template.PageListBean pageListBean){
        // A zero design width or height returns null, so callers must handle a missing page;
        // otherwise the width below would be a divisor of zero.
        if (pageListBean.getFintPageWidth() == 0|| pageListBean.getFintPageHeight() == 0) return null;
        // For example, a page designed 750 wide on a 1080-pixel screen gives a scale of 1080 / 750
        // = 1.44.
        double scale = width / pageListBean.getFintPageWidth();
        RelativeLayout rl_page = new RelativeLayout(ctx);
        List<Template.PageItemListBean> pageItemListBeanList = new ArrayList<>();
        // Collects only the items whose page ID equals this page's ID; the template's full item
        // list is left unchanged.
        for (Template.PageItemListBean pageItemListBean : template.getPageItemList()) {
            if (pageItemListBean.getFuniPageID().equals(pageListBean.getFID())) {
                pageItemListBeanList.add(pageItemListBean);
            }
        }
        // 遍历所有的控件，控件排序
        if (pageItemListBeanList.size() > 1){
            // Sorted ascending by z-index, so higher values are added later and drawn on top.
            // Collections.sort is stable, so equal z-index values keep template order.
            Collections.sort(pageItemListBeanList, new Comparator<Template.PageItemListBean>() {
                @Override
                public int compare(Template.PageItemListBean info1, Template.PageItemListBean info2) {
                    // A negative result puts info1 first, so lower z-index items are added earlier
                    // and later ones cover them.
                    return info1.getFintZIndex() - info2.getFintZIndex();//升序排列
                }

            });
        }
        for (Template.PageItemListBean pageItemListBean: pageItemListBeanList) {
            // Both scale arguments are the same width ratio, so elements keep their design
            // proportions; getElement applies the first to widths and left offsets and the second
            // to heights and top offsets.
            getElement(pageItemListBean, width / pageListBean.getFintPageWidth(), width / pageListBean.getFintPageWidth(), rl_page);
        }
        // 设置背景颜色
        String pageColor = pageListBean.getFvchrPageBg();
        if (!TextUtils.isEmpty(pageColor)) {
            // Color.parseColor throws on a string it cannot parse, so the stored color must be in
            // a form it accepts, such as #RRGGBB.
            rl_page.setBackgroundColor(Color.parseColor(pageColor));
        }
        // 设置背景图
        String pageImageUrl = pageListBean.getFvchrPageImg();
        if (StringUtil.isNotEmpty(pageImageUrl)){
            ImageView iv_page = new ImageView(ctx);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) ((pageListBean.getFintPageWidth() ) * scale), (int) ((pageListBean.getFintPageHeight() ) * scale));
            iv_page.setLayoutParams(params);
            // The suffix check is case-sensitive, so ".GIF" takes the centerCrop branch.
            if (pageImageUrl.endsWith(".gif")) {
                Glide.with(ctx).load(pageImageUrl).asGif().into(iv_page);
            }else{
                Glide.with(ctx).load(pageImageUrl).centerCrop().into(iv_page);
            }
            // Inserting at index 0 places the image behind every element already added by the loop
            // above.
            rl_page.addView(iv_page, 0, params);
        }

        // With a scale of 1.44 and a design height of 1334, the page becomes 1080 by 1920 pixels
        // (1920.96 truncated).
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                (int)width, (int)(pageListBean.getFintPageHeight()  * scale));
        rl_page.setLayoutParams(params);
        return rl_page;
    }

    /**
     * 按照控件信息，将控件绘制至父容器
     */
    public FrameLayout getElement(Template.PageItemListBean pageItemListBean,
                                  double imgScale,
                                  double textScale,final RelativeLayout rl_page){
        // 边框宽度
        int borderWidth = (int) (pageItemListBean.getFintBorderWidth() * imgScale);
        // Stays null when there is no border, which later sends a non-gif background image to the
        // fitCenter branch instead of the rounded-corner one.
        RoundCornersTransformation mRoundCornersTransformation = null;//圆角边框
        LogUtils.e("URL", pageItemListBean.getFvchrBgImg());
        // 边框颜色
        String mBorderColor = pageItemListBean.getFvchrBorderColor();
        // Inflated with no parent; the layout params built below are supplied when the view is
        // added to the page.
        FrameLayout view = (FrameLayout) layoutInflater.inflate(R.layout.view_dynamic, null);
        // Sizes and offsets are truncated to whole pixels; at a scale of 1.44 an item 100 wide at
        // left 50 becomes 144 wide at margin 72.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) (pageItemListBean.getFintWidth() * imgScale), (int) (pageItemListBean.getFintHeight() * textScale));
        layoutParams.setMargins((int) (pageItemListBean.getFintLeft() * imgScale), (int) (pageItemListBean.getFintTop() * textScale), 0, 0);

        pageItemListBean.getFintShadowType();
        FrameLayout border_view = (FrameLayout)view.findViewById(R.id.border_view);
        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.container);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Insets the content by the border width on every side, so the image and text sit inside
        // the border drawn on border_view and do not cover it.
        containerParams.setMargins(borderWidth, borderWidth, borderWidth,borderWidth);
        container.setLayoutParams(containerParams);

        // 绘制边框,边框宽度不等于0时才绘制
        if (borderWidth > 0) {
            // The corner radius is scaled like the border, so the image's rounded corners follow
            // the border's curve.
            mRoundCornersTransformation = new RoundCornersTransformation(ctx,
                    (int) (pageItemListBean.getFintBorderRadius() * imgScale),
                    RoundCornersTransformation.CornerType.ALL);

            GradientDrawable drawable = getBorder(borderWidth, mBorderColor,
                    (int) (pageItemListBean.getFintBorderRadius() * imgScale),
                    pageItemListBean.getFintBorderStyle());//边框绘制
            if (drawable != null)
                border_view.setBackground(drawable);
        }

        ImageView bg_view = (ImageView) view.findViewById(R.id.bg_view);
        String imgUrl = pageItemListBean.getFvchrBgImg();
        // Empty or very short URLs fall through to the background color branch, so an image takes
        // priority over a color when both are set.
        if (StringUtil.isNotEmpty(imgUrl) && imgUrl.length() > 3 ) {
            if (pageItemListBean.getFvchrBgImg().endsWith(".gif")) {
                Glide.with(ctx).load(imgUrl).asGif().into(bg_view);
            } else {
                if (mRoundCornersTransformation != null) {
                    Glide.with(ctx)
                            .load(imgUrl)
                            .override((int) (pageItemListBean.getFintWidth() * imgScale), (int) (pageItemListBean.getFintHeight() * textScale))
                            .bitmapTransform(mRoundCornersTransformation)
                            .into(bg_view);
                } else {
                    Glide.with(ctx)
                            .load(imgUrl)
                            .override((int) (pageItemListBean.getFintWidth() * imgScale), (int) (pageItemListBean.getFintHeight() * textScale))
                            .fitCenter()
                            .into(bg_view);
                }

            }
        } else if (StringUtil.isNotEmpty(pageItemListBean.getFvchrBgColor())) {
            bg_view.setBackgroundColor(Color.parseColor(pageItemListBean.getFvchrBgColor()));
        }

        // 背景图透明度
        if (pageItemListBean.getFnumOpacity() > 0) {
            // The stored opacity is divided by 100 before use as the alpha; zero or negative
            // values leave the view's default alpha.
            bg_view.setAlpha((float) (pageItemListBean.getFnumOpacity() / 100));
        }

        TextView lableTxt = (TextView) view.findViewById(R.id.tv_view);
        // Text is drawn only for item type 0 with a non-empty title; for other items the text view
        // keeps its inflated defaults.
        if ((pageItemListBean.getFintItemType() == 0 && (StringUtil.isNotEmpty(pageItemListBean.getFvchrItemTitle())))) {

            // 文本大小
            lableTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (pageItemListBean.getFintFontSize() * imgScale));

            if (StringUtil.isNotEmpty(pageItemListBean.getFvchrFontColor())) {
                lableTxt.setTextColor(Color.parseColor(pageItemListBean.getFvchrFontColor()));
            }
            // 4个二进制位，从高到低依次为：删除线、下划线、斜体、加粗

            String fontType = Integer.toBinaryString(pageItemListBean.getFintFontStyle());
            // Normalises the style to exactly four binary digits: 5 gives "101", padded to "0101";
            // 18 gives "10010", trimmed to "0010", so only the low four bits count.
            if (fontType.length() < 4) {
                int size = 4 - fontType.length();
                for (int i = 0; i < size; i++) {
                    fontType = "0" + fontType;
                }
            } else if (fontType.length() > 4) {
                fontType = fontType.substring(fontType.length() - 4, fontType.length());
            }

            String str = pageItemListBean.getFvchrItemTitle();
            SpannableString spanString = new SpannableString(str);
            // The last character is the lowest bit, so style 5 ("0101") applies bold and
            // underline, and style 8 ("1000") applies only strikethrough.
            if (("" + fontType.charAt(3)).equals("1")) {
                setStyleSpanBold(spanString);       //   (0001) 字体加粗
            }
            if (("" + fontType.charAt(2)).equals("1")) {
                setStyleSpanItalic(spanString);     //   (0010) 斜体
            }
            if (("" + fontType.charAt(1)).equals("1")) {
                setUnderlineSpan(spanString);       //   (0100) 下划线
            }
            if (("" + fontType.charAt(0)).equals("1")) {
                setStrikethroughSpan(spanString);   //   (1000) 删除线
            }

            lableTxt.setText(spanString);

            if (pageItemListBean.getFintShadowType() == 1
                    && StringUtil.isNotEmpty(pageItemListBean.getFvchrShadowColor())) {  //文本阴影
                // One is added to the blur radius because a radius of zero removes the shadow
                // layer, so a mist of 0 still draws a sharp shadow; only the offsets are scaled.
                lableTxt.setShadowLayer((float) (pageItemListBean.getFintShadowMist() + 1),
                        (float) (pageItemListBean.getFintShadowX() * imgScale),
                        (float) (pageItemListBean.getFintShadowY() * imgScale), Color.parseColor(pageItemListBean.getFvchrShadowColor()));
            }

            int h, v;
            // Values other than 0, 1 and 2 give no horizontal gravity flag, and the vertical
            // branch below does the same.
            if (pageItemListBean.getFintAlignment() == 0) {
                h = Gravity.START ;
            } else if (pageItemListBean.getFintAlignment() == 1) {
                h = Gravity.CENTER_HORIZONTAL;
            } else if (pageItemListBean.getFintAlignment() == 2) {
                h = Gravity.END;
            } else {
                h =  0;
            }

            if (pageItemListBean.getFintVerticalAlign() == 0) {
                v = Gravity.TOP;
            } else if (pageItemListBean.getFintVerticalAlign() == 1) {
                v =  Gravity.CENTER_VERTICAL;
            } else if (pageItemListBean.getFintVerticalAlign() == 2) {
                v =  Gravity.BOTTOM;
            } else {
                v =  0;
            }

            // Horizontal and vertical flags are combined, so alignment 1 with vertical align 1
            // centres the text in both directions.
            lableTxt.setGravity(h | v);
        }
        // Elements are appended in call order, so the z-index sort in getPage decides which
        // element draws on top.
        rl_page.addView(view, layoutParams);
        return view;
    }

    /**
     * Builds a transparent rounded rectangle whose stroke is the border; only the stroke is
     * visible, and the result is null when the width is zero.
     */
    public GradientDrawable getBorder(int borderWidth, String borderColor,
                                      int borderRadius, int FintBorderStyle) {
        float dashGap = 0;
        float dashWidth = 0;
        GradientDrawable drawable = new GradientDrawable();


        // 边框形状，1、6为虚线
        if (FintBorderStyle == 6) {
            // Style 6 gives dashes and gaps equal to the border width, e.g. 3-pixel dashes with
            // 3-pixel gaps for a width of 3.
            dashGap = borderWidth;
            dashWidth = borderWidth;
        } else if (FintBorderStyle == 1) {
            // Style 1 gives fixed 5-pixel dashes with gaps of five widths, e.g. 10-pixel gaps for
            // a width of 2; any other style leaves dashGap at 0 and draws a solid line.
            dashGap = borderWidth * 5;
            dashWidth = 5;
        }
        // 边框颜色
        int pareColor = 0;
        if (StringUtil.isNotEmpty(borderColor)) {
            pareColor = Color.parseColor(borderColor);
        }

        //边框圆角宽度
        float radius = borderRadius;

        // The zero-width check comes after the color is parsed, so an unparsable color still
        // throws even when no border would be drawn.
        if (borderWidth == 0) {
            return null;
        }

        // set shape
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // set radius
        if (radius != 0) {
            drawable.setCornerRadius(radius);
        } else {
            // Explicit zero radii give square corners when no radius is set.
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        }
        // set color
        drawable.setColor(Color.TRANSPARENT);// 透明 0

        // set the shape border define the width & color
        if (borderWidth == 0 || pareColor == 0) {
            // A parsed color value of 0 means no usable color, so "#00000000" also draws no
            // stroke.
            drawable.setStroke(0, 0);
        } else {
            if (dashGap == 0) {
                drawable.setStroke(borderWidth, pareColor);
            } else {
                drawable.setStroke(borderWidth, pareColor, dashWidth,
                        dashGap);
            }
        }

        return drawable;
    }

    /**
     * 设置删除线
     */
    private SpannableString setStrikethroughSpan(SpannableString spannableString) {
        // Each helper marks the whole string and mutates the passed SpannableString in place; the
        // caller ignores the returned instance.
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置下划线
     */
    private SpannableString setUnderlineSpan(SpannableString spannableString) {
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 加粗
     */
    private SpannableString setStyleSpanBold(SpannableString spannableString) {
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString
                .setSpan(boldSpan, 0, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 倾斜字体
     */
    private SpannableString setStyleSpanItalic(SpannableString spannableString) {
        StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
        spannableString.setSpan(italicSpan, 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
