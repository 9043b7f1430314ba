// Stand-in for MPAndroidChart (not served here): a y axis (left or right), settings only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public YAxis() {
    }
}
