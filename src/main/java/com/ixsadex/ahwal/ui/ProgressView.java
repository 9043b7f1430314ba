/*
 * Contract for a screen that shows and hides a progress indicator.
 */
package com.ixsadex.ahwal.ui;

public interface ProgressView {

    void showProgress();

    void hideProgress();
}
