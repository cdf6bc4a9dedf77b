/*
 * Builds a table of prepayment items whose columns depend on the update flag. With update true,
 * the prepay, date, comments and status columns get true as their third createClientProperty
 * argument, and the item number is centered. With update false, every column gets false, and a
 * payment column with a prepay link renderer is appended. The GL and due columns always get false.
 * All columns are registered for BB2Node elements before initExtendColumn runs.
 */
package bb.gui.acc.apprepay;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PrepayHyperRenderer;
import bb.gui.swing.StatusRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

@SuppressWarnings({ "unchecked"})
public class ApPrepayItemTable extends HyperElementTable {
	
	
	public ApPrepayItemTable(boolean update) {
		super();
		
		ArrayList<ElementAttribute> att =new ArrayList<ElementAttribute>();
		
		// The unbraced if/else governs only the single add call in each branch.
		if(update)
		att.add(HyperElementTable.createClientProperty(
				"bb2.pk.apPrepayItemNumber", AccountingUtil
				.getString("ApPrepayItemTable.Item"), false,new CenteredRenderer()));
		else
			att.add(HyperElementTable.createClientProperty(
					"bb2.pk.apPrepayItemNumber", AccountingUtil
					.getString("ApPrepayItemTable.Item"), false));
		
		att.add(HyperElementTable.createClientProperty(
				"bb2.appiPrepay", AccountingUtil
				.getString("ApPrepayItemTable.Prepay"),update,new NumberwithTwoRenderer()));
		att.add(HyperElementTable.createClientProperty(
				"bb2.dateRequired", AccountingUtil
				.getString("ApPrepayItemTable.DateRequired"), update, null, new DateRenderer(), DateEditor.class.getName()));
		att.add(HyperElementTable.createClientProperty(
				"bb2.appiPrepayGl", AccountingUtil
				.getString("ApPrepayItemTable.PrepayGL"), false,new NumberwithTwoRenderer()));
		att.add(HyperElementTable.createClientProperty(
				"bb2.appiPrepayDue", AccountingUtil
				.getString("ApPrepayItemTable.PrepayDue"), false,new NumberwithTwoRenderer()));
		att.add(HyperElementTable.createClientProperty(
				"bb2.comments", AccountingUtil
				.getString("ApPrepayItemTable.Comments"), update));
		att.add(HyperElementTable.createClientProperty(
				"bb2.status", AccountingUtil
				.getString("ApPrepayItemTable.Status"), update,new StatusRenderer()));
		// The payment column's property is bb2.text: followed by the localized label, and that
		// same label is used as its header.
		if(!update)
		att.add(HyperElementTable.createClientProperty("bb2.text:"
				+ AccountingUtil
				.getString("ApPrepayItemTable.Payment"), AccountingUtil
				.getString("ApPrepayItemTable.Payment"), false,new PrepayHyperRenderer()));
		
		// Every column is added to the list before the list is registered for BB2Node elements.
		registerElementClassAttributes(BB2Node.class,att);
		this.initExtendColumn();
	}
}
