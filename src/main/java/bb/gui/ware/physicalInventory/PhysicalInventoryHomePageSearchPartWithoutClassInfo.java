/*
 * Home-page search pane that lists parts without classification info, filtered by part number,
 * part type, commodity and description. The returned list view reads the four rows whenever it
 * counts or fetches a page and sends them to the server as filters.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.cyclecount.PartWithoutClassListUI;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/** Search Parts without classification info. */
public class PhysicalInventoryHomePageSearchPartWithoutClassInfo
        extends HomePageMultiRowSearchPane {

    /**
     * The rows are in the order part number, part type, commodity, description, and the getters
     * below read getValue with those indices.
     */
    public PhysicalInventoryHomePageSearchPartWithoutClassInfo() {
        super(
                new String[] {
                        WareHouseUtil
                                .getString("PhysicalInventoryHomePageSearchPartClassInfo.PartNumber"),//$NON-NLS-1$
                        WareHouseUtil
                                .getString("PhysicalInventoryHomePageSearchPartClassInfo.PartType"),//$NON-NLS-1$
                        WareHouseUtil
                                .getString("PhysicalInventoryHomePageSearchPartClassInfo.Commodity"),//$NON-NLS-1$
                        WareHouseUtil
                                .getString("PhysicalInventoryHomePageSearchPartClassInfo.Description") },//$NON-NLS-1$
                new JComponent[] { new PartNumberBrowsePane(),
                        new PartTypeComboBox(), new JTextField(), new JTextField() },
                WareHouseUtil
                        .getString("PhysicalInventoryHomePageSearchPartClassInfo.2SearchPartWithoutClassInfo"));//$NON-NLS-1$
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        PartWithoutClassListUI ui = new PartWithoutClassListUI() {
            private String getPartNumber() {
                return (String) getValue(0);
            }

            private String getPartType() {
                return (String) getValue(1);
            }

            // Values are cast straight to String with no null handling, so a null value is passed
            // on as null.
            private String getCommodity() {
                return (String) getValue(2);
            }

            private String getDescription() {
                return (String) getValue(3);
            }

            // The server methods take part number, description, part type and commodity, an order
            // unlike the rows. Any new filter must be inserted at the matching position in both
            // calls.
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance()
                        .getPartWithoutClassInfoResultCount(getPartNumber(),
                                getDescription(), getPartType(), getCommodity());
            }

            // firstIndex and maxLength come from the list view's paging and are passed through
            // unchanged after the four filters.
            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {
                return WarehouseServerActionManager.getInstance()
                        .findPartWithoutClassInfoResult(getPartNumber(),
                                getDescription(), getPartType(), getCommodity(),
                                firstIndex, maxLength);
            }

            public String getHeaderTitle() {
                return WareHouseUtil
                        .getString("PhysicalInventoryHomePageSearchPartClassInfo.PartWithoutClassInfo");//$NON-NLS-1$
            }
        };
        return ui;
    }
}
