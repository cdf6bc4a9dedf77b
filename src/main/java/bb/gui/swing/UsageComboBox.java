/*
 * A combo box whose model holds three fixed keys, NoUsage, QtrUsage and YrUsage, and whose
 * renderer shows each key as the localized text stored in map. The selected item is therefore the
 * key, not the text shown. The texts are fetched once, when the field initializers run before the
 * constructor body.
 */
package bb.gui.swing;

import bb.gui.pur.PurchasingUtil;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

public class UsageComboBox extends JComboBox {
    String NOUSAGE = PurchasingUtil.getString("MrpHomePage.NoUsage");
    String QTR = PurchasingUtil.getString("MrpHomePage.QtrUsage");
    String YR = PurchasingUtil.getString("MrpHomePage.YrUsage");
    Map<String, String> map = new HashMap<String, String>();

    public UsageComboBox() {
        init();
    }

    private void init() {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement("NoUsage");
        model.addElement("QtrUsage");
        model.addElement("YrUsage");
        map.put("NoUsage", NOUSAGE);
        map.put("QtrUsage", QTR);
        map.put("YrUsage", YR);
        this.setModel(model);
        this.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected,
                    boolean cellHasFocus) {
                JLabel lb = (JLabel)super.getListCellRendererComponent(list, value,
                        index, isSelected, cellHasFocus);
                // A null value, as with no selection, keeps the default text; a key missing from
                // map yields no text.
                if(value != null) {
                    lb.setText(map.get(value.toString()));
                }
                return lb;
            }
        });
    }
}
