package bb.gui.hr.custom;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * Table cell renderer for asset numbers that opens the asset's detail screen when the cell's link
 * is activated.
 */
public class AssetNumberRenderer extends CenteredHyperRenderer implements ActionRenderer {
    public AssetNumberRenderer() {
        super();
    }

    public void actionPerformed(Component tableUI, Object objValue) {
        CustomAssetActionManager.showDetailUI(tableUI, objValue.toString());
    }
}
