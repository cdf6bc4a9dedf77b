/*
 * Base list of account balance results. Its table links column 8 to a general-ledger search for
 * that account, and it hides the company unit column when ClientUtil.isA2() is true.
 */
package bb.gui.acc.gl;

import bb.common.AccountBalanceListResult;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperLinkAction;

import java.util.Date;
import java.util.Vector;

import twaver.table.TTable;
import twaver.table.TTableColumn;

public abstract class GLBalanceListUI extends AbstractListUI {
	public GLBalanceListUI() {
		super(false);
	}

	protected AbstractActionManager createActionManager() {
		return new GLBalanceActionManager(this);
	}

	protected Class getVOClass() {
		return AccountBalanceListResult.class;
	}
    
	public TTable createTable(){
		BaseListTable table =  (BaseListTable) super.createTable();
		table.setHyperAction(8,new HyperLinkAction() {

			public void hyperLinkClicked(int row, int col, Object value) {
				// The record comes from the first selected row, where the AccountBalanceListResult
				// sits as the last element of the row vector.
				Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
				AccountBalanceListResult result = (AccountBalanceListResult)currentRow.get(currentRow.size()-1);
				// The search pane gets the row's company unit, account and address plus the dates
				// held at values 2 and 3. Its search button is clicked at once, so the results
				// open without further user input.
				new GLHomePageSearchPane(result.getCompanyUnitId(),result.getAccountNumber() ,(Date) getValue(2),(Date) getValue(3),result.getAddressId())
				.getSearchButton().doClick();
			}
		});
		
		if(ClientUtil.isA2()){
			TTableColumn companyUnit = table.getColumnByName(SalesUtil.getString("SalesOrderItemListResult.CompanyUnit"));
			companyUnit.setVisible(false);
		}
		return table;
	}
}
