/*
 * Combo box of document action names whose shown labels are looked up as translated strings, while
 * the items themselves keep their raw values.
 */
package bb.gui.swing;

import bb.gui.base.GeneralUtil;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class DocumentActionComboBox extends JComboBox {

  public DocumentActionComboBox() {
    translate();
  }

  public DocumentActionComboBox(String[] actionItem) {
    super();
    setModel(new DefaultComboBoxModel<String>(actionItem));
    // A blank item is put first and selected, so the box starts with no action chosen.
    insertItemAt(" ", 0);
    setSelectedItem(" ");
    translate();
  }

  /**
   * To translate display labels of the combo box items
   */
  private void translate() {
    setRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
          boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value != null) {
          setText(getLabelString(value.toString()));
        }
        return this;
      }
    });
  }

  public static String getLabelString(String value) {
    if (value == null) {
      return "";
    }
    // Spaces and underscores are stripped to form the lookup key, e.g. "Send_Mail" becomes
    // "DocumentActionComboBox.SendMail".
    String s = "DocumentActionComboBox." + value.toString().replaceAll(" ", "").replaceAll("_", "");
    String text = GeneralUtil.getString(s);
    // When the lookup hands back the key unchanged, no translation was found and the raw value is
    // shown instead.
    if (s.equals(text)) {
      return value.toString();
    } else {
      return text;
    }
  }
}
