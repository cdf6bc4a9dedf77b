/*
 * Lets the user edit a request for quote's header fields in three side-by-side columns of labeled
 * inputs. The constructor lays out the inputs with init and then fills them from the value object
 * held in vo. beforeLeave reads them back into that same object. Nothing is written to vo until
 * beforeLeave has passed its currency check. The carrier combo is given the write-in and carrier
 * account fields, and beforeLeave saves those two text fields, not the combo, as carrier and
 * carrier account.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.base.ProjectComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class is the update wizard pane , which let end user update the
 * general info of a request for quote.
 */
public class UWRfqGeneralPane extends JPanel implements UpdateStep {

	GridLayout layout = new GridLayout();

	JPanel leftPane = new JPanel();

	JPanel midPane = new JPanel(new TableLayout(10, 0));

	JPanel rightPane = new JPanel(new TableLayout(10, 0));

	TableLayout leftPaneLayout = new TableLayout(10, 0);

	JLabel lbBuyer = new JLabel();

	JTextField txtBuyer = new JTextField();

	ProjectComboBox txtProject = new ProjectComboBox();

	JLabel lbProject = new JLabel();

	JTextField txtShipVia = new JTextField();

	JLabel lbShipVia = new JLabel();

	JComboBox txtIncoterm = new IncotermComboBox();

	JLabel lbIncoterm = new JLabel();

	JTextField txtPlacePort = new JTextField();

	JLabel lbPlacePort = new JLabel();

	CarrierComboBox txtCarrier = new CarrierComboBox();

	JLabel lbCarrier = new JLabel();

	JTextField txtWriteIn = new JTextField();

	JLabel lbWriteIn = new JLabel();

	JTextField txtCarrierAccount = new JTextField();

	JLabel lbCarrierAccount = new JLabel();

	/**
	 * The request for quote being edited, read by the constructor, beforeLeave and getDescription;
	 * when null the inputs stay empty and beforeLeave writes nothing.
	 */
	RequestForQuoteVO vo = null;

	JTextField txtRequestor = new JTextField();

	JLabel lbRequestor = new JLabel();

	LanguageComboBox txtLanguage = new LanguageComboBox();

	JLabel lbLanguage = new JLabel();

	JLabel lbCurrency = new JLabel();

	CurrencyComboBox txtCurrency = new CurrencyComboBox(false);

	TermsBrowsePane txtTerms = new TermsBrowsePane();

	JLabel lbTerms = new JLabel();

	JLabel lbDebitAccount = new JLabel();

	CompanyUnitAccountPickPane txtChartOfAccount =
			new CompanyUnitAccountPickPane();

