package helper;

/**
 * Joins single characters of the calculation code into a number: the parts are appended to the
 * given builder in order and the result is parsed as a double.
 */
public final class CoordinateConverter {

    public static double joinFourToDouble(String first, StringBuilder builder, String second, String third, String fourth) {
        return Double.parseDouble(builder.append(first).append(second).append(third).append(fourth).toString());
    }

    public static double joinThreeToDouble(String first, StringBuilder builder, String second, String third) {
        return Double.parseDouble(builder.append(first).append(second).append(third).toString());
    }

    /** Message text such as "index: 3, size: 2". */
    public static String concat(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
