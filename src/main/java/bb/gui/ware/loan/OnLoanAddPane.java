/*
 * Collects the header fields for a new on-loan record (customer, bill-to and ship-to address ids,
 * customer PO, contact), validates the three address ids and creates the record on the server. The
 * add framework calls add(); when it returns true, getFollowingUI() reads the record kept in the
 * so field and opens the update wizard for the newly assigned loan number. The customer picker is
 * linked to the bill-to and ship-to pickers through setOtherPanes in init.
 */
package bb.gui.ware.loan;

import bb.common.Constant;
import bb.common.OnLoanVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressDynamicBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class OnLoanAddPane extends AddActionPane {
  TableLayout layout = new TableLayout(5, 3);
  JLabel jLabel1 = new JLabel();
  JTextField txtCustomerPO = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtCustomerContact = new JTextField();
  JLabel jLabel3 = new JLabel();
  /**
   * Each of the three address pickers offers customer, vendor and department addresses.
   */
  AddressBrowserPickPane txtShipToID = new AddressBrowserPickPane(new String[]{Constant.CVAddressType.CUSTOMER,Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT});
  JLabel jLabel4 = new JLabel();
  AddressBrowserPickPane txtBillToID = new AddressBrowserPickPane(new String[]{Constant.CVAddressType.CUSTOMER,Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT});
  JLabel jLabel5 = new JLabel();
  AddressDynamicBrowserPane txtCustomerID = new AddressDynamicBrowserPane(new String[] {Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT});

  /**
   * Holds the record returned by addOnLoan; it stays null until add succeeds, and while it is null
   * getFollowingUI returns null.
   */
  OnLoanVO so;

  /**
   * Errors during init are printed rather than thrown, so the pane is still constructed even if
   * some labels or components were not set.
   */
  public OnLoanAddPane() {
    try {
      init();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    jLabel1.setText(AddressUtil.getString("CVAddressHomePageSearchPane.AddressID"));
    this.setLayout(layout);
    txtCustomerPO.setText("");
    jLabel2.setText(SalesUtil.getString(
        "SalesOrderAddPane.CustomerPO"));
    txtCustomerContact.setText("");
    jLabel3.setText(SalesUtil.getString(
        "SalesOrderAddPane.ShipToID"));
    txtShipToID.setText("");
    jLabel4.setText(SalesUtil.getString(
        "SalesOrderAddPane.BillToID"));
    txtBillToID.setText("");
    jLabel5.setText(SalesUtil.getString(
        "SalesOrderAddPane.CustomerContact"));
    txtCustomerID.setText("");
    // Only the PO field is given a fixed width of 15 columns.
    txtCustomerPO.setColumns(15);
    // Components are added in label-then-field pairs, so the on-screen order is customer, bill-to,
    // ship-to, PO, contact, which differs from the field declaration order.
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

    // Only the customer, ship-to and bill-to labels are marked as required, matching the three
    // checkId calls in add; PO and contact may be left empty.
    ClientUtil.setRequisiteLabel(jLabel1);
    ClientUtil.setRequisiteLabel(jLabel3);
    ClientUtil.setRequisiteLabel(jLabel4);
    txtCustomerID.setOtherPanes(new AddressBrowserPickPane[]{txtShipToID, txtBillToID});
}

  /**
   * Checks run customer, then bill-to, then ship-to, and stop at the first failure, so only one
   * message is shown and focus lands on that picker; nothing is sent to the server unless all
   * three pass.
   */
  public boolean add() throws Exception {
    boolean ok = checkId(txtCustomerID,WareHouseUtil.getString(
                        "UWInvoiceOverviewPane.Customer"));
    if (!ok) {return false;}
    ok = checkId(txtBillToID,WareHouseUtil.getString(
                        "UWInvoiceOverviewPane.BillTo"));
    if (!ok) {return false;}
    ok = checkId(txtShipToID,WareHouseUtil.getString(
                        "UWInvoiceOverviewPane.ShipTo"));
    if(!ok){return false;}
    OnLoanVO vo = new OnLoanVO();
    vo.setCustomerId(txtCustomerID.getText());
    vo.setBilltoId(txtBillToID.getText());
    vo.setShiptoId(txtShipToID.getText());
    vo.setCustomerPo(txtCustomerPO.getText());
    vo.setContact(txtCustomerContact.getText());
    // The server assigns the loan number; the returned VO is kept so that getFollowingUI can open
    // the update wizard for it.
    so = WarehouseServerActionManager.getInstance().addOnLoan(vo);
                                return true;
  }

  public ClientUI getFollowingUI() throws Exception {
    if (so != null) {
      return OnLoanActionManager.createUpdateUI(this, so.getLoanNumber());
    }
    else {
      return null;
    }
  }

  /**
   * An empty id produces a "missing" message. A non-empty id is checked against all address types,
   * not only the three offered by the picker, and an unknown id produces a "does not exist"
   * message with the text selected so it can be retyped.
   */
  private boolean checkId(AddressBrowserPickPane picker,String property){
  	String id=picker.getText();
  	if(id.equals("")){
  		CommonUI.showMessage(this, WareHouseUtil.getString(
          "OnLoanAddPane.Missing")+" "+property+" "+WareHouseUtil.getString(
          "OnLoanAddPane.ID"));
      picker.requestFocus();
      return false;
  	}else if(!CVAddressActionManager.isAddressExistent(id,Constant.CVAddressType.ALL)){
  		CommonUI.showMessage(this,property+" \""+id+WareHouseUtil.getString("OnLoanAddPane.doesnotexist"));
      picker.requestFocus();
      picker.selectAll();
      return false;
  	}
  	else return true;
  }
}
