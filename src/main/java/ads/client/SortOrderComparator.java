/*
 * Compares strings by their index in RequestConfiguration.sortOrder, read afresh on each call.
 */
package ads.client;

import java.util.Comparator;
import java.util.List;

import api.RequestConfiguration;

/**
 * Orders strings by their position in {@link RequestConfiguration#sortOrder}.
 */
public final class SortOrderComparator implements Comparator {

    public static final SortOrderComparator INSTANCE = new SortOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        List sortOrder = RequestConfiguration.sortOrder;
        // Strings absent from the list get index -1 and sort first; with sortOrder [a, b],
        // compare(b, a) gives 1 - 0 = 1.
        return sortOrder.indexOf((String) obj) - sortOrder.indexOf((String) obj2);
    }
}
