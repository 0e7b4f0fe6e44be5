package app.zoom.listener;

/**
 * Read-only state queries. getScrollState returns a plain int whose values are not defined here.
 */
public interface ZoomStateProvider {
    /**
     * Image zoomed state
     * @return is zoomed
     */
    boolean isZoomedIn();

    /**
     * Image can scroll on horizontal
     * @return can scroll horizontally
     */
    boolean canScrollHorizontally();

    /**
     * Image can scroll on vertical
     * @return can scroll vertically
     */
    boolean canScrollVertically();

    /**
     * Image is animating
     * @return is animating
     */
    boolean isAnimating();

    /**
     * Image scroll state
     * @return current scroll state
     */
    int getScrollState();
}
