/*
 * Dialog that shows a non-conformance code's read-only properties and lets the user manage its
 * multilingual descriptions before saving the whole code to the server. The constructor builds the
 * layout through init and then fills the display fields and the description table from the given
 * code object. Delete and Delete All change both the table and the code object's description
 * collection, so the object sent on save matches what the table shows. Add and Edit open a child
 * editor with this window as its owner. OK saves through addAction, and the dialog closes only
 * when that returns true.
 */
package bb.gui.quality.nc;

import bb.common.NonConformanceCodeDescriptionVO;
import bb.common.NonConformanceCodeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * This is update NC Code UI
 */
public class UpdateNcCodeUI extends ClientUI
{
	/**
	 *Field buttonPane 
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");	

	/**
	 *Field lbCode 
	 */
	JLabel lbCode = new JLabel();
	
	/**
	 *Field txtCode 
	 */
	JTextField txtCode = new DisplayTextField();
	
	
	/**
	 *Field lbOrigin 
	 */
	
	JLabel lbOrigin = new JLabel();
	
	/**
	 *Field txtOrigin 
	 */
	
	JTextField txtOrigin = new DisplayTextField();
	
	/**
	 *Field lbLastChangeData 
	 */
	JLabel lbLastChangeData = new JLabel();
	
	/**
	 *Field txtLastChangeData 
	 */
	JTextField txtLastChangeData = new DisplayTextField();
	
	/**
	 *Field lbLastChangeUser 
	 */
	JLabel lbLastChangeUser = new JLabel();
	
	/**
	 *Field txtLastChangeUser 
	 */
	JTextField txtLastChangeUser = new DisplayTextField();	
	
	/**
	 *Field vo 
	 */
	NonConformanceCodeVO vo = null;
	
	/**
	 *Field mainPane 
	 */
	JPanel mainPane = new JPanel();
	
	/**
	 *Field generalPane 
	 */
	JPanel generalPane = new JPanel();
	
	/**
	 *Field tableEditPane 
	 */
	JPanel tableEditPane = new JPanel();
	
	/**
	 *Field editPane 
	 */
	JPanel editPane = new JPanel();
	
	/**
	 *Field scrollMultilang 
	 */
	JScrollPane scrollMultilang = new JScrollPane();
	
	/**
	 *Field table 
	 */
	NcCodeMultiDescriptionTable table = new NcCodeMultiDescriptionTable();
	
	/**
	 *Field btnDelete 
	 */
	JButton btnDelete = new BB2UIButton(IconStore.DELETE_ICON);
	
