/*
 * View contract for weather screens: data display, progress and refresh indicators, and error
 * messages given as string resource ids.
 */
package com.ixsadex.ahwal.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.ixsadex.ahwal.data.response.DataResponse;

public interface WeatherView extends MvpView {
    void updateData(DataResponse data);
    void showProgress();
    void hideProgress();
    void cancelRefresh();
    void showErrorMessage(int message);
}
