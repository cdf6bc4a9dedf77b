/*
 * Voids an AP prepayment application item from a general ledger row without asking for
 * confirmation. Rows whose customer id ends with "-VOID" lose both the link and the delete icon.
 * actionPerformed overrides the parent class version, so the parent's confirmation and three-way
 * choice do not apply here.
 */
package bb.gui.swing.renderer;

import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class VoidAPPrepayGLRenderer extends VoidAPGLRenderer implements CustomRenderer{
	public void actionPerformed(Component parent, Object value) 
	{
		try 
		{
			// Non-ledger values are ignored. Any exception is shown to the user, and because the
			// refresh sits inside the try it runs only after a successful void.
			if (value instanceof GeneralLedgerVO) 
			{
				GeneralLedgerVO vo = (GeneralLedgerVO) value;
				AccountingServerActionManager manager = AccountingServerActionManager.getInstance();
				manager.voidAPPrepayPayment(vo.getAppNumber(),vo.getAppItemNumber(), vo.getTransactionNumber());
				// This uses refreshClientUI rather than the invokeRefresh call used by the parent
				// class.
				ClientUtil.refreshClientUI((JComponent)parent);
			}
		} 
		catch (Exception e) 
		{
			ClientUtil.showException(e);
		}
	}
	
	/**
	 * Returns false only for a HyperElementTable row whose node holds a GeneralLedgerVO with a
	 * customer id ending in "-VOID". For example, "V100-VOID" gives false and "V100" gives true,
	 * and any other table type always gives true.
	 */
	public boolean isHyperLinkable(
		JTable table,
		int row,
		int column)
	{
	
		if(table instanceof HyperElementTable)
		{
			HyperElementTable hTable = (HyperElementTable)table;					
			// The row index is mapped to its tree node, and the node's user object is the row's
			// data.
			BB2Node node = (BB2Node)hTable.getElementByRowIndex(row);
			Object v = node.getUserObject();
			if(v instanceof GeneralLedgerVO)
			{					
				GeneralLedgerVO vo = (GeneralLedgerVO)v;
				if(vo.getCustomerId().endsWith("-VOID")) return false;
			}
			
		}		
		return true;
	}	
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
	{
        // The parent class already sets the delete icon and clears the text, so these two calls
        // repeat that work.
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        ((DefaultTableCellRenderer)c).setIcon(IconStore.QUICKDELETE_ICON);
        ((DefaultTableCellRenderer)c).setText("");
        
		if(table instanceof HyperElementTable)
		{
			HyperElementTable hTable = (HyperElementTable)table;
			
			BB2Node node = (BB2Node)hTable.getElementByRowIndex(row);
			Object v = node.getUserObject();
			if(v instanceof GeneralLedgerVO) {
				GeneralLedgerVO vo = (GeneralLedgerVO)v;
				// Voided rows get no icon, so only rows that can still be voided show the delete
				// icon.
				if(vo.getCustomerId().endsWith("-VOID")) {
					((DefaultTableCellRenderer)c).setIcon(null);
				}
			}
		}
        
        return c;
    }
	
}
