/*
 * Abstract base for invoice-item lists. Rows open through ARInvoiceItemActionManager, and a totals
 * pane with a subnet column is placed under the list. createTable keeps references to the margin
 * and margin-percent columns and hides them unless isShowMar returns true. checkInput later shows
 * or hides them according to the search flag at value index 12.
 */
package bb.gui.acc.ar;

import bb.common.InvoiceItemListResult;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;

import com.lowagie.text.Font;

import twaver.table.TTable;
import twaver.table.TTableColumn;

public abstract class ARInvoiceItemListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new ARInvoiceItemActionManager(this);
	}

	protected Class getVOClass() {
		return InvoiceItemListResult.class;
	}

	public boolean checkInput() throws ServerActionException {
		// search flag telling whether margin columns are requested
		Boolean result = (Boolean)getValue(12);
		
		// A missing flag counts as false, which hides both margin columns.
		boolean visible = result==null?false:result.booleanValue();
		// createTable must have run first; otherwise these fields are null and this throws
		// NullPointerException.
		marginPercentColumn.setVisible(visible);
		marginColumn.setVisible(visible);
		return true;
	}
	
	protected TTable createTable(){
		BaseListTable table = (BaseListTable) super.createTable();
		TTableColumn marPercentColumn  = table.getColumnByName(AccountingUtil.getString("InvoiceItemListResult.MarginPercent"));
		TTableColumn marColumn  = table.getColumnByName(AccountingUtil.getString("InvoiceItemListResult.Margin"));
		// Only the first table's columns are kept, so later createTable calls do not replace the
		// columns that checkInput toggles.
		if(marginPercentColumn==null){
			marginPercentColumn = marPercentColumn;
		}
		if(marginColumn==null){
			marginColumn = marColumn;
		}
		// Columns are found by their localized titles, and a title with no match yields null here.
		marPercentColumn.setVisible(isShowMar());
		marColumn.setVisible(isShowMar());
		return table;
	}


	protected boolean hasInfoPane() {
		return true;
	}

	public ListUIInfoPane getInfoPane() {		 
		// Each call builds a new pane with subnet on and freight off, which gives six total
		// columns.
		return new ARInvoiceByDateListUIInfoPane(true);
	}
	
	public boolean isShowMar() {		
		return false;
	}
	
	public Font getValueFont() {

		return PrintConstant.VALUE_FONT_8;
	}

	public Font getColunmFont() {
		return PrintConstant.TITLE_FONT_8;
	}
	public PrintPageEvents getPageEvent() throws Exception {
		return new PrintPageEvents(getTitle(), false);
	}
	TTableColumn marginColumn;
	TTableColumn marginPercentColumn;

}
