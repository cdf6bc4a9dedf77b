/*
 * Paints two rows of a description table whose first row has texts and whose second has none, then
 * checks that the second row's cell has no tooltip.
 */
package bb.gui.swing;

import static org.junit.Assert.assertNull;

import bb.common.POSurveyReportItemVO;
import bb.gui.base.BB2Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import org.junit.Test;

import twaver.ElementAttribute;

/**
 * A row without texts does not show the texts of the row painted before it as its tooltip.
 */
public class DescriptionTooltipTest {

	@Test
	public void aRowWithoutTextsShowsNoOtherRowsTexts() {
		final POSurveyReportItemVO first = new POSurveyReportItemVO();
		HyperElementWithDescriptionTable table = new HyperElementWithDescriptionTable() {
			public Map<String, String> getDescriptionForRow(BB2Node node) {
				// Only the first row gives texts; every other row gives null.
				if (node.getUserObject() != first) {
					return null;
				}
				Map<String, String> texts = new HashMap<String, String>();
				texts.put(description, "Rush order");
				return texts;
			}
		};
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityReceived", "Received", true));
		table.registerElementClassAttributes(attributes);
		table.addElement(first);
		table.addElement(new POSurveyReportItemVO());
		// Row 0 is painted first, so row 1 is painted right after a row that has texts, and the
		// test can catch a tooltip carried over from it.
		table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0);
		JComponent cell = (JComponent) table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0);
		assertNull(cell.getToolTipText());
	}
}
