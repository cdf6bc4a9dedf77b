/*
 * Shows the upload settings of one drawing type as read-only fields. The screen stays empty until
 * setVO receives a settings object, which fills every field, builds a translated title and keeps
 * the object in vo. The edit button and retrieveVO both work from that stored object, so setVO
 * must be called before either is used. Pressing edit opens the edit form in update mode in a new
 * tab, passing the same object.
 */
package bb.gui.company;

import bb.common.DwfUploadSettingsVO;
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

/**
 * A read-only detail screen: every input is made non-editable in init, and changes go through the
 * separate edit form.
 */
public class DwfServerSettingUI extends ClientUI implements DetailUI {

    BorderLayout    layout         = new BorderLayout();

    JPanel          mainPane       = new JPanel();

    /**
     * The update button taken from this pane in init is the one that opens the edit form.
     */
    ButtonPane      buttonPane     = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");

    BorderLayout    borderLayout1  = new BorderLayout();
    JTabbedPane     jTabbedPane1   = new JTabbedPane();
    JPanel          jPanel1        = new JPanel();
    TableLayout     borderLayout2  = new TableLayout(10, 5, true);
    JLabel          jLabel1        = new JLabel();
    PartFromTextField txtDocumentType       = new PartFromTextField();
    JLabel          jLabel2        = new JLabel();
    JTextField      txtServerIP    = new JTextField();
    JLabel          jLabel3        = new JLabel();
    JTextField      txtServerPort     = new JTextField();
    JLabel          jLabel4        = new JLabel();
    JTextField      txtUserName    = new JTextField();
    JLabel          jLabel5        = new JLabel();
    /**
     * Declared as JTextField but built as JPasswordField, so the shown text is masked while
     * setText still works through the JTextField type.
     */
    JTextField      txtPassword    = new JPasswordField();
    JLabel          jLabel6        = new JLabel();
    JTextField      txtPath        = new JTextField();
    JLabel          jLabel7        = new JLabel();
    BooleanTextField txtSaveToFtp     = new BooleanTextField();
    JLabel          jLabel8        = new JLabel();
    JScrollPane     jScrollPane1   = new JScrollPane();
    JTextArea       txtRemarks      = new JTextArea();
    
    
	/**
	 * Unlike the other labels, this one gets its text here at construction rather than in init.
	 */
	JLabel          lbLocalPath         = new JLabel(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.LocalPath")+":");
    JTextField      txtLocalPath           = new JTextField();
    
    
    /**
     * Null until setVO is called, and never reset after that; retrieveVO and the edit button both
     * read it.
     */
    DwfUploadSettingsVO	vo					= null;
    
    /**
     * Builds the components first so that setupWindow sees the finished layout; the fields stay
     * empty until setVO.
     */
    public DwfServerSettingUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    /**
     * @throws ServerActionException 
     * @see DetailUI#retrieveVO(java.lang.Object)
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        // Ignores the key argument and looks up by the drawing type of the stored settings, so it
        // depends on setVO having run first.
        return CompanySettingServerActionManager.getInstance().getDwfUploadSettingsVO(vo.getDrawingType());
    }

    /* (non-Javadoc)
     * @see bb.gui.base.DetailUI#getLookUpPK(java.lang.String)
     */
    public Object getLookUpPK(String text) {
        // No lookup by text is offered on this screen.
        return null;
    }

    public void setVO(DwfUploadSettingsVO vo){
        // A null argument leaves the screen and the stored object as they were.
        if(vo ==null) return;
        this.vo	= vo;
        // Spaces become underscores to form the translation key, e.g. "Part Drawing" is looked up
        // as "DrawingTypeComboBox.Part_Drawing".
        String key = ClientUtil.replaceStringNew(vo.getDrawingType()," ", "_");
        String type	= BB2Translator.getString("DrawingTypeComboBox."+key);
        setTitle(CompanySettingsUtil.getString("DwfServerSettingUI.Title", type));
        txtDocumentType.setText(vo.getDrawingType());
        // The boolean flag is shown through the custom boolean field rather than as free text.
        txtSaveToFtp.setValue(vo.isSaveToFtp());
        txtPassword.setText(vo.getUserPassword());
        txtPath.setText(vo.getFtpPath());
        txtLocalPath.setText(vo.getLocalPath());
        txtRemarks.setText(vo.getRemarks());
        txtServerIP.setText(vo.getServerIp());
        txtServerPort.setText(vo.getServerPort());
        txtUserName.setText(vo.getUserName());
    }
    
    private void init() {
        this.setLayout(layout);
        mainPane.setLayout(borderLayout1);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3,10,0,10));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        jPanel1.setLayout(borderLayout2);
        jLabel1.setText(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.DrawingType")+":");
        // The drawing type identifies the record, so it is read-only here as on every other field
        // of this screen.
        txtDocumentType.setEditable(false);
        txtDocumentType.setText("");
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
        jLabel6.setText(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.FTPPath")+":");
        txtPath.setText("");
        txtPath.setEditable(false);
        txtLocalPath.setEditable(false);
        jLabel7.setText(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.SaveTOFTP")+":");
        txtSaveToFtp.setText("");
        txtSaveToFtp.setEditable(false);
        jLabel8.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.Remarks"));
        txtRemarks.setEditable(false);
        txtRemarks.setText("");
        // Wraps the remarks at word boundaries so that long text needs no horizontal scrolling.
        txtRemarks.setLineWrap(true);
        txtRemarks.setWrapStyleWord(true);
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(jTabbedPane1, BorderLayout.CENTER);
        // All settings sit on a single tab.
        jTabbedPane1.add(jPanel1,  CompanySettingsUtil.getString("DocumentServerSettingUI.General"));
        // Labels and fields are added in alternating pairs, so this order sets the order of the
        // rows in the table layout.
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
        // The remarks area goes into the scroll pane's viewport, so long remarks scroll instead of
        // growing the panel.
        jScrollPane1.getViewport().add(txtRemarks, null);
        this.add(buttonPane, BorderLayout.SOUTH);
        
        // The edit form gets the same settings object, not a copy; its OK handler writes the
        // edited values straight into that object.
        buttonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				DwfServerSettingsEditUI ui	= new DwfServerSettingsEditUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);				
			}
        });
    }
}
