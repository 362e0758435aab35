package collections;

import java.util.Collection;

/** The size of a collection, or 10 for another iterable. */
public final class CollectionSizes {

    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
