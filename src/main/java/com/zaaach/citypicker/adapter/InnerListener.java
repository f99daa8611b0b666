package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.MyCity;

/**
 * How the picker's adapters hand a tapped row back to the picker.
 */
public interface InnerListener {
    void dismiss(int position, MyCity data);
}
