/*
 * Combo box of priority codes shown through translated labels; the model keeps the raw codes,
 * while the renderer and getLabelString produce the display text.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ECRPriorityComboBox extends JComboBox {
	public ECRPriorityComboBox(String[] item){
		this.setModel(new DefaultComboBoxModel(item));
		translate();
	}
	public ECRPriorityComboBox(){
		String[] item = new String[]{"00","1","2","3"};
		this.setModel(new DefaultComboBoxModel(item));
		translate();
	}

	private void translate(){
		this.setRenderer(new DefaultListCellRenderer(){
			public Component getListCellRendererComponent(JList list, Object value,int index, boolean isSelected,boolean cellHasFocus) {
				super.getListCellRendererComponent(list,value, index, isSelected, cellHasFocus);
				if(value!=null)
					setText(getLabelString(value));
				return this;
			}
		});
	}
	/**
	 * value must not be null. The value 0 is shown as 3, and the lookup key drops spaces and
	 * slashes, so 1 uses the key ECRPriorityComboBox.1; when there is no translation, the raw
	 * value is shown.
	 */
	public static String getLabelString(Object value){
		if(!ClientUtil.isNullObject(value.toString())){
			if("0".equals(value.toString())){
				value = "3";
			}
			String text = "ECRPriorityComboBox." + value.toString().replaceAll(" ", "").replaceAll("/", "");
			String label = BB2Translator.getString(text);
			if(label.equals(text))
				return value.toString();
			return label;
		}
		return "";
	}
}
