/*
 * Print settings for printing several packing boxes: a language choice and a yes/no choice for
 * printing invoice comments. The map of box keys given to the constructor is passed on unchanged
 * as the pane's data, which AllPackingBoxPrintGenerator reads through getData.
 */
package bb.gui.ware.invoice;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.HashMap;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AllPackingBoxesUIPrintSettingPane extends PrintSettingPane {

	PackingBoxUI parent;

	JLabel lbLanguage = new JLabel(WareHouseUtil.getString("PackingBoxUIPrintSettingPane.Language"));

	JLabel lbPrintPFComments = new JLabel(WareHouseUtil.getString("PackingBoxUIPrintSettingPane.PrintPFComments"));

	JTextField txtPFNumber = new JTextField();

	JTextField txtPBNumber = new JTextField();

	LanguageComboBox txtLanguage = new LanguageComboBox();

	YesNoComboBox txtPrintPFComments = new YesNoComboBox(false);

	HashMap packingBoxNumbers = null;

	public AllPackingBoxesUIPrintSettingPane(HashMap packingBoxNumbers) {
		super(false);
		this.packingBoxNumbers = packingBoxNumbers;
		init();

	}

	private void init() {

		setLayout(new TableLayout());
		add(lbLanguage);
		add(txtLanguage);
		add(lbPrintPFComments);
		add(txtPrintPFComments);

		// Registers the yes/no box as the PRINT_COMMENTS print option.
		addPrintOption("PRINT_COMMENTS", txtPrintPFComments);

	}

	@Override
	public String getPrintFileName() {
		return "";
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Input is only trimmed. Validation always succeeds, and the data becomes the same map
		// object the constructor received.
		ClientUtil.trimWindowTextFields(this);

		data = packingBoxNumbers;

		return true;
	}

	@Override
	public Locale getSelectedLocale() {

		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return WareHouseUtil.getString("PackingBoxUIPrintSettingPane.PackingBoxforProformaShipperPrint");
	}
}
