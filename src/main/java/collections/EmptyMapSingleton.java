package collections;

import java.util.Collections;
import java.util.Map;

/** The empty map. */
public final class EmptyMapSingleton {

    public static final Map INSTANCE = Collections.emptyMap();
}
