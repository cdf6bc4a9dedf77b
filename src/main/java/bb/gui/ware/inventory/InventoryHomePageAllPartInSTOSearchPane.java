/*
 * Search pane with no inputs that lists parts held in stock-transfer orders. It overrides neither
 * the count nor the page query, so those come from PartWithSTOQtyListUI unchanged. What it adds is
 * a totals info pane. The pane fetches one aggregate with two empty strings and false, relabels
 * its description with a localized total caption, and shows it as the only row of a table that
 * uses the list's columns.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithSTOQtyListResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class InventoryHomePageAllPartInSTOSearchPane extends HomePageBaseSearchPane {

    public InventoryHomePageAllPartInSTOSearchPane() {
        super(WareHouseUtil.getString("InventoryHomePageAllPartInToSearchPane.2SearchAllPartInTo"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        PartWithSTOQtyListUI ui = new PartWithSTOQtyListUI() {

            @Override
            protected boolean hasInfoPane() {
                // Returns true so the list UI builds the info pane and asks getInfoPaneData for
                // its content.
                return true;
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // The filter arguments are fixed, so this total is not narrowed by any input.
                return WarehouseServerActionManager.getInstance().getPartWithSTOQtyTotal("", "", false);
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                return new DefaultListUITotalInfoPane(this) {
                    @Override
                    protected ArrayList<ElementAttribute> getAttribute() {
                        // Uses the same column set as the list, with true, so the totals row
                        // aligns with it.
                        return PartWithSTOQtyListUI.createTableColumns(true);
                    }

                    @Override
                    protected void setVO(Object data, HyperElementTable table) {
                        // The returned object is changed in place: its description becomes the
                        // total caption. The table is then cleared and holds only this row, so
                        // refreshing never stacks totals. Any other data type leaves the table as
                        // it was.
                        if (data instanceof PartWithSTOQtyListResult) {
                            ((PartWithSTOQtyListResult) data).setDescription(CompanySettingsUtil.getString("ProductionValueChart.Total"));
                            table.getDataBox().clear();
                            table.addElement(data);
                        }
                    }
                };
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("InventoryHomePageAllPartInToSearchPane.2SearchAllPartInTo");
            }
        };

        return ui;
    }
}
