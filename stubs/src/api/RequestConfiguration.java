/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the order of the maximum ad content ratings.
 */
package api;

import java.util.Arrays;
import java.util.List;

public final class RequestConfiguration {

    public static final List<String> sortOrder = Arrays.asList("", "G", "PG", "T", "MA");
}
