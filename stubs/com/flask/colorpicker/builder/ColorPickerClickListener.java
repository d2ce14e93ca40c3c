package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Stand-in for the flask colour picker's button listener: the chosen colour, and every colour (one here). */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
