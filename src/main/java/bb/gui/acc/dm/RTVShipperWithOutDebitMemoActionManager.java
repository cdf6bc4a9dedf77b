/*
 * Connects the list of return shippers without a debit memo to its actions. Adding and updating
 * are disabled, with no add or edit screens, and opening a row builds the make-debit-memo screen
 * for that row's shipper number.
 */
package bb.gui.acc.dm;

import bb.common.RtvShipperInfoVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.ware.shipping.ShipperActionManager;

public class RTVShipperWithOutDebitMemoActionManager
    extends AbstractActionManager {

  protected boolean isAddable() {
    return false;
  }

  protected boolean isUpdateable() {
    return false;
  }

  RTVShipperWithOutDebitMemoActionManager(RTVShipperWithOutDebitMemoListUI ui) {
    super(ui);

  }

  public ClientUI getDetailUI(Object o) {
    RtvShipperInfoVO info = (RtvShipperInfoVO) o;
    return ShipperActionManager.createMakeDMUpdateUI(getListUI(),info.getRtvShipperNumber());
  }


  public ClientUI getAddUI() {
    return null;
  }

  protected ClientUI getEditUI(Object o) {
    return null;
  }
}
