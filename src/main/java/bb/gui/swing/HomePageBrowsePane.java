package bb.gui.swing;

/**
 * A search component of a home page pane whose value is copied when the pane is cloned.
 */
public interface HomePageBrowsePane {

	Object getValue();

	void setValue(Object value);
}
