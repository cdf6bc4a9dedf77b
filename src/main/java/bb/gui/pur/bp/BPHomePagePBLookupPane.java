/*
 * Home-page box that opens a boilerplate by exact id: the typed text is fetched as a primary key
 * and shown in a read-only detail tab.
 */
package bb.gui.pur.bp;

import bb.common.PurchaseOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class BPHomePagePBLookupPane extends HomePageSingleTextFieldSearchPane {
  public BPHomePagePBLookupPane() {
      super(PurchasingUtil.getString("BPHomePagePBLookupPane.2LookUp"), false);
    }
  
  /**
   * Returns null, after a message, when no record matches or the server fails; server errors are
   * handled here rather than passed on.
   */
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
	  try {
	      PurchaseOrderBoilerplateVO vo =
		        PurchasingServerActionManager.getInstance().getPurchaseOrderBPByPk(input);

		    if (vo == null) {
		      CommonUI.showMessage(this, PurchasingUtil.getString("BPHomePagePBLookupPane.NoExit"));
		      return null;
		    }

		    BPDetailUI ui = new BPDetailUI(false);
		    ui.setVO(vo);
		    return ui;
	    }
	    catch (ServerActionException ex) {
	    	ClientUtil.showException(ex);
	    	return null;
	    }

	  
	  
  }
}
