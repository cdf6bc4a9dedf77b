/*
 * Security-level selector whose items are the strings "", "false" and "true". A custom renderer
 * shows them as the General.ALL, CompanyOnly and Public texts, while the selected value stays the
 * raw string that search forms read as a filter.
 */
package bb.gui.doc.partdoc;

import bb.gui.base.GeneralUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class DocumentPublicComboBox extends JComboBox {
  public DocumentPublicComboBox(boolean withAll) {
    super(new Object[]{"", "false", "true"});
    init();
    // When withAll is false the empty item is removed, leaving only "false" and "true"; the
    // no-argument constructor keeps the empty item.
    if (!withAll) {
      removeItem("");
    }
  }
  public DocumentPublicComboBox(){
    this(true);
  }
  private void init() {
    setRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Any value other than "" and "true", including "false", is shown with the CompanyOnly
        // text.
        if ("".equals(value)) {
          setText(GeneralUtil.getString("General.ALL"));
        }
        else if ("true".equals(value)) {
          setText(GeneralUtil.getString("DocumentPublicComboBox.Public"));
        }
        else {
          setText(GeneralUtil.getString("DocumentPublicComboBox.CompanyOnly"));
        }
        return this;
      }
    });
  }
}
