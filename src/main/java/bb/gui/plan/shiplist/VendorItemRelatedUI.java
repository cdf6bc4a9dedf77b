/*
 * Shows the details of one ship list item together with the vendor documents related to it, in a
 * window that has only help and close buttons. The constructor builds the layout and sets up the
 * window; setVO then fills the header fields from a ShipListItemRelatedDocResult and loads its
 * items into a VendorItemRelatedTable. The header shows the sales order, item, part, quantity,
 * delivery date, on-hand quantity and description.
 */
package bb.gui.plan.shiplist;

import bb.common.PartPK;
import bb.common.ShipListItemRelatedDocResult;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class VendorItemRelatedUI
    extends ClientUI {
  VendorItemRelatedTable table = new VendorItemRelatedTable();
  JPanel mainPane = new JPanel();
  JPanel centerPane = new JPanel();
  JTabbedPane generPane = new JTabbedPane();
  SOBrowserPane txtSo = new SOBrowserPane();
  JTextField txtSoItem = new DisplayTextField();
  PartPKPane txtPart = new PartPKPane();
  JTextField txtDescription = new DisplayTextField();
  JTextField txtQty = new DisplayTextField();
  JTextField txtDeliveryDate = new DisplayTextField();
  OnHandBrowserPane txtOnhand = new OnHandBrowserPane();
  /**
   * Only help and close buttons are created, so nothing on this window saves data.
   */
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
      "help|close");

  public VendorItemRelatedUI() {
    init();
    // Window setup runs after init, so every component is already in place when it happens.
    ClientUtil.setupWindow(this);
  }

  private void init() {
    this.setLayout(new BorderLayout());
    // Pads the top, left and right sides by 10 pixels and leaves the bottom at 0, where the button
    // pane sits.
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(new BorderLayout());
    generPane.add(mainPane, PlanningUtil.getString(
        "VendorItemRelatedUI.General"));
    mainPane.add(centerPane, BorderLayout.NORTH);
    mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
    this.add(mainPane);
    this.add(buttonPane, BorderLayout.SOUTH);
    this.setTitle(PlanningUtil.getString(
        "VendorItemRelatedUI.VendorItemRelatedDoc"));
    // Twelve columns give six label and field pairs on row 0; row 1 holds the description, and row
    // 2 holds only the Items label above the table; both gaps are 5.
    centerPane.setLayout(new TableLayoutEx(new double[] {
        -2, -1, -2, -1, -2, -1, -2, -1, -2, -1, -2, -1}, new double[] {
                                     -2, -2, -2}, 5, 5));
    // The table itself sits in mainPane's center below centerPane, not in this grid.
    centerPane.add(new JLabel(PlanningUtil.getString(
        "VendorItemRelatedUI.Items")), "0,2");
    centerPane.add(new JLabel(PlanningUtil.getString("VendorItemRelatedUI.SO")),
                   "0,0");
    centerPane.add(txtSo, "1,0");
    centerPane.add(new JLabel(PlanningUtil.getString(
        "VendorItemRelatedUI.SOItem")), "2,0");
    centerPane.add(txtSoItem, "3,0");
    centerPane.add(new JLabel(PlanningUtil.getString(
        "VendorItemRelatedUI.Part")), "4,0");
    centerPane.add(txtPart, "5,0");
    centerPane.add(new JLabel(PlanningUtil.getString("VendorItemRelatedUI.Qty")),
                   "6,0");
    centerPane.add(txtQty, "7,0");
    centerPane.add(new JLabel(PlanningUtil.getString(
        "VendorItemRelatedUI.DeliveryDate")), "8,0");
    centerPane.add(txtDeliveryDate, "9,0");
    centerPane.add(new JLabel(PlanningUtil.getString(
        "VendorItemRelatedUI.Onhand")), "10,0");
    centerPane.add(txtOnhand, "11,0");
    centerPane.add(new JLabel(PlanningUtil.getString(
        "VendorItemRelatedUI.Description")), "0,1");
    // The description field spans columns 1 through 11 of row 1.
    centerPane.add(txtDescription, "1,1,11,1");
  }

  /**
   * Every getter result is used directly; quantity and delivery date are shown through toString,
   * and the table's rows are replaced by the result's items.
   */
  public void setVO(ShipListItemRelatedDocResult result) {
    txtSo.setText(result.getPk().getSalesOrderNumber());
    txtSoItem.setText(result.getPk().getSalesOrderItemNumber());
    txtPart.setBB2Part(result.getPart());
    txtQty.setText(result.getQty().toString());
    txtDeliveryDate.setText(result.getDeliveryDate().toString());
    // The on-hand pane gets a key built from the part's number and type, together with the on-hand
    // value from the result.
    txtOnhand.setPartPK(new PartPK(result.getPart().getPartNumber(),
                                   result.getPart().getPartType()),
                        result.getOnhand());
    txtDescription.setText(result.getDescription());
    table.installTableData(result.getItems());

  }
}
