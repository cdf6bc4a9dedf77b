/*
 * A combo box offering three fixed value-object keys. Its renderer shows each key as the localized
 * label looked up under "VO." plus the trimmed key, while the selected item stays the raw key
 * string.
 */
package custom;

import bb.gui.base.GeneralUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class VOComboBox extends JComboBox{
	public VOComboBox(){
		super(getVOs());
		setRenderer(new DefaultListCellRenderer(){
			public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
              
              super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

              if (value instanceof String) {
                 setText(getRendererText(value.toString()));
              }
              
              return this;			
            }
        });
	}
	
    private String getRendererText(String text){
       // Null or empty keys render as a blank label, so no lookup is made.
       if (text == null || text.isEmpty()){
          return "";
       }
       return GeneralUtil.getString("VO." + text.trim());
    }
	
	protected static String[] getVOs(){
		return new String[]{"SalesOrderVO", "CustomerVendorAddressVO", "CustomerVendorAddressInfoVO"};
	}
	
}
