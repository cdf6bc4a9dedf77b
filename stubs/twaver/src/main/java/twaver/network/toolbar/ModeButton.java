// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.InteractionMode;
import twaver.network.TNetwork;
import twaver.network.inputhandler.DefaultInputHandler;
import twaver.network.inputhandler.InputHandler;

/**
 * A mode button that, when pressed, lets the network's default handler work beside the handler
 * it makes.
 */
abstract class ModeButton extends BaseNetworkToggleButton {

	protected final Class type;

	ModeButton(final TNetwork network, Class type) {
		super(network);
		this.type = type;
		setToolTipText(TWaverUtil.getClassNameWithoutPackage(type));
		setIcon(TUIManager.getIcon(type));
		setDefaultButtonGroup();
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				network.setInteractionMode(new InteractionMode(new InputHandler[] { new DefaultInputHandler(network),
						createInputHandler() }));
			}
		});
	}

	abstract InputHandler createInputHandler();
}
