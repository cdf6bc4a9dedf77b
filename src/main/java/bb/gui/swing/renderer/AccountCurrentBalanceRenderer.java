/*
 * Renders a closing-statement table cell as a centred link labelled with the localized "Detail"
 * string, and on click opens the GL ledger for that row's account. Rows whose account number fails
 * RegexUtil.isNumber get an empty cell, and a click on them does nothing. The ledger is opened
 * with the company unit and month-year read from the CloseStatementUI parent, so clicks from any
 * other parent are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.ClosingStatementItemResult;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.manage.CloseStatementUI;
import bb.gui.manage.ManagementUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.RegexUtil;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

public class AccountCurrentBalanceRenderer extends CenteredHyperRenderer implements CustomRenderer{
	
	/**
	 * Acts only when the value is a ClosingStatementItemResult and the parent is a
	 * CloseStatementUI.
	 */
	public void actionPerformed(Component parent, Object value) {
		if(value instanceof ClosingStatementItemResult && parent instanceof CloseStatementUI){
			ClosingStatementItemResult result = (ClosingStatementItemResult)value;
			
			String accounts = result.getAccountNumber();
			if(!RegexUtil.isNumber(accounts)){
				return;
			}
			if(parent instanceof CloseStatementUI){
				GLActionManager.showGLLedgerUI(accounts,((CloseStatementUI)parent).getCompanyUnit(),((CloseStatementUI)parent).getMonthYear());
			}
		}
		
	}

	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		if(table instanceof HyperTTreeTable){
			HyperTTreeTable TTable = (HyperTTreeTable)table;
			// The row's tree element user object is cast to ClosingStatementItemResult; a null
			// user object becomes an empty account string, which then counts as non-numeric and
			// blanks the cell.
			ClosingStatementItemResult result = (ClosingStatementItemResult)TTable.getElementByRowIndex(row).getUserObject();
			
			String accounts = result!=null?result.getAccountNumber():"";
			if(!RegexUtil.isNumber(accounts)){
				((JLabel)c).setText("");
				return c;
			}	
		}
		if (c instanceof JLabel) {
			((JLabel) c).setText(getRendererHtmlText(
                    ManagementUtil.getString("ClosingStatementItemResultNodeHyperTTreeTable.Detail"),
                    isSelected));
		}

		return c;
	}
	@Override
	public boolean isHyperLinkable(JTable table, int row, int column) {
		// Every cell is reported as linkable, including rows blanked above.
		return true;
	}
}
