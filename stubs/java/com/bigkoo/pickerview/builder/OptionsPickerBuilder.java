/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here. Collects the
 * settings of an OptionsPickerView and builds it. Only the members this project calls are present.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private String titleText;
    private int dividerColor;
    private int textColorCenter;
    private int contentTextSize;
    private boolean restoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * @param contentTextSize text size of the list items, in sp
     */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /**
     * @param restoreItem whether a change in one list sets the lists after it back to their first
     *                    item; otherwise they keep their index as far as the new list allows
     */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    /**
     * Horizontal offsets of the three lists; the stand-in lays them out evenly and ignores these.
     */
    public OptionsPickerBuilder setTextXOffset(int xOffsetOne, int xOffsetTwo, int xOffsetThree) {
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, titleText, dividerColor, textColorCenter,
                contentTextSize, restoreItem);
    }
}
