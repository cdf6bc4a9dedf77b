/*
 * Toolbar toggle base that, when clicked, replaces the network's interaction mode with the input
 * handlers a subclass supplies for drawing one element type. The tooltip and icon both default to
 * that element class.
 */
package bb.gui.swing.capture;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.InteractionMode;
import twaver.network.TNetwork;
import twaver.network.inputhandler.InputHandler;
import twaver.network.toolbar.BaseNetworkToggleButton;

public abstract class AbstractDrawingButton extends BaseNetworkToggleButton
{
	protected Class elementType = null;
	
	/**
	 * Called again on each click, so every click installs a newly built handler array as the
	 * network's mode.
	 */
	protected abstract InputHandler[] getInputHandler();

	public AbstractDrawingButton(Class equipmentType, final TNetwork network)
	{
		super(network);
		elementType = equipmentType;
		// Subclasses may replace this tooltip and the icon after the super call returns, as
		// ArrowNodeButton does.
		setToolTipText(TWaverUtil.getClassNameWithoutPackage(equipmentType));
		setDefaultButtonGroup();
		setIcon(TUIManager.getIcon(equipmentType));

		addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				network.setInteractionMode(new InteractionMode(getInputHandler()));
			}
		});
	}
}
