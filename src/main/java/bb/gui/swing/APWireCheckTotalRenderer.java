/*
 * Formats amounts like its parent class and, for APSetupWirePaymentTree tables only, colors the
 * cell pink when the row's to-be-paid amount exceeds its due amount, and white otherwise.
 */
package bb.gui.swing;

import bb.gui.acc.apcashier.APSetupWirePaymentTree;
import bb.gui.acc.apcashier.AccountPayableCheckRunItemVOAddNode;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

public class APWireCheckTotalRenderer extends NumberwithTwoRenderer {

	APSetupWirePaymentTree tree;
	
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if( table instanceof APSetupWirePaymentTree ){
			// Caches the first tree seen; every later call looks up rows in that same tree.
			if(tree == null){
				tree = (APSetupWirePaymentTree)table;
			}
			// The row's element must be an AccountPayableCheckRunItemVOAddNode, or the cast fails.
			AccountPayableCheckRunItemVOAddNode node = (AccountPayableCheckRunItemVOAddNode)tree.getElementByRowIndex(row);
			// If either amount is null the cell stays white; an equal amount is not pink.
			if(node.getToBePaid() != null &&  node.getDue() != null && node.getToBePaid().compareTo(node.getDue()) > 0 )
				this.setBackground(Color.PINK);
			else
				this.setBackground(Color.WHITE);			
		}
		return this;
	}
}
