/*
 * Hosts a navigation drawer and swaps fragments into the content frame when drawer items are
 * clicked. Each click goes to NavigationPresenter by the item's identifier, while the click
 * position sets the toolbar title. Fragments hand in callbacks through register and pickPlace; the
 * activity keeps the latest of each and fires them when location permission is granted or a place
 * autocomplete result returns. onCreate must bind views and inject fields before setupAds and
 * setupDrawer run, because the drawer needs the toolbar and ad events go to the analytics tracker.
 * The location check waits until onPostCreate, after the drawer exists.
 */
package com.ixsadex.ahwal.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.components.ProgressLayout;
import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.FragmentHistory;
import com.ixsadex.ahwal.util.ActivityUtils;
import com.ixsadex.ahwal.mvp.presenters.NavigationPresenter;
import com.ixsadex.ahwal.mvp.view.DrawerView;
import com.ixsadex.ahwal.ui.ProgressView;
import com.ixsadex.ahwal.ui.fragments.BaseInteractionFragment;
import com.ixsadex.ahwal.ui.fragments.BaseLayoutFragment;
import com.ixsadex.ahwal.ui.fragments.MyCitiesFragment;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import javax.inject.Inject;

public class MainActivity extends MvpAppCompatActivity implements DrawerView, ProgressView,
        BaseInteractionFragment.RefreshRegistry, MyCitiesFragment.PlacePicker,
        MyCitiesFragment.ProgressListener, WeatherFragment.ChartMenuListener {
    /**
     * Set by MainActivityPresenterBinder, not by the members injector, and used only from the
     * delayed drawer-click runnable.
     */
    NavigationPresenter presenter;
    @Inject
    FragmentHistory fragmentHistory;
    /**
     * Its saved-city count decides, in checkLocationPermission, whether location permission is
     * requested at all.
     */
    @Inject
    CityStore cityStore;
    @Inject
    AppPreferences settingsStore;
    /**
     * Null until ButterKnife.bind runs in onCreate, which is why showProgress and hideProgress
     * check it first.
     */
    @BindView(R.id.progress)
    ProgressLayout progressLayout;
    @Inject
    AnalyticsTracker analyticsTracker;
    private Drawer drawer;
    /**
     * Only the latest registration is kept; it stays null until a fragment registers, so each
     * reload call is guarded.
     */
    private BaseInteractionFragment.RefreshCallback interactionCallback;
    /**
     * Overwritten on each pickPlace call and read when the autocomplete result arrives in
     * onActivityResult.
     */
    private MyCitiesFragment.PlaceCallback placeCallback;
    /**
     * Drawer titles indexed by drawer position; setupDrawer reads indices 0 through 7, so the
     * string array needs at least eight entries.
     */
    private String[] menuItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The title is set only when getSupportActionBar() is non-null; otherwise nothing happens.
     */
    private void setActionBarTitle(String title) {
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle(title);
        }
    }

    private void selectDrawerItem(int position) {
        drawer.setSelectionAtPosition(position);
        // getCurrentSelectedPosition() indexes menuItems, so it must be below the array length.
        setActionBarTitle(menuItems[drawer.getCurrentSelectedPosition()]);
    }

    /**
     * Builds eight drawer rows from menuItems and selects position 0, which also sets the first
     * title.
     */
    private void setupDrawer() {

        menuItems = getResources().getStringArray(R.array.menu_items);

        // An item's identifier, not its position, is what the click handler passes to
        // presenter.showFragment; the chart, home, settings and info items carry 3, 4, 5 and 6,
        // while their positions are 3, 5, 6 and 7.
        PrimaryDrawerItem weatherItem = new PrimaryDrawerItem()
                .withIdentifier(0L)
                .withName(menuItems[0])
                .withIcon(GoogleMaterial.Icon.gmd_cloud);

        PrimaryDrawerItem citiesItem = new PrimaryDrawerItem()
                .withIdentifier(1L)
                .withName(menuItems[1])
                .withIcon(GoogleMaterial.Icon.gmd_list);

        PrimaryDrawerItem chartItem = new PrimaryDrawerItem()
                .withIdentifier(3L)
                .withName(menuItems[3])
                .withIcon(GoogleMaterial.Icon.gmd_insert_chart);

        PrimaryDrawerItem settingsItem = new PrimaryDrawerItem()
                .withIdentifier(5L)
                .withName(menuItems[6])
                .withIcon(GoogleMaterial.Icon.gmd_settings);

        PrimaryDrawerItem infoItem = new PrimaryDrawerItem()
                .withIdentifier(6L)
                .withName(menuItems[7])
                .withIcon(GoogleMaterial.Icon.gmd_info);

        PrimaryDrawerItem homeItem = new PrimaryDrawerItem()
                .withIdentifier(4L)
                .withName(menuItems[5])
                .withIcon(GoogleMaterial.Icon.gmd_home);

        // The order here fixes positions: weather 0, cities 1, section 2, chart 3, section 4, home
        // 5, settings 6, info 7. openForecast, openDailyChart, onBackPressed and the title lookup
        // all use these numbers, so reordering items breaks them.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .withActionBarDrawerToggleAnimated(true)
                .addDrawerItems(weatherItem, citiesItem, new SectionDrawerItem().withName(menuItems[2]), chartItem
                        , new SectionDrawerItem().withName(menuItems[4]), homeItem, settingsItem, infoItem)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int i, final IDrawerItem drawerItem) {
                        // The fragment switch and title change are posted 200 ms later to the
                        // current thread's looper instead of running inside the click callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The item's getIdentifier() picks the fragment, its position i the
                                // title: items are added in menuItems order, so menuItems[i] is the
                                // clicked item's name.
                                presenter.showFragment((int) drawerItem.getIdentifier());
                                setActionBarTitle(menuItems[i]);
                            }
                        }, 200);
                        // Returning false reports the click as not consumed, leaving the drawer's
                        // own handling of it in place.
                        return false;
                    }
                })
                .build();
        // Starts on the weather item and sets the title to menuItems[0].
        selectDrawerItem(0);
    }

    /**
     * Reloads only when both fine and coarse location are granted. Otherwise it requests both
     * under code 1, but only while the city store is empty; for example, with two saved cities and
     * no permission, the method does nothing.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (interactionCallback != null) {
                interactionCallback.reload();
            }
        } else if (cityStore.cityDao().count() == 0) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        }
    }

    private void setupAds() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Each load or click of the banner is reported as a "Banner" analytics event.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                analyticsTracker.trackEvent("Banner", "Showed on screen");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                analyticsTracker.trackEvent("Banner", "Clicked by user");
            }
        });
    }

    @Override
    public void register(BaseInteractionFragment.RefreshCallback callback) {
        interactionCallback = callback;
    }

    @Override
    public void pickPlace(MyCitiesFragment.PlaceCallback callback) {
        placeCallback = callback;
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(2).build(this);
            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ignored) {
        }
    }

    @Override
    public void showFragmentFromDrawer(BaseLayoutFragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
    }

    @Override
    public void setLoading(boolean positiveResponse) {
        if (positiveResponse) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        selectDrawerItem(0);
    }

    @Override
    public void openForecast() {
        drawer.setSelectionAtPosition(1);
    }

    @Override
    public void openDailyChart() {
        drawer.setSelectionAtPosition(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                // placeCallback is null when this instance was recreated after pickPlace ran; the
                // place is then dropped.
                if (placeCallback != null) {
                    placeCallback.onPlaceSelected(place);
                }
            } else if (resultCode == 2) {
                PlaceAutocomplete.getStatus(this, data);
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                checkLocationPermission();
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, getString(R.string.select_city_manually), Toast.LENGTH_LONG).show();
                selectDrawerItem(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(drawer.getCurrentSelectedPosition() > 0){
            selectDrawerItem(0);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        MyApplication.getAppComponent().inject(this);
        setSupportActionBar(toolbar);
        ActivityUtils.hideKeyboard(this);
        setupAds();
        setupDrawer();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        checkLocationPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (interactionCallback != null) {
                        interactionCallback.reload();
                    }
                } else {
                    hideProgress();
                    Toast.makeText(this, getResources().getString(R.string.chooseCity), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        if (progressLayout != null) {
            ActivityUtils.hideKeyboard(this);
            progressLayout.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressLayout != null) {
            progressLayout.hide();
        }
    }
}
