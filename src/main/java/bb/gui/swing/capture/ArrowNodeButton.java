/*
 * Toolbar toggle that lets the user drag out new ArrowNode elements on the network, with its own
 * tooltip and icon.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;

import twaver.network.TNetwork;
import twaver.network.inputhandler.CreateResizableNodeInputHandler;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputHandler;

public class ArrowNodeButton extends AbstractDrawingButton
{
	public ArrowNodeButton(TNetwork network)
	{
		super(ArrowNode.class, network);
		setToolTipText("Create Arrow");
		setIcon(ClientUtil.getImageIcon("arrow.png"));
	}

	protected InputHandler[] getInputHandler()
	{
		// The default handler comes first, then the one creating ArrowNode; a fresh pair is built
		// on each click.
		return new InputHandler[] { new DefaultInputHandler(network), new CreateResizableNodeInputHandler(network, ArrowNode.class) };
	}
}
