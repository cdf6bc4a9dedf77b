/*
 * Builds the purchase-order print-options panel, a TableLayout of labelled controls filled in the
 * order that jbInit adds them. There are two construction paths. One takes the parent
 * PurchaseOrderUI, shows a PO number field prefilled from parent.vo, and registers every option
 * control under a string key with addPrintOption. The other takes a collection of order numbers,
 * hides the number field and registers no options. checkInputAndGetData sets the inherited data
 * field either to that collection or to the order fetched from the server by the typed number, and
 * getPrintFileName makes the same choice. A few rows appear only when company settings enable
 * them.
 */
package bb.gui.pur.po;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.PrintOverallComboBox;
import bb.gui.swing.PrintTermsComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PurchaseOrderPrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout(5, 0);

	JLabel lbPONumber = new JLabel();
	JLabel lbLanguage = new JLabel(PurchasingUtil
			.getString("PurchaseOrderPrintSettingPane.Language"));
	JLabel lbPrintMFG = new JLabel();
	/**
	 * This single checkbox instance is also handed to txtPrintMFG and registered on its own as
	 * PRINT_MPN.
	 */
	JCheckBox txtPrintMPN = new JCheckBox("", true);
	JLabel lbPrintPurchaseUnitAndQty = new JLabel(PurchasingUtil
			.getString("PurchaseOrderPrintSettingPane.PurchaseUnitAndQty"));
	YesNoComboBox cbPrintPurchaseUnitAndQty = new YesNoComboBox(false);
	JLabel lbPrintIncotermDescription = new JLabel();
	JLabel lbPrintTransitTime = new JLabel();
	JLabel lbPrintDateType = new JLabel(PurchasingUtil
			.getString("PurchaseOrderPrintSettingPane.PrintDateType"));
	JLabel lbOverall = new JLabel();
	JLabel lbPrintCompletedItems = new JLabel();
	JLabel lbAcknowledgmentRequired = new JLabel();
	JLabel lbCertificateRequired = new JLabel();
	JLabel lbPrintComments = new JLabel();
	JLabel lbPrintPrivateNotes = new JLabel();
	JLabel lbPrintBoilerplate = new JLabel();
	JLabel lbPrintTerms = new JLabel();
	JLabel lbPrintTraceable = new JLabel();
	JLabel lbPrintDebitAccount = new JLabel(PurchasingUtil
			.getString("PurchaseOrderPrintSettingPane.PrintDebitAccount"));
	YesNoComboBox txtDebitAccount = new YesNoComboBox(false);
	JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JTextField txtPONumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);
	YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
	YesNoComboBox txtPrintTransitTime = new YesNoComboBox(false);
	/**
	 * The "ARRIVAL DATE" text must match the literal that checkDateType compares against, or the
	 * transit-time row will never hide.
	 */
	DateTypeComboBox txtPrintDateType = new DateTypeComboBox(new String[] {
			"SHIP DATE", "ARRIVAL DATE" });
	PrintOverallComboBox txtOverall = new PrintOverallComboBox();
	YesNoComboBox txtPrintPriceWithTax = new YesNoComboBox(false);
	PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
	YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
	YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
	YesNoComboBox txtPrintComments = new YesNoComboBox();
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
	YesNoComboBox txtPrintBoilerplate = new YesNoComboBox();
	PrintTermsComboBox txtPrintTerms = new PrintTermsComboBox();
	YesNoComboBox txtPrintTraceable = new YesNoComboBox(true);
	JLabel lbPrintCO = new JLabel(PurchasingUtil
			.getString("PurchaseOrderPrintSettingPane.PrintChangeOrder"));
	YesNoComboBox txtPrintCO = new YesNoComboBox();
	/**
	 * Stays null when the collection constructor is used, and checkInputAndGetData relies on that.
	 */
	PurchaseOrderUI parent = null;
	/**
	 * When non-null and non-empty, this takes precedence over the typed PO number, both for the
	 * data and for the file name.
	 */
	Collection poNumbers = null;
	YesNoComboBox txtPrintCancelledItem = new YesNoComboBox(false);
	YesNoComboBox txtPrintRefDoc2 = new YesNoComboBox(false);
	YesNoComboBox txtPrintAddressAccountInfo = new YesNoComboBox(false);

	/**
	 * parent.vo must be non-null, because its number prefills the field.
	 */
	public PurchaseOrderPrintSettingPane(PurchaseOrderUI parent) {
		super(true);
		this.parent = parent;
		jbInit(true);

		txtPONumber.setText(parent.vo.getPurchaseOrderNumber());

		// The language selection starts at the client's current locale.
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
		addPrintOption("PRINT_CO", txtPrintCO);
		addPrintOption("PRINT_MPN", txtPrintMPN);
		addPrintOption("PRINT_MFG", txtPrintMFG);
		addPrintOption("PRINT_INCOTERMDESCRIPTION", txtPrintIncotermDescription);
		addPrintOption("PRINT_TRANSITTIME", txtPrintTransitTime);
		addPrintOption("PRINT_DATETYPE", txtPrintDateType);
		addPrintOption("PRINT_OVERALL", txtOverall);
		// Registered even when jbInit left it off the panel because the price-with-tax setting was
		// off, and the same holds for PRINT_ADDRESS_ACCOUNT_INFO.
		addPrintOption("PRINT_PRICEWITHTAX", txtPrintPriceWithTax);
		addPrintOption("PRINT_COMPLETEDITEMS", txtPrintCompletedItems);
		addPrintOption("PRINT_ACKNOWLEDGMENT", txtAcknowledgmentRequired);
		addPrintOption("PRINT_CERTIFICATE", txtCertificateRequired);
		addPrintOption("PRINT_COMMENTS", txtPrintComments);
		addPrintOption("PRINT_PRIVATENOTES", txtPrintPrivateNotes);
		addPrintOption("PRINT_BOILERPLATE", txtPrintBoilerplate);
		addPrintOption("PRINT_TERMS", txtPrintTerms);
		addPrintOption("PRINT_TRACEABLE", txtPrintTraceable);
		addPrintOption("PRINT_ADDRESS_ACCOUNT_INFO", txtPrintAddressAccountInfo);
		addPrintOption("PRINT_REFDOC2", txtPrintRefDoc2);
		addPrintOption("PRINT_PURHCASE_UOM_QTY", cbPrintPurchaseUnitAndQty);
		addPrintOption("PRINT_DEBIT_ACCOUNT", txtDebitAccount);
		addPrintOption("PRINT_CANCELLED_ITEM", txtPrintCancelledItem);
	}

	protected String getID() {
		return "PURCHASEORDER";
	}

	/**
	 * This path calls the no-argument superclass constructor rather than super(true), and it calls
	 * no addPrintOption, so the option controls are shown but never registered.
	 */
	public PurchaseOrderPrintSettingPane(Collection poNumbers) {
		this.poNumbers = poNumbers;
		jbInit(false);
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	/**
	 * Sets each label's localized text first, then adds the controls in pairs. The optional PO
	 * number row comes first, and the address-account row comes last when it is present.
	 */
	private void jbInit(boolean isShowPONumber) {
		this.setLayout(layout);

		lbPONumber.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PONumber"));
		lbPrintMFG.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PrintMFR"));
		txtPrintMPN.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.AndMPN"));
		lbPrintIncotermDescription
				.setText(PurchasingUtil
						.getString("PurchaseOrderPrintSettingPane.PrintIncotermDescription"));
		lbPrintTransitTime.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PrintTransitTime"));
		lbOverall
				.setText(PurchasingUtil
						.getString("PurchaseOrderPrintSettingPane.OverallLineitemDISCOUNTS"));
		lbPrintCompletedItems.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PrintCompletedItems"));
		lbAcknowledgmentRequired
				.setText(PurchasingUtil
						.getString("PurchaseOrderPrintSettingPane.AcknowledgmentRequired"));
		lbCertificateRequired
				.setText(PurchasingUtil
						.getString("PurchaseOrderPrintSettingPane.CertificateofConformanceRequired"));
		lbPrintComments.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PrintComments"));
		lbPrintPrivateNotes
				.setText(PurchasingUtil
						.getString("PurchaseOrderPrintSettingPane.PrintPrivateNotes"));
		lbPrintBoilerplate
				.setText(PurchasingUtil
						.getString("PurchaseOrderPrintSettingPane.PrintBoilerplate"));
		lbPrintTraceable.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PrintTraceable"));
		lbPrintTerms.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PrintTerms"));

		if (isShowPONumber) {
			add(lbPONumber);
			add(txtPONumber);
		}
		add(lbLanguage);
		add(txtLanguage);
		add(lbPrintCO);
		add(txtPrintCO);
		// The MFR label and the MPN checkbox share one FlowLayout panel, so together they take a
		// single label slot beside txtPrintMFG.
		add(mfgPane);
		mfgPane.add(lbPrintMFG);
		mfgPane.add(txtPrintMPN);
		add(txtPrintMFG);
		add(lbPrintPurchaseUnitAndQty);
		add(cbPrintPurchaseUnitAndQty);
		add(lbPrintIncotermDescription);
		add(txtPrintIncotermDescription);
		add(lbPrintDateType);
		add(txtPrintDateType);
		add(lbPrintTransitTime);
		add(txtPrintTransitTime);
		add(lbPrintDebitAccount);
		add(txtDebitAccount);
		add(lbOverall);
		add(txtOverall);
		// This row is added only when the company includes tax in PO cost. It uses an unnamed
		// label because nothing else refers to it.
		if (CompanySettingsUtil.isUseIncludeTaxCostforPO()) {
			add(new JLabel(GeneralUtil.getString("PrintSettingPane.PrintPriceWithTax")));
			add(txtPrintPriceWithTax);
		}
		add(lbPrintCompletedItems);
		add(txtPrintCompletedItems);
		add(lbAcknowledgmentRequired);
		add(txtAcknowledgmentRequired);
		add(lbCertificateRequired);
		add(txtCertificateRequired);
		add(lbPrintComments);
		add(txtPrintComments);
		add(lbPrintPrivateNotes);
		add(txtPrintPrivateNotes);
		add(lbPrintBoilerplate);
		add(txtPrintBoilerplate);
		add(lbPrintTerms);
		add(txtPrintTerms);

		add(lbPrintTraceable);
		add(txtPrintTraceable);

		add(new JLabel(GeneralUtil.getString("PrintSettingPane.PrintCancelledItem")));
		add(txtPrintCancelledItem);

		add(new JLabel(GeneralUtil.getString("PrintSettingPane.PrintRefDoc2")));
		add(txtPrintRefDoc2);

		// Nothing in construction calls checkDateType directly, so the transit-time row follows
		// the date type only through this listener.
		txtPrintDateType.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				checkDateType();
			}

		});
		// The check receives this panel, and the row is added only when separate customer/vendor
		// addresses are configured.
		if(CompanySettingsUtil.isSeparateCVAddress(this)){
			add(new JLabel(PurchasingUtil
					.getString("PurchaseOrderPrintSettingPane.PrintAddressAccountInfo")));
			add(txtPrintAddressAccountInfo);
		}
	}

	/**
	 * Hides the transit-time label and combo when the date type is ARRIVAL DATE. For any other
	 * selection, including SHIP DATE or a null selection, it shows them.
	 */
	public void checkDateType() {
		if("ARRIVAL DATE".equals(txtPrintDateType.getSelectedItem())){
			lbPrintTransitTime
			.setVisible(false);
	txtPrintTransitTime
			.setVisible(false);
		}else{
			lbPrintTransitTime
			.setVisible(true);
			txtPrintTransitTime
					.setVisible(true);
		}
		
	}

	/**
	 * Returns true and sets data to poNumbers for a batch. It returns false with no message when
	 * there is neither a batch nor a parent. Otherwise it looks up the single typed number and
	 * returns true only if the server finds it.
	 */
	public boolean checkInputAndGetData() throws Exception {
		if (poNumbers != null && !poNumbers.isEmpty()) {
			data = poNumbers;
			return true;
		}

		if (parent == null) {
			return false;
		}

		// Trims the panel's text fields first, so the number used in the lookup and shown in the
		// error message has no surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		data = PurchasingServerActionManager.getInstance()
				.getPurchaseOrderByPoNumber(txtPONumber.getText());
		if (data != null) {
			return true;
		} else {
			// The message includes the typed number, and the method then falls through to return
			// false.
			CommonUI
					.showMessage(
							this,
							PurchasingUtil
									.getString(
											"PurchaseOrderPrintSettingPane.PONumberdoesnotexist",
											txtPONumber.getText()));
		}
		return false;
	}

	/**
	 * A batch always gets the fixed name, while a single order uses the typed PO number, which may
	 * be empty.
	 */
	public String getPrintFileName() {

		if (poNumbers != null && !poNumbers.isEmpty()) {
			return "ppo_detail_print_many";
		}

		return txtPONumber.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PurchaseOrderPrint");
	}
}
