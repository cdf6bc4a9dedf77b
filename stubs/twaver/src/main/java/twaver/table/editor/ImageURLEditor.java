// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * A text editor of an image URL whose button picks an image file.
 */
public class ImageURLEditor extends TextActionTableCellEditor {

	public ImageURLEditor() {
		super(true, true, true, true);
	}

	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(getWindow()) == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			textField.setText(file.toURI().toString());
			stopCellEditing();
		}
	}
}
