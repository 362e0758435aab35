package placement;

/** Where a view is anchored. */
public class Anchor {
}
