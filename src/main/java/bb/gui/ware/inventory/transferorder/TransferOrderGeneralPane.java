/*
 * Shows the header data of a transfer order as three side-by-side columns of label and field
 * pairs. Most values sit in read-only text fields; status uses a StatusPane and language a
 * LanguageTextField. The constructor places each pair. setVO writes the order's values into the
 * fields, turning dates into local strings and the transfer type into its translated name.
 * getStatusPane hands the status control to the detail window, which attaches its approval
 * listener to it.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransferOrderGeneralPane extends JPanel {

	private JTextField txtTransferOrderNumber = new DisplayTextField();
	private JTextField txtAdate = new DisplayTextField();
	private JTextField txtOrigin = new DisplayTextField();
	private JTextField txtLastUser = new DisplayTextField();
	private JTextField txtLastChangeDate = new DisplayTextField();
	private JTextField txtTotalCost = new DisplayTextField();
	/**
	 * Status is a StatusPane rather than a text field, so a container can listen to it through
	 * getStatusPane.
	 */
	private StatusPane txtStatus = new StatusPane();
	private JTextField txtApprovedBy = new DisplayTextField();
	private JTextField txtApproveDate = new DisplayTextField();
	private JTextField txtCarrier = new DisplayTextField();
	private JTextField txtCarrierAccount = new DisplayTextField();
	private JTextField txtIncoterm = new DisplayTextField();
	private JTextField txtIncotermPlacePort = new DisplayTextField();
	private JTextField txtShipAccout = new DisplayTextField();
	private JTextField txtLocate = new DisplayTextField();
	private LanguageTextField txtLanguage = new LanguageTextField();
	private JTextField txtCurrency = new DisplayTextField();
	private JTextField txtShipVia = new DisplayTextField();
	private JTextField txtContact = new DisplayTextField();
	private JTextField txtFreight = new DisplayTextField();
	private JTextField txtComments = new DisplayTextField();
	private JTextField txtPrivateNotes = new DisplayTextField();
	private JTextField txtTransferType = new DisplayTextField();

	public TransferOrderGeneralPane() {
		// The six columns alternate preferred-width labels (-2) with fields that fill the
		// remaining width (-1). Nine preferred-height rows are declared, though the tallest column
		// uses only six.
		setLayout(new TableLayoutEx(new double[] { -2, -1, -2, -1, -2, -1 }, new double[] { -2, -2, -2, -2, -2, -2, -2, -2, -2 }, 5, 5));
		// Each label goes at column, its field at column + 1, and row goes up after the field.
		int row = 0;
		int column = 0;

		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber")), column + "," + row);
		add(txtTransferOrderNumber, (column + 1) + "," + row++);

		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Adate")), column + "," + row);
		add(txtAdate, (column + 1) + "," + row++);

		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")), column + "," + row);
		add(txtOrigin, (column + 1) + "," + row++);

		add(new JLabel(GeneralUtil.getString("General.LastUserColon")), column + "," + row);
		add(txtLastUser, (column + 1) + "," + row++);

		add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), column + "," + row);
		add(txtLastChangeDate, (column + 1) + "," + row++);

		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), column + "," + row);
		add(txtIncoterm, (column + 1) + "," + row++);

		//Column 2

		row = 0;
		// The second group starts again at row 0, in columns 2 and 3, so it lines up beside the
		// first group.
		column = 2;
		
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.ApprovedBy")), column + "," + row);
		add(txtApprovedBy, (column + 1) + "," + row++);
		
		add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.ApproveDate")), column + "," + row);
		add(txtApproveDate, (column + 1) + "," + row++);
		
		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), column + "," + row);
		add(txtCarrier, (column + 1) + "," + row++);

		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), column + "," + row);
		add(txtCarrierAccount, (column + 1) + "," + row++);

		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), column + "," + row);
		add(txtIncotermPlacePort, (column + 1) + "," + row++);

		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.TransferType")), column + "," + row);
		add(txtTransferType, (column + 1) + "," + row++);	
		
		//Column 3
		row = 0;
		// The third group uses columns 4 and 5 with five rows: status, language, currency, ship
		// via and contact.
		column = 4;
		
		add(new JLabel(GeneralUtil.getString("General.StatusColon")), column + "," + row);
		add(txtStatus, (column + 1) + "," + row++);
		
		add(new JLabel(GeneralUtil.getString("General.LanguageColon")), column + "," + row);
		add(txtLanguage, (column + 1) + "," + row++);

		add(new JLabel(GeneralUtil.getString("General.CurrencyColon")), column + "," + row);
		add(txtCurrency, (column + 1) + "," + row++);
		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.ShipVia")), column + "," + row);
		add(txtShipVia, (column + 1) + "," + row++);
		
		add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Contact")), column + "," + row);
		add(txtContact, (column + 1) + "," + row++);
	}


	/**
	 * A null order is ignored and the fields keep their previous text.
	 */
	public void setVO(TransferOrderVO vo) {
		if (vo != null) {
			txtTransferOrderNumber.setText(vo.getTransferOrderNumber());
			// Dates go through ClientUtil.getDateLocalString instead of being shown in raw form.
			txtAdate.setText(ClientUtil.getDateLocalString(vo.getAdate()));
			txtOrigin.setText(vo.getOrigin());
			txtLastUser.setText(vo.getLastUser());
			txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
			txtTotalCost.setText(vo.getTotalCost() + "");
			txtStatus.setText(vo.getStatus());
			txtApprovedBy.setText(vo.getApprovedBy());
			txtApproveDate.setText(ClientUtil.getDateLocalString(vo.getApproveDate()));
			txtCarrier.setText(vo.getCarrier());
			txtCarrierAccount.setText(vo.getCarrierAccount());
			txtIncoterm.setText(vo.getIncoterm());
			txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
			txtShipAccout.setText(vo.getShipAccout());
			txtLocate.setText(vo.getLocate());
			txtLanguage.setText(vo.getLanguage());
			txtCurrency.setText(vo.getCurrency());
			txtShipVia.setText(vo.getShipVia());
			txtContact.setText(vo.getContact());
			txtFreight.setText(vo.getFreight() + "");
			txtComments.setText(vo.getComments());
			txtPrivateNotes.setText(vo.getPrivateNotes());
			// The order holds the transfer type as a code; TransferTypeComboBox.getI18NString
			// turns it into the text shown here.
			txtTransferType.setText(TransferTypeComboBox.getI18NString(vo.getTransferType()));
		}
	}

	/**
	 * Returns the same StatusPane instance that sits in the grid, so listeners added by the caller
	 * react to the visible control.
	 */
	public StatusPane getStatusPane() {
		return txtStatus;
	}
}
