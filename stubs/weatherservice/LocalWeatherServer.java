/*
 * Serves OpenWeather's two paths from a JDK HttpServer on the loopback address, so only this
 * machine can reach it. start registers one context per path, and both lead into handle, which
 * counts the request, checks appid, lat and lon in that order, and then builds JSON with oneCall
 * or airPollution. Nothing is random, so the same place within the same hour gets the same hourly,
 * daily and air data; only the current block changes with the second.
 */
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the OpenWeather web service (api.openweathermap.org) on this machine. It answers
 * the two requests the app makes, in the service's JSON shape:
 * <ul>
 * <li>GET /data/3.0/onecall?lat=&amp;lon=&amp;units=&amp;lang=&amp;exclude=&amp;appid= (WeatherManager):
 * current, 48 hourly and 8 daily entries;</li>
 * <li>GET /data/2.5/air_pollution?lat=&amp;lon=&amp;appid= (AirQualityLoader): one air-quality entry.</li>
 * </ul>
 * Every value is computed from the request's latitude, longitude and the current time (sun times
 * from the solar declination, a seasonal and daily temperature curve, clouds, wind and particles
 * from smooth functions of place and hour), so different places and hours give different weather.
 * A missing or empty appid gets the service's 401 answer, a bad coordinate its 400 answer.
 *
 * The app reads the service's address from the pref "pref_weatherApiUrl" (default: the string
 * resource weather_api_url); point it at {@link #url()}. Run alone: {@code main [port]}.
 */
public final class LocalWeatherServer {
    private static final double SYNODIC_MONTH = 29.530588853;
    /** A new moon: 2000-01-06 18:14 UTC, in epoch seconds. */
    private static final long NEW_MOON = 947182440L;

    private final HttpServer server;
    private final AtomicInteger weatherRequests = new AtomicInteger();
    private final AtomicInteger airRequests = new AtomicInteger();

    private LocalWeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one). */
    public static LocalWeatherServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalWeatherServer stub = new LocalWeatherServer(http);
        http.createContext("/data/3.0/onecall", exchange -> stub.handle(exchange, true));
        http.createContext("/data/2.5/air_pollution", exchange -> stub.handle(exchange, false));
        http.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        LocalWeatherServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Weather stand-in at " + stub.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many One Call and air-pollution requests came in (answered or refused). */
    public int weatherRequests() {
        return weatherRequests.get();
    }

    public int airRequests() {
        return airRequests.get();
    }

    private void handle(HttpExchange exchange, boolean weather) throws IOException {
        (weather ? weatherRequests : airRequests).incrementAndGet();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        String appid = query.get("appid");
        Double lat = number(query.get("lat"));
        Double lon = number(query.get("lon"));
        // OpenWeather answers a key it does not know with this 401, but the stub accepts any
        // non-empty appid.
        if (appid == null || appid.isEmpty()) {
            status = 401;
            body = "{\"cod\":401,\"message\":\"Invalid API key. Please see https://openweathermap.org/faq#error401 for more info.\"}";
        } else if (lat == null || lat < -90 || lat > 90) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong latitude\"}";
        } else if (lon == null || lon < -180 || lon > 180) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong longitude\"}";
        } else {
            long now = System.currentTimeMillis() / 1000L;
            // Only units is read here. The service also honors lang and exclude, but here
            // descriptions are always English, current, hourly and daily are always sent, and no
            // minutely or alerts block ever appears.
            body = weather ? oneCall(lat, lon, now, query.getOrDefault("units", "standard"))
                    : airPollution(lat, lon, now);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- the weather model -------------------------------------------------------------------

    /** Day of the year (0-365, UTC) of an epoch second. */
    private static double dayOfYear(long t) {
        return LocalDate.ofEpochDay(Math.floorDiv(t, 86400L)).getDayOfYear() - 1;
    }

    /** Solar declination in radians for an epoch second. */
    private static double declination(long t) {
        return Math.toRadians(-23.44) * Math.cos(2 * Math.PI * (dayOfYear(t) + 10) / 365.2422);
    }

    /** {sunrise, sunset} in epoch seconds for the UTC day holding t. */
    private static long[] sun(double lat, double lon, long t) {
        long dayStart = Math.floorDiv(t, 86400L) * 86400L;
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(declination(t));
        double halfDayHours = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15.0;
        double noon = 12.0 - lon / 15.0;
        return new long[]{dayStart + Math.round((noon - halfDayHours) * 3600),
                dayStart + Math.round((noon + halfDayHours) * 3600)};
    }

    /** Air temperature in Celsius at a place and time. */
    private static double celsius(double lat, double lon, long t) {
        double base = 27 - 0.45 * Math.abs(lat);
        double season = -Math.signum(lat) * (Math.abs(lat) / 90.0) * 14 * Math.cos(2 * Math.PI * (dayOfYear(t) + 10) / 365.2422);
        double localHour = ((t % 86400) / 3600.0 + lon / 15.0 + 24) % 24;
        double daily = 5 * Math.sin(2 * Math.PI * (localHour - 9) / 24);
        return base + season + daily;
    }

    private static int clouds(double lat, double lon, long t) {
        return (int) Math.round(50 + 50 * Math.sin(lat * 0.7 + lon * 0.3 + t / 21600.0));
    }

    private static double pop(int clouds) {
        return Math.max(0, Math.min(1, (clouds - 60) / 40.0));
    }

    private static double windMs(double lat, double lon, long t) {
        return 2 + 4 * Math.abs(Math.sin(lat + lon * 0.5 + t / 10800.0));
    }

    private static int windDeg(double lon, long t) {
        return (int) (((lon * 3 + t / 3600.0 * 7) % 360 + 360) % 360);
    }

    private static int conditionId(int clouds, double tempC) {
        double pop = pop(clouds);
        if (pop > 0.5) {
            return tempC < 0 ? 600 : (pop > 0.85 ? 501 : 500);
        }
        if (clouds > 84) return 804;
        if (clouds > 50) return 803;
        if (clouds > 25) return 802;
        if (clouds > 10) return 801;
        return 800;
    }

    private static String icon(int id, boolean day) {
        String code;
        if (id >= 600 && id < 700) code = "13";
        else if (id >= 500 && id < 600) code = "10";
        else if (id == 800) code = "01";
        else if (id == 801) code = "02";
        else if (id == 802) code = "03";
        else code = "04";
        return code + (day ? "d" : "n");
    }

    private static String description(int id) {
        switch (id) {
            case 500: return "light rain";
            case 501: return "moderate rain";
            case 600: return "light snow";
            case 800: return "clear sky";
            case 801: return "few clouds";
            case 802: return "scattered clouds";
            case 803: return "broken clouds";
            default: return "overcast clouds";
        }
    }

    private static String main(int id) {
        return id >= 600 && id < 700 ? "Snow" : id >= 500 && id < 600 ? "Rain" : id == 800 ? "Clear" : "Clouds";
    }

    private static String temp(double celsius, String units) {
        double value = "imperial".equals(units) ? celsius * 9 / 5 + 32 : "metric".equals(units) ? celsius : celsius + 273.15;
        return String.format(Locale.US, "%.2f", value);
    }

    private static String speed(double ms, String units) {
        return String.format(Locale.US, "%.2f", "imperial".equals(units) ? ms * 2.23694 : ms);
    }

    private static boolean isDay(double lat, double lon, long t) {
        long[] s = sun(lat, lon, t);
        return t >= s[0] && t < s[1];
    }

    private static double uvi(double lat, double lon, long t) {
        long[] s = sun(lat, lon, t);
        if (t < s[0] || t >= s[1]) {
            return 0;
        }
        return 10 * (1 - Math.abs(lat) / 90.0) * Math.sin(Math.PI * (t - s[0]) / (double) (s[1] - s[0]));
    }

    /** The fields an hour and the current block share. */
    private static String conditions(double lat, double lon, long t, String units) {
        double c = celsius(lat, lon, t);
        int clouds = clouds(lat, lon, t);
        int humidity = 40 + clouds / 2;
        double wind = windMs(lat, lon, t);
        double feels = c < 10 ? c - wind * 0.7 : c + (humidity - 40) / 20.0;
        int id = conditionId(clouds, c);
        StringBuilder b = new StringBuilder();
        b.append("\"dt\":").append(t)
                .append(",\"temp\":").append(temp(c, units))
                .append(",\"feels_like\":").append(temp(feels, units))
                .append(",\"pressure\":").append(1013 + (int) Math.round(8 * Math.sin(lon * 0.1 + t / 86400.0)))
                .append(",\"humidity\":").append(humidity)
                .append(",\"dew_point\":").append(temp(c - (100 - humidity) / 5.0, units))
                .append(",\"uvi\":").append(String.format(Locale.US, "%.2f", uvi(lat, lon, t)))
                .append(",\"clouds\":").append(clouds)
                .append(",\"visibility\":").append(clouds > 90 ? 6000 : 10000)
                .append(",\"wind_speed\":").append(speed(wind, units))
                .append(",\"wind_deg\":").append(windDeg(lon, t))
                .append(",\"wind_gust\":").append(speed(wind * 1.6, units))
                .append(",\"weather\":").append(weatherArray(id, isDay(lat, lon, t)));
        if (id >= 500 && id < 600) {
            b.append(",\"rain\":{\"1h\":").append(String.format(Locale.US, "%.2f", pop(clouds) * 3)).append('}');
        }
        return b.toString();
    }

    private static String weatherArray(int id, boolean day) {
        return "[{\"id\":" + id + ",\"main\":\"" + main(id) + "\",\"description\":\"" + description(id)
                + "\",\"icon\":\"" + icon(id, day) + "\"}]";
    }

    public static String oneCall(double lat, double lon, long now, String units) {
        // The service reports the place's IANA zone and its real offset, daylight saving included.
        // Here the zone is an Etc/GMT zone with a whole-hour offset rounded from longitude: lon
        // -87.6 gives -5.84, which rounds to -6, so the zone is Etc/GMT+6 and the offset is
        // -21600.
        int offsetHours = (int) Math.round(lon / 15.0);
        StringBuilder b = new StringBuilder("{");
        b.append("\"lat\":").append(String.format(Locale.US, "%.4f", lat))
                .append(",\"lon\":").append(String.format(Locale.US, "%.4f", lon))
                .append(",\"timezone\":\"Etc/GMT").append(offsetHours <= 0 ? "+" : "-").append(Math.abs(offsetHours)).append('"')
                .append(",\"timezone_offset\":").append(offsetHours * 3600);
        long[] today = sun(lat, lon, now);
        b.append(",\"current\":{").append(conditions(lat, lon, now, units))
                .append(",\"sunrise\":").append(today[0]).append(",\"sunset\":").append(today[1]).append('}');
        long hourStart = now - now % 3600;
        b.append(",\"hourly\":[");
        for (int i = 0; i < 48; i++) {
            long t = hourStart + i * 3600L;
            if (i > 0) b.append(',');
            b.append('{').append(conditions(lat, lon, t, units))
                    .append(",\"pop\":").append(String.format(Locale.US, "%.2f", pop(clouds(lat, lon, t)))).append('}');
        }
        b.append("],\"daily\":[");
        long dayStart = Math.floorDiv(now, 86400L) * 86400L;
        for (int d = 0; d < 8; d++) {
            long start = dayStart + d * 86400L;
            long[] s = sun(lat, lon, start);
            long noon = (s[0] + s[1]) / 2;
            double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, popMax = 0;
            for (int h = 0; h < 24; h++) {
                long t = start + h * 3600L;
                double c = celsius(lat, lon, t);
                min = Math.min(min, c);
                max = Math.max(max, c);
                popMax = Math.max(popMax, pop(clouds(lat, lon, t)));
            }
            int clouds = clouds(lat, lon, noon);
            double wind = windMs(lat, lon, noon);
            int humidity = 40 + clouds / 2;
            int id = conditionId(clouds, celsius(lat, lon, noon));
            double moon = (((start + 43200L - NEW_MOON) / 86400.0) / SYNODIC_MONTH) % 1.0;
            if (d > 0) b.append(',');
            b.append("{\"dt\":").append(noon)
                    .append(",\"sunrise\":").append(s[0]).append(",\"sunset\":").append(s[1])
                    .append(",\"moon_phase\":").append(String.format(Locale.US, "%.2f", (moon + 1) % 1.0))
                    .append(",\"temp\":{\"day\":").append(temp(celsius(lat, lon, noon), units))
                    .append(",\"min\":").append(temp(min, units)).append(",\"max\":").append(temp(max, units))
                    .append(",\"night\":").append(temp(celsius(lat, lon, start + 79200L), units))
                    .append(",\"eve\":").append(temp(celsius(lat, lon, start + 64800L), units))
                    .append(",\"morn\":").append(temp(celsius(lat, lon, start + 21600L), units)).append('}')
                    .append(",\"pressure\":").append(1013 + (int) Math.round(8 * Math.sin(lon * 0.1 + noon / 86400.0)))
                    .append(",\"humidity\":").append(humidity)
                    .append(",\"dew_point\":").append(temp(celsius(lat, lon, noon) - (100 - humidity) / 5.0, units))
                    .append(",\"wind_speed\":").append(speed(wind, units))
                    .append(",\"wind_deg\":").append(windDeg(lon, noon))
                    .append(",\"wind_gust\":").append(speed(wind * 1.6, units))
                    .append(",\"weather\":").append(weatherArray(id, true))
                    .append(",\"clouds\":").append(clouds)
                    .append(",\"pop\":").append(String.format(Locale.US, "%.2f", popMax))
                    .append(",\"uvi\":").append(String.format(Locale.US, "%.2f", uvi(lat, lon, noon)))
                    .append('}');
        }
        return b.append("]}").toString();
    }

    public static String airPollution(double lat, double lon, long now) {
        long hour = now - now % 3600;
        double pm25 = 5 + 20 * Math.abs(Math.sin(lat * 0.9 + lon * 0.4 + hour / 43200.0));
        double pm10 = pm25 * 1.8;
        int aqi = pm25 < 10 ? 1 : pm25 < 25 ? 2 : pm25 < 50 ? 3 : pm25 < 75 ? 4 : 5;
        return String.format(Locale.US,
                "{\"coord\":{\"lon\":%.4f,\"lat\":%.4f},\"list\":[{\"main\":{\"aqi\":%d},\"components\":"
                        + "{\"co\":%.2f,\"no\":%.2f,\"no2\":%.2f,\"o3\":%.2f,\"so2\":%.2f,\"pm2_5\":%.2f,\"pm10\":%.2f,\"nh3\":%.2f},\"dt\":%d}]}",
                lon, lat, aqi, 200 + pm25 * 8, pm25 * 0.05, pm25 * 0.9, 60 - pm25, pm25 * 0.2, pm25, pm10, pm25 * 0.1, hour);
    }
}
