/*
 * Toolbar button that registers RectangleNode with AbstractDrawingButton and supplies the input
 * handlers it uses for drawing on the network.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;

import twaver.network.TNetwork;
import twaver.network.inputhandler.CreateResizableNodeInputHandler;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputHandler;

public class RectangleNodeButton extends AbstractDrawingButton {

    public RectangleNodeButton(TNetwork network) {
        super(RectangleNode.class, network);
        setToolTipText("Create Rectangle");
        setIcon(ClientUtil.getImageIcon("rectangle.png"));
    }

    /**
     * Builds a new array on every call: first the default handler, then one that creates resizable
     * RectangleNode instances.
     */
    protected InputHandler[] getInputHandler() {
        return new InputHandler[]{new DefaultInputHandler(network), new CreateResizableNodeInputHandler(network, RectangleNode.class)};
    }

}
