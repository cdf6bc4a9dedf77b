/*
 * Looks up one contract price by the ID typed into a single text field, which starts prefilled
 * with CP. When the server returns no VO, a no-data message is shown and null is returned instead
 * of a window. Otherwise a ContractPriceUI holding that VO is built.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ContractPriceHomePageLookupPane extends HomePageSingleTextFieldSearchPane {

  public ContractPriceHomePageLookupPane() {
    super(SalesUtil.getString("ContractPriceHomePageLookupPane.2LookUP"), false);
    getTextField().setText("CP");
  }

  protected ClientUI getSearchResultUI(String input) throws ServerActionException {
    ContractPriceVO vo = SalesServerActionManager.getInstance().getContractPriceById(input);
    if (vo == null) {
      CommonUI.showNoData(this);
      return null;
    }
    ContractPriceUI ui = new ContractPriceUI();
    ui.setVO(vo);
    return ui;
  }
}
