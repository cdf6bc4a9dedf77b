/*
 * Opens a new CalibrationItemUI tab filled with the clicked row's ToolCalibrationVO.
 */
package bb.gui.swing.renderer;

import bb.common.ToolCalibrationVO;
import bb.gui.AbstractMainUI;
import bb.gui.man.calibration.CalibrationItemUI;
import bb.gui.swing.NumberCenteredHyperRenderer;

import java.awt.Component;

public class CalibrationDetailRenderer extends NumberCenteredHyperRenderer implements CustomRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        // Other types, including null, fail this test and open nothing; each click creates a fresh
        // UI and tab.
        if (value instanceof ToolCalibrationVO) {
            ToolCalibrationVO vo = (ToolCalibrationVO) value;
            if (vo != null) {
                CalibrationItemUI ui = new CalibrationItemUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        }
    }
}
