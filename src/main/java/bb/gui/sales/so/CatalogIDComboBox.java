/*
 * A catalog ID combo box that leaves out the leading "All" entry.
 */
package bb.gui.sales.so;

public class CatalogIDComboBox extends CatalogIDIncludeAllComboBox {

	/**
	 * Default Constructor
	 */
	public CatalogIDComboBox() {
		super(false);
	}

	
}
