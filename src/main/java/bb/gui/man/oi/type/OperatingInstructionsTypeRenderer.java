/*
 * Renders an id cell as a centered link and, on click, opens the detail view of the operating
 * instructions type the row's value refers to.
 */
package bb.gui.man.oi.type;

import bb.common.InspectionReportInfoVO;
import bb.common.OperatingInstructionsTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

public class OperatingInstructionsTypeRenderer extends CenteredHyperRenderer implements CustomRenderer {

    public void actionPerformed(Component parent, Object value) {
        // For an inspection report row the id comes from its type field; any other kind of value
        // is ignored and nothing opens.
        if (value instanceof InspectionReportInfoVO) {
            AbstractMainUI.getInstance().showTab(OperatingInstructionsTypeActionManager.createDetailUI(parent, ((InspectionReportInfoVO) value).getOperatingInstructionsTypeId()));
        } else if (value instanceof OperatingInstructionsTypeVO) {
            AbstractMainUI.getInstance().showTab(OperatingInstructionsTypeActionManager.createDetailUI(parent, ((OperatingInstructionsTypeVO) value).getIi()));
        }
    }
}
