/*
 * Tests ForecastBuilder and HourlyForecastBuilder on forecast data that Gson parses from small
 * JSON strings. keptHours writes the JSON for a list of hours and runs ForecastBuilder.build with
 * a start time, a filter and a day limit. It turns each kept item into day of month times 100 plus
 * hour, so Jan 3 at 14:00 reads 314. The tests cover which hours each filter keeps, how the limit
 * stops a build, zero fields for missing blocks, and that a reused builder gives the same result.
 */
package com.ixsadex.ahwal.forecast;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ixsadex.ahwal.functional.BiPredicate;
import com.ixsadex.ahwal.model.DayItem;
import com.ixsadex.ahwal.model.HourlyForecast;
import com.ixsadex.ahwal.model.api.CityInfo;
import com.ixsadex.ahwal.model.response.WeatherInfo;
import com.ixsadex.ahwal.model.result.ForecastPair;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class ForecastBuilderTest {
    private static final Gson GSON = new Gson();

    /** Unix seconds of 2024-01-03 (day 0) plus days and hours, in the device's time zone. */
    private static long at(int day, int hour, int minute) {
        return new GregorianCalendar(2024, Calendar.JANUARY, 3 + day, hour, minute).getTimeInMillis() / 1000;
    }

    /** Builds from a start time and items at hours of 2024-01-03 (24+ = next days); kept items as day * 100 + hour. */
    private static List<Integer> keptHours(long start, BiPredicate<Calendar> filter, int dayLimit, int... hours) {
        StringBuilder items = new StringBuilder();
        for (int hour : hours) {
            // An hour of 24 or more rolls into later days: 32 gives day 1, hour 8, that is Jan 4
            // at 08:00, kept as 408. Every item carries only its time, a temperature of 1 and a
            // humidity of 40.
            items.append(items.length() == 0 ? "{" : ",{").append("\"dt\":").append(at(hour / 24, hour % 24, 0))
                    .append(",\"main\":{\"temp\":1,\"humidity\":40}}");
        }
        // Only the dt field of the CityInfo is set; it is the start time the filters compare
        // against.
        ForecastPair pair = new ForecastPair(GSON.fromJson("{\"dt\":" + start + "}", CityInfo.class),
                GSON.fromJson("{\"list\":[" + items + "]}", WeatherInfo.class));
        List<Integer> kept = new ArrayList<>();
        for (HourlyForecast forecast : new ForecastBuilder().build(pair, dayLimit, filter)) {
            kept.add(forecast.date.get(Calendar.DAY_OF_MONTH) * 100 + forecast.date.get(Calendar.HOUR_OF_DAY));
        }
        return kept;
    }

    @Test
    public void slotFilterKeepsSlotHoursStrictlyAfterTheHourOfTheStart() {
        // Start 09:40 counts as 09:00: 08:00 and 09:00 are not after it; 11-13, 17-19, 23 and 07 are no slot hours.
        assertEquals(Arrays.asList(310, 314, 316, 320, 322, 408),
                keptHours(at(0, 9, 40), ForecastBuilder.slotFilter, 0,
                        8, 9, 10, 11, 13, 14, 16, 17, 19, 20, 22, 23, 31, 32));
    }

    @Test
    public void nightFilterKeepsHours2To4And14To16EvenBeforeTheStart() {
        // With a start at 12:00, the items at 02:00 and 04:00 are still kept although they come
        // before it. 26 and 27 are Jan 4 at 02:00 and 03:00, while 29, at 05:00, is dropped.
        assertEquals(Arrays.asList(302, 304, 314, 316, 402, 403),
                keptHours(at(0, 12, 0), ForecastBuilder.nightFilter, 0,
                        1, 2, 4, 5, 13, 14, 16, 17, 26, 27, 29));
    }

    @Test
    public void dayLimitStopsOnceMoreItemsThanTheLimitAreKept() {
        int[] hours = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        // With limit 8 and every hour passing, nine items come back, one more than the limit;
        // limit 0 keeps all twelve.
        assertEquals(Arrays.asList(301, 302, 303, 304, 305, 306, 307, 308, 309),
                keptHours(at(0, 0, 0), ForecastBuilder.allFilter, 8, hours));
        assertEquals(12, keptHours(at(0, 0, 0), ForecastBuilder.allFilter, 0, hours).size());
        // Only kept items count: CalendarPresenter's offset 8 still yields nine slot items.
        assertEquals(Arrays.asList(309, 315, 321, 409, 415, 421, 509, 515, 521),
                keptHours(at(0, 0, 0), ForecastBuilder.slotFilter, 8,
                        3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36, 39, 42, 45, 48, 51, 54, 57, 60, 63, 66, 69));
    }

    @Test
    public void missingWeatherOrMainBlocksLeaveTheirFieldsAtZero() {
        // A noon item (UTC, shift 0) with conditions but no main block, then one with main but no conditions.
        long noon = 1704283200L;
        WeatherInfo info = GSON.fromJson("{\"list\":[{\"dt\":" + noon + ",\"weather\":[{\"id\":800,\"main\":\"Clear\"}]},"
                + "{\"dt\":" + (noon + 3600) + ",\"main\":{\"temp\":5,\"pressure\":1000,\"humidity\":40}}]}", WeatherInfo.class);
        List<HourlyForecast> forecasts = new ForecastBuilder().build(
                new ForecastPair(GSON.fromJson("{\"dt\":0}", CityInfo.class), info), 0, ForecastBuilder.allFilter);
        // Fields whose block is absent stay at their int default of 0 and do not fail the build.
        assertEquals(800, forecasts.get(0).id);
        assertEquals(0, forecasts.get(0).pressure);
        assertEquals(0, forecasts.get(1).id);
        // HourlyForecastBuilder, given the same raw list and 0, applies the same zero rule and
        // takes the temperature from the main block.
        List<DayItem> days = new HourlyForecastBuilder().build(info.getList(), 0);
        assertEquals(800, days.get(0).id);
        assertEquals(0, days.get(1).id);
        assertEquals(5.0, days.get(1).temperature, 0);
    }

    @Test
    public void aBuilderBuildsTheSameItemsEachTimeItIsUsed() {
        ForecastPair pair = new ForecastPair(GSON.fromJson("{\"dt\":0}", CityInfo.class), GSON.fromJson(
                "{\"list\":[{\"dt\":1704276000},{\"dt\":1704286800},{\"dt\":1704297600}]}", WeatherInfo.class));
        ForecastBuilder builder = new ForecastBuilder();
        // A second build with the same builder and pair gives the same count, so nothing left from
        // one build changes the next. Limit 1 keeps two of the three items.
        assertEquals(2, builder.build(pair, 1, ForecastBuilder.allFilter).size());
        assertEquals(2, builder.build(pair, 1, ForecastBuilder.allFilter).size());
        // 10:00, 13:00 and 16:00 UTC are daytime items; the next-hours list keeps five at most.
        List<CityInfo> items = new ArrayList<>(pair.forecast.getList());
        // Doubling the list gives six items, so the count of five shows the cap at work.
        items.addAll(items);
        HourlyForecastBuilder hourly = new HourlyForecastBuilder();
        assertEquals(5, hourly.build(items, 0).size());
        assertEquals(5, hourly.build(items, 0).size());
    }
}
