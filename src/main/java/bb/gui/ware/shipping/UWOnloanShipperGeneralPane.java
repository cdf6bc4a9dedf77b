/*
 * Shows and edits the shipping details of an on-loan shipper as a wizard step. The constructor
 * lays out two columns of label/field pairs in init, then loads the VO into the fields. It also
 * wires the carrier combo to the write-in and carrier-account fields. beforeLeave trims the text
 * fields and copies the editable values back into the VO. The salesman and currency fields are
 * filled but never written back, and every boolean callback returns true.
 */
package bb.gui.ware.shipping;

import bb.common.OnloanShipperVO;
import bb.gui.ClientUtil;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * On-loan shipper general pane.
 */
public class UWOnloanShipperGeneralPane extends JPanel implements UpdateStep {
	/**
	 * Labelled as the lender in init, and only shown: beforeLeave does not copy it back.
	 */
	JTextField txtSalesman = new DisplayTextField();
	JTextField txtShippedBy = new JTextField();
	JTextField txtShipVia = new JTextField();
	JComboBox txtIncoterm = new IncotermComboBox();
	JTextField txtPlacePort = new JTextField();
	CarrierComboBox txtCarrier = new CarrierComboBox();
	JTextField txtWriteIn = new JTextField();
	JTextField txtCarrierAccount = new JTextField();
	JTextField txtTracking = new JTextField();
	JTextField txtFreightRateCode = new JTextField();
	JTextField txtGrossWeight = new JTextField();
	LanguageTextField txtLanguage = new LanguageTextField();
	/**
	 * Only shown: the currency is loaded but not written back.
	 */
	JTextField txtCurrency = new DisplayTextField();
	TermsBrowsePane txtTerms = new TermsBrowsePane();
	JTextField txtCreditAccount = new JTextField();
	/**
	 * Four columns and eight rows. The left pairs use rows 0 to 7, the right pairs rows 0 to 6.
	 */
	TableLayoutEx layout = new TableLayoutEx(new double[] { -2d, -1, -2d, -1 }, new double[] { -2d, -2, -2, -2, -2, -2, -2,
			-2 }, 5, 5);
	OnloanShipperVO vo = null;

	/**
	 * Creates a new instance of UWOnloanShipperGeneralPane.
	 * 
	 * @param vo
	 *            OnloanShipperVO
	 */
	public UWOnloanShipperGeneralPane(OnloanShipperVO vo) {
		try {
			init();
			this.vo = vo;

			if (vo != null) {
				txtSalesman.setText(vo.getSalesman());
				txtShippedBy.setText(vo.getShippedBy());
				txtShipVia.setText(vo.getShipVia());
				txtIncoterm.setSelectedItem(vo.getIncoterm());

				txtPlacePort.setText(vo.getIncotermPlacePort());
				// The write-in field starts with the VO's carrier, and beforeLeave stores the
				// carrier from this field, not from the combo.
				txtWriteIn.setText(vo.getCarrier());
				txtCarrierAccount.setText(vo.getCarrierAccount());
				txtTracking.setText(vo.getTracking());
				txtFreightRateCode.setText(vo.getFreightRateCode());
				txtGrossWeight.setText(vo.getGrossWeight());
				txtLanguage.setText(vo.getLanguage());
				txtCurrency.setText(vo.getCurrency());
				txtTerms.setText(vo.getTerms());
				// This field is labelled as the credit account but holds the VO's debit account,
				// in both directions.
				txtCreditAccount.setText(vo.getDebitAccount());

				// Gives the carrier combo the customer, bill-to and ship-to IDs and the company
				// ID, in that order.
				txtCarrier.setData(new String[] { vo.getCustomerId(), vo.getBillToId(), vo.getShipToId(),
						CompanySettingServerActionManager.getInstance().getCompanyId() });
				// Adds the current carrier with its account to the combo and selects it.
				txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAccount());
				// The listener is attached after the stored carrier is selected, and it is given
				// the write-in and carrier-account fields.
				txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		setLayout(layout);

		add(new JLabel(WareHouseUtil.getString("ShipperUIPane.Lender")), "0,0");
		add(txtSalesman, "1,0");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.ShippedBy")), "0,1");
		add(txtShippedBy, "1,1");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.ShipVia")), "0,2");
		add(txtShipVia, "1,2");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.Incoterm")), "0,3");
		add(txtIncoterm, "1,3");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.PlacePort")), "0,4");
		add(txtPlacePort, "1,4");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.Carrier")), "0,5");
		add(txtCarrier, "1,5");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.Writein")), "0,6");
		add(txtWriteIn, "1,6");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.CarrierAccount")), "0,7");
		add(txtCarrierAccount, "1,7");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.Tracking")), "2,0");
		add(txtTracking, "3,0");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.FreightRateCode")), "2,1");
		add(txtFreightRateCode, "3,1");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.GrossWeight")), "2,2");
		add(txtGrossWeight, "3,2");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.Language")), "2,3");
		add(txtLanguage, "3,3");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.Currency")), "2,4");
		add(txtCurrency, "3,4");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.Terms")), "2,5");
		add(txtTerms, "3,5");

		add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.CreditAccount")), "2,6");
		add(txtCreditAccount, "3,6");
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// The description text is formatted with the on-loan shipper number.
		return WareHouseUtil.getString("UWShipperGeneralPane.Description", vo.getLnShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperGeneralPane.ReturnText");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		// Trimming comes first, so every text value copied into the VO has no surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			vo.setShippedBy(txtShippedBy.getText());
			vo.setShipVia(txtShipVia.getText());
			// The incoterm is left empty if none is selected.
			vo.setIncoterm(txtIncoterm.getSelectedItem() == null ? null : txtIncoterm.getSelectedItem().toString());

			vo.setIncotermPlacePort(txtPlacePort.getText());
			// The carrier comes from the write-in field, so whatever the combo listener or the
			// user left there is what gets saved.
			vo.setCarrier(txtWriteIn.getText());
			vo.setCarrierAccount(txtCarrierAccount.getText());
			vo.setTracking(txtTracking.getText());
			vo.setFreightRateCode(txtFreightRateCode.getText());

			vo.setGrossWeight(txtGrossWeight.getText());
			vo.setTerms(txtTerms.getText());
			vo.setDebitAccount(txtCreditAccount.getText());

		}
		return true;
	}
}
