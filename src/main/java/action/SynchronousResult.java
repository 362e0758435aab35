package action;

/** A contract's result known without starting an activity. */
public final class SynchronousResult {

    public final Object value;

    public SynchronousResult(Object value) {
        this.value = value;
    }
}
