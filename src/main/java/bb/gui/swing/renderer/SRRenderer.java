/*
 * Opens the PO survey report detail for a clicked cell by passing the value's text to
 * POSurveyReportActionManager.showDetailUI; a null value does nothing.
 */
package bb.gui.swing.renderer;

import bb.gui.quality.ir.POSurveyReportActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;

/**
 * PO survey report renderer
 */
public class SRRenderer extends DefaultHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        if (value != null) {
            POSurveyReportActionManager.showDetailUI(parent, value.toString());
        }
    }


}
