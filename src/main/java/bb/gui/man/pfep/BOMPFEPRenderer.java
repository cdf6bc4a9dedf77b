/*
 * Paints cells of the per-unit columns in the BOM tables: on rows whose required part quantity is
 * set and nonzero, an empty cell turns red and a filled cell turns green, while all other rows
 * stay white.
 */
package bb.gui.man.pfep;

import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CustomBackground;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import twaver.table.TTreeTable;

public class BOMPFEPRenderer extends CenteredRenderer implements CustomBackground{

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);  
		// The renderer component is reused from cell to cell, so the background goes back to white
		// first; otherwise a red or green color could carry over to rows that should not be
		// colored.
		component.setBackground(Color.WHITE);
		
		TTreeTable treeTable = (TTreeTable)table;
		BB2Node node = (BB2Node)treeTable.getElementByRowIndex(row);
		BigDecimal qtyNeed = (BigDecimal)node.getClientProperty("bb2.partQuantity");
		// Rows with no quantity or a zero quantity are left white whatever the cell holds.
		if(qtyNeed !=null && qtyNeed.compareTo(BigDecimal.ZERO)!=0){
			if(ClientUtil.isNullObject(value)){
				component.setBackground(Color.red);
			}else{
				component.setBackground(Color.green);
			}
			return component;
		}
		return component;
	}
		
}
