/*
 * Table of payable rows for the check run dialog, with its layout taken from an XML resource;
 * rendering highlights negative dues, overdue pay dates and rows with an unapplied positive
 * prepay.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableInfoWithPrepayResult;
import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.table.TableCellRenderer;

public class AddCheckRunListUITable extends HyperElementTable {
	public AddCheckRunListUITable() {
		super("/bb/gui/conf/resource/APCheckRunAdd.xml");
	}

	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
		Component com = super.prepareRenderer(renderer, row, col);
		// Columns are picked by fixed index: 6 turns pink for a negative due, 7 turns pink when
		// the pay date is before today's rounded date, and 12 turns red when the prepay is
		// positive and its GL amount differs from the applied amount.
		if (col == 6 || col == 7 || col == 12) {
			AccountPayableInfoWithPrepayResult result = (AccountPayableInfoWithPrepayResult)(this.getElementByRowIndex(row)).getUserObject();
			if (col == 6 ) {
				if (result.getDue().compareTo(BigDecimal.ZERO) < 0) {
					com.setBackground(Color.pink);
				}
			} else if (col == 7) {
				if (result != null && result.getPayDate() != null && result.getPayDate().before(ClientUtil.getRoundDate(BB2TimeFactory.getBB2Time()))) {
					com.setBackground(Color.pink);
				}
			} else {
				if (!ClientUtil.isNullObject(result.getApPrepay()) && !ClientUtil.isNullObject(result.getApPrepayApply()) && !ClientUtil.isNullObject(result.getApPrepayGl())
						&& result.getApPrepay().compareTo(BigDecimal.ZERO) > 0 && result.getApPrepayGl().compareTo(result.getApPrepayApply()) != 0) {
					com.setBackground(Color.red);
				}
			}
		}
		return com;
	}
}
