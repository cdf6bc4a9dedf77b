/*
 * Acts as the list screen's action handler for sales codes, supplying the add dialog, detail view,
 * edit wizard and delete call that the base manager works with, plus static helpers that other
 * screens call. Each helper fetches or changes data through the SalesServerActionManager
 * singleton. On a server error it shows the exception against the given parent component and
 * returns null rather than throwing. The edit path loads the code by its key, wraps it in a
 * one-step update wizard and sends the edited object back to the server when the wizard finishes.
 */
package bb.gui.sales.salescode;

import bb.common.SalesCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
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
import java.util.List;
import java.util.Vector;

public class SalesCodeActionManager extends AbstractActionManager {

    public SalesCodeActionManager(SalesCodeListUI ui) {
        super(ui);
    }

    @Override
    protected ClientUI getAddUI() {
        // SalesCodeAddPane does its own validation and server insert, and it hands back the edit
        // wizard for the new code as its following UI.
        return AddUI.createAddDialog(new SalesCodeAddPane(),
                                     SalesUtil.getString("SalesCodeActionManager.AddNewSalesCode"));
    }

    @Override
    protected ClientUI getDetailUI(Object o) {
        // The detail view is filled from the object already in the list, with no fresh server
        // fetch, unlike getEditUI, which reloads by id.
        SalesCodeVO vo = (SalesCodeVO) o;
        SalesCodeUI ui = new SalesCodeUI();
        ui.setVO(vo);
        return ui;
    }

    @Override
    protected ClientUI getEditUI(Object vo) {
        SalesCodeVO code = (SalesCodeVO) vo;
        // Reloads by id so the wizard edits current server data, with the list UI as parent for
        // any message. A null result means the code was missing or the load failed.
        return createUpdateUI(getListUI(), code.getSalesCodeId());
    }

    @Override
    protected void deleteVO(Object o) throws ServerActionException {
        // Only the id is sent, and a ServerActionException propagates to the caller.
        SalesServerActionManager.getInstance().deleteSalesCode((((SalesCodeVO) o).getSalesCodeId()));
    }

    /**
     * Opens a code by id in a new main-window tab. A missing code shows the no-data notice, and
     * any exception, not only a server one, is shown against parent instead of being thrown.
     */
    public static void showSalesCodeUI(Component parent, String id) {
        try {
            SalesCodeVO vo = SalesServerActionManager.getInstance().getSalesCodeByPk(id);
            if (vo == null) {
                CommonUI.showNoData(parent);
            } else {
                SalesCodeUI ui = new SalesCodeUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (Exception ex) {
            ClientUtil.showException(parent, ex);
        }
    }

    public static ClientUI createUpdateUI(Component parent, String salesCodeID) {
        try {
            SalesCodeVO vo = SalesServerActionManager.getInstance().getSalesCodeByPk(salesCodeID);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return null;
            }
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWSalesCodePane(vo));
            // submitToServer sends this.vo, the same object the UWSalesCodePane step was built
            // with. getDetailUI supplies an empty SalesCodeUI rather than one set to vo.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                @Override
                public Object submitToServer() throws ServerActionException {
                    return SalesServerActionManager.getInstance().updateSalesCode((SalesCodeVO) this.vo);
                }

                @Override
                public ClientUI getDetailUI() throws Exception {
                    return new SalesCodeUI();
                }
            };
            // A missing code was handled above, so vo is not null here.
            String title = SalesUtil.getString("SalesCodeActionManager.Title", " " + vo.getSalesCodeName());
            return UpdateUIFactory.createUpdateUI(title, steps, finishAction);
        } catch (ServerActionException se) {
            CommonUI.showException(parent, se);
            return null;
        }
    }

    /**
     * Adds a sales code to customers
     *
     * @param parent         parent window
     * @param addressIds     customers to add to
     * @param salesCodeId    sales code
     * @return the server's result, or null on error
     */
    public static List addSalesCodeCustomer(Component parent, List addressIds,
                                            String salesCodeId) {
        try {
            return SalesServerActionManager.getInstance().addSalesCodeCustomerByAddressIds(addressIds, salesCodeId);
        } catch (ServerActionException e) {
            // Errors are reported to the user here, so callers only need to test for null.
            CommonUI.showException(parent, e);
            return null;
        }
    }

    /**
     * Queries the sales code customers for the given customers
     *
     * @param parent        parent window
     * @param addressIds    customer IDs
     */
    public static void getSalesCodeCustomerByAddressIds(Component parent, List addressIds) {
        try {
            SalesServerActionManager.getInstance().getSalesCodeCustomerByAddressIds(addressIds);    
        } catch (ServerActionException e) {
            CommonUI.showException(parent, e);
        }
    }
}
