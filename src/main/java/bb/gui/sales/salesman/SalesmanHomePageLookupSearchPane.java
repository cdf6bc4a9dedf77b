/*
 * Home-page box that jumps from a typed salesman id straight to that salesman's detail screen. The
 * text is checked as an integer, fetched by primary key and shown in a SalesmanUI. A non-integer
 * or unknown id yields null, so no screen is produced.
 */
package bb.gui.sales.salesman;

import bb.common.SalesmanVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SalesmanHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane
{
    public SalesmanHomePageLookupSearchPane()
    {
        super(SalesUtil.getString("SalesmanHomePageLookupSearchPane.Super"), false);
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException
    {
        // The integer check reads the pane's own text field and uses the localized id label for
        // its message; a failure returns null before any server call.
        if (!ClientUtil.isInteger(SalesUtil.getString("SalesmanUI.SalesmanID"), getTextField(), this))
        {
            return null;
        }

        // The text goes through ClientUtil.getStringNumber and is then parsed into the Integer
        // key.
        SalesmanVO vo = SalesServerActionManager.getInstance().getSalesmanByPk(new Integer(ClientUtil.getStringNumber(input)));
        if (vo == null)
        {
            // An unknown id shows a message naming the typed text and returns null instead of
            // opening an empty detail screen.
            CommonUI.showMessage(this, SalesUtil.getString("SalesmanHomePageLookupSearchPane.SalesmanIDnotexistMessage", input));
            return null;
        }
        else
        {
            SalesmanUI ui = new SalesmanUI();
            ui.setVO(vo);
            return ui;
        }
    }
}
