/*
 * Lists work order items with their work instructions that match the quick-search text, and makes
 * column 7 a link that prints the instruction for the clicked row. A click reads the row's last
 * cell as a WoItemWorkInstructionListResult and fetches the work order's instruction by item key.
 * It then opens a print dialog with a fresh generator and setting pane, or shows a message instead
 * when no instruction exists.
 */
package bb.gui.man.wi;

import bb.common.WoItemWorkInstructionListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class WorkInstructionWoItemListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new WorkInstructionActionManager(this);
    }

    public String getHeaderTitle() {
        return ManufacturingUtil
                .getString("WorkInstructionWoItemListUI.WorkInstructionWOItem");
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // Only clicks in column index 7 run this handler.
        table.setHyperAction(7, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {

                WorkOrderWorkInstructionVO vo = null;
                try {
                    // The row is the clicked one; its last cell holds the list result object used
                    // to build the work order item key.
                    Vector currentRow = WorkInstructionWoItemListUI.this.getTable().getRowDataByRowIndex(row);
                    Object o = currentRow.get(currentRow.size() - 1);
                    // The work order number and item number from the list result form the key sent
                    // to the server.
                    vo = WorkOrderServerActionManager.getInstance().getWorkOrderWorkInstructionByWoItemPk(
                            new WorkOrderItemPK(((WoItemWorkInstructionListResult) o).getWorkOrderNumber(),
                                    ((WoItemWorkInstructionListResult) o).getWorkOrderItemNumber()));
                    if (vo != null) {
                        PrintDetailSettingUI ui = new PrintDetailSettingUI(WorkInstructionWoItemListUI.this);
                        WorkInstructionPrintGenerator generator = new WorkInstructionPrintGenerator();
                        WorkInstructionPrintSettingPane printSettingPane = new WorkInstructionPrintSettingPane(
                                vo, generator);
                        // The generator is initialized from the setting pane before both are
                        // handed to the dialog and the dialog is shown.
                        generator.initData(printSettingPane);
                        ui.setGenerator(generator);
                        ui.setPrintSettingPane(printSettingPane);
                        ui.setVisible(true);

                    } else {
                        // A null result is reported as a message, not as an exception.
                        CommonUI.showMessage(WorkInstructionWoItemListUI.this,ManufacturingUtil.getString("WorkInstructionWoItemListUI.ParthasnoWI"));
                    }
                } catch (ServerActionException e) {
                    // Server failures are shown without a parent window, unlike the message above.
                    ClientUtil.showException(e);
                }

            }
        });

        return table;
    }

    protected Class getVOClass() {
        return WoItemWorkInstructionListResult.class;
    }

    /**
     * Quick search returns one page of rows starting at firstIndex with at most length rows, and
     * the count below gives the total for paging.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
            throws ServerActionException {
        return ManServerActionManager.getInstance()
                .findWoItemWorkInstructionListResults(searchText, firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return ManServerActionManager.getInstance()
                .getWoItemWorkInstructionListResultsCount(searchText);
    }

    public String getQuickSearchTitle(String searchText) {
        return ManufacturingUtil
                .getString("WorkInstructionWoItemListUI.WorkInstructiobyWOstartwith") + " "
                + searchText;
    }
}
