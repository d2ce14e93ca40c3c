package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's y axis. */
public class YAxis extends AxisBase {
    /** Which y axis a data set is scaled against; only the left one exists here. */
    public enum AxisDependency {
        LEFT
    }
}
