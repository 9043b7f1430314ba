/*
 * Manages the user's saved cities in a list. Each resume loads every stored City on a background
 * thread and hands the list to showCities, which fills the adapter and rewires click, move and
 * swipe handling around that same list. Adding a city goes through the host activity's
 * PlacePicker; a weather fetch for the picked coordinates then supplies the time offsets before
 * the new City is inserted into the store and the list is redrawn. The host must implement
 * PlacePicker and ProgressListener, and view binding, injection and adapter setup must all finish
 * before onResume shows data.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.places.Place;
import com.ixsadex.ahwal.MyApplication;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.model.api.WeatherResponse;
import com.ixsadex.ahwal.components.decoration.DividerDecoration;
import com.ixsadex.ahwal.components.swipe.SwipeToDeleteCallback;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.storage.CityStore;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.forecast.service.WeatherRepository;
import com.ixsadex.ahwal.network.api.CityRepository;
import com.ixsadex.ahwal.ui.adapters.CitiesAdapter;
import com.ixsadex.ahwal.util.DateUtils;
import com.ixsadex.ahwal.functional.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MyCitiesFragment extends BaseLayoutFragment {
    /**
     * Created in onCreate from the injected cityRepository and used only by addCity to fetch
     * weather for a picked place.
     */
    private WeatherRepository forecastLoader;
    /**
     * The host activity, cast in onAttach; it opens the place picker and calls back with the
     * chosen place.
     */
    private PlacePicker placePicker;

    @Inject
    CityStore cityStore;
    @Inject
    CityRepository cityRepository;
    @Inject
    AppPreferences preferences;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CitiesAdapter adapter;
    /**
     * Kept so that the helper from the previous showCities call can be detached before a new one
     * is attached.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * The host activity; it is told to stop showing progress once a moved pair of cities has been
     * saved.
     */
    private ProgressListener progressListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views only when the base class produced a view; a null view is
        // passed straight back.
        if (v != null) {
            ButterKnife.bind(this, v);
        }
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity implements PlacePicker and
        // ProgressListener.
        placePicker = (PlacePicker) context;
        progressListener = (ProgressListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppComponent().inject(this);
        // Built after injection so that the injected cityRepository is already set when passed in.
        forecastLoader = new WeatherRepository(cityRepository, getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_cities_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound recyclerView and before onResume, so the adapter
        // exists by the time showCities first uses it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), true));

        adapter = new CitiesAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.add_button)
    public void onAddButtonClick(View view) {
        addCity();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads every stored city off the main thread, and onPostExecute runs on the main thread,
        // where the adapter may be touched. The Integer parameter type is unused, since execute is
        // called with no arguments.
        new AsyncTask<Integer, Void, List<City>>() {
            @Override
            protected List<City> doInBackground(Integer... integers) {
                return cityStore.cityDao().getAll();
            }

            @Override
            protected void onPostExecute(List<City> cities) {
                super.onPostExecute(cities);
                showCities(cities);
            }
        }.execute();

    }

    /**
     * Writes the place id, name, longitude and latitude to the debug log, tagged with this class
     * name.
     */
    private void logPlaceDetails(Place place) {
        Log.d(getClass().getName(), place.getId().toString());
        Log.d(getClass().getName(), place.getName().toString());
        Log.d(getClass().getName(), "" + place.getLatLng().longitude);
        Log.d(getClass().getName(), "" + place.getLatLng().latitude);
    }

    /**
     * Called after loading in onResume and after adding a city. Each call replaces the adapter
     * contents and both listeners, and those listeners keep a reference to this exact list object.
     */
    private void showCities(final List<City> cities) {
        adapter.setCities(cities);
        adapter.setCityClickListener(new CitiesAdapter.CityClickListener() {
            @Override
            public void onCityClick(int position, City city) {
                // the selection moves to the first city when the selected one is deleted
                if (city.isSelected() && !cities.isEmpty()) {
                    City selected = cities.get(0);
                    selected.setSelected(true);
                    adapter.notifyItemChanged(0);
                    cityStore.cityDao().update(selected);
                }
                // Deletes by id on the calling thread, after any selection hand-off above.
                cityStore.cityDao().delete(city.getId());
            }
        });
        adapter.setCityMoveListener(new CitiesAdapter.CityMoveListener() {
            @Override
            public void onCityMoved(final int from, final int to) {
                // Saves the two cities at the from and to indexes of the captured list on a
                // background thread, then clears the host's loading state on the main thread.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        City city1 = cities.get(from);
                        City city2 = cities.get(to);

                        cityStore.cityDao().update(city1);
                        cityStore.cityDao().update(city2);

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        progressListener.setLoading(false);
                    }
                }.execute();
            }
        });
        setupSwipeActions();
    }

    private void setupSwipeActions() {
        // Drag directions are 0 and the swipe direction is LEFT, so rows can only be swiped left
        // and never dragged.
        SwipeToDeleteCallback simpleItemTouchCallback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, getActivity()) {

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // The adapter removes the row at the swiped holder's current position.
                int position = viewHolder.getAdapterPosition();
                CitiesAdapter adapter = (CitiesAdapter) recyclerView.getAdapter();
                adapter.removeItem(position);
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = viewHolder.getAdapterPosition();
                CitiesAdapter adapter = (CitiesAdapter) recyclerView.getAdapter();
                // Returning 0 disables swiping for rows the adapter reports as locked; other rows
                // keep the LEFT direction set in the constructor.
                if (adapter.isSwipeLocked(position)) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
        };

        // The list is shown again on every resume and added city: the earlier helper is detached.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Label and background color drawn behind a row while it is being swiped.
        simpleItemTouchCallback.setActionText("Archive");
        simpleItemTouchCallback.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.item_city_deleted));
    }

    private void addCity() {
        // The host activity shows the picker, and nothing below runs until it calls back with a
        // place.
        placePicker.pickPlace(new PlaceCallback() {
            @Override
            public void onPlaceSelected(Place place) {
                final double lng = place.getLatLng().longitude;
                final double lat = place.getLatLng().latitude;

                // The coordinates go to fetchWeather as lat, lng and to the City constructor as
                // lng, lat.
                forecastLoader.fetchWeather(lat, lng, new Consumer<WeatherResponse>() {
                    @Override
                    public void accept(WeatherResponse data) {
                        List<City> cities = cityStore.cityDao().getAll();
                        // order is the number of cities stored before this insert and is used only
                        // to make the first city ever added the selected one: with none stored,
                        // order is 0 and the city is selected; with 3 stored, order is 3 and it is
                        // not.
                        int order = cities.size();
                        // The raw and daylight-saving offsets from the weather response are
                        // converted with DateUtils.convertOffset and stored with the city.
                        City city = new City(place.getName().toString(), lng, lat,
                                DateUtils.convertOffset(data.getRawOffset().intValue()),
                                DateUtils.convertOffset(data.getDstOffset().intValue()));

                        if (order == 0) {
                            city.setSelected(true);
                        }
                        // insert returns the new row id, which is written back so that later
                        // updates and deletes by id reach this row.
                        city.setId(cityStore.cityDao().insert(city));

                        // Appending to the list just read gives showCities the full list without
                        // another query.
                        cities.add(city);
                        showCities(cities);

                        // Signals through AppPreferences that the stored set of cities has
                        // changed.
                        preferences.notifyCitiesChanged();

                        logPlaceDetails(place);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Fetch failures go to the application's shared error handler with this
                        // fragment's context.
                        MyApplication.handleError(getContext(), throwable);
                    }
                });
            }
        });
    }

    /**
     * Implemented by the host activity to let the user choose a place.
     */
    public interface PlacePicker {
        void pickPlace(PlaceCallback callback);
    }

    /**
     * Implemented by the host activity to show or hide a loading indicator.
     */
    public interface ProgressListener {
        void setLoading(boolean loading);
    }

    /**
     * Receives the place the user picked.
     */
    public interface PlaceCallback {
        void onPlaceSelected(Place place);
    }
}
