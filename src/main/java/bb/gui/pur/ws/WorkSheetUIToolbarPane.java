/*
 * Builds a toolbar with add, delete and delete-all buttons, packed right-aligned without gaps on
 * the east side. A write-in vendor picker field is also created here, and its text is read through
 * WorkSheetUIVendorPane.getWriteInVendor.
 */
package bb.gui.pur.ws;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DeleteAllButton;
import bb.gui.swing.DeleteButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class WorkSheetUIToolbarPane
    extends JPanel {
  FlowLayout flowLayout1 = new FlowLayout();
  AddButton btnAdd = new AddButton();
  DeleteButton btnDelete = new DeleteButton();
  DeleteAllButton btnDeleteAll = new DeleteAllButton();
  JLabel lbWriteInVendorId = new JLabel(PurchasingUtil.getString(
      "WorkSheetUIToolbarPane.WriteInVendorID"));
  AddressBrowserPickPane txtWriteInVendorId = new AddressBrowserPickPane(
      Constant.CVAddressType.VENDOR);
  /**
   * Both inner panels use FlowLayout with zero gaps, so the buttons sit flush against each other.
   */
  JPanel writeInVendorPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
  JPanel mainPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

  public WorkSheetUIToolbarPane() {
    // A failure in init is reported through ClientUtil instead of being thrown.
    try {
      init();
    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  private void init() {
    this.setLayout(new BorderLayout());
    this.add(mainPane, BorderLayout.EAST);
    mainPane.add(btnAdd, null);
    mainPane.add(btnDelete, null);
    mainPane.add(btnDeleteAll, null);

  }
}
