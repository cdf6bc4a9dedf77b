/*
 * Toggle button that controls the network's spring layouter. An action that leaves the button
 * selected starts it, and one that leaves it deselected stops it.
 */
package bb.gui.swing.topo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

import twaver.network.TNetwork;

public class SpringLayoutButton extends JToggleButton {

	public SpringLayoutButton(final TNetwork network) {
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (isSelected()) {
					network.getSpringLayouter().start();
				} else {
					network.getSpringLayouter().stop();
				}
			}
		});
	}
}
