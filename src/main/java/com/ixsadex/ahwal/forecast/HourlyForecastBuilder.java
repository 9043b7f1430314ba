/*
 * Builds at most five DayItem summaries from forecast items whose shifted hour falls in daytime.
 * For each item, addIfDaylight shifts its time by timeShift and passes the calendar on when the
 * hour is 6–21. emitSummary then extracts the text and temperature, and the innermost callback
 * creates the DayItem and increments the shared count.
 */
package com.ixsadex.ahwal.forecast;

import com.ixsadex.ahwal.model.DayItem;
import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.model.api.WeatherCondition;
import com.ixsadex.ahwal.model.api.WeatherMain;
import com.ixsadex.ahwal.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class HourlyForecastBuilder {


    interface HourSink<Type> {
        void accept(Type input);
    }

    interface SummarySink<I1, I2, I3> {
        void accept(I1 input1, I2 input2, I3 input3);
    }

    /**
     * The range is inclusive: a shifted 21:xx item is kept, while a 05:xx or 22:xx item is dropped
     * and never reaches the sink.
     */
    private void addIfDaylight(CityInfo item,
                               int timeShift,
                               HourSink<Calendar> sink) {
        GregorianCalendar dateApr = DateUtils.toShiftedCalendar(item.getTime(), timeShift, true);
        int hourOfDay = dateApr.get(Calendar.HOUR_OF_DAY);
        if (!(hourOfDay >= 6 && hourOfDay <= 21)) {
            return;
        }
        sink.accept(dateApr);
    }

    private int count = 0;

    /**
     * Missing weather or main data leaves main and description null and temperature 0; only the
     * first condition is read.
     */
    private void emitSummary(CityInfo item, SummarySink<String, String, Double> sink) {
        String main = null, description = null;
        double temperature = 0;
        List<WeatherCondition> weather = item.getWeather();
        if (weather != null) {
            WeatherCondition weatherCondition = weather.get(0);
            main = weatherCondition.getMain();
            description = weatherCondition.getDescription();
        }

        WeatherMain weatherMain = item.getMain();
        if (weatherMain != null) {
            temperature = weatherMain.getTemp();
        }
        sink.accept(main, description, temperature);
    }

    public List<DayItem> build(List<CityInfo> infos, int timeShift) {
        final List<DayItem> days = new ArrayList<>();
        count = 0;

        for (final CityInfo info : infos) {
            addIfDaylight(info, timeShift,
                    new HourSink<Calendar>() {
                        @Override
                        public void accept(final Calendar calendar) {
                            emitSummary(info, new SummarySink<String, String, Double>() {
                                @Override
                                public void accept(String main, String description, Double temperature) {
                                    // The condition id falls back to 0 when the weather list is
                                    // null, matching the defaults emitSummary uses for the other
                                    // fields.
                                    DayItem dayItem = new DayItem(calendar, main,
                                            description, temperature, info.getWeather() == null ? 0 : info.getWeather().get(0).getId());
                                    days.add(dayItem);
                                    count++;
                                }
                            });
                        }
                    });

            // The check runs after each item, so the list never exceeds five entries and items
            // after the fifth accepted one are never converted.
            if (count >= 5) break;

        }

        return days;
    }
}
