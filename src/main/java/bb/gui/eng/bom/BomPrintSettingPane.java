/*
 * A print setting pane with four inputs: a bill number prefilled from the bill on screen, a
 * sub-bill depth from 1 to 10, a print-leaf check box registered as the PRINT_LEAF option, and a
 * language. checkInputAndGetData sets data. BomPrintGenerator reads data together with getBomLevel
 * and getSelectedLanguageCode, so the check has to succeed before the generator is built.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Picks the bill to print, how many levels of sub-bills to expand and the language; its data is
 * the BillWithPartInfoResult that BomPrintGenerator prints.
 */
public class BomPrintSettingPane extends PrintSettingPane {

	JLabel lbBOM = new JLabel(EngineeringUtil.getString("BomActionManager.BOMNumber"));
	JTextField txtBOM = new JTextField();
	JLabel lbLevel = new JLabel(EngineeringUtil.getString("BomActionManager.SubBOMLevels"));
	JComboBox cbLevel = new JComboBox();
	/**
	 * Depths are held as strings and turned into a number by getBomLevel.
	 */
	DefaultComboBoxModel model = new DefaultComboBoxModel(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" });
	JLabel lbLanguage = new JLabel(EngineeringUtil.getString("BomActionManager.Language"));
	LanguageComboBox cbLanguage = new LanguageComboBox();
	JCheckBox cbPrintLeaf = new JCheckBox();
	BomUI ui;

	public BomPrintSettingPane(BomUI ui) {
		super(true);
		this.ui = ui;
		// The bill number is prefilled from the screen's bill, so printing it unchanged needs no
		// server call.
		txtBOM.setText(ui.vo.getBillPk().getBillNumber());
		addPrintOption("PRINT_LEAF", cbPrintLeaf);
		init();
	}

	private void init() {
		setLayout(new TableLayout());
		add(lbBOM);
		add(txtBOM);
		add(lbLevel);
		add(cbLevel);
		add(new JLabel(EngineeringUtil.getString("BomActionManager.PrintLeaf")));
		add(cbPrintLeaf);
		add(lbLanguage);
		add(cbLanguage);
		// A DefaultComboBoxModel built from an array selects its first item, so the depth starts
		// at "1".
		cbLevel.setModel(model);
	}

	/**
	 * The bill shown is reused when its number and the language are unchanged; otherwise the
	 * typed bill, of the same type, is read in the chosen language.
	 */
	public boolean checkInputAndGetData() throws Exception {
		// The fields are trimmed first, so the comparison and the lookup both use the trimmed bill
		// number.
		ClientUtil.trimWindowTextFields(this);
		// The number is compared case-insensitively, so typing "b-100" while "B-100" is shown, in
		// the client's own language, reuses the shown bill.
		if (ui.vo.getBillPk().getBillNumber().equalsIgnoreCase(txtBOM.getText())
				&& ClientContext.getLocale().equals(cbLanguage.getSelectedLocale())) {
			data = ui.vo;
			return true;
		}
		// Only the number can change: the bill type is kept from the bill on screen.
		data = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(
				new BillPK(txtBOM.getText(), ui.vo.getBillPk().getBillType()), cbLanguage.getSelectedLanguageCode());
		// A null result means there is no such bill, so a message is shown and false returned.
		if (data != null) {
			return true;
		}
		CommonUI.showMessage(this, EngineeringUtil.getString("BomPrintSettingPane.BOM") + txtBOM.getText()
				+ EngineeringUtil.getString("BomActionManager.doesnotexist"));
		return false;
	}

	public int getBomLevel() {
		Object select = model.getSelectedItem();
		// With nothing selected or a non-numeric item, the depth falls back to 1.
		if (select == null || !select.toString().matches("[0-9]{1,}")) {
			return 1;
		}
		return Integer.parseInt(select.toString());
	}

	public String getSelectedLanguageCode() {
		return cbLanguage.getSelectedLanguageCode();
	}

	public String getPrintDialogTitle() {
		return EngineeringUtil.getString("BomActionManager.BillofMaterialPrint");
	}

	/**
	 * The PDF file name is the typed bill number.
	 */
	public String getPrintFileName() {
		return txtBOM.getText();
	}

	public Locale getSelectedLocale() {
		return cbLanguage.getSelectedLocale();
	}
}
