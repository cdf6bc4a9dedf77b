/*
 * Supplies the add, detail, edit and delete actions for part discount records on the discount list
 * screen. The detail and edit paths use the list row only for its key and fetch a fresh record
 * from the sales server. The static helpers are also called by the add pane, the general pane and
 * the detail window. They catch server errors, show them against the given parent component, and
 * return false or null instead of throwing.
 */
package bb.gui.sales.so.discount;

import bb.common.PartDiscountPK;
import bb.common.PartDiscountVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class SalesOrderDiscountActionManager extends AbstractActionManager {
  public SalesOrderDiscountActionManager(SalesOrderDiscountListUI listUI) {
    super(listUI);
  }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new SalesOrderDiscountAddPane(), SalesUtil.getString("SalesOrderDiscountActionManager.2AddPartDiscount"));
  }

  /**
   * The row is cast to PartDiscountVO only to read its key. The record shown is re-fetched by that
   * key.
   */
  protected ClientUI getDetailUI(Object element) throws ServerActionException {
    SalesOrderDiscountUI salesOrderPartDiscountUI = new SalesOrderDiscountUI();
    PartDiscountVO partDiscountVO = SalesServerActionManager.getInstance().getPartDiscountVOByPk(((PartDiscountVO) element).getPk());
    salesOrderPartDiscountUI.setVO(partDiscountVO);
    return salesOrderPartDiscountUI;
  }

  /**
   * Passes the list UI as parent to the static builder, so a server failure is shown there and
   * null comes back instead of an exception.
   */
  protected ClientUI getEditUI(Object vo) throws ServerActionException {
    return showSalesOrderPartDiscountUpdateUI(getListUI(), ((PartDiscountVO) vo).getPk());
  }

  protected void deleteVO(Object vo) throws ServerActionException {
    SalesServerActionManager.getInstance().deletePartDiscount((PartDiscountVO) vo);
  }

  protected boolean isDeletable() {
    return true;
  }

  /**
   * Serves as the duplicate-key check before an insert: true only when the server returns a
   * non-null record for the key. On a server error the message is shown and false is returned, so
   * the caller treats the key as free.
   */
  public static boolean isPartDiscountExist(Component parent, PartDiscountPK pk) {
    try {
      PartDiscountVO vo = SalesServerActionManager.getInstance().getPartDiscountVOByPk(pk);
      return vo != null;
    } catch (ServerActionException e) {
      ClientUtil.showException(parent, e);
      return false;
    }
  }

  /**
   * Opens a detail tab for the key. If the fetch fails, only the error is shown and no tab opens.
   */
  public static void showSalesOrderPartDiscountUI(Component parent, PartDiscountPK pk) {
    try {
      SalesOrderDiscountUI salesOrderPartDiscountUI = new SalesOrderDiscountUI();
      PartDiscountVO vo = SalesServerActionManager.getInstance().getPartDiscountVOByPk(pk);
      salesOrderPartDiscountUI.setVO(vo);
      AbstractMainUI.getInstance().showTab(salesOrderPartDiscountUI);
    } catch (ServerActionException e) {
      ClientUtil.showException(parent, e);
    }
  }

  /**
   * Builds a one-step update wizard. The step pane validates the form and writes it into vo. The
   * finish action sends that same vo to the server, then re-reads the record by the key captured
   * here so the result reflects what was stored. Returns null if the first fetch fails.
   */
  public static ClientUI showSalesOrderPartDiscountUpdateUI(Component parent, final PartDiscountPK pk) {
    try {
      PartDiscountVO vo = SalesServerActionManager.getInstance().getPartDiscountVOByPk(pk);
      Vector<UpdateStep> steps = new Vector<UpdateStep>();
      steps.addElement(new UWSalesOrderDiscountPane(vo));
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
        public Object submitToServer() throws ServerActionException {
          SalesServerActionManager.getInstance().updatePartDiscount((PartDiscountVO) this.vo);
          return SalesServerActionManager.getInstance().getPartDiscountVOByPk(pk);
        }

        public ClientUI getDetailUI() {
          return new SalesOrderDiscountUI();
        }
      };
      // The title is the localized prefix, then code, comma, customer type and a closing quote;
      // code A with type X gives the prefix followed by A,X".
      return UpdateUIFactory.createUpdateUI(SalesUtil.getString("SalesOrderDiscountActionManager.UpdateDiscountCode") +
          pk.getDCode() + "," + pk.getCustomerType() + "\"", steps, finishAction);

    } catch (ServerActionException e) {
      ClientUtil.showException(parent, e);
    }
    return null;
  }

}
