// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import twaver.network.TNetwork;
import twaver.network.inputhandler.CreateResizableNodeInputHandler;
import twaver.network.inputhandler.InputHandler;

/**
 * A mode button for creating a text of the class on the network.
 */
public class NetworkCreateTextButton extends ModeButton {

	public NetworkCreateTextButton(TNetwork network, Class type) {
		super(network, type);
	}

	InputHandler createInputHandler() {
		return new CreateResizableNodeInputHandler(network, type);
	}
}
