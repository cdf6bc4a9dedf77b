/*
 * Builds a form that adds or updates the upload settings for one drawing type. The isAdd flag,
 * fixed at construction, decides the highlight border, whether the drawing type can be chosen, the
 * default port and the title. setVO loads a VO and picks the FTP or local radio button, and
 * setComponentEditable then enables only the fields for that choice. OK runs check, copies every
 * field into the VO and calls the server's add or update action. On success it closes this form
 * and opens a DwgServerSettingUI for the result. setVO must run before OK, because OK writes into
 * that VO.
 */
package bb.gui.company;

import bb.common.DwgUploadSettingsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.FtpPromptTextField;
import bb.gui.swing.ServerPathPromptTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class DwgServerSettingsEditUI extends ClientUI implements DetailUI {

    private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    /**
     * In update mode this combo is disabled, so the drawing type that identifies the settings
     * cannot change.
     */
    private DrawingTypeComboBox txtDrawingType = new DrawingTypeComboBox();
    private JTextField txtServerIP = new JTextField();
    private JTextField txtServerPort = new JTextField();
    private JTextField txtUserName = new JTextField();
    /**
     * Typed as JTextField so setTextFieldEditable can handle it together with the other FTP
     * fields.
     */
    private JTextField txtPassword = new JPasswordField();
    private FtpPromptTextField txtPath = new FtpPromptTextField();
    private ServerPathPromptTextField txtLocalPath = new ServerPathPromptTextField();
    private JTextArea txtRemarks = new JTextArea();
    /**
     * Stays null until setVO is called. OK writes into it, and in add mode replaces it with the VO
     * the server returns.
     */
    private DwgUploadSettingsVO vo = null;
    private JRadioButton rbSaveToFTP = new JRadioButton();
    private JRadioButton rbSaveToLocal = new JRadioButton();
    private JPanel ftpPane = new JPanel();
    private JPanel localPane = new JPanel();
    private JPanel mainPane = new JPanel();
    private JPanel centerPane = new JPanel();
    /**
     * Set once by the constructor before init runs, because init reads it to decide how the
     * drawing type combo behaves.
     */
    private boolean isAdd = false;

    public DwgServerSettingsEditUI() {
        this(false);
    }

    public DwgServerSettingsEditUI(boolean isAdd) {
        this.isAdd = isAdd;
        init();
        // A provisional title. setVO replaces it with one that names the translated drawing type.
        setTitle(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.UpdateDrawingServerSettings"));
        ClientUtil.setupWindow(this);
        if (!isAdd) {
            ClientUtil.setUpdateHighlightBorder(this);
        } else {
            ClientUtil.setAddHighlightBorder(this);
        }
    }

    //Support remote refresh.
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        // Refresh asks the server for the settings of the drawing type being edited.
        String drawingType = vo != null ? vo.getDrawingType() : (key instanceof String ? (String) key : "");
        // Before any VO is set, a String key is used, and any other key requests an empty drawing
        // type.
        return CompanySettingServerActionManager.getInstance().getDwgUploadSettingsVO(drawingType);
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * A null VO is ignored. In add mode FTP is preselected and port 21, the standard FTP control
     * port, replaces the VO's port. In update mode the radio button follows the stored saveToFtp
     * flag.
     */
    public void setVO(DwgUploadSettingsVO vo) {
        if (vo == null) {
            return;
        }
        this.vo = vo;

        txtDrawingType.setSelectedItem(vo.getDrawingType());

        txtPassword.setText(vo.getUserPassword());
        txtPath.setText(vo.getFtpPath());
        txtLocalPath.setText(vo.getLocalPath());
        txtRemarks.setText(vo.getRemarks());
        txtServerIP.setText(vo.getServerIp());
        txtServerPort.setText(vo.getServerPort());
        txtUserName.setText(vo.getUserName());

        // Set title
        String key = ClientUtil.replaceStringNew(vo.getDrawingType(), " ", "_");
        // The translation key uses underscores in place of spaces, the same way as in
        // DwgServerSettingUI.
        String type = BB2Translator.getString("DrawingTypeComboBox." + key);
        if (isAdd) {
            setTitle(CompanySettingsUtil.getString("DwgServerSettingsEditUI.AddDWGDocumentServerSettingfor", type));
            rbSaveToFTP.setSelected(true);
            // This has to follow the port setText above, otherwise the VO's port would overwrite
            // this default.
            txtServerPort.setText("21");
        } else {
            setTitle(CompanySettingsUtil.getString("DwgServerSettingsEditUI.UpdateDWGDocumentServerSettingfor", type));
            if (vo.isSaveToFtp()) {
                rbSaveToFTP.setSelected(true);
            } else {
                rbSaveToLocal.setSelected(true);
            }
        }
        // Called after a radio button is selected, so the field editability matches the chosen
        // storage mode.
        setComponentEditable();
    }

    private void init() {
        this.setLayout(new BorderLayout());

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The main pane's layout declares 2 columns and 7 rows. The FTP pane below declares 2
        // columns and 6 rows, and the local pane 2 columns and 2 rows.
        mainPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        ftpPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0}, new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        localPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0}, new double[]{-2.0, -2.0}, 5, 5));

        localPane.setBorder(ClientUtil.createTitleBorder(""));
        ftpPane.setBorder(ClientUtil.createTitleBorder(""));
        txtRemarks.setLineWrap(true);
        txtRemarks.setWrapStyleWord(true);
        txtRemarks.setRows(3);

        rbSaveToFTP.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.SaveToFTP"));
        rbSaveToLocal.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.SaveToLocal"));

        final JLabel lbDrawingType = new JLabel(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.DrawingType") + ":");

        mainPane.add(lbDrawingType, "0,0");
        mainPane.add(txtDrawingType, "1,0");

        // Only add mode lets the user pick a drawing type, so only there is the label marked as
        // required.
        if (isAdd) {
            ClientUtil.setRequisiteLabel(lbDrawingType);
        } else {
            txtDrawingType.setEnabled(false);
        }

        // Grouping the two radio buttons makes FTP and local storage mutually exclusive.
        ButtonGroup btGroup = new ButtonGroup();
        btGroup.add(rbSaveToFTP);
        btGroup.add(rbSaveToLocal);

        ftpPane.add(rbSaveToFTP, "0,0");
        // Every FTP field label is marked required except the password, which matches check, where
        // the password is never validated.
        ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerIP"))), "0,1");
        ftpPane.add(txtServerIP, "1,1");
        ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerPort"))), "0,2");
        ftpPane.add(txtServerPort, "1,2");
        ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.UserName"))), "0,3");
        ftpPane.add(txtUserName, "1,3");
        ftpPane.add(new JLabel(CompanySettingsUtil.getString("DocumentServerSettingUI.Password")), "0,4");
        ftpPane.add(txtPassword, "1,4");
        ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.FTPPath") + ":")), "0,5");
        ftpPane.add(txtPath, "1,5");

        localPane.add(rbSaveToLocal, "0,0");
        localPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.LocalPath") + ":")), "0,1");
        localPane.add(txtLocalPath, "1,1");
        mainPane.add(localPane, "0,1,1,1");
        mainPane.add(ftpPane, "0,2,1,2");

        mainPane.add(new JLabel(CompanySettingsUtil.getString("DocumentServerSettingUI.Remarks")), "0,3");
        mainPane.add(new JScrollPane(txtRemarks), "1,3,1,6");

        centerPane.setLayout(new BorderLayout());
        centerPane.add(mainPane, BorderLayout.CENTER);
        centerPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        this.add(centerPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);

        // Both radio buttons call setComponentEditable, so switching the storage mode toggles
        // which group of fields can be edited.
        rbSaveToFTP.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setComponentEditable();
            }
        });
        rbSaveToLocal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setComponentEditable();
            }
        });

        buttonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (check()) {
                    // All fields are copied whatever the mode, so the values in the disabled group
                    // are saved too.
                    vo.setDrawingType(txtDrawingType.getSelectedItem().toString());
                    vo.setServerIp(txtServerIP.getText().toString());
                    vo.setServerPort(txtServerPort.getText().toString());
                    vo.setUserName(txtUserName.getText().toString());
                    vo.setUserPassword(txtPassword.getText().toString());
                    vo.setFtpPath(txtPath.getText().toString());
                    vo.setSaveToFtp(rbSaveToFTP.isSelected());
                    vo.setRemarks(txtRemarks.getText().toString());
                    vo.setLocalPath(txtLocalPath.getText().toString());
                    if (isAdd) {
                        try {
                            // Add mode replaces the local VO with the server's result, and that
                            // result is what the read-only view then shows.
                            vo = CompanySettingServerActionManager.getInstance().addDwgUploadSettings(vo);
                        } catch (ServerActionException e1) {
                            // On failure the form stays open. The field values have already been
                            // written into the VO by then.
                            ClientUtil.showException(e1);
                            return;
                        }
                    } else {
                        try {
                            // The update call's return value is not used, so the locally edited VO
                            // is what gets shown afterwards.
                            CompanySettingServerActionManager.getInstance().updateDwgUploadSettings(vo);
                        } catch (ServerActionException e1) {
                            ClientUtil.showException(e1);
                            return;
                        }
                    }

                    // This form closes only after the server call succeeds, and is then replaced
                    // by a read-only view in a new tab.
                    dispose();
                    DwgServerSettingUI ui = new DwgServerSettingUI();
                    ui.setVO(vo);
                    AbstractMainUI.getInstance().showTab(ui);
                }
            }
        });

    }

    /**
     * Runs the checks in order and stops at the first one that fails, returning false so OK does
     * nothing. The drawing type is checked first, and only in add mode. Then the FTP fields or the
     * local path are checked, depending on the radio button. Update mode ends with a yes/no
     * confirmation, where answering anything but yes cancels the save.
     */
    public boolean check() {
        if (isAdd) {
            if (txtDrawingType.getSelectedItem().toString().equalsIgnoreCase("")) {
                CommonUI.showMessage(this, CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.Typerequred"));
                txtDrawingType.requestFocus();
                return false;
            }
        }

        if (rbSaveToFTP.isSelected()) {
            // When isNullString returns true, validation stops here. The FTP fields are checked in
            // this order: IP, port, user name, then FTP path.
            if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerIP"), txtServerIP, this)) {
                return false;
            }
            if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerPort"), txtServerPort, this)) {
                return false;
            }
            if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.UserName"), txtUserName, this)) {
                return false;
            }
            if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.FTPPath"), txtPath, this)) {
                return false;
            }
        } else {
            if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.LocalPath"), txtLocalPath, this)) {
                return false;
            }
        }

        // Only updates ask for confirmation, because adding does not overwrite existing settings.
        if (!isAdd) {
            int count = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.SuretoChange"), JOptionPane.YES_NO_OPTION);
            if (count != JOptionPane.YES_OPTION) {
                return false;
            }
        }
        return true;
    }

    /**
     * FTP fields are editable only when FTP is selected, and the local path only when it is not.
     * For example, after setVO in add mode the IP, port, user name, password and FTP path are
     * editable, while the local path is locked.
     */
    private void setComponentEditable() {
        setTextFieldEditable(txtServerIP, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtServerPort, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtUserName, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtPassword, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtPath, rbSaveToFTP.isSelected());
        setTextFieldEditable(txtLocalPath, !rbSaveToFTP.isSelected());

        // When FTP is not selected, this forces the local button on, so neither button is left
        // unselected after this call.
        rbSaveToLocal.setSelected(!rbSaveToFTP.isSelected());
        // Revalidation lays out the form again after the borders change.
        this.revalidate();
    }

    /**
     * The border swaps along with the editable state, so locked fields look different from
     * editable ones.
     */
    private void setTextFieldEditable(JTextField textField, boolean editable) {
        textField.setEditable(editable);
        textField.setBorder(editable ? UnderlineBorder.INSTANCE_NORMAL : UnderlineBorder.INSTANCE);
    }
}
