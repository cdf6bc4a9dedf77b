// Stand-in for the outside library twaver, written from the project's callers.
package twaver;

/**
 * A node shown as its label only.
 */
public class Text extends Follower {

	public Text() {
		super();
		setImage("-");
	}

	public Text(Object id) {
		super(id);
		setImage("-");
	}
}
