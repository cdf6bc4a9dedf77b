/*
 * Row with a caption on the left, indented 30 pixels, and a read-only number field filling the
 * rest, with 10 pixels of space below. setData formats the value and sets the caption.
 */
package bb.gui.manage;

import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class TotalPane extends JPanel {
	final DisplayTextField displayTextField = new DisplayTextField();
	final JLabel label = new JLabel();

	public TotalPane() {
		super();
		setBorder(new EmptyBorder(0,0,10,0));
		setLayout(new BorderLayout());
		add(label, BorderLayout.WEST);
		label.setBorder(new EmptyBorder(0,30,0,0));
		add(displayTextField);
	}

	/**
	 * txt is cast to BigDecimal, so any other type throws ClassCastException.
	 */
	public void setData(String labelTxt, Object txt) {
			displayTextField.setText(ClientUtil.getNumberString((BigDecimal)txt));
			label.setText(labelTxt);

	}
}
