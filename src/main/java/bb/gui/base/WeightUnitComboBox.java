/*
 * Combo box listing the company's weight units from CompanySettingConst, with an empty choice
 * first; it stays non-editable because the editable field is false.
 */
package bb.gui.base;

import bb.gui.company.CompanySettingConst;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class WeightUnitComboBox extends JComboBox {
	private boolean editable = false;

	public WeightUnitComboBox(){
		init();
	}

	/**
	 * 初始化下拉框列表，
	 */
	public void init() {
		// When no units are configured the default empty model is kept, so the list holds only the
		// blank entry.
		if (CompanySettingConst.getWeightUnit() != null) {
			DefaultComboBoxModel model = new DefaultComboBoxModel(CompanySettingConst.getWeightUnit());
			this.setModel(model);
		}
		
		// The blank is inserted after the model is set, so it leads whichever model is in use.
		this.insertItemAt("", 0);
		this.setEditable(editable);
	}
}
