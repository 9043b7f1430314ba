/*
 * Turns an hourly forecast response into three charts, for temperature, humidity and pressure,
 * each with a day line and a night line. updateData groups the forecasts into day/night pairs with
 * DayPairIterable and records whether the first day forecast falls on Saturday. It then maps the
 * pairs through one reducer per measurement and half to build chart entries keyed by weekday.
 * onActivityCreated must run before data arrives, since it creates the adapter that updateData
 * fills.
 */
package com.ixsadex.ahwal.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.Entry;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.components.decoration.DividerDecoration;
import com.ixsadex.ahwal.model.HourlyForecast;
import com.ixsadex.ahwal.data.response.DataResponse;
import com.ixsadex.ahwal.model.chart.ChartSeriesPair;
import com.ixsadex.ahwal.model.chart.DayPair;
import com.ixsadex.ahwal.data.forecast.ForecastResponse;
import com.ixsadex.ahwal.mvp.presenters.BaseGeneralInteractionFragment;
import com.ixsadex.ahwal.mvp.presenters.BasePresenter;
import com.ixsadex.ahwal.mvp.presenters.CurrentWeatherPresenter;
import com.ixsadex.ahwal.mvp.view.WeatherView;
import com.ixsadex.ahwal.ui.charts.ChartDataAdapter;
import com.ixsadex.ahwal.util.CollectionUtils;
import com.ixsadex.ahwal.util.DateUtils;
import com.ixsadex.ahwal.functional.IndexedReducer;
import com.ixsadex.ahwal.functional.Supplier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class DailyChartFragment extends BaseGeneralInteractionFragment {
  
  @BindView(R.id.cityName) TextView cityName;
  
  CurrentWeatherPresenter currentWeatherPresenter;
  private ChartDataAdapter adapter;
  
  /**
   * Static, and rewritten by every updateData call. The night reducers read it, so it must be set
   * before they run.
   */
  private static boolean startsOnSaturday;


  /**
   * Groups consecutive forecasts into day/night pairs; hasNext() advances, next() returns the pair found.
   */
  class DayPairIterator implements Iterator {
    private final List<HourlyForecast> forecasts;
    private int index = 0;
    private int size;

    private DayPair current;
    
    DayPairIterator(List<HourlyForecast> forecasts) {
      this.forecasts = forecasts;
      this.size = forecasts.size();
    }
    
    public DayPair getCurrent() {
      return current;
    }

    /**
     * Consumes one or two forecasts per call. Two neighbours on the same date become one pair,
     * with the later one in the first DayPair slot, which the 15:00 branch uses for the day
     * forecast. A forecast without a same-date neighbour becomes a half pair: day if its hour is
     * 15, night otherwise. For example, [Mon 03:00, Mon 15:00, Tue 03:00] yields (Mon 15:00, Mon
     * 03:00) and then (null, Tue 03:00).
     */
    @Override public boolean hasNext() {
      if (index + 1 < size) {
        HourlyForecast first = forecasts.get(index);
        HourlyForecast second = forecasts.get(index + 1);

        if (DateUtils.isSameDay(first.date, second.date)) {
          if (first.date.before(second.date)) {
            current = new DayPair(second, first);
          } else{
            current = new DayPair(first, second);
          }
          
          index += 2;
        }else {
          // the 15:00 forecast is the day one
          if (first.date.get(Calendar.HOUR_OF_DAY) == 15) {
            current = new DayPair(first, null);
          } else {
            current = new DayPair(null, first);
          }
          index++;
        }
        return true;
      } else if(index + 1 == size) {
        HourlyForecast item = forecasts.get(index);
        if (item.date.get(Calendar.HOUR_OF_DAY) == 15) {
          current = new DayPair(item, null);
        } else {
          current = new DayPair(null, item);
        }
        index++;
        return true;
      }

      return false;
    }

    /**
     * Does not move forward; it returns the pair found by the preceding hasNext. The two must
     * therefore be called alternately, as the for-each loop in updateData does.
     */
    @Override public Object next() {
      return getCurrent();
    }
  }
  
  class DayPairIterable implements java.lang.Iterable<DayPair> {
    private final List<HourlyForecast> forecasts;
    
    public DayPairIterable(List<HourlyForecast> forecasts) {
      this.forecasts = forecasts;
    }

    @Override public Iterator<DayPair> iterator() {
      return new DayPairIterator(forecasts);
    }
  }

  /**
   * Returns the day forecast of the earliest pair that has one, or null if no pair does.
   */
  private HourlyForecast findFirstForecast(List<DayPair> pairs) {
    for (DayPair pair: pairs) {
      if (pair.day != null)
        return pair.day;
    }
    return null;
  }

  /**
   * Maps a forecast to an x position from its Calendar weekday, Sunday 1 to Saturday 7, or to -1
   * when that half of the pair is absent. Sunday to Wednesday move a week on once the accumulator
   * holds at least that many entries. A Tuesday (3) becomes 10 with three entries and stays 3 with
   * two.
   */
  private static int findDayIndex(final List<Entry> entries, final HourlyForecast item) {
    int dayIndex;
    if (item == null) {
      dayIndex = -1;
    } else {
      dayIndex = item.date.get(Calendar.DAY_OF_WEEK);
      // early weekdays move into the following week once enough entries precede them
      if(dayIndex <= 4 && entries.size() >= dayIndex)
        dayIndex += 7;
    }
    return dayIndex;
  }

  /**
   * Returns null for a missing half; the value is supplied lazily, so the absent forecast is never
   * read.
   */
  private static Entry createEntry(int dayIndex, final Supplier<Long> value) {
    return dayIndex > -1 ? new Entry(dayIndex, value.get().longValue()) : null;
  }
  
  private static final IndexedReducer<DayPair, Entry> dayTempEntry = new IndexedReducer<DayPair, Entry>() {
    @Override public Entry apply(int index, List<Entry> accumulator, DayPair item) {
      int dayIndex = findDayIndex(accumulator, item.day);
      final DayPair pair = item;
      return createEntry(dayIndex, new Supplier<Long>() {
        @Override public Long get() {
          return Math.round(pair.day.temperature);
        }
      });
    }
  };

  /**
   * Works like the day reducer, but shifts every present night entry a further week when
   * startsOnSaturday is set, so a Saturday night (7) becomes 14.
   */
  private static final IndexedReducer<DayPair, Entry> nightTempEntry = new IndexedReducer<DayPair, Entry>() {
    @Override public Entry apply(int index, final List<Entry> accumulator, final DayPair item) {
      int dayIndex = findDayIndex(accumulator, item.night);
      if(startsOnSaturday && dayIndex != -1)
        dayIndex += 7;
      
      return createEntry(dayIndex, new Supplier<Long>() {
        @Override public Long get() {
          return Math.round(item.night.temperature);
        }
      });
    }
  };

  private static final IndexedReducer<DayPair, Entry> dayHumidityEntry = new IndexedReducer<DayPair, Entry>() {
    @Override public Entry apply(int index, List<Entry> accumulator, final DayPair item) {
      int dayIndex = findDayIndex(accumulator, item.day);
      return createEntry(dayIndex, new Supplier<Long>() {
        @Override public Long get() {
          // Humidity and pressure are cast to long, dropping any fraction, whereas temperature is
          // rounded.
          return (long)item.day.humidity;
        }
      });
    }
  };

  private static final IndexedReducer<DayPair, Entry> nightHumidityEntry = new IndexedReducer<DayPair, Entry>() {
    @Override public Entry apply(int index, final List<Entry> accumulator, final DayPair item) {
      int dayIndex = findDayIndex(accumulator, item.night);
      if(startsOnSaturday && dayIndex != -1)
        dayIndex += 7;

      return createEntry(dayIndex, new Supplier<Long>() {
        @Override public Long get() {
          return (long)item.night.humidity;
        }
      });
    }
  };

  private static final IndexedReducer<DayPair, Entry> dayPressureEntry = new IndexedReducer<DayPair, Entry>() {
    @Override public Entry apply(int index, List<Entry> accumulator, final DayPair item) {
      int dayIndex = findDayIndex(accumulator, item.day);
      return createEntry(dayIndex, new Supplier<Long>() {
        @Override public Long get() {
          return (long)item.day.pressure;
        }
      });
    }
  };

  private static final IndexedReducer<DayPair, Entry> nightPressureEntry = new IndexedReducer<DayPair, Entry>() {
    @Override public Entry apply(int index, final List<Entry> accumulator, final DayPair item) {
      int dayIndex = findDayIndex(accumulator, item.night);
      if(startsOnSaturday && dayIndex != -1)
        dayIndex += 7;

      return createEntry(dayIndex, new Supplier<Long>() {
        @Override public Long get() {
          return (long)item.night.pressure;
        }
      });
    }
  };

  @Override
  public void updateData(DataResponse data) {
    errorMessage.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    
    ForecastResponse hourly = (ForecastResponse) data;
    
    List<DayPair> pairs = new ArrayList<>();

    for (DayPair p: new DayPairIterable(hourly.getForecast())) {
      pairs.add(p);
    }
    
    // At least one pair must carry a day forecast, since the result of findFirstForecast is
    // dereferenced directly.
    startsOnSaturday = findFirstForecast(pairs).date.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY;

    List<ChartSeriesPair> series = new ArrayList<>();

    // The order of the three series sets the chart titles, as ChartDataAdapter picks each title by
    // position: temperature, then humidity, then pressure.
    series.add(new ChartSeriesPair(CollectionUtils.mapIndexed(pairs, dayTempEntry), CollectionUtils.mapIndexed(pairs, nightTempEntry)));
    series.add(new ChartSeriesPair(CollectionUtils.mapIndexed(pairs, dayHumidityEntry), CollectionUtils.mapIndexed(pairs, nightHumidityEntry)));
    series.add(new ChartSeriesPair(CollectionUtils.mapIndexed(pairs, dayPressureEntry), CollectionUtils.mapIndexed(pairs, nightPressureEntry)));

    adapter.setItems(series);
  }

  @Override protected BasePresenter<WeatherView> createPresenter() {
    // Handed back unchanged, so this field must be set before the base class asks for the
    // presenter.
    return currentWeatherPresenter;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new DividerDecoration(getContext(), false, "#777777"));

    // updateData uses this adapter, so it must exist before data arrives.
    adapter = new ChartDataAdapter(getContext());
    recyclerView.setAdapter(adapter);
    
    cityName.setVisibility(View.GONE);
  }
}
