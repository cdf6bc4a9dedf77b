/*
 * Collects the customer, bill-to and ship-to address ids plus an optional customer PO and contact,
 * and creates a new sales order from them. Typing in the customer field fills bill-to and ship-to
 * from that customer's address info, falling back to the customer id itself. add() runs the hold
 * and credit-limit prompts first, then the blank, existence and duplicate-PO checks, and only
 * after all of them sends the order to the server. The order the server returns is kept so
 * getFollowingUI() can open it for editing, so getFollowingUI() depends on add() having returned
 * true first.
 */
package bb.gui.sales.so;

import bb.common.Constant;
import bb.common.CustomerCLimitResult;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressDynamicBrowserPane;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * <p>Description: new sales order pane</p>
 */
public class SalesOrderAddPane extends AddActionPane{
    /**
     * Dialog title text, looked up through SalesUtil under the add-new-sales-order key.
     */
    public static final String ADD_TITLE = SalesUtil.getString("SalesOrderActionManager.AddNewSalesOrder");

		/**
		 * Layout for the label and field pairs added in init().
		 */
		TableLayout layout=new TableLayout(5,10);
    JLabel jLabel1 = new JLabel();
    JTextField txtCustomerPO = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtCustomerContact = new JTextField();
    JLabel jLabel3 = new JLabel();
    /**
     * Pick pane for the ship-to id, bound to customer addresses; the bill-to pane below is built
     * the same way.
     */
    AddressBrowserPickPane txtShipToID=new AddressBrowserPickPane(true, false,Constant.CVAddressType.CUSTOMER);
    JLabel jLabel4 = new JLabel();
    AddressBrowserPickPane txtBillToID = new AddressBrowserPickPane(true,false,Constant.CVAddressType.CUSTOMER);
    JLabel jLabel5 = new JLabel();
    AddressDynamicBrowserPane txtCustomerID = new AddressDynamicBrowserPane();

    //so info after adding
  private SalesOrderVO vo=null;

    public SalesOrderAddPane() {
        init();
    }

    /**
     * Labels are added ahead of their field in pairs, so the add order fixes the screen order:
     * customer, bill-to, ship-to, PO, contact. jLabel2 carries the PO text and jLabel5 the contact
     * text, matching the fields they precede.
     */
    private void init() {
        this.jLabel1.setText(SalesUtil.getString("SalesOrderAddPane.CustomerID"));
				this.setLayout(layout);
        this.txtCustomerPO.setText("");
        this.jLabel2.setText(SalesUtil.getString("SalesOrderAddPane.CustomerPO"));
        this.txtCustomerContact.setText("");
        this.jLabel3.setText(SalesUtil.getString("SalesOrderAddPane.ShipToID"));
        this.txtShipToID.setText("");
        this.jLabel4.setText(SalesUtil.getString("SalesOrderAddPane.BillToID"));
        this.txtBillToID.setText("");
        this.jLabel5.setText(SalesUtil.getString("SalesOrderAddPane.CustomerContact"));
        this.txtCustomerID.setText("");
				this.add(jLabel1, null);
				this.add(txtCustomerID, null);
				this.add(jLabel4, null);
				this.add(txtBillToID, null);
				this.add(jLabel3, null);
				this.add(txtShipToID, null);
				this.add(jLabel2, null);
				this.add(txtCustomerPO, null);
				this.add(jLabel5, null);
				this.add(txtCustomerContact, null);

        //bold the labels
        ClientUtil.setRequisiteLabel(jLabel1);
        // jLabel1, jLabel3 and jLabel4 sit beside the customer, ship-to and bill-to fields, the
        // three values add() refuses when blank.
        ClientUtil.setRequisiteLabel(jLabel3);
        ClientUtil.setRequisiteLabel(jLabel4);

        //auto-def when customer id changed
    txtCustomerID.getTextField().getDocument().addDocumentListener(new DocumentListener() {
      // All three document events rerun getCustomer(), so bill-to and ship-to are refilled on
      // every insert or removal in the customer field, and any manual edit to them is replaced.
      public void insertUpdate(DocumentEvent documentEvent) {
        getCustomer();
      }

      public void removeUpdate(DocumentEvent documentEvent) {
        getCustomer();
      }

      public void changedUpdate(DocumentEvent documentEvent) {
        getCustomer();
      }
    });
  }

  /**
   * Looks up address info for whatever is in the customer field and copies its ship-to and bill-to
   * into the pick panes; a null or empty value in either falls back to the customer id. For
   * example, customer C100 with ship-to S7 and an empty bill-to sets ship-to to S7 and bill-to to
   * C100; with no info found, both become C100.
   */
  private void getCustomer(){
     CustomerVendorAddressInfoVO cvaVO=CVAddressActionManager.getCustomerVendorAddressInfoVO(txtCustomerID.getText());
     if(cvaVO!=null){
       txtShipToID.getTextField().setText(cvaVO.getShipTo()!=null&&!"".equals(cvaVO.getShipTo())?cvaVO.getShipTo():txtCustomerID.getText());
       txtBillToID.getTextField().setText(cvaVO.getBillTo()!=null&&!"".equals(cvaVO.getBillTo())?cvaVO.getBillTo():txtCustomerID.getText());
     } else{
       txtShipToID.getTextField().setText(txtCustomerID.getText());
       txtBillToID.getTextField().setText(txtCustomerID.getText());
     }
  }

