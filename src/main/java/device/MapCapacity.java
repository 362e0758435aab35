package device;

/** The capacity of a hash map for a number of entries. */
public final class MapCapacity {

    public static int mapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1);
    }
}
