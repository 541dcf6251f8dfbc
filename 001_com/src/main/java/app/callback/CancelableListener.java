/*
 * Adds a cancellation query and an integer step notification to the progress and message callbacks
 * it inherits.
 */
package app.callback;

public interface CancelableListener extends Listener {
    boolean isCanceled();
    void onStep(int step);
}
