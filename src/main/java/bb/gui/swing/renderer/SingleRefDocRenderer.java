/*
 * Makes a reference-document cell a link that opens a view chosen by the value's form: an
 * INVENTORY prefix opens an inventory adjustment; a D or N followed by an integer, or a plain
 * integer, builds a received, nonproductive-issued or issued parts pane and clicks its search
 * button; anything else goes to ClientUtil.rendererForOrders.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.inventory.InventoryAdjustmentActionManager;
import bb.gui.ware.inventory.InventoryHomePagePartsIssuedPane;
import bb.gui.ware.receiving.dworeceiving.InventoryHomePagePartsReceivedPane;
import bb.gui.ware.shipping.nonproductivepickingshipper.NonproductivePickingHomePagePartsIssuedPane;

import java.awt.Component;

import javax.swing.JTable;

/**
 * 根据单号前缀跳转到对应的单据或库存调整
 */
public class SingleRefDocRenderer extends CenteredHyperRenderer implements ActionRenderer{
	
	public void actionPerformed(Component parent,Object value){
		if(value != null){
			if(String.valueOf(value).startsWith("INVENTORY")) {
				// substring(9) drops the nine characters of "INVENTORY", so "INVENTORY123" passes
				// "123".
				InventoryAdjustmentActionManager.showInventoryAdjustment(parent,String.valueOf(value).substring(9));
			} else if(value.toString().startsWith("D") && ClientUtil.isInteger(value.toString().substring(1, value.toString().length()), false)){
				new InventoryHomePagePartsReceivedPane(value.toString().substring(1, value.toString().length()), "","", null, null).getSearchButton().doClick();
			} else if(value.toString().startsWith("N") && ClientUtil.isInteger(value.toString().substring(1, value.toString().length()), false)){
				new NonproductivePickingHomePagePartsIssuedPane(value.toString().substring(1, value.toString().length()), null, null,null,null).getSearchButton().doClick();
			} else if(ClientUtil.isInteger(value.toString(), false)) {
				new InventoryHomePagePartsIssuedPane(value.toString(), null, null, null, null, "").getSearchButton().doClick();
			} else {
				ClientUtil.rendererForOrders(parent,value.toString());
			}
		}
	}
	
	public boolean isHyperLinkable(JTable table, int row, int column) {
		Object value = table.getValueAt(row, column);
		if (value == null) {
			return false;
		}
		if (value instanceof String) {
			String s = (String) value;
			// These exact strings show as plain text rather than links; any other string and any
			// non-null non-string value is linkable.
			if (s.equals("") || s.equals(".") || s.equals("RESET COST") || s.equals("QUALITY") || s.equals("INVENTORY_ADJUST")) {
				return false;
			} else {
				return true;
			}
		}

		return true;
	}

}
