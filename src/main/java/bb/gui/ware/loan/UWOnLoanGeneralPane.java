/*
 * Shows and edits the general fields of an on-loan record: salesman, project, shipping terms,
 * carrier, accounts, contact, language, currency and terms. The constructor builds the grid in
 * init, then copies the OnLoanVO's values into the fields. beforeLeave writes the edited values
 * back into that same VO, so both calls work on one shared object. The carrier combo box is given
 * the write-in and carrier-account fields as listener targets. The record's stored carrier is read
 * from and saved to the write-in field, not the combo.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanVO;
import bb.gui.ClientUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWOnLoanGeneralPane extends JPanel implements UpdateStep {
	/**
	 * Loan record shared with the other steps: read in the constructor, written in beforeLeave,
	 * and read again for the description. When it is null, the fields stay empty and beforeLeave
	 * saves nothing.
	 */
	OnLoanVO vo = null;

	JLabel jLabel1 = new JLabel();
	JTextField txtSalesman = new JTextField();
	JTextField txtProject = new JTextField();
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
	CompanyUnitAccountPickPane txtCreditAccount = new CompanyUnitAccountPickPane();
	JLabel jLabel8 = new JLabel();
	JTextField txtRequestor = new JTextField();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JTextField txtRefSO = new JTextField();
	JLabel jLabel12 = new JLabel();
	JTextField txtContact = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	JLabel jLabel15 = new JLabel();
	JLabel jLabel14 = new JLabel();
	CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
	TermsBrowsePane txtTerms = new TermsBrowsePane();
	JLabel jLabel16 = new JLabel();

	public UWOnLoanGeneralPane(OnLoanVO vo) {
		super();
		// Layout and labels are built before the null check, so the pane is complete even when
		// there is no record to load.
		init();
		this.vo = vo;
		if (vo != null) {
			txtWriteIn.setText(vo.getCarrier());
			txtCarrierAccount.setText(vo.getCarrierAcct());
			txtContact.setText(vo.getContact());
			txtCreditAccount.setCompanyUnitID(vo.getCompanyUnitId());
			txtCreditAccount.setChartOfAccount(vo.getDebitAccount());
			txtCurrency.setSelectedItem(vo.getCurrency());
			txtIncoterm.setSelectedItem(vo.getIncoterm());
			txtLanguage.setSelectedItem(vo.getLanguage());
			txtPlacePort.setText(vo.getIncotermPlacePort());
			txtProject.setText(vo.getProject());
			txtRefSO.setText(vo.getSgSo());
			txtRequestor.setText(vo.getRequestor());
			txtSalesman.setText(vo.getSalesman());
			txtShipVia.setText(vo.getShipVia());
			txtTerms.setText(vo.getTerms());
			// The carrier list is keyed by an array of four values in this order: customer id,
			// bill-to id, ship-to id and the current company id from the company settings manager.
			txtCarrier.setData(new String[] { vo.getCustomerId(),vo.getBilltoId(),vo.getShiptoId(), CompanySettingServerActionManager.getInstance().getCompanyId()});
			// The saved carrier and its account are added and selected after the data is set, so
			// the stored value is shown even if the loaded choices did not contain it.
			txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAcct());
			// The listener is attached last, once the saved values are in place, with the write-in
			// and carrier-account fields as its targets.
			txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
		}
	}

	/**
	 * Four columns in label/field/label/field order and eight rows; the two field columns share
	 * the leftover width, and every row takes its preferred height.
	 */
	private void init() {
		// -2.0 = preferred size, -1.0 = fill remaining space
		this.setLayout(new TableLayoutEx(
				new double[] { -2.0, -1.0,
						-2.0, -1.0 },
				new double[] { -2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0 },
				5, 0));

		// Only the first label and the write-in label come from the warehouse bundle; the rest
		// reuse the sales-order keys.
		jLabel1.setText(WareHouseUtil
				.getString("ShipperUIPane.Lender"));
		jLabel2.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Project"));
		jLabel3.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.ShipVia"));
		jLabel4.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Incoterm"));
		jLabel5.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.PlacePort"));
		jLabel6.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Carrier"));
		lbWriteIn.setText(WareHouseUtil
				.getString("UWOnLoanGeneralPane.Writein"));
		jLabel7.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.CarrierAccount"));
		jLabel8.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.CreditAccount"));
		jLabel11.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Requestor"));
		jLabel13.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.RefSO"));
		jLabel12.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Contact"));
		jLabel15.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Language"));
		jLabel14.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Currency"));
		jLabel16.setText(SalesUtil
				.getString("UWSalesOrderGeneralPane.Terms"));

		// Positions are "column,row", so the order of the add calls does not decide placement:
		// Requestor is added after row 1 but still sits on row 0. Row 7 holds only the write-in
		// pair.
		add(jLabel1, "0,0");
		add(txtSalesman, "1,0");

		add(jLabel2, "0,1");
		add(txtProject, "1,1");
		add(jLabel13, "2,1");
		add(txtRefSO, "3,1");

		add(jLabel11, "2,0");
		add(txtRequestor, "3,0");

		add(jLabel3, "0,2");
		add(txtShipVia, "1,2");

		add(jLabel12, "2,2");
		add(txtContact, "3,2");

		add(jLabel4, "0,3");
		add(txtIncoterm, "1,3");
		add(jLabel15, "2,3");
		add(txtLanguage, "3,3");

		add(jLabel5, "0,4");
		add(txtPlacePort, "1,4");
		add(jLabel14, "2,4");
		add(txtCurrency, "3,4");

		add(jLabel6, "0,5");
		add(txtCarrier, "1,5");
		add(jLabel16, "2,5");
		add(txtTerms, "3,5");

		add(jLabel7, "0,6");
		add(txtCarrierAccount, "1,6");
		add(jLabel8, "2,6");
		add(txtCreditAccount, "3,6");

		add(lbWriteIn, "0,7");
		add(txtWriteIn, "1,7");
	}

	public void afterActive() {
	}

	/**
	 * No checks are done here; all values are taken as typed.
	 */
	public boolean beforeFinish() {
		return true;
	}

	/**
	 * Builds the text from the localized prefix, then the loan number, then a closing double
	 * quote.
	 */
	public String getDescription() {
		return WareHouseUtil
				.getString("UWOnLoanGeneralPane.GeneralInformationof")
				+ vo.getLoanNumber() + "\"";
	}

	public String getTitle() {
		return WareHouseUtil
				.getString("UWOnLoanGeneralPane.GeneralInformation");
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
	 * Text fields are trimmed first, so saved values carry no leading or trailing spaces. This
	 * method always returns true and never blocks leaving the step.
	 */
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			vo.setSalesman(txtSalesman.getText());
			vo.setProject(txtProject.getText());
			vo.setShipVia(txtShipVia.getText());
			// A null incoterm selection is saved as null rather than being turned into a string.
			vo.setIncoterm(txtIncoterm.getSelectedItem() == null ? null : txtIncoterm.getSelectedItem().toString());
			vo.setIncotermPlacePort(txtPlacePort.getText());
			// The carrier is saved from the free-text write-in field, so whatever the combo
			// listener or the user last put there wins.
			vo.setCarrier(txtWriteIn.getText());
			vo.setCarrierAcct(txtCarrierAccount.getText());
			vo.setRequestor(txtRequestor.getText());
			vo.setContact(txtContact.getText());
			vo.setLanguage(txtLanguage.getSelectedLanguageCode());
			vo.setCurrency(txtCurrency.getSelectedItem().toString());
			vo.setTerms(txtTerms.getText());
			// The pane labelled as the credit account supplies both the VO's debit account and its
			// company unit id.
			vo.setDebitAccount(txtCreditAccount.getText());
			vo.setCompanyUnitId(txtCreditAccount.getCompanyUnitID());
		}
		return true;
	}
}
