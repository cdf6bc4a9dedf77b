/*
 * Dialog pane that creates a weight unit from one required name field. add() normalises the name
 * and rejects an empty or already stored name with a message, returning false to keep the user
 * here. Otherwise it sends the new unit to the server and keeps both the returned unit and an edit
 * window for it. getFollowingUI hands that window on so the kg and lbs factors can be entered
 * next. setVO instead fills the name from a company's shipping weight unit and locks it.
 */
package bb.gui.company;

import bb.common.CompanyVO;
import bb.common.WeightUnitVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.VerticalLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class WeightUnitAddPane extends AddActionPane {
	JLabel jLabel1 = new JLabel();
	JTextField txtWeightUnitName = new JTextField(15);
	VerticalLayout verticalLayout = new VerticalLayout();
	/**
	 * Stays null until add succeeds; getFollowingUI returns whatever is here.
	 */
	WeightUnitEditUI ui = null;
	WeightUnitVO returnvo = null;

	public WeightUnitAddPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.setLayout(verticalLayout);
		this.jLabel1.setText(CompanySettingsUtil.getString("WeightUnitAddPane.WeightUnitName"));
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.add(jLabel1);
		this.add(txtWeightUnitName);
		ClientUtil.setRequisiteLabel(this.jLabel1);

	}

	public boolean add() throws Exception {
		// Names are lowercased and trimmed, so " KG " and "kg" give the same key "kg", which the
		// duplicate check and the server both receive.
		String weightUnitName = txtWeightUnitName.getText().toLowerCase().trim();
		if (weightUnitName == null || weightUnitName.equals("")) {
			CommonUI.showMessage(this, CompanySettingsUtil
					.getString("WeightUnitAddPane.WeightUnitNameRequired"));
			txtWeightUnitName.requestFocus();
			return false;
		}
		// An existing unit found under the name as primary key means a duplicate.
		if (CompanySettingServerActionManager.getInstance().getWeightUnitByPk(weightUnitName) != null) {
			CommonUI.showMessage(this,
					CompanySettingsUtil.getString("WeightUnitAddPane.DuplicateWeightUnit") + " " + weightUnitName);
			txtWeightUnitName.requestFocus();
			return false;
		}

		WeightUnitVO vo = new WeightUnitVO();
		vo.setWeightUnitName(weightUnitName);
		returnvo = CompanySettingServerActionManager.getInstance().addWeightUnit(vo);
		// Cleared right after the server call, before the result is checked.
		CompanySettingConst.clearWeightUnit();
		// A null result returns false and leaves ui unset.
		if (returnvo == null)
			return false;
		WeightUnitEditUI ui = new WeightUnitEditUI(returnvo, this);
		this.ui = ui;
		return true;
	}

	public WeightUnitVO getWeightUnit() {
		return returnvo;
	}

	/**
	 * Only the company's shipping weight unit name is read; the field becomes read-only.
	 */
	public void setVO(CompanyVO vo) {
		txtWeightUnitName.setText(vo.getShippingWeightUnit());
		txtWeightUnitName.setEditable(false);
	}

	public ClientUI getFollowingUI() throws Exception {
		return ui;
	}

	public JTextField getTxtWeightUnitName() {
		return txtWeightUnitName;
	}

}
