/*
 * Centers order action names in a table and shows them translated when a translation exists.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class OrderActionRenderer extends DefaultTableCellRenderer{
	
	public OrderActionRenderer(){
		super();
		setHorizontalAlignment(JLabel.CENTER);
	}
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The key is "OrderActionRenderer." plus the text with spaces and slashes removed, so
		// "Ship / Receive" looks up "OrderActionRenderer.ShipReceive". If the translator returns
		// the key itself, the raw text is shown, and null values show nothing.
		if(value != null && !ClientUtil.isNullObject(value.toString())){
			String str = BB2Translator.getString("OrderActionRenderer."+value.toString().replaceAll(" ", "").replaceAll("/", ""));
			if(str.equals("OrderActionRenderer."+value.toString().replaceAll(" ", "").replaceAll("/", ""))){
				setText(value.toString());
			}else{
				setText(BB2Translator.getString("OrderActionRenderer."+value.toString().replaceAll(" ", "").replaceAll("/", "")));
			}
		}else{
			setText("");
		}
		return this;
	}
}
