/*
 * Collects the settings for a PFEP print: BOM number, quantity, how many sub-BOM levels to expand,
 * whether to print locations, and language. It starts from the parent BomPFEPUI's BOM and quantity
 * and from the client's locale. checkInputAndGetData checks the quantity and reloads the BOM from
 * the server only when the BOM number or language differs from the parent's. The data object it
 * stores is what the print generator reads through getData. The generator also reads txtQty,
 * printLocation and parent directly.
 */
package bb.gui.man.pfep;

import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class BomPFEPUIPrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();
	JLabel lbBOM = new JLabel(EngineeringUtil.getString("BomActionManager.BOMNumber"));
	JTextField txtBOM = new JTextField();
	JLabel lbLevel = new JLabel(EngineeringUtil.getString("BomActionManager.SubBOMLevels"));
	JComboBox cbLevel = new JComboBox();
	YesNoComboBox printLocation = new YesNoComboBox();
	/**
	 * The level choices are the strings 1 to 10, which getBomLevel parses back into an int.
	 */
	DefaultComboBoxModel model = new DefaultComboBoxModel(new String[] { "1",
			"2", "3", "4", "5", "6", "7", "8", "9", "10" });
	JLabel lbLanguage = new JLabel(EngineeringUtil.getString("BomActionManager.Language"));
	LanguageComboBox cbLanguage = new LanguageComboBox();

	JTextField txtQty = new JTextField(10);

	BomPFEPUI parent;

	public BomPFEPUIPrintSettingPane(BomPFEPUI parent) {
		super(true, true);
		this.parent = parent;
		init();
		txtBOM.setText(parent.vo.getPartPk().getPartNumber());

		// Preselecting the client's locale keeps the language unchanged by default, so an
		// untouched dialog reuses the parent's BOM without a server call.
		cbLanguage.setSelectedLocal(ClientContext.getLocale());
		txtQty.setText(parent.qty.toString());
	}

	private void init() {
		setLayout(layout);
		add(lbBOM);
		add(txtBOM);
		add(new JLabel(ManufacturingUtil.getString("BomPFEPUI.Qty")));
		add(txtQty);
		add(lbLevel);
		add(cbLevel);

		add(new JLabel(ManufacturingUtil.getString("BomPFEPUIPrintSettingPane.PrintLocation")));
		add(printLocation);

		add(lbLanguage);
		add(cbLanguage);
		cbLevel.setModel(model);
	}

	/**
	 * @return Returns the bOMLevel.
	 */
	public int getBomLevel() {
		// A blank or non-numeric selection falls back to level 1. For example, "3" gives 3 and ""
		// gives 1.
		String select = model.getSelectedItem().toString();
		select = select == null || select.trim().equals("") ? "1" : select;
		if (!select.matches("[0-9]{1,}")) {
			select = "1";
		}

		return Integer.parseInt(select);
	}

	public String getLanguage() {
		return cbLanguage.getSelectedItem().toString();
	}

	public String getPrintFileName() {
		return txtBOM.getText();
	}

	public boolean checkInputAndGetData() throws Exception {
		// Trimming comes first, so the integer check and the BOM-number comparison below both see
		// trimmed text.
		ClientUtil.trimWindowTextFields(this);
		if (!ClientUtil.isInteger(ManufacturingUtil.getString("BomPFEPUI.Qty"),
				txtQty, this)) {
			return false;
		}
		Integer qty = new Integer(ClientUtil.getStringNumber(txtQty.getText()));
		// Quantities below 1 are raised to 1, so 0 or -3 both become 1.
		if (qty.compareTo(1) < 0) {
			qty = 1;
		}
		// The part-number match ignores case. When it matches and the locale is unchanged, the
		// parent's loaded result is reused.
		if (parent.vo.getPartPk().getPartNumber().equalsIgnoreCase(
				txtBOM.getText())
				&& ClientContext.getLocale().equals(
						cbLanguage.getSelectedLocale())) {
			data = new BomPFEPUI.BomPFEPUIData(parent.vo, qty);
			return true;
		}

		// Otherwise the typed BOM number is looked up with the parent's part type, in the selected
		// language code.
		BillOnHandWithPartInfoResult temp = EngServerActionManager
				.getInstance()
				.getBillOnHandWithPartInfoResultByBillPk(
						new BillPK(txtBOM.getText(), parent.vo.getPartPk()
								.getPartType()),
						cbLanguage.getSelectedLanguageCode());

		// A null result means the BOM was not found. The user gets a does-not-exist message, and
		// false keeps the data unset.
		if (temp != null) {
			data = new BomPFEPUI.BomPFEPUIData(temp, qty);
			return true;
		} else {
			CommonUI.showMessage(this, EngineeringUtil
							.getString("BomPrintSettingPane.BOM")
							+ txtBOM.getText()
							+ EngineeringUtil
									.getString("BomActionManager.doesnotexist"));
			return false;
		}
	}

	public Locale getSelectedLocale() {
		return cbLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return ManufacturingUtil.getString("BomPFEPUIPrintSettingPane.PFEPPrint");
	}

}
