/*
 * A form for one document storage setting that loads a value object into its fields, validates
 * them and writes them back into the same object. The add/edit flag fixed at construction decides
 * how the type is handled. In add mode it is picked from a combo box and checked against the
 * server for duplicates; otherwise it is only shown. Two radio buttons choose between FTP and
 * local storage, and each switch reruns the editability pass. That pass enables only the fields of
 * the chosen mode and keeps the other radio the inverse. Callers must call setVO with a non-null
 * object before getVO, because getVO writes into that object.
 */
package bb.gui.company;

import bb.common.DocumentServerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FtpPromptTextField;
import bb.gui.swing.ServerPathPromptTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class DocumentServerSettingGeneralPane extends JPanel {

	private DisplayTextField txtDocumentType = new DisplayTextField();
	private DocumentTypeComboBox cbDocumentType = new DocumentTypeComboBox();
	private JTextField txtServerIP = new JTextField();
	private JTextField txtServerPort = new JTextField();
	private JTextField txtUserName = new JTextField();
	private JTextField txtPassword = new JPasswordField();
	private FtpPromptTextField txtFtpPath = new FtpPromptTextField();
	private ServerPathPromptTextField txtLocalPath = new ServerPathPromptTextField();
	private JCheckBox txtLocked = new JCheckBox();
	private JTextArea txtRemarks = new JTextArea();

	private JRadioButton rbSaveToFTP = new JRadioButton();
	private JRadioButton rbSaveToLocal = new JRadioButton();

	private JPanel ftpPane = new JPanel();
	private JPanel localPane = new JPanel();

	private DocumentServerVO vo = null;
	/**
	 * Fixed at construction; init uses it to lay out either a combo box or a display field for the
	 * type.
	 */
	private boolean isAdd;

	public DocumentServerSettingGeneralPane(boolean isAdd) {
		this.isAdd = isAdd;
		init();
	}

	/**
	 * Fills every field from the object and keeps a reference to it for getVO; a null argument is
	 * ignored and leaves any earlier object in place.
	 */
	public void setVO(DocumentServerVO vo) {
		// can pass in null value
		if (vo == null)
			return;

		this.vo = vo;

		// Only Y, in either case, ticks the box; getVO writes back Y or an empty string.
		txtLocked.setSelected("Y".equalsIgnoreCase(vo.getLock()));
		txtPassword.setText(vo.getUserPassword());
		txtFtpPath.setText(vo.getFtpPath());
		txtLocalPath.setText(vo.getLocalPath());
		txtRemarks.setText(vo.getRemarks());
		txtServerIP.setText(vo.getServerIp());
		txtServerPort.setText(vo.getServerPort());
		txtUserName.setText(vo.getUserName());

		// Add mode ignores the stored type and mode: it starts on local storage and overwrites the
		// port just loaded with 21, the standard FTP port.
		if (isAdd) {
			cbDocumentType.setSelectedItem("");
			rbSaveToFTP.setSelected(false);
			rbSaveToLocal.setSelected(true);
			txtServerPort.setText("21");
		} else {
			txtDocumentType.setText(vo.getDocumentType());

			if (vo.isSaveToFtp())
				rbSaveToFTP.setSelected(true);
			else
				rbSaveToLocal.setSelected(true);
		}

		// Needed after the radios change here, because setSelected does not fire their action
		// listeners.
		setComponentEditable();

	}

	/**
	 * Returns true only after every check passes and the object is filled. On a failed check it
	 * returns false at once; in add mode the document type may already have been written into the
	 * object by then.
	 */
	public boolean getVO() {
		ClientUtil.trimWindowTextFields(this);
		if (isAdd) {
			String type = ClientUtil.getStringFromObject(cbDocumentType.getSelectedItem());
			if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.DocumentType"),
					cbDocumentType, this))
				return false;

			vo.setDocumentType(type);

			try {
				// A server error is shown and counts as failure, so this method returns false
				// whenever the duplicate check cannot run.
				boolean settingExist = CompanySettingServerActionManager.getInstance()
						.isDocumentServerExist(type);

				if (settingExist) {
					CommonUI.showMessage(this, CompanySettingsUtil
							.getString("DocumentServerSettingUI.DocumentSettingAlreadyExist", type));
					return false;
				}

			} catch (ServerActionException e) {
				ClientUtil.showException(e);
				return false;
			}
		}

		// FTP mode needs the server, port, user and FTP path, while the password may stay empty,
		// matching its label without the required marker. Local mode needs only the local path.
		if (rbSaveToFTP.isSelected()) {
			if (ClientUtil.isNullString(CompanySettingsUtil
					.getString("DocumentServerSettingUI.ServerIP"),
					txtServerIP, this))
				return false;

			if (ClientUtil.isNullString(CompanySettingsUtil
					.getString("DocumentServerSettingUI.ServerPort"), txtServerPort,
					this))
				return false;
			
			if (ClientUtil.isNullString(CompanySettingsUtil
					.getString("DocumentServerSettingUI.UserName"), txtUserName,
					this))
				return false;

			if (ClientUtil.isNullString(CompanySettingsUtil
					.getString("DocumentServerSettingUI.FTPPath"), txtFtpPath,
					this))
				return false;

		} else {
			if (ClientUtil.isNullString(CompanySettingsUtil
					.getString("DocumentServerSettingUI.LocalPath"), txtLocalPath,
					this))
				return false;
		}

		// Fields of both modes are copied whatever the choice, so values typed for the inactive
		// mode are still stored.
		vo.setServerIp(txtServerIP.getText());
		vo.setServerPort(txtServerPort.getText());
		vo.setUserName(txtUserName.getText());
		vo.setUserPassword(txtPassword.getText());
		vo.setRemarks(txtRemarks.getText());
		vo.setFtpPath(txtFtpPath.getText());
		vo.setLocalPath(txtLocalPath.getText());
		vo.setSaveToFtp(rbSaveToFTP.isSelected());

		if (txtLocked.isSelected())
			vo.setLock("Y");
		else
			vo.setLock("");

		return true;
	}

	private void init() {
		// table layout sizes: fill and preferred
		double f = -1.0;
		double p = -2.0;

		// Labels take the preferred-width column and fields fill the rest; of the seven rows, the
		// remarks area takes rows 4 to 6.
		this.setLayout(new TableLayoutEx(new double[] { p, f }, new double[] { p, p, p, p,
				p, p, p }, 5, 5));

		ftpPane
				.setLayout(new TableLayoutEx(
						new double[] { p, f },
						new double[] { p, p, p, p, p, p }, 5, 5));

		localPane.setLayout(new TableLayoutEx(
				new double[] { p, f },
				new double[] { p, p }, 5, 5));

		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 10, 5));

		localPane.setBorder(ClientUtil.createTitleBorder(""));
		ftpPane.setBorder(ClientUtil.createTitleBorder(""));

		txtRemarks.setLineWrap(true);
		txtRemarks.setWrapStyleWord(true);
		txtRemarks.setRows(3);

		rbSaveToFTP
				.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.SaveToFTP"));
		rbSaveToLocal
				.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.SaveToLocal"));

		JLabel lbDocumentType = new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.DocumentType"));
		this.add(lbDocumentType, "0,0");
		if (isAdd) {
			ClientUtil.setRequisiteLabel(lbDocumentType);
			this.add(cbDocumentType, "1,0");
		} else {
			this.add(txtDocumentType, "1,0");
		}

		// Grouping makes the radios exclusive even though they sit in separate panels.
		ButtonGroup btGroup = new ButtonGroup();
		btGroup.add(rbSaveToFTP);
		btGroup.add(rbSaveToLocal);

		ftpPane.add(rbSaveToFTP, "0,0");
		ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerIP"))),
				"0,1");
		ftpPane.add(txtServerIP, "1,1");
		ftpPane
				.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil
						.getString("DocumentServerSettingUI.ServerPort"))), "0,2");
		ftpPane.add(txtServerPort, "1,2");
		ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.UserName"))),
				"0,3");
		ftpPane.add(txtUserName, "1,3");
		ftpPane.add(
				new JLabel(CompanySettingsUtil
						.getString("DocumentServerSettingUI.Password")), "0,4");
		ftpPane.add(txtPassword, "1,4");
		ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.FTPPath"))),
				"0,5");
		ftpPane.add(txtFtpPath, "1,5");

		localPane.add(rbSaveToLocal, "0,0");
		localPane
				.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.LocalPath"))),
						"0,1");
		localPane.add(txtLocalPath, "1,1");

		// Each mode panel spans both columns of its row, so its radio heads the fields it
		// controls.
		add(localPane, "0,1,1,1");
		add(ftpPane, "0,2,1,2");

		add(new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.Locked")), "0,3");
		add(txtLocked, "1,3");

		add(new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.Remarks")), "0,4");
		add(new JScrollPane(txtRemarks), "1,4,1,6");

		// Both radios rerun the editability pass, since clicking one deselects the other through
		// the group.
		rbSaveToFTP.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setComponentEditable();
			}
		});

		rbSaveToLocal.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setComponentEditable();
			}
		});
	}

	/**
	 * FTP fields are editable only in FTP mode and the local path only otherwise, so the two sets
	 * are never editable together.
	 */
	private void setComponentEditable() {
		setTextFieldEditable(txtServerIP, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtServerPort, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtUserName, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtPassword, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtFtpPath, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtLocalPath, !rbSaveToFTP.isSelected());

		// This also selects local when neither radio is selected yet, so the form always ends in
		// one mode.
		rbSaveToLocal.setSelected(!rbSaveToFTP.isSelected());

		revalidate();

	}

	/**
	 * Switches between the two underline border instances so the field's look follows whether it
	 * is editable.
	 */
	private void setTextFieldEditable(JTextField textField, boolean editable) {
		textField.setEditable(editable);
		textField.setBorder(editable ? UnderlineBorder.INSTANCE_NORMAL
				: UnderlineBorder.INSTANCE);
	}

	/**
	 * Lets the add pane preset the type before the user edits.
	 */
	public DocumentTypeComboBox getDocumentTypeComboBox() {
		return cbDocumentType;
	}
}
