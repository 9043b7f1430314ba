// Stand-in for MPAndroidChart (not served here): empty; the plain LineChart has no view port to hand out.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    public ViewPortHandler() {
    }
}
