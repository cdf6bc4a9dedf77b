/*
 * Edits one miscellaneous document setting as an update step, choosing between saving to an FTP
 * server and saving to a local path. The constructor builds the layout, loads the given VO into
 * the fields, then makes editable only the fields of the chosen mode; each click on either radio
 * button reruns that step. When the step finishes, beforeFinish checks the required fields of the
 * chosen mode, asks for confirmation, and then writes every field back into the same VO object.
 */
package bb.gui.doc.miscdoc;

import bb.common.MiscDocumentSettingVO;
import bb.gui.ClientUtil;
import bb.gui.base.MiscDocTypeTextField;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.FtpPromptTextField;
import bb.gui.swing.ServerPathPromptTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.UpdateStep;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWMiscDocumentSettingPane extends JPanel implements UpdateStep{
	
	JLabel lbDocType = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.DocType"));

	MiscDocTypeTextField txtDocType = new MiscDocTypeTextField();
	JLabel lbServerIP = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.ServerIP"));
	JTextField txtServerIP = new JTextField();
	JLabel lbServerPort = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.ServerPort"));
	JTextField txtServerPort = new JTextField();
	JLabel lbUserName = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.UserName"));
	JTextField txtUserName = new JTextField();
	JLabel lbPassWord = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.lbPassWord"));
	JPasswordField txtUserPassWord = new JPasswordField();
	JLabel lbFtpPath = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.FtpPath"));
	FtpPromptTextField txtFtpPath = new FtpPromptTextField();
	JLabel lbLocalPath = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.LocalPath"));
	ServerPathPromptTextField txtLocalPath = new ServerPathPromptTextField();
	JLabel lbLocked = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.Locked"));
	JCheckBox txtLocked = new JCheckBox();
	JLabel lbRemarks = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingActionManager.Remarks"));
	JTextArea txtRemarks = new JTextArea();

	/**
	 * The two radio buttons share one ButtonGroup set up in init, but they sit in different
	 * sub-panes: the FTP button in ftpPane and the local button in localPane.
	 */
	private JRadioButton rbSaveToFTP = new JRadioButton(DocumentUtil
			.getString("DocumentHomePage.SaveToFtp"));
	private JRadioButton rbSaveToLocal = new JRadioButton(DocumentUtil
			.getString("MiscDocumentSettingAddPane.SaveToLocal"));
	private JPanel ftpPane = new JPanel();
	private JPanel localPane = new JPanel();
	/**
	 * The VO passed to the constructor; beforeFinish overwrites its properties in place rather
	 * than building a new one.
	 */
	MiscDocumentSettingVO vo = null;
	
	public UWMiscDocumentSettingPane(MiscDocumentSettingVO vo) {
		// init must run before loading so the radio buttons are already grouped, and selecting one
		// clears the other.
		init();
		this.vo = vo;
		txtDocType.setText(vo.getDocumentType());
		txtFtpPath.setText(vo.getFtpPath());
		txtLocalPath.setText(vo.getLocalPath());
		txtLocked.setSelected(vo.isLocked());
		txtRemarks.setText(vo.getRemarks());
		// Only the FTP button is set from the VO; when isSaveToFtp is false neither button is
		// selected yet, and setComponentEditable below then selects the local one.
		rbSaveToFTP.setSelected(vo.isSaveToFtp());
		txtServerIP.setText(vo.getServerIp());
		txtServerPort.setText(vo.getServerPort());
		txtUserName.setText(vo.getUserName());
		txtUserPassWord.setText(vo.getUserPassword());
		txtRemarks.setRows(3);
		// Copies the server IP field's border while that field still has its default one, because
		// setComponentEditable, called next, replaces it with an underline border.
		txtRemarks.setBorder(txtServerIP.getBorder());
		setComponentEditable();
	}
	
	private void init() {
		// The outer pane has two columns and seven rows; the local and FTP panes each span both
		// columns of one row, and the remarks scroll pane spans rows 4 to 6 of the value column.
		this
				.setLayout(new TableLayoutEx(new double[] { -2, -1 }, new double[] {
						-2, -2, -2, -2, -2, -2, -2 }, 5, 5));
		ftpPane
				.setLayout(new TableLayoutEx(new double[] { -2, -1 }, new double[] {
						-2, -2, -2, -2, -2, -2 }, 5, 5));
		localPane
				.setLayout(new TableLayoutEx(new double[] { -2, -1 }, new double[] {
						-2, -2 }, 5, 5));
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 10, 5));
		localPane.setBorder(ClientUtil.createTitleBorder(""));
		ftpPane.setBorder(ClientUtil.createTitleBorder(""));
		// Word wrapping keeps long remarks inside the width of the value column, and the scroll
		// pane added below takes any extra lines.
		txtRemarks.setLineWrap(true);
		txtRemarks.setWrapStyleWord(true);
		txtRemarks.setRows(3);

		add(lbDocType, "0,0");
		add(txtDocType, "1,0");
		ButtonGroup btGroup = new ButtonGroup();
		btGroup.add(rbSaveToFTP);
		btGroup.add(rbSaveToLocal);
		ftpPane.add(rbSaveToFTP, "0,0");
		ftpPane.add(lbServerIP, "0,1");
		ftpPane.add(txtServerIP, "1,1");
		ftpPane.add(lbServerPort, "0,2");
		ftpPane.add(txtServerPort, "1,2");
		ftpPane.add(lbUserName, "0,3");
		ftpPane.add(txtUserName, "1,3");
		ftpPane.add(lbPassWord, "0,4");
		ftpPane.add(txtUserPassWord, "1,4");
		ftpPane.add(lbFtpPath, "0,5");
		ftpPane.add(txtFtpPath, "1,5");
		localPane.add(rbSaveToLocal, "0,0");
		localPane.add(lbLocalPath, "0,1");
		localPane.add(txtLocalPath, "1,1");
		add(localPane, "0,1,1,1");
		add(ftpPane, "0,2,1,2");
		add(lbLocked, "0,3");
		add(txtLocked, "1,3");
		add(lbRemarks, "0,4");
		add(new JScrollPane(txtRemarks), "1,4,1,6");

		// Either radio button reruns setComponentEditable, so which fields are editable always
		// follows the current choice.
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
		// The password label is not marked as required, which matches beforeFinish, where the
		// password is never checked.
		ClientUtil.setRequisiteLabel(new JLabel[] { lbDocType, lbServerIP,
				lbServerPort, lbUserName, lbFtpPath, lbLocalPath });

	}
	
	/**
	 * Makes the five FTP fields editable when the FTP button is selected, and the local path
	 * editable otherwise. It also sets the local button to the opposite of the FTP button, which
	 * is what selects a mode when the loaded VO had saveToFtp false and no button was on.
	 * revalidate lays the pane out again after the borders change.
	 */
	private void setComponentEditable() {
		setTextFieldEditable(txtServerIP, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtServerPort, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtUserName, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtUserPassWord, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtFtpPath, rbSaveToFTP.isSelected());
		setTextFieldEditable(txtLocalPath, !rbSaveToFTP.isSelected());
		rbSaveToLocal.setSelected(!rbSaveToFTP.isSelected());
		this.revalidate();
	}
	
	/**
	 * Besides switching editability, swaps between two shared UnderlineBorder instances:
	 * INSTANCE_NORMAL for editable fields and INSTANCE for read-only ones.
	 */
	private void setTextFieldEditable(JTextField textField, boolean editable) {
		textField.setEditable(editable);
		textField.setBorder(editable ? UnderlineBorder.INSTANCE_NORMAL
				: UnderlineBorder.INSTANCE);
	}

	@Override
	public void afterActive() {
	}

	@Override
	public boolean beforeFinish() {
		if(rbSaveToFTP.isSelected()){
			if(ClientUtil.isNullString(DocumentUtil
		            .getString("MiscDocumentSettingActionManager.ServerIP"), txtServerIP, this)){
				return false;
			}
			if(ClientUtil.isNullString(DocumentUtil
		            .getString("MiscDocumentSettingActionManager.ServerPort"), txtServerPort, this)){
				return false;
			}
			if(ClientUtil.isNullString(DocumentUtil
		            .getString("MiscDocumentSettingActionManager.UserName"), txtUserName, this)){
				return false;
			}
			if(ClientUtil.isNullString(DocumentUtil
		            .getString("MiscDocumentSettingActionManager.FtpPath"), txtFtpPath, this)){
				return false;
			}
		}else{
			if(ClientUtil.isNullString(DocumentUtil
		            .getString("MiscDocumentSettingActionManager.LocalPath"), txtLocalPath, this)){
				return false;
			}
		}
		int count = JOptionPane.showConfirmDialog(this,
                CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.SuretoChange"),
                "Confirm", JOptionPane.YES_NO_OPTION);
        // YES_NO_OPTION returns YES_OPTION on yes, so only a yes answer goes on;
        // no or closing the dialog stays on the step.
        if (count != JOptionPane.YES_OPTION) {
            return false;
        }

		// Every field is written back whatever the mode, so FTP values stay in the VO when saving
		// locally, and the local path stays when saving to FTP.
		vo.setDocumentType(txtDocType.getText());
		vo.setServerIp(txtServerIP.getText());
		vo.setFtpPath(txtFtpPath.getText());
		vo.setLocalPath(txtLocalPath.getText());
		vo.setLocked(txtLocked.isSelected());
		vo.setSaveToFtp(rbSaveToFTP.isSelected());
		vo.setServerPort(txtServerPort.getText());
		vo.setUserName(txtUserName.getText());
		// getPassword returns a char array, which is turned into a String here for the VO.
		vo.setUserPassword(new String(txtUserPassWord.getPassword()));
		vo.setRemarks(txtRemarks.getText());
		return true;
	}

	@Override
	public boolean beforeLeave() {
		return true;
	}

	@Override
	public void doHelp() {
		
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

}
