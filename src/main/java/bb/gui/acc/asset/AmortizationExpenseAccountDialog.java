/*
 * Modal dialog that shows an AmortizationExpenseAccountTable in a scroll pane and adds the table's
 * add/delete controls when editable. In editable mode, OK closes only when the table's percentages
 * pass isDataRigth, and isClickOKButton then returns true. In view-only mode, cancel is hidden and
 * OK simply closes, leaving the flag false. Because the dialog is modal, callers read getTable and
 * isClickOKButton after setVisible returns.
 */
package bb.gui.acc.asset;

import bb.common.AssetVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AmortizationExpenseAccountDialog extends JDialog {	
	
	//////////// fields ////////////
	
	AmortizationExpenseAccountTable table = null;	
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("|okWithoutClose,addCancel");
	/**
	 * Becomes true only when an editable dialog's rows pass validation, so it is false after
	 * cancel, after a window close, or in view-only mode.
	 */
	private boolean clickOKButton = false;
		
	
	//////////// constructors ////////////	
	public AmortizationExpenseAccountDialog(
			 AmortizationExpenseAccountNumberPane parent,
			 final boolean edittable,AssetVO assetVO) {
		
		// The owner window is looked up from the parent component, so the modal dialog is attached
		// to the window that holds that pane.
		super(ClientUtil.getWindowForComponent(parent));
		
		setModal(true);
		JPanel mainPane = new JPanel();
		table = new AmortizationExpenseAccountTable(edittable,assetVO);
		
		mainPane.setLayout(new BorderLayout());		
		mainPane.add(new JScrollPane(table));
		mainPane.setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
		
		setLayout(new BorderLayout());
		add(mainPane);
		
		setTitle(AccountingUtil.getString("AmortizationExpenseAccountDialog.AmortizationExpenseAccount"));//Amortization expense accounts
		setSize(600,400);					
		// Only editable dialogs get the picker and add/delete buttons under the table.
		if(edittable){
			mainPane.add(table.getOperationPane(),BorderLayout.SOUTH);
		}
		else{
			//no cancel button if not be editable.
			buttonPane.getCancelButton().setVisible(false);
		}
		
		add(buttonPane,BorderLayout.SOUTH);
		ClientUtil.setupWindow(this);
		
		//set button actions
		buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
            	
            	
            	if(edittable){
            		// If the total is not 100, isDataRigth has already shown a message and the
            		// dialog stays open for correction.
            		clickOKButton = AmortizationExpenseAccountTable.isDataRigth(
            				AmortizationExpenseAccountDialog.this,table.getAllObject());
            		if(clickOKButton){
            			dispose();	
            		}
            	}
            	else{
            		dispose();
            	}            	            	
            }
        });		
	}
	
	//////////// pubic methods ////////////	

	public AmortizationExpenseAccountTable getTable() {
		return table;
	}

	public boolean isClickOKButton() {
		return clickOKButton;
	}	
}
