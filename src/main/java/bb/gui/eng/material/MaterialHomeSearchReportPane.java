/*
 * Wraps MaterialHomeReportPane in a single-row home-page search pane, and on search turns the
 * criteria into a paged MaterialListUI whose rows and count come from EngServerActionManager.
 */
package bb.gui.eng.material;

import bb.common.PartMaterialReportAgent;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.Collection;

public class MaterialHomeSearchReportPane extends HomePageSingleRowSearchPane {
    public MaterialHomeSearchReportPane() {
        super(new MaterialHomeReportPane(), EngineeringUtil.getString("MaterialHomeSearchReportPane.2SearchMaterial")); //$NON-NLS-1$
    }

    /**
     * Calls the form's getAgent only to validate it: a null result after a failed numeric check
     * returns null instead of a list. The agent built here is discarded, because the list reads
     * its criteria from its own value slot 0.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        if (((MaterialHomeReportPane) getComponent()).getAgent() == null) {
            return null;
        }
        MaterialListUI ui = new MaterialListUI() {
            // checkInput passes only when value 0 holds an agent. queryFromServer and
            // getTotalCount send that same agent, so the page rows and the total count use one set
            // of criteria.
            public boolean checkInput() throws ServerActionException {
                return getAgent() != null;
            }

            private PartMaterialReportAgent getAgent() {
                return ((PartMaterialReportAgent) this.getValue(0));
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return EngServerActionManager.getInstance().findPartMaterial(getAgent(), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getPartMaterialCount(getAgent());
            }
        };
        ui.setTitle(EngineeringUtil.getString("MaterialHomeSearchReportPane.Title")); //$NON-NLS-1$
        ui.setHeaderTitle(EngineeringUtil.getString("MaterialHomeSearchReportPane.HeaderTitle")); //$NON-NLS-1$
        return ui;
    }
}
