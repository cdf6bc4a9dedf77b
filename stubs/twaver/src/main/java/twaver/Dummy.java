// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * An element that only groups its children; networks don't draw it.
 */
public class Dummy extends BaseElement {

	public Dummy() {
		super();
	}

	public Dummy(Object id) {
		super(id);
	}
}
