/*
 * Form that creates a zip code record from an ID and a name, both required. add() checks the ID
 * against the server, validates both fields and sends a ZipCodeVO. The server's returned record is
 * kept in vo so that getFollowingUI() can open its update view.
 */
package bb.gui.company;

import bb.common.ZipCodeVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddZipCodePane extends AddActionPane {
	JLabel lbZipId = new JLabel(CompanySettingsUtil
			.getString("AddZipCodePane.ZipID"));
	JLabel lbZipName = new JLabel(CompanySettingsUtil
			.getString("AddZipCodePane.ZipName"));
	JTextField txtZipId = new JTextField();
	JTextField txtZipName = new JTextField();
	TableLayout mainLayout = new TableLayout(10, 0);
	ZipCodeVO vo;

	public AddZipCodePane() {
		this.setLayout(mainLayout);
		add(lbZipId);
		add(txtZipId);
		add(lbZipName);
		add(txtZipName);
		ClientUtil.setRequisiteLabel(lbZipId);
		ClientUtil.setRequisiteLabel(lbZipName);
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// The existence lookup runs before the empty-field checks, so an empty ID is sent to the
		// server before isNullString rejects it.
		if (CompanySettingServerActionManager.getInstance().isZipCodeExist(txtZipId.getText())) {
			ClientUtil.showMessage(this, CompanySettingsUtil
					.getString("AddZipCodePane.ZipIDexist"));
			// Focus returns to the ID field so the user can change the duplicate ID.
			txtZipId.requestFocus();
			return false;
		}
		if(ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("AddZipCodePane.ZipID")),txtZipId, this))
			return false;
		if(ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("AddZipCodePane.ZipName")),txtZipName, this))
			return false;
		ZipCodeVO vo2 = new ZipCodeVO();
		vo2.setZipId(txtZipId.getText());
		vo2.setZipName(txtZipName.getText());
		// vo stays null until this call returns, so getFollowingUI yields null when add was never
		// called or failed earlier.
		vo = CompanySettingServerActionManager.getInstance().addZipCode(vo2);
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		if (vo != null)
			return ZipCodeActionmanager.createUpdateUI(this, vo);
		return null;
	}
}
