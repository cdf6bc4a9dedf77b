/*
 * Lists a part's vendors in a selectable table, with a title above and a toolbar below. Selection
 * is a per-row client property, "HyperElementTable.Select". The getters and setters scan every row
 * for that flag and read each row's "bb2.pk.vendorItem" key. A data-box listener raises the
 * needUpdate flag when rows change and stamps an effective date when a vendor price changes.
 * Callers read and reset that flag.
 */
package bb.gui.pur.ws;

import bb.common.BB2TimeFactory;
import bb.gui.base.BB2Node;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class WorkSheetUIVendorPane
    extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel tableParent = new JPanel(new BorderLayout());
  private PartVendorTable table = new PartVendorTable(true, false, true, false);
  JLabel jLabel1 = new JLabel();
  WorkSheetUIToolbarPane toolbarPane = new WorkSheetUIToolbarPane();
  /**
   * Set to true by the listener and cleared only when a caller passes false to setNeedUpdate.
   */
  boolean needUpdate = false;

  public WorkSheetUIVendorPane() {
    init();
  }

  private void init() {
    this.setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel1.setText(PurchasingUtil.getString("WorkSheetUIVendorPane.Vendors"));
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(tableParent, BorderLayout.CENTER);
    JPanel tablePane = new JPanel(new BorderLayout());
    tablePane.add(table, BorderLayout.CENTER);
    tablePane.add(table.getTableHeader(), BorderLayout.NORTH);
    tableParent.add(tablePane, BorderLayout.CENTER);
    jPanel1.add(toolbarPane, BorderLayout.SOUTH);
    jPanel1.add(jLabel1, BorderLayout.NORTH);
    // Fires for property changes on any row in the table's data box.
    table.getDataBox().addElementPropertyChangeListener(new
        PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        // Any change to a property named with the "CP:bb2." prefix marks the pane as needing an
        // update.
        if (evt.getPropertyName().startsWith("CP:bb2.")) {
          setNeedUpdate(true);
        }
        // A vendor price change also sets that row's "bb2.effectiveDate" to the current time from
        // BB2TimeFactory.
        if (evt.getPropertyName().startsWith("CP:bb2.vendorPrice")) {
          ((BB2Node) evt.getSource()).putClientProperty("bb2.effectiveDate",
              BB2TimeFactory.getBB2Time());
        }
      }
    });
  }

  /**
   * Returns the key of the first selected row in table order, or null when no row is selected or
   * the table is empty.
   */
  public Byte getChosenVendor() {
    Iterator it = table.getDataBox().iterator();
    while (it.hasNext()) {
      BB2Node node = (BB2Node) it.next();
      if (Boolean.TRUE.equals(node.getClientProperty(
          "HyperElementTable.Select"))) {
        Byte item = (Byte) node.getClientProperty("bb2.pk.vendorItem");
        return item;
      }
    }
    return null;
  }

  public String getWriteInVendor() {
    String id = this.toolbarPane.txtWriteInVendorId.getText();
    return id;
  }

  /**
   * Clears every selection first, so a null id leaves nothing selected. Otherwise only the first
   * row whose key equals the id is selected.
   */
  public void setCheckVendor(Byte id) {
    table.setAllElementValue("HyperElementTable.Select", false);
    if (id == null) {
      return;
    }
    Iterator it = table.getDataBox().iterator();
    BB2Node node;
    Byte item;
    while (it.hasNext()) {
      node = (BB2Node) it.next();
      item = (Byte) node.getClientProperty("bb2.pk.vendorItem");
      if (item.byteValue() == id.byteValue()) {
        node.putClientProperty("HyperElementTable.Select", true);
        break;
      }
    }
  }

  /**
   * Clears all selections, then selects one row for each comma-separated key. For example, "03,12"
   * selects the rows with keys 3 and 12. A token that is not a valid byte makes the Byte
   * constructor throw NumberFormatException.
   */
  public void setCheckVendor(String ids) {
    table.setAllElementValue("HyperElementTable.Select", false);
    if (ids == null || ids.equalsIgnoreCase("")) {
      return;
    }
    String[] id = ids.split(",");
    for (int i = 0; i < id.length; i++) {
      Iterator it = table.getDataBox().iterator();
      BB2Node node;
      Byte item;
      while (it.hasNext()) {
        node = (BB2Node) it.next();
        item = (Byte) node.getClientProperty("bb2.pk.vendorItem");
        // The Byte constructor parses a leading zero, so the padded form from getChosenVendors
        // matches: "03" becomes 3.
        if (item.equals(new Byte(id[i]))) {
          node.putClientProperty("HyperElementTable.Select", true);
          break;
        }
      }
    }
  }

  /**
   * Joins the keys of the selected rows in table order, separated by commas. The result is empty
   * when no row is selected.
   */
  public String getChosenVendors() {
    String  result = "";
    Iterator it = table.getDataBox().iterator();
    while (it.hasNext()) {
      BB2Node node = (BB2Node) it.next();
      if (Boolean.TRUE.equals(node.getClientProperty(
          "HyperElementTable.Select"))) {
        Byte item = (Byte) node.getClientProperty("bb2.pk.vendorItem");
        // A comma goes before every selected key except the first.
        if (result.length() > 0) {
          result += ",";
        }
        // A key of 9 or less gets a leading zero, so keys 3 and 12 give "03,12".
        if(item<=9){
          result +="0";
        }
        result = result + item;
      }
    }
    return result;
  }

  /**
   * Returns true when no row is selected, including when the table is empty.
   */
  public boolean isSelectEmpty() {
    Iterator it = table.getDataBox().iterator();
    while (it.hasNext()) {
      BB2Node node = (BB2Node) it.next();
      if (Boolean.TRUE.equals(node.getClientProperty(
          "HyperElementTable.Select"))) {
        return false;
      }
    }
    return true;
  }

  public boolean getNeedUpdate() {
    return needUpdate;
  }

  public void setNeedUpdate(boolean val) {
    this.needUpdate = val;
  }

  public PartVendorTable getTable() {
    return this.table;
  }

}
