/*
 * Runs a TNetwork layout on the Swing event thread: directly if already on it, otherwise queued
 * with invokeLater. It clears the selection first, and once the layout finishes, fits the graph
 * into view.
 */
package bb.gui.quality.tracking;

import javax.swing.SwingUtilities;

import twaver.network.TNetwork;

public class TrackingUtil {

	public static void layoutNetwork(final TNetwork network, final int layout) {
		if (SwingUtilities.isEventDispatchThread()) {
			doNetworkLayout(network, layout);
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					doNetworkLayout(network, layout);
				}
			});
		}
	}

	private static void doNetworkLayout(final TNetwork network, final int layout) {
		network.getSelectionModel().clearSelection();
		network.doLayout(layout, true, new Runnable() {
			@Override
			public void run() {
				network.layoutToOverview();
			}
		});
	}
}
