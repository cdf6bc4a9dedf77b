// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import twaver.network.inputhandler.InputHandler;

/**
 * The input handlers that together handle the mouse on a network's canvas.
 */
public class InteractionMode {

	private final InputHandler[] handlers;

	public InteractionMode(InputHandler handler) {
		this(new InputHandler[] { handler });
	}

	public InteractionMode(InputHandler[] handlers) {
		this.handlers = handlers.clone();
	}

	public InputHandler[] getInputHandlers() {
		return handlers.clone();
	}
}
