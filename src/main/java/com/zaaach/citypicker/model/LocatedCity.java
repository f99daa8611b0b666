package com.zaaach.citypicker.model;

/**
 * Holds the locate entry of the picker while no city has been located; its name is the state
 * text shown in that place. Its level type 0 matches no province, city or district.
 */
public class LocatedCity extends MyCity {

    public LocatedCity(String stateText) {
        super("", stateText, 0, "");
    }
}
