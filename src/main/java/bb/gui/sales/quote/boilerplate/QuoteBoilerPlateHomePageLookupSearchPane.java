/*
 * Home-page box that looks up one boilerplate by its primary key and returns its detail view. If
 * none is found, it shows a no-data notice and returns null.
 */
package bb.gui.sales.quote.boilerplate;

import bb.common.QuoteBoilerplateVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class QuoteBoilerPlateHomePageLookupSearchPane extends
    HomePageSingleTextFieldSearchPane {
  public QuoteBoilerPlateHomePageLookupSearchPane() {
    super(SalesUtil.getString("QuoteBoilerPlateHomePageLookupSearchPane.2LookUpQuoteBoilerplate"), false);
  }

  @SuppressWarnings("unchecked")
  protected ClientUI getSearchResultUI(String input) throws
      ServerActionException {
    QuoteBoilerplateVO vo = SalesServerActionManager.getInstance().getQuoteBPByPk(input);
    if (vo == null) {
      CommonUI.showNoData(this);
      return null;
    }

    QuoteBoilerPlateUI ui = new QuoteBoilerPlateUI();
    ui.setVO(vo);
    return ui;
  }
}
