/*
 * Left-aligned link cell whose click opens the IR detail screen for the clicked IR number.
 */
package bb.gui.swing.renderer;

import bb.gui.quality.ir.IcrActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * 针对IRNo的HyperRenderer.
 * 当鼠标点击后,需要跳转到IR的详细UI界面.
 */
public class IRRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public IRRenderer() {
        // Overrides the centring inherited from CenteredHyperRenderer.
        this.setHorizontalAlignment(JLabel.LEFT);
    }

    /**
     * 鼠标点击时,显示详细的数据
     *
     * @param parent Component
     * @param value  Object
     */
    @Override
    public void actionPerformed(Component parent, Object value) {
        // The value's toString is used as the IR number; a null value would fail here.
        IcrActionManager.showDetailUI(parent, value.toString());
    }

}
