// Stand-in for MPAndroidChart (not served here): the chart's description, which the plain LineChart never
// draws; the app only turns it off.
package com.github.mikephil.charting.components;

public class Description {

    public Description() {
    }

    public void setEnabled(boolean enabled) {
    }
}
