/*
 * Builds the option form shown before printing accounts-receivable invoices, in two modes: one
 * invoice opened from an ARInvoiceUI, with an editable invoice number, or a batch of invoice
 * numbers with no number field. Each constructor lays out labelled controls through init and then
 * passes a fixed set of controls with option keys to addPrintOption from the superclass.
 * checkInputAndGetData decides what goes into data for the print run: the batch collection, the
 * parent's loaded record, or a record fetched from the server. The orientation choice is visible
 * only while the report type is PDF, and isShouldRotate turns it into a rotate flag.
 */
package bb.gui.acc.ar;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintFormatItem;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.GeneralComboBox;
import bb.gui.swing.PrintAddressComboBox;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.PrintOverallComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ARInvoicePrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();

	JLabel lbInvoiceNumber = new JLabel();
	JLabel lbLanguage = new JLabel();
	JLabel lbAccountingInfo = new JLabel();
	JLabel lbPrintMFG = new JLabel();
	/**
	 * Checked by default; it is handed to txtPrintMFG and shown beside the MFG label inside
	 * mfgPane.
	 */
	JCheckBox txtPrintMPN = new JCheckBox("", true);
	JLabel lbPrintIncotermDescription = new JLabel();
	JLabel lbOverall = new JLabel();
	JLabel lbAcknowledgmentRequired = new JLabel();
	JLabel lbCertificateRequired = new JLabel();
	JLabel lbPrintComments = new JLabel();
	JLabel lbPrintPrivateNotes = new JLabel();
	JLabel lbPrintCloseItem = new JLabel();

	JTextField txtInvoiceNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false,txtPrintMPN);
	/**
	 * Left-aligned, zero-gap row that puts the MFG label and the MPN check box together in one
	 * label slot.
	 */
	JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
	YesNoComboBox txtAccountingInfo = new YesNoComboBox(false);
	YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
	PrintOverallComboBox txtOverall = new PrintOverallComboBox();
	YesNoComboBox txtPrintMargin = new YesNoComboBox(false);
	YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
	YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
	YesNoComboBox txtPrintComments = new YesNoComboBox(false);
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
	YesNoComboBox txtPrintCloseItem = new YesNoComboBox();
	YesNoComboBox txtPrintTerms = new  YesNoComboBox(false);
	YesNoComboBox txtPrintCountryOrigin = new YesNoComboBox(false);
	YesNoComboBox txtPrintBoilerplate = new YesNoComboBox(false);
	
	PrintAddressComboBox txtPrintCustomer = new PrintAddressComboBox();

	// common
	ARInvoiceUI parent;
	/**
	 * Set only by the batch constructor; checkInputAndGetData returns it as data when
	 * isShowArNumber is false.
	 */
	Collection arInvoiceNumbers = null;
	/**
	 * True only in single-invoice mode; it selects the lookup path in checkInputAndGetData and the
	 * file name in getPrintFileName.
	 */
	boolean isShowArNumber = false;

	YesNoComboBox txtPrintPartRev = new YesNoComboBox(false);
	
	  /**
	   * These strings are compared in isShouldRotate, so renaming "Portrait" changes the rotation
	   * result.
	   */
	  private GeneralComboBox comOrientation = new GeneralComboBox(new
	  String[] { "Landscape", "Portrait"});
	  private JLabel lbOrientation = new
		JLabel(GeneralUtil.getString("PrintSettingPane.Orientation"));
 

	public ARInvoicePrintSettingPane(ARInvoiceUI parent) {
		super(true);
		this.parent = parent;
		isShowArNumber = true;
		init(true);
		// Reads parent.vo directly, so the parent must already hold a record when this pane is
		// created.
		txtInvoiceNumber.setText(parent.vo.getInvoiceNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
		saveOptions();

	}

	/**
	 * Language is not passed here; callers read it through getSelectedLocale.
	 */
	void saveOptions() {
		addPrintOption("PRINT_MPN", txtPrintMPN);
		addPrintOption("PRINT_MFG", txtPrintMFG);
		addPrintOption("PRINT_INCOTERMDESCRIPTION",
				txtPrintIncotermDescription);
		addPrintOption("PRINT_OVERALL", txtOverall);
		addPrintOption("PRINT_ACKNOWLEDGMENT", txtAcknowledgmentRequired);
		addPrintOption("PRINT_CERTIFICATE", txtCertificateRequired);
		addPrintOption("PRINT_COMMENTS", txtPrintComments);
		addPrintOption("PRINT_CLOSEITEM", txtPrintCloseItem);
		addPrintOption("PRINT_TERMS", txtPrintTerms);
		addPrintOption("PRINT_COUNTRYORIGIN", txtPrintCountryOrigin);
		addPrintOption("PRINT_CUSTOMER", txtPrintCustomer);
		addPrintOption("PRINT_PART_REV", txtPrintPartRev);
		addPrintOption("PRINT_ORIENTATION", comOrientation);
		
	}

	protected String getID() {	
		return "AR"; 	
	} 

	/**
	 * Batch mode leaves parent null, which is harmless because checkInputAndGetData returns on the
	 * batch path before it touches parent.
	 */
	public ARInvoicePrintSettingPane(Collection arInvoiceNumbers) {
		this.arInvoiceNumbers = arInvoiceNumbers;
		isShowArNumber = false;
		init(false);
		saveOptions();
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
		
	}

	// orientation is only offered for PDF output
	private void changReportType(){
		// cbReportType comes from the superclass; the selection is matched against the PDF format
		// by its string, ignoring case, and a null selection hides the orientation row.
		if (cbReportType.getSelectedItem() != null
				&& cbReportType.getSelectedItem().toString()
						.equalsIgnoreCase(
								PrintFormatItem.PDF_FORMAT.toString())) {
			lbOrientation.setVisible(true);
			comOrientation.setVisible(true);
		} else {
			lbOrientation.setVisible(false);
			comOrientation.setVisible(false);
		}
		
		
	}
	
	/**
	 * The parameter shadows the field of the same name; both constructors set the field to the
	 * same value before calling.
	 */
	private void init(boolean isShowArNumber) {
		this.setLayout(layout);

		lbInvoiceNumber.setText(AccountingUtil
				.getString("CMPrintSettingPane.InvoiceNumber"));
		lbLanguage.setText(AccountingUtil
				.getString("CMPrintSettingPane.Language"));
		lbPrintMFG.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.PrintMFR"));
		txtPrintMPN.setText(PurchasingUtil
				.getString("PurchaseOrderPrintSettingPane.AndMPN"));
		lbAccountingInfo.setText(AccountingUtil
				.getString("CMPrintSettingPane.AccountingInformation"));
		lbPrintIncotermDescription
				.setText(AccountingUtil
						.getString("APPrintSettingPane.PrintIncotermDescription"));
		lbOverall.setText(AccountingUtil
				.getString("APPrintSettingPane.OverallLineitemDISCOUNTS"));
		lbAcknowledgmentRequired.setText(AccountingUtil
				.getString("CMPrintSettingPane.AcknowledgmentRequired"));
		lbCertificateRequired
				.setText(AccountingUtil
						.getString("APPrintSettingPane.CertificateofConformanceRequired"));
		lbPrintComments.setText(AccountingUtil
				.getString("CMPrintSettingPane.PrintComments"));
		lbPrintPrivateNotes.setText(AccountingUtil
				.getString("CMPrintSettingPane.PrintPrivateNotes"));
		lbPrintCloseItem.setText(AccountingUtil
				.getString("CMPrintSettingPane.PrintClosedItems"));

		// The invoice number row exists only in single-invoice mode, so the batch form starts with
		// the language row.
		if (isShowArNumber) {
			this.add(lbInvoiceNumber);
			this.add(txtInvoiceNumber);
		}

		this.add(lbLanguage);
		this.add(txtLanguage);
		this.add(lbAccountingInfo);
		this.add(txtAccountingInfo);
		// mfgPane fills the label position for the txtPrintMFG row, so the label and check box
		// stay paired with that combo.
		this.add(mfgPane);
		mfgPane.add(lbPrintMFG);
		mfgPane.add(txtPrintMPN);
		
		this.add(txtPrintMFG);
		this.add(new JLabel(BB2Translator.getString("ShipperPrintSettingPane.PrintPartRev")));
		this.add(txtPrintPartRev);
		this.add(lbPrintIncotermDescription);
		this.add(txtPrintIncotermDescription);
		this.add(lbOverall);
		this.add(txtOverall);
		this.add(new JLabel(AccountingUtil
				.getString("CMPrintSettingPane.PrintMargin")));
		this.add(txtPrintMargin);
		this.add(lbAcknowledgmentRequired);
		this.add(txtAcknowledgmentRequired);
		this.add(lbCertificateRequired);
		this.add(txtCertificateRequired);
		this.add(lbPrintComments);
		this.add(txtPrintComments);
		this.add(lbPrintPrivateNotes);
		this.add(txtPrintPrivateNotes);
		this.add(lbPrintCloseItem);
		this.add(txtPrintCloseItem);
		JLabel lbPrintTerm = new JLabel();
		lbPrintTerm.setText(AccountingUtil
				.getString("CMPrintSettingPane.PrintTerms"));
		this.add(lbPrintTerm);
		this.add(txtPrintTerms);
		this.add(new JLabel(AccountingUtil
				.getString("ARInvoicePrintSettingPane.PrintCountryOrigin")));
		this.add(txtPrintCountryOrigin);
		this.add(new JLabel(SalesUtil.getString("SalesOrderUI.PrintBoilerplate")));
		this.add(txtPrintBoilerplate);
		this.add(new JLabel(AccountingUtil
				.getString("ARInvoicePrintSettingPane.PrintCustomer")));
		this.add(txtPrintCustomer);
		
		this.add(lbOrientation);
		this.add(comOrientation);
		
		cbReportType.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				// A combo box change fires a DESELECTED event for the old item and a SELECTED
				// event for the new one, so filtering on SELECTED runs the visibility update once
				// per change.
				if(e.getStateChange() == ItemEvent.SELECTED){
					changReportType();
				}
				
			}
			
		});
		// No item event has fired yet, so this sets the orientation row's visibility for the
		// report type selected when the pane is built.
		changReportType();
	}

	public boolean checkInputAndGetData() throws Exception {
		// Trimming first means that typed spaces affect neither the comparison with the parent's
		// number nor the server lookup.
		ClientUtil.trimWindowTextFields(this);
		if (!isShowArNumber) {
			data = arInvoiceNumbers;
			return true;
		} else if (isShowArNumber
				&& parent.vo.getInvoiceNumber().equalsIgnoreCase(
						txtInvoiceNumber.getText())) {
			// The typed number matches the loaded record ignoring case (for example "i100" and
			// "I100"), so the loaded record is reused without a server call.
			data = parent.vo;
			return true;
		}
		// Any other number is fetched by key; a null result shows the not-found message and
		// returns false.
		data = AccountingServerActionManager.getInstance().findARByPk(
				txtInvoiceNumber.getText());
		if (data != null) {
			return true;
		} else {
			CommonUI.showMessage(this, AccountingUtil.getString(
					"CMPrintSettingPane.Invoicedoesnotexist", txtInvoiceNumber
							.getText()));
			return false;
		}
	}

	public String getPrintFileName() {
		// Batch prints use one fixed name; a single print is named after the typed invoice number.
		return !isShowArNumber ? "Ar_Detail_print_many" : txtInvoiceNumber
				.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return AccountingUtil.getString("CMPrintSettingPane.InvoicePrint");
	}

	public boolean isShouldRotate() {  
		  // Rotation is the default; only a "Portrait" selection in any case turns it off, so both
		  // "Landscape" and a null selection return true.
		  boolean isRotate = true;  
		  if (comOrientation != null && comOrientation.getSelectedItem() != null) {    
			  String orientation = comOrientation.getSelectedItem().toString();   
			  	if(orientation.equalsIgnoreCase("Portrait")){
			  		isRotate = false;
			  	}else{
			  		isRotate = true;
			  	}  	
			 }
		  return isRotate;
	   }
	 

}
