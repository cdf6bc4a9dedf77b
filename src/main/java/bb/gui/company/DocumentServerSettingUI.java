/*
 * A read-only window that shows one document storage setting and offers buttons to edit it or add
 * another. setVO fills the display fields from a value object, showing only the fields of the
 * chosen storage mode and blanking the rest. retrieveVO reloads the setting by the document type
 * of the object set last, so setVO must have run first. The edit button opens the edit view for
 * that same type. The add button opens a fresh add pane in a dialog shown as a tab.
 */
package bb.gui.company;

import bb.common.DocumentServerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class DocumentServerSettingUI extends ClientUI implements DetailUI {

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit,add|close");

	DisplayTextField txtDocumentType = new DisplayTextField();
	DisplayTextField txtServerIP = new DisplayTextField();
	DisplayTextField txtServerPort = new DisplayTextField();
	DisplayTextField txtUserName = new DisplayTextField();
	JPasswordField txtPassword = new JPasswordField();
	DisplayTextField txtFtpPath = new DisplayTextField();
	DisplayTextField txtLocalPath = new DisplayTextField();
	BooleanTextField txtSaveToFTP = new BooleanTextField();
	BooleanTextField txtLocked = new BooleanTextField();
	JTextArea txtRemarks = new JTextArea();

	DocumentServerVO vo = null;

	public DocumentServerSettingUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * The key argument is not used; the lookup goes by the document type held in vo.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance()
				.getDocumentServerSettingsByDocType(vo.getDocumentType());
	}

	/**
	 * Returns null for any text.
	 */
	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * A null argument keeps the object and fields already shown.
	 */
	public void setVO(DocumentServerVO vo) {
		// can pass in null value
		if (vo == null)
			return;

		this.vo = vo;

		// The title is the document type, a space, then the localized properties label.
		setTitle(vo.getDocumentType() + " " + CompanySettingsUtil.getString("DocumentServerSettingUI.Properties"));

		// FTP mode shows the server, port, user, password and FTP path and blanks the local path,
		// while local mode does the reverse, so values from an earlier object do not linger.
		if (vo.isSaveToFtp()) {
			txtPassword.setText(vo.getUserPassword());
			txtFtpPath.setText(vo.getFtpPath());

			txtServerIP.setText(vo.getServerIp());
			txtServerPort.setText(vo.getServerPort());
			txtUserName.setText(vo.getUserName());
			txtLocalPath.setText("");
		} else {
			txtPassword.setText("");
			txtFtpPath.setText("");
			txtServerIP.setText("");
			txtServerPort.setText("");
			txtUserName.setText("");
			txtLocalPath.setText(vo.getLocalPath());
		}
		txtRemarks.setText(vo.getRemarks());

		txtDocumentType.setText(vo.getDocumentType());
		// Any non-null, non-empty lock value shows as locked, whereas the edit form ticks only Y.
		txtLocked.setValue(vo.getLock() != null && !vo.getLock().equals(""));

		txtSaveToFTP.setValue(vo.isSaveToFtp());

	}

	private void init() {
		setLayout(new BorderLayout());

		JPanel mainPane = new JPanel(new BorderLayout());
		JTabbedPane tabPane = new JTabbedPane();

		// Labels and values are added below in ten alternating pairs, each label followed by its
		// value.
		JPanel infoPane = new JPanel(new TableLayout(10, 5, true));

		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		mainPane.add(tabPane, BorderLayout.CENTER);

		tabPane.add(infoPane,
				CompanySettingsUtil.getString("DocumentServerSettingUI.General"));

		// The password and remarks are set read-only, and the password field masks the stored
		// text.
		txtPassword.setEditable(false);
		txtRemarks.setEditable(false);
		txtRemarks.setLineWrap(true);
		txtRemarks.setWrapStyleWord(true);

		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));

		infoPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));

		infoPane
				.add(new JLabel(
						CompanySettingsUtil
								.getString("DocumentServerSettingUI.DocumentType")));
		infoPane.add(txtDocumentType);
		infoPane.add(new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.ServerIP")));
		infoPane.add(txtServerIP);
		infoPane.add(new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.ServerPort")));
		infoPane.add(txtServerPort);
		infoPane.add(new JLabel(
				CompanySettingsUtil
						.getString("DocumentServerSettingUI.UserName")));
		infoPane.add(txtUserName);
		infoPane.add(new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.Password")));
		infoPane.add(txtPassword);
		infoPane.add(new JLabel(
				CompanySettingsUtil
						.getString("DocumentServerSettingUI.FTPPath")));
		infoPane.add(txtFtpPath);
		infoPane.add(new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.LocalPath")));
		infoPane.add(txtLocalPath);
		infoPane
				.add(new JLabel(
						CompanySettingsUtil
								.getString("DocumentServerSettingUI.SaveToFTP")));
		infoPane.add(txtSaveToFTP);
		infoPane.add(new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.Locked")));
		infoPane.add(txtLocked);
		infoPane.add(new JLabel(CompanySettingsUtil
				.getString("DocumentServerSettingUI.Remarks")));
		infoPane.add(new JScrollPane(txtRemarks));

		// Reads vo at click time, so the edit view opens for the setting set last.
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				DocumentServerSettingActionManager.createEditUI(
						DocumentServerSettingUI.this, vo.getDocumentType());

			}
		});

		// Each click builds a new add pane, so no form state carries over between additions.
		buttonPane.getAddButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(
						AddUI.createAddDialog(new DocumentServerSettingAddPane(),
								CompanySettingsUtil.getString("DocumentServerSettingActionManager.2AddDocumentSetting")));
			}
		});
	}

}
