package location;

/** Receives the place picked from the search results, by its position in the shown list. */
public interface LocationPickListener {

    void onLocationPicked(int position);
}
