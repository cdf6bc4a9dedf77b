/*
 * Displays translation entries as an editable table whose rows are BB2Node elements and whose
 * columns are a key column plus one client-property column per locale. In partner mode the key
 * column is hidden and read-only. Up/Down and Tab/Shift+Tab bindings move to the neighbouring cell
 * and, after a short delay on a helper thread, open the editor there with its text selected.
 * prepareRenderer colours unselected cells to flag missing translations, whitespace problems and
 * changed state, and getLocaleByColumnIndex maps a column back to its locale for the search
 * dialog.
 */
package bb.gui.i18n;

import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

import twaver.DataBoxQuickFinder;
import twaver.Element;
import twaver.ElementAttribute;

public class I18nTable extends HyperElementTable {

	/**
	 * Finds elements by their key client property.
	 */
	private DataBoxQuickFinder	finder			= null;
	private ArrayList<Locale>	locales			= null;
	private boolean				partnerMode		= false;
	private Font				font			= null;
	/**
	 * Default panel background colour, used for key-column cells.
	 */
	private Color				keyBackground	= new JPanel().getBackground();

	public I18nTable(ArrayList<Locale> locales, boolean partnerMode) {
		this.locales = locales;
		this.partnerMode = partnerMode;
		// Registers the key column and one column per locale, in list order, for BB2Node rows.
		registerElementClassAttributes(BB2Node.class, createElementAttributes(locales, partnerMode));
		initExtendColumn();

		setEditable(true);
		setSortable(false);

		finder = getDataBox().createClientPropertyFinder("key");

		font = new Font("\u5bf0\ue1bf\u848b\u95c6\u5474\u7ca6", Font.PLAIN, 14);

		setRowHeight(22);
		setFont(font);
		getTableHeader().setFont(font);
		setGridColor(Color.white);

		// Whole rows are selected rather than single cells.
		setCellSelectionEnabled(false);
		setRowSelectionAllowed(true);

		installArrowKeyListener("DOWN_ARROW_ACTION_KEY", KeyEvent.VK_DOWN);
		installArrowKeyListener("UP_ARROW_ACTION_KEY", KeyEvent.VK_UP);

		installTabKeyListener(true);
		installTabKeyListener(false);
	}

