/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: the SDK's background task queue, by kind.
 */
package tasks;

public final class TaskQueue {

    public final int kind;

    public TaskQueue(int kind) {
        this.kind = kind;
    }
}
