/*
 * Adds or updates the upload settings of one drawing type, with the mode fixed by the constructor
 * flag. setVO fills the form, picks a title by mode and selects FTP or local storage; the radio
 * buttons then decide through setComponentEditable which fields can be typed in. On OK, check
 * validates only the fields of the chosen storage mode, the form values are written into the
 * stored settings object, and the server add or update call is made. On success the form closes
 * and a read-only view of the result opens in its place, so setVO must be called before OK is
 * pressed.
 */
package bb.gui.company;

import bb.common.DwfUploadSettingsVO;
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

public class DwfServerSettingsEditUI extends ClientUI implements DetailUI{

	private ButtonPane      buttonPane    		= ButtonPaneFactory.createStandardEditUIButtonPane();

	/**
	 * Disabled in update mode so the drawing type, which is the lookup key, cannot change.
	 */
	private DrawingTypeComboBox txtDrawingType	= new DrawingTypeComboBox();     
	private JTextField  	txtServerIP 		= new JTextField(); 
	private JTextField  	txtServerPort 		= new JTextField();    
	private JTextField  	txtUserName 		= new JTextField();    
	private JTextField  	txtPassword 		= new JPasswordField();    
	/**
	 * Both prompt fields are passed to setTextFieldEditable as JTextField, so they share its
	 * editable and border handling.
	 */
	private FtpPromptTextField	txtPath 		= new FtpPromptTextField();    
	private ServerPathPromptTextField	txtLocalPath = new ServerPathPromptTextField();
	private JTextArea   	txtRemarks 	= new JTextArea();  
	
	/**
	 * Written into field by field when OK is pressed; in add mode it is then replaced by the
	 * object the server returns.
	 */
	private DwfUploadSettingsVO	vo		= null;
	
	private JRadioButton	rbSaveToFTP = new JRadioButton();
    private JRadioButton	rbSaveToLocal = new JRadioButton();
    
    private JPanel	ftpPane	= new JPanel();
    private JPanel	localPane	= new JPanel();
    
    private JPanel	mainPane	= new JPanel();
    private JPanel	centerPane	= new JPanel();
    
    /**
     * Fixed at construction; it decides the border highlight, whether the drawing type is
     * required, the title, the default storage mode and which server call OK makes.
     */
    private boolean isAdd			= false;
    
    public DwfServerSettingsEditUI(){
    	// With no argument the form opens in update mode.
    	this(false);
    }
    
