package collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import tuple.ValuePair;

/** A map from key and value pairs, in their order. */
public final class MapBuilders {

    public static Map toMap(List pairs) {
        Map map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((ValuePair) pair).first, ((ValuePair) pair).second);
        }
        return map;
    }
}
