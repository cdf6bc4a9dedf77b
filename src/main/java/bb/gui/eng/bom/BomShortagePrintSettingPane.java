/*
 * Dialog pane that collects the options for a shortage print: BOM number, quantity, level count,
 * print-leaf flag and language. checkInputAndGetData validates the quantity and loads the BOM into
 * the inherited data field. The print generator then reads that data, qty, getBomLevel and
 * cbPrintLeaf.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.math.BigDecimal;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class BomShortagePrintSettingPane extends PrintSettingPane {
	JTextField txtBomNumber = new JTextField();

	JTextField txtQty = new JTextField();

	JLabel lbLevel = new JLabel(EngineeringUtil.getString("BomActionManager.SubBOMLevels"));

	JComboBox cbLevel = new JComboBox();

	/**
	 * Level choices; DefaultComboBoxModel selects the first entry, "1", until the user picks
	 * another.
	 */
	DefaultComboBoxModel model = new DefaultComboBoxModel(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" });

	LanguageComboBox txtLanguage = new LanguageComboBox();

	BomShortageUI ui;

	JCheckBox cbPrintLeaf = new JCheckBox();

	/**
	 * Null until checkInputAndGetData succeeds; the generator reads this field directly.
	 */
	BigDecimal qty = null;

	public BomShortagePrintSettingPane(BomShortageUI ui) {
		super(true);
		this.ui = ui;
		setLayout(new TableLayout());
		add(new JLabel(EngineeringUtil.getString("BomActionManager.BOMNumber")));
		add(txtBomNumber);
		add(new JLabel(EngineeringUtil.getString("AddBomItemUI.Qty")));
		add(txtQty);
		add(lbLevel);
		add(cbLevel);

		// print leaf option
		add(new JLabel(EngineeringUtil.getString("BomActionManager.PrintLeaf")));
		add(cbPrintLeaf);

		add(new JLabel(EngineeringUtil.getString("BomActionManager.Language")));
		add(txtLanguage);
		// Starts with the window's part number and the window's quantity text.
		txtBomNumber.setText(ui.vo.getPartPk().getPartNumber());
		txtQty.setText(ui.txtQty.getText());

		cbLevel.setModel(model);

		// Registers the checkbox with the base pane's print options under the key PRINT_LEAF.
		addPrintOption("PRINT_LEAF", cbPrintLeaf);
	}

	protected String getID() {
		return "BOMSHORTAGE";
	}

	/**
	 * Falls back to 1 when the selection is blank or not all digits; "3" gives 3.
	 */
	public int getBomLevel() {
		String select = model.getSelectedItem().toString();
		select = select == null || select.trim().equals("") ? "1" : select;

		if (!select.matches("[0-9]{1,}"))
			select = "1";

		return Integer.parseInt(select);

	}

	public boolean checkInputAndGetData() throws Exception {
		ClientUtil.trimWindowTextFields(this);

		if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("AddBomItemUI.Qty"), txtQty, this)) {
			return false;
		} else {
			// Non-positive quantities are replaced with 1, so "0" or "-2" prints as 1.
			qty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));

			if (qty.compareTo(BigDecimal.ZERO) <= 0) {
				qty = BigDecimal.ONE;
			}
		}

		// The BOM is fetched from the server only when the typed number differs, ignoring case,
		// from the window's part number. A null result or a server error shows a message and stops
		// the print; otherwise the window's loaded result is reused.
		if (!ui.vo.getPartPk().getPartNumber().equalsIgnoreCase(txtBomNumber.getText())) {
			BillPK pk = new BillPK();
			pk.setBillNumber(txtBomNumber.getText());
			try {
				data = EngServerActionManager.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk, ClientContext.getLanguageCode(), "");
				if (data == null) {
					EngineeringUtil.showBomNotExist(this, pk);
					return false;
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
				return false;
			}
		} else {
			data = ui.vo;
		}

		return true;
	}

	public String getPrintDialogTitle() {
		return EngineeringUtil.getString("BomShortagePrintSettingPane.BillofMaterialShortagePrint");
	}

	public String getPrintFileName() {
		return txtBomNumber.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}
}
