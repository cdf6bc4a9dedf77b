// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import java.util.ArrayList;
import java.util.List;

import twaver.ZoomListener;

/**
 * The zoom of a network; listeners hear of each change.
 */
public class Zoomer {

	private final TNetwork network;

	private double zoom = 1.0;

	private final List<ZoomListener> listeners = new ArrayList<ZoomListener>();

	public Zoomer(TNetwork network) {
		this.network = network;
	}

	public double getZoom() {
		return zoom;
	}

	public void setZoom(double zoom) {
		if (zoom <= 0 || zoom == this.zoom) {
			return;
		}
		double old = this.zoom;
		this.zoom = zoom;
		network.getCanvas().revalidate();
		network.getCanvas().repaint();
		for (ZoomListener l : new ArrayList<ZoomListener>(listeners)) {
			l.zoomChanged(old, zoom);
		}
	}

	public void addZoomListener(ZoomListener listener) {
		listeners.add(listener);
	}

	public void removeZoomListener(ZoomListener listener) {
		listeners.remove(listener);
	}
}
