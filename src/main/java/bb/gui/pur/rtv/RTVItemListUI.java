package bb.gui.pur.rtv;

import bb.common.ReturnToVendorItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;

/**
 * Lists return to vendor items
 */

public abstract class RTVItemListUI extends AbstractListUI {
  /**
   * Row actions go through RTVItemActionManager, which also accepts the by-date rows that a
   * subclass can switch to through getVOClass.
   */
  protected AbstractActionManager createActionManager() {
    return new RTVItemActionManager(this);
  }

  /**
   * Default header; the cancelled-items list overrides it with its own label.
   */
  public String getHeaderTitle() {
    return PurchasingUtil.getString("RTVItemListUI.ReturnText");
  }

  public Class getVOClass() {
    return ReturnToVendorItemListResult.class;

  }
}
