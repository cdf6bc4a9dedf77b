/*
 * Form for adding a misc document type setting; each type stores its files either on an FTP server
 * or under a local path. Two radio buttons in one group choose the mode. setComponentEditable runs
 * at start and on each radio click so that only the chosen mode's fields are editable. add
 * validates the type and the chosen mode's fields, copies every field into the held value object
 * and sends it to the server. getFollowingUI then opens the update wizard for that same type, so
 * add must run first.
 */
package bb.gui.doc.miscdoc;

import bb.common.MiscDocumentSettingVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.MiscDocTypeWithAllCombobox;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.CompanySettingServerActionManager;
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

public class MiscDocumentSettingAddPane extends AddActionPane {

    JLabel lbDocType = new JLabel(DocumentUtil.getString("DocumentHomePage.DocumentType"));
    /**
     * Created through an overridable method during field initialization, so an override runs
     * before the subclass's own fields are set.
     */
    MiscDocTypeWithAllCombobox txtDocType = getMiscDocTypeWithAllCombobox();

    JLabel lbServerIP = new JLabel(DocumentUtil.getString("DocumentHomePage.ServerIP"));
    JTextField txtServerIP = new JTextField();

    JLabel lbServerPort = new JLabel(DocumentUtil.getString("DocumentHomePage.ServerPort"));
    JTextField txtServerPort = new JTextField();

    JLabel lbUserName = new JLabel(DocumentUtil.getString("DocumentHomePage.UserName"));
    JTextField txtUserName = new JTextField();

    JLabel lbPassWord = new JLabel(DocumentUtil.getString("DocumentHomePage.Password"));
    JPasswordField txtUserPassWord = new JPasswordField();

    JLabel lbFtpPath = new JLabel(DocumentUtil.getString("DocumentHomePage.FtpPath"));
    FtpPromptTextField txtFtpPath = new FtpPromptTextField();

    JLabel lbLocalPath = new JLabel(DocumentUtil.getString("DocumentHomePage.LocalPath"));
    ServerPathPromptTextField txtLocalPath = new ServerPathPromptTextField();

    JLabel lbLocked = new JLabel(DocumentUtil.getString("DocumentHomePage.Locked"));
    JCheckBox txtLocked = new JCheckBox();

    JLabel lbRemarks = new JLabel(DocumentUtil.getString("DocumentHomePage.Remarks"));
    JTextArea txtRemarks = new JTextArea();

    /**
     * Held for the pane's whole life: add fills it, and getFollowingUI and getMiscDocVo read it
     * afterwards.
     */
    MiscDocumentSettingVO vo = new MiscDocumentSettingVO();

    private JRadioButton rbSaveToFTP = new JRadioButton(DocumentUtil.getString("DocumentHomePage.SaveToFtp"));
    private JRadioButton rbSaveToLocal = new JRadioButton(DocumentUtil.getString("MiscDocumentSettingAddPane.SaveToLocal"));

    /**
     * Separate panels group each radio button with the fields it controls.
     */
    private JPanel ftpPane = new JPanel();
    private JPanel localPane = new JPanel();


