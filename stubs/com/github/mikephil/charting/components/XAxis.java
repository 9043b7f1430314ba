// Stand-in for MPAndroidChart (not served here): the x axis; the plain LineChart draws its labels below the plot.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public XAxis() {
    }

    public void setPosition(XAxisPosition position) {
    }
}
