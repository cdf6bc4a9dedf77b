// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import twaver.network.TNetwork;
import twaver.network.inputhandler.CreateLinkInputHandler;
import twaver.network.inputhandler.InputHandler;

/**
 * A mode button for creating a link of the class between two nodes on the network.
 */
public class NetworkCreateLinkButton extends ModeButton {

	public NetworkCreateLinkButton(TNetwork network, Class type) {
		super(network, type);
	}

	InputHandler createInputHandler() {
		return new CreateLinkInputHandler(network, type);
	}
}
