// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * Hears of zoom changes of a view.
 */
public interface ZoomListener {

	void zoomChanged(double oldZoom, double newZoom);
}