    public MiscDocumentSettingAddPane() {
        setLayout(new TableLayoutEx(new double[]{-2.0, -1.0}, new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));

        ftpPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        localPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0}, new double[]{-2.0, -2.0}, 5, 5));

        setBorder(BorderFactory.createEmptyBorder(5, 5, 10, 5));

        localPane.setBorder(ClientUtil.createTitleBorder(""));
        ftpPane.setBorder(ClientUtil.createTitleBorder(""));

        txtRemarks.setLineWrap(true);
        txtRemarks.setWrapStyleWord(true);
        txtRemarks.setRows(3);

        add(lbDocType, "0,0");
        add(txtDocType, "1,0");

        // Local storage is the starting mode: after these calls only the local path field is
        // editable and the FTP fields are read-only.
        ButtonGroup btGroup = new ButtonGroup();
        btGroup.add(rbSaveToFTP);
        btGroup.add(rbSaveToLocal);
        rbSaveToFTP.setSelected(false);
        txtLocalPath.setEditable((true));
        rbSaveToLocal.setSelected(true);
        setComponentEditable();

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

        // Both radios share one handler, since setComponentEditable derives every field's state
        // from rbSaveToFTP alone.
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
        // Marks the required labels for both modes at once; which of them add actually checks
        // depends on the selected mode. The password label is not marked, and the password is
        // never checked.
        ClientUtil.setRequisiteLabel(new JLabel[]{
                lbDocType, lbServerIP, lbServerPort, lbUserName,  lbFtpPath,lbLocalPath
        });
    }

    /**
     * Each FTP field is editable only when FTP is selected, and the local path only when it is
     * not. rbSaveToLocal is forced to the opposite of rbSaveToFTP, and revalidate asks Swing to
     * lay the pane out again.
     */
    private void setComponentEditable() {
        setTextFieldEditable(txtServerIP, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtServerPort, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtUserName, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtUserPassWord, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtFtpPath, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtLocalPath, !rbSaveToFTP.isSelected());
        rbSaveToLocal.setSelected(!rbSaveToFTP.isSelected());
        revalidate();
    }

    /**
     * JPasswordField extends JTextField, so the password field passes through here too. The border
     * switches between the two underline styles to set editable fields apart from read-only ones.
     */
    private void setTextFieldEditable(JTextField textField, boolean editable) {
        textField.setEditable(editable);
        textField.setBorder(editable ? UnderlineBorder.INSTANCE_NORMAL : UnderlineBorder.INSTANCE);
    }

    /**
     * Lets a caller preset the type combo.
     */
    public void setDocType(String type) {
        txtDocType.setSelectedItem(type);
    }

    /**
     * Returns false once ClientUtil.isNullString reports an empty required field, and true
     * otherwise. The type is checked first and stored. If the server already has a setting for
     * that type, add returns true without further checks or sending, so getFollowingUI opens the
     * existing setting. Example: with FTP selected, a type chosen and the port blank, the port
     * check returns false and nothing is sent.
     */
    public boolean add() throws Exception {
        if (ClientUtil.isNullString(DocumentUtil.getString("DocumentHomePage.DocumentType"), txtDocType, this)) {
            return false;
        }
        vo.setDocumentType(txtDocType.getSelectedItem().toString());
        if(CompanySettingServerActionManager.getInstance().isMiscDocExist(txtDocType.getSelectedItem().toString())){
            return true;
        }
        // Only the selected mode's fields are validated: FTP mode needs IP, port, user name and
        // path, while local mode needs only the path.
        if (rbSaveToFTP.isSelected()) {
            if (ClientUtil.isNullString(DocumentUtil.getString("DocumentHomePage.ServerIP"), txtServerIP, this)) {
                return false;
            }
            if (ClientUtil.isNullString(DocumentUtil.getString("DocumentHomePage.ServerPort"), txtServerPort, this)) {
                return false;
            }
            if (ClientUtil.isNullString(DocumentUtil.getString("DocumentHomePage.UserName"), txtUserName, this)) {
                return false;
            }
            if (ClientUtil.isNullString(DocumentUtil.getString("DocumentHomePage.FtpPath"), txtFtpPath, this)) {
                return false;
            }
        } else {
            if (ClientUtil.isNullString(DocumentUtil.getString("DocumentHomePage.LocalPath"), txtLocalPath, this)) {
                return false;
            }
        }
        // Fields of both modes are copied whatever the mode, so values typed into the unused mode
        // are stored too, and saveToFtp records which mode applies.
        vo.setServerIp(txtServerIP.getText());

        vo.setFtpPath(txtFtpPath.getText());
        vo.setLocalPath(txtLocalPath.getText());
        vo.setLocked(txtLocked.isSelected());
        vo.setSaveToFtp(rbSaveToFTP.isSelected());
        vo.setServerPort(txtServerPort.getText());
        vo.setUserName(txtUserName.getText());
        // getPassword returns a char array, which is turned into a String for the value object.
        vo.setUserPassword(new String(txtUserPassWord.getPassword()));
        vo.setRemarks(txtRemarks.getText());

        CompanySettingServerActionManager.getInstance().addMiscDocSetting(vo);
        return true;
    }

    /**
     * Relies on add having set the document type on vo, then opens the update wizard for that type
     * with this pane as parent.
     */
    public ClientUI getFollowingUI() throws Exception {
        return MiscDocumentSettingActionManager.createUpdateUI(this, vo.getDocumentType());
    }

    public MiscDocTypeWithAllCombobox getMiscDocTypeWithAllCombobox() {
        return new MiscDocTypeWithAllCombobox();
    }

    public MiscDocumentSettingVO getMiscDocVo() {
        return vo;
    }

}
