package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.ComboBoxEditor;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Date field: the text shows the chosen date in the user's format, and the button next to it opens
 * a month calendar to choose from. No date is chosen when the text is empty.
 */
public class JDatePicker extends JPanel implements HomePageBrowsePane, CloneableComonent, ItemSelectable {

	private DateField editor = new DateField();

	private BB2UIButton btnPick = new BB2UIButton(IconStore.PICK_PN_ICON);

	private Date selectedDate = null;

	/**
	 * Starts on today.
	 */
	public JDatePicker() {
		this(new Date());
	}

	/**
	 * Starts on the given date; null starts empty.
	 */
	public JDatePicker(Date date) {
		super(new BorderLayout(2, 0));
		setOpaque(false);
		editor.setEditable(false);
		add(editor, BorderLayout.CENTER);
		add(btnPick, BorderLayout.EAST);
		btnPick.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showCalendar();
			}
		});
		setSelectedDate(date);
	}

	private void showCalendar() {
		final JPopupMenu popup = new JPopupMenu();
		final DatePanel[] panel = new DatePanel[1];
		panel[0] = new DatePanel(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				setSelectedDate(panel[0].getSelectDate());
				popup.setVisible(false);
			}
		});
		popup.add(panel[0]);
		popup.show(this, 0, getHeight());
	}

	public Date getSelectedDate() {
		return selectedDate;
	}

	/**
	 * The chosen date, as getSelectedDate gives it.
	 */
	public Date getDate() {
		return getSelectedDate();
	}

	/**
	 * Chooses the date and fires a "date" property change; null empties the field.
	 */
	public void setSelectedDate(Date date) {
		Date old = selectedDate;
		selectedDate = date;
		editor.setText(date == null ? "" : ClientUtil.getDateLocalString(date));
		firePropertyChange("date", old, date);
		if (old == null ? date != null : !old.equals(date)) {
			fireDateChanged(date);
		}
	}

	/**
	 * Chooses the date, when the item is a Date, as setSelectedDate does.
	 */
	public void setSelectedItem(Object item) {
		setSelectedDate(item instanceof Date ? (Date) item : null);
	}

	/**
	 * Listeners told with ITEM_STATE_CHANGED when the date changes.
	 */
	public void addItemListener(ItemListener listener) {
		listenerList.add(ItemListener.class, listener);
	}

	public void removeItemListener(ItemListener listener) {
		listenerList.remove(ItemListener.class, listener);
	}

	public Object[] getSelectedObjects() {
		return selectedDate == null ? null : new Object[] { selectedDate };
	}

	/**
	 * Listeners told when a date is chosen.
	 */
	public void addActionListener(ActionListener listener) {
		listenerList.add(ActionListener.class, listener);
	}

	private void fireDateChanged(Date date) {
		ItemEvent itemEvent = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, date, ItemEvent.SELECTED);
		ItemListener[] itemListeners = listenerList.getListeners(ItemListener.class);
		for (int i = 0; i < itemListeners.length; i++) {
			itemListeners[i].itemStateChanged(itemEvent);
		}
		ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "date");
		ActionListener[] actionListeners = listenerList.getListeners(ActionListener.class);
		for (int i = 0; i < actionListeners.length; i++) {
			actionListeners[i].actionPerformed(actionEvent);
		}
	}

	public String getText() {
		return editor.getText();
	}

	/**
	 * The text field that shows the date; as a combo box editor its item is the chosen date.
	 */
	public ComboBoxEditor getEditor() {
		return editor;
	}

	/**
	 * The field that shows the date, and the editor whose item is the date.
	 */
	private class DateField extends JTextField implements ComboBoxEditor {

		DateField() {
			super(10);
		}

		public Component getEditorComponent() {
			return this;
		}

		public void setItem(Object item) {
			setSelectedDate(item instanceof Date ? (Date) item : null);
		}

		public Object getItem() {
			return getSelectedDate();
		}
	}

	public BB2UIButton getPickButton() {
		return btnPick;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		editor.setEnabled(enabled);
		btnPick.setEnabled(enabled);
	}

	/**
	 * false lets the date only be picked, not typed.
	 */
	public void setEditable(boolean editable) {
		editor.setEditable(editable);
	}

	public void requestFocus() {
		editor.requestFocus();
	}

	public Object getValue() {
		return getSelectedDate();
	}

	public void setValue(Object value) {
		setSelectedDate(value instanceof Date ? (Date) value : null);
	}

	public JComponent cloneComponent() throws Exception {
		JDatePicker picker = getClass().newInstance();
		picker.setSelectedDate(getSelectedDate());
		return picker;
	}
}
