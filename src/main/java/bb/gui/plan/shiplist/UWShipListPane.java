/*
 * Shows one ship list as an editable step: its header fields on top and its sales order items in a
 * table, with controls to add one item, batch-add items, or remove the selected row. The
 * constructor keeps the given ShipListVO, builds the layout, copies the VO into the fields and
 * table, and then sorts the rows by sales order number and item number. Items added or removed
 * here change only the table. beforeLeave copies the status, the trimmed description and every
 * table row back into the same VO. A single add is checked locally for blanks and duplicates, then
 * checked and initialised on the server before the row is appended.
 */
package bb.gui.plan.shiplist;

import bb.common.SalesOrderItemPK;
import bb.common.ShipListItemVOResult;
import bb.common.ShipListVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWShipListPane
    extends JPanel implements UpdateStep {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel topPane = new JPanel();
  JTabbedPane itemTabPane = new JTabbedPane();
  JLabel lbShipList = new JLabel(PlanningUtil.getString("ShipListUI.ShipList"));
  /**
   * The status choice is limited to OPEN and CLOSED; initData selects the VO's status and
   * beforeLeave reads it back with toString.
   */
  GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {
      "OPEN", "CLOSED"});
  JLabel lbStatus = new JLabel(PlanningUtil.getString("ShipListUI.Status"));
  DisplayTextField txtShipList = new DisplayTextField();
  JLabel lbOwnerName = new JLabel(PlanningUtil.getString("ShipListUI.Owner"));
  DisplayTextField txtOwnerName = new DisplayTextField();
  JLabel lbDesc = new JLabel(PlanningUtil.getString("ShipListUI.Description"));
  JTextArea txtDesc = new JTextArea();
  JPanel itemPane = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel centerPane = new JPanel();
  JPanel operPane = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel addPane = new JPanel();
  JPanel otherBtnPane = new JPanel();
  BrowserButton btnDel = new BrowserButton();
  BorderLayout borderLayout4 = new BorderLayout();
  JPanel addTextpane = new JPanel();
  BrowserButton btnAdd = new BrowserButton();
  BrowserButton btnBatchAdd = new BrowserButton();
  GridLayout gridLayout1 = new GridLayout();
  JPanel soPane = new JPanel();
  JPanel soItemPane = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout6 = new BorderLayout();
  JLabel lbSo = new JLabel(PlanningUtil.getString("UWShipListPane.SO"));
  JTextField txtSo = new JTextField();
  JLabel lbSoItem = new JLabel(PlanningUtil.getString(
      "UWShipListPane.Itemnumber"));
  JTextField txtSoItem = new JTextField();
  BorderLayout borderLayout7 = new BorderLayout();
  /**
   * The shared value object: initData reads it, beforeLeave writes it, and both add handlers take
   * the ship list number from it.
   */
  private ShipListVO vo = null;
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Columns come from the XML resource; the rows are ShipListItemVOResult objects, as the cast in
   * btnAdd_actionPerformed assumes.
   */
  HyperElementTable table = new HyperElementTable(
      "/bb/gui/conf/resource/ShipListItems.xml");

  /**
   * init must run before initData so the table and fields are built and placed when data is
   * installed; sorting and enabling edits come after the rows exist.
   */
  public UWShipListPane(ShipListVO vo) {
    this.vo = vo;
    init();
    initData();
    table.getTableModel().sortColumn("bb2.pk.SalesOrderNumber", 1, true);
    table.getTableModel().sortColumn("bb2.pk.SalesOrderItemNumber", 1, true);
    table.setEditable(true);
  }

  private void init() {
    this.setLayout(borderLayout1);
    // Six columns alternate label and field for three pairs on row 0; row 1 holds the description
    // label and a text area spanning columns 1 to 5.
    topPane.setLayout(new TableLayoutEx(new double[] {
        -2, -1, -2, -1, -2, -1}, new double[] {
                                     -2, -2}));
    txtDesc.setLineWrap(true);
    // This label text comes from WareHouseUtil's strings, unlike the rest of the pane, which uses
    // PlanningUtil.
    String text = WareHouseUtil.getString("ShipListUI.Detail");
    table.addInitDataBoxListener("Detail", text, false);
    txtDesc.setWrapStyleWord(true);
    itemPane.setLayout(borderLayout2);
    operPane.setLayout(borderLayout3);
    otherBtnPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    btnDel.setText(PlanningUtil.getString("UWShipListPane.Remove"));
    btnDel.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        btnDel_actionPerformed(e);
      }

    });
    addPane.setLayout(borderLayout4);
    btnAdd.setToolTipText(PlanningUtil.getString(
        "UWShipListPane.addaSoItem"));
    // The single-add button shows only its icon, set at the end of init; its tooltip carries the
    // label.
    btnAdd.setText("");
    btnAdd.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        btnAdd_actionPerformed(e);
      }

    });
    btnBatchAdd.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {

        btnBatchAdd_actionPerformed(e);
      }

    });
    borderLayout3.setHgap(10);
    addTextpane.setLayout(gridLayout1);
    // Two equal columns put the sales order field and the item number field side by side.
    gridLayout1.setColumns(2);
    gridLayout1.setHgap(5);
    soPane.setLayout(borderLayout5);
    soItemPane.setLayout(borderLayout6);
    centerPane.setLayout(borderLayout7);
    this.add(itemTabPane, BorderLayout.CENTER);
    this.add(topPane, BorderLayout.NORTH);
    topPane.add(lbShipList, "0,0");
    topPane.add(txtShipList, "1,0");
    topPane.add(lbOwnerName, "2,0");
    topPane.add(txtOwnerName, "3,0");
    topPane.add(lbStatus, "4,0");
    topPane.add(txtStatus, "5,0");
    topPane.add(lbDesc, "0,1");
    topPane.add(new JScrollPane(txtDesc), "1,1,5,1");
    itemTabPane.add(itemPane, PlanningUtil.getString("UWShipListPane.Items"));
    itemPane.add(centerPane, BorderLayout.CENTER);
    jScrollPane2.getViewport().add(table);
    itemPane.add(operPane, BorderLayout.SOUTH);
    operPane.add(addPane, BorderLayout.CENTER);
    operPane.add(otherBtnPane, BorderLayout.EAST);

    otherBtnPane.add(btnBatchAdd);
    otherBtnPane.add(btnDel);
    addPane.add(addTextpane, BorderLayout.CENTER);
    addTextpane.add(soPane);
    addTextpane.add(soItemPane);
    addPane.add(btnAdd, BorderLayout.EAST);
    soPane.add(lbSo, BorderLayout.WEST);
    soPane.add(txtSo, BorderLayout.CENTER);
    soItemPane.add(lbSoItem, BorderLayout.WEST);
    soItemPane.add(txtSoItem, BorderLayout.CENTER);
    centerPane.add(jScrollPane2, BorderLayout.CENTER);
    btnAdd.setIcon(IconStore.ADD_ICON);

    btnBatchAdd.setIcon(IconStore.ADD_ICON);
    btnBatchAdd.setText(PlanningUtil.getString("UWShipListPane.BatchAdd"));
    btnDel.setIcon(IconStore.DELETE_ICON);
    // The remove button is registered with the table as its delete button.
    table.setDeleteButton(btnDel);
  }

  /**
   * Does nothing when no VO was given, leaving the fields empty; calling it again reloads the
   * fields and table from the VO.
   */
  public void initData() {
    if (vo != null) {
      txtShipList.setText(vo.getShipList());
      txtStatus.setSelectedItem(vo.getStatus());
      txtDesc.setText(vo.getDescription());
      txtOwnerName.setText(vo.getOwnerName());
      table.installTableData(vo.getShipListItems());
    }
  }

  /**
   * Returns an empty title and an empty description, and allows both finish and cancel without
   * conditions.
   */
  public String getTitle() {
    return "";
  }

  public String getDescription() {
    return "";
  }

  public boolean isFinishable() {
    return true;
  }

  public boolean isCancelable() {
    return true;
  }

  public void afterActive() {

  }

  /**
   * Always returns true, so leaving is never blocked; table edits reach the VO only here.
   */
  public boolean beforeLeave() {
    vo.setStatus(txtStatus.getSelectedItem().toString());
    vo.setDescription(txtDesc.getText().trim());
    vo.setShipListItems(table.getAllObject());
    return true;
  }

  public boolean beforeCancel() {
    // Cancelling leaves the step only when the user confirms with Yes.
    int answer = CommonUI.showCancelWarningMessage(this);
    return answer == JOptionPane.YES_OPTION;
  }

  /**
   * Finishing is never blocked here; saving the table into the VO happens in beforeLeave.
   */
  public boolean beforeFinish() {
    return true;
  }

  public void doHelp() {

  }

  /**
   * The confirm dialog offers Yes and No. Yes removes the selected row; No and closing the
   * dialog leave it.
   */
  public void btnDel_actionPerformed(ActionEvent e) {
    if (CommonUI.showWarningConfirm(ClientUtil.getClientUIForComponent(this),
                                    PlanningUtil.getString(
        "UWShipListPane.Areyousuretoremove"), JOptionPane.YES_NO_OPTION) ==
        JOptionPane.YES_OPTION) {
      // Removes the row from the table only; the VO loses it when beforeLeave copies the table
      // back.
      table.deleteSelectedRow();
    }
  }

  /**
   * Opens the batch-add screen as a tab in the main window with this list's number, its owner and
   * this pane; the handler returns at once without waiting.
   */
  public void btnBatchAdd_actionPerformed(ActionEvent e) {
    BatchAddShipListUI ui = new BatchAddShipListUI(vo.getShipList(),
        vo.getOwnerName(), this);
    AbstractMainUI.getInstance().showTab(ui);
  }

  /**
   * Adds one item in four steps: reject blank fields, reject an item already in the table, ask the
   * sales server whether the order item is open, then have the planning server build the row and
   * append it to the table.
   */
  public void btnAdd_actionPerformed(ActionEvent e) {
    String soNumber = txtSo.getText().trim();
    String soItemNumber = txtSoItem.getText().trim();
    // trim removes surrounding spaces, so a field holding only spaces counts as empty and focus
    // moves back to it.
    if ( (soNumber == null) || soNumber.equals("")) {
      CommonUI.showMessage(this,
                           PlanningUtil.getString(
          "UWShipListPane.SONumbercanbeempty"));
      txtSo.requestFocus();
      return;
    }
    if ( (soItemNumber == null) || soItemNumber.equals("")) {
      CommonUI.showMessage(this,
                           PlanningUtil.getString(
          "UWShipListPane.SOItemNumbercanbeempty"));
      txtSoItem.requestFocus();
      return;
    }
    // Compares against the rows in the table, not the VO, ignoring case: entering "so100" and "10"
    // is rejected when a row already holds "SO100" and "10".
    Iterator it = table.getAllObject().iterator();
    while (it.hasNext()) {
      ShipListItemVOResult result = (ShipListItemVOResult) it.next();
      if ( (result.getPk().getSalesOrderNumber().equalsIgnoreCase(soNumber)) &&
          (result.getPk().getSalesOrderItemNumber().equalsIgnoreCase(
              soItemNumber))) {
        CommonUI.showMessage(this,
                             PlanningUtil.getString("UWShipListPane.duplicate"));
        return;
      }
    }
    SalesOrderItemPK itemPk = new SalesOrderItemPK(soNumber,
                                                   soItemNumber);
    try {
      boolean isSaleExist = SalesServerActionManager.getInstance().
          isSalesOrderAndSoItemOpen(itemPk);
      // A closed or missing order item is reported with both numbers filled into the message, and
      // nothing is added.
      if (!isSaleExist) {
        CommonUI.showMessage(this,
                             PlanningUtil.getString(
          "UWShipListPane.salesorderitemdoesnotexist",
          new String[] {itemPk.getSalesOrderNumber(),
                       itemPk.getSalesOrderItemNumber()}));
        return;
      }
      // This local vo hides the field, so this.vo is needed to get the ship list number.
      ShipListItemVOResult vo = PlanningServerActionManager.getInstance().
          initShipListItem(this.vo.getShipList(), itemPk);
      table.addElement(vo);
    }
    catch (ServerActionException ex) {
      // Any server failure from either call is shown to the user, and the table stays as it was.
      ClientUtil.showException(this, ex);
    }
  }

}
