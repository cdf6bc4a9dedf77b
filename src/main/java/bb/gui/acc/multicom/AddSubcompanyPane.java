/*
 * Builds a form for registering a subcompany and, when the user adds it, checks the entries
 * against the server before saving them. The constructor lays out label and value pairs and marks
 * the required labels. add() trims every text field and checks the entries in a fixed order. At
 * the first failure it shows a message, usually focuses the field at fault and returns false.
 * Otherwise it copies every field into a SubcompanyVO and sends it to the server, after which
 * getFollowingUI refreshes and returns the shared structure management screen.
 */
package bb.gui.acc.multicom;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.SubcompanyVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

public class AddSubcompanyPane extends AddActionPane {

	/**
	 * Picker limited to department addresses; its text is the address ID that add() checks and
	 * then saves.
	 */
	private AddressBrowserPickPane txtID = new AddressBrowserPickPane(
			Constant.CVAddressType.DEPARTMENT);

	private JTextField txtIpAddress = new JTextField();

	/**
	 * Defaults to 80, so the required port check passes unless the user clears the field.
	 */
	private JTextField txtPort = new JTextField("80");

	private JTextField txtSystem = new JTextField();

	private JTextField txtGroup = new JTextField();

	/**
	 * Defaults to 100, the top of the accepted range (above 0, up to 100).
	 */
	private JTextField txtOwershipPercent = new JTextField("100");

	private JTextField txtLocation = new JTextField();

	private JTextField txtUser = new JTextField();

	private JTextField txtContactPerson = new JTextField();

	private JPasswordField txtPassword = new JPasswordField();

	private JTextArea txtDescription = new JTextArea();

