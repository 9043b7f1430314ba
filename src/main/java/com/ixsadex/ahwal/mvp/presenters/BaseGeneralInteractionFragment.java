/*
 * Base fragment that shows a city name and a forecast list, and switches between that list and an
 * error text. Setup follows lifecycle order: onCreate fills the @Inject fields, onCreateView binds
 * the three views, and onActivityCreated gives the list a layout manager, a divider and a
 * Forecast3DaysAdapter, then reports the screen. Results arrive through updateData, which casts
 * the response to ForecastResponse. Errors arrive through showErrorMessage, which resolves a
 * string resource. Each of the two calls hides one view and shows the other.
 */
package com.ixsadex.ahwal.mvp.presenters;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.components.decoration.DividerDecoration;
import com.ixsadex.ahwal.data.forecast.ForecastResponse;
import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.ui.adapters.Forecast3DaysAdapter;
import com.ixsadex.ahwal.ui.fragments.BaseInteractionFragment;

import javax.inject.Inject;

public abstract class BaseGeneralInteractionFragment extends BaseInteractionFragment<ForecastResponse> {
    @Inject ApiClient weatherRepository;
    @Inject CityStore settings;
    @Inject AnalyticsTracker analytics;
    @Inject AppPreferences preferences;

    @BindView(R.id.cityName) TextView tvCityName;
    @BindView(R.id.recyclerView) protected RecyclerView recyclerView;
    @BindView(R.id.errorMessage) protected TextView errorMessage;

    /**
     * Created and attached to recyclerView in onActivityCreated; updateData hands the forecast
     * list to it.
     */
    private Forecast3DaysAdapter forecastAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup c, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, c, savedInstanceState);
        // Binds the @BindView fields only when the superclass returned a view; with null,
        // tvCityName, recyclerView and errorMessage stay unset.
        if (v != null) ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Fills the @Inject fields, including analytics, which onActivityCreated() uses.
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    public void updateData(DataResponse response) {
        errorMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The cast throws ClassCastException for any other DataResponse type, after the list has
        // already been made visible.
        ForecastResponse data = (ForecastResponse) response;
        tvCityName.setText(data.getCity().getName());
        // forecastAdapter is created in onActivityCreated(); if this runs before that, it throws
        // NullPointerException.
        forecastAdapter.setItems(data.getForecast());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_weather_3_days_forecast_layout;
    }

    @Override
    public void showErrorMessage(int message) {
        errorMessage.setText(getString(message));
        errorMessage.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), false, "#777777"));
        forecastAdapter = new Forecast3DaysAdapter(getContext());
        recyclerView.setAdapter(forecastAdapter);
        // Passes the runtime subclass, so each concrete screen is reported under its own class.
        analytics.trackScreen(this.getClass());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
