/*
 * Builds a four-row home-page search for master work orders by work-order number, part number,
 * part type and related document. The labels and input components go to the superclass as two
 * arrays. The result list is an anonymous MasterWorkOrderItemListUI that reads the four values
 * through getValue on every count and page request and passes them to the server.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemInfoResult;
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

public class WorkOrderHomePageMasterWorkOrderSearchPane extends HomePageMultiRowSearchPane {
    public WorkOrderHomePageMasterWorkOrderSearchPane() {
        // Labels and components pair up by position. Adding a row means adding both a label and a
        // component at the same index and updating the getValue indexes below.
        super(new String[]{
                WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.WONumber"),
                WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.PartNumber"),
                WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.partType"),
                WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.relatedDoc")},
                new JComponent[]{new JTextField(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JTextField()},
                WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.2SearchMasterWO"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        MasterWorkOrderItemListUI ui = new MasterWorkOrderItemListUI() {
            private String getWorkOrderNumber() {
                // Each accessor casts to String, so a value at that index that is not a String,
                // including the part-type combo's, would throw ClassCastException.
                return (String) getValue(0);
            }

            private String getPartNumber() {
                return (String) getValue(1);
            }

            private String getPartType() {
                return (String) getValue(2);
            }

            private String getRelatedDoc() {
                return (String) getValue(3);
            }

            public int getTotalCount() throws ServerActionException {
                // The four values pass through a WorkOrderItemInfoResult's setters and getters
                // before the server call.
                WorkOrderItemInfoResult agent = new WorkOrderItemInfoResult();
                agent.setWorkOrderNumber(getWorkOrderNumber());
                agent.setPartNumber(getPartNumber());
                agent.setPartType(getPartType());
                agent.setRelatedDoc(getRelatedDoc());
                // The server method takes the values in the order number, related document, part
                // number, part type, which differs from the row order. Keep this order in step
                // with findAllMasterWorkOrder.
                int result = WorkOrderServerActionManager.getInstance().getAllMasterWorkOrderCount(
                        agent.getWorkOrderNumber(), agent.getRelatedDoc(), agent.getPartNumber(), agent.getPartType());
                return result;
            }

            // The same four values are gathered again in the same way, so each page uses the same
            // filters as the total.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                WorkOrderItemInfoResult agent = new WorkOrderItemInfoResult();
                agent.setWorkOrderNumber(getWorkOrderNumber());
                agent.setPartNumber(getPartNumber());
                agent.setPartType(getPartType());
                agent.setRelatedDoc(getRelatedDoc());
                return WorkOrderServerActionManager.getInstance().findAllMasterWorkOrder(
                        agent.getWorkOrderNumber(), agent.getRelatedDoc(), agent.getPartNumber(), agent.getPartType(), firstIndex, length);
            }

            // The header comes from overriding getHeaderTitle here rather than from
            // setHeaderTitle, and no title is set on the result.
            public String getHeaderTitle() {
                return WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.MasterWO");
            }
        };
        return ui;
    }
}
