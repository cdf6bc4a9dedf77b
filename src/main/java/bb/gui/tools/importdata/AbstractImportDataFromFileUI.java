/*
 * Loads the first sheet of an .xls workbook into an editable grid, one node per row, and flags
 * each row with format errors from the subclass check and with duplicate notes. Edits re-run both
 * checks through a property-change listener, and the per-row Delete link re-runs the whole-table
 * duplicate pass. The OK button escapes the grid's string cells, hands the row objects to the
 * subclass import and then refreshes a companion temporary-database panel found by class name.
 * Static helpers read typed values from jxl cells and report bad cells with 1-based row and column
 * numbers.
 */
package bb.gui.tools.importdata;

import bb.common.BB2Util;
import bb.common.VersionInformation;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;
import bb.gui.tools.importdata.template.TemplateResourceAgent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jxl.Cell;
import jxl.CellType;
import jxl.DateCell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;
import jxl.read.biff.BlankCell;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.ElementAttribute;
import twaver.TWaverUtil;

public abstract class AbstractImportDataFromFileUI extends ClientUI {

	final String paNotExist = GeneralUtil.getString("AbstractImportDataFromFileUI.PartTypedosenotexist");
	final String pnIsEmpty = GeneralUtil.getString("AbstractImportDataFromFileUI.PartNumberisempty");
	/**
	 * Cached duplicate note; showDuplicate and showNoDuplicate search and remove this text inside
	 * a row's error message.
	 */
	private String duplicate = getDuplicateNote();
	private JPanel mainPane = new JPanel(new BorderLayout());
	private JTextField txtFile = new DisplayTextField();
	private BB2UIButton btnFile = new BB2UIButton(IconStore.OPEN_ICON);
	private BB2UIButton btnTemplate = new BB2UIButton(CompanySettingsUtil.getString("AbstractImportDataFromFileUI.GetTemplate"));
	/**
	 * The file label, file field, open button and template button go into columns 0, 1, 2 and 4,
	 * so column 3 stays empty.
	 */
	protected JPanel topPane = new JPanel(new TableLayoutEx(new double[] { -2, -1, -2, -2, -2 }, new double[] { -2 }));
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose");

	/**
	 * The grid asks the enclosing UI for its columns, so each subclass defines the columns without
	 * subclassing the table.
	 */
	AbstractImportDataTable table = new AbstractImportDataTable() {
		public ArrayList<ElementAttribute> getElementAttributes() {
			return AbstractImportDataFromFileUI.this.getElementAttributes();
		};

	};
	File file = null;
	/**
	 * Nodes currently marked as duplicates; the single-node check walks this list to clear marks
	 * that no longer apply.
	 */
	ArrayList<BB2Node> duplicateNode = new ArrayList<BB2Node>();
	/**
	 * Re-entry guard: the property listener writes client properties itself, which fires the
	 * listener again.
	 */
	boolean isUpdate = false;
	JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	/**
	 * Built by reflection in the constructor; stays null for ImportPartInventoryBasicFromFileUI or
	 * when the class lookup or creation throws.
	 */
	AbstractImportDataFromTemporaryUI tempUI = null;

