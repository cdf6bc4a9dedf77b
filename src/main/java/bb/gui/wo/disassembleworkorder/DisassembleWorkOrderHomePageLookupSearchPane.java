/*
 * Looks up one disassemble work order by the number typed into a single text field. It returns the
 * order's detail view, or shows a not-found message and returns null.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.wo.WorkOrderUtil;

public class DisassembleWorkOrderHomePageLookupSearchPane  extends HomePageSingleTextFieldSearchPane
{
    public DisassembleWorkOrderHomePageLookupSearchPane()
    {
        super(WorkOrderUtil.getString("WorkOrderHomePageLookupSearchPane.2LookUpDWO"),false);
        // The field starts with this text already filled in, so the user types the rest after it.
        this.getTextField().setText("DW");
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException
    {
        DisassembleWorkOrderVO dwovo = WorkOrderServerActionManager.getInstance()
                .getDisassembleWorkOrderByDwo(input);
        if (dwovo==null)
        {
           String key="DisassembleWorkOrderHomePageLookupSearchPane.NoDWOFound";
           // The message is formatted with the typed input, so the user sees which number was not
           // found.
           String msg= WorkOrderUtil.getString(key, input);
           CommonUI.showMessage(this, msg);
           return null;
        }
        else
        {
        	DisassembleWorkOrderUI ui = new DisassembleWorkOrderUI();
        	ui.setVO(dwovo);
        	return ui;     	
        }
    }
}
