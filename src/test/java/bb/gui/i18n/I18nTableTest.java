/*
 * Builds an I18nTable over English and US English with two keyed rows and checks how view columns
 * map to locales and the down-arrow action. In partner mode the key column is hidden, so the first
 * language column shifts to view column 0. Without partner mode, view column 2 is the regional
 * column.
 */
package bb.gui.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.gui.base.BB2Node;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class I18nTableTest {

	/**
	 * Each node carries its key in the client property "key". The two nodes give two rows, which
	 * the last-row test relies on.
	 */
	private static I18nTable table(boolean partnerMode) {
		I18nTable table = new I18nTable(new ArrayList<Locale>(Arrays.asList(Locale.ENGLISH, Locale.US)), partnerMode);
		for (String key : new String[] { "menu.open", "menu.close" }) {
			BB2Node node = new BB2Node();
			node.putClientProperty("key", key);
			table.getDataBox().addElement(node);
		}
		return table;
	}

	@Test
	public void aPartnerEditsTheFirstLanguageWhoseColumnComesFirst() {
		// the key column is hidden for a partner, so the first language is view column 0
		I18nTable table = table(true);
		assertEquals(Locale.ENGLISH, table.getLocaleByColumnIndex(0));
		assertTrue(table.isCellEditable(0, 0));
	}

	@Test
	public void downOnTheLastRowKeepsItSelected() {
		I18nTable table = table(false);
		int last = table.getRowCount() - 1;
		table.getElementByRowIndex(last).setSelected(true);
		// Marking the element selected and moving the table selection to the last row sets the
		// state that the down-arrow action starts from.
		table.changeSelection(last, 1, false, false);
		table.getActionMap().get("DOWN_ARROW_ACTION_KEY").actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, null));
		assertEquals(last, table.getSelectedRow());
		// a regional column is its own language's, not its base language's
		assertEquals(Locale.US, table.getLocaleByColumnIndex(2));
	}
}
