/*
 * Passes the currency cache's keys, copied into an array once at construction, to the twaver
 * editor.
 */
package bb.gui.swing;

import bb.gui.company.CurrencyActionManager;

public class CurrencyEditor extends twaver.table.editor.AbstractCellEditor{
	public CurrencyEditor(){
		super(CurrencyActionManager.getCurrencyCache().keySet().toArray(new String[0]));
	}
}
