// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A property sheet in a scroll pane.
 */
public class TPropertySheetPane extends JPanel {

	private final TPropertySheet propertySheet;

	public TPropertySheetPane(TPropertySheet propertySheet) {
		super(new BorderLayout());
		this.propertySheet = propertySheet;
		add(new JScrollPane(propertySheet), BorderLayout.CENTER);
	}

	public TPropertySheet getPropertySheet() {
		return propertySheet;
	}
}
