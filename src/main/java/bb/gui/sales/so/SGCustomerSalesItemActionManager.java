/*
 * Gives the base action manager the add, detail, edit and delete behaviour for the customer sales
 * item list, with every server call going through the sales server singleton. Detail wraps the
 * chosen VO in a read-only detail window. Edit, the add pane's follow-up and the detail window's
 * edit button all build their editor with createUpdateUI. That method makes a one-step update
 * wizard that sends the VO to the server and then supplies a new detail window.
 */
package bb.gui.sales.so;

import bb.common.SGSaleItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class SGCustomerSalesItemActionManager extends AbstractActionManager
{
    public SGCustomerSalesItemActionManager(SGCustomerSalesItemListUI ui)
    {
        super(ui);
    }

    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new SGCustomerSalesItemAddPane(),
                                     SalesUtil.getString("SGCustomerSalesItemDetailUI.AddSGCustomerSalesItem"));
    }

    protected ClientUI getDetailUI(Object o) throws ServerActionException
    {
        // The cast assumes the list rows are SGSaleItemVO; a row of any other type makes this
        // throw ClassCastException.
        SGSaleItemVO vo = (SGSaleItemVO) o;
        SGCustomerSalesItemDetailUI ui = new SGCustomerSalesItemDetailUI();
        ui.setVO(vo);
        return ui;
    }

    protected  ClientUI getEditUI(Object o)
    {
    	// Edit reuses the shared static builder, parented to the list UI.
    	return createUpdateUI(getListUI(), (SGSaleItemVO)o);
    }


    protected void deleteVO(Object vo) throws ServerActionException
    {
        // The id is turned into an Integer through its string form, for example getIi() of 42
        // gives "42" and then 42; a string that is not an integer throws NumberFormatException.
        SalesServerActionManager.getInstance().deleteSGSaleItem(new Integer(((SGSaleItemVO) vo).getIi().toString()));
    }

    protected boolean isDeletable()
    {
        return true;
    }
    
    /**
     * The step pane and the finish action are given the same VO object o, so the object sent to
     * the server is o in whatever state it holds when the wizard finishes.
     */
    public static ClientUI createUpdateUI(final Component parent,
            final SGSaleItemVO o){
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		UWSgCustomerSalesItemUI pane1 = new UWSgCustomerSalesItemUI(o);
		steps.add(pane1);
		UpdateFinishAction finishAction = new AbstractFinishAction(o,parent) {
			public Object submitToServer()throws ServerActionException{	
				// The server's result is returned to the finish action, and getDetailUI below
				// provides a new detail window for it.
				return SalesServerActionManager.getInstance().updateSGSaleItem(o);				
			}
			public ClientUI getDetailUI() {
				return new SGCustomerSalesItemDetailUI();
			}
		};
		return UpdateUIFactory.createUpdateUI(
		SalesUtil.getString("SGCustomerSalesItemActionManager.UpdateSGCustomerSalesitem"), 
		steps, finishAction);
	}
}
