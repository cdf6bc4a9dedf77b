/*
 * Voids an accounts receivable payment from a general ledger row that is drawn as a delete icon.
 * When the parent is a HyperElementTable, the user must confirm first. One of three server void
 * calls is then chosen from the row's prepayment data, and the parent is refreshed.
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

public class VoidARGLRenderer extends DeleteRenderer implements CustomRenderer {
	
	public void actionPerformed(Component parent, Object value) 
	{

		// Parents other than HyperElementTable skip the prompt and void straight away.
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
			String glNumber = gl.getTransactionNumber();
			String arNumber = gl.getInvoiceNumber();
			String arpNumber = gl.getArpNumber();
			AccountingServerActionManager local = AccountingServerActionManager.getInstance();
			
			try 
			{
				// A non-empty AR prepay application list selects the multiple-prepay void.
				// Otherwise a null ARP number selects the plain voidARPayment(arNumber, glNumber),
				// and any other ARP number selects the single-prepay void.
				if (gl.getArPrepayApplys() != null && !gl.getArPrepayApplys().isEmpty()) 
				{
					local.voidARPaymentWithMultiplePrepay(arNumber, glNumber);
				} 
				else 
				{
					if (ClientUtil.isNullObject(arpNumber))
					{
						local.voidARPayment(arNumber, glNumber);
					}
					else
					{
						local.voidARPaymentWithPrepay(arNumber, arpNumber, glNumber);
					}
				}
			} 
			catch (ServerActionException e) 
			{
				// The error is shown but the method goes on, so the parent is refreshed whether or
				// not the void succeeded.
				ClientUtil.showException(e);
			}
			
			// The parent must be a JComponent for this cast to succeed.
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
	 * Supplies the confirmation message; the dialog title comes from the engineering SureToDelete
	 * key.
	 */
	public String getNoteString() {
		return BB2Translator.getString("VoidARGLRenderer.Suretovoid");
	}
}
