/*
 * Lists open work order items, fetched page by page from the work order server action manager,
 * with the column setup read from a named XML configuration. Clicking the hyperlink in column 7
 * opens a print dialog with a JobSetUpPrintSettingPane for the record in the first selected row.
 * When the dialog asks for a PDF, the pane's properties are saved and checked, a
 * JobSetUpPrintGenerator runs on a separate thread, and the dialog closes. Quick search and normal
 * paging both query with an empty first argument, the current text and the type "ALL".
 */
package bb.gui.man.shopfloor;

import bb.common.WorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.HyperLinkAction;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.io.File;
import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public class SetUpJobByPNListUI extends AbstractListUI {

    protected String getConfFileName() {
        return "WorkOrderItemListResultOpenByPN.xml";
    }

    protected AbstractActionManager createActionManager() {
        // Keeps the inherited work order action manager but overrides isAddable to return false.
        return new WorkOrderActionManager(this){
            protected boolean isAddable() {
                return false;
            }
        };
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("SetUpJobByPNListUI.SetupJobProcessSheetbyPN");
    }

    protected Class getVOClass() {
        return WorkOrderItemListResult.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        table.setHyperAction(7, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                WorkOrderItemListResult vo = null;

                // The clicked row and value passed in are not used; the record comes from the
                // first selected row, whose last element is taken as the value object.
                Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
                Object o = currentRow.get(currentRow.size() - 1);
               vo = (WorkOrderItemListResult) o;

           JobSetUpPrintSettingPane settingPane = new JobSetUpPrintSettingPane(vo);
            PrintDetailSettingUI settingUI = new PrintDetailSettingUI(SetUpJobByPNListUI.this) {
                // Properties are saved before the check; if the check fails, the method returns
                // without generating or closing. An exception from either step is shown, and
                // generation then goes ahead.
                protected void generatePdf(File file) {
                    try {
                        settingPane.savePrintProperties();
                        if (!settingPane.checkInputAndGetData()) {
                            return;
                        }
                    } catch (Exception e1) {
                        ClientUtil.showException(e1);
                    }

                    final JobSetUpPrintGenerator generator = new JobSetUpPrintGenerator(settingPane);
                    if (generator != null) {
                        // Generation runs off the calling thread, so the dialog is disposed right
                        // away; errors are reported through ClientUtil.showException from the new
                        // thread.
                        Thread thread = new Thread() {
                            public void run() {
                                try {
                                    generator.generate(SetUpJobByPNListUI.this);
                                } catch (Exception ex) {
                                    ClientUtil.showException(ex);
                                }
                            }
                        };
                        thread.start();
                    }
                    dispose();
                }
            };
            settingUI.setPrintSettingPane(settingPane);
            settingUI.setVisible(true);

            }
            });
        return table;
    }

    public Collection getDataOnQuickSearch(String searchText, final int firstIndex, final int length) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().findOpenWorkOrderItemListResults("", searchText, "ALL", firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsCount("", searchText, "ALL");

    }

    public String getQuickSearchTitle(String searchText) {
        return ManufacturingUtil.getString("SetUpJobByPNListUI.search") + " " + searchText;
    }

    /**
     * Subclasses such as the part number search pane override this and getTotalCount to filter by
     * a chosen part type instead of "ALL".
     */
    public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().findOpenWorkOrderItemListResults("", searchText, "ALL", firstIndex, length);
    }

    public int getTotalCount() throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsCount("", searchText, "ALL");
    }
}
