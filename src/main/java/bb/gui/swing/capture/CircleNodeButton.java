/*
 * Toolbar button that registers CircleNode with AbstractDrawingButton and supplies the input
 * handlers it uses for drawing on the network.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;

import twaver.network.TNetwork;
import twaver.network.inputhandler.CreateResizableNodeInputHandler;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputHandler;

public class CircleNodeButton extends AbstractDrawingButton {

    public CircleNodeButton(TNetwork network) {
        super(CircleNode.class, network);
        setToolTipText("Create Circle");
        setIcon(ClientUtil.getImageIcon("round.png"));
    }

    /**
     * Builds a new array on every call: first the default handler, then one that creates resizable
     * CircleNode instances.
     */
    protected InputHandler[] getInputHandler() {
        return new InputHandler[]{new DefaultInputHandler(network), new CreateResizableNodeInputHandler(network, CircleNode.class)};
    }

}
