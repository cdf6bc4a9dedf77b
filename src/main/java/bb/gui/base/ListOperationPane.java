/*
 * Builds the right-aligned toolbar that sits above a list view. It holds a free-text search field,
 * a pane for components that callers add, and add, edit, delete, refresh, print and
 * column-customizing buttons. The constructor runs init (layout, tooltips, popup search menu,
 * listeners), then initUI (binds the buttons to the list's action manager and sets their
 * visibility), and then registers a table listener that receives the detail, edit and delete
 * buttons. Pressing Enter in a search field, or pressing the search button, goes through doSearch
 * to the list's onSearchButtonClicked. The customize button opens a modal dialog whose choices are
 * stored per list class through ClientUtil and applied to the table's columns.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.conf.ConfigurationItem;
import bb.gui.i18n.BB2Translator;
import bb.gui.security.user.UserActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JPopupButtonExt;
import bb.gui.swing.PopupButtonMenuItem;
import bb.gui.swing.homepage.SearchTextComboBox;

import free.FreeIconStore;
import free.FreeSearchTextField;
import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.list.TList;
import twaver.table.TTable;
import twaver.table.TTableColumn;

public class ListOperationPane extends JPanel {

	Icon addIcon = FreeIconStore.ADD_ICON;
	Icon editIcon = FreeIconStore.UPDATE_ICON;
	Icon detailIcon = IconStore.DETAIL_ICON;
	Icon refreshIcon = FreeIconStore.REFRESH_ICON;
	Icon deleteIcon = IconStore.DELETE_ICON;
	Icon printIcon = FreeIconStore.PRINT_ICON;
	Icon closeIcon = IconStore.EXIT_ICON;

	
	protected JButton addButton = new ListUIOperationButton(addIcon,
			BB2Translator.getString("AddButton.Add"));

	protected JButton editButton = new ListUIOperationButton(editIcon,
			BB2Translator.getString("UpdateButton.Update")) {
		// When UserActionManager.canUpdateAnything() is true, the argument is ignored and the
		// button is enabled only when exactly one table row is selected, so setEnabled(true) with
		// two rows selected still leaves it disabled; otherwise the argument is used as given.
		@Override
		public void setEnabled(boolean b) {
			if (UserActionManager.canUpdateAnything()) {
				boolean hasSelection = false;

				// The null check covers calls made while the field initialisers run, when the
				// outer ui field is still null because the constructor has not stored it yet.
				AbstractListUI ui = getListUI();
				if (ui != null) {
					hasSelection = ui.getTable().getSelectedRowCount() == 1;
				}

				super.setEnabled(hasSelection);
			} else {
				super.setEnabled(b);
			}
		}
	};

	protected JButton detailButton = new ListUIOperationButton(detailIcon);

	protected JButton refreshButton = new ListUIOperationButton(refreshIcon,
			BB2Translator.getString("RefreshButton.Refresh"));

	protected JButton deleteButton = new ListUIOperationButton(deleteIcon,
			BB2Translator.getString("DeleteButton.Delete"));

	protected JButton printButton = new ListUIOperationButton(printIcon,
			BB2Translator.getString("PrintButton.Print"));

	protected JButton customColumnButton = new ListUIOperationButton(FreeIconStore.getIcon("customize.png"),
			BB2Translator.getString("ListOperationPane.Options"));
	
	protected JButton helpButton = new ListUIOperationButton(IconStore.HELP_ICON);

	protected JButton closeButton = new ListUIOperationButton(closeIcon);

	/**
	 * Starts empty and is replaced on each setLastSearchText call.
	 */
	private String lastSearchText = "";

	/**
	 * Whichever branch runs, the field ends up equal to the argument: an equal string keeps the
	 * existing instance, and a different one, including null, is stored.
	 */
	public void setLastSearchText(String lastSearchText) {
		if (this.lastSearchText == null) {
			this.lastSearchText = lastSearchText;
		} else
			this.lastSearchText = this.lastSearchText.equals(lastSearchText)? this.lastSearchText
					: lastSearchText;
	}

	private FlowLayout layout = new FlowLayout(FlowLayout.RIGHT, 0, 0);

	protected AbstractListUI ui = null;

	private JPanel searchPane = new JPanel(new BorderLayout());

	private JPopupButtonExt searchButton = new JPopupButtonExt();

	private SearchTextComboBox searchTextCombo = new SearchTextComboBox();

	private JPanel relationPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0,
			0));

	FreeSearchTextField txtFreeSearch = new FreeSearchTextField();
	
	/**
	 * init labels and lays out the components first, and initUI then attaches actions and
	 * visibility to those same buttons; the table listener is added last, after edit and delete
	 * have been set to start disabled.
	 */
	public ListOperationPane(AbstractListUI ui) {
		this.ui = ui;
		
		init();
		initUI();

		ui.getTable().addTableListener(
				new AbstractListUITableAdapter(ui, detailButton, editButton,
						deleteButton));
		
		// request the focus of the search text combo so a user can type immediately.
		searchTextCombo.requestFocus();
	}
	
	
	public AbstractListUI getListUI() {
		return ui;
	}
    
	private void initButton(){
	}

	/**
	 * FlowLayout.RIGHT with zero gaps packs the components against the right edge in the order
	 * they are added: glue, search pane, relation pane, add, edit, delete, refresh, print and,
	 * when allowed, customize.
	 */
	private void init() {
		setLayout(layout);
		
		add(Box.createGlue());
		
		// detail button
		detailButton.setToolTipText(BB2Translator.getString("ListOperationPane.Detail"));

		// add button
		addButton.setToolTipText(BB2Translator.getString("ListOperationPane.Add"));

		// edit button
		editButton.setToolTipText(BB2Translator.getString("ListOperationPane.Edit"));
		
		// delete button
		deleteButton.setToolTipText(BB2Translator.getString("ListOperationPane.Delete"));
		
		// refresh button 
		refreshButton.setToolTipText(BB2Translator.getString("ListOperationPane.Refresh"));

		// print button
		printButton.setToolTipText(BB2Translator.getString("ListOperationPane.Print"));
		printButton.setMnemonic('P');

		helpButton.setToolTipText(BB2Translator.getString("ListOperationPane.Help"));
		closeButton.setToolTipText(BB2Translator.getString("ListOperationPane.Close"));

		// search text combo
		searchTextCombo.setMinimumSize(new Dimension(100, 0));
		searchTextCombo.setPreferredSize(new Dimension(100, 0));
		searchTextCombo.setMaximumSize(new Dimension(100, 0));
		searchTextCombo.setSize(new Dimension(100, 0));
		
		// free search text field
		txtFreeSearch.setPreferredSize(new Dimension(100, printButton.getPreferredSize().height));
		// The field copies the print button's preferred height so that it lines up with the
		// toolbar buttons.
		searchPane.add(txtFreeSearch, BorderLayout.CENTER);

		add(searchPane);
		add(relationPane);

		add(addButton);
		add(editButton);
		add(deleteButton);
		add(refreshButton);
		add(printButton);
		
		String guideStr = GeneralUtil.getString("ListOperationPane.MoreOptions");
		customColumnButton.setToolTipText(guideStr);
		// The customize button gets its tooltip either way, but it is placed in the toolbar only
		// when the list allows column customisation.
		if (ui.isColumnCanBeCustomized()) {
			add(customColumnButton);
		}
		
		// set the searching buttons and pop menu here in list ui.
		PopupButtonMenuItem[] items = ui.getPopupButtonMenuItems();

		// Popup items come from the list UI, and null items are skipped. An item with text "-"
		// becomes a separator and every other item becomes a menu entry. isInited makes the first
		// real item's text the button label, and any item flagged as default then overrides it, so
		// with several defaults the last one wins. Example: items "-", "Name", "Code" with Code as
		// default give the label "Code".
		boolean isInited = false;
		if (items != null && items.length > 0) {
			for (int i = 0; i < items.length; i++) {
				PopupButtonMenuItem item = items[i];

				if (item != null) {

					if (item.getText().equalsIgnoreCase("-")) {
						searchButton.addSeparator();
					} else {
						searchButton.addItem(item.getText(), item.getActionListener());

						if (!isInited) {
							searchButton.getButton().setText(item.getText());
							isInited = true;
						}

						if (item.isDefaultItem())
							searchButton.getButton().setText(item.getText());
					}
				}
			}
		} else {
			// With no items, the button shows the translated generic search label and its popup is
			// emptied.
			searchButton.getButton().setText(BB2Translator.getString("ListOperationPane.Search"));
			searchButton.clearAllItems();
			
		}

		// A new label can change the button's width, so the search pane is revalidated whenever
		// the button's text property changes.
		searchButton.getButton().addPropertyChangeListener(
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent e) {
						if (e.getPropertyName().equalsIgnoreCase("text"))
							searchPane.revalidate();
					}
				});

		// The combo's editor and the free-text field both run the same doSearch when they fire an
		// action event on Enter.
		searchTextCombo.getEditor().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});
		
		txtFreeSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});
		txtFreeSearch.putClientProperty("NotSetup", true);
		txtFreeSearch.setBackground(Color.white);
		
		customColumnButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSelectColumnDialog();
			}
		});
	}
	
	/**
	 * Builds and shows a modal checklist of the list's columns. Each column is keyed by the
	 * configuration item at the same index for a BaseListTable, or by its element attribute's
	 * client-property key for a HyperElementTable. Saved properties for this list class decide the
	 * starting state: a key stored as "false" (any case) starts unchecked, and its column is
	 * hidden at once, before the dialog appears.
	 */
	private void showSelectColumnDialog() {
		final int count = ui.getAllTableColumns().size();
		final JDialog dlg = new JDialog(ClientUtil
				.getWindowForComponent(ui));
		dlg.setModal(true);
		dlg.setLayout(new BorderLayout());
		dlg.setTitle(BB2Translator.getString("ListOperationPane.CustomColumn"));
		JLabel lb = new JLabel(BB2Translator.getString("ListOperationPane.SelectColumnsToShow"));
		ButtonPane buttonPane = ButtonPaneFactory
				.createStandardEditWithoutCloseUIButtonPane();
		JPanel pane = new JPanel(new BorderLayout(5, 5));
		BB2UIButton btnDefault = new BB2UIButton();
		pane.setBorder(ClientUtil.createEmptyBorder());
		dlg.add(pane);
		dlg.add(buttonPane, BorderLayout.SOUTH);

		pane.add(lb, BorderLayout.NORTH);
		final TList list = new TList();
		list.setTListSelectionMode(1);
		list.setPaintSelectedStateWhenChecked(false);
		list.setIconVisible(false);
		JPanel listPane = new JPanel(new BorderLayout(5, 5));
		listPane.setBorder(BorderFactory.createEmptyBorder(2, 2, 0, 2));
		listPane.add(new JScrollPane(list));
		listPane.setBackground(Color.white);
		pane.add(listPane);

		TTable table = ui.getTable();
		int tableType = 0; // 0: Customize BaseListTable 1: TWaver HyperElementTable.
		if (table instanceof HyperElementTable) {
			tableType = 1;
		}
		
		ConfigurationItem[] items = null;
		if (tableType == 0) {
			if (table instanceof BaseListTable) {
				items = ((BaseListTable)table).getConfigurationItems();  
			}else{
				// A table that is neither a HyperElementTable nor a BaseListTable has no key
				// source, so no dialog is shown.
				return;
			}
		}
		// The list UI's class string is the key under which ClientUtil loads and later saves the
		// column settings, so every instance of one list class shares them.
		String listui = ui.getClass().toString();
		Properties p = ClientUtil.loadListUIBB2Properties(listui);
		ArrayList<TTableColumn> columns = new ArrayList<TTableColumn>();
		for (int i = 0; i < count; i++) {
			TTableColumn	column = (TTableColumn) ui.getAllTableColumns().get(i);
			String key = "";
			if (tableType == 0) {
				key =  items[i].getKey();
			} else {
				key = column.getElementAttribute().getClientPropertyKey();
			}
			// skip the editable check box column at the first position
			if (i == 0 && column.isEditable()
					&& Boolean.class.equals(column.getJavaClass()))
				continue;
			BB2Node node = new BB2Node(column.toString());
			node.putClientProperty("column", column);
			node.putClientProperty("key", key);
			node.setName(FreeUtil.removeHtmlString(column.toString()));
			node.putBodyFill(true);
			node.putBorderInsets(200);
			// Example: a stored key K with value FALSE unchecks K's node and adds its column to
			// the hide list; a missing key, or any other value, leaves the node checked.
			if (p != null && p.get(node.getClientProperty("key")) != null && "false".equalsIgnoreCase(p.getProperty (
					(String) node.getClientProperty("key")))
					) {
				node.setSelected(false);
				columns.add(column);
			} else
				node.setSelected(true);
			list.getDataBox().addElement(node);

		}

		for (Iterator it = columns.iterator(); it.hasNext();) {
			final TTableColumn column = (TTableColumn) it.next();
			column.setVisible(false);
		}

		// OK refuses an empty selection with a message, so the table never ends up with no visible
		// column. Otherwise, every node carrying a column sets that column's visibility and writes
		// "true" or "false" under its key, then the whole property set is saved and the dialog
		// closed. The skipped checkbox column has no node and is left untouched.
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int size = list.getDataBox().getSelectionModel()
						.getAllSelectedElement().size();
				if (size == 0) {
					CommonUI.showMessage(dlg,GeneralUtil.getString("ListOperationPane.Selectatleastonecolumn"));
					return;
				}
				for(Iterator<BB2Node> it = list.getDataBox().iterator();it.hasNext();){
					BB2Node node = it.next();
					TTableColumn column = (TTableColumn) node.getClientProperty("column");
					if (column != null) {
						column.setVisible(node.isSelected());
						p.setProperty((String) node
								.getClientProperty("key"), node.isSelected()?"true":"false");
					}
				}
				ClientUtil.saveListUIProperties(p,listui);
				dlg.dispose();
			}
		});
		
		// Reset only checks every node in the list; nothing is applied or saved until OK is
		// pressed.
		buttonPane.getLeftButtonPane().add(btnDefault);
		btnDefault.setText(GeneralUtil.getString("PreferencesUI.Reset"));
		btnDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				list.getDataBox().selectAll();
			}
		});
		dlg.setSize(300, 600);
		ClientUtil.setupWindow(dlg);
		// The dialog is modal, so this call blocks until it closes; closing without OK saves
		// nothing but keeps the columns already hidden above.
		dlg.setVisible(true);
	}

	private void initUI() {
		// Without an action manager, none of the action buttons get listeners or visibility rules;
		// only the search and close listeners below are attached.
		if (ui.getActionManager() != null) {
			detailButton.addActionListener(ui.getActionManager()
					.getDetailAction());
			refreshButton.addActionListener(ui.getActionManager()
					.getRefreshAction());
			addButton.addActionListener(ui.getActionManager().getAddAction());

			// Edit and delete start disabled; the edit button's override then recomputes its state
			// on every later setEnabled call.
			editButton.setEnabled(false);
			editButton.addActionListener(ui.getActionManager().getEditAction());

			deleteButton.addActionListener(ui.getActionManager()
					.getDeleteAction());

			printButton.addActionListener(ui.getActionManager()
					.getPrintAction());

			deleteButton.setEnabled(false);
			deleteButton.setVisible(ui.getActionManager().isDeletable());

			addButton.setVisible(ui.getActionManager().isAddable());

			editButton.setVisible(ui.getActionManager().isUpdateable());

			refreshButton.setVisible(ui.getActionManager().isRefreshable());
			
			printButton.setVisible(ui.getActionManager().isPrintable());
			
			searchButton.getButton().setEnabled(
					ui.getActionManager().isSeatchable());

			searchTextCombo.setVisible(ui.getActionManager().isSeatchable());
		}
		
		// A click on the search button runs the same doSearch as Enter in the text fields, and the
		// close button disposes the owning list UI.
		searchButton.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});

		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ui.dispose();
			}
		});
	}

	protected Icon getIcon(String url) {
		return ClientUtil.getIcon(url);
	}

	protected void setSearchButtonText(String text) {
		searchButton.getButton().setText(text);
	}

	public void deleteQuickSearchPane(){
		remove(searchPane);
	}
	
	/**
	 * The search input comes from the free-text field only, not from the combo.
	 */
	protected String getSearchPaneInput() {
		String searchText = "";
		searchText = txtFreeSearch.getText();
		return searchText;
	}

	protected void setSearchToolTipText(String text) {
		searchTextCombo.setToolTipText(text);
	}

	/**
	 * Widens the free-text field to fit its text before the list UI runs the search; a
	 * ServerActionException from the search is shown relative to this pane instead of propagating.
	 */
	private void doSearch() {
		String searchStr = "";
		
		searchStr = txtFreeSearch.getText();
		resetTxtFreeSearchColumns(searchStr);
		
		try {
			ui.onSearchButtonClicked(getSearchPaneInput());
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * Text longer than 15 characters sets the column count to two thirds of its length plus one:
	 * 16 characters give 32/3 = 10, plus 1 = 11 columns, and 30 characters give 21. Fifteen or
	 * fewer characters, or null, reset it to 10.
	 */
	private void resetTxtFreeSearchColumns(String searchStr) {
		if (searchStr != null && searchStr.length() > 15) {
			int columns = searchStr.length() * 2 / 3 + 1;
			txtFreeSearch.setColumns(columns);
		} else {
			txtFreeSearch.setColumns(10);
		}
	}
	
	public JButton getRefreshButton() {
		return refreshButton;
	}

	/**
	 * Keeps both search widgets and the last-search record in step with one value; each call also
	 * adds the text to the combo's item list.
	 */
	public void setSearchText(String text) {
		txtFreeSearch.setText(text);
		resetTxtFreeSearchColumns(text);
		searchTextCombo.setText(text);
		searchTextCombo.addItem(text);
		setLastSearchText(text);
	}

	/**
	 * Keeps the component's own preferred width but forces the refresh button's height so it lines
	 * up with the toolbar; the relation pane sits between the search pane and the add button.
	 */
	public void addRelationButton(JComponent component) {
		
		WindowUtil.setBackground(component);
		
		int width = component.getPreferredSize().width;
		int height = refreshButton.getPreferredSize().height;
		component.setPreferredSize(new Dimension(width, height));
		relationPane.add(component);
	}

	public JButton getAddButton() {
		return addButton;
	}

	public JButton getDeleteButton() {
		return deleteButton;
	}

	public JButton getEditButton() {
		return editButton;
	}

	public JButton getPrintButton() {
		return printButton;
	}
	
	public JButton getCustomizeButton() {
		return customColumnButton;
	}
	
	public JPanel getRelationPane() {
		return relationPane;
	}

	public JPopupButtonExt getSearchButton() {
		return searchButton;
	}

	public JPanel getSearchPane() {
		return searchPane;
	}

	/**
	 * Removes add, edit, print and refresh; delete, customize, the search pane and the relation
	 * pane stay.
	 */
	public void removeAllButton() {
		remove(addButton);
		remove(editButton);
		remove(printButton);
		remove(refreshButton);
	}

	/**
	 * Removes add, edit and the search pane; the other buttons stay in place.
	 */
	public void removeAllOperationButton() {
		remove(addButton);
		remove(editButton);
		remove(searchPane);
	}
	
}
