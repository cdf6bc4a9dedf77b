/*
 * A form pane that asks for an address ID and a name, built around a customer/vendor address value
 * whose type picks which addresses the ID picker offers. Callers read the entered values through
 * getID() and getName() after the pane is shown, while add() reports success at once and no
 * follow-on screen is returned.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddressCopyPane extends AddActionPane {
	
	TableLayout layout = new TableLayout();
	JLabel lbCVAddressId = new JLabel();
	AddressBrowserPickPane txtCVAddressId = null;
	JLabel lbName = new JLabel();
	JTextField txtName = new JTextField();
	CustomerVendorAddressVO vo = null;
	public static final String ADD_TITLE = "2Add Customer/Vendor";

	/**
	 * vo is stored before init() because init() reads vo.getType() to build the picker, so a null
	 * vo fails with a NullPointerException during construction.
	 */
	public AddressCopyPane(CustomerVendorAddressVO vo){
        this.vo           = vo;
        init();
        ClientUtil.setupWindow(this);
    }
    private void init(){
        setLayout(layout);
        // The picker is built here rather than in its field declaration because it needs the type
        // from vo, which is only known once the constructor runs.
        txtCVAddressId = new AddressBrowserPickPane(this.vo.getType()); 
        lbCVAddressId.setText(AddressUtil.getString("CVAddressAddPane.ID"));       
        txtCVAddressId.getTextField().setColumns(15);
        lbName.setText(AddressUtil.getString("CVAddressAddPane.Name"));
        this.add(lbCVAddressId,null);
        this.add(txtCVAddressId,null);
        this.add(lbName,null);
        this.add(this.txtName,null);
        ClientUtil.setRequisiteLabel(lbCVAddressId);
        ClientUtil.setRequisiteLabel(lbName);
    }
     public boolean add() throws Exception {
        return true;
    }
    public ClientUI getFollowingUI()throws Exception{
    	return null;
    }
    public String getID(){
    	// Reads the picker's text, which is valid only after init() has replaced the initial null
    	// picker.
    	return this.txtCVAddressId.getText();
    }
    public String getName(){
    	return this.txtName.getText();
    }
}
