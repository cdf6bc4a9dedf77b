/*
 * Collects the customer, bill-to and ship-to ids, customer PO, contact and dates needed to copy an
 * existing sales order into a new one, then asks the server to make the copy. The constructor
 * fills the address fields from the source order and sets the ship, arrival and original date
 * pickers to the current time from BB2TimeFactory. add() checks the input in a fixed order and
 * stops at the first failure: required ids, address existence, hold and credit-limit
 * confirmations, then customer PO uniqueness. Only after all of them pass does it send an
 * SO2SOAgent and keep the new order number in so, which getFollowingUI() reads afterwards.
 */
package bb.gui.sales.so;

import bb.common.BB2TimeFactory;
import bb.common.CustomerCLimitResult;
import bb.common.SO2SOAgent;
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
import bb.gui.swing.JDatePicker;
import bb.gui.swing.ShipDateAndArrivalDatePane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressDynamicBrowserPane;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class CopyToNewSOPane extends AddActionPane {
    JPanel mainPane = new JPanel();
    
    JLabel lbCustomerId = new JLabel(SalesUtil.getString("CopyToNewSOPane.CustomerID"));
    AddressDynamicBrowserPane txtCustomerId = new AddressDynamicBrowserPane();
        
    JLabel lbBillToId = new JLabel(SalesUtil.getString("CopyToNewSOPane.BillToID"));
    AddressBrowserPickPane txtBillToId = new AddressBrowserPickPane();
    JLabel lbShipToId = new JLabel(SalesUtil.getString("CopyToNewSOPane.ShipToID"));
    AddressBrowserPickPane txtShipToId = new AddressBrowserPickPane();
    
    JLabel lbCustomerPO = new JLabel(SalesUtil.getString("CopyToNewSOPane.CustomerPO"));
    JTextField txtCustomerPO = new JTextField();
    JLabel lbCustomerContact = new JLabel(SalesUtil.getString("CopyToNewSOPane.CustomerContact"));
    JTextField txtCustomerContact = new JTextField();
    
    JLabel lbOriginalDate = new JLabel(SalesUtil.getString("CopyToNewSOPane.OriginalDate"));
    JDatePicker txtOriginalDate = new JDatePicker();
    
    ShipDateAndArrivalDatePane datePane = new ShipDateAndArrivalDatePane();
    
    /**
     * Source order: its number names the order to copy, and its ids seed the three address fields.
     */
    SalesOrderVO vo;
    /**
     * Number of the new sales order returned by the server; it stays null until the copy call in
     * add() returns, and getFollowingUI() treats null as no result.
     */
    String so = null;
    
    public CopyToNewSOPane(SalesOrderVO vo) {
        this.vo = vo;
        
        txtCustomerId.setText(vo.getCustomerId());
        txtBillToId.setText(vo.getBillToId());
        txtShipToId.setText(vo.getShipToId());
        // Arrival and ship dates start at the current time with the day count at 0; add() parses
        // that day text with Integer.valueOf, so it must hold a whole number.
        datePane.txtArrivalDate.setSelectedDate(BB2TimeFactory.getBB2Time());
        datePane.txtDays.setText("0");        
        datePane.txtShipDate.setSelectedDate(BB2TimeFactory.getBB2Time());
        datePane.setUpdatedDatePicker(txtOriginalDate);
        txtOriginalDate.setSelectedDate(BB2TimeFactory.getBB2Time());

        txtCustomerId.setOtherPanes(new AddressBrowserPickPane[] {txtBillToId, txtShipToId});
        
        setLayout(new BorderLayout()); 
        mainPane.setLayout(new TableLayout());
        mainPane.add(lbCustomerId);
        mainPane.add(txtCustomerId);

        mainPane.add(lbBillToId);
        mainPane.add(txtBillToId);
        mainPane.add(lbShipToId);
        mainPane.add(txtShipToId);
        
        mainPane.add(lbCustomerPO);
        mainPane.add(txtCustomerPO);
        mainPane.add(lbCustomerContact);
        mainPane.add(txtCustomerContact);
        mainPane.add(lbOriginalDate);
        mainPane.add(txtOriginalDate);
        
        // Added without a constraint, mainPane goes to the BorderLayout center, with the date pane
        // below it.
        add(mainPane);
        add(datePane, BorderLayout.SOUTH);

        // Marks the three ids that add() will not proceed without.
        ClientUtil.setRequisiteLabel(lbCustomerId);
        ClientUtil.setRequisiteLabel(lbBillToId);
        ClientUtil.setRequisiteLabel(lbShipToId);
    }

    @Override
    public boolean add() throws Exception {
        String customerId = txtCustomerId.getText();
        String billToID = txtBillToId.getText();
        String shipToID = txtShipToId.getText();
        
        // Only an empty id is caught here; an id of spaces goes on to the existence check.
        if (customerId.equals("")) {
            CommonUI.showMessage(CopyToNewSOPane.this, SalesUtil.getString("SalesOrderAddPane.MissingcustomerIDMessage"));
            txtCustomerId.requestFocus();
            return false;
        }
        
        if (billToID.equals("")) {
            CommonUI.showMessage(CopyToNewSOPane.this, SalesUtil.getString("SalesOrderAddPane.MissingBilltoIDinputBilltoIDplease"));
            txtBillToId.requestFocus();
            return false;
        }
        
        if (shipToID.equals("")) {
            CommonUI.showMessage(CopyToNewSOPane.this, SalesUtil.getString("SalesOrderAddPane.MissingBilltoIDinputBilltoIDplease"));
            txtShipToId.requestFocus();
            return false;
        }
        
        // The || chain short-circuits, so the first address not found skips the remaining lookups;
        // no message is shown here, so any feedback comes from isAddressExistent.
        if (!CVAddressActionManager.isAddressExistent(CopyToNewSOPane.this, txtCustomerId.getTextField()) 
                || !CVAddressActionManager.isAddressExistent(CopyToNewSOPane.this, txtBillToId.getTextField()) 
                || !CVAddressActionManager.isAddressExistent(CopyToNewSOPane.this, txtShipToId.getTextField()) 
                ) {
            return false;  
        }
        
        boolean isTotalDue = false;
        boolean isHold = false;
        // A failed hold lookup is shown and stops the copy, as its warnings cannot be given.
        try {
            // Hold and credit status are looked up for the bill-to id, not the customer id; a null
            // result leaves both flags false, so the copy continues with no warning.
            CustomerCLimitResult result = AddressServerActionManager.getInstance().isCustomerHold(billToID);
            if(result != null) {
                isTotalDue = result.isCclimit();
                isHold = result.isCHold();
            }
        } catch (ServerActionException e1) {
            ClientUtil.showException(e1);
            return false;
        }
        
        // Hold is confirmed before the credit limit; any answer other than Yes to either dialog
        // ends the copy.
        if(isHold) {
            int option = CommonUI.showWarningConfirm(CopyToNewSOPane.this, SalesUtil.getString("SalesOrderUI.CustomerIsHold")
                    + "," + SalesUtil.getString("SalesOrderAddPane.Continue"), JOptionPane.YES_NO_OPTION);
            if (option != JOptionPane.YES_OPTION) {
                return false;
            }
        }
        
        if(isTotalDue){
            int option = CommonUI.showWarningConfirm(CopyToNewSOPane.this, SalesUtil.getString("SalesOrderUI.Customerovercreditlimit")
                    + "," + SalesUtil.getString("SalesOrderAddPane.Continue"), JOptionPane.YES_NO_OPTION);
            if (option != JOptionPane.YES_OPTION) {
                return false;
            }
        }
        
        String customerPO = txtCustomerPO.getText().trim();
        // Passes null as the second argument, with the trimmed PO and the customer id as typed; a
        // false result stops the copy.
        if (!SalesOrderActionManager.isCustomerPONotExistInSalesOrderForSameCustomer(this, null, customerPO, txtCustomerId.getText())) {
            return false;
        }
        
        SO2SOAgent agent = new SO2SOAgent();
        agent.setSoNumber(vo.getSalesOrderNumber());
        agent.setCustomerId(customerId);
        agent.setBillToId(billToID);
        agent.setShipToId(shipToID);
        // The PO is stored trimmed, the same value checked above.
        agent.setCustomerPo(customerPO);
        agent.setContact(txtCustomerContact.getText());
        agent.setShipDate(datePane.txtShipDate.getSelectedDate());
        agent.setArriveDate(datePane.txtArrivalDate.getSelectedDate());
        agent.setOriginalDate(txtOriginalDate.getSelectedDate());
        // A blank or non-numeric days text makes Integer.valueOf throw NumberFormatException,
        // which leaves add() before the server call.
        agent.setDelayDays(Integer.valueOf(datePane.txtDays.getText()));
        
        // The only place so is set, so a failed earlier step leaves it null.
        so = SalesServerActionManager.getInstance().copySalesOrderFromSalesOrder(agent);
        
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        // A null so, for example when the server returned no number, shows a no-data message
        // instead of opening an update screen.
        if(so != null) {
            return SalesOrderActionManager.createUpdateUI(this, so);
        } else {
            CommonUI.showNoData(this);
            return null;
        }
    }
}
