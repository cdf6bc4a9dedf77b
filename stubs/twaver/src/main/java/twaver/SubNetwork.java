// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

import twaver.network.background.Background;

/**
 * A node whose children form a network of their own.
 */
public class SubNetwork extends ResizableNode {

	private transient Background background;

	public SubNetwork() {
		super();
	}

	public SubNetwork(Object id) {
		super(id);
	}

	/**
	 * The background a network shows while this sub network is current, or null for its own.
	 */
	public Background getBackground() {
		return background;
	}

	public void setBackground(Background background) {
		Background old = this.background;
		this.background = background;
		firePropertyChange("background", old, background);
	}
}
