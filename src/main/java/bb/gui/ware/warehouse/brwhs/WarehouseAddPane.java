/*
 * A form for creating a warehouse from an ID (prefix), a name and free-text comments. The add step
 * trims the text fields and validates them in order, stopping at the first failure. On failure it
 * returns false and, for the split-character and duplicate checks, puts focus back on the ID
 * field. On success it stores the new record on the server and keeps it. After a successful add,
 * the following UI is the update dialog for that warehouse; before one, no following UI is
 * offered.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WarehouseAddPane extends AddActionPane {
	private JTextField txtWarehousePrefix = new JTextField();
	private JTextField txtName = new JTextField();
	private JTextArea txtComments = new JTextArea();
	/**
	 * Set only after a successful add. getFollowingUI checks it to decide whether to open the
	 * update dialog.
	 */
	private WarehouseVO vo = null;

	public WarehouseAddPane() {
		init();
	}

	private void init() {
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);
		txtComments.setLineWrap(true);
		setLayout(new TableLayout());
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("WarehouseGeneralPane.WarehouseID"))));
		add(txtWarehousePrefix);
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("WarehouseGeneralPane.Name"))));
		add(txtName);
		add(new JLabel(WareHouseUtil.getString("WarehouseGeneralPane.Comments")));
		add(new JScrollPane(txtComments));
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(WareHouseUtil.getString("WarehouseGeneralPane.WarehouseID"), txtWarehousePrefix, this))
			return false;
		if (ClientUtil.isNullString(WareHouseUtil.getString("WarehouseGeneralPane.Name"), txtName, this))
			return false;
		// The prefix may not contain the company-configured warehouse-location split character,
		// and the message quotes that character back to the user.
		if (txtWarehousePrefix.getText().contains(CompanySettingsUtil.getWarehouseLocationSplitChar())) {
			CommonUI.showMessage(this, WareHouseUtil.getString("WarehouseAddPane.Note", CompanySettingsUtil.getWarehouseLocationSplitChar()));
			txtWarehousePrefix.requestFocus();
			return false;
		}
		// Asks the server whether the prefix as typed already exists, before anything is inserted.
		if (WarehouseServerActionManager.getInstance().isWarehouseExist(txtWarehousePrefix.getText())) {
			CommonUI.showMessage(this, WareHouseUtil.getString("WarehouseAddPane.DuplicateWarehouseID", txtWarehousePrefix.getText()));
			txtWarehousePrefix.requestFocus();
			return false;
		}
		WarehouseVO result = new WarehouseVO();
		// The prefix is stored upper-cased, so entering 'wh1' saves 'WH1'.
		result.setWarehousePrefix(txtWarehousePrefix.getText().toUpperCase());
		result.setName(txtName.getText());
		result.setComments(txtComments.getText());
		WarehouseServerActionManager.getInstance().addWarehouse(result);
		vo = result;
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		if (vo !=null)
			return WarehouseActionManager.createUpdateUI(this, vo.getWarehousePrefix());
		else
			return null;
	}

}
