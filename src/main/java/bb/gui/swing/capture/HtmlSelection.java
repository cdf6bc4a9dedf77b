/*
 * Puts an HTML string on the clipboard under a text/html flavor and the plain string flavor, and
 * hands back the same string whichever supported flavor is asked for.
 */
package bb.gui.swing.capture;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Clipboard content of an HTML text, offered as HTML and as plain text.
 */
public class HtmlSelection implements Transferable {

	/**
	 * Static and built lazily, so every instance shares one flavor array, made on the first call
	 * that needs it.
	 */
	private static DataFlavor[] flavors = null;

	private String html;

	public HtmlSelection(String html) {
		this.html = html;
	}

	public DataFlavor[] getTransferDataFlavors() {
		if (flavors == null) {
			try {
				flavors = new DataFlavor[] { new DataFlavor("text/html;class=java.lang.String"), DataFlavor.stringFlavor };
			} catch (ClassNotFoundException e) {
				// When the HTML flavor cannot be built, only plain text is offered, and HTML
				// requests fail as unsupported.
				flavors = new DataFlavor[] { DataFlavor.stringFlavor };
			}
		}
		return flavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		DataFlavor[] all = getTransferDataFlavors();
		for (int i = 0; i < all.length; i++) {
			if (all[i].equals(flavor)) {
				return true;
			}
		}
		return false;
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
		// Only the flavors in the array pass this check; any other flavor throws.
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		return html;
	}
}
