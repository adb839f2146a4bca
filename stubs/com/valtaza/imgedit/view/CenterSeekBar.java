// Stand-in for the maker's image-edit module CenterSeekBar (not served): a seek bar (drawn as the
// platform's), redrawn by R/SeekBarInvalidator while it animates.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CenterSeekBar extends SeekBar {
    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