	public AbstractImportDataFromFileUI() {

		setLayout(new BorderLayout());
		add(split);
		split.setResizeWeight(0.5);

		JPanel filePane = new JPanel(new BorderLayout());
		filePane.add(mainPane);
		buttonPane.setBorder(null);
		filePane.add(buttonPane, BorderLayout.SOUTH);
		split.setLeftComponent(filePane);

		filePane.setBorder(ClientUtil.createTitleBorder(
				CompanySettingsUtil.getString("AbstractImportDataFromFileUI.ImportFromExcelFile"), new Insets(2, 2, 2, 2)));

		// The companion class name is this class's full name with every "File" replaced by
		// "Temporary", so XFromFileUI pairs with XFromTemporaryUI in the same package.
		if (!(this instanceof ImportPartInventoryBasicFromFileUI)) {
			try {
				String className = this.getClass().getName();
				className = className.replace("File", "Temporary");
				tempUI = (AbstractImportDataFromTemporaryUI) Class.forName(className).newInstance();
				if (tempUI != null) {
					tempUI.setBorder(ClientUtil.createTitleBorder(
							CompanySettingsUtil.getString("AbstractImportDataFromFileUI.TempDatabase"), new Insets(2, 2, 2, 2)));
					split.setRightComponent(tempUI);
					// The temporary panel's buttons sit at the bottom of the whole window, and its
					// Close button disposes this window.
					add(tempUI.buttonPane, BorderLayout.SOUTH);
					tempUI.buttonPane.getCloseButton().addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							dispose();
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		topPane.add(new JLabel(CompanySettingsUtil.getString("AbstractImportDataFromFileUI.File")), "0,0");
		topPane.add(txtFile, "1,0");
		topPane.add(btnFile, "2,0");
		topPane.add(btnTemplate, "4,0");

		btnTemplate.setIcon(IconStore.DOWNLOAD_ICON);

		mainPane.add(topPane, BorderLayout.NORTH);

		JTabbedPane tab = new JTabbedPane();
		// Two columns are appended after the subclass columns: the format-check result shown by
		// DataErrorRenderer and a Delete link shown by DeleteRenderer.
		ArrayList<ElementAttribute> att = getElementAttributes();
		att.add(HyperElementTable.createClientProperty("error", CompanySettingsUtil.getString("AbstractImportDataFromFileUI.FormatCheck"), false,
				new DataErrorRenderer()));
		att.add(HyperElementTable.createClientProperty("delete", GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), false,
				new DeleteRenderer()));
		table.setEditable(true);
		table.registerElementClassAttributes(att);
		table.initExtendColumn();
		// The import button stays enabled exactly while the grid holds at least one row, whichever
		// way rows are added, removed or cleared.
		table.getDataBox().addDataBoxListener(new DataBoxListener() {

			public void elementAdded(DataBoxEvent e) {
				buttonPane.getOkButton().setEnabled(!table.getDataBox().isEmpty());
			}

			public void elementRemoved(DataBoxEvent e) {
				buttonPane.getOkButton().setEnabled(!table.getDataBox().isEmpty());

			}

			public void elementsCleared(DataBoxEvent e) {
				buttonPane.getOkButton().setEnabled(!table.getDataBox().isEmpty());
			}
		});
		tab.add(new JScrollPane(table), CompanySettingsUtil.getString("AbstractImportDataFromFileUI.Data"));
		mainPane.add(tab);

		buttonPane.getOkButton().setText(CompanySettingsUtil.getString("AbstractImportDataFromFileUI.ImportToTempDatabase"));
		buttonPane.getOkButton().setIcon(IconStore.NEXT_ICON);
		buttonPane.getOkButton().setEnabled(false);

		// On any failure except a BiffException, the loaded file and rows are dropped, so
		// next_step then reports no data.
		btnFile.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					if (checkTypebeforeRead()) {
						openFile();
					}
				} catch (NumberFormatException exception) {
					file = null;
					table.getDataBox().clear();
					exception.printStackTrace();
					ClientUtil.showMessage(null, CompanySettingsUtil.getString("AbstractImportDataFromFileUI.NumberFormatException"));
				} catch (ArrayIndexOutOfBoundsException exception) {
					file = null;
					table.getDataBox().clear();
					// The exception message is taken as a 0-based column index when it is an
					// integer; a message of "3" reports column 4, any other message leaves the
					// column blank.
					String column = "";
					if (ClientUtil.isInteger(exception.getMessage(), true))
						column = Integer.valueOf(exception.getMessage()) + 1 + "";
					exception.printStackTrace();
					ClientUtil.showMessage(null,
							CompanySettingsUtil.getString("AbstractImportDataFromFileUI.Cellofcolumnisempty", column));
				} catch (BiffException exception) {
					exception.printStackTrace();
					// jxl raises this message for files that are not in the old binary .xls
					// format, such as .xlsx, so the user is told to use .xls.
					if (exception.getMessage().equalsIgnoreCase("Unable to recognize OLE stream")) {
						ClientUtil.showMessage(AbstractImportDataFromFileUI.this,
								CompanySettingsUtil.getString("AbstractImportDataFromFileUI.FileShouldbexls"));
					} else {
						ClientUtil.showException(exception);
					}
				} catch (Exception exception) {
					file = null;
					table.getDataBox().clear();
					ClientUtil.showException(exception);
				}
			}
		});

		buttonPane.getOkButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					next_step();
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}
		});

		btnTemplate.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				getTemplate();
			}
		});

		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// The guard is set before any write below, so the error and rollback writes do not
				// re-enter this check.
				if (isUpdate)
					return;
				isUpdate = true;
				String name = TWaverUtil.getPropertyName(evt);
				// Changes to the error column or row selection are not user edits of row data and
				// are ignored.
				if (!"error".equals(name) && !"selected".equals(name)) {
					BB2Node node = (BB2Node) evt.getSource();
					String error = checkFormat(node);
					// A null or blank checkFormat result means the row is valid; only then is the
					// duplicate check run.
					if (error == null || "".equals(error.trim())) {
						if (checkDuplicate(node)) {
							// reject the edit that created a duplicate row
							node.putClientProperty(name, evt.getOldValue());
							isUpdate = false;
							return;
						}
						// A valid, unique row gets an empty error, which DataErrorRenderer shows
						// as OK.
						node.putClientProperty("error", "");
					} else {
						node.putClientProperty("error", error);
					}
					isUpdate = false;
					return;

				}
				isUpdate = false;
			}
		});
		ClientUtil.setupWindow(this);
	}

	/**
	 * Offers the bundled blank .xls template through a save dialog, or shows a message when no
	 * template resource exists.
	 */
	private void getTemplate() {
		InputStream in = null;
		try {
			String fileName = getTemplateFileName();
			// The main GUI package with dots turned into slashes gives an absolute resource path;
			// when nothing is found there, the bare file name is looked up relative to
			// TemplateResourceAgent's package instead.
			String path = "/" + AbstractMainUI.getInstance().getGUIMainPackage().replaceAll("\\.", "/") + "/"
					+ "tools/importdata/template/" + fileName;

			URL url = TemplateResourceAgent.class.getResource(path);
			if (url != null)
				fileName = path;

			in = TemplateResourceAgent.class.getResourceAsStream(fileName);

			// The stream is copied in 4096-byte chunks into memory so the dialog receives the
			// whole file as one byte array.
			if (in != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1)
					out.write(buf, 0, n);
				byte[] bs = out.toByteArray();
				// Slashes and backslashes are stripped from the window title because it is offered
				// as the saved file's name.
				OpenAndSaveDialog.showOpenAndSaveDialog(this, bs, "xls",
						this.getTitle().replaceAll("/", "").replaceAll("\\\\", ""));

			} else {
				CommonUI.showMessage(this, CompanySettingsUtil.getString("AbstractImportDataFromFileUI.Notemplateavailable"));
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}

	/**
	 * Hook run before showing the temporary panel; the default allows everything, and a subclass
	 * throws to refuse.
	 */
	protected void checkPermission() throws Exception {

	}

	/**
	 * Hook checked before a file is opened; returning false makes the open button do nothing.
	 */
	protected boolean checkTypebeforeRead() {
		return true;
	}

	/**
	 * Example: a class ImportFooFromFileUI with language code "en" gives "Foo_en.xls"; every
	 * "Import" in the simple name is removed, not only the leading one.
	 */
	protected String getTemplateFileName() {
		String name = getClass().getSimpleName().replaceAll("Import", "").replaceAll("FromFileUI", "");
		name += "_" + ClientContext.getLanguageCode();
		name += ".xls";
		return name;
	}

	/**
	 * Must return the row's data object for a 1-based data row (row 0 is the header); null aborts
	 * loading with "Data Error", and the string "continue" skips the row.
	 */
	public abstract Object getRowDataFromFile(Sheet sheet, int row) throws Exception;

	/**
	 * Called on every grid column lookup and once in the constructor, which appends the error and
	 * delete columns to the returned list.
	 */
	public abstract ArrayList<ElementAttribute> getElementAttributes();

	/**
	 * Returns null or blank for a valid row, otherwise the message shown as the row's tooltip.
	 */
	public abstract String checkFormat(BB2Node node);

	/**
	 * Receives the row user objects after their grid string cells have been escaped; an exception
	 * makes next_step put the cell values back.
	 */
	public abstract boolean importData(ArrayList datas) throws ServerActionException;

	public void showTempUI() throws Exception {
		tempUI.refresh();
	}

	private void skip() throws Exception {
		if (checkTypebeforeRead()) {
			checkPermission();
			showTempUI();
		}
	}

	/**
	 * Runs when the import button is pressed: it refuses while any row shows an error, imports all
	 * rows, clears the grid and refreshes the temporary panel.
	 */
	protected void next_step() throws Exception {

		// file is null before any load and after a failed load.
		if (file == null) {
			CommonUI.showNoData(this);
			return;
		}
		// Any non-empty error, including a duplicate note, blocks the whole import; the user has
		// to fix or delete those rows first.
		Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			Object o = node.getClientProperty("error");
			if (o != null && !"".equals(o.toString())) {
				CommonUI.showMessage(this, GeneralUtil.getString("AbstractImportDataFromFileUI.Therearedataformaterrors"));
				return;
			}
		}
		// Snapshot of every cell, taken before getDataFromTable rewrites the string cells in
		// place.
		int rowCount = table.getRowCount();
		int columnCount = table.getColumnCount();
		Object[][] values = new Object[rowCount][columnCount];
		for (int i = 0; i < rowCount; i++)
			for (int j = 0; j < columnCount; j++)
				values[i][j] = table.getValueAt(i, j);
		try {
			importData(getDataFromTable());
		} catch (Exception e) {
			// The grid's cells were escaped in place; they are put back so that the next try
			// escapes them once.
			for (int i = 0; i < rowCount; i++)
				for (int j = 0; j < columnCount; j++)
					if (values[i][j] instanceof String)
						table.setValueAt(values[i][j], i, j);
			throw e;
		}
		// Rows are cleared only after importData returns normally.
		table.getDataBox().clear();
		showTempUI();
	}

	@SuppressWarnings("unused")
	private boolean checkVersion(Sheet sheet) {
		String name = sheet.getName();
		if (name.lastIndexOf("_") != -1) {
			String version = name.substring(name.lastIndexOf("_") + 1, name.length());
			if (version.equalsIgnoreCase("V" + VersionInformation.getVersionString())) {
				return true;
			} else {
				int option = CommonUI.showWarningConfirm(AbstractImportDataFromFileUI.this, "Version is not the same,continue?",
						JOptionPane.YES_NO_OPTION);
				if (option == JOptionPane.YES_OPTION) {
					return true;
				}
			}
		} else {
			int option = CommonUI.showWarningConfirm(AbstractImportDataFromFileUI.this, "Version is not found,continue?",
					JOptionPane.YES_NO_OPTION);
			if (option == JOptionPane.YES_OPTION) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads the chosen file in full, replacing earlier rows; a cancelled chooser leaves the
	 * current rows and file alone.
	 */
	private void openFile() throws Exception {
		File selected = FileChooserManager.getSelectedFile(this, FileChooserManager.XLS_FILTER);
		if (selected != null) {
			file = selected;
			table.getDataBox().clear();
			txtFile.setText(file.getName());

			WorkbookSettings workbookSettings = new WorkbookSettings();
			// Text cells are decoded as ISO-8859-1 rather than the platform default encoding.
			workbookSettings.setEncoding("ISO-8859-1");
			Workbook workbook = Workbook.getWorkbook(file, workbookSettings);
			Sheet sheet = workbook.getSheet(0);
			// row 0 holds the column titles
			int rows = sheet.getRows();
			// Rows are read until sheet.getRows(); rows whose cells are all blank are skipped
			// without calling the subclass.
			for (int i = 1; i < rows; i++) {
				if (!isEmptyRow(sheet, i)) {
					Object rowData = getRowDataFromFile(sheet, i);
					// Loading stops at the first null row, and the caller then clears the rows
					// already added.
					if (rowData == null) {
						throw new Exception("Data Error");
					} else if (rowData.equals("continue")) {
						continue;
					}
					// Each data row becomes a node carrying the subclass object and its format
					// error, so the grid shows the check result straight away.
					BB2Node node = new BB2Node();
					node.setUserObject(rowData);
					String error = checkFormat(node);
					node.putClientProperty("error", error);
					table.getDataBox().addElement(node);
				}
			}

			// Duplicates can only be judged once every row is present, so this pass runs after the
			// loop.
			checkDuplicate();

			// Runs last, after the duplicate pass; each write goes through the grid's setValueAt,
			// so the property listener sees it as an edit.
			trimTable();
		}
	}

	/**
	 * Trims surrounding whitespace from every string cell in the grid, writing each back through
	 * setValueAt.
	 */
	private void trimTable() {
		int rowCount = table.getRowCount();
		int columnCount = table.getColumnCount();
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < columnCount; j++) {
				Object value = table.getValueAt(i, j);
				if (value instanceof String) {
					String text = (String) value;
					table.setValueAt(text.trim(), i, j);
				}
			}
		}
	}

	private Object trimRowData(Object rowData) throws Exception {
		Field[] fs = rowData.getClass().getDeclaredFields();
		for (Field f : fs) {
			if (f.getType().isAssignableFrom(String.class)) {
				f.setAccessible(true);
				String value = (String) f.get(rowData);
				if (value != null) {
					value = value.trim();
				}
				f.set(rowData, value);
			} else if (f.getType().getClass().getName().startsWith("bb.common.")) {
				f.setAccessible(true);
				Object value = (String) f.get(rowData);
				trimRowData(value);
			}
		}
		return rowData;

	}

	/**
	 * Duplicates are found through the row objects' equals: an object whose first and last
	 * positions in the list differ occurs at least twice.
	 */
	protected boolean checkDuplicate(BB2Node node) {
		ArrayList<Object> list = table.getAllObjectToList();
		Object o = node.getUserObject();
		// The edited row now equals another row, so a warning is shown and true tells the listener
		// to undo the edit.
		if (list.indexOf(o) != list.lastIndexOf(o)) {
			CommonUI.showMessage(this, GeneralUtil.getString("AbstractImportDataFromFileUI.Duplicate"));
			return true;
		}
		// The edit may have split an earlier duplicate pair, so every marked node that is now
		// unique loses its note and leaves the list.
		Iterator<BB2Node> it = duplicateNode.iterator();
		while (it.hasNext()) {
			BB2Node node2 = it.next();
			Object obj = node2.getUserObject();
			if (list.indexOf(obj) == list.lastIndexOf(obj)) {
				showNoDuplicate(node2);
				it.remove();
			}
		}
		return false;
	}

	/**
	 * Whole-table pass that marks every row that equals another row and clears the mark from rows
	 * that are unique; both rows of a pair get the note.
	 */
	public void checkDuplicate() {
		ArrayList list = table.getAllObjectToList();
		Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			Object o = node.getUserObject();
			if (list.indexOf(o) != list.lastIndexOf(o)) {
				showDuplicate(node);
				duplicateNode.add(node);
			} else {
				duplicateNode.remove(node);
				showNoDuplicate(node);
			}
		}
	}

	/**
	 * Adds the duplicate note to the row's error, on a new line after any existing text, and does
	 * nothing when the note is already there.
	 */
	private void showDuplicate(BB2Node node) {
		String str = node.getClientProperty("error") == null ? "" : node.getClientProperty("error").toString();
		if (str.contains(duplicate)) {
			return;
		} else {
			// Blank existing text is replaced rather than joined, so the message does not start
			// with a line break.
			if ("".equals(str.trim())) {
				node.putClientProperty("error", getDuplicateNote());
			} else {
				node.putClientProperty("error", str + "\n" + getDuplicateNote());
			}
		}
	}

	/**
	 * Text of the duplicate note; a subclass can override it to use its own message.
	 */
	protected String getDuplicateNote() {
		return GeneralUtil.getString("AbstractImportDataFromFileUI.Duplicate");
	}

	/**
	 * Removes every occurrence of the duplicate note from the row's error and keeps any other
	 * error text.
	 */
	private void showNoDuplicate(BB2Node node) {
		String str = node.getClientProperty("error") == null ? "" : node.getClientProperty("error").toString();
		if (!str.contains(duplicate)) {
			return;
		} else {
			str = str.replace(duplicate, "");

			node.putClientProperty("error", str);
		}
	}

	/**
	 * Returns the row user objects for import and, as a side effect, escapes every string cell in
	 * the grid with filtrateSQL.
	 */
	protected ArrayList getDataFromTable() {
		ArrayList datas = new ArrayList();
		for (int i = 0; i < table.getRowCount(); i++) {
			for (int j = 0; j < table.getColumnCount(); j++) {
				Object o = table.getValueAt(i, j);
				if (o instanceof String)
					table.setValueAt(filtrateSQL(o.toString()), i, j);
			}
		}
		// Rows are collected in the order getAllElementsReverse yields them, the same order used
		// by the error scan in next_step.
		Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			datas.add(node.getUserObject());
		}
		return datas;
	}

	/**
	 * Example: "a'b(c) " becomes "a\'b\(c\)" after the steps below and the final trim.
	 */
	public static String filtrateSQL(String sql) {
		String newSQL = sql;
		// Backslashes are doubled first, so the backslashes added by the later steps are not
		// doubled again.
		newSQL = newSQL.replaceAll("\\\\", "\\\\\\\\");
		// Each single quote gets a backslash in front.
		newSQL = newSQL.replaceAll("'", "\\\\'");
		newSQL = newSQL.replaceAll("_", "\\_");
		newSQL = newSQL.replaceAll("%", "\\%");
		// Each opening and closing parenthesis gets a backslash in front.
		newSQL = newSQL.replaceAll("\\(", "\\\\(");
		newSQL = newSQL.replaceAll("\\)", "\\\\)");
		newSQL = newSQL.trim();
		return newSQL;
	}

	/**
	 * Shows the error column as an OK icon when the value is null or blank, otherwise as "Error"
	 * with the full message as tooltip.
	 */
	public static class DataErrorRenderer extends DefaultTableCellRenderer {
		public DataErrorRenderer() {
		}

		public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (value == null || "".equals(value.toString().trim())) {
				setHorizontalAlignment(SwingConstants.CENTER);
				setIcon(IconStore.OK_ICON);
				setText("OK");
				setToolTipText("OK");
			} else {
				setHorizontalAlignment(SwingConstants.CENTER);
				setIcon(IconStore.ERROR_ICON);
				setText("Error");
				setToolTipText(value.toString());
			}
			return this;
		}
	}

	/**
	 * Column keys get the "bb2." prefix; key "qty" becomes the client property "bb2.qty".
	 */
	public static ElementAttribute createAttribute(String key, String displayName) {
		final String prefix = "bb2.";
		return HyperElementTable.createClientProperty(prefix + key, displayName, true);
	}

	public static ElementAttribute createAttribute(String key, String displayName, TableCellRenderer renderer) {
		final String prefix = "bb2.";
		return HyperElementTable.createClientProperty(prefix + key, displayName, true, renderer);
	}

	public static ElementAttribute createAttribute(String key, String displayName, boolean extend) {
		final String prefix = "bb2.";
		return HyperElementTable.createClientProperty(prefix + key, displayName, true, extend);
	}

	/**
	 * Returns the same attribute so the call can wrap an attribute creation inline.
	 */
	public static ElementAttribute setEditorClass(ElementAttribute attribute, String clazz) {
		attribute.setEditorClass(clazz);
		return attribute;
	}

	/**
	 * Renders each row's delete column as a link; a click deletes the selected row and re-runs the
	 * whole-table duplicate pass.
	 */
	public static class DeleteRenderer extends DefaultHyperRenderer implements CustomRenderer {

		/**
		 * Taken from the last table this renderer painted, since the click callback does not
		 * receive the table.
		 */
		private HyperElementTable table;

		public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			setText(getRendererHtmlText(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), isSelected));
			if (table instanceof HyperElementTable) {
				this.table = (HyperElementTable) table;
			}
			return this;
		}

		@Override
		public boolean isHyperLinkable(JTable table, int row, int column) {
			return true;
		}

		@Override
		public void actionPerformed(Component parent, Object value) {
			// Nothing happens until the renderer has painted into a HyperElementTable.
			if (table != null) {
				table.deleteSelectedRow();
				// The owning UI is looked up from the table component, so one static renderer
				// class serves every subclass.
				AbstractImportDataFromFileUI ui = (AbstractImportDataFromFileUI) ClientUtil.getClientUIForComponent(table);
				ui.checkDuplicate();
			}
		}

	}

	/**
	 * A row is empty when every cell's contents, trimmed, are empty; a sheet with zero columns
	 * counts every row as empty.
	 */
	public static boolean isEmptyRow(Sheet sheet, int row) {
		int columnCount = sheet.getColumns();
		for (int i = 0; i < columnCount; i++) {
			String value = sheet.getCell(i, row).getContents();
			if (value != null && !value.trim().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Type 1 reads a BigDecimal with the default rules, type 10 an int; any other type returns
	 * null.
	 */
	public static Object getNumberFromCell(Sheet sheet, int column, int row,int type) throws Exception {
		Object object = null;
		switch (type) {
		case 1:
			object = getNumberFromCell(sheet, column, row);
			break;
		case 10:
			object = getIntFromCell(sheet, column, row);
			break;
		default:
			break;
		}
		return object;
	}
	
	/**
	 * Number cells are truncated toward zero by the int cast, so 3.7 gives 3 and -2.5 gives -2;
	 * any other cell type gives 0.
	 */
	public static int getIntFromCell(Sheet sheet, int column, int row){
		int num = 0;
		Cell cell = sheet.getCell(column, row);
		if(cell.getType()==CellType.NUMBER){
			NumberCell numberCell = (NumberCell) cell;
			num = (int) (numberCell.getValue());
			return num;
		}
		else{
			return 0;
		}
	}
	
	/**
	 * Same as the four-argument form with a missing cell read as the current time.
	 */
	public static Date getDateFromCell(Sheet sheet, int column, int row) throws Exception {
		return getDateFromCell(sheet, column, row, true);
	}

	/**
	 * A missing cell gives the current time when isDefaultValue is true, else the epoch; a blank
	 * cell gives null.
	 */
	public static Date getDateFromCell(Sheet sheet, int column, int row, boolean isDefaultValue) throws Exception {
		Date date = null;
		Cell cell = sheet.getCell(column, row);
		if (cell == null) {
            if (isDefaultValue) {
                return new Date();
            } else {
                return new Date(0);
            }
		} else {
			if (cell.getType() == CellType.DATE) {
				DateCell dc = (DateCell) cell;
				return dc.getDate();
			} else if (cell instanceof BlankCell) {
				return null;
			} else {
				// Text cells must match yyyy-MM-dd, otherwise SimpleDateFormat throws a
				// ParseException to the caller.
				date = new SimpleDateFormat("yyyy-MM-dd").parse(cell.getContents());
			}
		}
		return date;
	}
	
	/**
	 * Like getDateFromCell, but date cells are shifted to local time and text cells use the M/d/yy
	 * h:mm pattern.
	 */
	public static Date getDateTimeFromCell(Sheet sheet, int column, int row) throws Exception {
		Date date = null;
		Cell cell = sheet.getCell(column, row);
		if (cell == null) {
            return new Date();
		} else {
			if (cell.getType() == CellType.DATE) {
				// the cell value is read as GMT; shift it by the local offset
		        TimeZone tz = TimeZone.getDefault();  
		        DateCell dc = (DateCell) cell;
		        Date dcDate = dc.getDate();
		        // The offset is taken at the cell's own instant, so daylight saving is honoured;
		        // with an offset of +8 hours, 28,800,000 ms are subtracted.
		        long offset = tz.getOffset(dcDate.getTime());
		        dcDate.setTime(dcDate.getTime() - offset);
				return dcDate;
			} else if (cell instanceof BlankCell) {
				return null;
			} else {
				// A text cell with empty contents is read as the current time instead of failing
				// to parse.
				if (BB2Util.isEmptyString(cell.getContents())) {
					return new Date();
				}
				date = new SimpleDateFormat("M/d/yy h:mm").parse(cell.getContents());
			}
		}
		return date;
	}
	
	/**
	 * Negatives are rejected, empty cells allowed, and empty reads as zero.
	 */
	public static BigDecimal getNumberFromCell(Sheet sheet, int column, int row) throws Exception {
		return getNumberFromCell(sheet, column, row, false, true, BigDecimal.ZERO);
	}

	public static BigDecimal getNumberFromCell(Sheet sheet, int column, int row, BigDecimal defaultValue) throws Exception {
		return getNumberFromCell(sheet, column, row, false, true, defaultValue);
	}

	public static BigDecimal getNumberFromCell(Sheet sheet, int column, int row, boolean empty) throws Exception {
		return getNumberFromCell(sheet, column, row, false, empty, BigDecimal.ZERO);
	}

	/**
	 * Reads a cell as a BigDecimal; negative allows a minus sign, empty allows a missing or blank
	 * cell, and defaultValue, or zero when null, is returned in that case.
	 */
	public static BigDecimal getNumberFromCell(Sheet sheet, int column, int row, boolean negative, boolean empty,
			BigDecimal defaultValue) throws Exception {
		try {
			Cell cell = sheet.getCell(column, row);
			if (cell == null) {
				if (empty) {
					return defaultValue == null ? BigDecimal.ZERO : defaultValue;
				} else {
					throw new Exception(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.EmptyCellin",
							new String[] { (row + 1) + "", (column + 1) + "" }));
				}
			} else {
				String text = cell.getContents();
				Double value = null;
				// Number cells are turned back into text with ClientUtil.getNumberString so they
				// pass the same digit check as typed text.
				if (cell.getType() == CellType.NUMBER) {
					NumberCell numberCell = (NumberCell) cell;
					value = numberCell.getValue();
					text = ClientUtil.getNumberString(value, 10);
				}
				// Blank text with empty false goes on to the digit check below.
				if (text == null || text.isEmpty()) {
					if (empty) {
						return defaultValue == null ? BigDecimal.ZERO : defaultValue;
					}
				}
				text = text.trim();
				// The error names the cell 1-based and adds the column title from row 0; a bad
				// value at 0-based column 2, row 4 is reported as row 5, column 3.
				if (!ClientUtil.isDoubleDigit(text, negative)) {
					Cell titleCell = sheet.getCell(column, 0);
					String title = "";
					if (titleCell != null) {
						title = titleCell.getContents().trim();
					}
					throw new Exception(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.Cellisnotnumber",
							new String[] { (row + 1) + "", (column + 1) + "", title }));
				}
				// The checked text goes through ClientUtil.getStringNumber before parsing, so
				// BigDecimal keeps the digits without rounding through a double.
				BigDecimal b = new BigDecimal(ClientUtil.getStringNumber(text));
				return b;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Returns the raw text of a cell; a null cell, or any exception while reading it, becomes the
	 * same empty-cell message with 1-based row and column.
	 */
	public static String getCellContents(Sheet sheet, int column, int row) throws Exception {
		try {
			Cell cell = sheet.getCell(column, row);
			if (cell == null) {
				throw new Exception(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.EmptyCellin",
						new String[] { (row + 1) + "", (column + 1) + "" }));
			} else {
				return cell.getContents();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.EmptyCellin",
					new String[] { (row + 1) + "", (column + 1) + "" }));
		}
	}
	
	/**
	 * Turns a make/buy label into "MAKE", "BUY" or "X"; blank input returns "".
	 */
	public static String getMakeBuy(String makeBuy,boolean includex){
		if(BB2Util.isEmptyString(makeBuy)){
			return "";
		}
		makeBuy = makeBuy.trim();
		// A label matches when it equals, ignoring case, the translation for US English,
		// Simplified Chinese or the client's own locale.
		Locale english = new Locale("en", "US");
		Locale chinese = new Locale("zh", "CN");
		if (makeBuy.equalsIgnoreCase(BB2Translator.getString("MakeBuyComboBox.MAKE", english))
				|| makeBuy.equalsIgnoreCase(BB2Translator.getString("MakeBuyComboBox.MAKE", chinese))
				|| makeBuy.equalsIgnoreCase(BB2Translator.getString("MakeBuyComboBox.MAKE", ClientContext.getLocale()))) {
			makeBuy = "MAKE";
		} else if (makeBuy.equalsIgnoreCase(BB2Translator.getString("MakeBuyComboBox.BUY", english))
				|| makeBuy.equalsIgnoreCase(BB2Translator.getString("MakeBuyComboBox.BUY", chinese))
				|| makeBuy.equalsIgnoreCase(BB2Translator.getString("MakeBuyComboBox.BUY", ClientContext.getLocale()))) {
			makeBuy = "BUY";
		} else {
			makeBuy = "X";
		}
		// With includex false, an unrecognised label counts as "BUY", so only "MAKE" or "BUY" come
		// back for non-blank input.
		if (!includex) {
			if ("X".equalsIgnoreCase(makeBuy)) {
				makeBuy = "BUY";
			}
		}
		return makeBuy;
	}

}
