/*
 * Turns off the hyperlink for cells holding a decimal equal to zero and defers to the parent
 * renderer for all other cells.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.CenteredHyperRenderer;

import java.math.BigDecimal;

import javax.swing.JTable;

public class ZeroNoClickRightHyperRenderer extends CenteredHyperRenderer {

	@Override
	public boolean isHyperLinkable(JTable table, int row, int column) {
		Object val = table.getValueAt(row, column);
		BigDecimal value = null;
		if (val instanceof BigDecimal) {
			value = (BigDecimal) val;
			// compareTo ignores scale, so 0.00 and 0 both count as zero.
			if (value.compareTo(BigDecimal.ZERO) == 0) {
				return false;
			}
			return super.isHyperLinkable(table, row, column);
		} else {
			return super.isHyperLinkable(table, row, column);
		}
	}

}
