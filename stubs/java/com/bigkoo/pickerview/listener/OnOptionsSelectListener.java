/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here. Told the
 * indexes chosen in the three linked lists when the user confirms. Only the members this project
 * calls are present.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 index in the first list
     * @param options2 index in the second list of options1
     * @param options3 index in the third list of options1 and options2
     * @param v        the view that confirmed the choice
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
