/*
 * Edits a part's vendor list in a PartVendorTable as one update step, under the
 * "UPDATE_PART_VENDOR" permission name given to PermissionPanel. The constructor keeps the PartVO,
 * builds the layout and then loads the VO's vendors into the table. Edit and add open a
 * PartVendorEditUI that works on the same table. Delete and delete-all ask for confirmation and
 * change only the table. The vendors reach the VO through beforeLeave, and the other step methods
 * return fixed values or do nothing.
 */
package bb.gui.eng.part;

import bb.common.PartVO;
import bb.common.PartVendorVO;
import bb.gui.IconStore;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWPartVendorPane extends PermissionPanel implements UpdateStep {

	BorderLayout  	layout 				= new BorderLayout();
	JPanel        	buttonpane     		= new JPanel();
	JPanel        	vendorTablePane     = new JPanel();
	JButton        	btnDelete       	= new BB2UIButton(IconStore.DELETE_ICON);
	FlowLayout    	buttonPaneLayout	= new FlowLayout();
	JButton        	btnDeleteAll       	= new BB2UIButton(IconStore.DELETEALL_ICON);
	PartVendorTable table 				= new PartVendorTable(true,false,false,false);
	BorderLayout  	borderLayout2    	= new BorderLayout();
	JScrollPane   	vendorTableScroll   = new JScrollPane();
	JButton       	btnAdd				= new BB2UIButton(IconStore.NEW_ICON);
	JButton       	btnEdit				= new BB2UIButton(IconStore.UPDATE_ICON);
	/**
	 * Must not be null: the constructor calls vo.getVendors() and getDescription reads vo.getPk()
	 * without checks.
	 */
	PartVO        	vo 					= null;

    public UWPartVendorPane(PartVO vo) {
    	super("UPDATE_PART_VENDOR");
    	this.vo = vo;
        init();
        table.installTableData(vo.getVendors());
    }
    
    private void init() {
        this.setLayout(layout);
        buttonpane.setLayout(buttonPaneLayout);
        // A 2-pixel top border separates the buttons from the table above.
        buttonpane.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
        vendorTablePane.setLayout(borderLayout2);        
        btnDelete.setText(EngineeringUtil.getString("UWPartVendorPane.Delete"));
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDelete_actionPerformed(e);
            }
        });
        // Buttons are right-aligned and packed with no horizontal or vertical gap.
        buttonPaneLayout.setAlignment(FlowLayout.RIGHT);
        buttonPaneLayout.setHgap(0);
        buttonPaneLayout.setVgap(0);
        btnDeleteAll.setText(EngineeringUtil.getString("UWPartVendorPane.Delete_All"));
        btnDeleteAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDeleteAll_actionPerformed(e);
            }
        });
        btnAdd.setText(EngineeringUtil.getString("UWPartVendorPane.Add"));
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed(e);
            }
        });
        btnEdit.setText(EngineeringUtil.getString("UWPartVendorPane.Edit"));
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEdit_actionPerformed(e);
            }
        });
        this.add(vendorTablePane, BorderLayout.CENTER);
        vendorTablePane.add(vendorTableScroll, BorderLayout.CENTER);
        vendorTablePane.add(buttonpane, BorderLayout.SOUTH);
        // The table becomes the scroll pane's view by being added to its viewport.
        vendorTableScroll.getViewport().add(table, null);
        // Buttons appear left to right in this order: edit, add, delete, delete all.
        this.buttonpane.add(btnEdit, null);
        this.buttonpane.add(btnAdd, null);
        this.buttonpane.add(btnDelete, null);
        this.buttonpane.add(btnDeleteAll, null);
        
        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnDelete);
    }

    public void afterActive() {
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        // The part number from vo's key is put into the localized description, so this throws if
        // the key is null.
        return EngineeringUtil.getString("UWPartVendorPane.Vendor_Information",new String[]{vo.getPk().getPartNumber()});
    }

    public String getTitle() {
        return EngineeringUtil.getString("UWPartVendorPane.Title");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

	public boolean beforeLeave() {
		// With no VO or no key, the vendors are not copied and false is returned; otherwise the
		// VO's vendor list is replaced by all table rows.
		if(vo != null && vo.getPk() != null) {
			vo.setVendors(table.getAllObject());
			return true;
		}
		else
			return false;
	}
    
	public void btnEdit_actionPerformed(ActionEvent e){
		// Editing needs exactly one selected row; otherwise nothing happens.
		if(table.getSelectedRowCount() == 1){		
			// The dialog gets the table itself and false as its last flag, where add passes true.
			PartVendorEditUI ui = new PartVendorEditUI(this,EngineeringUtil.getString("UWPartVendorPane.EditPartVendors"),table,false);
		    ui.setVisible(true);
		}
	}
	
	public void btnAdd_actionPerformed(ActionEvent e){
		PartVendorEditUI ui = new PartVendorEditUI(this,EngineeringUtil.getString("UWPartVendorPane.AddPartVendors"),table,true);
	    // The add dialog is shown only when addVendor returns true; otherwise it is built but
	    // never displayed.
	    if(ui.addVendor()){
	        ui.setVisible(true);
	    }
	}
	
	public void btnDelete_actionPerformed(ActionEvent e){
		if(table.getSelectedRowCount() == 1){
			// The selected row's user object is read as a PartVendorVO so that its vendor id can
			// be named in the confirmation text.
			PartVendorVO item = (PartVendorVO)table.getDataBox().getSelectionModel().lastElement().getUserObject();
			String vendorID  = item.getVendorId();
			int result = JOptionPane.showConfirmDialog(this, EngineeringUtil.getString("UWPartVendorPane.Areyousuretodelete0",vendorID),
					EngineeringUtil.getString("UWPartVendorPane.ConfirmDialog"), JOptionPane.YES_NO_OPTION);
			// Any answer other than Yes, including closing the dialog, keeps the row.
			if (result == JOptionPane.YES_OPTION) {
				table.deleteSelectedRow();
			}
		}
	}
	
	public void btnDeleteAll_actionPerformed(ActionEvent e){
		int result = JOptionPane.showConfirmDialog(this, EngineeringUtil.getString("UWPartVendorPane.Areyousuretodeleteall"),
				EngineeringUtil.getString("UWPartVendorPane.ConfirmDialog"), JOptionPane.YES_NO_OPTION);
		if (result == JOptionPane.YES_OPTION) {
			// The table's data box is emptied in one step; vo still holds the old vendors until
			// beforeLeave copies the now-empty table.
			table.getDataBox().clear();
		}
	}
}
