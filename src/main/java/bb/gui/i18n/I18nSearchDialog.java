/*
 * Provides a non-modal find-and-replace dialog over the tabbed translation tables of a ToolkitUI.
 * A search walks the tabs in order, optionally limited to one module. It loads each table's data
 * and scans the cells in row-major order with a single flat position counter. On a hit it selects
 * the row and, through nested invokeLater calls, opens that cell's editor with the matched text
 * selected. Replace works on whatever cell editor is open, substituting the first match and
 * optionally searching again; the position counter and continue flag persist between clicks and
 * are reset when the search text changes or a full pass ends.
 */
package bb.gui.i18n;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.Element;

public class I18nSearchDialog extends JDialog {

	/**
	 * When true, log() prints search progress to standard output.
	 */
	private boolean	debug					= false;

	private ToolkitUI					toolkit					= null;

	private JTextField					txtSearchText			= new JTextField(25);
	private JTextField					txtReplaceText			= new JTextField(25);
	private JComboBox					cbModule				= null;
	private JCheckBox					cbMatchCase				= new JCheckBox("Match Case", false);
	private JCheckBox					cbLike					= new JCheckBox("Like Option", true);
	private JCheckBox					cbKey					= new JCheckBox("Key", true);
	private JCheckBox					cbReplaceAndFine		= new JCheckBox("Fine Next after Replace", true);

	/**
	 * Flat row-major cell position in the current tab where the next scan resumes: row = position
	 * / columnCount, column = position % columnCount; in a 3-column table position 7 is row 2,
	 * column 1.
	 */
	private int							lastCellLocation		= 0;
	/**
	 * Set after a hit so the next search starts from the selected tab and lastCellLocation instead
	 * of tab 0.
	 */
	private boolean						continueLastSearch		= false;
	/**
	 * One checkbox per toolkit locale, filled in init(); columns of unchecked locales are skipped
	 * by doFind().
	 */
	private HashMap<Locale, JCheckBox>	localChecks				= new HashMap<Locale, JCheckBox>();

	public I18nSearchDialog(ToolkitUI toolkit) {
		// Passing false makes the dialog non-modal, so the tables stay usable while it is open.
		super(toolkit, "Find and Replace", false);
		this.toolkit = toolkit;
		// The combo box is created before init(), which installs its renderer and lays it out.
		cbModule = new JComboBox(getModules().toArray());
		init();
		pack();
		ClientUtil.setupWindow(this);

		Font font = txtSearchText.getFont();
		txtSearchText.setFont(new Font("Dialog", font.getStyle(), font.getSize()));

		txtReplaceText.setFont(new Font("Dialog", font.getStyle(), font.getSize()));
	}

	/**
	 * Returns the toolkit's module list with a null entry first, which the renderer shows as ALL
	 * and doFind() treats as no module filter. The null is added only when the first entry is not
	 * already null; an empty or null list is returned as it is.
	 */
	private ArrayList<String> getModules() {
		ArrayList<String> modules = toolkit.getModules();
		if (modules != null && modules.size() > 0 && modules.get(0) != null) {
			modules.add(0, null);
		}
		return modules;
	}

	private void init() {
		cbModule.setRenderer(new DefaultListCellRenderer() {

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				// The null scope entry is shown as ALL; module names are upper-cased for display
				// only, and the selected item keeps its own value.
				if (value == null) {
					setText("ALL");
				} else {
					setText(value.toString().toUpperCase());
				}
				return component;
			}
		});

		JPanel centerPane = new JPanel();
		JPanel mainPane = new JPanel();
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		centerPane.setLayout(new BorderLayout());

		mainPane.setLayout(new TableLayout());

		txtSearchText.setText("");

		add(centerPane);
		centerPane.add(mainPane, BorderLayout.CENTER);

		mainPane.add(new JLabel("Text to Find:"), null);
		mainPane.add(txtSearchText, null);
		mainPane.add(new JLabel("Replace:"));
		mainPane.add(txtReplaceText);
		mainPane.add(new JLabel("Scope:"), null);
		mainPane.add(cbModule, null);

		centerPane.add(buttonPane, BorderLayout.SOUTH);

		final JButton btnFind = new JButton("Find Next");
		final JButton btnReplace = new JButton("Replace");
		final JButton btnCancel = new JButton("Cancel");

		ClientUtil.setupEnterKey(centerPane, btnFind);

		buttonPane.add(btnFind);
		buttonPane.add(btnReplace);
		buttonPane.add(btnCancel);

