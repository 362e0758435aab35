package app.util;

public abstract class QiblaCalculator {

    /**
     * Latitude of Kaaba
     */
    public static final double kaabaLatitude = Math.toRadians(21.421520233154297D);

    /**
     * Longitude of Kaaba
     */
    public static final double kaabaLongitude = Math.toRadians(39.82619094848633D);

    /**
     * Calculate the bearing from the phone to the Kaaba.
     *
     * @param longitude current location of the phone
     * @param latitude  current location of the phone
     * @return bearing from north to the Kaaba
     */
    public static float calculateBearing(double longitude, double latitude) {

        latitude = Math.toRadians(latitude);
        longitude = Math.toRadians(longitude);

        double latitudeTerm = QiblaCalculator.kaabaLatitude;
        double deltaLongitude = QiblaCalculator.kaabaLongitude - longitude;
        double kaabaLon = QiblaCalculator.kaabaLongitude;
        double sinDelta = Math.sin(deltaLongitude);
        double cosLatitude = Math.cos(latitude);
        latitudeTerm = Math.tan(latitudeTerm);
        double sinLatitude = Math.sin(latitude);
        double cosDelta = Math.cos(kaabaLon - longitude);
        double denominator = latitudeTerm * cosLatitude - sinLatitude * cosDelta;

        double bearing = Math.atan(sinDelta / denominator);
        bearing = Math.toDegrees(bearing);
        double kaabaLatitude = QiblaCalculator.kaabaLatitude;
        double PI = Math.toRadians(-180.0D);

        // The atan result only covers half the circle; shift it into the right quadrant.

        // Phone is north of the Kaaba's latitude.
        if (latitude > kaabaLatitude) {

            if ((longitude > QiblaCalculator.kaabaLongitude || longitude < PI + QiblaCalculator.kaabaLongitude) && (bearing > 0.0D && bearing <= 90.0D))
                bearing += 180.0D;
            if (!(longitude > QiblaCalculator.kaabaLongitude)
                    && !(longitude < PI + QiblaCalculator.kaabaLongitude)
                    && bearing > -90.0D && bearing < 0.0D)
                bearing += 180.0D;
        }

        // Phone is south of the Kaaba's latitude.
        if (latitude < kaabaLatitude) {
            if ((longitude > QiblaCalculator.kaabaLongitude || longitude < PI + QiblaCalculator.kaabaLongitude) &&
                    bearing > 0.0D && bearing < 90.0D)
                bearing += 180.0D;
            if (!(longitude > QiblaCalculator.kaabaLongitude)
                    && !(longitude < PI + QiblaCalculator.kaabaLongitude)
                    && bearing > -90.0D && bearing <= 0.0D)
                bearing += 180.0D;
        }

        return (float) bearing;
    }
}
