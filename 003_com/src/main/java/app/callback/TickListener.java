package app.callback;

import kotlin.e;

/**
 * Single-method callback, so it can be supplied as a lambda.
 */
@e
public interface TickListener {

    /**
     * 回调的每次tick
     */
    void onTick(long millisUntilFinished);

}
