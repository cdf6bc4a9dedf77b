// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twaver.Element;
import twaver.SubNetwork;
import twaver.network.TNetwork;

/**
 * Goes from the network's current sub network up to the one that holds it.
 */
public class NetworkUpButton extends BaseNetworkButton {

	public NetworkUpButton(final TNetwork network) {
		super(network);
		setText("Up");
		setToolTipText("Up");
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SubNetwork current = network.getCurrentSubNetwork();
				if (current == null) {
					return;
				}
				Element parent = current.getParent();
				while (parent != null && !(parent instanceof SubNetwork)) {
					parent = parent.getParent();
				}
				network.setCurrentSubNetwork((SubNetwork) parent);
			}
		});
	}
}
