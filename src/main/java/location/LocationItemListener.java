package location;

/** An adapter of saved places. */
public interface LocationItemListener {
}
