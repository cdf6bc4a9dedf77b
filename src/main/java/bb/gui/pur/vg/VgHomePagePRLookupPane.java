/*
 * Looks up one pro-forma receiver by the typed number and opens its detail UI. A missing receiver
 * shows a no-data notice and a server failure is shown to the user; both cases return null, so no
 * window opens.
 */
package bb.gui.pur.vg;

import bb.common.PfReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.pr.PRDetailUI;

public class VgHomePagePRLookupPane extends HomePageSingleTextFieldSearchPane
{

    public VgHomePagePRLookupPane()
    {
        super(PurchasingUtil.getString("VgHomePagePRLookupPane.2LookUpProformaReceiver"), false);
        // The field starts with the text "PR" already typed.
        getTextField().setText("PR");
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException
    {
        try
        {
            PfReceiverVO vo = PurchasingServerActionManager.getInstance().getPfReceiver(input);
            if (vo == null)
            {
                // A null VO means no match, and the notice is anchored to this pane.
                CommonUI.showNoData(this);
                return null;
            }
            else
            {
                PRDetailUI ui = new PRDetailUI();
                ui.setVO(vo);
                return ui;
            }
        }
        catch (ServerActionException ex)
        {
            // The exception is handled here instead of being passed to the caller, even though the
            // method declares it.
            ClientUtil.showException(ex);
            return null;
        }
    }
}
