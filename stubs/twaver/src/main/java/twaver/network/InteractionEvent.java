// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import java.util.EventObject;

/**
 * Tells what a user did on a network; the source is the element concerned, or the network.
 */
public class InteractionEvent extends EventObject {

	/** An element was created with a creation tool. */
	public static final int ELEMENT_CREATED = 1;

	/** An element was double clicked. */
	public static final int ELEMENT_DOUBLE_CLICKED = 2;

	/** Elements were moved. */
	public static final int ELEMENTS_MOVED = 3;

	private final int type;

	public InteractionEvent(Object source, int type) {
		super(source);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
