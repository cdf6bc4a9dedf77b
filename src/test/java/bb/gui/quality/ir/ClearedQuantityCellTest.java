package bb.gui.quality.ir;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import bb.common.POSurveyReportItemVO;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * A quantity cell cleared in the PO survey and IR item tables is kept empty, and the tables'
 * quantity checks stay on for the next quantity typed.
 */
public class ClearedQuantityCellTest {

	@Test
	public void poSurveyReportItemTableKeepsCheckingAfterAClearedReceivedCell() {
		PoSurveyReportItemTable table = new PoSurveyReportItemTable(true);
		clearReceived(table);
		assertFalse(table.isUpdate);
	}

	@Test
	public void irReportItemTableKeepsCheckingAfterAClearedReceivedCell() {
		IRReportItemTable table = new IRReportItemTable(true);
		clearReceived(table);
		assertFalse(table.isUpdate);
	}

	@Test
	public void poSurveyDialogKeepsCheckingAfterAClearedReceivedCell() {
		POSurveyDialog dialog = new POSurveyDialog();
		HyperElementTable table = find(dialog);
		clearReceived(table);
		assertFalse(dialog.isUpdate);
	}

	/**
	 * A row of 10 ordered and 5 received, as the tables get them from a PO, whose received cell is
	 * then cleared: the cell's value is null, as a cleared BigDecimal cell gives.
	 */
	private static void clearReceived(HyperElementTable table) {
		POSurveyReportItemVO item = new POSurveyReportItemVO();
		item.setQuantityOrdered(new BigDecimal("10"));
		item.setQuantityReceived(new BigDecimal("5"));
		table.addElement(item).putClientProperty("bb2.quantityReceived", null);
		assertNull(item.getQuantityReceived());
	}

	private static HyperElementTable find(Container container) {
		for (Component c : container.getComponents()) {
			if (c instanceof HyperElementTable) {
				return (HyperElementTable) c;
			}
			if (c instanceof Container) {
				HyperElementTable table = find((Container) c);
				if (table != null) {
					return table;
				}
			}
		}
		return null;
	}
}
