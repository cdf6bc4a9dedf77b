// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import twaver.network.TNetwork;

/**
 * The mode button that returns the network to selecting and moving.
 */
public class NetworkSelectButton extends BaseNetworkToggleButton {

	public NetworkSelectButton(final TNetwork network) {
		super(network);
		setText("Select");
		setToolTipText("Selection");
		setDefaultButtonGroup();
		setSelected(true);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				network.setInteractionMode(null);
			}
		});
	}
}
