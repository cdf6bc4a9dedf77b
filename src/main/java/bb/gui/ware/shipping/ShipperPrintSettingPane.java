/*
 * Builds the print-options panel for shippers, with the shipper number, language,
 * manufacturer/MPN, part revision, weight, acknowledgment, certificate, SO price, comments and
 * private-notes choices. It runs in one of two modes. Built from a ShipperUI, it prints one
 * shipper: the number field is shown and prefilled from the owner's shipper, and each option
 * widget is registered under a key. Built from a collection of ids, it prints a batch: the number
 * field is hidden and the language starts at the client locale. checkInputAndGetData picks the
 * mode again and fills the inherited data field for the print run.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.FlowLayout;
import java.util.Collection;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ShipperPrintSettingPane extends PrintSettingPane {

	TableLayout layout = new TableLayout();
	JLabel lbShipperNumber = new JLabel();
	JLabel lbLanguage = new JLabel();
	JLabel lbPrintMFG = new JLabel();
	JCheckBox txtPrintMPN = new JCheckBox("", true);
	JLabel lbAcknowledgmentRequired = new JLabel();
	JLabel lbCertificateRequired = new JLabel();
	JLabel lbSOCost = new JLabel();
	JLabel lbPrintComments = new JLabel();
	JLabel lbPrintPrivateNotes = new JLabel();
	JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

	/**
	 * Editable, so the user may type a different shipper; checkInputAndGetData resolves whatever
	 * text is left here.
	 */
	JTextField txtShipperNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	/**
	 * The combo is handed the MPN checkbox, but the checkbox is laid out beside the MFG label in
	 * mfgPane rather than next to the combo.
	 */
	PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);
	JLabel lbPrintWeight = new JLabel();
	YesNoComboBox txtPrintWeight = new YesNoComboBox(false);
	YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
	YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
	YesNoComboBox txtSOCost = new YesNoComboBox(false);
	YesNoComboBox txtPrintComments = new YesNoComboBox();
	YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
	ShipperUI parent;
	/**
	 * A non-null, non-empty value switches getPrintFileName and checkInputAndGetData into batch
	 * mode; it stays null in single-shipper mode.
	 */
	Collection shipperNumbers = null;

	public ShipperPrintSettingPane(ShipperUI owner) {
		super(true);

		this.parent = owner;
		// init must run before the fields are prefilled, and the owner's vo must already be set,
		// since it is read right after.
		init(true);

		txtShipperNumber.setText(parent.vo.getShipperNumber());
		txtLanguage.setSelectedCode(parent.vo.getLanguage());

		// Each key is paired with the widget that holds its choice; the collection constructor
		// registers none of these.
		addPrintOption("PRINT_MPN", txtPrintMPN);
		addPrintOption("PRINT_MFG", txtPrintMFG);
		addPrintOption("PRINT_ACKNOWLEDGMENT",
				txtAcknowledgmentRequired);
		addPrintOption("PRINT_WEIGHT",
				txtPrintWeight);
		addPrintOption("PRINT_CERTIFICATE",
				txtCertificateRequired);
		addPrintOption("PRINT_SOCOST", txtSOCost);
		addPrintOption("PRINT_COMMENTS",
				txtPrintComments);
		addPrintOption("PRINT_PRIVATENOTES",
				txtPrintPrivateNotes);
		addPrintOption("PRINT_PART_REV",
				txtPrintPartRev);
	}

	@Override
	protected String getID() {
		return "SHIPPING";
	}

	/**
	 * Calls the superclass's no-argument constructor implicitly rather than super(true), and
	 * leaves parent null.
	 */
	public ShipperPrintSettingPane(Collection ids) {
		this.shipperNumbers = ids;
		init(false);
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	/**
	 * Sets the label texts, then adds components in label-then-editor order, which the table
	 * layout arranges; the shipper number pair is added only when isShowShipper is true.
	 */
	private void init(boolean isShowShipper) {
		this.setLayout(layout);

		lbShipperNumber.setText(BB2Translator
				.getString("ShipperPrintSettingPane.ShipperNumber"));

		lbLanguage.setText(BB2Translator
				.getString("ShipperPrintSettingPane.Language"));
		lbPrintMFG.setText(BB2Translator
				.getString("ShipperPrintSettingPane.PrintMFG"));
		txtPrintMPN.setText(BB2Translator
				.getString("ShipperPrintSettingPane.AndMPN"));
		lbAcknowledgmentRequired
				.setText(BB2Translator
						.getString("ShipperPrintSettingPane.AcknowledgmentRequired"));
		lbPrintWeight
				.setText(SalesUtil
						.getString("QuotePrintSettingPane.PrintWeightforEachItem"));

		lbCertificateRequired
				.setText(BB2Translator
						.getString("ShipperPrintSettingPane.CertificateofConformanceRequired"));

		lbSOCost.setText(BB2Translator
				.getString("ShipperPrintSettingPane.PrintSOPrice"));
		lbPrintComments.setText(BB2Translator
				.getString("ShipperPrintSettingPane.PrintComments"));
		lbPrintPrivateNotes.setText(BB2Translator
				.getString("ShipperPrintSettingPane.PrintPrivateNotes"));

		if (isShowShipper) {
			this.add(lbShipperNumber);
			this.add(txtShipperNumber);
		}

		this.add(lbLanguage);
		this.add(txtLanguage);

		// mfgPane puts the MFG label and the MPN checkbox in one cell, and txtPrintMFG follows as
		// its editor.
		this.add(mfgPane);
		mfgPane.add(lbPrintMFG);
		mfgPane.add(txtPrintMPN);
		this.add(txtPrintMFG);

		// add PartRev
		this.add(new JLabel(BB2Translator
				.getString("ShipperPrintSettingPane.PrintPartRev")));
		// txtPrintPartRev is declared at the end of the class, but field initializers run before
		// any constructor body, so it is already created here.
		this.add(txtPrintPartRev);

		this.add(lbPrintWeight);
		this.add(txtPrintWeight);

		this.add(lbAcknowledgmentRequired);
		this.add(txtAcknowledgmentRequired);

		this.add(lbCertificateRequired);
		this.add(txtCertificateRequired);

		this.add(lbSOCost);
		this.add(txtSOCost);

		this.add(lbPrintComments);
		this.add(txtPrintComments);
		this.add(lbPrintPrivateNotes);
		this.add(txtPrintPrivateNotes);
	}

	@Override
	public String getPrintFileName() {
		// In batch mode a fixed name is used; otherwise the name is the typed shipper number, for
		// example "S100".
		if (shipperNumbers != null && !shipperNumbers.isEmpty()) {
			return "Print_Shipper_Detail_Print_Many";
		}
		return txtShipperNumber.getText();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Trimming first means the comparison and the lookup below both see, for example, " S100 "
		// as "S100".
		ClientUtil.trimWindowTextFields(this);
		if (shipperNumbers != null && !shipperNumbers.isEmpty()) {
			data = shipperNumbers;
			return true;
		} else {

			// This branch needs parent, which only the ShipperUI constructor sets. A
			// case-insensitive match, for example "s100" against "S100", reuses the loaded shipper
			// without a server call.
			if (parent.vo.getShipperNumber().equalsIgnoreCase(
					txtShipperNumber.getText())) {
				data = parent.vo;
				return true;
			} else {
				// Any other number is fetched from the server; if none comes back, the user is
				// told and false is returned with data left null.
				data = WarehouseServerActionManager.getInstance()
						.getShipperById(txtShipperNumber.getText());
				if (data != null) {
					return true;
				} else {
					CommonUI.showMessage(this, WareHouseUtil.getString(
							"ShipperPrintSettingPane.Shipperdoesnotexist",
							txtShipperNumber.getText()));
					return false;
				}
			}
		}
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return BB2Translator.getString("ShipperPrintSettingPane.ShipperPrint");
	}

	YesNoComboBox txtPrintPartRev = new YesNoComboBox();

}
