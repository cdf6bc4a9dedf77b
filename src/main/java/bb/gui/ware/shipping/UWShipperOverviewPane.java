/*
 * Shows the header of one shipper as a step of the shipper editor: the shipper and sales order
 * numbers, date, status, change order, customer PO, and the customer, bill-to and ship-to
 * addresses. setVO fills the fields from a ShipperVO and clears needUpdate. beforeLeave checks the
 * three addresses through CVAddressActionManager and, when all pass, writes the customer ID,
 * status, customer PO and change order back into that ShipperVO. isNeedUpdate reports what the
 * last beforeLeave found.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("unchecked")
public class UWShipperOverviewPane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();
	JPanel leftPane = new JPanel();
	BorderLayout leftPaneLayout = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	ShipperBrowserPane txtShipperNumber = new ShipperBrowserPane();
	/**
	 * Offers SHIPPED and CLOSED; setVO replaces this list with one holding only UNBILLED when the
	 * shipper has that status.
	 */
	GeneralStatusComboBox txtShipperStatus = new GeneralStatusComboBox(new String[]{"SHIPPED","CLOSED"});
	JLabel jLabel2 = new JLabel();
	JTextField txtDate = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtSONumber = new DisplayTextField();
	JLabel jLabel6 = new JLabel();
	AddressBrowserAndPickPane txtCustomerID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.CUSTOMER);
	AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.CUSTOMER);
	AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.CUSTOMER);
	JLabel jLabel7 = new JLabel();
	JTextField txtBillToName = new DisplayTextField();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JLabel lbCustomerPO = new JLabel(WareHouseUtil.getString("UWShipperOverviewPane.CustomerPO"));
	JTextField txtCustomerPO = new JTextField();
	JTextField txtShipToName = new DisplayTextField();
    ShipperVO vo=null;
    ChageOrderEditPane txtCO = new ChageOrderEditPane();
    JLabel lbCO = new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.CO"));
    JPanel panel1 = new JPanel();
    GridLayout layout1 = new GridLayout(1,2);
    JPanel panel2 = new JPanel();
    JPanel panel3 = new JPanel();
    TableLayout layout2 = new TableLayout(10,0);
    /**
     * Replaced on each beforeLeave by the result of ClientUtil.isChanged and cleared by setVO.
     */
    private boolean needUpdate=false;
    
    public UWShipperOverviewPane(ShipperVO vo)
    {
        init();
        setVO(vo);
        ClientUtil.addChangeLisetener(this);
    }
    
    /**
     * vo.getStatus() must be non-null, as it is compared directly. The bill-to and ship-to names
     * are set only when the matching address info is present.
     */
    public void setVO(ShipperVO vo)
    {
    	this.vo=vo;
    	needUpdate=false;
    	if (vo!=null)
    	{
    		txtShipperNumber.setText(vo.getShipperNumber());
    		txtSONumber.setText(vo.getSalesOrderNumber());
    		txtDate.setText(ClientUtil.getTimeLocalString(vo.getDateShipped()));
    		if (vo.getStatus().equalsIgnoreCase("UNBILLED"))
    			txtShipperStatus.setModel(new DefaultComboBoxModel<>(new String[]{"UNBILLED"}));
    		txtShipperStatus.setSelectedItem(vo.getStatus());
    		txtCustomerPO.setText(vo.getCustomerPo());
    		
    		txtCustomerID.setText(vo.getCustomerId());
    		txtBillToID.setText(vo.getBillToId());
    		if (vo.getBillToAddressInfo()!=null)
    		    txtBillToName.setText(vo.getBillToAddressInfo().getName());
    		txtShipToID.setText(vo.getShipToId());
    		if (vo.getShipToAddressInfo()!=null)
    		txtShipToName.setText(vo.getShipToAddressInfo().getName());
    		txtCO.setText(vo.getChangeOrder());
    		txtCO.setCOComment(vo.getCoComments());
    	}
    }
    
    private void init()
    {
    	// panel2 and panel3 share one TableLayout instance, and panel1 places them side by side in
    	// two grid columns with a 10-pixel gap.
    	panel1.setLayout(layout1);
    	panel2.setLayout(layout2);
    	panel3.setLayout(layout2);
    	layout1.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        jLabel1.setText(WareHouseUtil.getString("UWShipperOverviewPane.Shipper"));        
        jLabel2.setText(WareHouseUtil.getString("UWShipperOverviewPane.ShipperStatus"));
        jLabel4.setText(WareHouseUtil.getString("UWShipperOverviewPane.Date"));       
        jLabel6.setText(WareHouseUtil.getString("UWShipperOverviewPane.SONumber"));
        jLabel7.setText(WareHouseUtil.getString("UWShipperOverviewPane.CustomerName"));
        jLabel8.setText(WareHouseUtil.getString("UWShipperOverviewPane.BillToID"));
        jLabel9.setText(WareHouseUtil.getString("UWShipperOverviewPane.CustomerID"));
        jLabel10.setText(WareHouseUtil.getString("UWShipperOverviewPane.ShipToID"));
    	jLabel11.setText(WareHouseUtil.getString("UWShipperOverviewPane.BillToName"));
    	jLabel12.setText(WareHouseUtil.getString("UWShipperOverviewPane.ShipToName"));
        
       
        this.add(leftPane, null);
        leftPane.add(panel1,BorderLayout.CENTER);
        panel1.add(panel2,BorderLayout.CENTER);
        panel1.add(panel3,BorderLayout.CENTER);
      
        // Labels and fields are added in pairs, so each label comes just before its field in
        // layout order.
        panel2.add(jLabel1, null);
        panel2.add(txtShipperNumber, null);
       
        panel2.add(jLabel6, null);
        panel2.add(txtSONumber, null);

        panel2.add(jLabel4, null);
        panel2.add(txtDate, null);

        panel2.add(jLabel2, null);  
        panel2.add(txtShipperStatus, null);       
        panel2.add(lbCO,null);
        panel2.add(this.txtCO,null);
        panel2.add(lbCustomerPO,null);
        panel2.add(txtCustomerPO,null);
        
       
        panel3.add(jLabel9,null);
        panel3.add(txtCustomerID,null);
        panel3.add(jLabel8,null);
        panel3.add(txtBillToID,null);
        panel3.add(jLabel11,null);
        panel3.add(txtBillToName,null);
        panel3.add(jLabel10,null);
        panel3.add(txtShipToID,null);
        panel3.add(jLabel12,null);
        panel3.add(txtShipToName,null);
        
        
        ClientUtil.setHighlightComponent(this.txtShipperNumber.getTextField());   
    }

	@Override
	public void afterActive() {
	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	/**
	 * vo must be non-null here.
	 */
	public String getDescription() {
		return WareHouseUtil.getString("UWShipperOverviewPane.Description",vo.getShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperOverviewPane.ReturnText");
	}

	@Override
	public void doHelp() {		
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}
	
	/**
	 * The checks run bill-to, ship-to, then customer ID, and the first failing one returns false.
	 * In that case the status, customer PO and change order are not copied into vo, and the method
	 * has already updated needUpdate and trimmed the text fields.
	 */
	@Override
	public boolean beforeLeave() {
		needUpdate=ClientUtil.isChanged(this);
		ClientUtil.trimWindowTextFields(this);
	if (vo!=null)
	{
			
	 //Bill To	
		if (!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWInvoiceOverviewPane.BillTo"), txtBillToID.getTxtTextField(),
			Constant.CVAddressType.CUSTOMER, vo, "billToId", txtBillToName))
			 {
			 	return false;
			 	
			 }
			
	 //Ship To
		if (!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWInvoiceOverviewPane.ShipTo"), txtShipToID.getTxtTextField(),
			Constant.CVAddressType.CUSTOMER, vo, "shipToId", txtShipToName))
			 {
			 return false;
			 }
			
		// The customer ID check passes no name field. isCustomer must also accept the ID before it
		// is copied into vo.
		if (!CVAddressActionManager.checkName(this, WareHouseUtil.getString("UWShipperOverviewPane.CustomerID"), txtCustomerID.getTxtTextField(),
				Constant.CVAddressType.CUSTOMER, vo, "customerId", null))
			 {
				
				return false;
			 }
		if(!CVAddressActionManager.isCustomer(this, txtCustomerID.getText())) return false;
		
		vo.setCustomerId(txtCustomerID.getText());
			
		// The combo box must have a selected item here, or toString fails.
		vo.setStatus(this.txtShipperStatus.getSelectedItem().toString());
		vo.setCustomerPo(txtCustomerPO.getText());
		vo.setChangeOrder(txtCO.getText());
		vo.setCoComments(txtCO.getCOComment());
	}
    return true;
}

	public boolean isNeedUpdate(){
		return needUpdate;
	}

}
