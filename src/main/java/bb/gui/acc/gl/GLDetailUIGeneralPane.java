/*
 * Read-only Swing panel that shows the header of one general ledger entry: date, transaction
 * number and type, customer or employee ID and name, cashier and description. When the company's
 * accounting configuration turns on GL approval, it also shows approval status, approver and
 * approval date. The constructor builds a six-column grid whose rows depend on the chinaAccount
 * argument, then calls addApprovalInfo to fill row 2. setVO loads a GeneralLedgerVO, stores it and
 * sets isAddressId. The ID browse button's listener reads both to choose between the employee card
 * and the customer/vendor address view.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.GLTypeBrowserPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class GLDetailUIGeneralPane extends JPanel{
    /**
     * Entry shown by the panel; set by setVO and read by the browse button listener for the
     * customer ID.
     */
    GeneralLedgerVO vo;
    JPanel customerPane = new JPanel(new BorderLayout());
    BrowserButton btnCustomerID = new BrowserButton();
    DisplayTextField txtDate = new DisplayTextField();
    DisplayTextField txtTransID = new DisplayTextField();
    DisplayTextField txtCustomerID = new DisplayTextField();
    DisplayTextField txtCustomerName = new DisplayTextField();
    JTextArea txtDescription = new JTextArea(3, 0);
    GLTypeBrowserPane txtGlType = new GLTypeBrowserPane();
    DisplayTextField txtCashier = new DisplayTextField();
    DisplayTextField txtStatus = new StatusTextField();
    DisplayTextField txtApprovalBy = new DisplayTextField();
    DisplayTextField txtApprovalDate = new DisplayTextField();
    JPanel jPanel10 = new JPanel();
    JPanel idPane = new JPanel(new TableLayoutEx(new double[] {-1, -2, -1 }, new double[] {-2}));
    /**
     * True when setVO matched the customer ID to a customer/vendor address of any type; false
     * routes the browse button to the employee card.
     */
    boolean isAddressId;
    boolean chinaAccount = false;
    DisplayTextField txtGLCategory = new DisplayTextField();
    NumberDisplayTextField txtAttachmentNum = new NumberDisplayTextField();
    NumberDisplayTextField txtSequence = new NumberDisplayTextField();
    
    /**
     * Uses the layout with the extra row for GL category, sequence and attachment count.
     */
    public GLDetailUIGeneralPane(){
        this(true);
    }
    
    /**
     * Lays out three label/field pairs per row. With chinaAccount, row 0 holds category, sequence
     * and type, row 3 holds date, attachment count and transaction number, and row 4 holds the
     * description. Otherwise transaction, type and date share row 0 and the description sits on
     * row 3. Row 1 always holds ID, name and cashier.
     */
    public GLDetailUIGeneralPane(boolean chinaAccount){
      customerPane.add(txtCustomerID, BorderLayout.CENTER);
      customerPane.add(btnCustomerID, BorderLayout.EAST);
      // The row count must reach the highest row used: rows 0-3 normally, rows 0-4 with the
      // category row. Row 2 is reserved for the approval fields in both cases.
      double[] rows = {-2, -2, -2, -2};
      if (chinaAccount){
          rows = new double[]{-2, -2, -2, -2, -2};
      }
      
      double[] columns = {-2, -1, -2, -1, -2, -1};
      TableLayoutEx layout = new TableLayoutEx(columns, rows, 5, 0);
      this.setLayout(layout);
      
      jPanel10.setLayout(new BorderLayout());
      jPanel10.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.Description")), BorderLayout.NORTH);
      txtDescription.setLineWrap(true);
      txtDescription.setWrapStyleWord(true);
      txtDescription.setEditable(false);
      if (chinaAccount){
          this.add(new JLabel(AccountingUtil.getString("GLHomePage.Sequence")), "2,0");
          this.add(txtSequence, "3,0");
          this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.GLCategory")), "0,0");
          this.add(txtGLCategory, "1,0");
          this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.TransactionType")), "4,0");
          this.add(txtGlType, "5,0");
          this.add(new JLabel(AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.ID")), "0,1");
          this.add(customerPane, "1,1");
          this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.CustomerName")), "2,1");
          this.add(txtCustomerName, "3,1");
          this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.Cashier")), "4,1");
          this.add(txtCashier, "5,1");
          this.add(new JLabel(AccountingUtil.getString("GLHomePage.DateofRecord")), "0,3");
          this.add(txtDate, "1,3");
          this.add(new JLabel(AccountingUtil.getString("GLHomePage.AttachmentNum")), "2,3");
          this.add(txtAttachmentNum, "3,3");
          this.add(new JLabel(AccountingUtil.getString("GLHomePage.Transaction")), "4,3");
          this.add(txtTransID, "5,3");
          // The label is anchored left and top so it stays beside the first line of the multi-line
          // description, which spans columns 1 through 5.
          this.add(jPanel10, "0,4,l,t");
          this.add(new JScrollPane(txtDescription), "1,4,5,4");
          
      }else{
          this.add(new JLabel(AccountingUtil.getString("GLHomePage.Transaction")), "0,0");
          this.add(txtTransID, "1,0");
          this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.TransactionType")), "2,0");
          this.add(txtGlType, "3,0");
          this.add(new JLabel(AccountingUtil.getString("GLHomePage.DateofRecord")), "4,0");
          this.add(txtDate, "5,0");
          
          this.add(new JLabel(AccountingUtil.getString("GLHomePageSearchBalanceForEmployee.ID")), "0,1");
          this.add(customerPane, "1,1");
          this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.CustomerName")), "2,1");
          this.add(txtCustomerName, "3,1");
          this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.Cashier")), "4,1");
          this.add(txtCashier, "5,1");
          
          this.add(jPanel10, "0,3,l,t");
          this.add(new JScrollPane(txtDescription), "1,3,5,3");
          
      }
      // Fills row 2 only when approval is enabled; otherwise that row stays empty.
      addApprovalInfo();
      btnCustomerID.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              // isAddressId comes from the latest setVO, so the button opens the same kind of
              // record that the displayed name was looked up from.
              if (!isAddressId) {
                  EmployeeActionManager.showEmployeeCard(GLDetailUIGeneralPane.this, vo.getCustomerId());
              } else {
                  CVAddressActionManager.showCustomerVendorAddress(GLDetailUIGeneralPane.this, vo.getCustomerId(),
                      false, Constant.CVAddressType.ALL);
              }
          }
      });
    }
    
    /**
     * Copies the VO into the display fields. The customer ID is first checked against
     * customer/vendor addresses of every type; if none matches, it is treated as an employee ID
     * and the name comes from the employee lookup.
     */
    public void setVO(GeneralLedgerVO vo){
        this.vo = vo;
        txtDate.setText(ClientUtil.getDateLocalString(vo.getTransactionDate()));
        txtDescription.setText(ClientUtil.getStringWithoutNull(vo.getDescription()));
        
        isAddressId = CVAddressActionManager.isAddressExistent(vo.getCustomerId(), Constant.CVAddressType.ALL);
        String customerName = "";
        if (!isAddressId) {
            customerName = EmployeeActionManager.getEmployeeName(vo.getCustomerId());
        } else {
            customerName = CVAddressActionManager.getNameNotShowDia(vo.getCustomerId());
        }
        txtCustomerID.setText(vo.getCustomerId());
        txtCustomerName.setText(customerName);
      
        // An empty ID clears whatever the lookups above returned and disables the browse button.
        // A later VO with an ID enables it again.
        if (ClientUtil.stringIsEmpty(vo.getCustomerId())) {
            txtCustomerID.setText("");
            txtCustomerName.setText("");
            btnCustomerID.setEnabled(false);
        } else {
            btnCustomerID.setEnabled(true);
        }
        // The cashier field shows the user who last changed the entry.
        txtCashier.setText(vo.getLastChangeUser());
        txtTransID.setText(vo.getTransactionNumber());
        txtGlType.setText(vo.getTransactionType());
        
        txtStatus.setText(vo.getApprovalStatus());
        
        txtApprovalBy.setText(vo.getApprovedBy());
        
        txtApprovalDate.setText(ClientUtil.getDateLocalString((vo.getApprovedDate())));
        
        txtGLCategory.setText(vo.getGlCategory());
        
        // Attachment count and category sequence are formatted as numbers; they are only placed on
        // screen in the chinaAccount layout.
        txtAttachmentNum.setText(ClientUtil.getNumberString(vo.getAttachmentNum()));
        
        txtSequence.setText(ClientUtil.getNumberString(vo.getCategorySequence()));
        
        // Overwrites the type set a few lines above, so the field ends up showing the transaction
        // type description.
        txtGlType.setText(vo.getTransactionTypeDescription());
    }
    
    /**
     * Reads the accounting configuration from the server once, during construction, so a later
     * change to the approval setting does not alter an existing panel. A ServerActionException is
     * shown to the user and leaves row 2 empty.
     */
    private void addApprovalInfo(){
        try {
            if(CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseApprovalGl()){
                this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.approvalStatus")), "0,2");
                this.add(txtStatus, "1,2");
              
                this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.approvalBy")), "2,2");
                this.add(txtApprovalBy, "3,2");
              
                this.add(new JLabel(AccountingUtil.getString("GLDetailUIGeneralPane.approvalDate")), "4,2");
                this.add(txtApprovalDate, "5,2");
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }
}
