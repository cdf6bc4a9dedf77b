/*
 * Shows the header fields of one imported sales order above its item table, checks them, and
 * creates the order on the server. The import UI builds the pane, attaches itself as parent and
 * loads an order read from a sheet through setVO, and editing the customer ID retitles the tab.
 * Before saving, isAllDataOK checks that each filled customer, bill-to and ship-to ID exists and
 * is not deleted, then hands item checks to the table. addOrder then fills a fresh SalesOrderVO
 * from the text fields, asks for confirmation on held or over-limit customers, and sends it to the
 * server.
 */
package bb.gui.tools.importdata;

import bb.common.Constant;
import bb.common.CustomerCLimitResult;
import bb.common.SalesOrderVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.ImportSalesOrderItemsTable;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ImportSalesOrderGeneralInfoPane extends ImportOrderGeneralInfoPane {
	private JTextField txtCustomerID = new JTextField();
	private JTextField txtPay = new JTextField();//BillTo id
	/**
	 * Filled by setVO from getReviewedBy, the property the import UI reads the ship-to cell into,
	 * and written back with setShipToId in addOrder.
	 */
	private JTextField txtRec = new JTextField();//Ship To id
	private JTextField txtCstmPONO = new JTextField();//Cstm Poid
	private JTextField txtCstmLinkMan = new JTextField();//Contact
	
	private JPanel northPane = new JPanel();
	private JScrollPane js = new JScrollPane();
	

	/**
	 * Returns the order as saved by the server, or null when the hold lookup or the save throws,
	 * or when the user declines a warning.
	 */
	@Override
	public SalesOrderVO addOrder() {
		SalesOrderVO salesOrderVO = null;
		try{
			SalesOrderVO tmpSalesOrderVO = new SalesOrderVO();
			String cstmId = txtCustomerID.getText().trim();
			tmpSalesOrderVO.setCustomerId(cstmId);
			// An empty bill-to field falls back to the customer ID, so the hold and credit check
			// below queries the customer itself.
			if(txtPay.getText() == null || txtPay.getText().trim().equals(""))
				tmpSalesOrderVO.setBillToId(cstmId);
			else tmpSalesOrderVO.setBillToId(txtPay.getText().trim());			
			//check credit limit
			boolean isTotalDue=false;
			boolean isHold = false;
			// If the hold lookup fails, the error is shown and no order is added.
			try{
				CustomerCLimitResult result =null;
				// The check is made against the bill-to ID, not the customer ID; a null result
				// leaves both flags false and the order proceeds without prompts.
				result = AddressServerActionManager.getInstance().isCustomerHold(tmpSalesOrderVO.getBillToId());				
				if(result!=null){
					isTotalDue = result.isCclimit();
					isHold = result.isCHold();
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
				return null;
			}
			int option;
			// Hold is asked about before the credit limit, so a customer that is both held and
			// over limit gets two prompts, and answering anything but Yes to either ends the
			// method with null.
			if(isHold){
				option = CommonUI.showWarningConfirm(this, SalesUtil.getString("SalesOrderUI.CustomerIsHold") +"," +SalesUtil.getString("SalesOrderAddPane.Continue"), JOptionPane.YES_NO_OPTION);
				if (option != JOptionPane.YES_OPTION) {
					return null;
				}
			}
			if(isTotalDue){
				option = CommonUI.showWarningConfirm(this, SalesUtil.getString("SalesOrderUI.Customerovercreditlimit") +"," +SalesUtil.getString("SalesOrderAddPane.Continue"), JOptionPane.YES_NO_OPTION);
				if (option != JOptionPane.YES_OPTION) {
					return null;
				}
			}		
			// Same fallback as bill-to: an empty ship-to field makes the customer the ship-to
			// address.
			if(txtRec.getText() == null || txtRec.getText().trim().equals(""))
				tmpSalesOrderVO.setShipToId(cstmId);
			else tmpSalesOrderVO.setShipToId(txtRec.getText().trim());
			
			tmpSalesOrderVO.setCustomerPo(txtCstmPONO.getText().trim());
			tmpSalesOrderVO.setContact(txtCstmLinkMan.getText().trim());
			// A server failure here is shown and leaves salesOrderVO null, which is what the
			// method returns.
			salesOrderVO = SalesServerActionManager.getInstance().addSalesOrder(tmpSalesOrderVO);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		return salesOrderVO;
	}
	
	public String getCstmID(){
		return txtCustomerID.getText();
	}
	
	public ImportSalesOrderGeneralInfoPane(){
		// The table must be created before init, because init places it in the scroll pane.
		table = new ImportSalesOrderItemsTable(true,this);
		init();
	}
	
	private void init(){
		setLayout(new BorderLayout());
		northPane.setLayout(new TableLayoutEx(5,1));
		northPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("ImportSalesorder.CustomInformation")));
		JLabel ctmLbl = new JLabel(SalesUtil.getString("SalesOrderAddPane.CustomerID"));
		northPane.add(ctmLbl,"0, 0");
		northPane.add(txtCustomerID,"1, 0");
		ClientUtil.setRequisiteLabel(ctmLbl);		
		// Retitles the owning tab on every key release, so the tab always shows the customer ID as
		// currently typed.
		txtCustomerID.addKeyListener(new KeyAdapter() {

			@Override
			public void keyReleased(KeyEvent e) {
				parent.setTabTitle(txtCustomerID.getText());
			}
			
		});
		northPane.add(new JLabel(SalesUtil.getString("SalesOrderAddPane.BillToID")), "2,0");
		northPane.add(txtPay, "3, 0");
		northPane.add(new JLabel(SalesUtil.getString("SalesOrderAddPane.ShipToID")), "4,0");
		northPane.add(txtRec, "5, 0");
		northPane.add(new JLabel(SalesUtil.getString("SalesOrderAddPane.CustomerPO")), "6,0");
		northPane.add(txtCstmPONO, "7, 0");
		northPane.add(new JLabel(SalesUtil.getString("SalesOrderAddPane.CustomerContact")), "8,0");
		northPane.add(txtCstmLinkMan, "9, 0");
		add(northPane, BorderLayout.NORTH);
		
		// The item table fills the centre and scrolls, while the header fields stay fixed in the
		// north.
		js.getViewport().add(table,null);
		add(js,BorderLayout.CENTER);

	}

	@Override
	public void setVO(VO vo) {
		this.vo = vo;
		SalesOrderVO salesOrderVO = (SalesOrderVO) vo;
		// With a null VO the field is set to null and the text fields keep their previous
		// contents.
		if (vo != null) {
			txtCustomerID.setText(salesOrderVO.getCustomerId());
			txtPay.setText(salesOrderVO.getBillToId());
			txtRec.setText(salesOrderVO.getReviewedBy());
			txtCstmPONO.setText(salesOrderVO.getCustomerPo());
			txtCstmLinkMan.setText(salesOrderVO.getContact());			
		}
	}
	public JPanel getNorthPane(){
		return northPane;
	}
	@Override
	public boolean isAllDataOK() {
		if(txtCustomerID.getText() == null ||txtCustomerID.getText().trim().equals("") ){
        	CommonUI.showMessage(this, SalesUtil.getString("SalesOrderAddPane.MissingcustomerIDMessage"));
        	txtCustomerID.requestFocus();
            return false;
        }
		// The customer ID is required, so its existence is checked unconditionally, unlike bill-to
		// and ship-to below.
		if(!CVAddressActionManager.isAddressExistent(this,txtCustomerID,Constant.CVAddressType.CUSTOMER))
			return false;		
		//check lock
		try {
			if(AddressServerActionManager.getInstance().isAddressDeleted(txtCustomerID.getText().trim())){
				CommonUI.showMessage(this, SalesUtil.getString("SalesOrderUI.CustomerIsHold")); 
				txtCustomerID.requestFocus();
				return false;
			}		
		} catch (ServerActionException e1) {
			e1.printStackTrace();
			ClientUtil.showException(this, e1);
		}	
		
		// An empty bill-to is accepted without checks because addOrder replaces it with the
		// customer ID.
		if(txtPay.getText()==null||txtPay.getText().trim().equals("")){
		}else{
			if(!CVAddressActionManager.isAddressExistent(this,txtPay,Constant.CVAddressType.CUSTOMER))
				return false;
			//check lock
			try {
				if(AddressServerActionManager.getInstance().isAddressDeleted(txtPay.getText().trim())){
					CommonUI.showMessage(this, SalesUtil.getString("ImportSalesorder.BillToIDLocked")); 
					txtPay.requestFocus();
					return false;
				}		
			} catch (ServerActionException e1) {
				e1.printStackTrace();
				ClientUtil.showException(this, e1);
			}
		}
		// Ship-to follows the same rule as bill-to: skipped when empty, otherwise checked for
		// existence and for being deleted.
		if(txtRec.getText()==null||txtRec.getText().trim().equals("")){
			
		}else {
			if(!CVAddressActionManager.isAddressExistent(this,txtRec,Constant.CVAddressType.CUSTOMER))
				return false;
			
			//check lock
			try {
				if(AddressServerActionManager.getInstance().isAddressDeleted(txtRec.getText().trim())){
					CommonUI.showMessage(this, SalesUtil.getString("ImportSalesorder.ShipToIDLocked")); 
					txtRec.requestFocus();
					return false;
				}		
			} catch (ServerActionException e1) {
				e1.printStackTrace();
				ClientUtil.showException(this, e1);
			}
		}
		return table.isAllOrderItemDataOK();
	}
	


}
