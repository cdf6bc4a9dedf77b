/*
 * A combo box that shows its items translated while the model keeps the raw strings; getI18N can
 * also be called on its own.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class OpenAndCloseStatusComboBox extends JComboBox{
	/**
	 * Starts with an empty model.
	 */
	public OpenAndCloseStatusComboBox(){
		super();
		translate();
	}
	public OpenAndCloseStatusComboBox(String[] statusItem){
		setModel(new DefaultComboBoxModel(statusItem));
		translate();
	}
	
	/**
	 * Installs a renderer that shows each item translated with the "General." key prefix,
	 * falling back to the item text when no translation exists.
	 */
	public void  translate(){
		setRenderer(new DefaultListCellRenderer(){
			public Component getListCellRendererComponent(JList list, Object value,
					int index, boolean isSelected, boolean cellHasFocus){
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value!=null){
					setText(getI18N(value));
				}
				
				return this;
			}
		});
	}
	
	/**
	 * The key is "General." plus the text with spaces and slashes removed, so "Open / Closed"
	 * looks up "General.OpenClosed". When the translator hands the key back unchanged, the
	 * original text is returned. value must not be null; the renderer checks for null before
	 * calling.
	 */
	public static String getI18N(Object value){
		if(!ClientUtil.isNullObject(value.toString())){
			String str = "General."+value.toString().replaceAll(" ", "").replaceAll("/", "");
			String str1 = BB2Translator.getString(str);
			if(str1.equals(str)){
				return value.toString();
			}else{
				return str1;
			}
		}else{
			return "";
		}
	}
}
