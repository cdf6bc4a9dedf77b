/*
 * Shows a scaled-down preview of the picture selected in a file chooser. The constructor registers
 * this label as a listener on the chooser, and each change of the selected file replaces or clears
 * the icon.
 */
package bb.gui.swing;

import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Accessory of a file chooser that shows the chosen picture scaled down.
 */
public class ImageFileFilterPreview extends JLabel implements PropertyChangeListener {

	private static final int SIZE = 150;

	public ImageFileFilterPreview(JFileChooser chooser) {
		setPreferredSize(new Dimension(SIZE, SIZE));
		setHorizontalAlignment(SwingConstants.CENTER);
		chooser.addPropertyChangeListener(this);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (!JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(evt.getPropertyName())) {
			return;
		}
		File file = (File) evt.getNewValue();
		// ImageFileFilter also accepts folders, so the directory test is what stops a folder from
		// being loaded as a picture; null, folders and names that are not pictures clear the
		// preview.
		if (file == null || !new ImageFileFilter().accept(file) || file.isDirectory()) {
			setIcon(null);
			return;
		}
		ImageIcon icon = new ImageIcon(file.getPath());
		// Only images wider or taller than SIZE are scaled. The longer side becomes SIZE and -1
		// keeps the ratio, so 600x300 becomes 150x75 and 300x600 becomes 75x150.
		if (icon.getIconWidth() > SIZE || icon.getIconHeight() > SIZE) {
			if (icon.getIconWidth() >= icon.getIconHeight()) {
				icon = new ImageIcon(icon.getImage().getScaledInstance(SIZE, -1, Image.SCALE_SMOOTH));
			} else {
				icon = new ImageIcon(icon.getImage().getScaledInstance(-1, SIZE, Image.SCALE_SMOOTH));
			}
		}
		setIcon(icon);
	}
}
