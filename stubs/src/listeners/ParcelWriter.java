/*
 * Stand-in for a piece of the Google Mobile Ads SDK, which no registry reached here serves: an internal consumer of a value.
 */
package listeners;

public interface ParcelWriter {

    void handleValue(int value);
}
