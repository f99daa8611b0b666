/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here. An options
 * picker of up to three linked lists (for example province, city, district) shown as a dialog of
 * three wheels: the second list follows the item chosen in the first, the third the items chosen
 * in the first two. "确定" reports the three chosen indexes to the OnOptionsSelectListener, "取消"
 * closes it. An item shows its getPickerViewText() where it has one, else its toString(). Only the
 * members this project calls are present.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int textColorCenter;
    private final int contentTextSize;
    private final boolean restoreItem;

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    /**
     * The divider color is accepted for the builder's sake; the platform wheels keep their own.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSize,
                             boolean restoreItem) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
        this.restoreItem = restoreItem;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        picker1 = newWheel(wheels);
        picker2 = newWheel(wheels);
        picker3 = newWheel(wheels);

        setItems(picker1, options1Items, 0);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshSecond(restoreItem ? 0 : picker2.getValue());
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshThird(restoreItem ? 0 : picker3.getValue());
            }
        });
        refreshSecond(0);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(),
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE));
                }
            }
        });
        dialog.show();
    }

    private NumberPicker newWheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColorCenter);
            if (contentTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void refreshSecond(int index) {
        List<T> items = options2Items == null || options2Items.size() <= picker1.getValue()
                ? null : options2Items.get(picker1.getValue());
        setItems(picker2, items, index);
        refreshThird(restoreItem ? 0 : picker3.getValue());
    }

    private void refreshThird(int index) {
        List<List<T>> forFirst = options3Items == null || options3Items.size() <= picker1.getValue()
                ? null : options3Items.get(picker1.getValue());
        List<T> items = forFirst == null || forFirst.size() <= picker2.getValue()
                ? null : forFirst.get(picker2.getValue());
        setItems(picker3, items, index);
    }

    /**
     * Shows items on the wheel and selects index, kept within the list. A missing or empty list
     * shows one blank entry at index 0.
     */
    private void setItems(NumberPicker picker, List<T> items, int index) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = textOf(items.get(i));
        }
        // The old labels go first, or the wheel may check the new range against the old labels.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(index, texts.length - 1)));
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }
}
