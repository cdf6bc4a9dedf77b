/*
 * Handles a click on a work flow cell by opening that flow in a WorkFlowUI. The flow is looked up
 * on the server by name, and if found, the stored flow is shown. If it is not found, only
 * predefined flows open, as the result of copyWorkFlow. Values that are not WorkFlowVO are
 * ignored, and server errors are reported through ClientUtil.
 */
package bb.gui.swing;

import bb.common.WorkFlowVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.workflow.WorkFlowActionManager;
import bb.gui.company.workflow.WorkFlowUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

public class WorkFlowRenderer extends CenteredHyperRenderer implements CustomRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        try {
            if (value instanceof WorkFlowVO) {
                WorkFlowVO o = (WorkFlowVO) value;
                WorkFlowVO workFlow = CompanySettingServerActionManager.getInstance()
                        .getWorkFlowByName(o.getWorkFlowName());
                WorkFlowUI ui = new WorkFlowUI();
                if (workFlow == null) {
                    // An unknown flow that is not predefined opens nothing.
                    if (!WorkFlowActionManager.isPredefine(o))
                        return;
                    // The UI gets the result of copyWorkFlow rather than the cell's own object.
                    ui.setVO(WorkFlowActionManager.copyWorkFlow(o));
                } else {
                    ui.setVO(workFlow);
                }
                ui.setVisible();
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }
}
