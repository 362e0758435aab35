/*
 * Stand-in for the prayer-times server that AdsHelper.fetchVakitTimes downloads from (the real one
 * is not reachable here). A small HTTP server on 127.0.0.1 answering
 * GET /vakit?durum=<signature>&filter=<district id> with an HTML page of two "table-responsive"
 * tables: this week and the month ahead, one row per day, times worked out for the district by
 * the standard solar formulas (dawn 18 degrees, sunrise and sunset -0.833, asr at one shadow
 * length, nightfall 17 degrees).
 * Alone: java stubs/server/server/PrayerTimesServer.java 8080
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Map;

public final class PrayerTimesServer {

    /** District id to latitude, longitude and time zone. */
    static final Map<Integer, Object[]> DISTRICTS = Map.of(
            9541, new Object[] {41.012, 28.974, "Europe/Istanbul"},
            9206, new Object[] {39.920, 32.854, "Europe/Istanbul"},
            9560, new Object[] {38.419, 27.129, "Europe/Istanbul"},
            10783, new Object[] {52.520, 13.405, "Europe/Berlin"});
    static final String[] MONTHS = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz",
            "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
    static final String[] DAYS = {"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"};
    static final String[] HIJRI_MONTHS = {"Muharrem", "Safer", "Rebiülevvel", "Rebiülahir", "Cemaziyelevvel",
            "Cemaziyelahir", "Recep", "Şaban", "Ramazan", "Şevval", "Zilkade", "Zilhicce"};

    /** Starts the server on 127.0.0.1 at the port (0 picks a free one) and returns its base URL. */
    public static String start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/vakit", PrayerTimesServer::answer);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/vakit";
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    static void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Object[] district = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("filter=") && pair.substring(7).matches("\\d+")) {
                district = DISTRICTS.get(Integer.parseInt(pair.substring(7)));
            }
        }
        byte[] body = (district == null ? "unknown district" : page(district)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(district == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String page(Object[] district) {
        ZoneId zone = ZoneId.of((String) district[2]);
        LocalDate today = LocalDate.now(zone);
        return "<html><head><meta charset=\"utf-8\"></head><body>"
                + table("Haftalık", today, 7, district, zone) + table("Aylık", today, 30, district, zone)
                + "</body></html>";
    }

    static String table(String title, LocalDate from, int days, Object[] district, ZoneId zone) {
        StringBuilder html = new StringBuilder("<div class=\"table-responsive\"><table><thead><tr><th>")
                .append(title).append("</th><th>Hicri</th><th>İmsak</th><th>Güneş</th><th>Öğle</th>")
                .append("<th>İkindi</th><th>Akşam</th><th>Yatsı</th></tr></thead><tbody>");
        for (int i = 0; i < days; i++) {
            LocalDate day = from.plusDays(i);
            HijrahDate hijri = HijrahDate.from(day);
            html.append("<tr><td>").append(day.getDayOfMonth()).append(' ').append(MONTHS[day.getMonthValue() - 1])
                    .append(' ').append(day.getYear()).append(' ').append(DAYS[day.getDayOfWeek().getValue() - 1])
                    .append("</td><td>").append(hijri.get(ChronoField.DAY_OF_MONTH)).append(' ')
                    .append(HIJRI_MONTHS[hijri.get(ChronoField.MONTH_OF_YEAR) - 1]).append(' ')
                    .append(hijri.get(ChronoField.YEAR)).append("</td>");
            double offset = zone.getRules().getOffset(day.atStartOfDay(zone).toInstant()).getTotalSeconds() / 3600.0;
            for (double hours : times((double) district[0], (double) district[1], offset, day)) {
                int minutes = (int) Math.round(hours * 60);
                html.append(String.format("<td>%02d:%02d</td>", minutes / 60 % 24, minutes % 60));
            }
            html.append("</tr>");
        }
        return html.append("</tbody></table></div>").toString();
    }

    /** Imsak, sunrise, noon, asr, sunset and nightfall in local hours. */
    static double[] times(double latitude, double longitude, double offset, LocalDate day) {
        double d = day.toEpochDay() + 2440588 - longitude / 360 - 2451545.0;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double declination = Math.asin(Math.sin(e) * Math.sin(l));
        double equation = q / 15 - ra;
        equation -= 24 * Math.round(equation / 24);
        double noon = 12 + offset - longitude / 15 - equation;
        double lat = Math.toRadians(latitude);
        double asr = Math.atan(1 / (1 + Math.tan(Math.abs(lat - declination))));
        return new double[] {noon - arc(-18, lat, declination), noon - arc(-0.833, lat, declination), noon,
                noon + arc(Math.toDegrees(asr), lat, declination), noon + arc(-0.833, lat, declination),
                noon + arc(-17, lat, declination)};
    }

    /** Hours between noon and the sun reaching the altitude. */
    static double arc(double altitude, double lat, double declination) {
        double cos = (Math.sin(Math.toRadians(altitude)) - Math.sin(lat) * Math.sin(declination))
                / (Math.cos(lat) * Math.cos(declination));
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15;
    }
}
