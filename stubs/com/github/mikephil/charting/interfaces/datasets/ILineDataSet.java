// Stand-in for MPAndroidChart (not served here): what the plain LineChart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface ILineDataSet {

    String getLabel();

    List<Entry> getValues();

    int getColor();

    float getLineWidth();

    float getCircleRadius();

    float getValueTextSize();

    boolean isDrawValuesEnabled();

    IValueFormatter getValueFormatter();
}
