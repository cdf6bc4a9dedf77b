/*
 * Asks for a customer ID and creates a proforma invoice for it on the server. add() trims the
 * inputs, then checks in this order: credit hold, credit limit, empty ID, whether the address
 * exists, and only then creates the invoice. getFollowingUI then opens the update UI for the new
 * invoice number.
 */
package bb.gui.ware.invoice;

import bb.common.CustomerCLimitResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.AddressDynamicBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class PFInvoiceAddPane extends AddActionPane {
	VerticalLayout layout = new VerticalLayout(3);	

	JLabel		  jLabel1 = new JLabel();
	AddressDynamicBrowserPane txtId = new AddressDynamicBrowserPane();
	
	String pfNumber;
    public PFInvoiceAddPane() {
        init();
	}

	private void init( ) { 
		jLabel1.setText(WareHouseUtil.getString("PFInvoiceAddPane.CustomerID"));
			
		this.setLayout(layout);
                                             
		this.add(jLabel1, null);

		this.add(txtId, null);	
        
		ClientUtil.setRequisiteLabel(this.jLabel1);
	}	
	
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
    	// The text has already been trimmed by trimWindowTextFields on the line above.
    	String id = txtId.getText();
        
        //添加是否超出信誉额度判断
        boolean isTotalDue = false;
        boolean isHold = false;
        try {
            CustomerCLimitResult result = AddressServerActionManager.getInstance().isCustomerHold(id);
            // A null result leaves both flags false and lets the add go on.
            if (result != null) {
                isTotalDue = result.isCclimit();
                isHold = result.isCHold();
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return false;
        }
        // A held customer always blocks the add, while being over the credit limit only asks for
        // confirmation.
        if(isHold){
            CommonUI.showMessage(this,SalesUtil.getString("SalesOrderUI.CustomerIsHold"));
            return false;
        }
        if(isTotalDue){
            int option = CommonUI.showWarningConfirm(this,SalesUtil.getString("SalesOrderUI.Customerovercreditlimit")+","+SalesUtil.getString("SalesOrderAddPane.Continue"), JOptionPane.YES_NO_OPTION);
            if (option != JOptionPane.YES_OPTION){
                return false;
            }
        }
		if (id.equals(""))
		{
			CommonUI.showMessage(this, WareHouseUtil.getString("PFInvoiceAddPane.MissingID"));
			txtId.requestFocus();
			return false;
		}
		if (!CVAddressActionManager.isAddressExistent(id))
		{
			CommonUI.showMessage(this, WareHouseUtil.getString("PFInvoiceAddPane.InvalidID",id));
			txtId.requestFocus();
			txtId.selectAll();
			return false;
		}
       
       // pfNumber is set only after every check passes; a server failure here propagates out of
       // add.
       pfNumber = WarehouseServerActionManager.getInstance().addProformaInvoice(id);
        
		return true;
	}


     public ClientUI getFollowingUI() throws Exception {
         // Without a successful add there is no invoice to open, so no following UI is returned.
         if (pfNumber != null)
             return InvoiceActionManager.createUpdateUI(this, pfNumber, true);
         else
             return null;
     }

}
