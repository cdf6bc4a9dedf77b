/*
 * Builds the general-information panel for editing one swap receiver item, split into a left and a
 * right column of labels and fields. init lays out the components once, and setVO then fills them
 * from an item vo, using oldVo only for the received-quantity pane. The received-quantity field is
 * not a separate field but the text field owned by ReceiverOrShipperItemQtyPane, so reading
 * txtQtyReceived reads what the user typed in that pane. The fields are package-visible, so
 * UpdateSwapReceiverItemUI can read them directly when it saves.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.BB2Part;
import bb.common.SwapReceiverItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartRevDwgPane;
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

public class UpdateSwapReceiverItemGeneralPane extends JPanel {

	/**
	 * Both columns use the same TableLayout settings, and init adds components to them in label,
	 * field order.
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

	/**
	 * Not added to either column: it is filled in setVO and read back on save, so it carries the
	 * swap quantity through without displaying it.
	 */
	DisplayTextField txtSwapQty = new DisplayTextField();

	JLabel lbQtyShipped = new JLabel(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));
	
	JTextField txtQtyShipped = new DisplayTextField();

	JTextField txtAvgCost = new DisplayTextField();

	JTextField txtStdCost = new DisplayTextField();
	
	ReceiverOrShipperItemQtyPane qtyPane = new ReceiverOrShipperItemQtyPane (true);
	
	/**
	 * Taken from qtyPane when the field is initialized, so it is the same component the pane
	 * shows. This works only because qtyPane is declared, and so created, on the line before.
	 */
	JTextField txtQtyReceived =  qtyPane.getTextField();

	/**
	 * Construct
	 */
	public UpdateSwapReceiverItemGeneralPane() {
		init();
		// Runs after init, so the item number field is already placed in leftPane when it is
		// highlighted.
		ClientUtil.setHighlightComponent(txtItemNumber);

	}

	private void init() {
		// One row and two columns with a 10-pixel gap; leftPane and rightPane are added below and
		// fill the columns in that order.
		setLayout(new GridLayout(1, 2, 10, 0));
		txtDescription.setRows(3);
		// The receiver number comes from the item's key and is shown read-only.
		txtReceiverNumber.setEditable(false);
		
		// Comments and private notes both start empty, wrap at word boundaries and show three
		// rows; private notes also set a tab size of 8.
		txtComments.setText("");
		txtComments.setLineWrap(true);
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);
		txtPrivateNotes.setText("");
		txtPrivateNotes.setLineWrap(true);
		txtPrivateNotes.setRows(3);
		txtPrivateNotes.setTabSize(8);
		txtPrivateNotes.setWrapStyleWord(true);

		// Titled border with insets of 3 on top and 10 on the left, bottom and right.
		this.setBorder(ClientUtil
				.createTitleBorder(
						WareHouseUtil
								.getString("UpdateShipperItemGeneralPane.GeneralInformation"),
						new Insets(3, 10, 10, 10)));
		add(leftPane, null);
		add(rightPane, null);

		leftPane.add(new JLabel(WareHouseUtil
				.getString("SwapReceiverGeneralPane.SwapReceiverNumber")), null);
		leftPane.add(txtReceiverNumber, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UpdateShipperItemGeneralPane.ItemNumber")), null);
		leftPane.add(txtItemNumber, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UpdateShipperItemGeneralPane.Part")), null);
		leftPane.add(txtPart, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UpdateShipperItemGeneralPane.Description")), null);
		leftPane.add(new JScrollPane(txtDescription), null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UpdateShipperItemGeneralPane.ShipDate")), null);
		leftPane.add(txtReceivedDate, null);
		leftPane.add(new JLabel(WareHouseUtil
				.getString("UpdateShipperItemGeneralPane.Comments")), null);
		leftPane.add(new JScrollPane(txtComments), null);

		rightPane.add(lbQtyShipped, null);
		rightPane.add(txtQtyShipped, null);

		rightPane.add(new JLabel(WareHouseUtil
				.getString("UpdateTransferReceiverItemGeneralPane.ReceivedQty")), null);
		// The received quantity is entered through the qty pane instead of a plain text field.
		rightPane.add(qtyPane, null);
		
		rightPane.add(new JLabel(GeneralUtil.getString("General.AvgCostColon")));
		rightPane.add(txtAvgCost);
		rightPane.add(new JLabel(GeneralUtil.getString("General.StdCostColon")));
		rightPane.add(txtStdCost);

		rightPane.add(new JLabel(WareHouseUtil
				.getString("UpdateShipperItemGeneralPane.Status")), null);
		rightPane.add(txtStatus, null);
		rightPane.add(new JLabel(WareHouseUtil
				.getString("UpdateShipperItemGeneralPane.PrivateNotes")), null);
		rightPane.add(new JScrollPane(txtPrivateNotes), null);
	}

	/**
	 * A null vo leaves every field as it was. Quantities and costs are turned into display strings
	 * through getNumberStringControlledDecimal, and the received text is set before
	 * qtyPane.setItem gets the item, its old copy and the shipped quantity.
	 */
	public void setVO(SwapReceiverItemVO vo, SwapReceiverItemVO oldVo) {
		if (vo != null) {
			// Receiver and item numbers both come from the vo's composite key.
			txtReceiverNumber.setText(vo.getPk().getSwapReceiverNumber());
			txtItemNumber.setText(vo.getPk().getSwapReceiverItemNumber());
			txtPart.setData(new BB2Part(vo.getPartNumber(), vo.getPartType()
					, vo.getPartFrom()),vo.getRevision(),"");
			
			txtComments.setText(vo.getItemComments());
			txtPrivateNotes.setText(vo.getItemPrivateNotes());
			txtStatus.setSelectedItem(vo.getStatus());
			txtDescription.setText(vo.getDescription());
			txtReceivedDate.setSelectedDate(vo.getReceivedDate());
			txtSwapQty.setText(ClientUtil.getNumberStringControlledDecimal(vo.getSwapQty()));
			
			txtQtyShipped.setText(ClientUtil.getNumberStringControlledDecimal(vo
					.getShippedQty()));
			txtQtyReceived.setText(ClientUtil.getNumberStringControlledDecimal(vo
					.getReceivedQty()));	
			txtAvgCost.setText(ClientUtil
					.getNumberStringControlledDecimal(vo.getAvgCost()));
			txtStdCost.setText(ClientUtil
					.getNumberStringControlledDecimal(vo.getStdCost()));
			
			// oldVo comes from the node's oldItem client property and can be null; it is passed on
			// without a check.
			qtyPane.setItem(vo,oldVo,vo.getShippedQty());

		}
	}

}