	/**
	 * Binds an arrow key with no modifiers to an action that works only when exactly one element
	 * is selected: it commits any edit and moves the selection one row in the same column. The
	 * editor is opened from a helper thread that sleeps 10 ms and then posts to the event thread,
	 * and only if the new element is still selected at that point.
	 */
	private void installArrowKeyListener(String actionName, int keycode) {

		int noModifiers = 0;
		KeyStroke key = KeyStroke.getKeyStroke(keycode, noModifiers, false);
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT keeps the binding active while a cell editor inside
		// the table has focus.
		InputMap inputMap = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(key, actionName);
		AbstractAction action = new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				final I18nTable table = (I18nTable) e.getSource();
				if (table.getDataBox().getSelectionModel().size() == 1) {
					final int row = table.getSelectedRow();
					final int col = table.getSelectedColumn();

					if (table.getCellEditor() != null) {
						table.getCellEditor().stopCellEditing();
					}

					// Down maps to +1 and Up to -1.
					int moveStep = 0;
					if (keycode == KeyEvent.VK_DOWN) {
						moveStep = 1;
					}
					if (keycode == KeyEvent.VK_UP) {
						moveStep = -1;
					}

					final int offset = moveStep;

					// At the first or last row the move is skipped, since the row index would be
					// -1 or rowCount.
					if (row + offset < 0 || row + offset >= table.getRowCount()) {
						return;
					}
					final Element newElement = table.getElementByRowIndex(row + offset);
					table.getDataBox().getSelectionModel().clearSelection();
					newElement.setSelected(true);
					table.changeSelection(row + offset, col, false, false);

					new Thread() {

						public void run() {
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}
							SwingUtilities.invokeLater(new Runnable() {

								public void run() {
									if (newElement.isSelected()) {
										table.changeSelection(row + offset, col, false, false);
										table.editCellAt(row + offset, col);
										if (table.getEditorComponent() != null) {
											table.getEditorComponent().requestFocus();
											JTextComponent editor = (JTextComponent) table.getEditorComponent();
											editor.selectAll();
										}
									}
								}
							});
						}
					}.start();

				}
			}
		};
		this.getActionMap().put(actionName, action);
	}

	/**
	 * Binds Tab, or Shift+Tab when shift is true, to move to the next or previous cell in
	 * row-major order, wrapping across rows, then opens its editor after the same 10 ms delay.
	 * With 4 columns, Tab at row 2, column 3 goes to row 3, column 0, and Shift+Tab there goes
	 * back.
	 */
	private void installTabKeyListener(boolean shift) {

		int keycode = KeyEvent.VK_TAB;
		String actionName;
		if (shift) {
			actionName = "SHIFT_TAB_ACTION_KEY";
		} else {
			actionName = "TAB_ACTION_KEY";
		}

		int modifiers = 0;
		if (shift) {
			modifiers = InputEvent.SHIFT_MASK;
		}
		KeyStroke key = KeyStroke.getKeyStroke(keycode, modifiers, false);
		InputMap inputMap = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(key, actionName);
		AbstractAction action = new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				final I18nTable table = (I18nTable) e.getSource();
				if (table.getDataBox().getSelectionModel().size() == 1) {
					int r = table.getSelectedRow();
					int c = table.getSelectedColumn();

					// reach the top left, do nothing
					if (c == 0 && r == 0 && shift) {
						return;
					}

					// reach the bottom right, do nothing
					if (c == table.getColumnCount() - 1 && r == table.getRowCount() - 1 && !shift) {
						return;
					}

					if (shift) {// go back
						c = c - 1;
						if (c < 0) {
							r = r - 1;
							c = table.getColumnCount() - 1;
						}
					} else {// go forward
						c = c + 1;
						if (c > table.getColumnCount() - 1) {
							r = r + 1;
							c = 0;
						}
					}

					final int row = r;
					final int col = c;
					new Thread() {

						public void run() {
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
							}
							SwingUtilities.invokeLater(new Runnable() {

								public void run() {
									table.changeSelection(row, col, false, false);
									table.editCellAt(row, col);
									if (table.getEditorComponent() != null) {
										table.getEditorComponent().requestFocus();
										JTextComponent editor = (JTextComponent) table.getEditorComponent();
										editor.selectAll();
									}
								}
							});
						}
					}.start();

				}
			}
		};
		this.getActionMap().put(actionName, action);
	}

	/**
	 * Builds the columns: first the key client property, hidden in partner mode, then one
	 * client-property column per locale named by locale.toString(), headed by its description and
	 * edited with I18nCellEditor.
	 */
	protected ArrayList<ElementAttribute> createElementAttributes(ArrayList<Locale> locales, boolean partnerMode) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		ElementAttribute keyAttr = HyperElementTable.createClientProperty("key", "Key", true, null, true, false, false);
		boolean keyVisible = !partnerMode;
		keyAttr.setVisible(keyVisible);
		attributes.add(keyAttr);

		for (Locale locale : locales) {
			String headerText = ToolkitUI.getLocaleDescription(locale);
			ElementAttribute attr = HyperElementTable.createClientProperty(locale.toString(), headerText, true, null, true,
					false, true);
			attr.setEditorClass(I18nCellEditor.class.getName());
			attributes.add(attr);
		}

		return attributes;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// The key column stays read-only in partner mode.
		if (partnerMode && "CP:key".equalsIgnoreCase(getColumnByIndex(column).getName())) {
			return false;
		} else {
			return super.isCellEditable(row, column);
		}
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {

		// The tooltip is cleared first because Swing reuses renderer components across cells.
		JComponent component = (JComponent) super.prepareRenderer(renderer, row, col);
		component.setToolTipText(null);

		Element node = getElementByRowIndex(row);
		// Highlighting applies only to unselected rows. Later checks override earlier ones: a
		// missing or whitespace-problem value wins over the changed-state colours, which win over
		// the key background.
		if (!node.isSelected()) {
			String columnName = getColumnByIndex(col).getName();
			if (columnName.equalsIgnoreCase("CP:key")) {
				component.setBackground(keyBackground);
				if (partnerMode) {
					component.setToolTipText("resource key, not changable.");
				}
			}

			String localeName = getColumnByIndex(col).getName();
			// Column names carry a 'CP:' prefix, so 'CP:fr' gives 'fr' and the flags are read from
			// the client properties 'fr.myi18n' and 'fr.changed'.
			localeName = localeName.substring("CP:".length());
			final String myi18nKey = localeName + ".myi18n";

			if (partnerMode && node.getClientProperty(myi18nKey) != null && node.getClientProperty(myi18nKey) instanceof Boolean
					&& (Boolean) node.getClientProperty(myi18nKey)) {
				component.setBackground(new Color(255, 125, 125, 100));
				component.setToolTipText("changed and saved");
			}

			String changedKey = localeName + ".changed";
			if (node.getClientProperty(changedKey) != null && node.getClientProperty(changedKey) instanceof Boolean
					&& (Boolean) node.getClientProperty(changedKey)) {
				component.setBackground(new Color(255, 255, 100, 100));
				component.setToolTipText("changed and not saved");
			}

			// A null or empty value is marked red; a value with a leading or trailing space, or a
			// double space, gets a translucent tint.
			String value = (String)getValueAt(row, col);
			if(value == null || value.isEmpty()){
				component.setBackground(Color.red);
				component.setToolTipText("translation missing");
			} else if(value.startsWith(" ") || value.endsWith(" ") || value.contains("  ")){
				component.setBackground(new Color(125,255,200,100));
				component.setToolTipText("contains double whitespaces, or has leading/trailing whitespaces");
			}

			component.setBorder(null);
		}

		return component;
	}

	public DataBoxQuickFinder getFinder() {
		return finder;
	}

	public ArrayList<Locale> getLocales() {
		return locales;
	}

	/**
	 * Compares column objects by identity with each locale's named column and returns the first
	 * locale that matches.
	 */
	public Locale getLocaleByColumnIndex(int column) {
		for (Locale locale : locales) {
			// The column must be the locale's own column. Returns null for the key column.
			if (getColumnByIndex(column) == getColumnByName(locale.toString())) {
				return locale;
			}
		}
		return null;
	}

}
