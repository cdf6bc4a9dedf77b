/*
 * Lists the pictures attached to one NCR in an NCRPictureTable, with Add, Update and Delete
 * buttons below it. Add and Update open NcrUIPictureEditUI in an add dialog shown as a tab,
 * passing this pane so the editor can reload the table after saving. Delete asks for confirmation,
 * sends a delete request built from the selected picture and installs the data the server returns.
 * New pictures take their NCR number from the owning NcrUI's vo.
 */
package bb.gui.quality.ncr;

import bb.common.NCRPictureVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BB2UIButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class NcrUIPicturePane extends JPanel {
	/**
	 * Has package access because NcrUIPictureEditUI installs the server's reply into it after
	 * saving.
	 */
	NCRPictureTable table = new NCRPictureTable();
      
	NcrUI ui = null;
	
	public NcrUIPicturePane(NcrUI ui) {
		this.ui = ui;
		init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
		
		BB2UIButton btnUpdate = new BB2UIButton(QualityUtil.getString("NcrUI.Update"));
		BB2UIButton btnAdd = new BB2UIButton(QualityUtil.getString("NcrUI.2AddPic"));
		BB2UIButton btnDelete = new BB2UIButton(QualityUtil.getString("NcrUI.Delete"));
		
		JPanel tableButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
		
		table.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		this.add(table,BorderLayout.CENTER);
		
		btnAdd.setIcon(IconStore.ADD_ICON);
		btnUpdate.setIcon(IconStore.UPDATE_ICON);
		btnDelete.setIcon(IconStore.DELETE_ICON);
		
		tableButtonPane.add(btnAdd);
		tableButtonPane.add(btnUpdate);
		tableButtonPane.add(btnDelete);
		
		// The table isn't wrapped in a scroll pane, so its header is added on its own in the north
		// area.
		this.add(table.getTableHeader(),BorderLayout.NORTH);		
		this.add(tableButtonPane,BorderLayout.SOUTH);
		
		// Only Delete and Update are handed to the table; Add is not.
		table.setDeleteButton(btnDelete);
		table.setUpdateButton(btnUpdate);
	        
        btnDelete.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                deleteAction();
            }                       
        });
        
        btnAdd.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
        		// Only the NCR number is set on the new VO, and the editor is opened with isEdit
        		// false, so a file is required.
        		NCRPictureVO itemVo = new NCRPictureVO();
        		itemVo.setNcrNumber(ui.vo.getNcrNumber());
        		// This local ui hides the field ui. The field was read on the line above, before
        		// the local was declared.
        		ClientUI ui = AddUI.createAddDialog(new NcrUIPictureEditUI(itemVo,false,NcrUIPicturePane.this), QualityUtil.getString("NcrUIPictureEditUI.AddNCRPicture"));
        		AbstractMainUI.getInstance().showTab(ui);
        	}
        });
        
        btnUpdate.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
        		// The edited VO is the table row's own user object, taken from the last element of
        		// the selection model, so the editor writes the comments into that object.
        		NCRPictureVO itemVo = (NCRPictureVO) table.getDataBox().getSelectionModel().lastElement().getUserObject();
        		ClientUI ui = AddUI.createAddDialog(new NcrUIPictureEditUI(itemVo,true,NcrUIPicturePane.this), QualityUtil.getString("NcrUIPictureEditUI.EditNCRPicture"));
        		AbstractMainUI.getInstance().showTab(ui);
        	}
        });
	}
	
    private void deleteAction() {
        int option = CommonUI.showWarningConfirm(this,QualityUtil.getString("NcrUIPicturePane.DeletePicture"),JOptionPane.YES_NO_OPTION);
        // Yes is the confirming answer of the warning dialog; any other choice leaves the
        // picture.
        if (option == JOptionPane.YES_OPTION) {
        	// Takes the picture the same way the Update button does, and createAgent turns it into
        	// the delete request.
        	NCRPictureVO itemVo = (NCRPictureVO) table.getDataBox().getSelectionModel().lastElement().getUserObject();
            try {						
				table.installTableData(
				QualityServerActionManager.getInstance().deleteNCRPicture(NcrActionManager.createAgent(itemVo)));
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
			}
        }	    	
    }
}
