/*
 * Left-aligned link renderer for asset types that on click opens the detail UI through
 * AssetTypeActionmanager; only String values act, and any other value type is ignored.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.asset.AssetTypeActionmanager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Component;

public class AssetTypeRenderer extends LeftHyperRenderer implements ActionRenderer , CustomBackground {

    public void actionPerformed(Component parent, Object value) {
        if (value instanceof String) {
            AssetTypeActionmanager.showDetailUI(parent, (String)value);
        }
    }

}