    /**
     * Returns false, leaving the pane open, at the first check that fails or that the user
     * declines; returns true only after the server has created the order.
     */
    public boolean add() throws Exception {

        String id=this.txtCustomerID.getText().trim();
        String billId=this.txtBillToID.getText().trim();
        String shipId=this.txtShipToID.getText().trim();
        boolean isTotalDue=false;
        boolean isHold=false;
        try {
           // Hold and credit-limit status is asked for the bill-to id, not the customer id; a null
           // result leaves both flags false and skips both prompts.
           CustomerCLimitResult result=  AddressServerActionManager.getInstance().isCustomerHold(billId);
            if(result!=null){
             isTotalDue  =result.isCclimit() ;
             isHold = result.isCHold();
            }

        } catch (ServerActionException e) {
            // A server failure here stops the add outright, before any prompt is shown.
            ClientUtil.showException(e);
            return false;
               }

        // Each warning needs an explicit Yes; No or closing the dialog cancels the add. A bill-to
        // that is both on hold and flagged by the credit limit gets both prompts, hold first.
        if(isHold){
            int option = CommonUI.showWarningConfirm(this, SalesUtil.getString("SalesOrderUI.CustomerIsHold")+","+
                    SalesUtil.getString("SalesOrderAddPane.Continue"),
                                                         JOptionPane.YES_NO_OPTION);
            if (option != JOptionPane.YES_OPTION) {
                return false;
            }
        }
        if (isTotalDue) {
            int option = CommonUI.showWarningConfirm(this, SalesUtil.getString("SalesOrderUI.Customerovercreditlimit")+","+
                                                         SalesUtil.getString("SalesOrderAddPane.Continue"),
                                                         JOptionPane.YES_NO_OPTION);
            if (option != JOptionPane.YES_OPTION) {
                return false;
            }
        }

        // Blank checks use the trimmed values, so whitespace-only input counts as missing; focus
        // moves to the first blank field.
        if(id.equals("")){
            CommonUI.showMessage(this,SalesUtil.getString("SalesOrderAddPane.MissingcustomerIDMessage"));
            this.txtCustomerID.requestFocus();
            return false;
        }
        if(billId.equals("")){
            CommonUI.showMessage(this,SalesUtil.getString("SalesOrderAddPane.MissingBilltoIDinputBilltoIDplease"));
            this.txtBillToID.requestFocus();
            return false;
        }
           if(shipId.equals("")){
            CommonUI.showMessage(this,SalesUtil.getString("SalesOrderAddPane.MissingBilltoIDinputBilltoIDplease"));
            this.txtShipToID.requestFocus();
            return false;
        }

        // Each id must exist as a customer address; isAddressExistent gets the pane and the text
        // field, and a false result stops the add.
        if(!CVAddressActionManager.isAddressExistent(this,this.txtCustomerID.getTextField(),Constant.CVAddressType.CUSTOMER)){
            return false;
        }

        if(!CVAddressActionManager.isAddressExistent(this,this.txtBillToID.getTextField(),Constant.CVAddressType.CUSTOMER)){
            return false;
        }

        if(!CVAddressActionManager.isAddressExistent(this,this.txtShipToID.getTextField(),Constant.CVAddressType.CUSTOMER)){
            return false;
        }

        String customerPO = txtCustomerPO.getText().trim();
        // Stops the add when this PO is reported as already used on a sales order of the same
        // customer; the customer id is passed here untrimmed.
        if (!SalesOrderActionManager.isCustomerPONotExistInSalesOrderForSameCustomer(this, null,
                customerPO, txtCustomerID.getText())) {
            return false;
        }


        // Builds the request from trimmed values; this local vo is the request, while the field
        // keeps the order the server returns.
        SalesOrderVO vo=new SalesOrderVO();
        vo.setCustomerId(id);
        vo.setBillToId(billId);
        vo.setShipToId(shipId);
        vo.setCustomerPo(this.txtCustomerPO.getText().trim());
        vo.setContact(this.txtCustomerContact.getText().trim());

        SalesOrderVO so = SalesServerActionManager.getInstance().addSalesOrder(vo);
        // Storing the returned order gives getFollowingUI() the sales order number the server
        // assigned.
        this.vo=so;
        return true;
    }

  public ClientUI getFollowingUI() throws Exception {
		// Opens the update view for the order just created.
		return SalesOrderActionManager.createUpdateUI(this,vo.getSalesOrderNumber());
    }
}
