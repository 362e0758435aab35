package action;

/** A contract's result known without starting an activity. */
public final class DelayedAction {

    public final Object value;

    public DelayedAction(Object value) {
        this.value = value;
    }
}
