/*
 * Turns a forecast response into HourlyForecast entries, keeping only items whose time passes a
 * caller-chosen BiPredicate. build takes the current observation's time as the origin. For each
 * forecast item, addIfInWindow tests the converted item time against that origin and, on success,
 * hands the calendar to buildForecast, which copies the item's fields into an HourlyForecast.
 * Results reach one list through nested Sink callbacks, and the shared count lets build stop
 * early.
 */
package com.ixsadex.ahwal.forecast;

import com.ixsadex.ahwal.model.HourlyForecast;
import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.model.api.WeatherCondition;
import com.ixsadex.ahwal.model.api.WeatherMain;
import com.ixsadex.ahwal.model.result.ForecastPair;
import com.ixsadex.ahwal.util.DateUtils;
import com.ixsadex.ahwal.functional.BiPredicate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class ForecastBuilder {

    /**
     * Accepts items strictly later than the origin whose hour is 8–10, 14–16 or 20–22 inclusive.
     * For example, a 15:00 item after the origin passes, while a 12:00 item, or any item not after
     * the origin, fails.
     */
    public static final BiPredicate<Calendar> slotFilter = new BiPredicate<Calendar>() {

        @Override
        public boolean test(Calendar startTime, Calendar itemTime) {

            int hour = itemTime.get(Calendar.HOUR_OF_DAY);
            return itemTime.after(startTime) && (
                    (hour >= 8 && hour <= 10) ||
                            (hour >= 14 && hour <= 16) ||
                            (hour >= 20 && hour <= 22));
        }
    };

    /**
     * Ignores the start time and keeps hours 2–4 or 14–16 inclusive, so a 03:00 item passes even
     * if it lies before the origin.
     */
    public static final BiPredicate<Calendar> nightFilter = new BiPredicate<Calendar>() {
        @Override
        public boolean test(Calendar startTime, Calendar itemTime) {
            int hour = itemTime.get(Calendar.HOUR_OF_DAY);
            return (hour >= 2 && hour <= 4) ||
                    (hour >= 14 && hour <= 16);
        }
    };

    /**
     * Accepts every item, so only dayLimit can shorten the result.
     */
    public static final BiPredicate<Calendar> allFilter = new BiPredicate<Calendar>() {
        @Override
        public boolean test(Calendar orig, Calendar apr) {
            return true;
        }
    };

    interface Sink<Type> {
        void accept(Type input);
    }


    /**
     * Missing parts become null texts and zero numbers. Only the first weather condition is read,
     * and an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    private void buildForecast(CityInfo cityInfo, Calendar itemTime, Sink<HourlyForecast> sink) {
        String main = null, description = null;
        int id = 0, pressure = 0, humidity = 0, clouds = 0;
        double temperature = 0;
        List<WeatherCondition> weather = cityInfo.getWeather();
        if (weather != null) {
            WeatherCondition weatherCondition = weather.get(0);
            main = weatherCondition.getMain();
            description = weatherCondition.getDescription();
            // Pressure is read only inside this branch, so it stays 0 when the weather list is
            // null, even if main data exists; the value is truncated to int.
            pressure = cityInfo.getMain() == null ? 0 : (int) cityInfo.getMain().getPressure();
            id = weatherCondition.getId();
        }

        WeatherMain weatherMain = cityInfo.getMain();
        if (weatherMain != null) {
            temperature = weatherMain.getTemp();
            humidity = weatherMain.getHumidity();
        }

        if (cityInfo.getClouds() != null) {
            clouds = (int) cityInfo.getClouds().getCoverage();
        }

        sink.accept(new HourlyForecast(itemTime, main, temperature, description,
                humidity, clouds, pressure, id));
    }

    /**
     * The converted item time reaches the sink only when the filter passes; otherwise nothing is
     * emitted.
     */
    private void addIfInWindow(CityInfo item, GregorianCalendar originTime,
                               BiPredicate<Calendar> filter, Sink<Calendar> sink) {
        GregorianCalendar dateApr = DateUtils.approximate(originTime);
        GregorianCalendar currentItemAprox = DateUtils.toCalendar(item.getTime(), true);
        if (filter.test(dateApr, currentItemAprox)) {
            sink.accept(currentItemAprox);
        }

    }

    /**
     * Written by build's innermost sink and reset at the start of each build, so it counts entries
     * for the current call on this instance.
     */
    private int count = 0;

    public List<HourlyForecast> build(ForecastPair response, int dayLimit,
                                      BiPredicate<Calendar> bp) {
        final List<HourlyForecast> forecasts = new ArrayList<>();
        count = 0;

        final List<CityInfo> cityInfoList = response.forecast.getList();

        Calendar time = DateUtils.toCalendar(response.current.getTime(), true);

        for (final CityInfo cityInfo : cityInfoList) {

            addIfInWindow(cityInfo, (GregorianCalendar) time, bp,
                    new Sink<Calendar>() {
                        @Override
                        public void accept(Calendar calendar) {
                            buildForecast(cityInfo, calendar, new Sink<HourlyForecast>() {
                                @Override
                                public void accept(HourlyForecast i) {
                                    forecasts.add(i);
                                    count++;
                                }
                            });
                        }
                    });

            // A dayLimit of zero or less means no limit. The check runs after each item and uses
            // greater-than, so with dayLimit 3 the loop stops right after the fourth entry and
            // four entries are returned.
            if (dayLimit > 0 && count > dayLimit) {
                break;
            }

        }

        return forecasts;
    }

}
