/*
 * Print options pane for a packing box. The proforma and box number fields start out filled from
 * the parent window's box, next to a language choice and a yes/no choice for printing comments.
 * checkInputAndGetData decides which box is printed and stores it in the inherited data field.
 * When the fields still name the parent's box, the already-loaded vo is reused without a server
 * call; otherwise the box is fetched by the typed key.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PackingBoxUIPrintSettingPane extends PrintSettingPane {

	PackingBoxUI parent;

	JLabel lbPFNumber = new JLabel(WareHouseUtil.getString("PackingBoxUIPrintSettingPane.ProformaShipper"));
	JLabel lbPBNumber = new JLabel(WareHouseUtil.getString("PackingBoxUIPrintSettingPane.PackingBox"));

	JLabel lbLanguage = new JLabel(WareHouseUtil.getString("PackingBoxUIPrintSettingPane.Language"));
	JLabel lbPrintPFComments = new JLabel(WareHouseUtil.getString("PackingBoxUIPrintSettingPane.PrintPFComments"));

	JTextField txtPFNumber = new JTextField();
	JTextField txtPBNumber = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	YesNoComboBox txtPrintPFComments = new YesNoComboBox(false);

	public PackingBoxUIPrintSettingPane(PackingBoxUI parent) {
		super(true);
		this.parent = parent;
		init();
		// Needs the parent's vo to be set already, as the key fields are read from it here.
		txtPFNumber.setText(parent.vo.getPk().getPfInvoiceNumber());
		txtPBNumber.setText(parent.vo.getPk().getPackingBoxNumber() + "");
	}

	private void init() {
		setLayout(new TableLayout());
		add(lbPFNumber);
		add(txtPFNumber);
		add(lbPBNumber);
		add(txtPBNumber);
		add(lbLanguage);
		add(txtLanguage);
		add(lbPrintPFComments);
		add(txtPrintPFComments);
		// Registered under the "PRINT_COMMENTS" key so the chosen value is handed to printing as
		// an option.
		super.addPrintOption("PRINT_COMMENTS", txtPrintPFComments);
	}

	public String getPrintFileName() {
		// Example: proforma "PF100" and box 2 give the file name "PF100.2".
		return txtPFNumber.getText() + "." + txtPBNumber.getText();
	}

	public boolean checkInputAndGetData() throws Exception {

		// Trimming first keeps stray spaces from breaking the match with the parent's box and
		// forcing a server lookup.
		ClientUtil.trimWindowTextFields(this);

		// get Packing Box just incase.
		if (parent.vo.getPk().getPfInvoiceNumber().equalsIgnoreCase(
				txtPFNumber.getText())
				&& (parent.vo.getPk().getPackingBoxNumber() + "")
						.equalsIgnoreCase(txtPBNumber.getText())) {
			// The comparison ignores case, so typing "pf100" for "PF100" with the same box number
			// still reuses the parent's vo.
			data = parent.vo;
			return true;
		}

		// A box number that is not an integer makes the Integer constructor throw
		// NumberFormatException, which leaves this method through its throws clause.
		PackingBoxPK pk = new PackingBoxPK(txtPFNumber.getText(), new Integer(
				txtPBNumber.getText()));
		data = WarehouseServerActionManager.getInstance().getPackingBoxByPk(
				pk);

		// A missing box is reported with both numbers in the message, and the method then returns
		// false.
		if (data == null) {
			CommonUI.showMessage(this, WareHouseUtil.getString("PackingBoxUIPrintSettingPane.PackingBox") + txtPFNumber.getText()
					+ "." + txtPBNumber.getText() + WareHouseUtil.getString("PackingBoxUIPrintSettingPane.doesnotexist"));
		}

		return data != null;

	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("PackingBoxUIPrintSettingPane.PackingBoxforProformaShipperPrint");
	}

}
