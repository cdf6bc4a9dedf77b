/*
 * Builds an editing step for an SG client program user, pairing a form with two part-catalog
 * tables. The form holds customer id, user name, a read-only password, contact fields, a type and
 * a notice receiver. The constructor fetches the stored password, lays out the panel, fills the
 * form from the given VO and loads both tables for the catalog currently chosen. The upper table
 * lists parts of that catalog not yet set for the customer. The lower one lists parts already set,
 * each with Update and Delete links that call the server per row. Changing the catalog can first
 * submit the checked upper rows, then reloads both tables; beforeLeave validates the form and
 * writes it back into the same VO.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.PartCatalogPK;
import bb.common.PartPK;
import bb.common.SGCustomerCatalogPK;
import bb.common.SGCustomerCatalogVO;
import bb.common.SGPartCatalogResult;
import bb.common.SgClientProgramUserVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.part.PartActionManager;
import bb.gui.message.MessageUtil;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.CatalogIDComboBox;
import bb.gui.sales.so.CatalogRenderer;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.ChangePasswordBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.Element;
import twaver.ElementAttribute;

public class UWSgUserUI extends JPanel implements UpdateStep {
  JLabel lbCustomerID = new JLabel(AddressUtil.getString("SGUserDetailUI.CustomerID"));
  /**
   * Customer picker; for type D users the constructor swaps it, before init runs, for one built
   * with false and made non-editable, so the swapped one is what gets laid out.
   */
  AddressBrowserPickPane txtCustomerId = new AddressBrowserPickPane(true, Constant.CVAddressType.CUSTOMER);

  JLabel lbPassword = new JLabel(AddressUtil.getString("SGUserDetailUI.Password"));
  /**
   * Filled from the server's copy of the user in the constructor; its inner text field is made
   * read-only in init.
   */
  ChangePasswordBrowserPane txtPassword = new ChangePasswordBrowserPane();

  JLabel lbUserName = new JLabel(AddressUtil.getString("SGUserDetailUI.UserName"));
  JTextField txtUserName = new DisplayTextField();

  JLabel lbFullName = new JLabel(AddressUtil.getString("SGUserAddPane.FullName"));
  JTextField txtFullName = new JTextField();

  JLabel lbMobile = new JLabel(AddressUtil.getString("SGUserDetailUI.Mobile"));
  JTextField txtMobile = new JTextField();

  JLabel lbFax = new JLabel(AddressUtil.getString("SGUserDetailUI.Fax"));
  JTextField txtFax = new JTextField();

  JLabel lbEmail = new JLabel(AddressUtil.getString("SGUserDetailUI.Email"));

  JTextField txtEmail = new JTextField();

  /**
   * Selection is set from the VO's type and read back as a String in beforeLeave.
   */
  CGUserComboBox cbType = new CGUserComboBox();
  JButton btnReset = new BB2UIButton(AddressUtil.getString("SGUserDetailUI.Reset"), IconStore.RESET_ICON);
  double[] column = {-2, -1};
  /**
   * Nine rows, of which init uses rows 0 to 6 and 8, leaving row 7 empty.
   */
  double[] row = {-2, -2, -2, -2, -2, -2, -2, -2,-2};
  TableLayoutEx tablelayout = new TableLayoutEx(column, row, 5, 5);

  JPanel northPane = new JPanel(tablelayout);
  JPanel centerPane=new JPanel(new BorderLayout());
  JPanel centerNorthPane=new JPanel(new BorderLayout());
  /**
   * Both tables are built in field initializers, so they exist before the constructor body fills
   * them; this one holds parts not yet set for the customer and has a check column.
   */
  HyperElementTable table=createTable();
  /**
   * Holds the parts already set for the customer in the chosen catalog.
   */
  HyperElementTable catalogTable=createCatalogTable();
  CatalogIDComboBox txtCatalogId=new CatalogIDComboBox();

  /**
   * Same object passed to the constructor; beforeLeave and setReceiver write the edited values
   * into it.
   */
  SgClientProgramUserVO vo=null;
  /**
   * Catalog id whose rows the tables currently show; stays null if the combo has no catalog.
   */
  String catalogID=null;
  /**
   * Set while the catalog listener reloads the tables, so item events raised during that work
   * return at once.
   */
  boolean isUpdate=false;
  private ReceiverPickPane txtReceiver = new ReceiverPickPane();

  /**
   * When checked, setReceiver ignores the receiver field and addresses all users instead.
   */
  private JCheckBox cbAllUser = new JCheckBox(MessageUtil.getString("SendNoticeUI.AllUser"));


  /**
   * sgType is compared to Constant.SGType.D ignoring case; any failure in loading is shown through
   * ClientUtil.showException instead of being thrown.
   */
  public UWSgUserUI(SgClientProgramUserVO vo,String sgType) {
    try {
      if (Constant.SGType.D.equalsIgnoreCase(sgType)) {
        txtCustomerId = new AddressBrowserPickPane(false, Constant.CVAddressType.CUSTOMER);
        txtCustomerId.setEditable(false);
      }
      // The server copy is only used to show its password; if none is found the password field
      // stays empty.
      SgClientProgramUserVO sg = AddressServerActionManager.getInstance().
          getSgClientProgramUser(vo.getUserName());
      if (sg != null) {
        txtPassword.setText(sg.getPassword());
      }

      // init adds the current txtCustomerId, so the type D swap above must come first.
      init();
      this.vo=vo;
      if(vo!=null){
        txtCustomerId.setText(vo.getCustID());
        txtEmail.setText(vo.getUserEmail());
        txtFax.setText(vo.getFax());
        txtFullName.setText(vo.getFullName());
        txtMobile.setText(vo.getMobile());
        String userName = vo.getUserName();
        String custId = vo.getCustID();
        // For type D users, strip the ".<customer id>" suffix from the displayed user name
        if (sgType != null && Constant.SGType.D.equalsIgnoreCase(sgType) &&
            userName != null && custId != null && userName.endsWith("." + custId)) {
          // Example: user name "user1.C100" with customer id "C100" gives length 10 minus 4 minus
          // 1 = 5, so "user1" is shown.
          userName = userName.substring(0, userName.length() - custId.length() -
                                        1);
        }
        txtUserName.setText(userName);
        cbType.setSelectedItem(vo.getType());
        txtReceiver.getRecieverTextField().setText(vo.getReceiver());

        // Loads tables for whatever catalog the combo shows at start; with no catalog both tables
        // stay empty.
        catalogID=txtCatalogId.getCatalogID();
        if(catalogID!=null){
          ArrayList list=null;
          try {
            // If the call fails the error is shown and null is installed, so one table can load
            // while the other does not.
            list=SalesServerActionManager.getInstance().getSGPartCatalogResultsNotforCustomerID(vo.getCustID(),catalogID);
          }
          catch (ServerActionException e1) {
            ClientUtil.showException(e1);
          }
          table.installTableData(list);

          list=null;
          try {
            list=(ArrayList)SalesServerActionManager.getInstance().getSGPartCatalogResultsforCustomerID(vo.getCustID(),catalogID);
          }
          catch (ServerActionException e1) {
            ClientUtil.showException(e1);
          }
          catalogTable.installTableData(list);

        }
      }

    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
    }

  }

  /**
   * Adds each label and field to its grid cell as "column,row", then builds the catalog area below
   * and hooks the catalog listener.
   */
  private void init(){
    this.setLayout(new BorderLayout(5, 5));
    this.add(northPane, BorderLayout.NORTH);
    northPane.add(lbCustomerID, "0,0");
    northPane.add(txtCustomerId, "1,0");

    northPane.add(lbUserName, "0,1");
    northPane.add(txtUserName, "1,1");

    northPane.add(lbPassword, "0,2");
    txtPassword.getTxtPassword().setEditable(false);
    northPane.add(txtPassword, "1,2");

    northPane.add(lbFullName, "0,3");
    northPane.add(txtFullName, "1,3");

    northPane.add(lbMobile, "0,4");
    northPane.add(txtMobile, "1,4");

    northPane.add(lbFax,"0,5");
    northPane.add(txtFax,"1,5");

    northPane.add(lbEmail, "0,6");
    northPane.add(txtEmail, "1,6");

    // Receiver row goes in row 8; the check box sits to the right of the receiver picker.
    northPane.add(new JLabel(MessageUtil.getString(
        "SendNoticeUI.Receiver")), "0,8");
    JPanel receiverPane = new JPanel(new BorderLayout());
    receiverPane.add(txtReceiver, BorderLayout.CENTER);
    receiverPane.add(cbAllUser, BorderLayout.EAST);
    northPane.add(receiverPane, "1,8");

    centerPane.add(centerNorthPane,BorderLayout.NORTH);
    centerNorthPane.add(new JLabel("Set Catalog:"),BorderLayout.WEST);
    centerNorthPane.add(txtCatalogId);

    JPanel tablePane=new JPanel(new VerticalLayout());
    tablePane.add(table.getTableHeader());
    tablePane.add(table);

    tablePane.add(new JLabel("Has Added",JLabel.CENTER));
    tablePane.add(catalogTable.getTableHeader());
    tablePane.add(catalogTable);
    centerPane.add(tablePane);
    // Marks as required the same five fields that beforeLeave checks in showInputRequired.
    ClientUtil.setRequisiteLabel(new JLabel[] {
                               lbCustomerID,
                               lbUserName, lbPassword,
                               lbFullName, lbEmail
    });
    txtCatalogId.addItemListener(new ItemListener (){
      public void itemStateChanged(ItemEvent e) {
        // Guard against re-entrant item events while the tables are reloaded
        if(isUpdate){
          return;
        }
        isUpdate=true;
        // Rows chosen in the upper table under the old catalog, read before the reload replaces
        // them.
        Collection c=table.getSelectedObjects();
        if(c!=null&&!c.isEmpty()){
          int answer=JOptionPane.showConfirmDialog(UWSgUserUI.this,"Catalog Id changed,do you want to set the selected","Confirm",JOptionPane.YES_NO_OPTION);
          // YES_NO_OPTION returns YES_OPTION on Yes, so this branch runs on Yes.
          if(answer==JOptionPane.YES_OPTION){
            // Must run before installTableData below, since it reads the check flags from the
            // elements about to be replaced.
            addCatalogAction();
          }
        }

        // Reload uses vo.getCustID(), so this listener relies on a non-null VO.
        catalogID=txtCatalogId.getCatalogID();
        if(catalogID!=null){
          ArrayList list=null;
          try {
            list = SalesServerActionManager.getInstance()
                .getSGPartCatalogResultsNotforCustomerID(vo.getCustID(),
                catalogID);
          }
          catch (ServerActionException e1) {
            ClientUtil.showException(e1);
          }
          table.installTableData(list);

          list = null;
          try {
            list = (ArrayList)
                SalesServerActionManager.getInstance()
                .getSGPartCatalogResultsforCustomerID(vo.getCustID(),catalogID);
          }
          catch (ServerActionException e1) {
            ClientUtil.showException(e1);
          }
          catalogTable.installTableData(list);
        }
        UWSgUserUI.this.isUpdate=false;
      }


    });

  }
  /**
   * Walks every element of the upper table and keeps those whose selection flag is Boolean.TRUE.
   * Each becomes a PartCatalogPK with the fixed type "INVENTORY", and all are sent in one server
   * call for the VO's customer. A server error is only shown, and the tables are not changed here.
   */
  private void addCatalogAction() {

    Collection c=table.getDataBox().getAllElements();
    Iterator it=c.iterator();
    ArrayList<PartCatalogPK> partCatalogPks=new ArrayList<PartCatalogPK>();
    while(it.hasNext()){
      Element node=(Element) it.next();
      if(node.getClientProperty("HyperElementTable.Select").equals(Boolean.TRUE)){
        SGPartCatalogResult vo=(SGPartCatalogResult) node.getUserObject();
        partCatalogPks.add(new PartCatalogPK(vo.getPartNumber(),vo.getPartType(),"INVENTORY"));
      }
    }

    try {
      SalesServerActionManager.getInstance().addSGCustomerCatalog(this.vo.getCustID(), partCatalogPks, true);
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }

  }

  public void afterActive() {}

  /**
   * UpdateStep hooks: nothing runs on activation or help, no title or description is given, and
   * the step can always be finished or cancelled.
   */
  public boolean beforeFinish() {
    return true;
  }

  public String getDescription(){
    return null;
  }

  public String getTitle(){
    return null;
  }

  public void doHelp() {}

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  /**
   * Runs checks in order: required fields, every customer id, then email. The first failure shows
   * a message and returns false to stay on this step; only when all pass are the edits copied into
   * the VO.
   */
  public boolean beforeLeave() {
    // Trims the panel's text fields first, so the checks and the values written back see the
    // trimmed text.
    ClientUtil.trimWindowTextFields(this);
    // Field i pairs with label i; labels have their trailing colon removed for the message.
    if (! CommonUI.showInputRequired(new JTextField[] {
                                     txtCustomerId.getTextField(), txtUserName,
                                     txtPassword.getTxtPassword(),
                                     txtFullName, txtEmail},
                                     new String[] {
                                     StringUtil.removeLastColon(
                                         AddressUtil.getString(
                                             "SGUserDetailUI.CustomerID")),
                                     StringUtil.removeLastColon(
                                         AddressUtil.getString(
                                             "SGUserDetailUI.UserName")),
                                     StringUtil.removeLastColon(
                                         AddressUtil.getString(
                                             "SGUserDetailUI.Password")),
                                     StringUtil.removeLastColon(
                                         AddressUtil.getString(
                                             "SGUserAddPane.FullName")),
                                     StringUtil.removeLastColon(AddressUtil.
        getString("SGUserDetailUI.Email"))})) {
      return false;
    }
    // Several customer ids may be comma-separated: "C1,C2" checks C1 then C2, stopping at the
    // first that does not exist and focusing the picker.
    String[] ids = txtCustomerId.getText().split(",");
    for (int i = 0; i < ids.length; i++) {
      boolean isExist = CVAddressActionManager.isAddressExistent(
          ids[i], Constant.CVAddressType.CUSTOMER);
      if (!isExist) {
        CommonUI.showMessage(this,
                             AddressUtil.
                             getString("SGUserAddPane.CustmoerIdNotExist",
                                       ids[i]));
        txtCustomerId.requestFocus();
        return false;
      }
    }

    if (! StringUtil.isValidEmailAddress(txtEmail.getText())) {
      CommonUI.showMessage(this,
                           AddressUtil.getString(
                               "SGUserAddPane.IllegalEmailAccount"));
      txtEmail.requestFocus();
      return false;
    }

    // With a null VO nothing is written but the step still passes; the user name is never copied
    // back.
    if(vo!=null){
      vo.setCustID(txtCustomerId.getText());
      vo.setFax(txtFax.getText());
      vo.setFullName(txtFullName.getText());
      vo.setMobile(txtMobile.getText());
      vo.setPassword(txtPassword.getPassword().toString());
      vo.setUserEmail(txtEmail.getText());
      vo.setType((String)this.cbType.getSelectedItem());
      setReceiver();
    }
    return true;
  }

  /**
   * With the all-users box checked, fetches employee info for all users over the range 0 to
   * Integer.MAX_VALUE and builds the receiver string from it. Otherwise it takes the picker's
   * receiver. On a server error the VO's receiver is left as it was.
   */
  private
      void setReceiver() {
    try {
      String receiver = "";
      if (this.cbAllUser.isSelected()) {
        Collection list = SecurityServerActionManager.getInstance().
            findAllUsersEmployeeInfo("", "", false, 0, Integer.MAX_VALUE);
        receiver = MessageUtil.getReceiver(list, false);
      }
      else {
        receiver = this.txtReceiver.getReceiver();
      }
      vo.setReceiver(receiver);
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }

  }

  /**
   * Builds the upper table: a "Check to Add" column, then catalog, part number, part type and
   * comments. Clicking a part number opens that part.
   */
  private HyperElementTable createTable(){
    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attribute = table.getSelectableAttributes(
        "Check to Add", true, false);
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.catalog", StringUtil.removeLastColon(SalesUtil.getString(
          "PartCatalogTable.Catalog")), false, new CatalogRenderer()));
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.partNumber",
        StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Part")),false,new CenteredHyperRenderer()));
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.partType", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.PartType")),false));
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.comments", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment")),false,null,true,false));
    table.registerElementClassAttributes(BB2Node.class, attribute);
    table.setHyperAction("bb2.partNumber", new HyperLinkAction(){
      public void hyperLinkClicked(int row, int column, Object value) {
        // Maps the clicked row back to its element and the SGPartCatalogResult stored as its user
        // object.
        SGPartCatalogResult result =(SGPartCatalogResult) table.getElementByRowIndex(row).getUserObject();
        PartActionManager.showPart(UWSgUserUI.this, new PartPK(result.getPartNumber(),result.getPartType()));
      }
    });

    table.initExtendColumn();
    table.setEditable(true);

    return table;
  }
  /**
   * Builds the lower table of parts already set for the customer, with customer and part renderers
   * and editable comments. Update and Delete link columns act on the row's record.
   */
  private HyperElementTable createCatalogTable(){
    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute> ();
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.catalog", StringUtil.removeLastColon(SalesUtil.getString(
          "PartCatalogTable.Catalog")), false, new CatalogRenderer()));
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.custID",
        StringUtil.removeLastColon(SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerID")),false,new CVAddressRenderer()));
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.part", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Part")),false,new BB2PartRenderer()));
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.partType", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.PartType")),false));
    attribute.add(HyperElementTable.createClientProperty(
        "bb2.comments", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment")),true,true));
    attribute.add(HyperElementTable.createClientProperty("bb2.text:Update","Update",false,new CenteredHyperRenderer()));
    attribute.add(HyperElementTable.createClientProperty("bb2.text:Delete","Delete",false,new CenteredHyperRenderer()));
    table.registerElementClassAttributes(BB2Node.class, attribute);
    // Sends the row's current comments under a key of customer, part number, part type and
    // "INVENTORY"; the table itself is left as is.
    table.setHyperAction("bb2.text:Update",new HyperLinkAction(){
      public void hyperLinkClicked(int row, int column, Object value) {
        SGPartCatalogResult result =(SGPartCatalogResult) table.getElementByRowIndex(row).getUserObject();
        SGCustomerCatalogVO vo=new SGCustomerCatalogVO();
        SGCustomerCatalogPK pk=new SGCustomerCatalogPK(result.getCustID(),result.getPartNumber(),result.getPartType(),"INVENTORY");
        vo.setPk(pk);
        vo.setComments(result.getComments());
        try {
          SalesServerActionManager.getInstance().updateSGCustomerCatalog(vo);
        }
        catch (ServerActionException e) {
          ClientUtil.showException(e);
        }
      }
    });
    table.setHyperAction("bb2.text:Delete",new HyperLinkAction(){
      public void hyperLinkClicked(int row, int column, Object value) {
        SGPartCatalogResult result =(SGPartCatalogResult) table.getElementByRowIndex(row).getUserObject();
        SGCustomerCatalogPK pk=new SGCustomerCatalogPK(result.getCustID(),result.getPartNumber(),result.getPartType(),"INVENTORY");
        try {
          SalesServerActionManager.getInstance().deleteSGCustomerCatalog(pk);
          // The row is removed from the table only after the server delete succeeds; on error it
          // stays.
          table.getDataBox().removeElement(table.getElementByRowIndex(row));
        }
        catch (ServerActionException e) {
          ClientUtil.showException(e);
        }
      }
    });

    table.initExtendColumn();
    table.setEditable(true);

    return table;
  }

}
