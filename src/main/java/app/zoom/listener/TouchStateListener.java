package app.zoom.listener;

/**
 * Paired start and end callbacks for zoom and scroll gestures.
 */
public interface TouchStateListener {
    /**
     * When zoom start
     */
    void onZoomStart();

    /**
     * When zoom end
     */
    void onZoomEnd();

    void onScrollStart();

    void onScrollEnd();
}
