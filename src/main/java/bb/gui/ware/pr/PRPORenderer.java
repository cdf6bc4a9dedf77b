/*
 * Centres a table cell and colours its background by how many PO items the row's packing box item
 * agent matches. Top-level rows stay white.
 */
package bb.gui.ware.pr;

import bb.common.ProformaReceiverPackingBoxItemAgent;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CustomBackground;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

import twaver.Element;

public class PRPORenderer extends CenteredRenderer implements CustomBackground{
	
	@Override
	public Component getTableCellRendererComponent(JTable table, 
		    Object value, boolean isSelected, boolean hasFocus, int row, int column){
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// White is set first because a renderer's component is commonly reused between cells and
		// would otherwise keep the previous row's colour.
		component.setBackground(Color.white);
		
		// This works only in a ProformaReceiverTreeTable, and any other table type fails the cast.
		Element element = ((ProformaReceiverTreeTable)table).getElementByRowIndex(row);
		// Only child rows are coloured: a null element or a row without a parent keeps white. For
		// example, an agent with two PO items paints yellow.
		if (element != null && element.getParent() != null){
			// red: no matching PO item, yellow: several, green: exactly one
			ProformaReceiverPackingBoxItemAgent itemAgent = (ProformaReceiverPackingBoxItemAgent)element.getUserObject();
			if (itemAgent.getPOItems().isEmpty()){
				component.setBackground(Color.red);
			} else if (itemAgent.getPOItems().size() > 1){
				component.setBackground(Color.yellow);
			} else {
				component.setBackground(Color.green);
			}
		}
		
		return component;
	}
}
