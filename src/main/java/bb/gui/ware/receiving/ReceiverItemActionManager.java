/*
 * Handles actions on lists of receiver item rows, each naming the receiver it belongs to, and
 * opens such lists for a single part. Viewing a row loads its receiver from the server into a
 * receiver view, and editing hands the receiver number to the receiver update wizard. The part
 * lists are anonymous list views whose queries all go to the warehouse server keyed by part number
 * and type; the open-only list carries a button that opens a second list covering every receiver
 * item of the same part.
 */
package bb.gui.ware.receiving;

import bb.common.POReceiverItemListResult;
import bb.common.PartPK;
import bb.common.ReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

public class ReceiverItemActionManager extends AbstractActionManager {

    public ReceiverItemActionManager(AbstractListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return null;
    }

    public boolean isAddable() {
        return false;
    }

    /**
     * Rows are not used directly: the receiver is fetched by the row's receiver number, and an
     * unknown number shows a message and yields null, as does a null row.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        POReceiverItemListResult vo0 = (POReceiverItemListResult) vo;

        if (vo0 == null)
            return null;

        ReceiverVO reveiverVo = WarehouseServerActionManager.getInstance()
                .getReceiverById(vo0.getReceiverNumber());
        if (reveiverVo == null) {
            CommonUI.showMessage(getListUI(),
                    WareHouseUtil.getString("ReceiverActionManager.NoReceiverFound", vo0.getReceiverNumber()));
            return null;
        }

        ReceiverUI ui = new ReceiverUI();
        ui.setVO(reveiverVo);

        return ui;

    }

    /**
     * Delegates to the receiver update wizard, which may ask for confirmation and opens its own
     * tab; a null row gives null.
     */
    protected ClientUI getEditUI(Object vo) {
        POReceiverItemListResult resultVO = (POReceiverItemListResult) vo;
        if (resultVO != null)
            return ReceiverActionManager.createUpdateUI(getListUI(), resultVO.getReceiverNumber());

        return null;
    }

    /**
     * partPk is final so the anonymous list and button listener can capture it for every later
     * query.
     */
    public static void showReceiversOfPart(final PartPK partPk) {
        ReceiverItemListUI ui = new ReceiverItemListUI() {
            // Paging arguments pass straight through to the server query of open receiver items
            // for this part.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findOpenPOReceiverItemsByPartPK(partPk,
                        firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getOpenPOReceiverItemsCountByPartPK(
                        partPk);
            }

            public String getQuickSearchTitle(String searchText) {
                return WareHouseUtil.getString("ReceiverItemActionManager.OpenReceiversSearchbyPartNumber")
                        + searchText + "," + partPk.getPartType() + "]";
            }

            // Quick search keeps the original part type but replaces the part number with the
            // typed text, so count and data queries use the same new key.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getOpenPOReceiverItemsCountByPartPK(
                        new PartPK(searchText, partPk.getPartType()));
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                    throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findOpenPOReceiverItemsByPartPK(
                        new PartPK(searchText, partPk.getPartType()), firstIndex, length);
            }
        };

        // The search field starts with the part's own number, and both titles read as the
        // localized text followed by part number, a comma, the part type and a closing bracket.
        ui.setSearchText(partPk.getPartNumber());
        ui.setTitle(WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.OpenReceiversSearchbyPartNumber")
                + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
        ui.setHeaderTitle(WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.OpenReceiversSearchbyPartNumber")
                + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
        // The extra button builds its list only when pressed, so each press opens a new tab with
        // the unfiltered queries.
        ListUIOperationButton btn = new ListUIOperationButton(WareHouseUtil.getString("ReceiverItemActionManager.AllReceiver"));
        btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Same shape as the outer list, but every query uses the methods without the open
                // filter, covering all receiver items of the part.
                ReceiverItemListUI ui = new ReceiverItemListUI() {
                    public Collection queryFromServer(int firstIndex, int length)
                            throws ServerActionException {
                        return WarehouseServerActionManager.getInstance().findPOReceiverItemsByPartPK(
                                partPk, firstIndex, length);
                    }

                    public int getTotalCount() throws ServerActionException {
                        return WarehouseServerActionManager.getInstance()
                                .getPOReceiverItemsCountByPartPK(partPk);
                    }

                    public String getQuickSearchTitle(String searchText) {
                        return WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.AllReceiversSearchbyPartNumber")
                                + searchText + "," + partPk.getPartType() + "]";
                    }

                    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                        return WarehouseServerActionManager.getInstance()
                                .getPOReceiverItemsCountByPartPK(
                                        new PartPK(searchText, partPk.getPartType()));
                    }

                    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                            throws ServerActionException {
                        return WarehouseServerActionManager.getInstance().findPOReceiverItemsByPartPK(
                                new PartPK(searchText, partPk.getPartType()), firstIndex, length);
                    }
                };

                ui.setSearchText(partPk.getPartNumber());
                ui.setTitle(WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.AllReceiversSearchbyPartNumber")
                        + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
                ui.setHeaderTitle(WareHouseUtil.getString("ReceivingPOHomePageByDateSearchPane.AllReceiversSearchbyPartNumber")
                        + partPk.getPartNumber() + "," + partPk.getPartType() + "]");

                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        // The button is registered before the list tab is shown.
        ui.getOperationPane().addRelationButton(btn);
        AbstractMainUI.getInstance().showTab(ui);
    }
}
