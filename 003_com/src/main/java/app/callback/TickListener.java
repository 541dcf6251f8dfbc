/*
 * Callback contract with one method that receives a long millisecond count.
 */
package app.callback;


public interface TickListener {

    /**
     * 回调的每次tick
     */
    void onTick(long millisUntilFinished);

}
