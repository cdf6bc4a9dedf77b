/*
 * Print-settings form for one quote. The constructor lays out the controls, fills the quote number
 * from the parent's current quote and the language from the client locale, then passes each option
 * control to addPrintOption under a fixed key. When the user confirms, checkInputAndGetData trims
 * the fields and looks the quote up on the server by the typed number. The same number text also
 * becomes the print file name.
 */
package bb.gui.sales.quote;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.PrintOverallComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class QuotePrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();
	JLabel lbQuoteNumber = new JLabel();
	JLabel lbLanguage = new JLabel();
	JLabel lbPrintMFG = new JLabel();
	/**
	 * The MPN check box starts checked and has no label of its own; it sits beside the
	 * manufacturer label inside mfgPane.
	 */
	JCheckBox txtPrintMPN = new JCheckBox("", true);
	JLabel lbPrintIncotermDescription = new JLabel();
	JLabel lbPrintWeight = new JLabel();
	JLabel lbOverall = new JLabel();
	JLabel lbPrintCompletedItems = new JLabel();
	JLabel lbAcknowledgmentRequired = new JLabel();
	JLabel lbCertificateRequired = new JLabel();
	JLabel lbPrintComments = new JLabel();
	JLabel lbPrintPrivateNotes = new JLabel();
	JLabel lbPrintBoilerplate = new JLabel();
	JLabel lbPrintTerms = new JLabel();
	JLabel lbPrintTraceable = new JLabel();
	/**
	 * A zero-gap left flow panel, so the manufacturer label and the MPN check box share the single
	 * label slot next to txtPrintMFG.
	 */
	JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JTextField txtQuoteNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	YesNoComboBox txtPrintMFG = new YesNoComboBox(false);
	YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
	YesNoComboBox txtPrintWeight = new YesNoComboBox(false);
	PrintOverallComboBox txtOverall = new PrintOverallComboBox();
	PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
	YesNoComboBox txtPrintMargin = new YesNoComboBox(false);
	YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
	YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
	YesNoComboBox txtPrintComments = new YesNoComboBox();
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
	YesNoComboBox txtPrintBoilerplate = new YesNoComboBox();
	YesNoComboBox txtPrintTerms = new YesNoComboBox(false);
	YesNoComboBox txtPrintTraceable = new YesNoComboBox(false);

	/**
	 * This label takes its text from a purchase-order resource key when the field is created,
	 * unlike the labels whose text is set in init.
	 */
	JLabel lbPrintCO = new JLabel(PurchasingUtil.getString("PurchaseOrderPrintSettingPane.PrintChangeOrder"));
	YesNoComboBox txtPrintCO = new YesNoComboBox(true);

	QuoteUI parent;

	public QuotePrintSettingPane(QuoteUI parent) {
		super(true);
		this.parent = parent;
		// Controls are built before any value is filled in, and parent.vo must be non-null here,
		// or reading the quote number throws a NullPointerException.
		init();
		txtQuoteNumber.setText(parent.vo.getQuoteNumber());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
		// Each option key is handed to the base class together with its control; PRINT_MARGIN is
		// registered with the same combo box that init wraps in a PermissionPanel.
		addPrintOption("PRINT_CO", txtPrintCO);
		addPrintOption("PRINT_MPN", txtPrintMPN);
		addPrintOption("PRINT_MFG", txtPrintMFG);
		addPrintOption("PRINT_INCOTERMDESCRIPTION", txtPrintIncotermDescription);
		addPrintOption("PRINT_WEIGHT", txtPrintWeight);
		addPrintOption("PRINT_OVERALL", txtOverall);
		addPrintOption("PRINT_COMPLETEDITEMS", txtPrintCompletedItems);
		addPrintOption("PRINT_MARGIN", txtPrintMargin);
		addPrintOption("PRINT_ACKNOWLEDGMENT", txtAcknowledgmentRequired);
		addPrintOption("PRINT_CERTIFICATE", txtCertificateRequired);
		addPrintOption("PRINT_COMMENTS", txtPrintComments);
		addPrintOption("PRINT_PRIVATENOTES", txtPrintPrivateNotes);
		addPrintOption("PRINT_BOILERPLATE", txtPrintBoilerplate);
		addPrintOption("PRINT_TERMS", txtPrintTerms);
		addPrintOption("PRINT_TRACEABLE", txtPrintTraceable);

	}

	@Override
	protected String getID() {
		return "QUOTE";
	}

	/**
	 * Labels get their localized text first, and then components are added as label and control
	 * pairs in the order they appear on the form.
	 */
	private void init() {
		setLayout(layout);
		lbQuoteNumber.setText(SalesUtil.getString("QuotePrintSettingPane.QuoteNumber"));
		lbLanguage.setText(SalesUtil.getString("QuotePrintSettingPane.Language"));
		lbPrintMFG.setText(SalesUtil.getString("QuotePrintSettingPane.PrintMFR"));
		txtPrintMPN.setText(SalesUtil.getString("QuotePrintSettingPane.AndMPN"));
		lbPrintIncotermDescription.setText(SalesUtil.getString("QuotePrintSettingPane.PrintIncotermDescription"));
		lbPrintWeight.setText(SalesUtil.getString("QuotePrintSettingPane.PrintWeightforEachItem"));
		lbOverall.setText(SalesUtil.getString("QuotePrintSettingPane.OverallLineitemDISCOUNTS"));
		lbPrintCompletedItems.setText(SalesUtil.getString("QuotePrintSettingPane.PrintCompletedItems"));
		lbAcknowledgmentRequired.setText(SalesUtil.getString("QuotePrintSettingPane.AcknowledgmentRequired"));
		lbCertificateRequired.setText(SalesUtil.getString("QuotePrintSettingPane.CertificateofConformanceRequired"));
		lbPrintComments.setText(SalesUtil.getString("QuotePrintSettingPane.PrintComments"));
		lbPrintPrivateNotes.setText(SalesUtil.getString("QuotePrintSettingPane.PrintPrivateNotes"));
		lbPrintBoilerplate.setText(SalesUtil.getString("QuotePrintSettingPane.PrintBoilerplate"));
		lbPrintTraceable.setText(SalesUtil.getString("QuotePrintSettingPane.PrintTraceable"));
		lbPrintTerms.setText(SalesUtil.getString("QuotePrintSettingPane.PrintTerms"));
		add(lbQuoteNumber);
		add(txtQuoteNumber);
		add(lbLanguage);
		add(txtLanguage);
		add(lbPrintCO);
		add(txtPrintCO);

		add(lbPrintWeight);
		add(txtPrintWeight);

		// mfgPane is added to the form before its children are put in; its place in the add
		// sequence still puts it directly before txtPrintMFG.
		add(mfgPane);
		mfgPane.add(lbPrintMFG);
		mfgPane.add(txtPrintMPN);
		add(txtPrintMFG);
		add(lbPrintIncotermDescription);
		add(txtPrintIncotermDescription);
		add(lbOverall);
		add(txtOverall);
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

		// the margin option is guarded by the inventory cost permission
		PermissionPanel marginPrintPane = new PermissionPanel(
		"VIEW_INVENTORY_COST", txtPrintMargin);
		// The margin label has no field, so its text is set here when it is created instead of in
		// the label block above.
		add(new JLabel(SalesUtil.getString("QuotePrintSettingPane.PrintMargin")));
		add(marginPrintPane);
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Text fields are trimmed before the number is read, so a number typed as " Q100 " is
		// looked up as "Q100".
		ClientUtil.trimWindowTextFields(this);
		// The result is stored in the inherited data field; a null result shows a not-found
		// message with the typed number and returns false.
		data = SalesServerActionManager.getInstance().getQuoteById(txtQuoteNumber.getText());
		if (data != null)
			return true;
		else {
			CommonUI.showMessage(this,
					SalesUtil.getString("QuotePrintSettingPane.Qutodoesnotexist", txtQuoteNumber.getText()));
			return false;
		}
	}

	@Override
	public String getPrintFileName() {
		// This is the field's current text, which is already trimmed once checkInputAndGetData has
		// run.
		return txtQuoteNumber.getText();
	}

	@Override
	public Locale getSelectedLocale() {
		// Follows the language combo box, which the constructor sets to the client locale until
		// the user picks another.
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return SalesUtil.getString("QuotePrintSettingPane.QuotePrint");
	}

}