		mainPane.add(new JLabel());
		mainPane.add(cbMatchCase, null);

		mainPane.add(new JLabel());
		mainPane.add(cbLike, null);

		mainPane.add(new JLabel(), null);
		mainPane.add(cbKey, null);

		mainPane.add(new JLabel(), null);
		mainPane.add(cbReplaceAndFine, null);

		// Adds a pre-checked checkbox per locale, in the toolkit's order, and records it for
		// isLocaleChecked().
		for (Locale locale : toolkit.getLocales()) {
			mainPane.add(new JLabel());
			JCheckBox checkBox = new JCheckBox();
			checkBox.setSelected(true);
			checkBox.setText(ToolkitUI.getLocaleDescription(locale));
			mainPane.add(checkBox);
			localChecks.put(locale, checkBox);
		}

		// In partner mode key columns are left out of searches by default, though the box can
		// still be checked.
		if (toolkit.isPartnerMode()) {
			cbKey.setSelected(false);
			cbKey.setText(cbKey.getText() + " (Partner mode, key is not changable)");
		}
		btnFind.setMnemonic('F');
		btnCancel.setMnemonic('C');
		btnReplace.setMnemonic('R');

		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		btnFind.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doFind();
			}
		});
		// Enter in the dialog triggers Find Next.
		this.getRootPane().setDefaultButton(btnFind);

		btnReplace.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Assumes the selected tab is an I18nTablePane and acts on the cell editor left
				// open by the last find; with no editor open it just searches.
				I18nTable table = ((I18nTablePane) toolkit.getTab().getSelectedComponent()).getTable();
				JTextField txtEditor = (JTextField) table.getEditorComponent();
				if (txtEditor != null) {

					String oldValue = txtEditor.getText();
					String find = txtSearchText.getText();
					// Only the copies used for matching are lowercased; the splice reads the
					// editor's own text, so letters outside the match keep their case. Only the
					// first occurrence is replaced: for 'Save file', find 'FILE' without Match
					// Case and replace 'document', index is 5 and the result is 'Save document'.
					if (!cbMatchCase.isSelected()) {
						oldValue = oldValue.toLowerCase();
						find = find.toLowerCase();
					}

					if (oldValue.contains(find)) {
						int index = oldValue.indexOf(find);

						String newValue = txtEditor.getText().substring(0, index);
						newValue = newValue + txtReplaceText.getText();
						newValue = newValue + txtEditor.getText().substring(index + find.length());
						txtEditor.setText(newValue);
						// Committing the edit writes the new text to the table before the optional
						// next find moves on.
						stopEditing(table);
						if (cbReplaceAndFine.isSelected()) {
							doFind();
						}
					}
				} else {
					doFind();
				}
			}
		});

		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		(txtSearchText.getDocument()).addDocumentListener(new DocumentListener() {

			// Any edit of the search text makes the next find restart at the first tab and cell.
			public void changedUpdate(DocumentEvent e) {
				resetSearch();
			}

			public void insertUpdate(DocumentEvent e) {
				resetSearch();
			}

			public void removeUpdate(DocumentEvent e) {
				resetSearch();
			}
		});

		ClientUtil.setupCancelKey(this, btnCancel);
	}

	private void resetSearch() {
		continueLastSearch = false;
		lastCellLocation = 0;
	}

	/**
	 * Scans for the next matching cell, from tab 0 or, after a previous hit, from the selected tab
	 * and saved position. Returns quietly on empty search text or when a tab's data fails to load.
	 * When all tabs are passed, state is reset and the user is asked whether to start over, which
	 * calls doFind() again.
	 */
	private void doFind() {

		String module = (String) cbModule.getSelectedItem();
		String text = txtSearchText.getText();

		if (text == null || text.isEmpty()) {
			return;
		}

		int startTabIndex = 0;
		if (continueLastSearch) {
			startTabIndex = toolkit.getTab().getSelectedIndex();
			log("restart from tab:" + startTabIndex + ", lastCellLocation:" + lastCellLocation);
		} else {
			log("brand new start from tab:" + startTabIndex);
		}

		for (int tabIndex = startTabIndex; tabIndex < toolkit.getTab().getComponentCount(); tabIndex++) {

			final I18nTablePane tablePane = (I18nTablePane) toolkit.getTab().getComponent(tabIndex);
			final I18nTable table = tablePane.getTable();

			// A null scope matches every tab; otherwise module names are compared ignoring case.
			if (module == null || tablePane.getModuleName().equalsIgnoreCase(cbModule.getSelectedItem().toString())) {
				// A failed load ends the search without resetting the saved position.
				boolean done = tablePane.loadDataAndWait();
				if (!done) {
					return;
				}

				toolkit.getTab().setSelectedIndex(tabIndex);

				boolean find = false;
				// Only the tab where the search resumed keeps its saved position; each later tab
				// starts at cell 0.
				if (tabIndex > startTabIndex) {
					lastCellLocation = 0;
				}
				log("start tab " + tabIndex + " from lastCellLocation:" + lastCellLocation);
				for (int index = lastCellLocation; index < table.getRowCount() * table.getColumnCount(); index++) {

					// lastCellLocation is incremented before the cell is tested, so after a hit it
					// already points past the match and the next find does not stop on the same
					// cell.
					int row = lastCellLocation / table.getColumnCount();
					int column = lastCellLocation % table.getColumnCount();

					lastCellLocation++;

					if (find) {
						return;
					}

					String cellValue = table.getValueAt(row, column) == null ? "" : table.getValueAt(row, column).toString();
					stopEditing(table);
					String columnName = table.getColumnByIndex(column).getName();

					// Columns whose name contains 'key' are searched only when Key is checked;
					// other columns are skipped when their locale's checkbox is off.
					if (columnName.toLowerCase().contains("key") && !cbKey.isSelected()) {
						continue;
					}

					if (!columnName.toLowerCase().contains("key")) {
						Locale locale = table.getLocaleByColumnIndex(column);
						if (locale != null && !isLocaleChecked(locale)) {
							continue;
						}
					}

					String textToFind = text;
					// Without Match Case both sides are upper-cased, and the selection offsets
					// below are taken from these upper-cased strings.
					if (!cbMatchCase.isSelected()) {
						cellValue = cellValue.toUpperCase();
						textToFind = textToFind.toUpperCase();
					}

					// Like Option matches a substring; otherwise the whole cell value must equal
					// the text.
					if (cbLike.isSelected()) {
						find = cellValue.contains(textToFind);
					} else {
						find = cellValue.equals(textToFind);
					}

					if (find) {
						// Leaves only the matched row's element selected and scrolls it into view.
						table.getDataBox().getSelectionModel().clearSelection();
						final Element element = table.getElementByRowIndex(row);
						element.setSelected(true);
						table.ensureVisible(element);
						table.requestFocus();

						final int r = row;
						final int c = column;
						final int selectionStart = cellValue.indexOf(textToFind);
						final int selectionEnd = selectionStart + textToFind.length();
						// Editing starts on later event-queue passes so selection, focus and
						// repacking settle first, and the text selection is applied one pass after
						// the editor exists. A non-editable cell gets only the row selection.
						SwingUtilities.invokeLater(new Runnable() {

							public void run() {
								if (table.isCellEditable(r, c)) {
									element.setSelected(true);
									table.ensureVisible(element);
									table.requestFocus();

									SwingUtilities.invokeLater(new Runnable() {

										public void run() {
											table.requestFocus();
											table.packAllRows();
											table.packAllColumns(true);
											table.editCellAt(r, c);
											final JTextField txtEditor = (JTextField) table.getEditorComponent();
											txtEditor.requestFocus();
											table.ensureVisible(element);
											SwingUtilities.invokeLater(new Runnable() {

												public void run() {
													txtEditor.selectAll();
													txtEditor.select(selectionStart, selectionEnd);
												}
											});
										}
									});
								}
							}
						});

						continueLastSearch = true;
						log("find at tab " + tabIndex + ", lastCellLocation:" + lastCellLocation + ", stopped");
						return;
					}
				}
				log("end tab " + tabIndex + " from lastCellLocation:" + lastCellLocation);
			}
		}

		// Reached only when no tab in scope gives a match; answering yes restarts from tab 0.
		resetSearch();
		if (CommonUI.showYesNoConfirm(this, "Reach the end. Start over again?")) {
			doFind();
		}
	}

	/**
	 * Reads the checkbox created for this locale in init().
	 */
	private boolean isLocaleChecked(Locale locale) {
		return localChecks.get(locale).isSelected();
	}

	/**
	 * Commits any in-progress edit so the editor's text is written to the model.
	 */
	private void stopEditing(JTable table) {
		if (table.getCellEditor() != null) {
			table.getCellEditor().stopCellEditing();
		}
	}

	private void log(String log) {
		if (debug) {
			System.out.println(log);
		}
	}
}
