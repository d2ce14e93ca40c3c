package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for MPAndroidChart's bar data: the bar data sets of a chart. */
public class BarData {
    private final List<BarDataSet> dataSets = new ArrayList<>();

    public BarData(BarDataSet dataSet) {
        if (dataSet != null) dataSets.add(dataSet);
    }

    public List<BarDataSet> getDataSets() {
        return Collections.unmodifiableList(dataSets);
    }
}
