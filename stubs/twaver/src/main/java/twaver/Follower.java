// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A node that moves with its host node.
 */
public class Follower extends ResizableNode {

	private Node host;

	private transient PropertyChangeListener hostListener;

	private PropertyChangeListener getHostListener() {
		if (hostListener == null) {
			hostListener = new HostListener();
		}
		return hostListener;
	}

	private class HostListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			if ("location".equals(evt.getPropertyName()) && evt.getOldValue() != null && evt.getNewValue() != null) {
				Point oldLocation = (Point) evt.getOldValue();
				Point newLocation = (Point) evt.getNewValue();
				setLocation(getX() + newLocation.x - oldLocation.x, getY() + newLocation.y - oldLocation.y);
			}
		}
	}

	public Follower() {
		super();
	}

	public Follower(Object id) {
		super(id);
	}

	public Node getHost() {
		return host;
	}

	public void setHost(Node host) {
		Node old = this.host;
		if (old != null) {
			old.removePropertyChangeListener(getHostListener());
		}
		this.host = host;
		if (host != null) {
			host.addPropertyChangeListener(getHostListener());
		}
		firePropertyChange("host", old, host);
	}
}
