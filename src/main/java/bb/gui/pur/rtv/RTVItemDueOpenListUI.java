/*
 * Abstract paged list of return-to-vendor item rows, used by the due and open home-page panes,
 * which supply the count and page queries. It wires in RTVItemActionManager and the
 * RTVItemDueOpenConf.xml configuration.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class RTVItemDueOpenListUI extends AbstractListUI {
  protected AbstractActionManager createActionManager() {
    return new RTVItemActionManager(this);
  }

  public String getConfFileName() {
    return "RTVItemDueOpenConf.xml";
  }

  public Class getVOClass() {
    return ReturnToVendorItemListResult.class;
  }

}
