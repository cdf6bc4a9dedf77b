/*
 * Panel pairing a check box with a side button. Text and selection calls are passed to the check
 * box. The pane adds no listener to the button, so callers attach actions through getButton.
 */
package bb.gui.swing;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class CheckBoxButtonPane extends JPanel {
	BorderLayout layout = new BorderLayout();
	JCheckBox checkbox = new JCheckBox();
	BrowserButton button = new BrowserButton();
	public CheckBoxButtonPane() {
		// An exception from init is printed and the panel is left as far as it got.
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.setLayout(layout);
		this.add(checkbox, BorderLayout.CENTER);
		this.add(button, BorderLayout.EAST);
	}
	
	public JButton getButton()
	{
		return button;
	}
	
	public JCheckBox getCheckBox()
	{
		return checkbox;
	}
	
	public void setText(String text)
	{
		checkbox.setText(text);
	}
	
	public void setSelected(boolean selected)
	{
		 checkbox.setSelected(selected);
	}

	public boolean isSelected()
	{
		return checkbox.isSelected();
	}

	public String getText() {
		return checkbox.getText();
	}

}
