/*
 * Shows two spinners whose choices are written straight to AppPreferences: one picks the
 * temperature unit and the other the language. Both are filled in onActivityCreated, after the
 * views are bound in onCreateView and the preferences are injected in onCreate. Changing the
 * language also sends an analytics event and asks the host activity to show loading.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.forecast.service.AnalyticsTracker;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.settings.TemperatureUnit;
import com.ixsadex.ahwal.util.CollectionUtils;
import com.ixsadex.ahwal.functional.Mapper;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends BaseLayoutFragment {

    @Inject
    AppPreferences settings;

    @Inject
    AnalyticsTracker analytics;

    @BindView(R.id.settings_units_spinner)
    Spinner sUnits;

    @BindView(R.id.settings_languages_spinner)
    Spinner sLanguages;

    /**
     * The host activity, cast in onAttach; the cast throws unless the host implements
     * MyCitiesFragment.ProgressListener.
     */
    private MyCitiesFragment.ProgressListener progressListener;

    private void setupLanguageSpinner() {
        // The language spinner labels are the translated titleRes strings of each TemperatureUnit
        // value in declaration order, so a spinner position matches that value's position in the
        // values array.
        List<String> languages = CollectionUtils.map(TemperatureUnit.values(),
                new Mapper<TemperatureUnit, String>() {
                    @Override
                    public String apply(TemperatureUnit input) {
                        return getString(input.titleRes);
                    }
                });
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, languages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sLanguages.setAdapter(adapter);
        // Preselects the stored language by its index, without animation.
        sLanguages.setSelection(settings.getLanguage().index, false);
        sLanguages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The code is read before it is overwritten, so the tracked message names the
                // previous language; getClass() here returns the anonymous listener's class.
                String oldLanguage = settings.getLanguage().code;
                String message = getClass().getName() + ": " + oldLanguage;
                analytics.trackScreenName(message);
                // Stored by spinner position, which has to line up with the index used for
                // preselection above.
                settings.setLanguage(position);
                // Leaves the host in a loading state, and this fragment never clears it.
                progressListener.setLoading(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupUnitsSpinner() {
        // Unit labels come from a string array resource, and a position in that array is stored as
        // the unit.
        String[] settings_temperature_units = getResources().getStringArray(R.array.settings_temperature_units);

        ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, settings_temperature_units);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sUnits.setAdapter(adapter);
        // Preselects by enum ordinal while setUnit stores a position, so the array resource has to
        // list the units in the enum's declaration order.
        sUnits.setSelection(settings.getUnit().ordinal());
        sUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settings.setUnit(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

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
        progressListener = (MyCitiesFragment.ProgressListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupUnitsSpinner();
        setupLanguageSpinner();
    }
}
