/*
 * Two static lookup tables are filled once, when the class loads. One maps a presenter class to a
 * provider that makes that presenter's view state. The other maps a view class to a one-element
 * list of binder objects. getViewState and getPresenterBinders only read these tables, keyed by
 * the exact class, so a subclass of a registered class finds nothing. An unknown key yields null
 * or an empty list rather than an exception.
 */
package com.arellomobile.mvp;

import com.ixsadex.ahwal.mvp.presenters.CalendarPresenter;
import com.ixsadex.ahwal.mvp.presenters.CitiesPresenterConfig;
import com.ixsadex.ahwal.mvp.presenters.CurrentWeatherPresenter;
import com.ixsadex.ahwal.mvp.presenters.DailyPresenterConfig;
import com.ixsadex.ahwal.mvp.presenters.ForecastListPresenter;
import com.ixsadex.ahwal.mvp.presenters.NavigationPresenter;
import com.ixsadex.ahwal.mvp.presenters.WeatherPresenterConfig;
import com.ixsadex.ahwal.mvp.presenters.WeatherViewStateProvider;
import com.ixsadex.ahwal.ui.activities.MainActivity;
import com.ixsadex.ahwal.ui.activities.MainActivityPresenterBinder;
import com.ixsadex.ahwal.ui.fragments.DailyChartFragment;
import com.ixsadex.ahwal.ui.fragments.DailyChartPresenterBinder;
import com.ixsadex.ahwal.ui.fragments.GeneralInteractionFragment;
import com.ixsadex.ahwal.ui.fragments.GeneralInteractionPresenterBinder;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;
import com.ixsadex.ahwal.ui.fragments.WeatherPresenterBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's presenter registry, the part Moxy's annotation processor would generate: which view
 * state each presenter gets, and which PresenterBinder fills the presenter fields of each class.
 */
public final class MoxyReflector {
    /**
     * The provider is asked again on each getViewState call, so whether each call gives a new view
     * state is up to the provider.
     */
    private static final Map<Class<?>, ViewStateProvider> viewStateProviders = new HashMap<>();
    private static final Map<Class<?>, List<Object>> presenterBinders = new HashMap<>();

    static {
        // Each presenter class gets exactly the provider paired with it here; a presenter class
        // left out gets null from getViewState.
        viewStateProviders.put(NavigationPresenter.class, new DailyPresenterConfig());
        viewStateProviders.put(ForecastListPresenter.class, new WeatherPresenterConfig());
        viewStateProviders.put(CalendarPresenter.class, new CitiesPresenterConfig());
        viewStateProviders.put(CurrentWeatherPresenter.class, new WeatherViewStateProvider());

        // Each value is an immutable singleton list holding one binder created here. The same list
        // is returned for every lookup of that view class, and callers cannot add to it.
        presenterBinders.put(MainActivity.class, Collections.<Object>singletonList(new MainActivityPresenterBinder()));
        presenterBinders.put(WeatherFragment.class, Collections.<Object>singletonList(new WeatherPresenterBinder()));
        presenterBinders.put(GeneralInteractionFragment.class, Collections.<Object>singletonList(new GeneralInteractionPresenterBinder()));
        presenterBinders.put(DailyChartFragment.class, Collections.<Object>singletonList(new DailyChartPresenterBinder()));
    }

    /**
     * Not instantiable; everything goes through the static methods.
     */
    private MoxyReflector() {
    }

    /**
     * Returns null when the presenter class has no entry; otherwise returns whatever the provider
     * produces at that call.
     */
    public static Object getViewState(Class<?> presenterClass) {
        ViewStateProvider provider = viewStateProviders.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    /**
     * An unregistered class gets Collections.emptyList(), which is immutable, so callers can loop
     * over the result without a null check.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        List<Object> binders = presenterBinders.get(delegated);
        return binders == null ? Collections.emptyList() : binders;
    }
}
