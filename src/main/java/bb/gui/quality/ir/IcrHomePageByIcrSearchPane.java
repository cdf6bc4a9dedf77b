/*
 * Home-page search by ICR number; its text field starts pre-filled with the "IR" year prefix from
 * ClientUtil. The result list asks the server only for open reports. The first list and its total
 * count use the typed input, while the list's quick search repeats the same two server calls with
 * the new search text.
 */
package bb.gui.quality.ir;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class IcrHomePageByIcrSearchPane
   extends HomePageSingleTextFieldSearchPane {
   public IcrHomePageByIcrSearchPane() {
      super(QualityUtil.getString("IcrHomePageByIcrSearchPane.2SearchICR"), true);
      // Pre-filling the prefix means the user types only the rest of the number.
      getTextField().setText(ClientUtil.getSearchPrefixWithYear("IR"));
   }

   /**
    * input is final so the anonymous list can keep it; every page request and the total count
    * reuse that same text.
    */
   protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
      IcrListUI ui = new IcrListUI() {
         public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
            return QualityServerActionManager.getInstance().findOpenIcrs(input, firstIndex, maxLength);
         }

         public int getTotalCount() throws ServerActionException {
            return QualityServerActionManager.getInstance().getOpenIcrsCount(input);
         }

         // Quick search sends the freshly entered text to the same open-report query, paged by
         // firstIndex and length.
         public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                                int length) throws ServerActionException {
            return QualityServerActionManager.getInstance().findOpenIcrs(searchText, firstIndex,
                                                                           length);
         }

         public int getCountOnQuickSearch(String searchText) throws ServerActionException {
            return QualityServerActionManager.getInstance().getOpenIcrsCount(searchText);
         }

         // Quick-search and header titles use the same fixed string whatever the search text is.
         public String getQuickSearchTitle(String searchText) {
            return QualityUtil.getString("IcrHomePageByIcrSearchPane.2SearchICR");
         }

         public String getHeaderTitle() {
            return QualityUtil.getString("IcrHomePageByIcrSearchPane.2SearchICR");
         }
      };
      return ui;
   }
}
