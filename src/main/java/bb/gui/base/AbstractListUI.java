package bb.gui.base;

import bb.common.OrderBy;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.conf.ConfigurationItem;
import bb.gui.print.PrintConfigParameters;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPage;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.ServerActionUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.PagingNavigatorPane;
import bb.gui.swing.PopupButtonMenuItem;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jxl.write.WritableSheet;

import twaver.table.TTable;
import twaver.table.TTableAdapter;
import twaver.table.TTableColumn;

/**
 * A list screen: a table of value objects read page by page from the server, with the operation
 * pane above it (quick search, add, edit, delete, refresh, print), an optional pane of search
 * values, an optional info pane with totals, and the paging pane below.
 * <p>
 * The screen is built in the constructor; the data is read by initData, which runs when the
 * list is first shown, and again on refresh and on every page change.
 */
public abstract class AbstractListUI extends ClientUI {

	/**
	 * Prefix of the element attributes that read a property of the row's value object.
	 */
	protected String prefix = "bb2.";

	private TTable table = null;

	protected AbstractActionManager actionManager = null;

	/**
	 * The text of the last quick search; used while the screen shows quick search results.
	 */
	protected String searchText = "";

	private boolean onQuickSearchUI = false;

	private boolean dataInitialized = false;

	private String headerTitle = null;

	private ListOperationPane operationPane = null;

	private PagingNavigatorPane pagingPane = null;

	/**
	 * The list without the screen around it; the first time it is shown, the data is read.
	 */
	private JPanel mainPane = new JPanel(new BorderLayout()) {
		public void addNotify() {
			super.addNotify();
			if (!dataInitialized) {
				initData();
			}
		}
	};

	private JPanel titlePane = new JPanel(new BorderLayout());

	private JLabel lbHeaderTitle = new JLabel();