	public AddSubcompanyPane() {
		setLayout(new LabelValueLayout());
		addLine(true, AccountingUtil.getString("AddCompanyPane.ID"), txtID);
		addLine(true, AccountingUtil.getString("AddCompanyPane.Percent"),
				txtOwershipPercent, "%");
		addLine(false, AccountingUtil.getString("AddCompanyPane.Group"),
				txtGroup);

		addSeparator();
		addLine(true, AccountingUtil.getString("AddCompanyPane.IP"),
				txtIpAddress);
		addLine(true, AccountingUtil.getString("AddCompanyPane.Port"), txtPort);
		addLine(true, AccountingUtil.getString("AddCompanyPane.System"),
				txtSystem);
		addLine(true, AccountingUtil.getString("AddCompanyPane.User"), txtUser);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Pwd"),
				txtPassword);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Location"),
				txtLocation);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Contact"),
				txtContactPerson);

		addSeparator();
		txtDescription.setRows(4);
		txtDescription.setLineWrap(true);
		addLine(false, AccountingUtil.getString("AddCompanyPane.Description"),
				new JScrollPane(txtDescription));
	}

	/**
	 * Inserts a blank 400 by 20 row to space out groups of fields; it still adds an empty label
	 * and a value, so the layout's label and value pairing stays intact.
	 */
	private void addSeparator() {
		final JLabel separator = new JLabel();
		separator.setPreferredSize(new Dimension(400, 20));
		addLine(false, "", separator);
	}

	private void addLine(boolean required, String labelText, JComponent com) {
		addLine(required, labelText, com, null);
	}

	/**
	 * Adds exactly two components: a label, styled as required when flagged, and a value. With a
	 * non-empty unit, the value becomes a panel with the field in the center and the unit text to
	 * its right, so it still counts as one value.
	 */
	private void addLine(boolean required, String labelText, JComponent com,
			String unit) {
		final JLabel label = new JLabel(labelText);
		if (required)
			ClientUtil.setRequisiteLabel(label);
		add(label);
		if (unit != null && unit.length() > 0) {
			final JPanel panel = new JPanel(new BorderLayout());
			panel.add(com, BorderLayout.CENTER);
			panel.add(new JLabel(unit), BorderLayout.EAST);
			add(panel);
		} else
			add(com);
	}

	@Override
	public boolean add() throws Exception {
		// Trimming comes first, so a field holding only spaces counts as empty in every check
		// below.
		ClientUtil.trimWindowTextFields(AddSubcompanyPane.this);

		final String id = txtID.getText();
		if (id.length() == 0)

		{
			CommonUI.showInputRequied(AddSubcompanyPane.this,
					AccountingUtil.getString("AddCompanyPane.CheckCompanyID"));
			txtID.requestFocus();
			return false;
		}

		// The ID must name an existing address and must not already be a subcompany. It also must
		// not equal the company's own ID, ignoring case, so "hq" is rejected when the own ID is
		// "HQ".
		final boolean exist = AddressServerActionManager.getInstance()
				.isAddressExistent(id);
		if (!exist) {
			CommonUI.showMessage(AddSubcompanyPane.this, AccountingUtil
					.getString("AddCompanyPane.CompanyIDNotExists", id));
			txtID.requestFocus();
			return false;
		}

		final boolean subcompanyExist = CompanySettingServerActionManager
				.getInstance().isSubcompanyExists(id);
		if (subcompanyExist) {
			CommonUI.showMessage(AddSubcompanyPane.this, AccountingUtil
					.getString("AddCompanyPane.DuplicateSubcompany", id));
			txtID.requestFocus();
			return false;
		}

		final CompanyVO companyVO = CompanySettingServerActionManager
				.getInstance().getCompanySettings();
		if (companyVO.getId().equalsIgnoreCase(id)) {
			CommonUI.showMessage(AddSubcompanyPane.this, AccountingUtil
					.getString("AddCompanyPane.CantBeYouself", id));
			txtID.requestFocus();
			return false;
		}

		// With Float.valueOf, "0" and "100.5" fall outside the range and "0.5" and "100" pass.
		// Text such as "abc" lands in the NumberFormatException branch.
		try {
			float percent = Float.valueOf(txtOwershipPercent.getText());
			if (percent <= 0 || percent > 100) {
				CommonUI.showMessage(AddSubcompanyPane.this, AccountingUtil
						.getString("AddCompanyPane.InvalidPercentRange"));
				return false;
			}
		} catch (NumberFormatException e) {
			CommonUI.showMessage(AddSubcompanyPane.this, AccountingUtil
					.getString("AddCompanyPane.InvalidOwnershipPercentInput"));
			txtOwershipPercent.requestFocus();
			return false;
		}

		if (txtIpAddress.getText().length() == 0) {
			CommonUI.showInputRequied(AddSubcompanyPane.this,
					AccountingUtil.getString("AddCompanyPane.CheckIP"));
			txtIpAddress.requestFocus();
			return false;
		}

		if (txtPort.getText().length() == 0) {
			CommonUI.showInputRequied(AddSubcompanyPane.this,
					AccountingUtil.getString("AddCompanyPane.CheckPort"));
			txtPort.requestFocus();
			return false;
		}

		// The port only has to parse as an int; the VO still receives the original text.
		try {
			Integer.valueOf(txtPort.getText());
		} catch (NumberFormatException e) {
			CommonUI.showMessage(AddSubcompanyPane.this,
					AccountingUtil.getString("AddCompanyPane.PortShouldInteger"));
			txtPort.requestFocus();
			return false;
		}

		if (txtSystem.getText().length() == 0) {
			CommonUI.showInputRequied(AddSubcompanyPane.this,
					AccountingUtil.getString("AddCompanyPane.CheckSystem"));
			txtSystem.requestFocus();
			return false;
		}

		if (txtUser.getText().length() == 0) {
			CommonUI.showInputRequied(AddSubcompanyPane.this,
					AccountingUtil.getString("AddCompanyPane.CheckUser"));
			txtUser.requestFocus();
			return false;
		}

		// Password, location, contact, group and description are optional and may be empty. Since
		// the checks passed, the second Float.valueOf on the percent text parses the same value.
		final SubcompanyVO vo = new SubcompanyVO();
		vo.setAddressID(txtID.getText());
		vo.setIpAddress(txtIpAddress.getText());

		vo.setPort(txtPort.getText());
		vo.setAccessUserName(txtUser.getText());
		vo.setAccessPassword(new String(txtPassword.getPassword()));
		vo.setContactPerson(txtContactPerson.getText());
		vo.setDescription(txtDescription.getText());
		vo.setGroup(txtGroup.getText());
		vo.setOwnershipPercent(Float.valueOf(txtOwershipPercent.getText()));
		vo.setServerLocation(txtLocation.getText());
		vo.setSystem(txtSystem.getText());
		// add() returns true only after this server call; any exception it throws propagates out
		// of add().
		CompanySettingServerActionManager.getInstance().addSubcompany(vo);

		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		// Refreshes the shared structure screen before returning it as the next screen to show.
		final StructureManagementUI ui = StructureManagementUI.getInstance();
		ui.refresh();
		return ui;
	}
}
