/*
 * Read-only field with an optional leading icon, drawn with an underline border instead of a box.
 * Constructors chain through init, then set the text and icon.
 */
package bb.gui.swing;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DisplayIconTextPane extends JPanel {

	BorderLayout layout = new BorderLayout();

	JLabel lbIcon = new JLabel();

	JTextField txtText = new JTextField();

	public DisplayIconTextPane() {
		try {
			init();
		} catch (Exception ex) {
			// Failures during init are only printed, so the pane is still created even if only
			// partly laid out.
			ex.printStackTrace(); 
		}
	}

	public DisplayIconTextPane(String text) {
		this();
		setText(text);
	}

	public DisplayIconTextPane(String text, Icon icon) {
		this();
		// The 5-pixel gap is set only by this constructor; the others keep BorderLayout's default
		// gap of zero.
		layout.setHgap(5);
		setText(text);
		setIcon(icon);
	}

	private void init() {
		this.setLayout(layout);

		lbIcon.setText("");

		txtText.setEditable(false);
		txtText.setText("");

		add(lbIcon, BorderLayout.WEST);
		add(txtText, BorderLayout.CENTER);
		txtText.setBorder(null);
		setBorder(UnderlineBorder.INSTANCE);
	}

	public void setText(String text) {
		txtText.setText(text);
	}

	public String getText() {
		// Returns the text trimmed, so leading and trailing spaces given to setText are not
		// returned.
		return txtText.getText().trim();
	}

	public void setIcon(Icon icon) {
		lbIcon.setIcon(icon);
	}

	public Icon getIcon() {
		return lbIcon.getIcon();
	}

	protected void setLayoutHgap(int hgap) {
		layout.setHgap(hgap);
	}
}
