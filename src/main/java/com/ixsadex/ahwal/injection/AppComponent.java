/*
 * Declares the injection entry points: each inject method takes an activity, fragment, presenter
 * or checker that already exists and fills its injected members. DaggerAppComponent implements
 * each method by forwarding to a members injector built once when the component is created. Java
 * picks the overload from the argument's static type, so the variable's declared type decides
 * which members get filled.
 */
package com.ixsadex.ahwal.injection;

import com.ixsadex.ahwal.forecast.service.ConnectivityChecker;
import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment;
import com.ixsadex.ahwal.mvp.presenters.CurrentWeatherPresenter;
import com.ixsadex.ahwal.mvp.presenters.CalendarPresenter;
import com.ixsadex.ahwal.mvp.presenters.NavigationPresenter;
import com.ixsadex.ahwal.mvp.presenters.ForecastListPresenter;
import com.ixsadex.ahwal.ui.activities.MainActivity;
import com.ixsadex.ahwal.ui.fragments.AboutFragment;
import com.ixsadex.ahwal.ui.fragments.MyCitiesFragment;
import com.ixsadex.ahwal.ui.fragments.SettingsFragment;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;

import javax.inject.Singleton;

/**
 * Dagger component that injects the application's activities, fragments and presenters.
 */
@Singleton
public interface AppComponent {

    void inject(ConnectivityChecker connectivityChecker);
    void inject(BaseGeneralInteractionFragment generalInteractionFragment);
    void inject(CurrentWeatherPresenter currentWeatherPresenter);
    void inject(CalendarPresenter calendarPresenter);
    void inject(NavigationPresenter navigationPresenter);
    void inject(ForecastListPresenter forecastListPresenter);
    void inject(MainActivity mainActivity);
    /**
     * AboutFragment receives nothing; the implementation hands it to a no-op injector.
     */
    void inject(AboutFragment aboutFragment);
    void inject(MyCitiesFragment myCitiesFragment);
    void inject(SettingsFragment settingsFragment);
    void inject(WeatherFragment weatherFragment);

}
