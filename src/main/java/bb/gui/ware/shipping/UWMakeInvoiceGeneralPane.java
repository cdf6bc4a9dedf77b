/*
 * Wizard step that shows a shipper's shipping details and gathers the invoice settings into a
 * MakeInvoiceAgent. The constructor lays out two label/field columns in init and fills them from
 * the ShipperVO. It then asks SalesServerActionManager for the sales order's prepayment paid and
 * applied amounts, and adds an apply-prepayment block only when paid exceeds applied. The agent
 * receives values only in beforeLeave. That method first trims the text fields and requires Terms,
 * then copies the editable fields, the checkbox state and the shipper number and last change time
 * from vo.
 */
package bb.gui.ware.shipping;

import bb.common.MakeInvoiceAgent;
import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWMakeInvoiceGeneralPane extends JPanel implements UpdateStep {
	GridLayout layout = new GridLayout();
	JLabel jLabel1 = new JLabel();
	/**
	 * DisplayTextField fields show shipper data. Plain JTextField fields such as ship via, carrier
	 * account, tracking and freight rate code are the ones beforeLeave copies into the agent.
	 */
	JTextField txtSalesman = new DisplayTextField();
	JTextField txtShippedBy = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtShipVia = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtIncoterm = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtPlacePort = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	JTextField txtCarrier = new DisplayTextField();
	JLabel jLabel6 = new JLabel();
	JTextField txtCarrierAccount = new JTextField();
	JLabel jLabel7 = new JLabel();
	JTextField txtTracking = new JTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtFreightRateCode = new JTextField();
	JLabel jLabel9 = new JLabel();
	JTextField txtGrossWeight = new DisplayTextField();
	JLabel jLabel10 = new JLabel();
	JTextField txtLanguage = new LanguageTextField();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel14 = new JLabel();
	CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
	TermsBrowsePane txtTerms = new TermsBrowsePane();
	JLabel jLabel16 = new JLabel();
	JLabel jLabel8 = new JLabel();
	CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
	ShipperVO vo = null;
	MakeInvoiceAgent agent = null;
	JLabel jLabel12 = new JLabel();
	JDatePicker txtDateInvoiced = new JDatePicker();
	JPanel rightPane = new JPanel();
	JPanel leftPane = new JPanel();
	TableLayout leftPaneLayout = new TableLayout(5, 5);
	TableLayout rightPaneLayout = new TableLayout(5, 5);
	/**
	 * The checkbox and the fields below it go on screen only when the prepayment block is shown,
	 * but beforeLeave reads cbApply every time. When hidden, it stays unselected and the agent
	 * gets setPrepayApply(false).
	 */
	JCheckBox cbApply = new JCheckBox();
	JLabel lbDescription = new JLabel(WareHouseUtil.getString("UWMakeInvoiceGeneralPane.applyautomatically"));
	JLabel lbArpPrepayGl = new JLabel(WareHouseUtil.getString("UWMakeInvoiceGeneralPane.PrepayPaidGL"));
	JLabel lbArpApply = new JLabel(WareHouseUtil.getString("UWMakeInvoiceGeneralPane.ARPrepayApply"));
	DisplayTextField txtArpPrepayGl = new DisplayTextField();
	DisplayTextField txtArpApply = new DisplayTextField();
	JPanel applyPane = new JPanel();
	/**
	 * Added to the layout only when the company setting is on, but its text is always passed to
	 * setGlSummary. When hidden, that text is the empty string of a new JTextField.
	 */
	JTextField txtSummary = new JTextField();

	public UWMakeInvoiceGeneralPane(ShipperVO vo, MakeInvoiceAgent agent) {
		try {
			// init must come before the prepayment rows are added, so those rows land at the end
			// of rightPane, after Date Invoiced and after the optional summary row.
			this.init();
			this.agent = agent;
			this.vo = vo;
			if (vo != null) {
				this.txtSalesman.setText(vo.getSalesman());
				this.txtShippedBy.setText(vo.getShippedBy());
				this.txtShipVia.setText(vo.getShipVia());
				this.txtIncoterm.setText(vo.getIncoterm());
				this.txtPlacePort.setText(vo.getIncotermPlacePort());
				this.txtCarrier.setText(vo.getCarrier());
				this.txtCarrierAccount.setText(vo.getCarrierAccount());
				this.txtTracking.setText(vo.getTracking());
				this.txtFreightRateCode.setText(vo.getFreightRateCode());
				this.txtGrossWeight.setText(vo.getGrossWeight());
				this.txtLanguage.setText(vo.getLanguage());
				this.txtCurrency.setSelectedItem(vo.getCurrency());
				this.txtTerms.setText(vo.getTerms());

				this.txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
				this.txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
				// Offer to apply the sales order's unapplied AR prepayment
				BigDecimal prepayGl = SalesServerActionManager.getInstance().getSalesOrderArPrepayPaid(
						vo.getSalesOrderNumber());
				BigDecimal prepayApply = SalesServerActionManager.getInstance().getSalesOrderArPrepayApply(
						vo.getSalesOrderNumber());
				// Example: paid 500.00 and applied 200.00 gives compareTo > 0, so the block
				// appears with both amounts. Paid 300.00 and applied 300.00 gives 0, so nothing is
				// added and the checkbox stays off.
				if (prepayGl.compareTo(prepayApply) > 0) {
					applyPane.setLayout(new BorderLayout());
					applyPane.add(cbApply, BorderLayout.WEST);
					applyPane.setBackground(Color.YELLOW);
					applyPane.add(lbDescription, BorderLayout.CENTER);
					// The blank label keeps rightPane's label-then-field order, so the yellow
					// checkbox block sits where a field would.
					this.rightPane.add(new JLabel(""), null);
					this.rightPane.add(applyPane, null);
					this.rightPane.add(lbArpPrepayGl, null);
					this.rightPane.add(txtArpPrepayGl, null);
					this.rightPane.add(lbArpApply, null);
					this.rightPane.add(txtArpApply, null);
					// Starts unchecked, so the prepayment is applied only if the user ticks the
					// box.
					cbApply.setSelected(false);
					txtArpPrepayGl.setText(prepayGl);
					txtArpApply.setText(prepayApply);
				}
			}
			// Marks Terms as required on screen, which matches the Terms check in beforeLeave.
			ClientUtil.setRequisiteLabel(jLabel16);
		} catch (Exception ex) {
			// An exception here, including one from the two server calls, is shown to the user.
			// The pane stays with whatever had been built up to that point.
			ClientUtil.showException(ex);
		}
	}

	private void init() {
		// Two equal columns, left and right, with a 10 px horizontal gap. Each column receives
		// components in label, field pairs.
		this.layout.setColumns(2);
		this.layout.setHgap(10);
		this.setLayout(this.layout);
		this.leftPane.setLayout(this.leftPaneLayout);
		this.rightPane.setLayout(this.rightPaneLayout);
		this.jLabel1.setText(WareHouseUtil.getString("UWShipperGeneralPane.Salesman"));
		this.jLabel2.setText(WareHouseUtil.getString("UWShipperGeneralPane.ShippedBy"));
		this.jLabel3.setText(WareHouseUtil.getString("UWShipperGeneralPane.ShipVia"));
		this.jLabel4.setText(WareHouseUtil.getString("UWShipperGeneralPane.Incoterm"));
		this.jLabel5.setText(WareHouseUtil.getString("UWShipperGeneralPane.PlacePort"));
		this.jLabel6.setText(WareHouseUtil.getString("UWShipperGeneralPane.Carrier"));
		this.jLabel7.setText(WareHouseUtil.getString("UWShipperGeneralPane.CarrierAccount"));
		this.jLabel11.setText(WareHouseUtil.getString("UWShipperGeneralPane.Tracking"));
		this.jLabel9.setText(WareHouseUtil.getString("UWShipperGeneralPane.FreightRateCode"));
		this.jLabel10.setText(WareHouseUtil.getString("UWShipperGeneralPane.GrossWeight"));
		this.jLabel15.setText(WareHouseUtil.getString("UWShipperGeneralPane.Language"));
		this.jLabel14.setText(WareHouseUtil.getString("UWShipperGeneralPane.Currency"));
		this.jLabel16.setText(WareHouseUtil.getString("UWShipperGeneralPane.Terms"));
		this.jLabel8.setText(WareHouseUtil.getString("UWShipperGeneralPane.CreditAccount"));
		this.jLabel12.setText(WareHouseUtil.getString("UWShipperGeneralPane.DateInvoiced"));
		this.add(this.leftPane, null);
		this.add(this.rightPane, null);
		this.leftPane.add(this.jLabel1, null);
		this.leftPane.add(this.txtSalesman, null);
		this.leftPane.add(this.jLabel2, null);
		this.leftPane.add(this.txtShippedBy, null);
		this.leftPane.add(this.jLabel3, null);
		this.leftPane.add(this.txtShipVia, null);
		this.leftPane.add(this.jLabel4, null);
		this.leftPane.add(this.txtIncoterm, null);
		this.leftPane.add(this.jLabel5, null);
		this.leftPane.add(this.txtPlacePort, null);
		this.leftPane.add(this.jLabel6, null);
		this.leftPane.add(this.txtCarrier, null);
		this.leftPane.add(this.jLabel7, null);
		this.leftPane.add(this.txtCarrierAccount, null);
		this.leftPane.add(this.jLabel11, null);
		this.leftPane.add(this.txtTracking, null);
		this.leftPane.add(this.jLabel9, null);
		this.leftPane.add(this.txtFreightRateCode, null);
		this.rightPane.add(this.jLabel10, null);
		this.rightPane.add(this.txtGrossWeight, null);
		this.rightPane.add(this.jLabel15, null);
		this.rightPane.add(this.txtLanguage, null);
		this.rightPane.add(this.jLabel14, null);
		this.rightPane.add(this.txtCurrency, null);
		this.rightPane.add(this.jLabel16, null);
		this.rightPane.add(this.txtTerms, null);
		this.rightPane.add(this.jLabel8, null);
		this.rightPane.add(this.txtChartOfAccount, null);
		this.rightPane.add(this.jLabel12, null);
		this.rightPane.add(this.txtDateInvoiced, null);
		// The summary row is only added when the company setting returns true.
		if (CompanySettingsUtil.setChinaAccountSummary()) {
			this.rightPane.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));
			this.rightPane.add(txtSummary);
		}
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString("UWShipperGeneralPane.Description", this.vo.getShipperNumber());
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

	/**
	 * Returning false keeps the wizard on this step. Values reach the agent only when this runs
	 * and the Terms check passes.
	 */
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		// When ClientUtil.isNullString flags the terms text field, passed in with its label text,
		// the step stops here and nothing is copied to the agent.
		if (ClientUtil.isNullString(WareHouseUtil.getString("UWShipperGeneralPane.Terms"), this.txtTerms
				.getTextField(), this)) {
			return false;
		}
		// With a null agent, the trimming and the Terms check still run, but no values are passed
		// on.
		if (this.agent != null) {
			// Calls toString on the combo's selected item, so a currency must be selected at this
			// point.
			this.agent.setCurrency(this.txtCurrency.getSelectedItem().toString());
			this.agent.setDebitAccount(this.txtChartOfAccount.getChartOfAccount());
			this.agent.setCompanyUnitId(this.txtChartOfAccount.getCompanyUnitID());
			this.agent.setTerms(this.txtTerms.getText());
			this.agent.setDateInvoiced(this.txtDateInvoiced.getSelectedDate());
			// The shipper number and last change time come from vo, not from any field the user
			// can edit.
			this.agent.setShipperNumber(this.vo.getShipperNumber());
			this.agent.setLastChangeTimes(this.vo.getLastChangeTime());
			this.agent.setShipVia(this.txtShipVia.getText());
			this.agent.setGlSummary(this.txtSummary.getText());
			this.agent.setTracking(this.txtTracking.getText());
			this.agent.setCarrierAccount(this.txtCarrierAccount.getText());
			this.agent.setFreightRateCode(this.txtFreightRateCode.getText());
			if (cbApply.isSelected()) {
				agent.setPrepayApply(true);
			} else {
				agent.setPrepayApply(false);
			}
		}
		return true;
	}
}
