/*
 * Fills a WO pick list table with rows for P1 and P2 and finds the operation pane's plain text
 * field and its untitled button. It then types P2, clicks the button and checks that the P2 row,
 * and only that row, is ticked.
 */
package bb.gui.ware.picklist;

import static org.junit.Assert.assertEquals;

import bb.common.PartPK;
import bb.common.WoItemPickListItemResult;
import bb.gui.base.BB2Node;
import bb.gui.swing.BB2UIButton;

import free.FreeSearchTextField;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The WO pick list's part number field and its look-up button tick the rows of that part.
 */
public class PickListForWOTableLookUpTest {

	@Test
	public void theLookUpButtonTicksTheRowsOfThePartTyped() {
		PickListForWOTable table = new PickListForWOTable(false);
		List<WoItemPickListItemResult> rows = new ArrayList<WoItemPickListItemResult>();
		String[] parts = { "P1", "P2" };
		for (int i = 0; i < parts.length; i++) {
			WoItemPickListItemResult row = new WoItemPickListItemResult();
			row.setPartPk(new PartPK(parts[i], "PA"));
			row.setQtyRequired(BigDecimal.ONE);
			rows.add(row);
		}
		table.installTableData(rows);
		JPanel pane = table.getOperationPane();
		JTextField field = null;
		BB2UIButton button = null;
		for (Component c : pane.getComponents()) {
			// FreeSearchTextField is also a JTextField, so it is excluded; if several fields
			// remain, the last one in the pane is used.
			if (c instanceof JTextField && !(c instanceof FreeSearchTextField)) {
				field = (JTextField) c;
			} else if (c instanceof BB2UIButton && "".equals(((BB2UIButton) c).getText())) {
				button = (BB2UIButton) c;
			}
		}
		field.setText("P2");
		button.doClick();
		for (Object o : table.getDataBox().getAllElements()) {
			BB2Node node = (BB2Node) o;
			String part = ((WoItemPickListItemResult) node.getUserObject()).getPartPk().getPartNumber();
			// A missing select property counts as unticked because Boolean.TRUE.equals is false on
			// null; the part number is the message, so a failure names its row.
			assertEquals(part, Boolean.valueOf(part.equals("P2")), Boolean.valueOf(Boolean.TRUE.equals(node.getClientProperty("HyperElementTable.Select"))));
		}
	}
}
