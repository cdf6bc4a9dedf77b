/*
 * Drags up to two files, the picture and an optional jar. A drop target that takes file lists gets
 * the files themselves, and one that takes text gets their absolute paths, one per line.
 */
package bb.gui.swing.capture;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drag content of the captured picture file and, when one was written, its jar file.
 */
public class TextFileTransferable implements Transferable {

	/**
	 * Image first, then jar. A null argument is skipped, so the list holds zero, one or two files.
	 */
	private List<File> files = new ArrayList<File>();

	public TextFileTransferable(File imageFile, File jarFile) {
		if (imageFile != null) {
			files.add(imageFile);
		}
		if (jarFile != null) {
			files.add(jarFile);
		}
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { DataFlavor.javaFileListFlavor, DataFlavor.stringFlavor };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return DataFlavor.javaFileListFlavor.equals(flavor) || DataFlavor.stringFlavor.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		if (DataFlavor.javaFileListFlavor.equals(flavor)) {
			// The field itself is returned, not a copy.
			return files;
		}
		if (DataFlavor.stringFlavor.equals(flavor)) {
			// Paths are joined with a newline and no trailing one. For example, picture and jar
			// give "/tmp/a.png\n/tmp/a.jar", one file gives its path alone, and no files give "".
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < files.size(); i++) {
				if (i > 0) {
					buffer.append("\n");
				}
				buffer.append(files.get(i).getAbsolutePath());
			}
			return buffer.toString();
		}
		throw new UnsupportedFlavorException(flavor);
	}
}
