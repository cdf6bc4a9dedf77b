/*
 * Hyperlink renderer that passes the clicked cell value, cast to String, to the RTV shipper action
 * manager to show its make-shipper UI.
 */
package bb.gui.swing.renderer;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.shipping.rtvshipper.RTVShipperActionManager;

import java.awt.Component;

public class MakeRTVShipperRenderer extends CenteredHyperRenderer implements ActionRenderer{
    
    @Override
    public void actionPerformed(Component parent, Object value) {
       RTVShipperActionManager.showMakeRTVShipper(parent,(String) value);
    }
}
