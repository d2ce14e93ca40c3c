package com.flask.colorpicker;

/** Stand-in for the flask colour picker's selection listener: told the colour the user confirmed. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
