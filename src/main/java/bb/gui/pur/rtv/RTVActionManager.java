/*
 * Provides the list actions for return-to-vendor records: a detail view, an add dialog and an
 * update wizard. Detail and edit accept either a ReturnToVendorListResult or a
 * ReturnToVendorCheckListResult row. They take its RTV number and fetch the full ReturnToVendorVO
 * from the purchasing server. The update wizard has four step panes that share one VO. Its finish
 * action saves the VO and then reloads the record by the number the server returns. Static helpers
 * let other screens open a record as a tab or build the wizard without a list.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorCheckListResult;
import bb.common.ReturnToVendorListResult;
import bb.common.ReturnToVendorVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class RTVActionManager extends AbstractActionManager {
    public RTVActionManager(AbstractListUI listUI) {
        super(listUI);
    }

    protected void deleteVO(Object vo) throws ServerActionException {

    }

    public ClientUI getDetailUI(Object obj) throws ServerActionException {
        // Rows of any other type keep this default and are still passed to the server lookup.
        String rtvNumber = "";
        if (obj instanceof ReturnToVendorListResult) {
            rtvNumber = ((ReturnToVendorListResult) obj).getRtvNumber();
        } else if (obj instanceof ReturnToVendorCheckListResult) {
            rtvNumber = ((ReturnToVendorCheckListResult) obj).getRtvNumber();
        }

        // A ServerActionException from the lookup is passed on to the caller, not shown here.
        ReturnToVendorVO rtv = PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(rtvNumber);
        // A new RTVUI is filled with the fetched record; unlike showRtv, this method does not
        // branch on the lookup result.
        RTVUI rUI = new RTVUI();
        rUI.setVO(rtv);
        return rUI;
    }

    public ClientUI getAddUI() {
        // The add dialog wraps a new RtvAddPane under the localized "add new RTV" title.
        return AddUI.createAddDialog(new RtvAddPane(), PurchasingUtil.getString("RTVListUIActionManager.AddNewRTV"));
    }

    protected ClientUI getEditUI(Object obj) throws ServerActionException {
        String rtvNumber = "";
        if (obj instanceof ReturnToVendorListResult) {
            rtvNumber = ((ReturnToVendorListResult) obj).getRtvNumber();
        } else if (obj instanceof ReturnToVendorCheckListResult) {
            rtvNumber = ((ReturnToVendorCheckListResult) obj).getRtvNumber();
        }
        // Only the number is passed on; createUpdateUI fetches the record again, so the wizard
        // works on server data rather than the list row.
        return createUpdateUI(getListUI(), rtvNumber);
    }

    /**
     * Opens one RTV as a tab in the main window, or shows a no-data message when the lookup
     * returns null. Server errors are shown against parent and are not thrown.
     */
    public static void showRtv(Component parent, String rtvNumber) {
        try {
            ReturnToVendorVO rtv = PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(rtvNumber);
            if (rtv == null) {
                CommonUI.showNoData(parent);
            } else {
                RTVUI rUI = new RTVUI();
                rUI.setVO(rtv);
                AbstractMainUI.getInstance().showTab(rUI);
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }

    }


    /**
     * Builds the update wizard for an RTV number. It returns null after showing the error if the
     * server lookup throws.
     */
    static public ClientUI createUpdateUI(Component parent, String rtvNumber) {
        try {
            ReturnToVendorVO vo = PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(rtvNumber);
            //prepare steps
            Vector steps = new Vector();
            // All four step panes receive the same VO instance: overview, general, items, then
            // description.
            steps.add(new UWRtvOverviewPane(vo));
            steps.add(new UWRtvGeneralPane(vo));
            steps.add(new UWRtvItemPane(vo));
            steps.add(new UWRtvDescriptionPane(vo));
            //prepare finish action
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws ServerActionException {
                    String rtvNumber = PurchasingServerActionManager.getInstance().updateReturnToVendor((ReturnToVendorVO) vo);
                    return PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(rtvNumber);
                }

                public ClientUI getDetailUI() {
                    return new RTVUI();
                }
            };
            // The wizard title is the localized update text, a space, then the RTV number that was
            // searched for.
            return UpdateUIFactory.createUpdateUI(PurchasingUtil.getString("RTVActionManager.UpdateRTV") + " " + rtvNumber, steps, finishAction);
        } catch (ServerActionException se) {
            se.printStackTrace();
            CommonUI.showException(parent, se);
        }
        // Reached only after a ServerActionException has been printed and shown to the user.
        return null;
    }

    /**
     * Builds the same wizard from a VO already in hand, with no server call until finish. A null
     * VO returns null at once.
     */
    public static ClientUI createUpdateUI(Component parent, ReturnToVendorVO vo) {
        if (vo == null) {
            return null;
        } else {
            //prepare steps
            Vector steps = new Vector();
            steps.add(new UWRtvOverviewPane(vo));
            steps.add(new UWRtvGeneralPane(vo));
            steps.add(new UWRtvItemPane(vo));
            steps.add(new UWRtvDescriptionPane(vo));
            //prepare finish action
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws ServerActionException {
                    String rtvNumber = PurchasingServerActionManager.getInstance().updateReturnToVendor((ReturnToVendorVO) vo);
                    return PurchasingServerActionManager.getInstance().getReturnToVendorByRtvNumber(rtvNumber);
                }

                public ClientUI getDetailUI() {
                    return new RTVUI();
                }
            };
            // Here the title takes its number from the VO itself rather than from a search string.
            return UpdateUIFactory.createUpdateUI(PurchasingUtil.getString("RTVActionManager.UpdateRTV") + " " + vo.getReturnToVendorNumber(), steps, finishAction);
        }
    }

}
