/*
 * Setters only store values; build makes a new wheel and brightness bar on each call, and the
 * positive button reads the wheel when tapped.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Stand-in for the flask colour picker's dialog builder. The dialog shows a wheel of colour dots
 * and a brightness bar under it. The positive button hands the chosen colour first to the
 * selection listener, then to the button's own listener; the colour is white until the user
 * touches the wheel or the bar.
 */
public class ColorPickerDialogBuilder {
    private final Context context;
    private CharSequence title;
    private ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    private int density = 8;
    private OnColorSelectedListener onColorSelectedListener;
    private CharSequence positiveText;
    private ColorPickerClickListener positiveListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // The stub's wheel ignores this and always draws a flower; the library also offers a
        // circle wheel.
        this.wheelType = wheelType;
        return this;
    }

    /** The number of rings of dots on the wheel. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView wheel = new ColorPickerView(context, wheelType, density);
        SeekBar brightness = new SeekBar(context);
        brightness.setMax(100);
        brightness.setProgress(100);
        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                wheel.setBrightness(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(wheel, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = pad;
        layout.addView(brightness, barParams);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout);
        if (title != null) builder.setTitle(title);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                int color = wheel.getSelectedColor();
                // Here only the positive button reaches this listener; the library calls it
                // whenever the user lifts a finger from the wheel.
                if (onColorSelectedListener != null) onColorSelectedListener.onColorSelected(color);
                if (positiveListener != null) positiveListener.onClick(dialog, color, new Integer[] {color});
            });
        }
        return builder.create();
    }
}
