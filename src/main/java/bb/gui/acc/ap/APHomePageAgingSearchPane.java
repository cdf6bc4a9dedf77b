/*
 * Home-page search that takes vendor ids to include and to exclude and builds an AP aging report
 * from them. An anonymous APAgingListUI sends its count, page and totals queries to the accounting
 * server with the same ids, false, and the current time. The loaded list's main pane, without its
 * title, is placed into an APAgingReportUI whose header echoes the entered ids.
 */
package bb.gui.acc.ap;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

/**
 * AP aging search by included and excluded vendor ids
 */
public class APHomePageAgingSearchPane extends HomePageDoubleRowSearchPane {
  public APHomePageAgingSearchPane() {
    super(AccountingUtil.getString("APHomePageAgingSearchPane.IncludeID"),
        AccountingUtil.getString("APHomePageAgingSearchPane.ExcludeID"),
        new AddressBrowserPickPane(true, Constant.CVAddressType.VENDOR),
        new AddressBrowserPickPane(true, Constant.CVAddressType.VENDOR),
        AccountingUtil.getString("APHomePageAgingSearchPane.APAging"));
  }

  /**
   * Build the AP aging report for the entered vendor ids.
   *
   * @return ClientUI the aging report
   * @throws bb.gui.ServerActionException
   */
  public ClientUI getSearchResultUI() throws ServerActionException {
    // The ids are captured once, here. Every later page, count and totals query uses them, so
    // editing the pickers afterward does not change this report.
    final String[] includeIds = ((AddressBrowserPickPane) this.getComponentOne()).getTexts();
    final String[] excludeIds = ((AddressBrowserPickPane) this.getComponentTwo()).getTexts();
    APAgingListUI ui = new APAgingListUI() {
      public int getTotalCount() throws ServerActionException {
        // BB2TimeFactory is called on every query, so each count, page or totals request uses the
        // time at which it runs.
        return AccountingServerActionManager.getInstance().getAgingApsCount(includeIds, excludeIds, false, BB2TimeFactory.getBB2Time());
      }

      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return AccountingServerActionManager.getInstance().findAgingAps(includeIds, excludeIds, false, BB2TimeFactory.getBB2Time(), firstIndex, length);
      }

      public Object getInfoPaneData() throws ServerActionException {
        return AccountingServerActionManager.getInstance().findAPAgingTotalResult(includeIds, excludeIds, false, BB2TimeFactory.getBB2Time());
      }

      public boolean hasTitlePane() {
        // No title pane, which fits with the main pane being taken without its title below.
        return false;
      }
    };
    // Loads the list before its main pane is moved into the report window.
    ui.initData();
    APAgingReportUI agingUI = new APAgingReportUI(ui);
    // The header fields show the pickers' raw text, not the split id arrays.
    agingUI.getUpPane().getTxtExcludeIDS().setText(((AddressBrowserPickPane) this.getComponentTwo()).getText());
    agingUI.getUpPane().getTxtIncludeIDS().setText(((AddressBrowserPickPane) this.getComponentOne()).getText());
    agingUI.getMainPane().add(ui.getMainPaneWithoutTitle());
    agingUI.setTitle(AccountingUtil.getString("APHomePageAgingSearchPane.AccountsPayableSummaryAgingReport"));

    // Packs tables in this search pane, not in the report window that is returned.
    ClientUtil.packTable(this);
    return agingUI;
  }
}
