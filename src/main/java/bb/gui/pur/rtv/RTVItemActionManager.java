/*
 * Action manager for list UIs of return-to-vendor items; it maps a selected row to a UI for the
 * RTV record that owns it. A row may be a ReturnToVendorByDateListResult or a
 * ReturnToVendorItemListResult. Detail and edit both take the RTV number from the row's key;
 * detail fetches the record and shows it in RTVUI, while edit hands the number to
 * RTVActionManager. Adding opens a dialog around RtvAddPane, and deleting does nothing.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorByDateListResult;
import bb.common.ReturnToVendorItemListResult;
import bb.common.ReturnToVendorVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

public class RTVItemActionManager extends AbstractActionManager {
  public RTVItemActionManager(AbstractListUI listUI) {
    super(listUI);
  }

  protected void deleteVO(Object vo) throws ServerActionException {
    // deletion is not supported for RTV items
  }

  public ClientUI getDetailUI(Object selectedObject) throws
      ServerActionException {
    String rtvNumber = null;
    // Any row that is not a by-date result is cast to ReturnToVendorItemListResult, so a row of a
    // third type throws ClassCastException.
    if (selectedObject instanceof ReturnToVendorByDateListResult) {
      rtvNumber = ( (ReturnToVendorByDateListResult) selectedObject).
          getRtvItemPk().getReturnToVendorNumber();
    }
    else {
      rtvNumber = ( (ReturnToVendorItemListResult) selectedObject).
          getRtvItemPk().getReturnToVendorNumber();
    }
    ReturnToVendorVO vo = null;
    // A row with no RTV number yields null, meaning no detail UI, and the server is not contacted.
    if (rtvNumber == null) {
      return null;
    }
    vo = PurchasingServerActionManager.getInstance().
        getReturnToVendorByRtvNumber(rtvNumber);
    RTVUI ui = new RTVUI();
    ui.setVO(vo);
    return ui;
  }

  protected ClientUI getEditUI(Object selectedObject) throws
      ServerActionException {
    String rtvNumber = null;
    if (selectedObject instanceof ReturnToVendorByDateListResult) {
      rtvNumber = ( (ReturnToVendorByDateListResult) selectedObject).
          getRtvItemPk().getReturnToVendorNumber();
    }
    else {
      rtvNumber = ( (ReturnToVendorItemListResult) selectedObject).
          getRtvItemPk().getReturnToVendorNumber();
    }
    // As in getDetailUI, a null RTV number returns null before RTVActionManager is called.
    if (rtvNumber == null) {
      return null;
    }
    return RTVActionManager.createUpdateUI(getListUI(), rtvNumber);
  }

  public ClientUI getAddUI() {
    return AddUI.createAddDialog(new RtvAddPane(),
                                 PurchasingUtil.getString(
                                     "RTVListUIActionManager.AddNewRTV"));
  }
}
