// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * A named drawing layer; elements name their layer by its id.
 */
public class Layer {

	private final Object id;

	private String name;

	public Layer(Object id) {
		this(id, String.valueOf(id));
	}

	public Layer(Object id, String name) {
		this.id = id;
		this.name = name;
	}

	public Object getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
