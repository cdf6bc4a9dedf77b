/*
 * Shows the upload settings for one drawing type as a read-only form. setVO copies a
 * DwgUploadSettingsVO into non-editable fields and builds a translated title from its drawing
 * type. The edit button opens DwgServerSettingsEditUI in update mode in a new main-window tab,
 * passing it the same VO. retrieveVO fetches the settings again by the drawing type of the VO last
 * given to setVO, so setVO must run before a refresh.
 */
package bb.gui.company;

import bb.common.DwgUploadSettingsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.PartFromTextField;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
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
import javax.swing.JTextField;

public class DwgServerSettingUI extends ClientUI implements DetailUI {

    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    /**
     * init attaches the edit action to this pane's update button. The other buttons rely on
     * whatever behaviour the factory gives them.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JPanel jPanel1 = new JPanel();
    TableLayout borderLayout2 = new TableLayout(10, 5, true);

    JLabel jLabel1 = new JLabel();
    PartFromTextField txtDocumentType = new PartFromTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtServerIP = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtServerPort = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtUserName = new JTextField();
    JLabel jLabel5 = new JLabel();
    /**
     * Declared as JTextField so it is filled the same way as the other fields, while still masking
     * the stored password.
     */
    JTextField txtPassword = new JPasswordField();
    JLabel jLabel6 = new JLabel();
    JTextField txtPath = new JTextField();
    JLabel jLabel7 = new JLabel();
    /**
     * Shows the VO's saveToFtp flag as text. Like the other fields, it is made read-only in init.
     */
    BooleanTextField txtSaveToFtp = new BooleanTextField();
    JLabel jLabel8 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtRemarks = new JTextArea();
    /**
     * Unlike the other labels, this one gets its text at construction rather than in init.
     */
    JLabel lbLocalPath = new JLabel(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.LocalPath") + ":");
    JTextField txtLocalPath = new JTextField();

    /**
     * Stays null until setVO is given a non-null VO. Both retrieveVO and the edit action read it.
     */
    DwgUploadSettingsVO vo = null;

    /**Default constructor*/
    public DwgServerSettingUI() {
        // init must run before setupWindow so that every component is already built and added.
        init();
        ClientUtil.setupWindow(this);
    }

    //Support remote refresh.
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        // The key argument is ignored. The lookup always uses the drawing type of the VO currently
        // shown.
        return CompanySettingServerActionManager.getInstance().getDwgUploadSettingsVO(vo.getDrawingType());
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * A null VO is ignored, leaving the previously shown values and title in place.
     */
    public void setVO(DwgUploadSettingsVO vo) {
        if (vo == null) {
            return;
        }
        this.vo = vo;

        // Set title
        String key = ClientUtil.replaceStringNew(vo.getDrawingType(), " ", "_");
        String type = BB2Translator.getString("DrawingTypeComboBox." + key);
        setTitle(CompanySettingsUtil.getString("DwgServerSettingUI.Title", type));

        // The field shows the raw drawing type, while only the title uses the translated form.
        txtDocumentType.setText(vo.getDrawingType());

        txtSaveToFtp.setValue(vo.isSaveToFtp());
        txtPassword.setText(vo.getUserPassword());
        txtPath.setText(vo.getFtpPath());
        txtLocalPath.setText(vo.getLocalPath());
        txtRemarks.setText(vo.getRemarks());
        txtServerIP.setText(vo.getServerIp());
        txtServerPort.setText(vo.getServerPort());
        txtUserName.setText(vo.getUserName());
    }

    /**
     * Labels each field and locks every field against editing, since changes go through the edit
     * UI. It then lays out one "General" tab above the button pane.
     */
    private void init() {
        this.setLayout(layout);
        mainPane.setLayout(borderLayout1);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        jPanel1.setLayout(borderLayout2);

        jLabel1.setText(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.DrawingType") + ":");

        jLabel2.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerIP"));
        txtServerIP.setText("");
        txtServerIP.setEditable(false);

        jLabel3.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerPort"));
        txtServerPort.setText("");
        txtServerPort.setEditable(false);

        jLabel4.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.UserName"));
        txtUserName.setText("");
        txtUserName.setEditable(false);

        jLabel5.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.Password"));
        txtPassword.setEditable(false);

        jLabel6.setText(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.FTPPath") + ":");
        txtPath.setText("");
        txtPath.setEditable(false);

        txtLocalPath.setEditable(false);

        jLabel7.setText(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.SaveTOFTP") + ":");
        txtSaveToFtp.setText("");
        txtSaveToFtp.setEditable(false);

        jLabel8.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.Remarks"));
        txtRemarks.setEditable(false);
        txtRemarks.setText("");
        txtRemarks.setLineWrap(true);
        txtRemarks.setWrapStyleWord(true);

        this.add(mainPane, java.awt.BorderLayout.CENTER);
        mainPane.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
        jTabbedPane1.add(jPanel1, CompanySettingsUtil.getString("DocumentServerSettingUI.General"));

        // Components are added in label/field pairs, and their order sets their place in the table
        // layout. The local path row sits between the FTP path and the save-to-FTP rows.
        jPanel1.add(jLabel1, null);
        jPanel1.add(txtDocumentType, null);

        jPanel1.add(jLabel2, null);
        jPanel1.add(txtServerIP, null);
        jPanel1.add(jLabel3, null);
        jPanel1.add(txtServerPort, null);
        jPanel1.add(jLabel4, null);
        jPanel1.add(txtUserName, null);
        jPanel1.add(jLabel5, null);
        jPanel1.add(txtPassword, null);
        jPanel1.add(jLabel6, null);
        jPanel1.add(txtPath, null);
        jPanel1.add(lbLocalPath, null);
        jPanel1.add(txtLocalPath, null);
        jPanel1.add(jLabel7, null);
        jPanel1.add(txtSaveToFtp, null);
        jPanel1.add(jLabel8, null);
        jPanel1.add(jScrollPane1, null);
        // The remarks area sits inside the scroll pane's viewport so that long wrapped text can
        // scroll.
        jScrollPane1.getViewport().add(txtRemarks, null);
        this.add(buttonPane, java.awt.BorderLayout.SOUTH);


        // The no-argument constructor opens the edit UI in update mode. It shares this view's VO
        // instance, which that UI writes the entered values into when OK passes validation.
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                DwgServerSettingsEditUI ui = new DwgServerSettingsEditUI();
                ui.setVO(vo);
                // The edit form opens as a separate tab, and this read-only view stays open.
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

}
