/*
 * Voids an accounts payable payment from a general ledger row that is drawn as a delete icon. It
 * first asks for confirmation when the parent is a HyperElementTable. It then chooses one of three
 * server void calls from the row's prepayment data and refreshes the parent.
 */
package bb.gui.swing.renderer;

import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class VoidAPGLRenderer extends DeleteRenderer implements CustomRenderer {
	public void actionPerformed(Component parent, Object value) {

		// Only a HyperElementTable parent gets the yes/no prompt; other parents void without
		// asking.
		if(parent instanceof HyperElementTable) 
		{
			if(JOptionPane.showConfirmDialog(parent, this.getNoteString(), EngineeringUtil.getString("PartOnhandUITable.SureToDelete"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) 
			{
				return;
			}
		}

		if (value instanceof GeneralLedgerVO) 
		{
			GeneralLedgerVO gl = (GeneralLedgerVO) value;
			String glNumber  = gl.getTransactionNumber();
			String apNumber  = gl.getAccountsPayableNumber();
			String appNumber = gl.getAppNumber();
			AccountingServerActionManager local = AccountingServerActionManager.getInstance();
			
			try 
			{
				// A non-empty prepay application list uses the multiple-prepay void. Otherwise a
				// null app number uses the plain void, for example voidAPPayment(apNumber,
				// glNumber), and any other app number uses the single-prepay void.
				if (gl.getApPrepayApplys() != null && !gl.getApPrepayApplys().isEmpty()) 
				{
					local.voidAPPaymentWithMultiplePrepay(apNumber, glNumber);
				} 
				else 
				{
					if (ClientUtil.isNullObject(appNumber))
					{
						local.voidAPPayment(apNumber, glNumber);
					}
					else
					{
						local.voidAPPaymentWithPrepay(apNumber, appNumber, glNumber);
					}
				}
			} 
			catch (ServerActionException e) 
			{
				// The catch does not return, so the refresh below runs even when the void failed.
				ClientUtil.showException(e);
			}
			
			// The cast requires the parent to be a JComponent.
			ClientUtil.invokeRefresh((JComponent)parent, null);


		}
	}
  
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
	{
	    Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	    
	    ((DefaultTableCellRenderer)c).setIcon(IconStore.QUICKDELETE_ICON);
	    ((DefaultTableCellRenderer)c).setText("");
	    return c;
	}
  
  
	/**
	 * The prompt reads the VoidARGLRenderer key, the same key the AR void renderer uses.
	 */
	public String getNoteString() {
		return BB2Translator.getString("VoidARGLRenderer.Suretovoid");
	}
}