	private JPanel linkPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));

	private JPanel searchPane = new JPanel();

	private JPanel scrollPane = new JPanel(new BorderLayout());

	private JScrollPane scroll = null;

	protected ListUIInfoPane infoPane = null;

	private ArrayList allTableColumns = new ArrayList();

	private Map<Integer, Object> values = new HashMap<Integer, Object>();

	private Map<Integer, JComponent> inputComponents = new HashMap<Integer, JComponent>();

	private Object printTotalData = null;

	private Map<String, JComponent> printOptionComponents = null;

	public AbstractListUI() {
		this(true);
	}

	/**
	 * A list that shows the rows given.
	 */
	public AbstractListUI(Vector data) {
		this(true);
		installData(table, data);
		dataInitialized = true;
	}

	/**
	 * @param needQuickSearch whether the operation pane keeps its quick search field
	 */
	public AbstractListUI(boolean needQuickSearch) {
		table = createTable();
		initTableColumns();
		actionManager = createActionManager();
		operationPane = new ListOperationPane(this);
		if (!needQuickSearch) {
			operationPane.deleteQuickSearchPane();
		}
		// a double click on a row opens its record, where the action manager has a detail screen
		table.getTableModel().addTableListener(new TTableAdapter() {
			public void rowClicked(int clickCount, Vector rowData, int columnIndex) {
				if (clickCount == 2 && actionManager.hasDetailUI()) {
					actionManager.getDetailAction().actionPerformed(null);
				}
			}
		});
		pagingPane = new PagingNavigatorPane(getMinPageSize(), getMaxPageSize());
		initPaging();
		initUI();
		initInfoPane();
		String text = getQuickSearchText();
		if (!ClientUtil.isNullObject(text)) {
			operationPane.setSearchText(text);
		}
	}

	// ------------------------------------------------------------------
	// the hooks of the subclasses
	// ------------------------------------------------------------------

	/**
	 * The class of the rows; the default table reads its columns from the configuration of this
	 * class.
	 */
	protected Class getVOClass() {
		return null;
	}

	/**
	 * The configuration file of the columns; when null, the configuration of getVOClass is used.
	 */
	protected String getConfFileName() {
		return null;
	}

	/**
	 * The default table lists the configured columns of the rows.
	 */
	protected TTable createTable() {
		if (getConfFileName() != null) {
			return new BaseListTable(getConfFileName());
		}
		return new BaseListTable(getVOClass());
	}

	protected AbstractActionManager createActionManager() {
		return new DefaultActionManager(this);
	}

	/**
	 * One page of rows, from the row firstIndex on.
	 */
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return new ArrayList();
	}

	public int getTotalCount() throws ServerActionException {
		return 0;
	}

	/**
	 * One page of the rows that match the quick search text; by default the quick search lists
	 * the same rows as the screen.
	 */
	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
		return queryFromServer(firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return getTotalCount();
	}

	public String getQuickSearchTitle(String searchText) {
		return getHeaderTitle();
	}

	/**
	 * The text the quick search field starts with; empty for none.
	 */
	public String getQuickSearchText() {
		return "";
	}

	/**
	 * The title above the list; the title of the tab when none was set.
	 */
	public String getHeaderTitle() {
		return headerTitle == null ? super.getTitle() : headerTitle;
	}

	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
		lbHeaderTitle.setText(headerTitle);
	}

	/**
	 * The title of the tab; the header title when none was set.
	 */
	public String getTitle() {
		String title = super.getTitle();
		if (title == null || title.length() == 0) {
			String header = getHeaderTitle();
			title = header == null ? "" : ClientUtil.getStringFromHtml(header);
		}
		return title;
	}

	/**
	 * Checks the search values before a search runs; false stops the search.
	 */
	public boolean checkInput() throws ServerActionException {
		return true;
	}

	public boolean hasTitlePane() {
		return true;
	}

	public boolean hasAdvancedSearchPane() {
		return true;
	}

	protected boolean hasInfoPane() {
		return false;
	}

	public ListUIInfoPane getInfoPane() {
		return null;
	}

	/**
	 * The data shown by the info pane, read after each page.
	 */
	public Object getInfoPaneData() throws ServerActionException {
		return null;
	}

	public boolean isColumnCanBeCustomized() {
		return true;
	}

	public PopupButtonMenuItem[] getPopupButtonMenuItems() {
		return null;
	}

	protected int getMinPageSize() {
		return 30;
	}

	protected int getMaxPageSize() {
		return 1000;
	}

	// ------------------------------------------------------------------
	// the parts of the screen
	// ------------------------------------------------------------------

	public TTable getTable() {
		return table;
	}

	public AbstractActionManager getActionManager() {
		return actionManager;
	}

	public ListOperationPane getOperationPane() {
		return operationPane;
	}

	public PagingNavigatorPane getPagingPane() {
		return pagingPane;
	}

	/**
	 * The pane of the table; the info pane adds its total rows above and below the table here.
	 */
	public JPanel getScrollPane() {
		return scrollPane;
	}

	public JScrollPane getScroll() {
		return scroll;
	}

	/**
	 * The scroll pane of the table, for a screen that shows the table alone.
	 */
	public JScrollPane getMainTableScroll() {
		return scroll;
	}

	public JPanel getMainPane() {
		return mainPane;
	}

	public JPanel getTitlePane() {
		return titlePane;
	}

	public JPanel getTitleArea() {
		return titlePane;
	}

	/**
	 * The pane that holds the search values; it is hidden until showAdvancedSearchPane.
	 */
	public JPanel getSearchPane() {
		return searchPane;
	}

	public void showAdvancedSearchPane() {
		searchPane.setVisible(true);
		revalidate();
	}

	/**
	 * The list without its title, for a screen that shows it inside another pane.
	 */
	public JPanel getMainPaneWithoutTitle() {
		titlePane.setVisible(false);
		return mainPane;
	}

	/**
	 * All columns of the table, the hidden ones too, in their first order.
	 */
	public ArrayList getAllTableColumns() {
		return allTableColumns;
	}

	/**
	 * A new table like the one on the screen, for printing, with the columns hidden on the screen
	 * hidden.
	 */
	public TTable getCloneTable() {
		TTable clone = createTable();
		for (int i = 0; i < allTableColumns.size(); i++) {
			TTableColumn column = (TTableColumn) allTableColumns.get(i);
			TTableColumn copy = column.getName() == null ? null : clone.getColumnByName(column.getName());
			if (copy != null && !column.isVisible()) {
				copy.setVisible(false);
			}
		}
		return clone;
	}

	/**
	 * The menu of the table header: a check item for each column, that shows or hides it.
	 */
	public JPopupMenu createTableColumnSelectionMenu(TTable table) {
		JPopupMenu menu = new JPopupMenu();
		for (int i = 0; i < allTableColumns.size(); i++) {
			final TTableColumn column = (TTableColumn) allTableColumns.get(i);
			final JCheckBoxMenuItem item = new JCheckBoxMenuItem(ClientUtil.getStringFromHtml(column.toString()), column.isVisible());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					column.setVisible(item.isSelected());
				}
			});
			menu.add(item);
		}
		return menu;
	}

	public BB2UIButton addLinkButton(String text, ActionListener listener) {
		BB2UIButton button = new ListUIOperationButton(text);
		button.addActionListener(listener);
		linkPane.add(button);
		linkPane.setVisible(true);
		revalidate();
		return button;
	}

	// ------------------------------------------------------------------
	// the search values
	// ------------------------------------------------------------------

	public void setValue(int index, Object value) {
		values.put(index, value);
	}

	public Object getValue(int index) {
		return values.get(index);
	}

	public void setInputComponent(int index, JComponent component) {
		inputComponents.put(index, component);
	}

	public JComponent getCacheComponent(int index) {
		return inputComponents.get(index);
	}

	public String getSearchText() {
		return searchText;
	}

	/**
	 * Shows the text in the search box; the list stays on its own query until Search is pressed.
	 */
	public void setSearchText(String text) {
		searchText = text == null ? "" : text.trim();
		operationPane.setSearchText(searchText);
	}

	public boolean isOnQuickSearchUI() {
		return onQuickSearchUI;
	}

	/**
	 * Runs the quick search for the text; an empty text lists the screen's rows again.
	 */
	public void onSearchButtonClicked(String text) throws ServerActionException {
		searchText = text == null ? "" : text.trim();
		onQuickSearchUI = searchText.length() > 0;
		operationPane.setLastSearchText(searchText);
		pagingPane.setCurrentPage(0);
		loadData();
	}

	/**
	 * Hands the sort order of the table to the next server call.
	 */
	public void setOrderBY() {
		if (isSortByColumnNumber()) {
			sortByColumnNumber();
		} else if (table instanceof BaseListTable) {
			ServerActionUtil.setOrderBy(((BaseListTable) table).getOrderBy());
		} else if (table instanceof HyperElementTable) {
			ServerActionUtil.setOrderBy(((HyperElementTable) table).getOrderBy());
		}
	}

	/**
	 * Whether the server sorts by the numbers of the sorted columns, as rows read by SQL are.
	 */
	public boolean isSortByColumnNumber() {
		return false;
	}

	/**
	 * Hands the sort order of the table to the next server call as the 1-based numbers of the
	 * sorted columns, which follow twaver's two own raw columns.
	 */
	public void sortByColumnNumber() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		for (Object o : table.getTableModel().getSortColumnList()) {
			TTableColumn column = (TTableColumn) o;
			// sort mode 1 is ascending
			map.put(String.valueOf(table.getTableModel().getRawColumn().indexOf(column) - 1),
					column.getSortMode() == 1 ? "asc" : "desc");
		}
		OrderBy orderBy = null;
		if (!map.isEmpty()) {
			orderBy = new OrderBy();
			orderBy.setOrderBy(map);
		}
		ServerActionUtil.setOrderBy(orderBy);
	}

	// ------------------------------------------------------------------
	// reading the data
	// ------------------------------------------------------------------

	/**
	 * Reads the current page; a failure is shown, not thrown.
	 */
	public void initData() {
		dataInitialized = true;
		try {
			loadData();
		} catch (Exception e) {
			ClientUtil.showException(this, e);
		}
	}

	public void refresh() {
		initData();
		// WindowUtil.invokeRefresh waits on the window until its refresh is done.
		synchronized (this) {
			notifyAll();
		}
	}

	private void loadData() throws ServerActionException {
		int pageLength = pagingPane.getPageLength();
		int count = onQuickSearchUI ? getCountOnQuickSearch(searchText) : getTotalCount();
		pagingPane.setTotalCount(count);
		int page = pagingPane.getCurrentPage();
		// A page past the last one, after rows were deleted, falls back to the last page.
		if (page > 0 && page >= pagingPane.getPageCount()) {
			page = Math.max(0, pagingPane.getPageCount() - 1);
		}
		pagingPane.setCurrentPage(page);
		setOrderBY();
		Collection data = onQuickSearchUI ? getDataOnQuickSearch(searchText, page * pageLength, pageLength)
				: queryFromServer(page * pageLength, pageLength);
		installData(table, data);
		lbHeaderTitle.setText(onQuickSearchUI ? getQuickSearchTitle(searchText) : headerTitle != null ? headerTitle : getHeaderTitle());
		if (hasInfoPane()) {
			initInfoPane();
			if (infoPane != null) {
				try {
					// The print templates read the same totals through getPrintTotalData.
					Object infoData = getInfoPaneData();
					setPrintTotalData(infoData);
					infoPane.setData(infoData);
				} catch (ServerActionException e) {
					throw e;
				} catch (Exception e) {
					ClientUtil.showException(this, e);
				}
			}
		}
		revalidate();
		repaint();
	}

	/**
	 * Shows the rows in a table of this screen, or in its copy for printing: element tables make a
	 * node of each value object, the other tables a row of its configured properties with the
	 * value object in the last cell.
	 */
	public void installData(TTable table, Collection data) {
		if (data == null) {
			data = new ArrayList();
		}
		if (table instanceof HyperElementTable) {
			((HyperElementTable) table).installTableData(data);
		} else if (table instanceof HyperTTreeTable) {
			((HyperTTreeTable) table).installTableData(data);
		} else {
			table.getTableModel().clearRawData();
			ConfigurationItem[] items = table instanceof BaseListTable ? ((BaseListTable) table).getConfigurationItems()
					: new ConfigurationItem[0];
			for (Iterator it = data.iterator(); it.hasNext();) {
				Object vo = it.next();
				// The keys are read as the "bb2." properties of a node over the value object.
				BB2Node node = new BB2Node();
				node.setUserObject(vo);
				Vector row = new Vector();
				for (int i = 0; i < items.length; i++) {
					String key = items[i].getKey();
					row.add(node.getClientProperty(key.startsWith(BB2Node.PREFIX) ? key : BB2Node.PREFIX + key));
				}
				row.add(vo);
				table.getTableModel().addRow(row);
			}
		}
	}

	// ------------------------------------------------------------------
	// printing
	// ------------------------------------------------------------------

	/**
	 * True when the subclass prints the pages itself through addPdfContent and addXlsContent.
	 */
	public boolean isCustomPrint() {
		return false;
	}

	public void addPdfContent(Document document, PrintConfigParameters printParas) throws Exception {
	}

	public void addXlsContent(WritableSheet sheet, PrintConfigParameters printParas, int currentRow) throws Exception {
	}

	/**
	 * The header and footer of the printed pages.
	 */
	public PrintPageEvents getPageEvent() throws Exception {
		return new PrintPageEvents(getHeaderTitle(), true);
	}

	public int getTopMargin() {
		return 60;
	}

	public Font getValueFont() {
		return PrintConstant.VALUE_FONT_8;
	}

	public Font getColunmFont() {
		return PrintConstant.TITLE_FONT_8;
	}

	/**
	 * Prints the total rows of the info pane below the printed rows; returns the rows added.
	 */
	public int printTotalPdf(PdfPTable table, Object infoPaneData, PrintJobSwingWorker worker) throws Exception {
		if (infoPane instanceof DefaultListUITotalInfoPane) {
			return ((DefaultListUITotalInfoPane) infoPane).printTotalPdf(table, infoPaneData, worker);
		}
		return 0;
	}

	/**
	 * Writes the total rows of the info pane from currentRow on; returns the next free row.
	 */
	public int printTotalXLS(int currentRow, WritableSheet sheet, Object infoPaneData, PrintJobSwingWorker worker) throws Exception {
		if (infoPane instanceof DefaultListUITotalInfoPane) {
			return ((DefaultListUITotalInfoPane) infoPane).printTotalXLS(currentRow, sheet, infoPaneData, worker);
		}
		return currentRow;
	}

	/**
	 * The data handed to the print templates for the pages: the rows of the pages, then the data
	 * of the info pane.
	 */
	public Object[] getTemplatePrintData(PrintPage[] pages) {
		ArrayList records = new ArrayList();
		Object infoData = null;
		try {
			int pageLength = pagingPane.getPageLength();
			for (int i = 0; i < pages.length; i++) {
				int start = pages[i].getStart() * pageLength;
				int length = (pages[i].getEnd() - pages[i].getStart() + 1) * pageLength;
				setOrderBY();
				Collection rows = onQuickSearchUI ? getDataOnQuickSearch(searchText, start, length) : queryFromServer(start, length);
				if (rows != null) {
					records.addAll(rows);
				}
			}
			infoData = getInfoPaneData();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		return new Object[] { records, infoData };
	}

	public Object getPrintTotalData() {
		return printTotalData;
	}

	public void setPrintTotalData(Object printTotalData) {
		this.printTotalData = printTotalData;
	}

	/**
	 * Extra inputs of the print setting dialog, by label; none by default.
	 */
	public Map<String, JComponent> createPrintOptionComponents() {
		return null;
	}

	/**
	 * The inputs made by createPrintOptionComponents, made once.
	 */
	public Map<String, JComponent> getPrintOptionComponents() {
		if (printOptionComponents == null) {
			printOptionComponents = createPrintOptionComponents();
			if (printOptionComponents == null) {
				printOptionComponents = new HashMap<String, JComponent>();
			}
		}
		return printOptionComponents;
	}

	// ------------------------------------------------------------------
	// building the screen
	// ------------------------------------------------------------------

	private void initTableColumns() {
		if (table == null) {
			return;
		}
		// the columns of the screen, after twaver's two own raw columns
		List rawColumns = table.getTableModel().getRawColumn();
		allTableColumns.addAll(rawColumns.subList(2, rawColumns.size()));
		table.putClientProperty("allColumns", allTableColumns);
		// The columns that the user hid through the operation pane stay hidden.
		Properties p = ClientUtil.loadListUIBB2Properties(getClass().toString());
		if (p == null || !isColumnCanBeCustomized()) {
			return;
		}
		ConfigurationItem[] items = table instanceof BaseListTable ? ((BaseListTable) table).getConfigurationItems() : null;
		for (int i = 0; i < allTableColumns.size(); i++) {
			TTableColumn column = (TTableColumn) allTableColumns.get(i);
			String key = null;
			if (items != null && i < items.length) {
				key = items[i].getKey();
			} else if (column.getElementAttribute() != null) {
				key = column.getElementAttribute().getClientPropertyKey();
			}
			if (key != null && "false".equalsIgnoreCase(p.getProperty(key))) {
				column.setVisible(false);
			}
		}
	}

	private void initPaging() {
		ActionListener first = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				goToPage(0);
			}
		};
		ActionListener last = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				goToPage(pagingPane.getPageCount() - 1);
			}
		};
		ActionListener next = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				goToPage(pagingPane.getCurrentPage() + 1);
			}
		};
		ActionListener prior = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				goToPage(pagingPane.getCurrentPage() - 1);
			}
		};
		ActionListener gotoPage = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int page = pagingPane.getCurrentPage();
				try {
					page = Integer.parseInt(pagingPane.getGotoTextField().getText().trim()) - 1;
				} catch (NumberFormatException ex) {
				}
				goToPage(page);
			}
		};
		pagingPane.setActionListener(first, PagingNavigatorPane.FIRST);
		pagingPane.setActionListener(last, PagingNavigatorPane.LAST);
		pagingPane.setActionListener(next, PagingNavigatorPane.NEXT);
		pagingPane.setActionListener(prior, PagingNavigatorPane.PRIOR);
		pagingPane.setActionListener(gotoPage, PagingNavigatorPane.GOTO);
	}

	private void goToPage(int page) {
		if (page >= pagingPane.getPageCount()) {
			page = pagingPane.getPageCount() - 1;
		}
		if (page < 0) {
			page = 0;
		}
		pagingPane.setCurrentPage(page);
		initData();
	}

	private void initUI() {
		lbHeaderTitle.setFont(lbHeaderTitle.getFont().deriveFont(java.awt.Font.BOLD));
		titlePane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		titlePane.add(lbHeaderTitle, BorderLayout.WEST);
		titlePane.add(linkPane, BorderLayout.CENTER);
		linkPane.setOpaque(false);
		linkPane.setVisible(false);
		titlePane.setVisible(hasTitlePane());

		searchPane.setVisible(false);

		JPanel northPane = new JPanel(new BorderLayout());
		northPane.add(titlePane, BorderLayout.NORTH);
		northPane.add(searchPane, BorderLayout.CENTER);
		northPane.add(operationPane, BorderLayout.SOUTH);

		scroll = new JScrollPane(table);
		if (table.getTableHeader() != null && isColumnCanBeCustomized()) {
			table.getTableHeader().addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					if (SwingUtilities.isRightMouseButton(e)) {
						createTableColumnSelectionMenu(table).show(e.getComponent(), e.getX(), e.getY());
					}
				}
			});
		}
		scrollPane.add(scroll, BorderLayout.CENTER);

		mainPane.add(northPane, BorderLayout.NORTH);
		mainPane.add(scrollPane, BorderLayout.CENTER);
		mainPane.add(pagingPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
	}

	/**
	 * Builds the info pane once, when the list is made, so that a subclass's checkInput finds it.
	 */
	private void initInfoPane() {
		if (hasInfoPane() && infoPane == null) {
			infoPane = getInfoPane();
			if (infoPane instanceof JComponent && !(infoPane instanceof DefaultListUITotalInfoPane)) {
				addInfoPane((JComponent) infoPane);
			}
		}
	}

	private void addInfoPane(JComponent pane) {
		String location = infoPane.getLayoutLocation();
		if (location == null) {
			location = BorderLayout.SOUTH;
		}
		if (BorderLayout.SOUTH.equals(location)) {
			JPanel southPane = new JPanel(new BorderLayout());
			mainPane.remove(pagingPane);
			southPane.add(pane, BorderLayout.CENTER);
			southPane.add(pagingPane, BorderLayout.SOUTH);
			mainPane.add(southPane, BorderLayout.SOUTH);
		} else {
			add(pane, location);
		}
	}
}
