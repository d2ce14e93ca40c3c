package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's description: a text drawn in the chart's bottom-right corner. */
public class Description {
    private String text = "";
    private boolean enabled = true;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
