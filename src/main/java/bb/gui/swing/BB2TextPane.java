/*
 * Styled text pane that registers three styles at construction: a 12-point style in FontStyle's
 * native font, a NORMAL paragraph style built on it, and a RED variant of NORMAL. setEditable ties
 * the background colour to the editable state, and setText(text, style) replaces the whole content
 * with one run in a named style.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.FontStyle;

import free.FreeUtil;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextPane;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;

public class BB2TextPane extends JTextPane {

	public BB2TextPane(){
		initStyle();
	}

	private void initStyle(){
		Style def = getStyledDocument().addStyle(null, null);
		StyleConstants.setFontFamily(def, FontStyle.getInstance().getNativeFontName());
		StyleConstants.setFontSize(def, 12);

		Style normal = addStyle(NORMAL, def);
		Style s = addStyle(RED, normal);
		StyleConstants.setForeground(s, Color.red);

		setParagraphAttributes(normal, true);
		// Sends the current state back through the override so the matching background is set from
		// the start.
		setEditable(isEditable());
		setBorder(BorderFactory.createLineBorder(Color.gray));
	}


	public void setEditable(boolean b) {
		super.setEditable(b);

		if(b) {
			setBackground(Color.white);
		} else {
			setBackground(ClientUtil.darker(FreeUtil.ALL_UI_BACKGROUD_COLOR, 0.99));	//深色背景
		}
	}

	public void setText(String text, String style){
		try {
			getDocument().remove(0, getDocument().getLength());
			getDocument().insertString(getDocument().getLength(), text, getStyle(style));
		} catch(Exception e) {}
	}


	public static final String RED="red";
	public static final String NORMAL="normal";
}
