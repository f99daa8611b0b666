package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.MyCity;

/**
 * Reports what the user did in the picker.
 */
public interface OnPickListener {
    /**
     * A null data means the picker was cancelled; position is then -1. isHot is true for a city
     * taken from the history, and firstLetter is the picked city's first char.
     */
    void onPick(int position, MyCity data, boolean isHot, String firstLetter);

    /**
     * The user asked to locate again.
     */
    void onLocate();
}
