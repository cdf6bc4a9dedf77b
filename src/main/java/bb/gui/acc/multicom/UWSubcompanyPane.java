/*
 * One step of the subcompany update wizard: the constructor fills editable fields from the VO.
 * When the user leaves or finishes the step, checkInput validates the fields and beforeLeave
 * writes them back into that same VO object. The password is loaded and written back like the
 * other fields but is not required. A null VO leaves the fields empty and lets the step pass with
 * no checks and no writes.
 */
package bb.gui.acc.multicom;

import bb.common.SubcompanyVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.UpdateStep;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

/**
 * Single update step of a subcompany: the fields of the add pane with the company ID shown only.
 * beforeLeave checks them as the add pane does and writes them into the VO.
 */
public class UWSubcompanyPane extends JPanel implements UpdateStep {

	private SubcompanyVO vo = null;

	/**
	 * The ID is display-only and is never written back to the VO.
	 */
	private JTextField txtID = new DisplayTextField();

	private JTextField txtIpAddress = new JTextField();

	private JTextField txtPort = new JTextField();

	private JTextField txtSystem = new JTextField();

	private JTextField txtGroup = new JTextField();

	private JTextField txtOwershipPercent = new JTextField();

	private JTextField txtLocation = new JTextField();

	private JTextField txtUser = new JTextField();

	private JTextField txtContactPerson = new JTextField();

	private JPasswordField txtPassword = new JPasswordField();

	private JTextArea txtDescription = new JTextArea();

	public UWSubcompanyPane(SubcompanyVO vo) {
		this.vo = vo;
		setLayout(new LabelValueLayout());
		// The required flag only marks the label; the actual checks are in checkInput, which does
		// not cover the ID.
		addLine(true, AccountingUtil.getString("AddCompanyPane.ID"), txtID);
		addLine(true, AccountingUtil.getString("AddCompanyPane.Percent"), txtOwershipPercent);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Group"), txtGroup);
		addLine(true, AccountingUtil.getString("AddCompanyPane.IP"), txtIpAddress);
		addLine(true, AccountingUtil.getString("AddCompanyPane.Port"), txtPort);
		addLine(true, AccountingUtil.getString("AddCompanyPane.System"), txtSystem);
		addLine(true, AccountingUtil.getString("AddCompanyPane.User"), txtUser);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Pwd"), txtPassword);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Location"), txtLocation);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Contact"), txtContactPerson);
		txtDescription.setRows(4);
		txtDescription.setLineWrap(true);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Description"), new JScrollPane(txtDescription));

		if (vo != null) {
			txtID.setText(vo.getAddressID());
			txtOwershipPercent.setText(vo.getOwnershipPercent() == null ? "" : vo.getOwnershipPercent().toString());
			txtGroup.setText(vo.getGroup());
			txtIpAddress.setText(vo.getIpAddress());
			txtPort.setText(vo.getPort());
			txtSystem.setText(vo.getSystem());
			txtUser.setText(vo.getAccessUserName());
			txtPassword.setText(vo.getAccessPassword());
			txtLocation.setText(vo.getServerLocation());
			txtContactPerson.setText(vo.getContactPerson());
			txtDescription.setText(vo.getDescription());
		}
	}

	private void addLine(boolean required, String labelText, JComponent com) {
		final JLabel label = new JLabel(labelText);
		if (required)
			ClientUtil.setRequisiteLabel(label);
		add(label);
		add(com);
	}

	private boolean checkInput() {
		// Trimming first means text of only spaces counts as empty, and " 80 " parses as a port.
		ClientUtil.trimWindowTextFields(this);
		try {
			// Float.valueOf throws NumberFormatException on empty text, so an empty percent gives
			// the invalid-input message.
			float percent = Float.valueOf(txtOwershipPercent.getText());
			// Accepted range is above 0 up to 100: 0 and 100.5 are rejected, 100 passes.
			if (percent <= 0 || percent > 100) {
				CommonUI.showMessage(this, AccountingUtil.getString("AddCompanyPane.InvalidPercentRange"));
				return false;
			}
		} catch (NumberFormatException e) {
			CommonUI.showMessage(this, AccountingUtil.getString("AddCompanyPane.InvalidOwnershipPercentInput"));
			txtOwershipPercent.requestFocus();
			return false;
		}
		// Checks run in order percent, IP, port, system, user; the first failure shows its message
		// and stops.
		if (txtIpAddress.getText().length() == 0) {
			CommonUI.showInputRequied(this, AccountingUtil.getString("AddCompanyPane.CheckIP"));
			txtIpAddress.requestFocus();
			return false;
		}
		try {
			// The port is only checked to parse as an int; the parsed value is dropped and the
			// text is what gets stored.
			Integer.valueOf(txtPort.getText());
		} catch (NumberFormatException e) {
			CommonUI.showMessage(this, AccountingUtil.getString("AddCompanyPane.PortShouldInteger"));
			txtPort.requestFocus();
			return false;
		}
		if (txtSystem.getText().length() == 0) {
			CommonUI.showInputRequied(this, AccountingUtil.getString("AddCompanyPane.CheckSystem"));
			txtSystem.requestFocus();
			return false;
		}
		if (txtUser.getText().length() == 0) {
			CommonUI.showInputRequied(this, AccountingUtil.getString("AddCompanyPane.CheckUser"));
			txtUser.requestFocus();
			return false;
		}
		return true;
	}

	public boolean beforeLeave() {
		if (vo == null) {
			return true;
		}
		if (!checkInput()) {
			return false;
		}
		// The percent is parsed again, which succeeds because checkInput has just accepted the
		// same text.
		vo.setOwnershipPercent(Float.valueOf(txtOwershipPercent.getText()));
		vo.setGroup(txtGroup.getText());
		vo.setIpAddress(txtIpAddress.getText());
		vo.setPort(txtPort.getText());
		vo.setSystem(txtSystem.getText());
		vo.setAccessUserName(txtUser.getText());
		// The password is copied out of the field's char array; an empty field stores "".
		vo.setAccessPassword(new String(txtPassword.getPassword()));
		vo.setServerLocation(txtLocation.getText());
		vo.setContactPerson(txtContactPerson.getText());
		vo.setDescription(txtDescription.getText());
		return true;
	}

	public boolean beforeFinish() {
		// Finishing runs the same checks and writes, so finishing on this step cannot skip
		// validation.
		return beforeLeave();
	}

	public void afterActive() {
	}

	public void doHelp() {
	}

	/**
	 * Both cancel and finish are allowed in every state of this step.
	 */
	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}
}
