/*
 * Builds a four-row search form (work order, part number, part type and a vendor or department
 * address) and opens a paged list of parts in work in progress with a totals pane. The anonymous
 * PartsInWIPByIDListUI reads the four rows back by index through its private getters. It sends the
 * same four values to three server calls: a row count, a page query and a totals query.
 * getInfoPane wraps the totals result in a table row. The window title and header are set after
 * the list is built.
 */
package bb.gui.ware.inventory;

import bb.common.Constant;
import bb.common.PartInWipForIDListResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InventoryHomePageSearchWIPByIDPane extends HomePageMultiRowSearchPane {

    public InventoryHomePageSearchWIPByIDPane() {
        // Rows 0 to 3 here map to getWorkOrder, getPartNumber, getPartType and getID below, so
        // reordering the rows means changing those indexes too. The address picker offers only
        // vendor and department address types.
        super(new String[]{WareHouseUtil.getString("InventoryHomePageSearchWIPByIDPane.WorkOrder"),
                           WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.PartNumber"),
                           WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.PartType"),
                           WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.ID"),},
              new JComponent[]{new JTextField(),
                               new PartNumberBrowsePane(),
                               new PartTypeWithAllComboBox(),
                               new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),},
              WareHouseUtil.getString("InventoryHomePageSearchWIPByIDPane.2SearchPartsinWIPByID"));

    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        PartsInWIPByIDListUI ui = new PartsInWIPByIDListUI(false) {

            @Override
            public int getTotalCount() throws ServerActionException {
                // All three server calls take the same four filters, so the count, the pages and
                // the totals describe one set.
                return WarehouseServerActionManager.getInstance().getPartInWipForIDListResultsCountByVendorID(getWorkOrder(),getPartNumber(),getPartType(),getID());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws
                    ServerActionException {
                // Fetches up to maxLength rows starting at firstIndex; for example, firstIndex 100
                // with maxLength 25 asks for the fifth page of 25.
                return WarehouseServerActionManager.getInstance().findPartInWipForIDListResultsByVendorID(getWorkOrder(),getPartNumber(),getPartType(),getID(),firstIndex,maxLength);
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // Asks for one totals result covering the whole filter, not just the page on
                // screen.
                return WarehouseServerActionManager.getInstance().getPartInWipForIDListResultsTotalByVendorID(getWorkOrder(),getPartNumber(),getPartType(),getID());
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                // The pane's setVO adds the totals object as a single row in its own table.
                DefaultListUITotalInfoPane infoPane = new DefaultListUITotalInfoPane(this) {

                    @Override
                    protected void setVO(Object data, HyperElementTable table) {
                        // Data of any other type, including null, is ignored and the totals table
                        // stays empty.
                        if (data instanceof PartInWipForIDListResult) {
                            PartInWipForIDListResult results= (PartInWipForIDListResult) data;
                            table.addElement(results);
                            // Clears the renderer of the fourth column from the right. For
                            // example, with 12 columns this is index 8. Counting from the end
                            // targets the same column only while the last four columns stay in
                            // place.
                            table.getColumnByIndex(table.getColumnCount()-4).setRenderer(null);
                        }
                    }
                };
                return infoPane;
            }

            @Override
            protected boolean hasInfoPane() {
                // Enables the totals pane that getInfoPane builds and getInfoPaneData fills.
                return true;
            }




             // Each getter casts the row value to String, so the component in that row must yield
             // text.
             private String getWorkOrder() {
                return (String) getValue(0);
            }
             private String getPartNumber() {
                return (String) getValue(1);
            }
            private String getPartType() {
                return (String) getValue(2);
            }
            // Row 3 is the address picker; its value is cast to String and sent to the server as
            // the ID filter.
            private String getID() {
                return (String) getValue(3);
            }

        };
        // Title and header use the same text key.
        ui.setTitle(WareHouseUtil.getString("InventoryHomePageSearchWIPByIDPane.PartsinWIPfor"));
        ui.setHeaderTitle(WareHouseUtil.getString("InventoryHomePageSearchWIPByIDPane.PartsinWIPfor"));
        return ui;

    }

}