	public DwfServerSettingsEditUI(boolean isAdd) {
		this.isAdd	= isAdd;
		init();
        setTitle(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.UpdateDrawingServerSettings"));
        ClientUtil.setupWindow(this);
        // The border marks whether the form adds a record or changes one.
        if(!isAdd){
        	ClientUtil.setUpdateHighlightBorder(this);
        }else{
        	ClientUtil.setAddHighlightBorder(this);
        }
	}

	/**
     * @throws ServerActionException 
	 * @see bb.gui.base.DetailUI#retrieveVO(java.lang.Object)
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
        // Asks the server for the settings of the drawing type being edited.
        return CompanySettingServerActionManager.getInstance().getDwfUploadSettingsVO(vo != null ? vo.getDrawingType() : "");
	}

	/* (non-Javadoc)
	 * @see bb.gui.base.DetailUI#getLookUpPK(java.lang.String)
	 */
	public Object getLookUpPK(String text) {
		return null;
	}

	public void setVO(DwfUploadSettingsVO vo){
		// A null argument leaves the form untouched, and vo stays null.
		if(vo ==null) return;
		this.vo	= vo;
		// Selects the combo entry that matches the stored drawing type string.
		txtDrawingType.setSelectedItem(vo.getDrawingType());
        txtPassword.setText(vo.getUserPassword());
        txtPath.setText(vo.getFtpPath());
        txtLocalPath.setText(vo.getLocalPath());
        txtRemarks.setText(vo.getRemarks());
        txtServerIP.setText(vo.getServerIp());
        txtServerPort.setText(vo.getServerPort());
        txtUserName.setText(vo.getUserName());
        // Spaces become underscores to form the translation key, e.g. "Part Drawing" is looked up
        // as "DrawingTypeComboBox.Part_Drawing".
        String key = ClientUtil.replaceStringNew(vo.getDrawingType()," ", "_");
        String type	= BB2Translator.getString("DrawingTypeComboBox."+key);
        if(isAdd){
        	setTitle(CompanySettingsUtil.getString("DwfServerSettingsEditUI.AddDWFDocumentServerSettingfor", type));
        	rbSaveToFTP.setSelected(true);
        	// A new record always starts with FTP storage and port 21, the standard FTP control
        	// port, overriding whatever port the object held.
        	txtServerPort.setText("21");
        }else{
	        setTitle(CompanySettingsUtil.getString("DwfServerSettingsEditUI.UpdateDWFDocumentServerSettingfor", type));
	        // An existing record shows the storage mode that was saved.
	        if(vo.isSaveToFtp()){
	        	rbSaveToFTP.setSelected(true);
	        }else{
	        	rbSaveToLocal.setSelected(true);
	        }
        }
        // Setting a radio button from code fires no action event, so editability has to be
        // refreshed here by hand.
        setComponentEditable();
	}
	
    private void init() {
        this.setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        mainPane.setLayout(new TableLayoutEx(new double[]{-2.0,-1.0},new double[]{-2.0,-2.0,-2.0,-2.0,-2.0,-2.0,-2.0},5,5));
        
        ftpPane.setLayout(new TableLayoutEx(new double[]{-2.0,-1.0},new double[]{-2.0,-2.0,-2.0,-2.0,-2.0,-2.0},5,5));
        localPane.setLayout(new TableLayoutEx(new double[]{-2.0,-1.0},new double[]{-2.0,-2.0},5,5));
        // Both sections get a titled border with an empty title, which draws a frame around each
        // group.
        localPane.setBorder(ClientUtil.createTitleBorder(""));
        ftpPane.setBorder(ClientUtil.createTitleBorder(""));
        txtRemarks.setLineWrap(true);
        txtRemarks.setWrapStyleWord(true);
        txtRemarks.setRows(3);
        
        rbSaveToFTP.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.SaveToFTP"));
        rbSaveToLocal.setText(CompanySettingsUtil.getString("DocumentServerSettingUI.SaveToLocal"));
        
        JLabel lbDrawingType = new JLabel(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.DrawingType")+":");
		// The drawing type is marked as required only in add mode; otherwise the combo is locked.
		if (isAdd)
			ClientUtil.setRequisiteLabel(lbDrawingType);
		else{
            txtDrawingType.setEnabled(false);
		}
		// The group makes FTP and local storage mutually exclusive.
		ButtonGroup btGroup = new ButtonGroup();
		btGroup.add(rbSaveToFTP);
		btGroup.add(rbSaveToLocal);
        
        ftpPane.add(rbSaveToFTP,				"0,0");
        ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerIP"))),			"0,1");
        ftpPane.add(txtServerIP,		"1,1");
        ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerPort"))),	"0,2");
        ftpPane.add(txtServerPort,	"1,2");
        ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("DocumentServerSettingUI.UserName"))),		"0,3");
        ftpPane.add(txtUserName,	"1,3");
        // The password label has no required marker, which matches check, where the password is
        // never validated.
        ftpPane.add(new JLabel(CompanySettingsUtil.getString("DocumentServerSettingUI.Password")),		"0,4");
        ftpPane.add(txtPassword,	"1,4");
        ftpPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.FTPPath")+":")),			"0,5");
        ftpPane.add(txtPath,		"1,5");
        
        localPane.add(rbSaveToLocal,			"0,0");
        localPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.LocalPath")+":")),			"0,1");
        localPane.add(txtLocalPath,		"1,1");
        
