package placement;

/** Where a view is placed. */
public class Placement {
}
