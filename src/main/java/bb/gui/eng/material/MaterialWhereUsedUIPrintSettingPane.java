/*
 * Lets the user pick the part number, part type and language for a where-used print, prefilled
 * from the parent screen's result. checkInputAndGetData decides which data to print and stores it
 * in the inherited data field, which the print generator then reads. The file name and locale come
 * from the same inputs.
 */
package bb.gui.eng.material;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class MaterialWhereUsedUIPrintSettingPane extends PrintSettingPane {

	MaterialWhereUsedUI parent;

	JLabel lbPartNO = new JLabel();
	JLabel lbType = new JLabel();
	JTextField txtPartNO = new JTextField();
	PartTypeComboBox cbType = new PartTypeComboBox();
	JLabel lbLanguage = new JLabel();
	LanguageComboBox txtLanguage = new LanguageComboBox();

	/**
	 * Prefilling reads parent.vo, so the parent must already hold a result.
	 */
	public MaterialWhereUsedUIPrintSettingPane(MaterialWhereUsedUI parent) {
		super();
		this.parent = parent;
		init();
		txtPartNO.setText(parent.vo.getPartPk().getPartNumber());
		cbType.setSelectedItem(parent.vo.getPartPk().getPartType());
	}

	private void init() {
		this.setLayout(new TableLayout());
		lbPartNO.setText(EngineeringUtil.getString("MaterialPrintSettingPane.Part")); //零件号
		lbType.setText(EngineeringUtil.getString("MaterialPrintSettingPane.Type"));//类型
		lbLanguage.setText(EngineeringUtil.getString("MaterialPrintSettingPane.Language")); //语言
		this.add(lbPartNO, null);
		this.add(txtPartNO, null);
		this.add(lbType, null);
		this.add(cbType, null);
		this.add(lbLanguage, null);
		this.add(txtLanguage, null);
	}

	@Override
	public String getPrintFileName() {
		// Uses the part number as typed; checkInputAndGetData trims it.
		return txtPartNO.getText();
	}

	@Override
	public boolean checkInputAndGetData() throws Exception {
		// Trimming first keeps stray spaces from defeating the match below and from reaching the
		// server.
		ClientUtil.trimWindowTextFields(this);
		// When both part number and type match the shown result, ignoring case, that result is
		// reused without a server call. For example, "ab-1" on screen and "AB-1" typed with the
		// same type count as a match.
		if (parent.vo.getPartPk().getPartNumber().equalsIgnoreCase(txtPartNO.getText())
				&& cbType.getSelectedItem().toString().equalsIgnoreCase(
						parent.vo.getPartPk().getPartType())) {
			data = parent.vo;
			return true;
		} else {
			// Any other key is fetched from the server. A null result shows a message naming the
			// typed part and returns false, so printing stops.
			data = EngServerActionManager.getInstance().getPartMaterialWhereUsedResult(
					new PartPK(txtPartNO.getText(), cbType.getSelectedItem().toString()));
			if (data != null) {
				return true;
			} else {
				CommonUI.showMessage(this, EngineeringUtil
						.getString("MaterialPrintSettingPane.Part2") //零件
						+ txtPartNO.getText() + EngineeringUtil.getString("MaterialPrintSettingPane.hasnoMaterial")); //没有材料信息
				return false;
			}
		}
	}

	@Override
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return EngineeringUtil.getString("MaterialPrintSettingPane.MaterialPrint"); //材料列表报表
	}

}
