/*
 * Copies text to the system clipboard, with this object registered as the owner of the new
 * contents.
 */
package bb.gui.swing;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/**
 * Puts text on the system clipboard.
 */
public class TextTransfer implements ClipboardOwner {

	public void setClipboardContents(String text) {
		StringSelection selection = new StringSelection(text);
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		// Passing this as owner means lostOwnership is called once other contents replace the
		// text.
		clipboard.setContents(selection, this);
	}

	/**
	 * Nothing to release, since the selection holds only the string.
	 */
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}
}
