// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.renderer;

import java.text.NumberFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a number right aligned with grouping, with the given count of fraction digits when one
 * is given.
 */
public class NumberRenderer extends DefaultTableCellRenderer {

	private final NumberFormat format = NumberFormat.getNumberInstance();

	public NumberRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public NumberRenderer(String fractionDigits) {
		this();
		int digits = Integer.parseInt(fractionDigits.trim());
		format.setMinimumFractionDigits(digits);
		format.setMaximumFractionDigits(digits);
	}

	protected void setValue(Object value) {
		setText(value instanceof Number ? format.format(value) : value == null ? "" : value.toString());
	}
}
