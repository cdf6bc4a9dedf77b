/*
 * Combo box listing the two transfer types, with an optional blank first entry when withALL is
 * set. Each entry is shown through a localized label, and cloneComponent makes a copy with the
 * same entries and selection.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.Constant;
import bb.gui.swing.CloneableComonent;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

public class TransferTypeComboBox extends JComboBox implements CloneableComonent {
    private boolean withALL=false;
    public TransferTypeComboBox() {
        this(false);
    }
    
    public TransferTypeComboBox(boolean withALL) {
        // With withALL a single-space entry comes first; getI18NString turns it into an empty
        // label.
        super(withALL?new String[]{" ",Constant.TransferType.Outer,Constant.TransferType.Inner}:new String[]{Constant.TransferType.Outer,Constant.TransferType.Inner});
        this.withALL=withALL;
        this.setRenderer(new DefaultListCellRenderer(){
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if(value!=null){
                    // Only the shown text is localized; the items stay the raw constants, so
                    // getSelectedItem returns a constant and not its label.
                    this.setText(getI18NString(value.toString()));
                }
                return this;
            }
        });
    }

    /**
     * Looks up "TransferTypeComboBox." plus the trimmed text. If the lookup gives back the key
     * itself, ignoring case, the original untrimmed text is returned. Null or blank text gives "".
     */
    public static String getI18NString(String text){
        if(text!=null&&!text.trim().isEmpty()){
            String key = "TransferTypeComboBox."+text.trim();
            String str =  WareHouseUtil.getString(key);
    
            //if not found in resource depense the value is the same as key
            if(str.equalsIgnoreCase(key)){
                return text;
            }else {
                return str;
            }
        } else {
            return "";
        }
    }

    @Override
    public JComponent cloneComponent() throws Exception {
        // withALL is passed on so the copy has the same entries; otherwise setting the selection
        // could fail to match an item.
        TransferTypeComboBox comboBox = new TransferTypeComboBox(withALL);
        comboBox.setSelectedItem(getSelectedItem());
        return comboBox;
    }
}
