/*
 * Callback contract that receives progress as an int total with a long completed count, plus text
 * messages.
 */
package app.callback;

public interface Listener {
    void onProgress(int total, long complete);
    void onMessage(String msg);
}
