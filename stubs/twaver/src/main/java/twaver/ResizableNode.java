// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * A node whose width and height can be set.
 */
public class ResizableNode extends Node {

	public ResizableNode() {
		super();
	}

	public ResizableNode(Object id) {
		super(id);
	}
}
