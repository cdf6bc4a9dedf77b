/*
 * A single frame, built on first request, captures standard output and error: its constructor
 * swaps System.out and System.err for print streams over ConsoleStream. ConsoleStream passes each
 * byte on to the stream it replaced and appends the same text to a read-only text area on the
 * event thread. The Clear button empties only the text area. Closing the frame hides it, so
 * capture goes on and getInstance keeps returning the same window.
 */
package bb.gui.base;

import bb.gui.IconStore;
import bb.gui.swing.BB2UIButton;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import twaver.TWaverUtil;

/**
 * Window that shows what the client writes to the standard output and error streams from the
 * time it is first opened (F12). The streams still reach their first destination too.
 */
public class DebugConsoleUI extends JFrame {
	private static DebugConsoleUI instance = null;

	JTextArea txtConsole = new JTextArea();
	BB2UIButton btnClear = new BB2UIButton(GeneralUtil.getString("General.Clear"),
			IconStore.DELETE_ICON);
	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	/**
	 * Synchronized so that two threads cannot each build a frame, which would redirect the streams
	 * twice.
	 */
	public static synchronized DebugConsoleUI getInstance() {
		if (instance == null) {
			instance = new DebugConsoleUI();
		}
		return instance;
	}

	private DebugConsoleUI() {
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		this.setSize(900, 600);
		this.setTitle(GeneralUtil.getString("DebugConsoleUI.DebugConsole"));
		this.setIconImage(FreeIconStore.BB2_FRAME_ICON);

		txtConsole.setEditable(false);
		this.getContentPane().add(new JScrollPane(txtConsole), BorderLayout.CENTER);
		this.getContentPane().add(buttonPane, BorderLayout.NORTH);
		buttonPane.add(btnClear);

		btnClear.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtConsole.setText("");
			}
		});

		// Autoflush is on, so each println reaches the console at once and is not held in the
		// buffer.
		System.setOut(new PrintStream(new ConsoleStream(System.out), true));
		System.setErr(new PrintStream(new ConsoleStream(System.err), true));
		TWaverUtil.centerWindow(this);
	}

	/**
	 * Writes to the stream it replaces and to the console.
	 */
	private class ConsoleStream extends OutputStream {
		private PrintStream original;

		ConsoleStream(PrintStream original) {
			this.original = original;
		}

		public void write(int b) {
			// A single byte goes through the array write, so both destinations are handled in one
			// place.
			write(new byte[] { (byte) b }, 0, 1);
		}

		public void write(byte[] b, int off, int len) {
			original.write(b, off, len);
			// The text is copied out of the array now because the caller may reuse the array
			// before the queued append runs.
			final String text = new String(b, off, len);
			// Writes may come from any thread; the append is queued to the event dispatch thread,
			// where Swing components are changed.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					txtConsole.append(text);
				}
			});
		}
	}
}
