/*
 * PAR-number search entry: a single text field, prefilled with a PAR prefix and the year, whose
 * text drives a paged list of matching PARs. The typed text is captured as input and used for the
 * list's page queries, its count and its header. Quick search reruns the same two server calls
 * with the new text.
 */
package bb.gui.quality.par;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ParHomePageByParSearchPane extends HomePageSingleTextFieldSearchPane {

    public ParHomePageByParSearchPane() {
        // Passes true where the lookup pane passes false for the same superclass flag.
        super(QualityUtil.getString("ParHomePageByParSearchPane.Super"), true);  //$NON-NLS-1$
        // The prefill comes from getSearchPrefixWithYear with "PAR", the same prefill the lookup
        // pane uses.
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("PAR")); //$NON-NLS-1$
    }

    /**
     * input is final because the anonymous list reads it on every page and count request after
     * this method returns.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        ParListUI ui = new ParListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findPARsByParNumber(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getPARsCountByParNumber(input);
            }

            // Quick search calls the same server method as queryFromServer, with searchText in
            // place of input.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                    throws ServerActionException {
                return QualityServerActionManager.getInstance().findPARsByParNumber(searchText, firstIndex,
                        length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getPARsCountByParNumber(searchText);
            }

            public String getQuickSearchTitle(String searchText) {
                // Uses the same key as the initial header, so a quick search only changes the
                // number filled in.
                return QualityUtil.getString("ParHomePageByParSearchPane.HeaderTitle",
                        searchText);  //$NON-NLS-1$
            }
        };
        ui.setTitle(QualityUtil.getString("ParHomePageByParSearchPane.Title"));  //$NON-NLS-1$
        ui.setHeaderTitle(QualityUtil.getString("ParHomePageByParSearchPane.HeaderTitle", input));
        return ui;
    }
}
