/*
 * Searches part use types through three inputs: a use-type text field, a part number browser and a
 * part type combo. The paged result UI reads them back by position and sends them, with a fixed
 * "INVENTORY" value, to matching list and count calls on the work order server manager.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkOrderHomePageSearchPartUseType extends HomePageMultiRowSearchPane {

    public WorkOrderHomePageSearchPartUseType() {
        // Position 0 is the use-type text, 1 the part number and 2 the part type. The getters
        // below depend on this order.
        super(new String[]{
                    WorkOrderUtil.getString("PartUseTypeAddPane.PartUseType"),
                    WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.PN"),
                    WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.Type")
                },
                new JComponent[]{
                    new JTextField(),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),},
                WorkOrderUtil.getString("WorkOrderHomePageSearchPartUseType.2SearchPartUseType"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        PartUseTypeListUI ui = new PartUseTypeListUI() {

            // The getters are declared out of position order. The use type is index 0 even though
            // it is declared last.
            private String getPartNumber() {
                return (String) getValue(1);
            }

            private String getPartType() {
                return (String) getValue(2);
            }

            private String getUseType() {
                return (String) getValue(0);
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The third argument is always "INVENTORY" and is not taken from any input.
                // getTotalCount passes the same four filters, so the totals match the pages.
                return WorkOrderServerActionManager.getInstance().findPartUseType(
                        getPartNumber(), getPartType(), "INVENTORY", getUseType(), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findPartUseTypeCount(
                        getPartNumber(), getPartType(), "INVENTORY", getUseType());
            }

            // Uses the same resource key as the pane title.
            public String getHeaderTitle() {
                return WorkOrderUtil.getString("WorkOrderHomePageSearchPartUseType.2SearchPartUseType");
            }
        };
        return ui;
    }
}
