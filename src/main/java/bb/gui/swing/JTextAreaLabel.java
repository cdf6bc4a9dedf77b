/*
 * A read-only text area that wraps long text at word boundaries and takes a label's colours and an
 * underline border, so it shows multi-line text where a display field would be used.
 */
package bb.gui.swing;

import free.FreeUnderlineBorder;

import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * 当仅作为显示用的 JTextField 的替代品
 */
public class JTextAreaLabel extends JTextArea {

	public JTextAreaLabel() {
		this(null);
	}
	
	public JTextAreaLabel(String text) {
		
		this.setText(text);
		this.setBorder(FreeUnderlineBorder.INSTANCE);
		this.setEditable(false);
		
		this.setLineWrap(true);
		this.setWrapStyleWord(true);
		
		// The colours come from a fresh JLabel, so they follow the current look and feel.
		this.setForeground(new JLabel().getForeground());
		this.setBackground(new JLabel().getBackground());
		
	}
	
	public void setText(String text) {
		super.setText(text);
		// For non-empty text, moving the caret to 0 keeps the view scrolled to the start of long
		// text; the constructor's null call skips this step.
		if (text != null && ! "".equalsIgnoreCase(text)) {
			this.getCaret().setDot(0);
		}
	}
	
}
