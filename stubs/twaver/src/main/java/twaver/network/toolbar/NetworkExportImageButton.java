// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import twaver.network.TNetwork;

/**
 * Saves the network's elements as a PNG image chosen in a file chooser.
 */
public class NetworkExportImageButton extends BaseNetworkButton {

	public NetworkExportImageButton(final TNetwork network) {
		super(network);
		setText("Image");
		setToolTipText("ExportImage");
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				if (chooser.showSaveDialog(network) == JFileChooser.APPROVE_OPTION) {
					File file = chooser.getSelectedFile();
					String path = file.getAbsolutePath();
					if (!path.toLowerCase().endsWith(".png")) {
						path += ".png";
					}
					network.exportImageCoverElements(path, "png", 1);
				}
			}
		});
	}
}
