/*
 * Header step of the RMA editor. The constructor picks a status model, lays out label/field pairs
 * in two columns and fills them from the RMA. beforeLeave trims text, checks the bill-to, customer
 * and ship-to IDs with CVAddressActionManager.checkName, and only if all three pass copies the
 * editable header fields back into the RMA. Read-only fields such as RMA number, date and approval
 * data are shown but never written back. The remaining UpdateStep methods allow cancel and finish
 * and supply title and description text.
 */
package bb.gui.sales.rma;

import bb.common.Constant;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.InvoiceBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWRmaOverviewPane extends JPanel implements UpdateStep{

    public UWRmaOverviewPane(ReturnMaterialAuthorizationVO vo)
    {
        
    	// The combo's model is replaced only when the helper returns one; otherwise it keeps the
    	// OPEN/CLOSED list from its field initializer.
    	DefaultComboBoxModel status = ClientUtil.getStatusComBoxModelByStatus(vo.getStatus(), false);
    	if(status != null){
    		txtStatus.setModel(status);
    	}
    	// init runs before vo is stored, so it only builds layout and labels and reads no RMA
    	// data.
    	init();
        this.vo = vo;
        if(vo != null){
        	txtCO.setText(vo.getChangeOrder());
        	txtCO.setCOComment(vo.getCoComments());
            txtCustomerID.setText(vo.getCustomerId());
            // Each name is filled only when its address info exists; otherwise that name field
            // stays empty.
            if(vo.getCustomerAddressInfo()!= null)
            txtCustomerName.setText(vo.getCustomerAddressInfo().getName());
            txtContact.setText(vo.getContact());
            txtInvoiceNumber.setText(vo.getInvoiceNumber());
            txtShipToID.setText(vo.getShipToId());
           
            if(vo.getShipToAddressInfo()!=null)
            txtShipToName.setText(vo.getShipToAddressInfo().getName());
            txtBillToID.setText(vo.getBillToId());
            if(vo.getBillToAddressInfo()!=null)
            txtBillToName.setText(vo.getBillToAddressInfo().getName());
            txtRmaNumber.setText(vo.getRmaNumber());
            // Dates and times are converted to local display strings. These fields are made
            // read-only in init and are not read back in beforeLeave.
            txtRmaDate.setText(ClientUtil.getDateLocalString(vo.getRmaDate()));
            // Selecting happens after the model swap, so the RMA's status is matched against
            // whichever model is in place.
            txtStatus.setSelectedItem(vo.getStatus());
            txtApproved.setText(ClientUtil.getTimeLocalString(vo.getApprovedTime()));
            txtApprovedBy.setText(vo.getApprovedBy());
            txtSO.setText(vo.getSalesOrderNumber());
            txtCrtvNumber.setText(vo.getCrtvNumber());
            
        }
    }

    private void init()
    {
        // panel1 is a 1x2 grid placing panel2 (document fields) left of panel0 (party fields);
        // panel2 and panel0 are both given the same layou3 instance.
        panel1.setLayout(layout2);
        layout2.setHgap(10);
        panel2.setLayout(layou3);
        panel0.setLayout(layou3);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        JLabel lbBillToID = new JLabel(SalesUtil.getString("UWSalesOrderOverviewPane.BillToID"));
        jLabel1.setText(SalesUtil.getString("UWRmaOverviewPane.RMANumber"));
        txtRmaNumber.setEditable(false);
        jLabel2.setText(SalesUtil.getString("UWRmaOverviewPane.Status"));
        jLabel4.setText(SalesUtil.getString("UWRmaOverviewPane.RMADate"));
        jLabel5.setText(SalesUtil.getString("UWRmaOverviewPane.Contact"));
        jLabel6.setText(SalesUtil.getString("UWRmaOverviewPane.InvoiceNumber"));
        txtCustomerName.setEditable(false);
        jLabel7.setText(SalesUtil.getString("UWRmaOverviewPane.CustomerName"));
        jLabel9.setText(SalesUtil.getString("UWRmaOverviewPane.CustomerID"));
        jLabel10.setText(SalesUtil.getString("UWRmaOverviewPane.ShipToID"));
        jLabel12.setText(SalesUtil.getString("UWRmaOverviewPane.ShipToName"));
        txtShipToName.setEditable(false);
        txtApproved.setEditable(false);
        jLabel11.setText(SalesUtil.getString("UWRmaGeneralPane.Approved"));
        txtApprovedBy.setEditable(false);
        jLabel13.setText(SalesUtil.getString("UWRmaGeneralPane.ApprovedBy"));
        txtRmaDate.setEditable(false);
        
        // Only leftPane is added to this panel, in the BorderLayout center, so it takes all the
        // space.
        this.add(leftPane, BorderLayout.CENTER);
        
        
        leftPane.add(panel1);
        panel1.add(panel2);
        panel1.add(panel0);
        
        // Fields are added as label-then-field pairs, and the add order decides where each pair
        // sits in the layout.
        panel2.add(jLabel1, null);
        panel2.add(txtRmaNumber, null);
        panel2.add(jLabel4, null);
        panel2.add(txtRmaDate, null);
        
		panel2.add(lbCO,null);
        panel2.add(txtCO, null);
        panel2.add(jLabel2, null);
        panel2.add(txtStatus, null);
        panel2.add(jLabel6, null);
        panel2.add(txtInvoiceNumber, null);
        
        panel2.add(lbSO,null);
        panel2.add(txtSO, null);
        

        panel2.add(jLabel11, null);
        panel2.add(txtApproved, null);
        panel2.add(jLabel13, null);
        panel2.add(txtApprovedBy, null);
        // The CRTV label is created inline and has no field holding it.
        panel0.add(new JLabel(SalesUtil.getString("CRTVGeneralPane.CRTV")), null);
        panel0.add(txtCrtvNumber,null);
        
        panel0.add(jLabel5, null);
        panel0.add(txtContact, null);
        panel0.add(jLabel9, null);
        panel0.add(txtCustomerID, null);
        panel0.add(jLabel7, null);
        panel0.add(txtCustomerName, null);
        panel0.add(jLabel10, null);
        panel0.add(txtShipToID, null);
        panel0.add(jLabel12, null);
        panel0.add(txtShipToName, null);
        panel0.add(lbBillToID, null);
        panel0.add(txtBillToID, null);
        panel0.add(new JLabel(SalesUtil.getString("UWSalesOrderOverviewPane.BillToName")), null);
        panel0.add(txtBillToName, null);

        // Customer ID, ship-to ID and bill-to ID get the required-field label style; these are the
        // three IDs checked in beforeLeave.
        ClientUtil.setRequisiteLabel(jLabel9);
        ClientUtil.setRequisiteLabel(jLabel10);
        ClientUtil.setRequisiteLabel(lbBillToID);
    }

    BorderLayout layout = new BorderLayout();
    JPanel leftPane = new JPanel();
    BorderLayout leftPaneLayout = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField txtRmaNumber = new DisplayTextField(true);
    /**
     * The default status choices are OPEN and CLOSED.
     */
    JComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED" });

    JLabel jLabel2 = new JLabel();
    JTextField txtRmaDate = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtContact = new JTextField();
    JLabel jLabel5 = new JLabel();
    InvoiceBrowserPane txtInvoiceNumber = new InvoiceBrowserPane(true);
    JLabel jLabel6 = new JLabel();
    AddressBrowserAndPickPane txtCustomerID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.CUSTOMER);
    JTextField txtCustomerName = new JTextField();
    AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);
    AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);
    /**
     * Unlike the other name fields, the bill-to name uses DisplayTextField, and checkName receives
     * it as the bill-to name field.
     */
    JTextField txtBillToName = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
  
    JLabel jLabel12 = new JLabel();
    JTextField txtShipToName = new JTextField();
    /**
     * Stays null until the constructor assigns it after init; beforeLeave skips all checks and
     * copying when it is null.
     */
    ReturnMaterialAuthorizationVO vo = null;
    JTextField txtApproved = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtApprovedBy = new JTextField();
    JLabel jLabel13 = new JLabel();
    
    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();
    JPanel panel0 = new JPanel();
    GridLayout layout2 = new GridLayout(1, 2);
    TableLayout layou3 = new TableLayout(10, 1);
    
    ChageOrderEditPane txtCO = new ChageOrderEditPane();
	JLabel lbCO = new JLabel(PurchasingUtil
					.getString("UWPurchaseOrderGeneralPane.ChangeOrder"));
	JLabel lbSO = new JLabel(SalesUtil
			.getString("RmaUIGeneralPane.SalesOrder"));
	JTextField txtSO = new JTextField();
	JTextField txtCrtvNumber = new JTextField();
    /**
     * No work is needed when the step becomes active, because all fields are filled in the
     * constructor.
     */
    public void afterActive()
    { }
    public boolean beforeFinish()
    {
        return true;
    }
    public boolean beforeLeave()
    {
        // Text is trimmed before the address checks and the copy, so the RMA receives values
        // without leading or trailing spaces.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null){
	        // The checks run in order bill-to, customer, ship-to and stop at the first failure;
	        // returning false happens before any header field below is copied.
	        if(!CVAddressActionManager.checkName(this,SalesUtil.getString("UWSalesOrderOverviewPane.BillToID"),txtBillToID.getTxtTextField(),Constant.CVAddressType.DEPARTMENT,vo,"billToId",txtBillToName)
				||!CVAddressActionManager.checkName(this,SalesUtil.getString("UWRmaOverviewPane.CustomerID"),txtCustomerID.getTxtTextField(),Constant.CVAddressType.CUSTOMER,vo,"customerId",txtCustomerName)
				||!CVAddressActionManager.checkName(this,SalesUtil.getString("UWRmaOverviewPane.ShipToID"),txtShipToID.getTxtTextField(),Constant.CVAddressType.DEPARTMENT,vo,"shipToId",txtShipToName)){
	        	return false;
	        }
	        vo.setChangeOrder(txtCO.getText());
	        vo.setCoComments(txtCO.getCOComment());
	        // Status is stored as the selected item's string form.
	        vo.setStatus(txtStatus.getSelectedItem().toString());
	        vo.setContact(txtContact.getText());
	        vo.setInvoiceNumber(txtInvoiceNumber.getText());
	        vo.setSalesOrderNumber(txtSO.getText());
            vo.setCrtvNumber(txtCrtvNumber.getText());
        }
        return true;
    }
    /**
     * Cancel is always allowed on this step.
     */
    public boolean isCancelable()
    {
        return true;
    }
    /**
     * Finishing is always allowed from this step; field checks happen only in beforeLeave.
     */
    public boolean isFinishable()
    {
        return true;
    }
    public void doHelp() { }
   
    public String getDescription()
    {
        // The description embeds the RMA number and reads vo directly.
        return SalesUtil.getString("UWRmaOverviewPane.HeaderDescription", vo.getRmaNumber());
    }
    public String getTitle()
    {
        return SalesUtil.getString("UWRmaOverviewPane.ReturnText");
    }
}
