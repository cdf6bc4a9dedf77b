/*
 * Lists work instruction sequences whose estimated hours are zero, with no input from the user.
 * getSearchResultUI returns a WorkInstructionSeqListUI whose count and page callbacks call
 * ManServerActionManager's zero-estimated-hours queries, and sets fixed localized titles.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class WorkInstructionHomePageZeroRuntimeSeqSearchPane extends HomePageBaseSearchPane {

    public WorkInstructionHomePageZeroRuntimeSeqSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionHomePageZeroRuntimeSeqSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Unlike the on-hold pane, this list keeps its quick-search pane but overrides no
        // quick-search callbacks. Only the count and paging are defined here.
        WorkInstructionSeqListUI ui = new WorkInstructionSeqListUI() {

            public int getTotalCount() throws ServerActionException {
                return (ManServerActionManager.getInstance().getWorkInstructionSeqWithZeroEstHoursCount());
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findWorkInstructionSeqWithZeroEstHours(firstIndex,
                                                                                                       length);
            }
        };

        ui.setTitle(ManufacturingUtil.getString("WorkInstructionHomePageZeroRuntimeSeqSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkInstructionHomePageZeroRuntimeSeqSearchPane.HeaderTitle"));

        return ui;
    }
}
