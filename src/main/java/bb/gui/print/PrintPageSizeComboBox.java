package bb.gui.print;

import javax.swing.JComboBox;

/**
 * The page sizes to print on: the paper sizes, or the label sizes.
 */
public class PrintPageSizeComboBox extends JComboBox {

	public PrintPageSizeComboBox() {
		this(false);
	}

	public PrintPageSizeComboBox(boolean label) {
		super(label ? PrintPageType.LABEL_TYPES : PrintPageType.PAGE_TYPES);
	}

	public PrintPageType getSelectedPageType() {
		return (PrintPageType) getSelectedItem();
	}

	/**
	 * A name selects the page type of that name.
	 */
	public void setSelectedItem(Object item) {
		if (item instanceof String) {
			for (int i = 0; i < getItemCount(); i++) {
				if (getItemAt(i).toString().equals(item)) {
					super.setSelectedItem(getItemAt(i));
					return;
				}
			}
			return;
		}
		super.setSelectedItem(item);
	}
}
