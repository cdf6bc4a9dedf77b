/*
 * Combo box whose model holds raw keys while the renderer shows translations looked up under
 * "DateTypeComboBox." plus the item text with spaces removed.
 */
package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class DateTypeComboBox extends JComboBox {
	
	public DateTypeComboBox(){	
		translate();
	}
	
	public DateTypeComboBox(String[] typeItem){
		setModel(new DefaultComboBoxModel<>(typeItem));
		translate();
	}
	
	private void translate(){
		setRenderer(new DefaultListCellRenderer() {	     
	        @Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus)
	        { 
	            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	            if (value != null) {
	            	// Example: an item "Last Month" shows the translation stored under
	            	// "DateTypeComboBox.LastMonth".
	            	setText(BB2Translator.getString("DateTypeComboBox."+value.toString().replaceAll(" ","")));
	            } 
	            return this;
	         }
	      }); 
	}
	/**
	 * Applies the renderer's key rule outside the list; a null value throws on toString.
	 */
	public static String getI18nString(String value){		
		return BB2Translator.getString("DateTypeComboBox."+value.toString().replaceAll(" ",""));
	}
}