        // The local storage section sits above the FTP section.
        mainPane.add(localPane, "0,1,1,1");
        mainPane.add(ftpPane,	"0,2,1,2");
        mainPane.add(new JLabel(CompanySettingsUtil.getString("DocumentServerSettingUI.Remarks")),		"0,3");
        mainPane.add(new JScrollPane(txtRemarks),	"1,3,1,6");
        centerPane.setLayout(new BorderLayout());
        centerPane.add(mainPane, BorderLayout.CENTER);
        centerPane.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
        this.add(centerPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        
        // Both radio buttons run the same refresh, so switching mode changes which fields can be
        // edited at once.
        rbSaveToFTP.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				setComponentEditable();
			}
        });
        rbSaveToLocal.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				setComponentEditable();
			}
        });
        // Validation runs first; nothing is written into vo unless check returns true.
        buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(check()){
					vo.setDrawingType(txtDrawingType.getSelectedItem().toString());
					vo.setServerIp(txtServerIP.getText().toString());
					vo.setServerPort(txtServerPort.getText().toString());
					vo.setUserName(txtUserName.getText().toString());
					// The password is read with getText through the JTextField type.
					vo.setUserPassword(txtPassword.getText().toString());
					vo.setFtpPath(txtPath.getText().toString());
					vo.setSaveToFtp(rbSaveToFTP.isSelected());
					vo.setRemarks(txtRemarks.getText().toString());
					// The FTP fields and the local path are both stored whatever the mode, and
					// saveToFtp records which of them applies.
					vo.setLocalPath(txtLocalPath.getText().toString());
					// Add mode keeps the object the server returns; update mode keeps the local
					// object.
					if(isAdd){
						try{
							vo	= CompanySettingServerActionManager.getInstance().addDwfUploadSettings(vo);
						}catch(ServerActionException ex){
							// On failure the error is shown and the form stays open, while vo
							// already holds the edited values.
							ClientUtil.showException(ex);
							return;
						}
					}
					else{
						try{
							CompanySettingServerActionManager.getInstance().updateDwfUploadSettings(vo);
						}catch(ServerActionException ex){
							ClientUtil.showException(ex);
							return;
						}
					}
					// After a successful save this form closes and the read-only view opens with
					// the saved settings.
					dispose();
					DwfServerSettingUI	ui	= new DwfServerSettingUI();
					ui.setVO(vo);
					AbstractMainUI.getInstance().showTab(ui);
				}
			}
        });
		

	}
	/**
	 * Validates in a fixed order and stops at the first failure, after showing a message.
	 */
	public boolean check() {
		if(isAdd){
			// Only add mode checks the drawing type, because update mode locks the combo.
			if (txtDrawingType.getSelectedItem().toString().equalsIgnoreCase("")){
				CommonUI.showMessage(this, CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.Typerequred"));
				txtDrawingType.requestFocus();
				return false;
			}
		}
        // Only the fields of the selected storage mode are required; the other mode's fields may
        // stay empty.
        if(rbSaveToFTP.isSelected()){
    	if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerIP"), txtServerIP, this))
				return false;
	    	if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.ServerPort"), txtServerPort, this))
				return false;
	    	if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.UserName"), txtUserName, this))
				return false;
	    	if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.FTPPath"), txtPath, this))
				return false;
        }
        else{
	    	if (ClientUtil.isNullString(CompanySettingsUtil.getString("DocumentServerSettingUI.LocalPath"), txtLocalPath, this))
				return false;
        }
        // An update needs the user's confirmation, while an add is saved without asking.
        if(!isAdd){
			// Updates need the user to confirm; any answer other than Yes cancels the save.
			int count = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("UpdateDwgServerSettingsUI.SuretoChange"),JOptionPane.YES_NO_OPTION);
			if(count !=JOptionPane.YES_OPTION) return false;
        }
		return true;
	}
	/**
	 * With false, setComponentEditable then selects the local radio, so exactly one mode ends up
	 * selected.
	 */
	public void setSaveToFtp(boolean savetoftp){
		rbSaveToFTP.setSelected(savetoftp);
		setComponentEditable();
	}
	/**
	 * The FTP fields are editable only in FTP mode and the local path only in local mode, so the
	 * two groups are never editable together.
	 */
	private void setComponentEditable(){
		setTextFieldEditable(txtServerIP,rbSaveToFTP.isSelected());
		setTextFieldEditable(txtServerPort,rbSaveToFTP.isSelected());
		setTextFieldEditable(txtUserName,rbSaveToFTP.isSelected());
		setTextFieldEditable(txtPassword,rbSaveToFTP.isSelected());
		setTextFieldEditable(txtPath,rbSaveToFTP.isSelected());
		setTextFieldEditable(txtLocalPath,!rbSaveToFTP.isSelected());
        // Keeps the local radio the opposite of the FTP radio; if neither is selected yet, this
        // selects local.
        rbSaveToLocal.setSelected(!rbSaveToFTP.isSelected());
        // Lays the form out again after the field borders change.
        revalidate();
	}
	
	private void setTextFieldEditable(JTextField textField, boolean editable) {
		textField.setEditable(editable);
		// The border style shows at a glance which fields can be edited.
		textField.setBorder(editable ? UnderlineBorder.INSTANCE_NORMAL : UnderlineBorder.INSTANCE);
	}
}
