/*
 * A form for copying an existing work order into a new one, with a chosen vendor, start date and
 * required date. init fills the vendor from the source order, and fills both dates with the
 * current time from BB2TimeFactory. add checks the vendor, sends the copy request to the server
 * and keeps the new order's number. getFollowingUI then uses that number to open the new order.
 */
package bb.gui.wo.workorder;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.WO2WOAgent;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import javax.swing.JLabel;

public class CopyToNewWOPane
    extends AddActionPane {
  TableLayout layout = new TableLayout();
  JLabel jLabel1 = new JLabel();
  /**
   * The picker lists department and vendor addresses; add then requires the entered ID to exist as
   * a vendor address.
   */
  AddressBrowserPickPane txtId = new AddressBrowserPickPane(0,new String[]{Constant.CVAddressType.DEPARTMENT,Constant.CVAddressType.VENDOR});
  JDatePicker txtStartDate = new JDatePicker();
  JDatePicker txtDateRequired = new JDatePicker();
  JLabel lbStartDate = new JLabel();
  JLabel lbDateRequired = new JLabel();

  WorkOrderVO vo = null;
  /**
   * Number of the new work order returned by the server; stays null until add succeeds.
   */
  String wo = null;

  public CopyToNewWOPane(WorkOrderVO vo) {
    this.vo = vo;
    init();
  }

  private void init() {
    jLabel1.setText(WorkOrderUtil.getString("WorkOrderAddPane.VendorID"));
    lbStartDate.setText(WorkOrderUtil.getString("CopyToNewWOPane.StartDate"));
    lbDateRequired.setText(WorkOrderUtil.getString("CopyToNewWOPane.DateRequired"));
    this.setLayout(layout);
    this.add(jLabel1, null);
    this.add(txtId, null);
    this.add(lbStartDate);
    this.add(txtStartDate);
    this.add(lbDateRequired);
    this.add(txtDateRequired);
    txtId.setText(vo.getVendorId());
    txtDateRequired.setSelectedDate(BB2TimeFactory.getBB2Time());
    txtStartDate.setSelectedDate(BB2TimeFactory.getBB2Time());
    ClientUtil.setRequisiteLabel(jLabel1);

  }

  /**
   * Returns false and leaves wo unset when the vendor ID is empty after trimming or does not exist
   * as a vendor address.
   */
  public boolean add() throws Exception {
    ClientUtil.trimWindowTextFields(this);
    if (ClientUtil.isNullString(WorkOrderUtil.getString(
        "WorkOrderAddPane.VendorID"),
                                txtId.getTextField(), this)) {
      return false;
    }
    if (!CVAddressActionManager.isAddressExistent(this, txtId.getTextField(),
        Constant.CVAddressType.VENDOR)) {
      return false;
    }
    WO2WOAgent agent=new WO2WOAgent();
    agent.setWoNumber(vo.getWorkOrderNumber());
    agent.setVendorId(txtId.getText());
    agent.setStartDate(txtStartDate.getSelectedDate());
    agent.setDateRequired(txtDateRequired.getSelectedDate());
    wo = WorkOrderServerActionManager.getInstance().copyWorkOrderFromWorkOrder(agent);
    return true;
  }

  public ClientUI getFollowingUI() throws Exception {
    // Opens the new work order only after a successful copy; this method itself always returns
    // null.
    if (wo != null) {
      WorkOrderActionManager.showAddUpdateUI(ClientUtil.getWindowForComponent(
          this), wo);
    }
    return null;

  }
}
