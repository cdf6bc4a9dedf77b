/*
 * A text field whose setText passes the text through ClientUtil.getStringWithoutNull before
 * handing it to Swing.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import javax.swing.JTextField;

public class BB2TextField extends JTextField{
    @Override
	public void setText(String t) {
        super.setText(ClientUtil.getStringWithoutNull(t));
    }
}
