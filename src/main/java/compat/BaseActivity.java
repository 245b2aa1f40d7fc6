package compat;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.o_2;

import e.i_2;

/**
 * Base of the screens: setToolbar and getTitleBar do what i_2's s and k do.
 */
public class BaseActivity extends i_2 {

    public final void setToolbar(Toolbar toolbar) {
        s(toolbar);
    }

    public final o_2 getTitleBar() {
        return k();
    }
}
