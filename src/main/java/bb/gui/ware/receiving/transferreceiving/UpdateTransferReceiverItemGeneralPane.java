/*
 * Builds the general-information panel of the item update screen as two equal columns. The left
 * column holds receiver and item number, part, description, date and comments. The right column
 * holds shipped and received quantities, the costs, status and private notes. init lays out the
 * widgets once from the constructor. setVO later fills them from an item and hands the item, a
 * second item and the shipped quantity to the shared quantity pane. A null item leaves every field
 * as it was.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.BB2Part;
import bb.common.TransferReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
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

public class UpdateTransferReceiverItemGeneralPane extends JPanel {
	/**
	 * The two halves placed side by side by the one-by-two grid that init sets.
	 */
	JPanel leftPane = new JPanel(new TableLayout(10, 0, true));
	JPanel rightPane = new JPanel(new TableLayout(10, 0, true));

	JTextField txtReceiverNumber = new JTextField();
	DisplayTextField txtItemNumber = new DisplayTextField();

	PartRevDwgPane txtPart = new PartRevDwgPane();

	JTextAreaLabel txtDescription = new JTextAreaLabel();

	JDatePicker txtReceivedDate = new JDatePicker();
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(
			new String[] { "OPEN", "CLOSED" });

	JTextArea txtComments = new JTextArea();

	JTextArea txtPrivateNotes = new JTextArea();

	DisplayTextField txtTransferQty = new DisplayTextField();
	JLabel lbQtyShipped = new JLabel(
			WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));
	JTextField txtQtyShipped = new DisplayTextField();
	JTextField txtAvgCost = new DisplayTextField();
	JTextField txtStdCost = new DisplayTextField();

	/**
	 * The received-quantity field belongs to qtyPane: txtQtyReceived is that pane's own text
	 * field, so setVO writes straight into the pane.
	 */
	ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane(true);
	JTextField txtQtyReceived = qtyPane.getTextField();

	public UpdateTransferReceiverItemGeneralPane() {
		init();
		// Runs after init, so the item number field is highlighted once it is already placed in
		// the left column.
		ClientUtil.setHighlightComponent(txtItemNumber);
	}

	private void init() {
		// One row, two columns and a 10 pixel gap; GridLayout gives leftPane and rightPane equal
		// width.
		this.setLayout(new GridLayout(1, 2, 10, 0));
		txtDescription.setRows(3);

		// The receiver number is shown but cannot be edited.
		txtReceiverNumber.setEditable(false);

		txtComments.setText("");
		txtComments.setLineWrap(true);
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);

		txtPrivateNotes.setText("");
		txtPrivateNotes.setLineWrap(true);
		txtPrivateNotes.setRows(3);
		txtPrivateNotes.setTabSize(8);
		txtPrivateNotes.setWrapStyleWord(true);

		this.setBorder(ClientUtil.createTitleBorder(
				WareHouseUtil.getString("UpdateShipperItemGeneralPane.GeneralInformation"),
				new Insets(3, 10, 10, 10)));
		// Added in order, so leftPane fills the first grid cell and rightPane the second.
		this.add(leftPane, null);
		this.add(rightPane, null);
		// Labels and fields are added in pairs, each label directly before its widget.
		leftPane.add(new JLabel(
				WareHouseUtil.getString("TransferReceiverGeneralPane.TransferReceiverNumber")),
				null);
		leftPane.add(txtReceiverNumber, null);
		leftPane.add(new JLabel(
				WareHouseUtil.getString("UpdateShipperItemGeneralPane.ItemNumber")), null);
		leftPane.add(txtItemNumber, null);
		leftPane.add(new JLabel(
				WareHouseUtil.getString("UpdateShipperItemGeneralPane.Part")), null);
		leftPane.add(txtPart, null);

		leftPane.add(new JLabel(
				WareHouseUtil.getString("UpdateShipperItemGeneralPane.Description")),
				null);
		leftPane.add(new JScrollPane(txtDescription), null);
		leftPane.add(new JLabel(
				WareHouseUtil.getString("UpdateShipperItemGeneralPane.ShipDate")), null);
		leftPane.add(txtReceivedDate, null);
		leftPane.add(new JLabel(
				WareHouseUtil.getString("UpdateShipperItemGeneralPane.Comments")), null);
		leftPane.add(new JScrollPane(txtComments), null);

		rightPane.add(lbQtyShipped, null);
		rightPane.add(txtQtyShipped, null);
		rightPane.add(new JLabel(
				WareHouseUtil.getString("UpdateTransferReceiverItemGeneralPane.ReceivedQty")),
				null);
		// The quantity pane is added as a whole, not just its text field.
		rightPane.add(qtyPane, null);
		rightPane.add(new JLabel(GeneralUtil.getString("General.AvgCostColon")));
		// Both cost fields are wrapped by PermissionPanel.getCostPanel rather than added directly.
		rightPane.add(PermissionPanel.getCostPanel(txtAvgCost));
		rightPane.add(new JLabel(GeneralUtil.getString("General.StdCostColon")));
		rightPane.add(PermissionPanel.getCostPanel(txtStdCost));
		rightPane.add(new JLabel(
				WareHouseUtil.getString("UpdateShipperItemGeneralPane.Status")), null);
		rightPane.add(txtStatus, null);
		rightPane.add(new JLabel(
				WareHouseUtil.getString("UpdateShipperItemGeneralPane.PrivateNotes")),
				null);
		rightPane.add(new JScrollPane(txtPrivateNotes), null);
	}

	/**
	 * Each number goes through getNumberStringControlledDecimal before display. oldVo is used only
	 * by the quantity pane.
	 */
	public void setVO(TransferReceiverItemVO vo, TransferReceiverItemVO oldVo) {
		if (vo != null) {
			// The item's primary key must be non-null, since both number fields read from it.
			txtReceiverNumber.setText(vo.getPk().getTransferReceiverNumber());
			txtItemNumber.setText(vo.getPk().getTransferReceiverItemNumber());
			// The part is rebuilt from part number, type and partFrom, and passed with the
			// revision and an empty string.
			txtPart.setData(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()),
					vo.getRevision(), "");
			txtComments.setText(vo.getItemComments());
			txtPrivateNotes.setText(vo.getItemPrivateNotes());
			txtStatus.setSelectedItem(vo.getStatus());

			txtDescription.setText(vo.getDescription());
			txtReceivedDate.setSelectedDate(vo.getReceivedDate());
			txtTransferQty
					.setText(ClientUtil.getNumberStringControlledDecimal(vo.getTransferQty()));
			txtQtyShipped
					.setText(ClientUtil.getNumberStringControlledDecimal(vo.getShippedQty()));
			txtQtyReceived
					.setText(ClientUtil.getNumberStringControlledDecimal(vo.getReceivedQty()));
			txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getAvgCost()));
			txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getStdCost()));
			// Called last, after the received-quantity text is already set, with the shipped
			// quantity as the third argument.
			qtyPane.setItem(vo, oldVo, vo.getShippedQty());
		}
	}
}
