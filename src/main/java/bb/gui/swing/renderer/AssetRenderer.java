/*
 * Opens the asset view for a clicked cell by handing the value's text to AssetActionManager;
 * toString is called directly, so the value must not be null.
 */
package bb.gui.swing.renderer;

import bb.gui.acc.asset.AssetActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;

public class AssetRenderer extends DefaultHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        AssetActionManager.showAsset(parent, value.toString());
    }

}
