/*
 * Shows one miscellaneous document setting as a form of labelled display fields, with buttons to
 * edit it or to add another setting. setVO must be called before the window is used: it fills
 * every field from the VO, keeps that VO for the edit button and for retrieveVO, and then sets up
 * the window. The edit button opens an update UI for the kept VO's document type, and the add
 * button opens a new add dialog.
 */
package bb.gui.doc.miscdoc;

import bb.common.MiscDocumentSettingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.MiscDocTypeTextField;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class MiscDocumentSettingUI extends ClientUI implements DetailUI{
	
	/**
	 * Each label and value pair takes one row of mainPane, with the label in column 0 and the
	 * value in column 1.
	 */
	JLabel lbDocType = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.DocType"));

	MiscDocTypeTextField txtDocType = new MiscDocTypeTextField();
    JLabel lbSaveToFtp = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.SaveToFtp"));
    BooleanTextField txtSaveToFtp = new BooleanTextField();
    
	JLabel lbServerIP = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.ServerIP"));
	JTextField txtServerIP = new DisplayTextField();
	JLabel lbServerPort = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.ServerPort"));
	JTextField txtServerPort = new DisplayTextField();
	JLabel lbUserName = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.UserName"));
	JTextField txtUserName = new DisplayTextField();
	JLabel lbPassWord = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.PassWord"));
	/**
	 * A plain JPasswordField made non-editable in the constructor, so the stored password is
	 * loaded but shown masked.
	 */
	JPasswordField txtUserPassWord = new JPasswordField();
	JLabel lbFtpPath = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.FtpPath"));
	JTextField txtFtpPath = new DisplayTextField();
	JLabel lbLocalPath = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.LocalPath"));
	JTextField txtLocalPath = new DisplayTextField();
	JLabel lbLocked = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.Locked"));
	BooleanTextField txtLocked = new BooleanTextField();
	JLabel lbRemarks = new JLabel(DocumentUtil
            .getString("MiscDocumentSettingUI.Remarks"));
	JTextArea txtRemarks = new JTextArea();
	
	ButtonPane buttonPane = ButtonPaneFactory
            .createButtonPane("help,refresh,edit,add|close");
	/**
	 * Two columns for labels and values and eleven rows, with 5-pixel gaps; the constructor places
	 * components in rows 0 to 9.
	 */
	TableLayoutEx tablelayout = new TableLayoutEx(
            new double[] { -2.0, -1.0 }, new double[] { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0,
    		-2.0, -2.0, -2.0, -2.0, -2.0 }, 5, 5);
	JPanel mainPane = new JPanel(tablelayout);
	/**
	 * Set only by setVO and null until then, so the edit button and retrieveVO rely on setVO
	 * having run first.
	 */
	MiscDocumentSettingVO vo = null;
	
	public MiscDocumentSettingUI() {
		this.setLayout(new BorderLayout());
		this.setTitle(DocumentUtil.getString("MiscDocumentSettingUI.DocumentSetting"));
		add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
		mainPane.add(lbDocType,"0,0");
		mainPane.add(txtDocType,"1,0");
		mainPane.add(lbSaveToFtp,"0,1");
		mainPane.add(txtSaveToFtp,"1,1");
		mainPane.add(lbServerIP,"0,2");
		mainPane.add(txtServerIP,"1,2");
		mainPane.add(lbServerPort,"0,3");
		mainPane.add(txtServerPort,"1,3");
		mainPane.add(lbUserName,"0,4");
		mainPane.add(txtUserName,"1,4");
		mainPane.add(lbPassWord,"0,5");
		mainPane.add(txtUserPassWord,"1,5");
		mainPane.add(lbFtpPath,"0,6");
		mainPane.add(txtFtpPath,"1,6");
		mainPane.add(lbLocalPath,"0,7");
		mainPane.add(txtLocalPath,"1,7");
		mainPane.add(lbLocked,"0,8");
		mainPane.add(txtLocked,"1,8");
		// The l,t constraint pins the remarks label to the top-left of its cell, so it lines up
		// with the first of the text area's three rows.
		mainPane.add(lbRemarks,"0,9,l,t");
		mainPane.add(txtRemarks,"1,9");
		txtUserPassWord.setEditable(false);
		txtRemarks.setRows(3);
		// Borrows a fresh JTextField's border so the multi-line remarks area looks like the
		// single-line fields above it.
		txtRemarks.setBorder(new JTextField().getBorder());
		txtRemarks.setEditable(false);
		add(buttonPane,BorderLayout.SOUTH);
		// Reads vo at click time, so the update UI opens for whichever setting setVO last loaded.
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ClientUI ui = 
					MiscDocumentSettingActionManager.createUpdateUI(MiscDocumentSettingUI.this, vo.getDocumentType());
				ui.setVisible();
			}
			
		});
		// Adding needs no current VO: each click builds a new MiscDocumentSettingAddPane inside a
		// new add dialog.
		buttonPane.getAddButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				AddUI.createAddDialog(
						new MiscDocumentSettingAddPane(),
						DocumentUtil
								.getString("MiscDocumentSettingAddPane.Title"))
						.setVisible();
			}
			
		});
	}
	
	/**
	 * Copies all ten VO properties into the fields, the two flags through setValue, and calls
	 * setupWindow last so window setup happens only after the fields hold their values.
	 */
	public void setVO(MiscDocumentSettingVO vo){
		this.vo = vo;
		txtDocType.setText(vo.getDocumentType());
		txtFtpPath.setText(vo.getFtpPath());
		txtLocalPath.setText(vo.getLocalPath());
		txtLocked.setValue(vo.isLocked());
		txtRemarks.setText(vo.getRemarks());
		txtSaveToFtp.setValue(vo.isSaveToFtp());
		txtServerIP.setText(vo.getServerIp());
		txtServerPort.setText(vo.getServerPort());
		txtUserName.setText(vo.getUserName());
		txtUserPassWord.setText(vo.getUserPassword());
		ClientUtil.setupWindow(this);
	}
	

	@Override
	public Object getLookUpPK(String text) {
		return null;
	}

	@Override
	public Object retrieveVO(Object pk) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findMiscDocSettingByType(vo.getDocumentType());
	}

}