	/**
	 * Constructor
	 * 
	 * @param vo
	 *            The request for quote being updated.
	 */
	public UWRfqGeneralPane(RequestForQuoteVO vo) {
		super();
		// One try covers both layout and filling, so an exception is shown to the user instead of
		// failing construction, but any fields after the failing call are left unfilled.
		try {
			init();
			this.vo = vo;
			if (vo != null) {
				// Write-in and carrier account are filled straight from vo here, before the
				// carrier combo is set up below.
				txtWriteIn.setText(vo.getCarrier());
				txtCarrierAccount.setText(vo.getCarrierAcct());
				txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
				txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
				txtCurrency.setSelectedItem(vo.getCurrency());
				txtIncoterm.setSelectedItem(vo.getIncoterm());
				txtLanguage.setSelectedItem(vo.getLanguage());
				// The language combo receives the whole value object as well as its selected
				// language.
				txtLanguage.setValueObject(vo);
				txtPlacePort.setText(vo.getIncotermPlacePort());
				txtProject.setSelectedItem(vo.getProjectName());
				txtRequestor.setText(vo.getRequester());
				txtBuyer.setText(vo.getBuyer());
				txtShipVia.setText(vo.getShipVia());

				txtTerms.setText(vo.getTerms());
				// The combo is given the vendor, bill-to and ship-to ids of the quote plus the
				// current company id, in that order.
				txtCarrier.setData(new String[] { vo.getVendorId(),
						vo.getBillToId(), vo.getShipToId(),
						CompanySettingServerActionManager.getInstance()
								.getCompanyId() });

				// The stored carrier and its account are added to the combo and selected, so the
				// saved value shows even if the combo's own data lacks it.
				txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAcct());
				// Registered last, after both text fields already hold vo's values.
				txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
			}
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}

	}

	/**
	 * Init the components of this pane.
	 */
	private void init() {

		// Rows stay at the default of 1, so GridLayout ignores this column count and the three
		// panels added below sit in one row of three columns.
		layout.setColumns(2);
		layout.setHgap(10);

		this.setLayout(layout);

		leftPane.setLayout(leftPaneLayout);

		lbBuyer.setText(PurchasingUtil.getString("UWRfqGeneralPane.Buyer"));

		lbProject.setText(PurchasingUtil.getString("UWRfqGeneralPane.Project"));

		lbShipVia
				.setText(PurchasingUtil.getString("UWRfqGeneralPane.ShipVia"));

		lbIncoterm.setText(PurchasingUtil
				.getString("UWRfqGeneralPane.Incoterm"));

		lbPlacePort.setText(PurchasingUtil
				.getString("UWRfqGeneralPane.PlacePort"));

		lbCarrier.setText(PurchasingUtil.getString("UWRfqGeneralPane.Carrier"));

		lbWriteIn.setText(PurchasingUtil.getString("UWRfqGeneralPane.Writein"));

		lbCarrierAccount.setText(PurchasingUtil
				.getString("UWRfqGeneralPane.CarrierAccount"));

		lbRequestor.setText(PurchasingUtil
				.getString("UWRfqGeneralPane.Requestor"));

		lbLanguage.setText(PurchasingUtil
				.getString("UWRfqGeneralPane.Language"));

		lbCurrency.setText(PurchasingUtil
				.getString("UWRfqGeneralPane.Currency"));

		lbTerms.setText(PurchasingUtil.getString("UWRfqGeneralPane.Terms"));

		lbDebitAccount.setText(PurchasingUtil
				.getString("UWRfqGeneralPane.DebitAccount"));

		// Added left, middle, right, which is the order the grid places them.
		this.add(leftPane, null);
		this.add(midPane, null);
		this.add(rightPane, null);

		// Each panel receives label then field pairs: five pairs in the left and middle panels,
		// three in the right.
		leftPane.add(lbBuyer, null);
		leftPane.add(txtBuyer, null);

		leftPane.add(lbProject, null);
		leftPane.add(txtProject, null);

		leftPane.add(lbShipVia, null);
		leftPane.add(txtShipVia, null);

		leftPane.add(lbIncoterm, null);
		leftPane.add(txtIncoterm, null);

		leftPane.add(lbPlacePort, null);
		leftPane.add(txtPlacePort, null);

		midPane.add(lbCarrier, null);
		midPane.add(txtCarrier, null);

		midPane.add(lbWriteIn);
		midPane.add(txtWriteIn);

		midPane.add(lbCarrierAccount, null);
		midPane.add(txtCarrierAccount, null);

		midPane.add(lbRequestor, null);
		midPane.add(txtRequestor, null);

		midPane.add(lbLanguage, null);
		midPane.add(txtLanguage, null);

		rightPane.add(lbCurrency, null);
		rightPane.add(txtCurrency, null);

		rightPane.add(lbTerms, null);
		rightPane.add(txtTerms, null);

		rightPane.add(lbDebitAccount, null);
		rightPane.add(txtChartOfAccount, null);

		// Currency is the only label marked as required, matching the only check beforeLeave
		// makes.
		ClientUtil.setRequisiteLabel(lbCurrency);
	}

	public void afterActive() {
	}

	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
		// Only Yes in the warning dialog allows cancelling; any other answer or closing the
		// dialog keeps the wizard open.
		return answer == JOptionPane.YES_OPTION;
	}

	/**
	 * Finishing is never blocked here; field validation happens in beforeLeave.
	 */
	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// The quote number is inserted into the localized header text.
		return PurchasingUtil.getString("UWRfqGeneralPane.HeaderDescription",
				vo.getRequestForQuoteNumber());
	}

	public String getTitle() {
		return PurchasingUtil.getString("UWRfqGeneralPane.ReturnText");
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
		// Runs before any field is read, so the values copied into vo below are the ones after
		// this pass.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			// Both a missing selection and an empty string item count as no currency.
			if (txtCurrency.getSelectedItem() == null || ("" + txtCurrency.getSelectedItem()).equals("")) {
				// The message is shown, focus moves to the combo and false keeps the wizard on
				// this step; vo is untouched because the check comes before every setter.
				CommonUI.showMessage(this, PurchasingUtil
						.getString("UWRfqGeneralPane.CurrencyRequired"));
				txtCurrency.requestFocus();
				return false;

			}
			vo.setBuyer(txtBuyer.getText());
			// The project name is left unchanged when nothing is selected, unlike language below,
			// which assumes a selection and would throw on null.
			if (txtProject.getSelectedItem() != null)
				vo.setProjectName(txtProject.getSelectedItem().toString());
			vo.setShipVia(txtShipVia.getText());
			// An empty incoterm selection is stored as null rather than as a string.
			vo.setIncoterm(txtIncoterm.getSelectedItem() == null ? null : txtIncoterm.getSelectedItem().toString());
			vo.setIncotermPlacePort(txtPlacePort.getText());
			// Carrier and its account come from the two text fields, which the carrier combo was
			// wired to in the constructor.
			vo.setCarrier(txtWriteIn.getText());
			vo.setCarrierAcct(txtCarrierAccount.getText());
			// The company unit id and the debit account both come from the account picker.
			vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
			vo.setDebitAccount(txtChartOfAccount.getText());
			vo.setRequester(txtRequestor.getText());
			vo.setLanguage(txtLanguage.getSelectedItem().toString());
			// Cannot be null here because the currency check above returned early in that case.
			vo.setCurrency(txtCurrency.getSelectedItem().toString());
			vo.setTerms(txtTerms.getText());
		}
		return true;
	}

}
