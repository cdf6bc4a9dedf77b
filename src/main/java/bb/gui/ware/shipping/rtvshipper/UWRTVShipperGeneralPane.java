/*
 * Shows the general shipping fields of a return-to-vendor shipper and writes the user's edits back
 * into the shipper value object. The constructor first lays out and labels the widgets through
 * init. When it is given a shipper, it then fills each widget from it and links the carrier combo
 * box to the write-in and carrier-account fields. The pane keeps the same RtvShipperVO instance in
 * vo, and beforeLeave changes that instance in place after trimming the text fields. beforeFinish,
 * isCancelable and isFinishable always return true.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The widget fields are created when the object is constructed, before init arranges them. If the
 * pane is built without a shipper, vo stays null and no widget is filled or written back.
 */
public class UWRTVShipperGeneralPane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();
	JPanel leftPane = new JPanel();
	BorderLayout leftPaneLayout = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField txtSalesman = new DisplayTextField();
	JTextField txtShippedBy = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtShipVia = new JTextField();
	JLabel jLabel3 = new JLabel();
	JComboBox txtIncoterm = new IncotermComboBox();
	JLabel jLabel4 = new JLabel();
	JTextField txtPlacePort = new JTextField();
	JLabel jLabel5 = new JLabel();
	CarrierComboBox txtCarrier = new CarrierComboBox();
	JLabel lbWriteIn = new JLabel();
	JTextField txtWriteIn = new JTextField();
	JLabel jLabel6 = new JLabel();
	JTextField txtCarrierAccount = new JTextField();
	JLabel jLabel7 = new JLabel();
	/**
	 * Only the reference passed to the constructor is stored, so the changes beforeLeave makes are
	 * visible to every holder of that same shipper object.
	 */
	RtvShipperVO vo = null;
	JTextField txtTracking = new JTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtFreightRateCode = new JTextField();
	JLabel jLabel9 = new JLabel();
	JTextField txtGrossWeight = new JTextField();
	JLabel jLabel10 = new JLabel();
	JTextField txtLanguage = new LanguageTextField();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel14 = new JLabel();
	JTextField txtCurrency = new DisplayTextField();
	TermsBrowsePane txtTerms = new TermsBrowsePane();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel8 = new JLabel();
	CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
	JPanel panel1 = new JPanel();
	JPanel panel2 = new JPanel();
	JPanel panel3 = new JPanel();
	/**
	 * panel1 places panel2 and panel3 side by side in one row of two columns, 10 pixels apart.
	 */
	GridLayout layout1 = new GridLayout(1, 2);
	/**
	 * This one TableLayout instance is installed on both panel2 and panel3.
	 */
	TableLayout layout2 = new TableLayout(10, 0);
	JCheckBox cbVendorPicked = new JCheckBox();

	/**
	 * init runs before vo is assigned, and it only builds and labels widgets without reading vo.
	 * With a null vo the pane shows empty widgets.
	 */
	public UWRTVShipperGeneralPane(RtvShipperVO vo) {
		init();
		this.vo = vo;
		if (vo != null) {
			txtSalesman.setText(vo.getSalesman());
			txtShippedBy.setText(vo.getShippedBy());
			txtShipVia.setText(vo.getShipVia());
			txtIncoterm.setSelectedItem(vo.getIncoterm());
			txtPlacePort.setText(vo.getIncotermPlacePort());
			// The write-in field, not the combo box, holds the carrier name that beforeLeave
			// saves.
			txtWriteIn.setText(vo.getCarrier());
			txtCarrierAccount.setText(vo.getCarrierAccount());
			txtTracking.setText(vo.getTracking());
			txtFreightRateCode.setText(vo.getFreightRateCode());
			txtGrossWeight.setText(vo.getGrossWeight());
			txtLanguage.setText(vo.getLanguage());
			txtCurrency.setText(vo.getCurrency());
			txtTerms.setText(vo.getTerms());
			// The picker gets the company unit and then the account, and beforeLeave saves both
			// back as the unit and the debit account.
			txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
			txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
			cbVendorPicked.setSelected(vo.isVendorPicked());
			// The combo box receives the shipper's vendor, bill-to and ship-to ids plus the
			// current company id, in that order.
			txtCarrier.setData(new String[] { vo.getVendorId(), vo.getBilltoId(), vo.getShipToId(), CompanySettingServerActionManager.getInstance().getCompanyId() });
			// The stored carrier and account are added and selected first. Only after that is the
			// combo box linked to the write-in and carrier-account fields.
			txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAccount());
			txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
		}

	}

	private void init() {
		panel1.setLayout(layout1);
		panel2.setLayout(layout2);
		panel3.setLayout(layout2);
		layout1.setHgap(10);
		setLayout(layout);
		leftPane.setLayout(leftPaneLayout);
		jLabel1.setText(WareHouseUtil.getString("UWShipperGeneralPane.Salesman"));
		jLabel2.setText(WareHouseUtil.getString("UWShipperGeneralPane.ShippedBy"));
		jLabel3.setText(WareHouseUtil.getString("UWShipperGeneralPane.ShipVia"));
		jLabel4.setText(WareHouseUtil.getString("UWShipperGeneralPane.Incoterm"));
		jLabel5.setText(WareHouseUtil.getString("UWShipperGeneralPane.PlacePort"));
		jLabel6.setText(WareHouseUtil.getString("UWShipperGeneralPane.Carrier"));
		lbWriteIn.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Writein"));
		jLabel7.setText(WareHouseUtil.getString("UWShipperGeneralPane.CarrierAccount"));
		jLabel11.setText(WareHouseUtil.getString("UWShipperGeneralPane.Tracking"));
		jLabel9.setText(WareHouseUtil.getString("UWShipperGeneralPane.FreightRateCode"));
		jLabel10.setText(WareHouseUtil.getString("UWShipperGeneralPane.GrossWeight"));
		jLabel15.setText(WareHouseUtil.getString("UWShipperGeneralPane.Language"));
		jLabel14.setText(WareHouseUtil.getString("UWShipperGeneralPane.Currency"));
		jLabel16.setText(WareHouseUtil.getString("UWShipperGeneralPane.Terms"));
		jLabel8.setText(WareHouseUtil.getString("UWShipperGeneralPane.CreditAccount"));
		// A null constraint in a BorderLayout places leftPane in the center region.
		add(leftPane, null);
		leftPane.add(panel1, BorderLayout.CENTER);
		panel1.add(panel2);
		panel1.add(panel3);
		panel2.add(jLabel1, null);
		panel2.add(txtSalesman, null);
		panel2.add(jLabel2, null);
		panel2.add(txtShippedBy, null);
		panel2.add(jLabel3, null);
		panel2.add(txtShipVia, null);
		panel2.add(jLabel4, null);
		panel2.add(txtIncoterm, null);
		panel2.add(jLabel5, null);
		panel2.add(txtPlacePort, null);
		panel2.add(jLabel6, null);
		panel2.add(txtCarrier, null);
		panel2.add(lbWriteIn);
		panel2.add(txtWriteIn);
		panel2.add(jLabel7, null);
		panel2.add(txtCarrierAccount, null);

		panel3.add(jLabel11, null);
		panel3.add(txtTracking, null);
		panel3.add(jLabel9, null);
		panel3.add(txtFreightRateCode, null);
		panel3.add(jLabel10, null);
		panel3.add(txtGrossWeight, null);

		panel3.add(jLabel15, null);
		panel3.add(txtLanguage, null);
		panel3.add(jLabel14, null);
		panel3.add(txtCurrency, null);
		panel3.add(jLabel16, null);
		panel3.add(txtTerms, null);
		panel3.add(jLabel8, null);
		panel3.add(txtChartOfAccount, null);
		// The vendor-picked label is created inline and has no field of its own.
		panel3.add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.VendorPicked")), null);
		panel3.add(cbVendorPicked);
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// This reads the shipper number from vo, so it needs a pane that was built with a non-null
		// shipper.
		return WareHouseUtil.getString("UWShipperGeneralPane.Description", vo.getRtvShipperNumber());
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
		// Text fields are trimmed before any value is read, so the values saved below are the
		// trimmed ones.
		ClientUtil.trimWindowTextFields(this);
		// Salesman, language and currency are shown but not copied back. The carrier name comes
		// from the write-in field, not from the combo box selection.
		if (vo != null) {
			vo.setShippedBy(txtShippedBy.getText());
			vo.setShipVia(txtShipVia.getText());
			// The incoterm is left empty if none is selected.
			vo.setIncoterm(txtIncoterm.getSelectedItem() == null ? null : txtIncoterm.getSelectedItem().toString());
			vo.setIncotermPlacePort(txtPlacePort.getText());
			vo.setCarrier(txtWriteIn.getText());
			vo.setCarrierAccount(txtCarrierAccount.getText());
			vo.setTracking(txtTracking.getText());
			vo.setFreightRateCode(txtFreightRateCode.getText());
			vo.setGrossWeight(txtGrossWeight.getText());
			vo.setTerms(txtTerms.getText());
			vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
			// The picker's text becomes the debit account and is paired with the company unit
			// saved on the line above.
			vo.setDebitAccount(txtChartOfAccount.getText());
			vo.setVendorPicked(cbVendorPicked.isSelected());
		}
		// This pane accepts leaving whether or not a shipper is set.
		return true;
	}
}
