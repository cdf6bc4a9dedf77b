/*
 * Connects rows in the RMA lists to the screens that view, edit and list RMAs. getDetailUI and
 * getEditUI check the row type. An RMA row reloads the RMA from the sales server and opens RmaUI
 * or the four-step update wizard from createUpdateUI. A receiver row loads receiver data from the
 * warehouse server and opens RMAReceiverUI or RMAReceiverActionManager's wizard. The static
 * helpers open tabs in the main window: one RMA by number, or the open RMAs for a part with a
 * button that opens a second tab listing all RMAs for that part.
 */
package bb.gui.sales.rma;

import bb.common.PartPK;
import bb.common.RMAListResult;
import bb.common.RMAReceiverItemListResult;
import bb.common.RMAReceiverVO;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverActionManager;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

public class RmaActionManager extends AbstractActionManager {

    public RmaActionManager(AbstractListUI ui) {
        super(ui);
    }

    /**
     * The dialog title uses the same text key that RmaAddPane.ADD_TITLE reads, so both show the
     * same heading.
     */
    protected ClientUI getAddUI() {
        return AddUI
                .createAddDialog(new RmaAddPane(), SalesUtil
                        .getString("RmaActionManager.AddNewRMA"));
    }

    /**
     * Reloads the full record by its number rather than showing the list row's own data, so the
     * view reflects the server's current state. Any other row type gives null, and a
     * ServerActionException from either lookup goes up to the caller instead of being shown here.
     */
    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        if (o instanceof RMAListResult) {
            RMAListResult infoVO = (RMAListResult) o;
            ReturnMaterialAuthorizationVO vo = SalesServerActionManager
                    .getInstance().findRmaById(infoVO.getRmaNumber());
            RmaUI ui = new RmaUI();
            ui.setVO(vo);
            return ui;
        } else if (o instanceof RMAReceiverItemListResult) {
            RMAReceiverItemListResult result = (RMAReceiverItemListResult) o;
            RMAReceiverVO vo = WarehouseServerActionManager.getInstance()
                    .getRMAReceiver(result.getReceiverNumber());

            RMAReceiverUI ui = new RMAReceiverUI();
            ui.setVO(vo);
            return ui;
        }
        return null;
    }

    /**
     * Returns null for unknown row types, and also when createUpdateUI fails, because that method
     * has already shown the error to the user.
     */
    protected ClientUI getEditUI(Object vo) {
        if (vo instanceof RMAListResult) {
            final RMAListResult info = (RMAListResult) vo;
            return createUpdateUI(getListUI(), info.getRmaNumber());
        } else if (vo instanceof RMAReceiverItemListResult) {
            RMAReceiverItemListResult info = (RMAReceiverItemListResult) vo;
            ClientUI ui = RMAReceiverActionManager.createUpdateUI(getListUI(),
                    info.getReceiverNumber());
            return ui;
        }
        return null;
    }

    /**
     * The number is passed through StringUtil.removeVOID before the lookup. A missing RMA shows a
     * no-data message instead of an empty tab. Server errors are shown in a dialog and not
     * rethrown.
     */
    public static void showRma(Component parent, String id) {
        id = StringUtil.removeVOID(id);
        try {
            ReturnMaterialAuthorizationVO rma = SalesServerActionManager
                    .getInstance().findRmaById(id);
            if (rma == null) {
                CommonUI.showNoData(parent);
            } else {
                RmaUI ui = new RmaUI();
                ui.setVO(rma);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
    }

    /**
     * All four steps and the finish action share the single VO fetched here, so edits made in one
     * step are seen by later steps and are what gets submitted. The steps are added in the order
     * the wizard presents them. On a server error the stack trace is printed, a dialog is shown
     * and null is returned, so callers must handle null.
     */
    public static ClientUI createUpdateUI(Component parent, String rmaNumber) {
        try {
            ReturnMaterialAuthorizationVO vo = SalesServerActionManager
                    .getInstance().findRmaById(rmaNumber);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWRmaOverviewPane(vo));
            steps.add(new UWRmaGeneralPane(vo));
            steps.add(new UWRmaItemPane(vo));
            steps.add(new UWRmaDescriptionPane(vo));

            UpdateFinishAction finishAction = new AbstractFinishAction(vo,
                    parent) {

                // Submits the edited VO, then reloads the RMA by the id the server returns, so the
                // finish step works with the stored record rather than the local copy.
                public Object submitToServer() throws ServerActionException {
                    String id = SalesServerActionManager.getInstance()
                            .updateRma((ReturnMaterialAuthorizationVO) this.vo);
                    return SalesServerActionManager.getInstance().findRmaById(
                            id);
                }

                // A new, empty RmaUI is returned on each call; no VO is set on it here.
                public ClientUI getDetailUI() throws Exception {
                    return new RmaUI();
                }
            };
            return UpdateUIFactory
                    .createUpdateUI(SalesUtil.getString(
                            "RmaActionManager.Wizard", rmaNumber), steps,
                            finishAction);
        } catch (ServerActionException se) {
            se.printStackTrace();
            CommonUI.showException(parent, se);
            return null;
        }
    }

    /**
     * Opens a tab listing open RMAs for one part. The list pages through the server with
     * firstIndex and maxLength, and getTotalCount supplies the total used for paging. Quick search
     * keeps the part's type and replaces only the number. For example, searching "X1" on a part of
     * type T queries new PartPK("X1", T).
     */
    public static void showRMAOfPart(final PartPK partPk) {

        RmaItemListUI ui = new RmaItemListUI() {
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance()
                        .getOpenRMAsCountByPartPk(partPk);
            }

            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {
                return SalesServerActionManager.getInstance()
                        .findOpenRMAsByPartPk(partPk, firstIndex, maxLength);
            }

            public Collection getDataOnQuickSearch(String searchText,
                    int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance()
                        .findOpenRMAsByPartPk(
                                new PartPK(searchText, partPk.getPartType()),
                                firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText)
                    throws ServerActionException {
                return SalesServerActionManager.getInstance()
                        .getOpenRMAsCountByPartPk(
                                new PartPK(searchText, partPk.getPartType()));
            }

            // Titles are the localized prefix followed by "number,type]". For example, text "X1"
            // with type T ends in "X1,T]".
            public String getQuickSearchTitle(String searchText) {
                return SalesUtil.getString("RmaActionManager.OpenRMASearchbyPN")
                        + searchText + "," + partPk.getPartType() + "]";
            }

            public String getHeaderTitle() {
                return SalesUtil.getString("RmaActionManager.OpenRMASearchbyPN")
                        + partPk.getPartNumber() + "," + partPk.getPartType()
                        + "]";
            }
        };
        // The search box is prefilled with the part number, so the text it shows matches the first
        // query.
        ui.setSearchText(partPk.getPartNumber());
        ui.setTitle(SalesUtil.getString("RmaActionManager.OpenRMASearchbyPN")
                + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
        ui.setHeaderTitle(SalesUtil
                .getString("RmaActionManager.OpenRMASearchbyPN")
                + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
            // Each click on this relation button builds a new list of every RMA for the same part,
            // including closed ones. It uses the same paging, quick-search and title scheme and
            // opens in its own tab.
            ListUIOperationButton btn = new ListUIOperationButton(
                SalesUtil.getString("RmaActionManager.AllRMA"));
            btn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    RmaItemListUI ui = new RmaItemListUI() {
                            public Collection queryFromServer(int firstIndex,
                                                              int length)
                                    throws ServerActionException {
                                return SalesServerActionManager
                                        .getInstance()
                                        .findRMAsByPartPk(partPk, firstIndex,
                                                length);
                            }

                            public int getTotalCount()
                                    throws ServerActionException {
                                return SalesServerActionManager.getInstance()
                                        .getRMAsCountByPartPk(partPk);
                            }

                            public int getCountOnQuickSearch(String searchText)
                                    throws ServerActionException {
                                return SalesServerActionManager
                                        .getInstance()
                                        .getRMAsCountByPartPk(
                                                new PartPK(searchText, partPk
                                                        .getPartType()));
                            }

                            public Collection getDataOnQuickSearch(
                                    String searchText, int firstIndex, int length)
                                    throws ServerActionException {
                                return SalesServerActionManager
                                        .getInstance()
                                        .findRMAsByPartPk(
                                                new PartPK(searchText, partPk
                                                        .getPartType()),
                                                firstIndex, length);
                            }

                            public String getQuickSearchTitle(String searchText) {
                                return SalesUtil
                                        .getString("RmaActionManager.AllRMAsSearchbyPN")
                                        + searchText + "," + partPk.getPartType() + "]" ;
                            }

                            public String getHeaderTitle() {
                                return SalesUtil
                                        .getString("RmaActionManager.AllRMAsSearchbyPN")
                                        + partPk.getPartNumber() + "," + partPk.getPartType() + "]" ;
                            }
                        };
                    ui.setSearchText(partPk.getPartNumber());
                    ui.setTitle(SalesUtil
                            .getString("RmaActionManager.AllRMAsSearchbyPN")
                            + partPk.getPartNumber() + ","
                            + partPk.getPartType() + "]");
                    ui.setHeaderTitle(SalesUtil
                            .getString("RmaActionManager.AllRMAsSearchbyPN")
                            + partPk.getPartNumber() + ","
                            + partPk.getPartType() + "]");
                    AbstractMainUI.getInstance().showTab(ui);
                }
            });
            ui.getOperationPane().addRelationButton(btn);
        // The tab is shown only after the relation button has been attached to its operation pane.
        AbstractMainUI.getInstance().showTab(ui);
    }
}
