// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import java.util.EventListener;

/**
 * Hears of user interactions with a network.
 */
public interface InteractionListener extends EventListener {

	void interactionPerformed(InteractionEvent e);
}
