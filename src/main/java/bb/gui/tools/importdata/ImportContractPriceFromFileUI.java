/*
 * Loads contract price part items and customer assignments from two .xls files, shows them in one
 * nested tab per contract, checks them and uploads all contracts in one server call. In each
 * file's first sheet, row 0 is skipped as a header. A row with a value in column 0 names a
 * contract, and the rows below it with column 0 empty belong to that contract. The tab map,
 * lastContracPriceNumber, the isUpdate guard and the canUpdate flag are shared by the import,
 * edit-listener, validation and upload paths. Upload checks every row against the server again and
 * sends nothing while any check fails.
 */
package bb.gui.tools.importdata;

import bb.common.BB2Util;
import bb.common.ContractPriceCustomerPK;
import bb.common.ContractPriceCustomerVO;
import bb.common.ContractPriceItemPK;
import bb.common.ContractPriceItemVO;
import bb.common.ContractPriceVO;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.ImportContractPriceData;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringConst;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CancelButton;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.PartNumberEditor;
import bb.gui.swing.PartTypeEditor;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.editor.CVAddressEditor;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.MfgPartEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class ImportContractPriceFromFileUI extends ClientUI {

	/**
	 * Client property key that caches, per part row, the comma-separated manufacturer part numbers
	 * the server knows for that part; checkPartMfgNumber compares against it.
	 */
	private static String ALL_MPN = "ALLMPN";
	/**
	 * Client property key for a row's error text; an empty string means the row passed its checks.
	 */
	private static String ERROR = "error";
	/**
	 * Localized text stored under DUPLICATE on rows whose user object equals another row's.
	 */
	private String duplicate = GeneralUtil.getString("AbstractImportDataFromFileUI.Duplicate");
	private static String DUPLICATE = "duplicate";

	private JTabbedPane tab = new JTabbedPane();
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	private JPanel mainPane = new JPanel(new BorderLayout(5, 5));

	private OKWithoutCloseButton btnOK = new OKWithoutCloseButton();
	private CancelButton btnCancel = new CancelButton();

	private JPanel northPane = new JPanel(new TableLayout());
	private OpenFileButton btnImportPartItem = new OpenFileButton();
	private OpenFileButton btnImportCustomItem = new OpenFileButton();
	private JTextField txtPartItemFile = new DisplayTextField();
	private JTextField txtCustomItemFile = new DisplayTextField();

	/**
	 * Key is the outer tab title "contractNumber,contractName". Because createTabbedPane reuses an
	 * existing entry, the part file and the customer file fill the same nested pane for the same
	 * contract.
	 */
	private HashMap<String, JTabbedPane> map = new HashMap<String, JTabbedPane>();

	/**
	 * Set each time a contract row is parsed and copied into the pk of every following item or
	 * customer row; it carries over between the two file imports.
	 */
	private String lastContracPriceNumber = "";

	/**
	 * Re-entrancy guard shared by both tables' listeners: set while a handler changes row data so
	 * that events raised by those changes are ignored.
	 */
	private boolean isUpdate = false;
	/**
	 * Reset to true at the start of importData and cleared by any failing check (refreshNodeData
	 * result, checkFormat, checkPartMfgNumber); upload happens only if it is still true.
	 */
	private boolean canUpdate = false;

	public ImportContractPriceFromFileUI() {
		super();
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		add(mainPane);

		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		mainPane.add(northPane, BorderLayout.NORTH);
		mainPane.add(tab);
		mainPane.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnOK);
		buttonPane.add(btnCancel);

		// Three columns (label, file name field, button) by two rows; the "c,r" strings below
		// place each component by column then row.
		northPane.setLayout(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0 },
				new double[] { -2.0, -2.0 }, 5, 5));
		northPane.add(new JLabel(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.ImportPartItem")), "0,0");
		northPane.add(txtPartItemFile, "1,0");
		northPane.add(btnImportPartItem, "2,0");
		northPane.add(new JLabel(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.ImportCustom")), "0,1");
		northPane.add(txtCustomItemFile, "1,1");
		northPane.add(btnImportCustomItem, "2,1");

		btnOK.setText(BB2Translator.getString("OKButton.2Upload"));
		// Any exception from the upload, including server errors, is shown to the user instead of
		// leaving the listener.
		btnOK.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					importData();
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}
		});

		// Loading a part file; failures such as a missing contract or bad cell abort the load and
		// are shown here.
		btnImportPartItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					importPartItem();
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}
		});

		// Loading a customer file; same error handling as the part file.
		btnImportCustomItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					importCustom();
				} catch (Exception e1) {
					ClientUtil.showException(e1);
				}
			}
		});

	}

	/**
	 * Item tables of all existing contracts are cleared first, while customer tables are kept.
	 * Item rows are added to the table of the last contract row seen, so the first non-empty data
	 * row must be a contract row, or table is still null. An exception stops the load part-way,
	 * and the rows already added stay in the tables.
	 */
	private void importPartItem() throws Exception {
		File file = FileChooserManager.getSelectedFile(this, FileChooserManager.XLS_FILTER);
		if (file != null) {
			clearData(true);
			txtPartItemFile.setText(file.getName());
			// The finally block closes the workbook on success and on any exception thrown while
			// parsing.
			Workbook workbook = Workbook.getWorkbook(file);
			try {
				Sheet sheet = workbook.getSheet(0);
				int rows = sheet.getRows();
				HyperElementTable table = null;
				for (int i = 1; i < rows; i++) {
					if (!isEmptyRow(sheet, i)) {
						Object rowData = getItemDataFromFile(sheet, i);
						if (rowData == null) {
							// 格式错误
							throw new Exception("Data Error");
						} else if (rowData instanceof String) {
							// 获取到ContractNumber
							lastContracPriceNumber = rowData.toString();
							ContractPriceVO vo = SalesServerActionManager.getInstance().getContractPriceById(lastContracPriceNumber);
							if (vo == null) {
								throw new Exception(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.NoContractPrice") + " "
										+ lastContracPriceNumber);
							} else {
								createTabbedPane(lastContracPriceNumber + "," + vo.getContractName());
								JTabbedPane tabbedPane = map.get(lastContracPriceNumber + "," + vo.getContractName());
								table = getTableFromTabbedPane(tabbedPane, true);
								// Clears the contract's item rows again, so if the same contract
								// number appears twice in one file, only the rows under its last
								// occurrence remain.
								table.getDataBox().clear();
							}
						} else {
							BB2Node node = new BB2Node();
							node.setUserObject(rowData);
							String error = checkFormat(node);
							// The format error is stored on the node so the table can show it; the
							// load continues, and only importData blocks upload.
							node.putClientProperty(ERROR, error);
							table.getDataBox().addElement(node);
						}
					}
				}
			} finally {
				workbook.close();
			}
		}
	}

	/**
	 * Same parsing as importPartItem but for customer rows, and only customer tables are cleared
	 * first. Here a repeated contract row in the file does not clear its table, so its rows add
	 * up.
	 */
	private void importCustom() throws Exception {
		File file = FileChooserManager.getSelectedFile(this, FileChooserManager.XLS_FILTER);
		if (file != null) {
			clearData(false);
			txtCustomItemFile.setText(file.getName());
			Workbook workbook = Workbook.getWorkbook(file);
			try {
				Sheet sheet = workbook.getSheet(0);
				int rows = sheet.getRows();
				HyperElementTable table = null;
				for (int i = 1; i < rows; i++) {
					if (!isEmptyRow(sheet, i)) {
						Object rowData = getCustomDataFromFile(sheet, i);
						if (rowData == null) {
							// 格式错误
							throw new Exception("Data Error");
						} else if (rowData instanceof String) {
							// 获取到ContractNumber
							lastContracPriceNumber = rowData.toString();

							ContractPriceVO vo = SalesServerActionManager.getInstance().getContractPriceById(lastContracPriceNumber);
							if (vo == null) {
								throw new Exception(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.NoContractPrice") + " "
										+ lastContracPriceNumber);
							} else {
								createTabbedPane(lastContracPriceNumber + "," + vo.getContractName());
								JTabbedPane tabbedPane = map.get(lastContracPriceNumber + "," + vo.getContractName());
								table = getTableFromTabbedPane(tabbedPane, false);
							}
						} else {
							BB2Node node = new BB2Node();
							node.setUserObject(rowData);
							String error = checkFormat(node);
							node.putClientProperty(ERROR, error);
							table.getDataBox().addElement(node);
						}
					}
				}
			} finally {
				workbook.close();
			}
		}
	}

	/**
	 * Wraps any failure reading the cell into one localized "empty cell" exception carrying the
	 * zero-based row and column, e.g. row "4", column "1" for the second column of the fifth sheet
	 * row.
	 */
	private String getCellContents(Sheet sheet, int column, int row) throws Exception {
		try {
			Cell cell = sheet.getCell(column, row);
			if (cell == null) {
				throw new Exception(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.EmptyCellin",
						new String[] { row + "", column + "" }));
			} else {
				return cell.getContents();
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(CompanySettingsUtil.getString("ImportContractPriceFromFileUI.EmptyCellin", new String[] { row + "",
					column + "" }));
		}
	}

	/**
	 * Returns the column 0 text as a String when it is non-empty, marking a contract row.
	 * Otherwise returns an item built from columns 1 to 5: part number, type, price, discount,
	 * comments. Column 0 is not trimmed here, so a cell holding only spaces is read as a contract
	 * number.
	 */
	private Object getItemDataFromFile(Sheet sheet, int row) throws Exception {

		String contractPrice = sheet.getCell(0, row).getContents();
		if (contractPrice == null || contractPrice.isEmpty()) {

			ContractPriceItemVO itemVO = new ContractPriceItemVO();
			ContractPriceItemPK pk = new ContractPriceItemPK();

			pk.setContractNumber(lastContracPriceNumber);

			String partNumber = getCellContents(sheet, 1, row);
			String partType = getCellContents(sheet, 2, row);
			// If the text cannot be parsed as a number, the BigDecimal constructor throws and the
			// whole file load stops.
			BigDecimal price = new BigDecimal(ClientUtil.getStringNumber(getCellContents(sheet, 3, row)));
			BigDecimal discount = new BigDecimal(ClientUtil.getStringNumber(getCellContents(sheet, 4, row)));
			String comments = getCellContents(sheet, 5, row);

			pk.setPartNumber(partNumber);
			// An empty type cell becomes "P/A"; the part source is always set to "INVENTORY".
			if (partType == null || partType.isEmpty()) {
				partType = "P/A";
			}
			pk.setPartType(partType);
			pk.setPartFrom("INVENTORY");
			itemVO.setPk(pk);
			itemVO.setListPrice(price);
			itemVO.setDiscount(discount);
			itemVO.setComments(comments);

			return itemVO;

		} else {
			return contractPrice;
		}

	}

	/**
	 * Same split as getItemDataFromFile, but a customer row reads only column 1; the customer info
	 * holds just the ID until refreshNodeData or the ID editor fills in the rest.
	 */
	private Object getCustomDataFromFile(Sheet sheet, int row) throws Exception {
		String contractPrice = sheet.getCell(0, row).getContents();
		if (contractPrice == null || contractPrice.isEmpty()) {

			ContractPriceCustomerVO itemVO = new ContractPriceCustomerVO();
			ContractPriceCustomerPK pk = new ContractPriceCustomerPK();
			pk.setContractNumber(lastContracPriceNumber);
			String customerId = getCellContents(sheet, 1, row);

			pk.setId(customerId);

			CustomerVendorAddressInfoVO infoVO = new CustomerVendorAddressInfoVO();
			infoVO.setId(customerId);

			itemVO.setPk(pk);
			itemVO.setCustomerInfo(infoVO);

			return itemVO;

		} else {
			return contractPrice;
		}
	}

	/**
	 * Checks one table against the server in two passes. First it collects the keys of all rows
	 * into a set and sends one query. Then it walks the nodes, copying server data into each row
	 * or marking it as not found. Returns false if any row is missing, fails a check or is a
	 * duplicate.
	 */
	private boolean refreshNodeData(HyperElementTable table, String contractNumber, boolean partItem) throws Exception {
		boolean result = true;
		Iterator it = table.getAllObject().iterator();
		if (partItem) {
			HashSet<PartPK> pks = new HashSet<PartPK>();
			while (it.hasNext()) {
				ContractPriceItemVO vo = (ContractPriceItemVO) it.next();
				PartPK pk = new PartPK(vo.getPk().getPartNumber(), vo.getPk().getPartType());
				pks.add(pk);
			}
			HashMap<PartPK, ContractPriceItemVO> map = CompanySettingServerActionManager.getInstance()
					.findContractPriceItemByPartNumberList(contractNumber, pks);
			it = table.getDataBox().getAllElementsReverse().iterator();
			while (it.hasNext()) {
				BB2Node node = (BB2Node) it.next();
				ContractPriceItemVO vo = (ContractPriceItemVO) node.getUserObject();
				PartPK pk = new PartPK(vo.getPk().getPartNumber(), vo.getPk().getPartType());
				ContractPriceItemVO otherVO = map.get(pk);
				if (otherVO != null) {// Part存在
					vo.setDescription(otherVO.getDescription());
					// 针对客户端的cache
					node.putClientProperty(ALL_MPN, otherVO.getMfgPartNumber());
					// The error is reset before checkPartMfgNumber, which appends to the existing
					// text and calls contains on it, so the value must be a non-null string
					// without stale messages.
					node.putClientProperty(ERROR, "");
					// 再次检查一下MFGPartNumber的正确性
					if (otherVO.getMfgPartNumber() != null && !otherVO.getMfgPartNumber().isEmpty()) {
						checkPartMfgNumber(node);
					} else {
						// The server knows no manufacturer numbers for this part, so any value
						// typed in the row is dropped.
						vo.setMfgPartNumber("");
					}
					// A format error replaces the error text, including any manufacturer message.
					// When the format is fine, the manufacturer message is kept, and
					// checkPartMfgNumber has already cleared canUpdate.
					String error = this.checkFormat(node);
					if (BB2Util.isNotEmptyString(error)) {
						node.putClientProperty(ERROR, error);
						result = false;// 将是否正确标识置false
					}
				} else {// Part不存在
					node.putClientProperty(ERROR,
							GeneralUtil.getString("AbstractImportDataFromTemporaryUI.PartNotexistingintheSystem"));
					result = false;// 将是否正确标识置false
				}
				node.updateUI();
			}
		} else {
			HashSet<String> ids = new HashSet<String>();
			while (it.hasNext()) {
				ContractPriceCustomerVO vo = (ContractPriceCustomerVO) it.next();
				ids.add(vo.getPk().getId());
			}
			HashMap<String, ContractPriceCustomerVO> map = CompanySettingServerActionManager.getInstance()
					.findContractPriceCustomerByCustomList(contractNumber, ids);
			it = table.getDataBox().getAllElementsReverse().iterator();
			while (it.hasNext()) {
				BB2Node node = (BB2Node) it.next();
				ContractPriceCustomerVO vo = (ContractPriceCustomerVO) node.getUserObject();
				String id = vo.getPk().getId();
				ContractPriceCustomerVO otherVO = map.get(id);
				if (otherVO != null) {// Custom存在
					// The row's customer info is replaced with the server copy so name, city and
					// other columns display.
					vo.setCustomerInfo(otherVO.getCustomerInfo());
					node.putClientProperty(ERROR, "");
				} else {// Custom不存在
					node.putClientProperty(ERROR,
							CompanySettingsUtil.getString("AbstractImportDataFromTemporaryUI.IDnotexistingintheSystem"));
					result = false;// 将是否正确标识置false
				}
				node.updateUI();
			}
		}
		// Duplicate marks are computed after the per-row refresh; both must pass for a true
		// result.
		boolean b = checkDuplicate(table);
		return result && b;
	}

	/**
	 * For each outer tab, builds one ImportContractPriceData from the tab title, the item rows and
	 * the customer rows, after refreshing both tables against the server. If every check passes,
	 * all contracts go to the server in one call and the dialog closes. Otherwise a message is
	 * shown and the dialog stays open, so rows can be edited or deleted and the upload tried
	 * again.
	 */
	private void importData() throws Exception {
		canUpdate = true;
		ArrayList<ImportContractPriceData> datas = new ArrayList<ImportContractPriceData>();
		// Each addTab adds one component, so the component count equals the number of contract
		// tabs.
		int count = tab.getComponentCount();
		JTabbedPane child;
		ImportContractPriceData data;
		String contractNumber;
		HyperElementTable itemTable;
		HyperElementTable customTable;
		for (int i = 0; i < count; i++) {
			child = (JTabbedPane) tab.getComponentAt(i);
			data = new ImportContractPriceData();
			// The title, built as number plus comma plus contract name, is passed as the contract
			// key both to the refresh queries and to the upload data.
			contractNumber = tab.getTitleAt(i);
			data.setContractPrice(contractNumber);
			itemTable = getTableFromTabbedPane(child, true);
			boolean b = refreshNodeData(itemTable, contractNumber, true);
			if (!b) {
				canUpdate = b;
			}
			data.setItems(itemTable.getAllObject());
			customTable = getTableFromTabbedPane(child, false);
			b = refreshNodeData(customTable, contractNumber, false);
			if (!b) {
				canUpdate = b;
			}
			data.setCustomers(customTable.getAllObject());

			datas.add(data);
		}
		if (canUpdate) {
			CompanySettingServerActionManager.getInstance().importContractPrice(datas);
			CommonUI.showMessage(this, CompanySettingsUtil.getString("ImportContractPriceFromFileUI.ImportContractPriceSuccuss"));
			dispose();
		} else {
			CommonUI.showMessage(this, CompanySettingsUtil.getString("ImportContractPriceFromFileUI.DataError"));
		}
	}

	/**
	 * Only item rows are checked; customer rows always return "". The first failing rule wins: the
	 * part type must be in the engineering type list, the discount must lie within 0 to 100
	 * inclusive, and the list price must not be negative. For example, discount 100 passes, but
	 * 100.5 or -1 fails. A failure also clears canUpdate.
	 */
	public String checkFormat(BB2Node node) {
		Object o = node.getUserObject();
		if (o instanceof ContractPriceItemVO) {
			ContractPriceItemVO itemVO = (ContractPriceItemVO) o;
			String[] types = EngineeringConst.getPartTypes();
			boolean partTypeExist = false;
			for (String type : types) {
				if (type.equals(itemVO.getPk().getPartType())) {
					partTypeExist = true;
					break;
				}
			}
			if (!partTypeExist) {
				String error = CompanySettingsUtil.getString("ImportContractPriceFromFileUI.PartTypedosenotexist");
				canUpdate = false;
				return error;
			}
			if (itemVO.getDiscount().compareTo(new BigDecimal(100)) > 0 || itemVO.getDiscount().compareTo(BigDecimal.ZERO) < 0) {
				canUpdate = false;
				return GeneralUtil.getString("DiscountTextField.Needtoinputdiscountnumber");
			}
			if (itemVO.getListPrice().compareTo(BigDecimal.ZERO) < 0) {
				canUpdate = false;
				return CompanySettingsUtil.getString("ImportContractPriceFromFileUI.InvalidPrice");
			}
		}
		return "";

	}

	/**
	 * Splits the row's manufacturer numbers and the cached ALL_MPN list on commas and requires
	 * each row value to be in the list. Matching is exact with no trimming. Row "A,B" against
	 * cached "A,B,C" passes, but "A,D", or "A, B" with a space, fails and appends the message on a
	 * new line.
	 */
	private void checkPartMfgNumber(BB2Node node) {
		ContractPriceItemVO o = (ContractPriceItemVO) node.getUserObject();
		String mfgNumber = o.getMfgPartNumber();
		String mfgError = CompanySettingsUtil.getString("ImportContractPriceFromFileUI.MFGPartNumberError");
		if (mfgNumber != null && !mfgNumber.isEmpty()) {
			String all_mfg = (String) node.getClientProperty(ALL_MPN);

			String[] texts1 = mfgNumber.split(",");
			String[] texts2 = all_mfg.split(",");
			ArrayList<String> mfgs = new ArrayList<String>();
			ArrayList<String> all_mfgs = new ArrayList<String>();
			for (int i = 0; i < texts1.length; i++) {
				mfgs.add(texts1[i]);
			}
			for (int i = 0; i < texts2.length; i++) {
				all_mfgs.add(texts2[i]);
			}
			boolean result = all_mfgs.containsAll(mfgs);
			String text = (String) node.getClientProperty(ERROR);
			if (result) {
				if (text.contains(mfgError)) {
					// Only the message text is removed; the newline added before it stays in the
					// error string.
					text = text.replace(mfgError, "");
				}
			} else {
				if (!text.contains(mfgError)) {
					text += "\n" + mfgError;
				}
				canUpdate = false;
			}
			node.putClientProperty(ERROR, text);
		} else {
			// Even with no manufacturer number, ERROR must already hold a string, because contains
			// is called on it.
			String text = (String) node.getClientProperty(ERROR);
			if (text.contains(mfgError)) {
				text = text.replace(mfgError, "");
			}
			node.putClientProperty(ERROR, text);
		}
	}

	/**
	 * Columns bind to the row object's properties through the "bb2." prefix. The part number
	 * editor receives the part type, and the manufacturer editor receives both. The listener
	 * checks a row again with the server when its part number or type is edited, and checks its
	 * format again when its price or discount is edited.
	 */
	private HyperElementTable createPartItemTable() {
		AbstractImportDataTable table = new AbstractImportDataTable() {

			@Override
			public ArrayList<ElementAttribute> getElementAttributes() {
				ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
				String prefix = "bb2.";
				ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + "pk.partNumber", SalesUtil.getString("ContractPriceItemVO.Part"), true);
				attribute.setEditorClass(PartNumberEditor.class.getName() + "@" + "pk.partType");
				attributes.add(attribute);

				attribute = HyperElementTable.createClientProperty(prefix + "pk.partType", SalesUtil.getString("ContractPriceItemVO.Type"), true, new CenteredRenderer());
				attribute.setEditorClass(PartTypeEditor.class.getName());
				attributes.add(attribute);

				attributes.add(HyperElementTable.createClientProperty(prefix + "description", SalesUtil.getString("ContractPriceItemVO.PartDescription"), false, true));

				attribute = HyperElementTable.createClientProperty(prefix + "mfgPartNumber", SalesUtil.getString("ContractPriceItemVO.MfgPartNumber"), true);
				attribute.setEditorClass(MfgPartEditor.class.getName() + "@" + "pk.partNumber,pk.partType");
				attributes.add(attribute);

				attributes.add(HyperElementTable.createClientProperty(prefix + "listPrice", SalesUtil.getString("ContractPriceItemVO.Price"), true,
						new ControlledDecimalRenderer()));

				attributes.add(HyperElementTable.createClientProperty(prefix + "discount", SalesUtil.getString("ContractPriceItemVO.Discount"), true, new NumberRenderer()));

				attributes.add(HyperElementTable.createClientProperty(prefix + "comments", SalesUtil.getString("ContractPriceItemVO.Comments"), true, true));

				attributes.add(HyperElementTable.createClientProperty("delete", GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), false, new DeleteRenderer()));

				return attributes;
			}

		};
		table.setEditable(true);
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// The handler below changes row data on the same data box; the guard makes those
				// changes skip this handler instead of querying the server again.
				if (isUpdate) {
					return;
				}
				isUpdate = true;
				String name = TWaverUtil.getPropertyName(evt);
				BB2Node node = (BB2Node) evt.getSource();
				if (name.equals("bb2.pk.partNumber") || name.equals("bb2.pk.partType")) {
					ContractPriceItemVO o = (ContractPriceItemVO) node.getUserObject();

					PartPK pk = new PartPK(o.getPk().getPartNumber(), o.getPk().getPartType());

					HashSet pks = new HashSet();
					pks.add(pk);

					try {
						// A lookup for a single part, using the contract number copied into the
						// row's pk when the file was loaded.
						HashMap<PartPK, ContractPriceItemVO> vos = CompanySettingServerActionManager.getInstance().findContractPriceItemByPartNumberList(
								o.getPk().getContractNumber(), pks);
						ContractPriceItemVO vo = vos.get(pk);
						if (vo == null) {
							// Part不存在
							node.putClientProperty(ERROR, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.PartNotexistingintheSystem"));
							// Clears the description and the manufacturer cache so values from the
							// previously entered part do not remain.
							o.setDescription("");
							node.putClientProperty(ALL_MPN, "");
						} else {
							// Part说明变化
							o.setDescription(vo.getDescription());
							// 针对客户端的cache
							node.putClientProperty(ALL_MPN, vo.getMfgPartNumber());
							node.putClientProperty(ERROR, "");
							// 再次检查一下MFGPartNumber的正确性
							if (vo.getMfgPartNumber() != null && !vo.getMfgPartNumber().isEmpty()) {
								checkPartMfgNumber(node);
							} else {
								o.setMfgPartNumber("");
							}
						}
						node.updateUI();
						// Changing a part number or type can create or remove a duplicate, so the
						// whole table is checked again.
						checkDuplicate(table);
					} catch (ServerActionException e) {
						ClientUtil.showException(e);
					}
				} else if (name.equals("bb2.discount") || name.equals("bb2.listPrice")) {
					// Price and discount edits only run the format check; duplicates and the
					// manufacturer check are left as they were.
					node.putClientProperty(ERROR, checkFormat(node));
					node.updateUI();
				}

				isUpdate = false;
			}
		});
		return table;
	}

	/**
	 * The ID column uses the customer/vendor address editor; the other columns show fields of the
	 * row's customer info. On an ID edit, the listener loads the address info locally, clears the
	 * error and checks duplicates again. Whether the customer exists on the server is checked only
	 * by refreshNodeData at upload.
	 */
	private HyperElementTable createCustomTable() {
		AbstractImportDataTable table = new AbstractImportDataTable() {

			@Override
			public ArrayList<ElementAttribute> getElementAttributes() {
				ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

				String prefix = "bb2.";

				ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + "pk.id", SalesUtil.getString("ContractPriceCustomerVO.CustomerID"), true);
				attribute.setEditorClass(CVAddressEditor.class.getName());
				attributes.add(attribute);
				attributes.add(HyperElementTable.createClientProperty(prefix + "customerInfo.name", SalesUtil.getString("ContractPriceCustomerVO.CustomerName")));
				attributes.add(HyperElementTable.createClientProperty(prefix + "customerInfo.city", SalesUtil.getString("ContractPriceCustomerVO.City")));

				attributes.add(HyperElementTable.createClientProperty(prefix + "customerInfo.state", SalesUtil.getString("ContractPriceCustomerVO.State")));

				attributes.add(HyperElementTable.createClientProperty(prefix + "customerInfo.country", SalesUtil.getString("ContractPriceCustomerVO.Country")));

				attributes.add(HyperElementTable.createClientProperty(prefix + "customerInfo.comments", SalesUtil.getString("ContractPriceCustomerVO.Comments")));

				attributes.add(HyperElementTable.createClientProperty("delete", GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), false,
						new DeleteRenderer()));

				return attributes;
			}

		};
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				String name = TWaverUtil.getPropertyName(evt);
				if (isUpdate) {
					return;
				}
				isUpdate = true;
				if (name.equals("bb2.pk.id")) {
					BB2Node node = (BB2Node) evt.getSource();
					// The new ID is taken from the event rather than from the row object.
					String id = (String) evt.getNewValue();
					CustomerVendorAddressInfoVO vo = CVAddressActionManager.getCustomerVendorAddressInfoVO(id);
					ContractPriceCustomerVO o = (ContractPriceCustomerVO) node.getUserObject();
					o.setCustomerInfo(vo);
					node.putClientProperty(ERROR, "");
					node.updateUI();
					checkDuplicate(table);
				}
				isUpdate = false;
			}
		});
		table.setEditable(true);

		return table;
	}

	/**
	 * Renders a localized "delete" hyperlink in every row. It remembers the last table it rendered
	 * for, so a click can delete that table's selected row. Each table's attribute list creates
	 * its own instance, so the remembered table is the one holding the column.
	 */
	public static class DeleteRenderer extends DefaultHyperRenderer implements CustomRenderer {
		private HyperElementTable table;

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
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
			if (table != null) {
				table.deleteSelectedRow();
				// The static renderer has no outer instance, so the owning dialog is found from
				// the table component to check duplicates again after the row is removed.
				ImportContractPriceFromFileUI ui = (ImportContractPriceFromFileUI) ClientUtil.getClientUIForComponent(table);
				ui.checkDuplicate(table);
			}
		}
	}

	/**
	 * 判断是否是空行
	 */
	public static boolean isEmptyRow(Sheet sheet, int row) {
		// Checks each column up to the sheet's column count. Cells holding only whitespace count
		// as empty, so blank separator lines in the file are skipped.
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
	 * 根据合同号生成一个TabbedPane
	 */
	private JTabbedPane createTabbedPane(String contractPriceNumber) {
		// Returns the existing pane for the key, or creates an outer tab with items at nested
		// index 0 and customers at index 1; getTableFromTabbedPane depends on that order.
		JTabbedPane tabbedPane = map.get(contractPriceNumber);
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane();
			tab.addTab(contractPriceNumber, tabbedPane);

			map.put(contractPriceNumber, tabbedPane);

			tabbedPane.addTab(SalesUtil.getString("ContractPriceUI.ContractItems"), new JScrollPane(createPartItemTable()));
			tabbedPane.addTab(SalesUtil.getString("ContractPriceUI.Customers"), new JScrollPane(createCustomTable()));

		}
		return tabbedPane;
	}

	/**
	 * 从TabbedPane里提取table
	 */
	private HyperElementTable getTableFromTabbedPane(JTabbedPane tab, boolean partItem) {
		HyperElementTable table;
		// Each table sits inside a JScrollPane, so it is the first child of the scroll pane's
		// viewport.
		JScrollPane jsp = (JScrollPane) ((partItem) ? tab.getComponentAt(0) : tab.getComponentAt(1));
		JViewport port = jsp.getViewport();
		table = (HyperElementTable) port.getComponent(0);
		return table;
	}

	/**
	 * 检查重复项
	 * 
	 * @param table
	 * @return 没有重复项时返回true
	 */
	public boolean checkDuplicate(HyperElementTable table) {
		// No table means nothing to compare, so it counts as free of duplicates.
		if (table == null) {
			return true;
		}
		boolean result = true;
		// indexOf and lastIndexOf use equals, so what counts as a duplicate depends on the row
		// object's equals. With objects [a, b, a2] where a equals a2, the rows for a and a2 are
		// marked and b is cleared.
		ArrayList list = table.getAllObjectToList();
		Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
		BB2Node node;
		Object o;
		while (it.hasNext()) {
			node = it.next();
			o = node.getUserObject();
			if (list.indexOf(o) != list.lastIndexOf(o)) {
				// Kept under its own key, apart from ERROR, so a later format or server check does
				// not erase the duplicate mark.
				node.putClientProperty(DUPLICATE, duplicate);
				result = false;// 将是否正确标识置false
			} else {
				node.putClientProperty(DUPLICATE, "");
				it.remove();
			}
		}
		return result;
	}

	/**
	 * 清理数据
	 */
	private void clearData(boolean forItem) {
		// Clears only the item tables or only the customer tables of every contract; the tabs
		// themselves stay, even if they end up empty.
		Iterator it = map.keySet().iterator();
		String key;
		JTabbedPane tabbedPane;
		HyperElementTable table;
		while (it.hasNext()) {
			key = (String) it.next();
			tabbedPane = map.get(key);
			table = getTableFromTabbedPane(tabbedPane, forItem);
			table.getDataBox().clear();
		}
	}

}
