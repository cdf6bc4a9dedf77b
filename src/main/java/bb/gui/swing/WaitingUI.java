/*
 * Keeps one undecorated dialog holding a header label and an indeterminate progress bar, created
 * on the first getInstance call and reused after that. Its owner is the main frame if one exists
 * at that moment, otherwise none. setHeadTitle changes the message and, unless turned off, resizes
 * and re-centres the window to fit it.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The one window that shows a message and a progress bar while long work runs.
 */
public class WaitingUI extends JDialog {

	private static WaitingUI instance = null;

	/**
	 * A single space gives the label a text line's height in the first pack, so the window does
	 * not grow when the first message arrives.
	 */
	private JLabel headerLabel = new JLabel(" ");

	private JProgressBar bar = new JProgressBar();

	/**
	 * Whether the window is packed again when the message changes.
	 */
	private boolean packOnMessage = true;

	private WaitingUI(Frame owner) {
		super(owner);
		// Must come before pack, since JDialog refuses setUndecorated once the window is
		// displayable.
		setUndecorated(true);
		JPanel pane = new JPanel(new BorderLayout(5, 5));
		pane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
				BorderFactory.createEmptyBorder(10, 10, 10, 10)));
		bar.setIndeterminate(true);
		pane.add(headerLabel, BorderLayout.NORTH);
		pane.add(bar, BorderLayout.CENTER);
		setContentPane(pane);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Synchronized so that two threads calling at once cannot create two windows.
	 */
	public static synchronized WaitingUI getInstance() {
		if (instance == null) {
			Frame owner = AbstractMainUI.isInstanced() ? AbstractMainUI.getInstance() : null;
			instance = new WaitingUI(owner);
		}
		return instance;
	}

	public JProgressBar getBar() {
		return bar;
	}

	public JLabel getHeaderLabel() {
		return headerLabel;
	}

	public void setHeadTitle(String title) {
		headerLabel.setText(title);
		// With packing turned off, the window keeps its size and position, and a longer message
		// may be cut off.
		if (packOnMessage) {
			pack();
			setLocationRelativeTo(getOwner());
		}
	}

	public void setPackOnMessage(boolean packOnMessage) {
		this.packOnMessage = packOnMessage;
	}
}
