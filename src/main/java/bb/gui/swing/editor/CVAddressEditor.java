/*
 * Button cell editor that opens a PickerUI for customer and vendor addresses. A picked address
 * makes the cell value that address's id. If nothing is picked, the text the cell held when
 * editing began is put back. The button then shows the resulting value.
 */
package bb.gui.swing.editor;

import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.swing.CVAddressTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;

import javax.swing.JTable;

public class CVAddressEditor extends twaver.table.editor.ButtonEditor {

  private String text = "";

  public void editPerformed() {
    PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(table),
        new CVAddressTarget(), false);
    ui.setVisible(true);
    CustomerVendorAddressInfoVO address = (CustomerVendorAddressInfoVO) ui.getSelectedObject();
    if (address != null) {
      value = address.getId();
    } else {
      value = text;
    }
    // When nothing is picked and the cell started empty, value is null and the button keeps its
    // old text.
    if (value != null){
    	button.setText(value.toString());
    }
  }

  public void okPerformed() {

  }

  public void cancelPerformed() {

  }

  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column) {
    // The cell's text (null when empty) is kept for the cancel path above.
    text = value == null ? null : value.toString();
    return super.getTableCellEditorComponent(table, value, isSelected, row, column);
  }

}
