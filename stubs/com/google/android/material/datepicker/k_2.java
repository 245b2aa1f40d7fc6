package com.google.android.material.datepicker;

/**
 * Stand-in for Material's date picker: X is its selector mode, H(mode) sets it.
 */
public class k_2 {

    public int X;

    public void H(int mode) {
        X = mode;
    }
}
