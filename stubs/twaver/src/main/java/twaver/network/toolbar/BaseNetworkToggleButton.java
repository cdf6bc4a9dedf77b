// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import java.awt.Insets;

import javax.swing.JToggleButton;

import twaver.network.TNetwork;

/**
 * A toolbar toggle button acting on a network; in the default group only one is selected.
 */
public class BaseNetworkToggleButton extends JToggleButton {

	protected TNetwork network;

	public BaseNetworkToggleButton(TNetwork network) {
		this.network = network;
		setMargin(new Insets(1, 1, 1, 1));
		setFocusable(false);
	}

	public TNetwork getNetwork() {
		return network;
	}

	/**
	 * Puts the button in the network's group of mode buttons.
	 */
	public void setDefaultButtonGroup() {
		network.getModeButtonGroup().add(this);
	}
}
