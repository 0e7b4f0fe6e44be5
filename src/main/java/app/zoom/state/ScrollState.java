/*
 * An empty class with no fields or methods.
 */
package app.zoom.state;

public class ScrollState {
}
