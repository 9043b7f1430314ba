/*
 * Stand-in for OpenWeatherMap's data/2.5 API (current weather, 3-hour forecast) and Google's
 * Time Zone API (not served here): a small HTTP server on 127.0.0.1 that computes each answer
 * from the request (coordinates, current time, units, cnt). No canned files; JDK only.
 *
 *   GET /data/2.5/weather?lat&lon&units&lang
 *   GET /data/2.5/forecast?lat&lon&units&lang&cnt
 *   GET /maps/api/timezone/json?location=LAT,LON&timestamp=T&key=K
 *
 * The weather is made up but stable: temperature from latitude and local solar time, pressure
 * and humidity from the coordinates, the condition from the coordinates and the 3-hour slot,
 * sunrise at 06:00 and sunset at 18:00 local solar time. Units are metric unless imperial is
 * asked for. The answers leave out the fields the app does not read; other paths answer 404.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WeatherStubServer {

    public static final String WEATHER_PATH = "/data/2.5/weather";
    public static final String FORECAST_PATH = "/data/2.5/forecast";
    public static final String TIMEZONE_PATH = "/maps/api/timezone/json";

    private static final int DEFAULT_PORT = 8089;
    private static final int MAX_FORECAST_ITEMS = 40;
    private static final long SLOT_SECONDS = 3 * 3600;
    private static final long DAY_SECONDS = 24 * 3600;

    /** OpenWeatherMap condition: id, group ("main"), description, icon number. */
    private static final class Condition {
        final int id;
        final String main;
        final String description;
        final String icon;

        Condition(int id, String main, String description, String icon) {
            this.id = id;
            this.main = main;
            this.description = description;
            this.icon = icon;
        }
    }

    private static final Condition[] THUNDERSTORM = {
            new Condition(200, "Thunderstorm", "thunderstorm with light rain", "11"),
            new Condition(201, "Thunderstorm", "thunderstorm with rain", "11"),
            new Condition(202, "Thunderstorm", "thunderstorm with heavy rain", "11"),
            new Condition(210, "Thunderstorm", "light thunderstorm", "11"),
            new Condition(211, "Thunderstorm", "thunderstorm", "11"),
            new Condition(212, "Thunderstorm", "heavy thunderstorm", "11"),
            new Condition(221, "Thunderstorm", "ragged thunderstorm", "11"),
            new Condition(230, "Thunderstorm", "thunderstorm with light drizzle", "11"),
            new Condition(231, "Thunderstorm", "thunderstorm with drizzle", "11"),
            new Condition(232, "Thunderstorm", "thunderstorm with heavy drizzle", "11"),
    };

    private static final Condition[] DRIZZLE = {
            new Condition(300, "Drizzle", "light intensity drizzle", "09"),
            new Condition(301, "Drizzle", "drizzle", "09"),
            new Condition(302, "Drizzle", "heavy intensity drizzle", "09"),
            new Condition(310, "Drizzle", "light intensity drizzle rain", "09"),
            new Condition(311, "Drizzle", "drizzle rain", "09"),
            new Condition(312, "Drizzle", "heavy intensity drizzle rain", "09"),
            new Condition(313, "Drizzle", "shower rain and drizzle", "09"),
            new Condition(314, "Drizzle", "heavy shower rain and drizzle", "09"),
            new Condition(321, "Drizzle", "shower drizzle", "09"),
    };

    private static final Condition[] RAIN = {
            new Condition(500, "Rain", "light rain", "10"),
            new Condition(501, "Rain", "moderate rain", "10"),
            new Condition(502, "Rain", "heavy intensity rain", "10"),
            new Condition(503, "Rain", "very heavy rain", "10"),
            new Condition(504, "Rain", "extreme rain", "10"),
            new Condition(511, "Rain", "freezing rain", "13"),
            new Condition(520, "Rain", "light intensity shower rain", "09"),
            new Condition(521, "Rain", "shower rain", "09"),
            new Condition(522, "Rain", "heavy intensity shower rain", "09"),
            new Condition(531, "Rain", "ragged shower rain", "09"),
    };

    private static final Condition[] SNOW = {
            new Condition(600, "Snow", "light snow", "13"),
            new Condition(601, "Snow", "snow", "13"),
            new Condition(602, "Snow", "heavy snow", "13"),
            new Condition(611, "Snow", "sleet", "13"),
            new Condition(612, "Snow", "light shower sleet", "13"),
            new Condition(613, "Snow", "shower sleet", "13"),
            new Condition(615, "Snow", "light rain and snow", "13"),
            new Condition(616, "Snow", "rain and snow", "13"),
            new Condition(620, "Snow", "light shower snow", "13"),
            new Condition(621, "Snow", "shower snow", "13"),
            new Condition(622, "Snow", "heavy shower snow", "13"),
    };

    private static final Condition[] ATMOSPHERE = {
            new Condition(701, "Mist", "mist", "50"),
            new Condition(711, "Smoke", "smoke", "50"),
            new Condition(721, "Haze", "haze", "50"),
            new Condition(731, "Dust", "sand/dust whirls", "50"),
            new Condition(741, "Fog", "fog", "50"),
            new Condition(751, "Sand", "sand", "50"),
            new Condition(761, "Dust", "dust", "50"),
            new Condition(762, "Ash", "volcanic ash", "50"),
            new Condition(771, "Squall", "squalls", "50"),
            new Condition(781, "Tornado", "tornado", "50"),
    };

    private static final Condition CLEAR = new Condition(800, "Clear", "clear sky", "01");

    private static final Condition[] CLOUDS = {
            new Condition(801, "Clouds", "few clouds", "02"),
            new Condition(802, "Clouds", "scattered clouds", "03"),
            new Condition(803, "Clouds", "broken clouds", "04"),
            new Condition(804, "Clouds", "overcast clouds", "04"),
    };

    /** An HTTP answer before it is sent. */
    private static final class Reply {
        final int status;
        final String contentType;
        final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, String body) {
            return new Reply(status, "application/json; charset=utf-8", body);
        }
    }

    private final HttpServer server;
    private final List<String> requestPaths = new ArrayList<>();
    private final Map<String, Map<String, String>> lastQueries = new HashMap<>();
    private final Map<String, String> lastAnswers = new HashMap<>();
    private final Map<String, Deque<Integer>> failures = new HashMap<>();

    private WeatherStubServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts a server on 127.0.0.1 at the given port, or at a free port when port is 0.
     */
    public static WeatherStubServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        final WeatherStubServer stub = new WeatherStubServer(http);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                stub.handle(exchange);
            }
        });
        http.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String weatherBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/data/2.5/";
    }

    public String timezoneBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/maps/api/";
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests so far had a path starting with pathPrefix ("/" counts all). */
    public synchronized int requestCount(String pathPrefix) {
        int count = 0;
        for (String path : requestPaths) {
            if (path.startsWith(pathPrefix)) {
                count++;
            }
        }
        return count;
    }

    /** The decoded query of the last request on exactly this path, or null if there was none. */
    public synchronized Map<String, String> lastQuery(String path) {
        Map<String, String> query = lastQueries.get(path);
        return query == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(query));
    }

    /** The body of the last answer on exactly this path, or null if there was none. */
    public synchronized String lastAnswer(String path) {
        return lastAnswers.get(path);
    }

    /**
     * The next request on exactly this path answers with httpStatus and an error body. Calls add
     * up: two calls fail the next two requests.
     */
    public synchronized void failNext(String path, int httpStatus) {
        Deque<Integer> queue = failures.get(path);
        if (queue == null) {
            queue = new ArrayDeque<>();
            failures.put(path, queue);
        }
        queue.addLast(httpStatus);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        WeatherStubServer stub = start(port);
        System.out.println("Weather stand-in listening on 127.0.0.1:" + stub.getPort());
        System.out.println("-Dahwal.weather.url=" + stub.weatherBaseUrl());
        System.out.println("-Dahwal.timezone.url=" + stub.timezoneBaseUrl());
    }

    // ---- request handling ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Integer failStatus = null;
            synchronized (this) {
                requestPaths.add(path);
                lastQueries.put(path, query);
                Deque<Integer> queue = failures.get(path);
                if (queue != null && !queue.isEmpty()) {
                    failStatus = queue.removeFirst();
                }
            }
            Reply reply;
            if (failStatus != null) {
                reply = failure(path, failStatus);
            } else {
                reply = answer(path, query);
            }
            synchronized (this) {
                lastAnswers.put(path, reply.body);
            }
            send(exchange, reply);
        } finally {
            exchange.close();
        }
    }

    private Reply answer(String path, Map<String, String> query) {
        long now = System.currentTimeMillis() / 1000;
        if (WEATHER_PATH.equals(path)) {
            return currentWeather(query, now);
        } else if (FORECAST_PATH.equals(path)) {
            return forecast(query, now);
        } else if (TIMEZONE_PATH.equals(path)) {
            return timeZone(query);
        }
        return Reply.json(404, "{\"cod\":\"404\",\"message\":\"Internal error\"}");
    }

    private static Reply failure(String path, int status) {
        if (path.startsWith("/maps/")) {
            return Reply.json(status, "{\"errorMessage\":\"stand-in failure\",\"status\":\"UNKNOWN_ERROR\"}");
        }
        return Reply.json(status, "{\"cod\":\"" + status + "\",\"message\":\"stand-in failure\"}");
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(decode(name), decode(value));
        }
        return query;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    // ---- OpenWeatherMap ----

    /** Units of an OpenWeatherMap answer: metric (°C, m/s) or imperial (°F, mph). */
    private enum Units {
        METRIC, IMPERIAL;

        /**
         * Any value but imperial, a missing one included, gives metric, whereas OpenWeatherMap
         * answers in kelvin when units is absent or standard.
         */
        static Units of(String name) {
            return "imperial".equals(name) ? IMPERIAL : METRIC;
        }

        double temperature(double celsius) {
            return this == IMPERIAL ? celsius * 9.0 / 5.0 + 32.0 : celsius;
        }

        double speed(double metersPerSecond) {
            return this == IMPERIAL ? metersPerSecond * 2.236936 : metersPerSecond;
        }
    }

    private static Reply badCoordinates(String message) {
        return Reply.json(400, "{\"cod\":\"400\",\"message\":\"" + escape(message) + "\"}");
    }

    /** Checks lat and lon; returns null when both are usable, else the error answer. */
    private static Reply checkPoint(Map<String, String> query) {
        if (!query.containsKey("lat") || !query.containsKey("lon")) {
            return badCoordinates("Nothing to geocode");
        }
        Double lat = parseDouble(query.get("lat"));
        Double lon = parseDouble(query.get("lon"));
        if (lat == null || lat < -90 || lat > 90) {
            return badCoordinates("wrong latitude");
        }
        if (lon == null || lon < -180 || lon > 180) {
            return badCoordinates("wrong longitude");
        }
        return null;
    }

    /**
     * The appid and lang parameters are never read: OpenWeatherMap refuses requests without a
     * valid appid with 401 and translates descriptions into lang, while here every description
     * stays English.
     */
    private Reply currentWeather(Map<String, String> query, long now) {
        Reply error = checkPoint(query);
        if (error != null) {
            return error;
        }
        double lat = parseDouble(query.get("lat"));
        double lon = parseDouble(query.get("lon"));
        Units units = Units.of(query.get("units"));

        StringBuilder json = new StringBuilder();
        json.append('{');
        appendObservation(json, lat, lon, now, units);
        json.append(",\"sys\":{\"sunrise\":").append(sunrise(lon, now))
                .append(",\"sunset\":").append(sunset(lon, now)).append('}');
        // OpenWeatherMap names the nearest town; here the name is only the coordinates to two
        // places, so lat 48.857, lon 2.352 gives "Lat 48.86 Lon 2.35".
        json.append(",\"name\":\"").append(escape(placeName(lat, lon))).append('"');
        json.append('}');
        return Reply.json(200, json.toString());
    }

    private Reply forecast(Map<String, String> query, long now) {
        Reply error = checkPoint(query);
        if (error != null) {
            return error;
        }
        double lat = parseDouble(query.get("lat"));
        double lon = parseDouble(query.get("lon"));
        Units units = Units.of(query.get("units"));
        int cnt = MAX_FORECAST_ITEMS;
        Double requested = parseDouble(query.get("cnt"));
        if (requested != null && requested >= 1 && requested <= MAX_FORECAST_ITEMS) {
            cnt = requested.intValue();
        }
        // The first item is at the next UTC hour divisible by 3 after now.
        long first = (Math.floorDiv(now, SLOT_SECONDS) + 1) * SLOT_SECONDS;

        StringBuilder json = new StringBuilder();
        json.append("{\"list\":[");
        for (int i = 0; i < cnt; i++) {
            long time = first + i * SLOT_SECONDS;
            if (i > 0) {
                json.append(',');
            }
            json.append('{');
            appendObservation(json, lat, lon, time, units);
            json.append('}');
        }
        json.append("]}");
        return Reply.json(200, json.toString());
    }

    /** Appends "dt", "weather", "main", "wind" and "clouds" for this point and time (no braces). */
    private static void appendObservation(StringBuilder json, double lat, double lon, long time,
                                          Units units) {
        long latKey = Math.round(lat * 100);
        long lonKey = Math.round(lon * 100);
        long slot = Math.floorDiv(time, SLOT_SECONDS);

        double celsius = celsius(lat, lon, time);
        Condition condition = condition(latKey, lonKey, slot, celsius);
        String icon = condition.icon + (isDay(lon, time) ? "d" : "n");
        // Pressure (1000..1030) and humidity (40..95) depend only on the rounded point, so at one
        // place they never change over time, unlike real readings.
        int pressure = 1000 + (int) bounded(mix(latKey, lonKey, 1), 31);
        int humidity = 40 + (int) bounded(mix(latKey, lonKey, 2), 56);
        // Wind speed is 0.5..10.4 m/s per point and slot, before the imperial conversion.
        double windSpeed = 0.5 + bounded(mix(latKey, lonKey, slot, 3), 100) / 10.0;
        int clouds = clouds(condition.id, mix(latKey, lonKey, slot, 5));

        json.append("\"dt\":").append(time);
        json.append(",\"weather\":[{\"id\":").append(condition.id)
                .append(",\"main\":\"").append(escape(condition.main))
                .append("\",\"description\":\"").append(escape(condition.description))
                .append("\",\"icon\":\"").append(icon).append("\"}]");
        json.append(",\"main\":{\"temp\":").append(number(units.temperature(celsius), 2))
                .append(",\"pressure\":").append(pressure)
                .append(",\"humidity\":").append(humidity).append('}');
        json.append(",\"wind\":{\"speed\":").append(number(units.speed(windSpeed), 2)).append('}');
        json.append(",\"clouds\":{\"all\":").append(clouds).append('}');
    }

    /**
     * 30 °C minus 0.45 °C per degree of latitude, a ±5 °C swing peaking at 15:00 local solar
     * time, and up to ±2 °C from the point and local day.
     */
    private static double celsius(double lat, double lon, long time) {
        double hour = solarHour(lon, time);
        double swing = 5.0 * Math.cos(2 * Math.PI * (hour - 15.0) / 24.0);
        long day = localDay(lon, time);
        double dayVariation = (bounded(mix(Math.round(lat * 100), Math.round(lon * 100), day, 6), 401) - 200) / 100.0;
        // Observed temperatures are replaced by this formula: at lat 50 and 15:00 local solar time
        // it gives 30 - 22.5 + 5 = 12.5 °C, and the day term moves that between 10.5 and 14.5.
        return 30.0 - 0.45 * Math.abs(lat) + swing + dayVariation;
    }

    /**
     * Picks a condition for the point and 3-hour slot: mostly clear or cloudy, then rain,
     * drizzle, thunder, mist and the like; snow below 1 °C instead of rain.
     */
    private static Condition condition(long latKey, long lonKey, long slot, double celsius) {
        long roll = bounded(mix(latKey, lonKey, slot, 7), 100);
        long pick = mix(latKey, lonKey, slot, 8);
        boolean freezing = celsius < 1.0;
        if (roll < 25) {
            return CLEAR;
        } else if (roll < 55) {
            return CLOUDS[(int) bounded(pick, CLOUDS.length)];
        } else if (roll < 70) {
            Condition[] group = freezing ? SNOW : RAIN;
            return group[(int) bounded(pick, group.length)];
        } else if (roll < 80) {
            Condition[] group = freezing ? SNOW : DRIZZLE;
            return group[(int) bounded(pick, group.length)];
        } else if (roll < 87) {
            Condition[] group = freezing ? SNOW : THUNDERSTORM;
            return group[(int) bounded(pick, group.length)];
        } else if (roll < 92 && celsius < 3.0) {
            return SNOW[(int) bounded(pick, SNOW.length)];
        } else if (roll < 92) {
            return CLOUDS[(int) bounded(pick, CLOUDS.length)];
        }
        return ATMOSPHERE[(int) bounded(pick, ATMOSPHERE.length)];
    }

    /** Cloud coverage in percent that fits the condition. */
    private static int clouds(int id, long hash) {
        switch (id) {
            case 800:
                return (int) bounded(hash, 11);
            case 801:
                return 11 + (int) bounded(hash, 15);
            case 802:
                return 25 + (int) bounded(hash, 26);
            case 803:
                return 51 + (int) bounded(hash, 34);
            case 804:
                return 85 + (int) bounded(hash, 16);
            default:
                return 60 + (int) bounded(hash, 41);
        }
    }

    /** Local solar hour 0..24: the UTC hour plus lon/15. */
    private static double solarHour(double lon, long time) {
        double hour = Math.floorMod(time, DAY_SECONDS) / 3600.0 + lon / 15.0;
        return ((hour % 24.0) + 24.0) % 24.0;
    }

    private static long solarShiftSeconds(double lon) {
        return Math.round(lon * 240.0);
    }

    /** Number of the local solar day since the epoch. */
    private static long localDay(double lon, long time) {
        return Math.floorDiv(time + solarShiftSeconds(lon), DAY_SECONDS);
    }

    /** Local solar midnight of that day, unix seconds. */
    private static long localMidnight(double lon, long time) {
        return localDay(lon, time) * DAY_SECONDS - solarShiftSeconds(lon);
    }

    /** Solar noon is at 12:00 - lon/15 h UTC; sunrise 6 hours before it. */
    private static long sunrise(double lon, long time) {
        return localMidnight(lon, time) + 6 * 3600;
    }

    /** Sunset 6 hours after solar noon. */
    private static long sunset(double lon, long time) {
        return localMidnight(lon, time) + 18 * 3600;
    }

    private static boolean isDay(double lon, long time) {
        return time >= sunrise(lon, time) && time < sunset(lon, time);
    }

    private static long zoneHours(double lon) {
        return Math.round(lon / 15.0);
    }

    private static String placeName(double lat, double lon) {
        return "Lat " + number(lat, 2) + " Lon " + number(lon, 2);
    }

    // ---- Google Time Zone API ----

    /** rawOffset is the longitude's whole-hour zone, no daylight saving. */
    private Reply timeZone(Map<String, String> query) {
        String location = query.get("location");
        Double lat = null;
        Double lon = null;
        if (location != null) {
            String[] parts = location.split(",", -1);
            if (parts.length == 2) {
                lat = parseDouble(parts[0]);
                lon = parseDouble(parts[1]);
            }
        }
        if (lat == null || lon == null || lat < -90 || lat > 90 || lon < -180 || lon > 180) {
            return Reply.json(400, "{\"errorMessage\":\"Invalid request. Invalid 'location' parameter.\","
                    + "\"status\":\"INVALID_REQUEST\"}");
        }
        // The timestamp is only checked to be a number and its value is never used, while the real
        // API uses it to pick the daylight-saving offset; the key is never checked either, unlike
        // the real API, which refuses requests without a valid key.
        if (parseDouble(query.get("timestamp")) == null) {
            return Reply.json(400, "{\"errorMessage\":\"Invalid request. Invalid 'timestamp' parameter.\","
                    + "\"status\":\"INVALID_REQUEST\"}");
        }
        // Real offsets follow political zones and can differ: a point in India at lon 77.2 gets
        // round(5.15) = 5, so rawOffset 18000, while the real API gives India's 19800 (UTC+5:30).
        return Reply.json(200, "{\"dstOffset\":0,\"rawOffset\":" + zoneHours(lon) * 3600 + "}");
    }

    // ---- helpers ----

    private static Double parseDouble(String text) {
        if (text == null) {
            return null;
        }
        try {
            double value = Double.parseDouble(text.trim());
            return Double.isNaN(value) || Double.isInfinite(value) ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Fixed decimals, dot separator, no "-0.00". */
    private static String number(double value, int decimals) {
        String text = String.format(Locale.US, "%." + decimals + "f", value);
        if (text.startsWith("-") && Double.parseDouble(text) == 0.0) {
            text = text.substring(1);
        }
        return text;
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** A well-spread hash of the values (SplitMix64 steps). */
    private static long mix(long... values) {
        long h = 0x9E3779B97F4A7C15L;
        for (long value : values) {
            h += value * 0xBF58476D1CE4E5B9L + 0x9E3779B97F4A7C15L;
            h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
            h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
            h = h ^ (h >>> 31);
        }
        return h;
    }

    /** 0 .. bound-1 from a hash. */
    private static long bounded(long hash, long bound) {
        return Math.floorMod(hash, bound);
    }
}
