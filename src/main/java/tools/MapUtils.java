package tools;

/**
 * Distances between two points given as longitude and latitude.
 */
public class MapUtils {
    private static final double EARTH_RADIUS = 6378137;

    /**
     * The great-circle distance, as "850m" below a kilometre, else "1.2km".
     */
    public static String getDistanceByString(double lng1, double lat1, double lng2, double lat2) {
        double a = Math.toRadians(lat1) - Math.toRadians(lat2);
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2))) * EARTH_RADIUS;
        return s < 1000 ? Math.round(s) + "m" : String.format("%.1fkm", s / 1000);
    }
}
