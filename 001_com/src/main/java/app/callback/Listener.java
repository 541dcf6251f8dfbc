package app.callback;

@kotlin.e
public interface Listener {
    /**
     * Takes total first as an int, then complete as a long.
     */
    void onProgress(int total, long complete);
    void onMessage(String msg);
}
