/*
 * Shows the current weather for a city and its upcoming forecast, driven through updateData,
 * showProgress and showErrorMessage. updateData passes the forecast list to ForecastComponent and
 * the current conditions to showForecast. showForecast fills every text field, converts times with
 * the city's stored offset, and resolves condition strings and icons by resource name. A floating
 * action menu opens the forecast or the daily chart through the host activity, and each open or
 * close fades the background between two colors.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.model.result.ForecastResult;
import com.ixsadex.ahwal.components.ForecastComponent;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.FragmentHistory;
import com.ixsadex.ahwal.forecast.service.LocationProvider;
import com.ixsadex.ahwal.mvp.presenters.BasePresenter;
import com.ixsadex.ahwal.mvp.presenters.ForecastListPresenter;
import com.ixsadex.ahwal.mvp.view.WeatherView;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.util.ActivityUtils;
import com.ixsadex.ahwal.util.DateUtils;

import javax.inject.Inject;

public class WeatherFragment extends BaseInteractionFragment<ForecastResult> {

    @BindView(R.id.forecastComponent)
    ForecastComponent forecastComponent;

    @BindView(R.id.nextHoursComp)
    View nextHoursComp;

    @BindView(R.id.content)
    View content;

    @BindView(R.id.errorMessage)
    TextView errorMessage;

    @BindView(R.id.bg)
    View viewBg;

    @BindView(R.id.menu)
    FloatingActionMenu menu;

    @BindView(R.id.forecast_menu_button)
    FloatingActionButton forecastMenuButton;

    @BindView(R.id.daily_chart_menu_button)
    FloatingActionButton dailyChartMenuButton;

    @Inject
    LocationProvider locationProvider;

    @Inject
    AppPreferences appSettings;

    @Inject
    ApiClient apiClient;

    @Inject
    CityStore citiesStore;

    @Inject
    CityRepository cityRepository;

    @Inject
    FragmentHistory fragmentHistory;
    /**
     * Handed to the base class by createPresenter.
     */
    ForecastListPresenter forecastListPresenter;

    /**
     * The host activity, cast in onAttach; it receives the menu button choices.
     */
    private ChartMenuListener menuListener;

    @BindView(R.id.cityName)
    TextView tvCityName;
    @BindView(R.id.cityTime)
    TextView tvCityTime;
    @BindView(R.id.temp)
    TextView tvTemperature;
    @BindView(R.id.iconId)
    ImageView ivIcon;
    @BindView(R.id.sky)
    TextView tvCondition;
    @BindView(R.id.pressure)
    TextView tvPressure;
    @BindView(R.id.humidity)
    TextView tvHumidity;
    @BindView(R.id.sunrise)
    TextView tvSunrise;
    @BindView(R.id.sunset)
    TextView tvSunset;
    @BindView(R.id.wind)
    TextView tvWind;
    @BindView(R.id.windTitle)
    TextView tvWindTitle;
    @BindView(R.id.sunriseTitle)
    TextView tvSunriseTitle;
    @BindView(R.id.sunsetTitle)
    TextView tvSunsetTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v != null) {
            ButterKnife.bind(this, v);
        }
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity implements ChartMenuListener.
        menuListener = (ChartMenuListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    public void updateData(DataResponse data) {
        // Undoes showProgress, which hid these panels.
        nextHoursComp.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        // data must be a ForecastResult, because any other DataResponse makes these casts throw.
        forecastComponent.applyData(((ForecastResult) data).forecast);
        showForecast(((ForecastResult) data).current, ((ForecastResult) data).city);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_weather_layout;
    }

    @Override
    protected BasePresenter<WeatherView> createPresenter() {
        return forecastListPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the injected location provider once the fragment is destroyed.
        locationProvider.disconnect();
    }

    @Override
    public void showErrorMessage(int messageRes) {
        errorMessage.setText(getString(messageRes));
        errorMessage.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content's space in the layout while the error is
        // shown.
        content.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Closes the menu on any touch of the content; returning false leaves the touch
                // unconsumed, so the content still receives it.
                menu.close(true);
                return false;
            }
        });
        forecastMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the menu with animation, then asks the host to open the forecast screen;
                // the daily chart button below does the same for the chart.
                menu.toggle(true);
                menuListener.openForecast();
            }
        });
        dailyChartMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu.toggle(true);
                menuListener.openDailyChart();
            }
        });
        menu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Any focus change, gained or lost, toggles the menu.
                menu.toggle(true);
            }
        });
        menu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean b) {
                // b is true when the menu opens and is inverted here, so opening fades from
                // background_disabled_start to background_disabled_end and closing fades back.
                animateBackground(viewBg, !b);
            }
        });
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Hides both data panels and any earlier error while loading; updateData or
        // showErrorMessage makes them visible again.
        nextHoursComp.setVisibility(View.INVISIBLE);
        errorMessage.setVisibility(View.GONE);
        content.setVisibility(View.INVISIBLE);
    }

    private void animateBackground(final View view, final boolean isOpen) {
        // With isOpen false the animation runs from background_disabled_start to
        // background_disabled_end, and with isOpen true the two endpoints swap.
        PropertyValuesHolder pv = PropertyValuesHolder.ofInt("color",
                getResources().getColor(isOpen ? R.color.background_disabled_end :
                        R.color.background_disabled_start),
                getResources().getColor(!isOpen ? R.color.background_disabled_end :
                        R.color.background_disabled_start));
        // ArgbEvaluator blends each color channel separately, which plain interpolation of packed
        // ARGB integers would not do.
        pv.setEvaluator(new ArgbEvaluator());
        final ValueAnimator colorAnimator = new ValueAnimator();
        colorAnimator.setDuration(200);
        colorAnimator.setValues(pv);
        colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate (ValueAnimator animation){
                // Each frame applies the current blended color to the view, over 200 ms with
                // easing at both ends.
                view.setBackgroundColor((Integer) colorAnimator.getAnimatedValue());
            }
        });
        colorAnimator.start();
    }

    /**
     * Implemented by the host activity to open the two chart screens.
     */
    public interface ChartMenuListener {
        void openForecast();

        void openDailyChart();
    }

    private void showForecast(CityInfo forecast, City city) {
        // Returns when the view is gone, so data that arrives after the view was destroyed touches
        // no bound views.
        if (getView() == null) return;
        // Only the first weather entry is used for the log, the condition text and the icon, so
        // the list must not be empty.
        Log.d("VALUE - ICON", forecast.getWeather().get(0).getIcon());
        Log.d("VALUE - ID", "" + forecast.getWeather().get(0).getId());
        // The locale is applied before the three title strings are read, so they come out in the
        // chosen language.
        ActivityUtils.updateLocale(getContext());
        tvWindTitle.setText(getResources().getString(R.string.wind_title));
        tvSunriseTitle.setText(getResources().getString(R.string.sunrise_title));
        tvSunsetTitle.setText(getResources().getString(R.string.sunset_title));
        tvCityName.setText(forecast.getName());
        tvTemperature.setText(ActivityUtils.formatTemperature(forecast.getMain().getTemp().doubleValue(), getContext()));
        // The current device time is shifted to the city by its stored offset and shown in HH_mm
        // form inside the current_time string.
        long offset = DateUtils.toCityTime(DateUtils.now().getTimeInMillis(), city.getTimeOffset(), false).getTimeInMillis();
        String time = DateUtils.format(offset, DateUtils.TimeFormat.HH_mm);
        tvCityTime.setText(String.format(getString(R.string.current_time), time));

        // The condition text is found by name, so weather id 800 resolves string resource s800;
        // getIdentifier returns 0 when no such resource exists.
        int conditionRes = getResources().getIdentifier("s" + forecast.getWeather().get(0).getId(), "string", getActivity().getPackageName());
        tvCondition.setText(getResources().getString(conditionRes));

        // Pressure is rounded to a whole number, while humidity below is truncated with intValue.
        String pressure = String.format(getResources().getString(R.string.pressure), Math.round(forecast.getMain().getPressure()));
        tvPressure.setText(pressure);

        String humidity = String.format(getResources().getString(R.string.humidity), forecast.getMain().getHumidity().intValue());
        tvHumidity.setText(humidity);

        tvWind.setText(ActivityUtils.formatWind(forecast.getWind().getSpeed(), R.string.wind, getContext()));

        // Sunrise and sunset come from the response and go through the same offset conversion, but
        // with the last argument true instead of the false used for the current time.
        offset = DateUtils.toCityTime(forecast.getSys().getSunrise(), city.getTimeOffset(), true).getTimeInMillis();
        time = DateUtils.format(offset, DateUtils.TimeFormat.HH_mm);
        tvSunrise.setText(time);

        offset = DateUtils.toCityTime(forecast.getSys().getSunset(), city.getTimeOffset(), true).getTimeInMillis();
        time = DateUtils.format(offset, DateUtils.TimeFormat.HH_mm);
        tvSunset.setText(time);

        Picasso picasso = Picasso.with(getActivity());
        // Icon code 01d becomes drawable name i01d; when ActivityUtils.getResourceId returns 0 or
        // less, the no_image drawable is loaded instead.
        String iconName = "i" + forecast.getWeather().get(0).getIcon();
        int imageResId = ActivityUtils.getResourceId(iconName, "drawable", getContext());
        int placeholderId = ActivityUtils.getResourceId("no_image", "drawable", getContext());
        picasso.load(imageResId > 0 ? imageResId : placeholderId).into(ivIcon);
    }
}
