/*
 * Sales-tax list screen that fixes the row class to SalesTaxListResult, uses ARSaleTaxActionManage
 * for actions and shows an info pane. It turns the first column into a hyperlink that opens
 * details, and it sets the fonts used when printing.
 */
package bb.gui.acc.ar;

import bb.common.SalesTaxListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.swing.HyperLinkAction;

import com.lowagie.text.Font;

import twaver.table.TTable;

public abstract class ARSalesTaxListUI extends AbstractListUI {
	
	@Override
	protected AbstractActionManager createActionManager() {
		return new ARSaleTaxActionManage(this);
	}

	@Override
	protected Class getVOClass() {
		return SalesTaxListResult.class;
	}
	
	@Override
	protected TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();

		// The clicked row, column and value are not passed on: the detail action gets a null
		// event.
		table.setHyperAction(0, new HyperLinkAction() {
			@Override
			public void hyperLinkClicked(int row, int col, Object value) {
				ARSaleTaxActionManage actionManager = (ARSaleTaxActionManage)getActionManager();
				
				actionManager.getDetailAction().actionPerformed(null); 
			}
		});
		return table;
	}
	
	@Override
	protected boolean hasInfoPane() {
		return true;
	}

	@Override
	public ListUIInfoPane getInfoPane() {
		// A new info pane is built on every call.
		return new ARInvoiceByDateListUIInfoPane(true, true);
	}
	
	@Override
	public Font getValueFont() {
		// Both fonts are iText fonts from com.lowagie, so these choices apply to printed output.
		return PrintConstant.VALUE_FONT_8;
	}

	@Override
	public Font getColunmFont() {
		return PrintConstant.TITLE_FONT_8;
	} 
	

}
