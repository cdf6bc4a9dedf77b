// Stand-in for the outside library twaver, written from the project's callers.
package twaver.table.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * An editor with a text field, an optional clear button and an optional action button that runs
 * actionPerformed.
 */
public class TextActionTableCellEditor extends ActionTableCellEditor {

	protected JTextField textField = new JTextField();

	protected JButton clearButton = new JButton("x");

	protected boolean isClear;

	private final JPanel textPanel = new JPanel(new BorderLayout());

	/**
	 * @param textEditable whether the text can be typed
	 * @param showClearButton whether a button clears the value
	 * @param showActionButton whether the action button shows
	 * @param stopOnEnter whether Enter in the text field stops editing
	 */
	public TextActionTableCellEditor(boolean textEditable, boolean showClearButton, boolean showActionButton,
			boolean stopOnEnter) {
		super(null, showActionButton);
		textField.setEditable(textEditable);
		clearButton.setVisible(showClearButton);
		clearButton.setPreferredSize(new Dimension(20, 16));
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				isClear = true;
				textField.setText(null);
				stopCellEditing();
			}
		});
		if (stopOnEnter) {
			textField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					stopCellEditing();
				}
			});
		}
		JPanel buttons = new JPanel(new BorderLayout());
		buttons.add(clearButton, BorderLayout.WEST);
		buttons.add(actionButton, BorderLayout.EAST);
		textPanel.add(textField, BorderLayout.CENTER);
		textPanel.add(buttons, BorderLayout.EAST);
		component = textPanel;
	}

	/**
	 * Shows the value in the text field.
	 */
	public void setComponentValue() {
		textField.setText(value == null ? "" : value.toString());
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.table = table;
		this.value = value;
		isClear = false;
		setComponentValue();
		return textPanel;
	}

	public Object getCellEditorValue() {
		return isClear ? null : textField.getText();
	}
}
