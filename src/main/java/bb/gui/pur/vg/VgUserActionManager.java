/*
 * Provides the add, detail, edit and delete actions for a list of vendor-group users. Edit
 * re-reads the user from the server by user name and opens a one-step update wizard. That wizard's
 * finish action sends the VO to the server and returns a fresh copy read back by user name.
 * Deletion is also done by user name, and isDeletable always allows it.
 */
package bb.gui.pur.vg;

import bb.common.VendorGroupUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class VgUserActionManager
    extends AbstractActionManager {
  VgUserListUI ui;

  public VgUserActionManager(VgUserListUI ui) {
    super(ui);
    this.ui = ui;
  }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(
        new VgUserAddPane(),
        PurchasingUtil.getString("VgSgUserActionManager.2AddVGUser"));
  }

  protected ClientUI getDetailUI(Object o) {
    VgUserDetailUI ui = new VgUserDetailUI();
    ui.setVO( (VendorGroupUserVO) o);
    return ui;
  }

  protected void deleteVO(Object o) throws ServerActionException {
    AddressServerActionManager.getInstance().
        deleteVendorGroupUser( ( (VendorGroupUserVO) o).getUserName());
  }

  /**
   * Edits a copy fetched from the server by user name rather than the list's row VO. If the fetch
   * fails, the error is shown and null is returned instead of an edit UI.
   */
  protected ClientUI getEditUI(Object vo) {
    try {
      return createUpdateUI(this.getListUI(),
                            AddressServerActionManager.getInstance().
                            getVendorGroupUser( ( (VendorGroupUserVO) vo).getUserName()));
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
      return null;
    }
  }

  /**
   * The same VO o is handed to the single UWVgUserUI step and to the finish action. The finish
   * action sends o to updateVendorGroupUser and then reads the user back by name as its result.
   * Any exception while building the wizard is printed and shown against parent, and null is
   * returned.
   */
  public static ClientUI createUpdateUI(Component parent, final VendorGroupUserVO o) {
    try {
      Vector<UpdateStep> steps = new Vector<UpdateStep> ();
      UpdateStep pane1 = new UWVgUserUI(o);
      steps.add(pane1);

      UpdateFinishAction finishAction = new AbstractFinishAction(o, parent) {
        public Object submitToServer() throws ServerActionException {
            AddressServerActionManager.getInstance().updateVendorGroupUser(o);
            return AddressServerActionManager.getInstance().
                getVendorGroupUser(o.getUserName());
        }

        public ClientUI getDetailUI() {
          return new VgUserDetailUI();
        }
      };
      return UpdateUIFactory.createUpdateUI(PurchasingUtil.getString(
          "VgSgUserActionManager.UpdateVGUser"), steps, finishAction);
    }
    catch (Exception se) {
      se.printStackTrace();
      CommonUI.showException(parent, se);
      return null;
    }
  }

  /**
   * Opens the given user's detail view as a new tab in the main window.
   */
  public static void showVgUserUI(Component parent, VendorGroupUserVO vo) {
    VgUserDetailUI ui = new VgUserDetailUI();
    ui.setVO(vo);
    AbstractMainUI.getInstance().showTab(ui);
  }

  /**
   * Enables deleting from the list; deleteVO performs the actual removal by user name.
   */
  public boolean isDeletable() {
    return true;
  }

}
