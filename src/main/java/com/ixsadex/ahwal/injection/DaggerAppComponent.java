/*
 * Wires the app's object graph together. The builder collects the three modules, creating the
 * service and repository modules itself but requiring the application module. The constructor's
 * initialize step wraps each module factory in DoubleCheck, so each dependency is created on its
 * first get and then shared. It then builds one members injector per injectable class, and each
 * injector receives the same shared providers. Each inject call only forwards its target to the
 * matching prebuilt injector, so objects are created as injectors first pull from providers rather
 * than at build time.
 */
package com.ixsadex.ahwal.injection;

import android.content.Context;

import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.modules.AppModule;
import com.ixsadex.ahwal.modules.CatalogFactory;
import com.ixsadex.ahwal.modules.ContextFactory;
import com.ixsadex.ahwal.modules.DatabaseFactory;
import com.ixsadex.ahwal.modules.GeneralHelperFactory;
import com.ixsadex.ahwal.modules.HandlerFactory;
import com.ixsadex.ahwal.modules.RepositoryFactory;
import com.ixsadex.ahwal.modules.RepositoryModule;
import com.ixsadex.ahwal.modules.ServiceFactory;
import com.ixsadex.ahwal.modules.ServiceModule;
import com.ixsadex.ahwal.modules.SettingsFactory;
import com.ixsadex.ahwal.modules.StorageFactory;
import com.ixsadex.ahwal.network.api.ApiClient;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.ConnectivityChecker;
import com.ixsadex.ahwal.forecast.service.ConnectivityCheckerMembersInjector;
import com.ixsadex.ahwal.forecast.service.FragmentHistory;
import com.ixsadex.ahwal.forecast.service.LocationProvider;
import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment;
import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment_MembersInjector;
import com.ixsadex.ahwal.mvp.presenters.CalendarPresenter;
import com.ixsadex.ahwal.mvp.presenters.CalendarPresenterMembersInjector;
import com.ixsadex.ahwal.mvp.presenters.CurrentWeatherPresenter;
import com.ixsadex.ahwal.mvp.presenters.ForecastListPresenter;
import com.ixsadex.ahwal.mvp.presenters.ForecastListPresenterMembersInjector;
import com.ixsadex.ahwal.mvp.presenters.NavigationPresenter;
import com.ixsadex.ahwal.mvp.presenters.NavigationPresenterMembersInjector;
import com.ixsadex.ahwal.mvp.presenters.SixDependencyMembersInjector;
import com.ixsadex.ahwal.ui.activities.MainActivity;
import com.ixsadex.ahwal.ui.activities.MainActivityMembersInjector;
import com.ixsadex.ahwal.ui.fragments.AboutFragment;
import com.ixsadex.ahwal.ui.fragments.DailyChartFragment;
import com.ixsadex.ahwal.ui.fragments.DailyChartFragment_MembersInjector;
import com.ixsadex.ahwal.ui.fragments.GeneralInteractionFragment;
import com.ixsadex.ahwal.ui.fragments.GeneralInteractionFragment_MembersInjector;
import com.ixsadex.ahwal.ui.fragments.MyCitiesFragment;
import com.ixsadex.ahwal.ui.fragments.MyCitiesFragment_MembersInjector;
import com.ixsadex.ahwal.ui.fragments.SettingsFragment;
import com.ixsadex.ahwal.ui.fragments.SettingsFragment_MembersInjector;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * MainActivity, WeatherFragment and NavigationPresenter injectors all take this provider, so all
   * three receive the same FragmentHistory.
   */
  private Provider<FragmentHistory> fragmentHistoryProvider;

  /**
   * A single CityStore, backed by the one database helper AppModule creates for it, goes to every
   * injector that needs storage.
   */
  private Provider<CityStore> cityStoreProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * The ApiClient comes from RepositoryModule's ApiProvider and is shared by the fragment and
   * presenter injectors.
   */
  private Provider<ApiClient> apiClientProvider;

  private MembersInjector<BaseGeneralInteractionFragment>
      baseGeneralInteractionFragmentMembersInjector;

  private Provider<CityRepository> cityRepositoryProvider;

  private Provider<LocationProvider> locationProviderProvider;

  private MembersInjector<WeatherFragment> weatherFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<MyCitiesFragment> myCitiesFragmentMembersInjector;

  private MembersInjector<GeneralInteractionFragment> generalInteractionFragmentMembersInjector;

  private MembersInjector<DailyChartFragment> dailyChartFragmentMembersInjector;

  /**
   * The context feeds only the ConnectivityChecker members injector.
   */
  private Provider<Context> contextProvider;

  /**
   * Fills fields of a checker passed to inject(ConnectivityChecker); it is separate from
   * connectivityCheckerProvider below, which supplies checkers built by ServiceModule.
   */
  private MembersInjector<ConnectivityChecker> connectivityCheckerMembersInjector;

  private MembersInjector<NavigationPresenter> navigationPresenterMembersInjector;

  /**
   * This checker is the one the three presenter injectors receive; ServiceModule creates it with a
   * no-argument constructor.
   */
  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private MembersInjector<ForecastListPresenter> forecastListPresenterMembersInjector;

  private MembersInjector<CalendarPresenter> calendarPresenterMembersInjector;

  private MembersInjector<CurrentWeatherPresenter> currentWeatherPresenterMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which ensures all three modules are
   * non-null before initialize reads them; the assert only runs when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for construction; appModule must be set on the returned builder before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each injector's create receives whatever its provider fields hold at that
   * moment, so every provider is assigned before the first injector that uses it; moving a
   * provider assignment below its first use would pass null into that injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory: the first get calls ServiceModule.provideService, and
    // later gets return that same FragmentHistory.
    this.fragmentHistoryProvider =
        DoubleCheck.provider(ServiceFactory.create(builder.serviceModule));
    this.cityStoreProvider = DoubleCheck.provider(StorageFactory.create(builder.appModule));
    this.appPreferencesProvider =
        DoubleCheck.provider(GeneralHelperFactory.create(builder.appModule));
    // DatabaseFactory yields the AnalyticsTracker from AppModule.provideAnalyticsTracker.
    this.analyticsTrackerProvider = DoubleCheck.provider(DatabaseFactory.create(builder.appModule));
    this.mainActivityMembersInjector =
        MainActivityMembersInjector.create(
            fragmentHistoryProvider,
            cityStoreProvider,
            appPreferencesProvider,
            analyticsTrackerProvider);
    this.apiClientProvider = DoubleCheck.provider(RepositoryFactory.create(builder.repositoryModule));
    // The BaseGeneralInteractionFragment, GeneralInteractionFragment and DailyChartFragment
    // injectors all take the same four providers in the same order: api client, store, tracker,
    // preferences.
    this.baseGeneralInteractionFragmentMembersInjector =
        BaseGeneralInteractionFragment_MembersInjector.create(
            apiClientProvider, cityStoreProvider, analyticsTrackerProvider, appPreferencesProvider);
    this.cityRepositoryProvider = DoubleCheck.provider(CatalogFactory.create(builder.repositoryModule));
    // SettingsFactory yields AppModule's LocationProvider; it must be assigned before the weather
    // fragment and presenter injectors that take it.
    this.locationProviderProvider = DoubleCheck.provider(SettingsFactory.create(builder.appModule));
    this.weatherFragmentMembersInjector =
        WeatherFragment_MembersInjector.create(
            apiClientProvider,
            cityRepositoryProvider,
            cityStoreProvider,
            locationProviderProvider,
            fragmentHistoryProvider,
            appPreferencesProvider);
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(appPreferencesProvider, analyticsTrackerProvider);
    this.myCitiesFragmentMembersInjector =
        MyCitiesFragment_MembersInjector.create(
            cityStoreProvider, cityRepositoryProvider, appPreferencesProvider);
    this.generalInteractionFragmentMembersInjector =
        GeneralInteractionFragment_MembersInjector.create(
            apiClientProvider, cityStoreProvider, analyticsTrackerProvider, appPreferencesProvider);
    this.dailyChartFragmentMembersInjector =
        DailyChartFragment_MembersInjector.create(
            apiClientProvider, cityStoreProvider, analyticsTrackerProvider, appPreferencesProvider);
    // AppModule returns the Application itself as this Context.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.connectivityCheckerMembersInjector =
        ConnectivityCheckerMembersInjector.create(contextProvider);
    this.navigationPresenterMembersInjector =
        NavigationPresenterMembersInjector.create(fragmentHistoryProvider);
    // Assigned here, just before the three presenter injectors that are its only users.
    this.connectivityCheckerProvider =
        DoubleCheck.provider(HandlerFactory.create(builder.serviceModule));
    // The forecast list, calendar and current-weather presenter injectors get identical providers
    // in identical order, so all three presenters share the same repository, store, checker,
    // location provider, preferences and client.
    this.forecastListPresenterMembersInjector =
        ForecastListPresenterMembersInjector.create(
            cityRepositoryProvider,
            cityStoreProvider,
            connectivityCheckerProvider,
            locationProviderProvider,
            appPreferencesProvider,
            apiClientProvider);
    this.calendarPresenterMembersInjector =
        CalendarPresenterMembersInjector.create(
            cityRepositoryProvider,
            cityStoreProvider,
            connectivityCheckerProvider,
            locationProviderProvider,
            appPreferencesProvider,
            apiClientProvider);
    this.currentWeatherPresenterMembersInjector =
        SixDependencyMembersInjector.create(
            cityRepositoryProvider,
            cityStoreProvider,
            connectivityCheckerProvider,
            locationProviderProvider,
            appPreferencesProvider,
            apiClientProvider);
  }

  @Override
  public void inject(ConnectivityChecker connectivityChecker) {
    // Fills a caller-created checker with the shared Application context.
    connectivityCheckerMembersInjector.injectMembers(connectivityChecker);
  }

  @Override
  public void inject(BaseGeneralInteractionFragment generalInteractionFragment) {
    baseGeneralInteractionFragmentMembersInjector.injectMembers(generalInteractionFragment);
  }

  @Override
  public void inject(CurrentWeatherPresenter currentWeatherPresenter) {
    currentWeatherPresenterMembersInjector.injectMembers(currentWeatherPresenter);
  }

  @Override
  public void inject(CalendarPresenter calendarPresenter) {
    calendarPresenterMembersInjector.injectMembers(calendarPresenter);
  }

  @Override
  public void inject(NavigationPresenter navigationPresenter) {
    navigationPresenterMembersInjector.injectMembers(navigationPresenter);
  }

  @Override
  public void inject(ForecastListPresenter forecastListPresenter) {
    forecastListPresenterMembersInjector.injectMembers(forecastListPresenter);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    // The no-op injector leaves the fragment untouched; the method exists because AppComponent
    // declares it.
    MembersInjectors.<AboutFragment>noOp().injectMembers(aboutFragment);
  }

  @Override
  public void inject(MyCitiesFragment myCitiesFragment) {
    myCitiesFragmentMembersInjector.injectMembers(myCitiesFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(WeatherFragment weatherFragment) {
    weatherFragmentMembersInjector.injectMembers(weatherFragment);
  }

  /**
   * Collects modules before construction. Only appModule has a setter, so ServiceModule and
   * RepositoryModule are always the default instances that build creates.
   */
  public static final class Builder {
    private ServiceModule serviceModule;

    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    /**
     * Example: builder().appModule(new AppModule(app)).build() adds a new ServiceModule and
     * RepositoryModule and returns a component; leaving out appModule throws IllegalStateException
     * with AppModule's canonical class name in the message.
     */
    public AppComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException, so build's missing-module
     * check fires only when this setter was never called; calling it twice keeps the last module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
