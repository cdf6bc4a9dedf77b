/*
 * Takes the typed text and opens a paged PRListUI built as an anonymous subclass. Its count and
 * page queries both go to the purchasing server with the input, and its quick-search pane is
 * removed. The title and headers show the localized prefix text followed by the input and a quote.
 * The input is final so the anonymous class can read it on each later count or page request.
 */
package bb.gui.pur.vg;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.pr.PRListUI;

import java.util.Collection;

/**
 * Lists proforma receivers whose PF (proforma invoice) number matches the typed prefix.
 */
public class VgHomePageSearchPRPane extends HomePageSingleTextFieldSearchPane
{

    public VgHomePageSearchPRPane()
    {
        super(PurchasingUtil.getString("VgHomePageSearchPRPane.2Search"), true);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        PRListUI ui = new PRListUI()
        {
            {
                // The quick-search pane is removed once the PRListUI constructor has built the
                // operation pane.
                getOperationPane().deleteQuickSearchPane();
            }

            public String getHeaderTitle()
            {
                // For input "PF12", the header is the localized text followed by "PF12'." with a
                // closing full stop.
                return PurchasingUtil.getString("VgHomePageSearchPRPane.ProformaReceiversstartswith") + input + "'.";
            }

            public int getTotalCount() throws ServerActionException
            {
                // Count and page query both filter by the PF (proforma invoice) number so the pager totals match
                // the rows.
                return PurchasingServerActionManager.getInstance().getPfReceiversCountByPfNumber(input);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                // Each page is fetched by the typed number plus a start index and length.
                return PurchasingServerActionManager.getInstance().findPfReceiversByPfNumber(input, firstIndex, length);
            }
        };
        // Unlike getHeaderTitle, these strings end with the quote and no full stop.
        ui.setTitle(PurchasingUtil.getString("VgHomePageSearchPRPane.ProformaReceiversstartswith") + input + "'");
        ui.setHeaderTitle(PurchasingUtil.getString("VgHomePageSearchPRPane.ProformaReceiversstartswith") + input + "'");
        return ui;
    }
}
