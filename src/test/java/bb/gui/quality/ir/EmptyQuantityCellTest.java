package bb.gui.quality.ir;

import static org.junit.Assert.assertEquals;

import bb.common.POSurveyReportItemVO;
import bb.gui.swing.HyperElementTable;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JTextField;

import org.junit.Test;

import twaver.ElementAttribute;

/**
 * A quantity typed into a cell that starts empty, as the PO survey add dialog's items' cells do,
 * reaches the item as the number that its property declares.
 */
public class EmptyQuantityCellTest {

	@Test
	public void typedQuantityIsKeptAsItsNumber() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityReceived", "Received", true));
		table.registerElementClassAttributes(attributes);
		table.setEditable(true);
		POSurveyReportItemVO item = new POSurveyReportItemVO();
		table.addElement(item);
		table.editCellAt(0, 0);
		((JTextField) table.getEditorComponent()).setText("4");
		table.getCellEditor().stopCellEditing();
		assertEquals(new BigDecimal("4"), item.getQuantityReceived());
	}
}
