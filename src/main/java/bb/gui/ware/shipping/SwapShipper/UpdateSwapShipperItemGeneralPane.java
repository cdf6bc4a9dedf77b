/*
 * Builds the two-column form for one swap shipper line and fills it from a SwapShipperItemVO. The
 * constructor lays out all widgets once through init, and setVO later copies the item's fields
 * into them. setVO also links the reference-document list to the shipped-quantity field. The
 * owning dialog reads these widgets back directly on OK, which works because the fields have
 * default package access rather than being private.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.BB2Part;
import bb.common.SwapShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartRevDwgPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.ReceiverOrShipperItemQtyPane;

import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UpdateSwapShipperItemGeneralPane extends JPanel {

  /**
   * These two panels are the cells of the one-row grid set in init, so each gets half the width.
   * The left one holds the shipper and item identity, part, description, date and comments. The
   * right one holds the quantities, costs, status and private notes.
   */
  JPanel leftPane = new JPanel(new TableLayout(10, 0, true));
  JPanel rightPane = new JPanel(new TableLayout(10, 0, true));

  JTextField txtShipperNumber = new JTextField();
  DisplayTextField txtItemNumber = new DisplayTextField();
  PartRevDwgPane txtPart = new PartRevDwgPane();
  JTextAreaLabel txtDescription = new JTextAreaLabel();
  JDatePicker txtShipDate = new JDatePicker();
  /**
   * Only OPEN and CLOSED are offered; setVO selects the item's status string into this box, and
   * the dialog casts the selection back to String.
   */
  GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED" });
  JTextArea txtComments = new JTextArea();
  JTextArea txtPrivateNotes = new JTextArea();
  DisplayTextField txtSwapQty = new DisplayTextField();
  JLabel lbQtyShipped = new JLabel(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));

  JTextField txtAvgCost = new DisplayTextField();
  JTextField txtStdCost = new DisplayTextField();
  /**
   * Holds the item's reference documents: setVO loads them from the VO, and the dialog copies
   * getRefDocs() back into the VO on OK.
   */
  BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false, false, false, false);

  ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane(false);
  /**
   * Field initializers run in declaration order, so qtyPane must be declared above this line or
   * getTextField would be called on null. This is the same text field that lives inside qtyPane,
   * not a separate widget.
   */
  JTextField txtQtyShipped = qtyPane.getTextField();

  public UpdateSwapShipperItemGeneralPane() {
    init();
    ClientUtil.setHighlightComponent(txtItemNumber);
  }

  private void init() {
    // One row and two equal columns with a 10 px horizontal gap, holding leftPane and rightPane in
    // the order they are added below.
    this.setLayout(new GridLayout(1, 2, 10, 0));
    txtDescription.setRows(3);

    // The shipper number comes from the VO's key in setVO and cannot be edited here.
    txtShipperNumber.setEditable(false);
    txtComments.setText("");
    txtComments.setLineWrap(true);
    txtComments.setRows(3);
    txtComments.setWrapStyleWord(true);

    txtPrivateNotes.setText("");
    txtPrivateNotes.setLineWrap(true);
    txtPrivateNotes.setRows(3);
    txtPrivateNotes.setTabSize(8);
    txtPrivateNotes.setWrapStyleWord(true);

    // The titled border uses insets of 3 px on top and 10 px on the other sides.
    this.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("UpdateShipperItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));

    this.add(leftPane, null);
    this.add(rightPane, null);
    leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Shipper")), null);
    leftPane.add(txtShipperNumber, null);
    leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ItemNumber")), null);
    leftPane.add(txtItemNumber, null);
    leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Part")), null);
    leftPane.add(txtPart, null);
    leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Description")), null);
    // The description, comments and notes areas are each wrapped in a JScrollPane; their three-row
    // setting fixes the visible height while longer text scrolls.
    leftPane.add(new JScrollPane(txtDescription), null);
    leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.ShipDate")), null);
    leftPane.add(txtShipDate, null);
    leftPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Comments")), null);
    leftPane.add(new JScrollPane(txtComments), null);

    rightPane.add(new JLabel(WareHouseUtil.getString("UpdateSwapShipperItemGeneralPane.SwapQty")), null);
    rightPane.add(txtSwapQty, null);

    rightPane.add(lbQtyShipped, null);
    rightPane.add(qtyPane, null);

    rightPane.add(new JLabel(GeneralUtil.getString("General.AvgCostColon")));
    rightPane.add(PermissionPanel.getCostPanel(txtAvgCost));
    rightPane.add(new JLabel(GeneralUtil.getString("General.StdCostColon")));
    rightPane.add(PermissionPanel.getCostPanel(txtStdCost));

    rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Status")), null);
    rightPane.add(txtStatus, null);

    rightPane.add(new JLabel(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PrivateNotes")), null);
    rightPane.add(new JScrollPane(txtPrivateNotes), null);
  }

  /**
   * A null vo leaves every widget unchanged. oldVo may be null, since the dialog reads it from a
   * node client property; it is only passed on to qtyPane.setItem.
   */
  public void setVO(SwapShipperItemVO vo, SwapShipperItemVO oldVo) {
    if (vo != null) {
      txtRefDoc2.setOrderNumber(vo.getPk().getSwapShipperNumber(), vo.getPk().getSwapShipperItemNumber());
      txtRefDoc2.setPartPK(vo.getPartNumber(), vo.getPartType());
      txtShipperNumber.setText(vo.getPk().getSwapShipperNumber());
      txtItemNumber.setText(vo.getPk().getSwapShipperItemNumber());
      txtPart.setData(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), vo.getRevision(), "");
      txtComments.setText(vo.getItemComments());
      txtPrivateNotes.setText(vo.getItemPrivateNotes());
      txtStatus.setSelectedItem(vo.getStatus());
      txtDescription.setText(vo.getDescription());
      txtShipDate.setSelectedDate(vo.getShippedDate());
      // Quantities and costs are formatted with getNumberStringControlledDecimal; the dialog
      // parses the swap and shipped quantities back with getDecimalControlledString.
      txtSwapQty.setText(ClientUtil.getNumberStringControlledDecimal(vo.getSwapQty()));

      txtQtyShipped.setText(ClientUtil.getNumberStringControlledDecimal(vo.getShippedQty()));
      txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getAvgCost()));
      txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getStdCost()));
      // The reference-document pane gets the shipped quantity as its maximum and the live
      // shipped-quantity field before the item's documents are loaded into it.
      txtRefDoc2.setMaxQty(vo.getShippedQty());
      txtRefDoc2.setTextField(this.txtQtyShipped);
      txtRefDoc2.setRefDoc(vo.getRefDocTwoes());

      // qtyPane is set up last, with the swap quantity passed as its third argument.
      qtyPane.setItem(vo, oldVo, vo.getSwapQty());
    }
  }

}
