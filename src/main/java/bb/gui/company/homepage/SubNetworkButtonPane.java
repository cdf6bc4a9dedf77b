/*
 * Toolbar panel of drag-and-drop buttons bound to one network, one button each for BB2SubNetwork
 * and NetworkUpButton.
 */
package bb.gui.company.homepage;

import javax.swing.JPanel;

import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.toolbar.BaseNetworkDnDButton;
import twaver.network.toolbar.NetworkUpButton;

public class SubNetworkButtonPane extends JPanel {
	private TNetwork network;

	public SubNetworkButtonPane(TNetwork network) {
		// Must be assigned before registerPalette runs, since every button is created against this
		// network.
		this.network = network;
		registerPalette(new Class[] { BB2SubNetwork.class, NetworkUpButton.class });
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void registerPalette(Class[] classes) {
		BaseNetworkDnDButton button = null;
		for (int i = 0; i < classes.length; i++) {
			Class clazz = classes[i];
			button = new BaseNetworkDnDButton(network, clazz);
			// The icon comes from the UI manager's entry for the class, and the tooltip is the
			// simple class name.
			button.setIcon(TUIManager.getIcon(clazz));
			button.setBorderPainted(false);
			button.setToolTipText(TWaverUtil.getClassNameWithoutPackage(clazz));
			add(button);
		}
	}
}
