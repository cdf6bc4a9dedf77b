/*
 * Link renderer whose click builds an engineering sharing detail screen for the clicked
 * EngineeringSharingVO and shows it as a tab in the main window.
 */
package bb.gui.swing.renderer;

import bb.common.EngineeringSharingVO;
import bb.gui.AbstractMainUI;
import bb.gui.eng.part.engsharing.EngSharingDetailUI;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;

public class EngSharingRenderer extends DefaultHyperRenderer implements CustomRenderer {
    public void actionPerformed(Component parent, Object value) {
        EngSharingDetailUI ui = new EngSharingDetailUI();
        ui.setVO((EngineeringSharingVO) value);
        AbstractMainUI.getInstance().showTab(ui);
    }
}
