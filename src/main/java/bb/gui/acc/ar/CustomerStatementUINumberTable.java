/*
 * Shows aging totals in one row per money record: currency, current, seven past-due buckets and
 * the statement total. Each column is registered for BB2Node elements with a "bb2."-prefixed
 * property key, a bold HTML header and a two-decimal number renderer. Every cell outside the first
 * view column is painted green. The class also keeps a caller-set id.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class CustomerStatementUINumberTable extends HyperElementTable {

	String id;

	public CustomerStatementUINumberTable() {
		ArrayList<ElementAttribute> att = new ArrayList();
		att.add(createColumn("currency", "Currency"));
		att.add(createColumn("current", "Current"));
		att.add(createColumn("due1To30Total", "PastDue30Days"));
		att.add(createColumn("due31To60Total", "PastDue60Days"));
		att.add(createColumn("due61To90Total", "PastDue90Days"));
		att.add(createColumn("due91To120Total", "PastDue120Days"));
		att.add(createColumn("due121To180Total", "PastDue180Days"));
		att.add(createColumn("due181To365Total", "PastDue365Days"));
		att.add(createColumn("due366Total", "PastDue366Days"));
		att.add(createColumn("totalBalance", "StatementTotal"));
		this.registerElementClassAttributes(BB2Node.class, att);
		initExtendColumn();

	}

	/**
	 * Example: createColumn("current", "Current") gives key "bb2.current" and a header of
	 * "<html><b>" followed by the text for resource key "CustomerStatementUINumberTable.Current".
	 */
	private ElementAttribute createColumn(String key, String i18n) {
		String keyName = "bb2." + key;
		String i18nValue = "<html><b>"
				+ AccountingUtil.getString("CustomerStatementUINumberTable."
						+ i18n);
		return HyperElementTable.createClientProperty(keyName, i18nValue,
				false, new NumberwithTwoRenderer());
	}

	public Component prepareRenderer(TableCellRenderer renderer, int row,
			int col) {
		Component render = super.prepareRenderer(renderer, row, col);
		// col is the JTable view index, so whichever column is shown first keeps the default
		// background, and all others are painted green.
		if (col != 0) {
			render.setBackground(Color.green);
		}
		return render;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

}