	/**
	 *Field btnAdd 
	 */
	JButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);
	
	/**
	 *Field btnDeleteAll 
	 */
	JButton btnDeleteAll = new BB2UIButton(IconStore.DELETEALL_ICON);
	
	/**
	 *Field btnEdit 
	 */
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
	
	/**
	 *Field flowLayout 
	 */
	FlowLayout flowLayout = new FlowLayout();
	
	/**
	 * Constructor for UpdateNcCodeUI.
	 * @param ncc the non-conformance code to edit
	 */
	public UpdateNcCodeUI(NonConformanceCodeVO ncc) 
	{
		// Any exception while building or filling the dialog is shown to the user, but the window
		// setup after the catch still runs.
		try 
		{
			vo = ncc;
			init();			
			
			// With a null code the fields and table stay empty and the title set in init is kept.
			if(vo != null)
			{
				// Replaces the title set in init, so a dialog opened for an existing code shows
				// the properties title.
				setTitle(QualityUtil.getString("NcCodeUI.NCCProperties"));
				
				txtOrigin.setText(vo.getOrigin());
				txtCode.setText(vo.getCode());
				txtLastChangeData.setText(ClientUtil.getTimeLocalString(vo.getLastChangeDate()));
				txtLastChangeUser.setText(vo.getLastChangeUser());
				
				// The table is filled from the same description collection that the delete actions
				// later change through vo.getDescriptions().
				table.installTableData(vo.getDescriptions());
			}
		}
		catch(Exception ex)
		{
			ClientUtil.showException(ex);
		}		
		// Placed after the try/catch so the window is set up whether or not loading succeeded.
		ClientUtil.setupWindow(this);
		ClientUtil.setUpdateHighlightBorder(this);
	}
	
	/**
	 * 
	 *Method init.
	 *
	 */
	private void init()
	{
		setTitle(QualityUtil.getString("UpdateNcCodeUI.Title"));

		// Places the buttons at the bottom and the main content in the centre of this window.
		this.add(buttonPane, BorderLayout.SOUTH);		
		this.add(mainPane, BorderLayout.CENTER);
		
		mainPane.setLayout(new BorderLayout());	
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0, 10, 0, 10)));		
		tableEditPane.setBorder(ClientUtil.createTitleBorder(QualityUtil.getString("UpdateNcCodeUI.Multilingual_Descriptions"),new Insets(0, 10, 0, 10)));	
	
		mainPane.add(generalPane, BorderLayout.NORTH);		
		// Gives the description list a preferred size of 453 by 40, and the centre area of
		// tableEditPane can stretch it.
		scrollMultilang.setPreferredSize(new Dimension(453, 40));
		
		lbCode.setRequestFocusEnabled(true);				
		lbCode.setText(QualityUtil.getString("NcCodeUI.Code"));	
		lbOrigin.setText(QualityUtil.getString("NcCodeUI.Origin"));		
		lbLastChangeData.setText(QualityUtil.getString("NcCodeUI.lastChangeDate"));
		lbLastChangeUser.setText(QualityUtil.getString("NcCodeUI.lastChangeUser"));
			
		// Columns alternate between labels (0 and 2) and text fields (1 and 3); of the four
		// declared rows, only rows 0 and 1 receive components.
		this.generalPane.setLayout(new TableLayoutEx(new double[]{ - 2, - 1, - 2, - 1 }, new double[] { - 2, - 2, - 2, - 2 }, 5, 0));
		this.generalPane.add(lbCode, "0,0");
		this.generalPane.add(txtCode, "1,0");
		this.generalPane.add(lbOrigin, "2,0");
		this.generalPane.add(txtOrigin, "3,0");
		this.generalPane.add(lbLastChangeData, "0,1");
		this.generalPane.add(txtLastChangeData, "1,1");
		this.generalPane.add(lbLastChangeUser, "2,1");
		this.generalPane.add(txtLastChangeUser, "3,1");	
		
		// Right-aligns the Edit, Add, Delete and Delete All buttons below the table with no gaps
		// between them.
		flowLayout.setAlignment(FlowLayout.RIGHT);
		flowLayout.setHgap(0);
		flowLayout.setVgap(0);
		
		btnDelete.setText(QualityUtil.getString("UpdateNcCodeUI.Delete"));
		btnDelete.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			
				btnDelete_actionPerformed(e);
			}
		});
	
		btnAdd.setText(QualityUtil.getString("UpdateNcCodeUI.Add"));
		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				btnAdd_actionPerformed(e);
			}
		});
		btnDeleteAll.setText(QualityUtil.getString("UpdateNcCodeUI.Delete_All"));
		btnDeleteAll.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				btnDeleteAll_actionPerformed(e);
			}
		});
		btnEdit.setText(QualityUtil.getString("UpdateNcCodeUI.Edit"));
		btnEdit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				btnEdit_actionPerformed(e);
			}
		});
		
		scrollMultilang.getViewport().add(table, null);
		mainPane.add(tableEditPane, BorderLayout.CENTER);		
		tableEditPane.setLayout(new BorderLayout());
		tableEditPane.add(scrollMultilang, BorderLayout.CENTER);	
		tableEditPane.add(editPane, BorderLayout.SOUTH);
		
		editPane.setLayout(flowLayout);
		editPane.add(btnEdit, null);
		editPane.add(btnAdd, null);
		editPane.add(btnDelete, null);
		editPane.add(btnDeleteAll, null);		
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete);
		
		// The pane is created with okWithoutClose, so the window is closed here, and only after a
		// successful save; a failed save leaves the dialog open with the user's changes.
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if(addAction(e))
				{
					dispose();
				}
			}
		});
	}
	
	/**
	 * 
	 *Method addAction.
	 *@param e ActionEvent
	 *@return boolean
	 */
	public boolean addAction(ActionEvent e)
	{
		// The fields on this form are display-only, and the data that is saved comes from vo
		// rather than from the text fields.
		ClientUtil.trimWindowTextFields(this);	
		try 
		{
			// Sends the code object with every description change made in this dialog; the cache
			// is cleared only after the update succeeds, and then the code is shown again by its
			// code value.
			QualityServerActionManager.getInstance().updateNCC(vo);
			NcCodeActionManager.clearCache();
			NcCodeActionManager.showNCCode(this, vo.getCode());
			return true;
		}
		catch (ServerActionException ex) 
		{
			// Only ServerActionException is caught: it is printed and shown, and returning false
			// keeps the dialog open.
			ex.printStackTrace();
			CommonUI.showException(this, ex);
		}	
		return false;
	}
	
	/**
	 * 
	 *Method btnEdit_actionPerformed.
	 *@param e ActionEvent
	 */
	public void btnEdit_actionPerformed(ActionEvent e) 
	{
		// Editing needs exactly one selected row; no selection or several selected rows produce a
		// message instead.
		if(table.getSelectedRowCount() == 1){
			// The editor receives this dialog and the selected description object itself, not a
			// copy made here.
			NcCodeMultiDescriptionEditUI ui = new NcCodeMultiDescriptionEditUI(this, (NonConformanceCodeDescriptionVO)table.getSelectedObject());
			ui.setVisible(true);
		}else{
			ClientUtil.showMessage(this, QualityUtil.getString("UpdateNcCodeUI.selectthedescriptionEdit"));
		}	
	}
	
	/**
	 * 
	 *Method btnAdd_actionPerformed.
	 *@param e ActionEvent
	 */
	public void btnAdd_actionPerformed(ActionEvent e) 
	{
		// Add opens the same editor without a description to edit.
		NcCodeMultiDescriptionEditUI ui = new NcCodeMultiDescriptionEditUI(this);
		ui.setVisible(true);
	}
	
	/**
	 * 
	 *Method btnDelete_actionPerformed.
	 *@param e ActionEvent
	 */
	public void btnDelete_actionPerformed(ActionEvent e) 
	{
		// As with Edit, exactly one row must be selected.
		if(table.getSelectedRowCount() == 1)
		{
			NonConformanceCodeDescriptionVO descVO = (NonConformanceCodeDescriptionVO)table.getSelectedObject();
			
			// A null selected object ends the action quietly, with no confirmation dialog.
			if(descVO == null)
				return;
			
			// The confirmation text includes the language taken from the description's key.
			int result = JOptionPane.showConfirmDialog(this, 
			QualityUtil.getString("UpdateNcCodeUI.Areyousuretodeletedescriptionof0", descVO.getPk().getLanguage()),
			QualityUtil.getString("UpdateNcCodeUI.ConfirmDialog"),
				JOptionPane.YES_NO_OPTION);
				
			if(result == JOptionPane.YES_OPTION)
			{							
				// The row is removed from the table and the same object is removed from the code's
				// collection, so the two stay in step; the collection removal depends on the
				// description's equality.
				table.deleteSelectedRow();
				
				// Remove From VO
				vo.getDescriptions().remove(descVO);				
			}
		}else{
			ClientUtil.showMessage(this, QualityUtil.getString("UpdateNcCodeUI.selectthedescriptionDelete"));
		}	
	}
	
	/**
	 * 
	 *Method btnDeleteAll_actionPerformed.
	 *@param e ActionEvent
	 */
	public void btnDeleteAll_actionPerformed(ActionEvent e) 
	{
		// Needs no selection; answering No or closing the dialog leaves the table and the code
		// object unchanged.
		int result = JOptionPane.showConfirmDialog(this, 
		QualityUtil.getString("UpdateNcCodeUI.Areyousuretodeleteall"),
		QualityUtil.getString("UpdateNcCodeUI.ConfirmDialog"),
			JOptionPane.YES_NO_OPTION);
			
		if(result == JOptionPane.YES_OPTION)
		{							
			// Clears the table's data and the code's descriptions together, so a later save sends
			// an empty description set.
			table.getDataBox().clear();
			vo.getDescriptions().clear();				
		}
	}
}
