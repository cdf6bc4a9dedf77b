/*
 * Text field with a drop-down list of certificate numbers and a refresh button, used to pick one
 * or more serials for the work order typed into a field owned by the caller. Refresh checks that
 * the work order is filled in and exists, asks the quality server for its part certificates, and
 * fills the list with their numbers. OK writes the selected names, joined by commas, into the text
 * field and closes the drop-down. getText, setText and requestFocus all act on that text field.
 */
package bb.gui.man.oi;

import bb.common.PartCertificateListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CancelwithWarnButton;
import bb.gui.swing.OKButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.Node;
import twaver.list.TList;
import twaver.swing.TDropDownSelector;

public class SerialComboBox extends JPanel{
    private JTextField txtText = new JTextField();
    private TList list = new TList();
    private TDropDownSelector selector = null;
    /**
     * Reference to the caller's work-order field, read again on every refresh rather than copied.
     */
    private JTextField txtWorkOrderNumber = null;
    
    private BB2UIButton btnRefreshSerial = new BB2UIButton(IconStore.REFRESH_ICON);
    	
    public SerialComboBox(JTextField txtWorkOrderNumber){
    	this.txtWorkOrderNumber = txtWorkOrderNumber;
    	init();
    }
    private void init(){
        JPanel listPane = new JPanel(new BorderLayout(5, 5));
        JPanel optPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        JButton btnOk = new OKButton() {
            public void onClick() {
                String text = "";
                // Joins the selected node names with commas and no trailing separator. For
                // example, S1 and S2 give "S1,S2", and no selection writes an empty string.
                for (Iterator it = list.getDataBox().getSelectionModel().getAllSelectedElement().iterator(); it.hasNext();) {
                    Node node = (Node) it.next();
                    text = text + node.getName();
                    if(it.hasNext()){
                    	text = text +",";
                    }
                }
                txtText.setText(text);
                selector.hideSelector();
            }
        }; 
        // Cancel only closes the drop-down and keeps the current text.
        CancelwithWarnButton btnCancel = new CancelwithWarnButton(){
            public void onClick() {
                selector.hideSelector();
            }
        }; 
        optPane.add(btnOk);
        optPane.add(btnCancel);
        listPane.add(new JScrollPane(list));        
        listPane.add(optPane, BorderLayout.SOUTH);
        selector = new TDropDownSelector(txtText, listPane);
        setLayout(new BorderLayout());
        add(selector);
        add(btnRefreshSerial,BorderLayout.EAST);
        btnRefreshSerial.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
            	refreshSerialAction();
            }   	
        });
        list.setIconVisible(false);
        list.setTListSelectionMode(1);
    }
    
    private void refreshSerialAction(){   	
    	try{
    		// Text fields are trimmed first, so the emptiness check and the server lookups see the
    		// trimmed work order.
    		ClientUtil.trimWindowTextFields(this);
    		// Stops here when isNullString reports the work-order field as empty.
    		if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsAddPane.WorkOrder"), 
    				txtWorkOrderNumber, this)) {
    			return;
    		}else{
    			// For an unknown work order, a message names it and focus moves back to that
    			// field.
    			if(!WorkOrderServerActionManager.getInstance().isWorkOrderExist(txtWorkOrderNumber.getText()))
				{
    				CommonUI.showMessage(this,ManufacturingUtil.getString("OperatingInstructionsAddPane.WorkOrderDoesNotExist",txtWorkOrderNumber.getText()));
    				txtWorkOrderNumber.requestFocus();
    				return ;
				}
    		}
    		// Filters by work order alone, leaving the other criteria empty, and asks for rows
    		// from 0 to Integer.MAX_VALUE so that every match returns.
    		Collection<PartCertificateListResult> result = QualityServerActionManager.getInstance().findSerialNumbersBySerialNumber("","","",txtWorkOrderNumber.getText(),"","","",0,Integer.MAX_VALUE);
    		// A null or empty result returns before the list is cleared, so the previous entries
    		// stay.
    		if(result == null || result.isEmpty() ){
    			return ;
    		}    		
    		// Otherwise the list is replaced by one unnamed-icon node per certificate number.
    		list.getDataBox().clear();
    		for(PartCertificateListResult item : result){
    			Node node = new Node();
    			node.setName(item.getCertificateNumber());
    			list.getDataBox().addElement(node);
    		}
    	}catch(ServerActionException e){
			ClientUtil.showException(this, e);
		}
    }

    public void initData(){
        
    }
    public void requestFocus() {
        txtText.requestFocus();
    }

    public void setText(String text) {
        txtText.setText(text);
    }

    public String getText() {
        return txtText.getText();
    }
}
