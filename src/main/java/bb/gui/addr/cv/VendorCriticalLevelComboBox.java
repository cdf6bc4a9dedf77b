/*
 * Combo box of vendor critical levels taken from a client-side cache, with an empty string as the
 * first item for "no level". The renderer shows level objects as "level, description" and the
 * blank item as a single space so the row keeps its height. setSelectedVendorCriticalLevel selects
 * an item by its level code.
 */
package bb.gui.addr.cv;

import bb.common.VendorCriticalLevelVO;
import bb.gui.company.CriticalLevelActionmanager;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class VendorCriticalLevelComboBox extends TComboBox {
  public VendorCriticalLevelComboBox() {
    super(getVendorCriticalLevels());
    setPreferredSize(new Dimension(100, 25));

    this.setRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(
          JList list, Object value, int index, boolean isSelected,
          boolean cellHasFocus) {

        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof VendorCriticalLevelVO) {
          VendorCriticalLevelVO vo = (VendorCriticalLevelVO) value;
          this.setText(vo.getCriticalLevel() + ", " + vo.getDescription());
        } else {
          this.setText(" ");
        }
        return this;
      }
    });
  }

  public Dimension getSize() {
    Dimension dim = super.getSize();
    int count = getItemCount();
    JLabel lbText = new JLabel();
    int maxWidth = 0;
    for (int i = 0; i < count; i++) {
      String text = getItemAt(i).toString();
      lbText.setText(text);
      maxWidth = Math.max(maxWidth, (int) lbText.getPreferredSize().getWidth());
    }
    return dim;
  }

  /**
   * Items are read once, at construction, so levels added to the cache later do not appear in an
   * existing box.
   */
  private static Vector getVendorCriticalLevels() {
    Vector levels = new Vector();
    // get cache values.
    ArrayList result = CriticalLevelActionmanager.getVendorCriticalLevelCache();
    // A null cache leaves only the blank entry.
    if (result != null) {
      levels.addAll(result);
    }
    // Index 0 is always "", which the search pane's getCriticalLevel passes through as an empty
    // string.
    levels.add(0, "");
    return levels;
  }

  public void setSelectedVendorCriticalLevel(String criticalLevel) {
    for (int i = 0; i < getItemCount(); i++) {
      Object item = getItemAt(i);
      // Only level objects are compared, so the blank entry is skipped; matching ignores case and
      // stops at the first hit, and if nothing matches the current selection is left unchanged.
      if (item instanceof VendorCriticalLevelVO) {
        if (((VendorCriticalLevelVO) item).getCriticalLevel().equalsIgnoreCase(
            criticalLevel)) {
          setSelectedIndex(i);
          return;
        }
      }

    }
  }
}
