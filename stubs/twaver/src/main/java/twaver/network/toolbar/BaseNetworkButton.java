// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import java.awt.Insets;

import javax.swing.JButton;

import twaver.network.TNetwork;

/**
 * A toolbar button acting on a network.
 */
public class BaseNetworkButton extends JButton {

	protected TNetwork network;

	public BaseNetworkButton(TNetwork network) {
		this.network = network;
		setMargin(new Insets(1, 1, 1, 1));
		setFocusable(false);
	}

	public TNetwork getNetwork() {
		return network;
	}
}
