/*
 * Opens on-loan shipper rows from a list in a detail view or an edit wizard, and offers static
 * helpers that do the same from anywhere in the client. Each path takes the shipper number,
 * fetches the full OnloanShipperVO from the warehouse server singleton and only then builds a UI.
 * The edit wizard's finish action saves the VO and reloads it by number, so the detail view that
 * follows shows what the server stored. Adding is disabled. The static helpers catch
 * ServerActionException and show it against the parent component instead of throwing it.
 */
package bb.gui.ware.shipping;

import bb.common.LnShipperListResult;
import bb.common.OnloanShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class OnloanShipperActionManager extends AbstractActionManager {
    public OnloanShipperActionManager(OnloanShipperListUI ui) {
        super(ui);
    }

    /**
     * Returning false turns off the add action, which is why getAddUI below can return null.
     */
    protected boolean isAddable() {
        return false;
    }

    protected ClientUI getAddUI() {
        return null;
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        OnLoanShipperDetailUI ui = new OnLoanShipperDetailUI();
        // A list row carries only summary fields, so the full VO is fetched by shipper number. The
        // cast relies on rows being LnShipperListResult, which is the VO class that
        // OnloanShipperListUI declares.
        OnloanShipperVO o = WarehouseServerActionManager.getInstance().getOnloanShipperById(((LnShipperListResult) vo).getLnShipperNumber());
        ui.setVO(o);
        return ui;
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return createOnLoanShipperUpdateUI(getListUI(), ((LnShipperListResult) vo).getLnShipperNumber());
    }

    /**
     * Returns null when the lookup fails, after the error has been shown on parent, so callers
     * must handle a null UI.
     */
    public static ClientUI createOnLoanShipperUpdateUI(Component parent, String id) {
        try {
            OnloanShipperVO vo = WarehouseServerActionManager.getInstance().getOnloanShipperById(id);
            // The add order here is the wizard's step order: overview, general, items,
            // description. All four panes edit the same vo instance.
            Vector<Object> steps = new Vector<Object>();
            steps.add(new UWOnLoanShipperOverviewPane(vo));
            steps.add(new UWOnloanShipperGeneralPane(vo));
            steps.add(new UWOnloanShipperItemPane(vo));
            steps.add(new UWOnloanShipperDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws ServerActionException {
                    // The saved shipper is re-read by the number the update returns, so the result
                    // reflects server-side state rather than the edited copy.
                    OnloanShipperVO shipperVO = WarehouseServerActionManager.getInstance().updateOnloanShipper((OnloanShipperVO) this.vo);
                    return WarehouseServerActionManager.getInstance().getOnloanShipperById(shipperVO.getLnShipperNumber());
                }

                public ClientUI getDetailUI() {
                    return new OnLoanShipperDetailUI();
                }
            };
            // The wizard title comes from the resource bundle with the shipper id filled in.
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ShipperActionManager.Wizard", id), steps, finishAction);
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
        }
        return null;
    }
    public static void showDetailUI(Component parent,String onloanShipperNumber){
        try {
            OnloanShipperVO vo = WarehouseServerActionManager.getInstance().getOnloanShipperById(onloanShipperNumber);
            // A null VO means no shipper has that number, so a message is shown and no tab is
            // opened.
            if(vo == null){
                CommonUI.showMessage(parent,WareHouseUtil.getString("OnLoanActionManager.OnLoandoesnotexist",onloanShipperNumber));
            }else{
                OnLoanShipperDetailUI ui = new OnLoanShipperDetailUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(parent,e);
        }
    }
}
