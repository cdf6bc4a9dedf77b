/*
 * Imports purchase orders from the first sheet of an Excel workbook and creates them on the
 * server. The user sets 1-based row and column positions in text fields, which are loaded and
 * saved as a group under the POIMPORTSETTING key. openFile checks these values, copies them into
 * the int fields, reads the sheet with readPurchaseOrderFromFile and shows one tab per order. Rows
 * that share an order number are grouped into one order. add then creates each order and its items
 * on the server and collects the stored results, which the list from getFollowingUI shows and
 * refreshes.
 */
package bb.gui.pur.po;

import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import jxl.Sheet;
import jxl.Workbook;

public class PurchaseOrderAddFromFilePane extends AddActionPane {

	private JTextField txtFile = new JTextField();
	private JTabbedPane tabPane = new JTabbedPane();
	private File file = null;
	/**
	 * Holds the orders parsed by openFile, and add reads it. A read that throws keeps the earlier
	 * value, while a read that returns null after a validation message clears it.
	 */
	private Collection<PurchaseOrderFromFileData> poImport = null;
	/**
	 * Holds the purchase orders as fetched back from the server, one per created order. add
	 * appends to it, and the following list UI's queryFromServer replaces it as a whole.
	 */
	private ArrayList<PurchaseOrderListResult> result = new ArrayList<PurchaseOrderListResult>();
	/**
	 * Links each setting key to the text field that holds its value, so the thirteen settings can
	 * be loaded and saved together.
	 */
	private HashMap<String, JComponent> settingMap = new HashMap<String, JComponent>();

	/**
	 * Positions are 1-based as the user types them, and readPurchaseOrderFromFile subtracts 1 for
	 * the 0-based sheet API. With these defaults, reading starts at row index 1, which skips the
	 * first row, and the order number comes from column index 1.
	 */
	private int rowStart = 2;
	private int columnOrderNumber = 2;
	private int columnItemNumber = 3;
	private int columnPartNumber = 5;
	private int columnDescription = 6;
	private int columnQuantityOrdered = 7;
	private int columnUom = 8;
	private int columnExtPrice = 9;
	private int columnCurrency = 10;
	private int columnDateRequired = 11;
	private int columnVendorId = 12;
	private int columnVendorName = 13;
	private int columnRelatedDoc = 14;

	/**
	 * Each field starts with the matching default before the constructor passes it to
	 * loadProperties.
	 */
	private JTextField txtRowStart = new JTextField("" + rowStart);
	private JTextField txtColumnOrderNumber = new JTextField("" + columnOrderNumber);
	private JTextField txtColumnItemNumber = new JTextField("" + columnItemNumber);
	private JTextField txtColumnPartNumber = new JTextField("" + columnPartNumber);
	private JTextField txtColumnDescription = new JTextField("" + columnDescription);
	private JTextField txtColumnQuantityOrdered = new JTextField("" + columnQuantityOrdered);
	private JTextField txtColumnUom = new JTextField("" + columnUom);
	private JTextField txtColumnExtPrice = new JTextField("" + columnExtPrice);
	private JTextField txtColumnCurrency = new JTextField("" + columnCurrency);
	private JTextField txtColumnDateRequired = new JTextField("" + columnDateRequired);
	private JTextField txtColumnVendorId = new JTextField("" + columnVendorId);
	private JTextField txtColumnVendorName = new JTextField("" + columnVendorName);
	private JTextField txtColumnRelatedDoc = new JTextField("" + columnRelatedDoc);

	public PurchaseOrderAddFromFilePane() {
		super();
		init();

		// The keys name the stored values, so renaming one means a value saved earlier under the
		// old key is no longer found.
		settingMap.put("ROWSTART", txtRowStart);
		settingMap.put("COLUMNORDERNUMBER", txtColumnOrderNumber);
		settingMap.put("COLUMNITEMNUMBER", txtColumnItemNumber);
		settingMap.put("COLUMNPARTNUMBER", txtColumnPartNumber);
		settingMap.put("COLUMNDESCRIPTION", txtColumnDescription);
		settingMap.put("COLUMNQUANTITYORDERED", txtColumnQuantityOrdered);
		settingMap.put("COLUMNUOM", txtColumnUom);
		settingMap.put("COLUMNEXTPRICE", txtColumnExtPrice);
		settingMap.put("COLUMNCURRENCY", txtColumnCurrency);
		settingMap.put("COLUMNDATEREQUIRED", txtColumnDateRequired);
		settingMap.put("COLUMNVENDORID", txtColumnVendorId);
		settingMap.put("COLUMNVENDORNAME", txtColumnVendorName);
		settingMap.put("COLUMNRELATEDDOC", txtColumnRelatedDoc);
		// Runs after init and after the map is filled, so every field it may update already exists
		// and is laid out.
		ClientUtil.loadProperties("POIMPORTSETTING", settingMap);
	}

	private void init() {
		this.setLayout(new BorderLayout());

		JPanel topPane = new JPanel(new BorderLayout());
		JLabel lbFile = new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.File"));
		ClientUtil.setRequisiteLabel(lbFile);
		BB2UIButton btnFile = new BB2UIButton(IconStore.OPEN_ICON);
		btnFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openFile();
			}
		});
		topPane.add(lbFile, BorderLayout.WEST);
		topPane.add(txtFile);
		topPane.add(btnFile, BorderLayout.EAST);

		tabPane.setPreferredSize(new Dimension(700, 400));

		// Holds four label and field pairs on each of the first three rows, with the starting row
		// alone on the fourth. Constraints below are written as column,row.
		JPanel bottomPane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0 },
		        new double[] { -2.0, -2.0, -2.0, -2.0 }, 0, 0));
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.OrderNumberColumn")), "0,0");
		bottomPane.add(txtColumnOrderNumber, "1,0");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.ItemNumberColumn")), "2,0");
		bottomPane.add(txtColumnItemNumber, "3,0");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.PartNumberColumn")), "4,0");
		bottomPane.add(txtColumnPartNumber, "5,0");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.DescriptionColumn")), "6,0");
		bottomPane.add(txtColumnDescription, "7,0");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.QuantityOrderedColumn")), "0,1");
		bottomPane.add(txtColumnQuantityOrdered, "1,1");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.UomColumn")), "2,1");
		bottomPane.add(txtColumnUom, "3,1");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.ExtPriceColumn")), "4,1");
		bottomPane.add(txtColumnExtPrice, "5,1");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.CurrencyColumn")), "6,1");
		bottomPane.add(txtColumnCurrency, "7,1");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.DateRequiredColumn")), "0,2");
		bottomPane.add(txtColumnDateRequired, "1,2");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.VendorIdColumn")), "2,2");
		bottomPane.add(txtColumnVendorId, "3,2");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.VendorNameColumn")), "4,2");
		bottomPane.add(txtColumnVendorName, "5,2");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.RelatedDocColumn")), "6,2");
		bottomPane.add(txtColumnRelatedDoc, "7,2");
		bottomPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.InitialRow")), "0,3");
		bottomPane.add(txtRowStart, "1,3");

		// The settings grid sits below the file row, and the whole block is pinned to the top so
		// the order tabs get the remaining space.
		JPanel oprationPane = new JPanel(new BorderLayout());
		oprationPane.add(bottomPane, BorderLayout.SOUTH);
		oprationPane.add(topPane);

		this.add(oprationPane, BorderLayout.NORTH);
		this.add(tabPane);
	}

	@SuppressWarnings("unchecked")
	private void openFile() {
		// Each check shows its own message. The && chain stops at the first bad field, so only one
		// error appears, and nothing is saved or read unless all thirteen values pass.
		if (ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.OrderNumberColumn"), txtColumnOrderNumber, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.ItemNumberColumn"), txtColumnItemNumber, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.PartNumberColumn"), txtColumnPartNumber, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.DescriptionColumn"), txtColumnDescription, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.QuantityOrderedColumn"), txtColumnQuantityOrdered, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.UomColumn"), txtColumnUom, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.ExtPriceColumn"), txtColumnExtPrice, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.CurrencyColumn"), txtColumnCurrency, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.DateRequiredColumn"), txtColumnDateRequired, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.VendorIdColumn"), txtColumnVendorId, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.VendorNameColumn"), txtColumnVendorName, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.RelatedDocColumn"), txtColumnRelatedDoc, this)
		        && ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderAddFromFilePane.InitialRow"), txtRowStart, this)) {
			// Settings are saved before the file dialog opens, so they are kept even if the user
			// cancels or the file fails to parse.
			ClientUtil.saveProperties("POIMPORTSETTING", settingMap);
			// These parses depend on the isInteger checks above having passed for every field.
			rowStart = Integer.valueOf(txtRowStart.getText());
			columnOrderNumber = Integer.valueOf(txtColumnOrderNumber.getText());
			columnItemNumber = Integer.valueOf(txtColumnItemNumber.getText());
			columnPartNumber = Integer.valueOf(txtColumnPartNumber.getText());
			columnDescription = Integer.valueOf(txtColumnDescription.getText());
			columnQuantityOrdered = Integer.valueOf(txtColumnQuantityOrdered.getText());
			columnUom = Integer.valueOf(txtColumnUom.getText());
			columnExtPrice = Integer.valueOf(txtColumnExtPrice.getText());
			columnCurrency = Integer.valueOf(txtColumnCurrency.getText());
			columnDateRequired = Integer.valueOf(txtColumnDateRequired.getText());
			columnVendorId = Integer.valueOf(txtColumnVendorId.getText());
			columnVendorName = Integer.valueOf(txtColumnVendorName.getText());
			columnRelatedDoc = Integer.valueOf(txtColumnRelatedDoc.getText());

			// A null file means nothing was chosen, and the pane is then left as it was.
			File tempFile = FileChooserManager.getSelectedFile(this, FileChooserManager.XLS_FILTER);
			if (tempFile != null) {
				try {
					poImport = readPurchaseOrderFromFile(tempFile);
				} catch (Exception e) {
					ClientUtil.showException(this, e);
					return;
				}
				// Null means the reader has already shown a validation message.
				if (poImport == null) {
					return;
				} else {
					file = tempFile;
					txtFile.setText(file.getName());
					// Tabs are rebuilt from scratch, one per order and titled with its order
					// number, in the ascending order-number order of the TreeMap.
					tabPane.removeAll();
					for (PurchaseOrderFromFileData item : poImport) {
						tabPane.add(new PurchaseOrderAddFromFileItemPane(item), item.getVendorSalesOrder());
					}
					tabPane.revalidate();
				}
			}
		}
	}

	private Collection<PurchaseOrderFromFileData> readPurchaseOrderFromFile(File file) throws Exception {
		// A TreeMap keyed by order number merges rows of the same order and returns the orders
		// sorted by that string. For example, rows with order numbers B, A, B give two orders, A
		// and then B, with B holding two items.
		Map<String, PurchaseOrderFromFileData> map = new TreeMap<String, PurchaseOrderFromFileData>();
		Workbook workbook = null;
		workbook = Workbook.getWorkbook(file);
		Sheet sheet = workbook.getSheet(0);
		// Reading stops at the first row whose order-number cell is blank, so any rows after a gap
		// are ignored.
		for (int row = rowStart - 1; row < sheet.getRows(); row++) {
			String vendorSalesOrder = sheet.getCell(columnOrderNumber - 1, row).getContents();
			if ((vendorSalesOrder == null) || ("".equals(vendorSalesOrder.trim()))) {
				break;
			} else {
				// PurchaseOrderFile Information
				String itemNumber = sheet.getCell(columnItemNumber - 1, row).getContents();
				String partNumber = sheet.getCell(columnPartNumber - 1, row).getContents();
				String description = sheet.getCell(columnDescription - 1, row).getContents();
				String quantityOrderedString = sheet.getCell(columnQuantityOrdered - 1, row).getContents();
				// An invalid number ends the whole import with null after isDoubleDigit shows its
				// message, and no partial result is kept.
				if (!isDoubleDigit(PurchasingUtil.getString("PurchaseOrderItemFromFileTable.Quantity"), quantityOrderedString, this)) {
					return null;
				}
				BigDecimal quantityOrdered = new BigDecimal(ClientUtil.getStringNumber(quantityOrderedString));
				String unit = sheet.getCell(columnUom - 1, row).getContents();
				String extPriceString = sheet.getCell(columnExtPrice - 1, row).getContents();
				if (!isDoubleDigit(PurchasingUtil.getString("PurchaseOrderItemFromFileTable.ExtPrice"), extPriceString, this)) {
					return null;
				}
				BigDecimal extPrice = new BigDecimal(ClientUtil.getStringNumber(extPriceString));
				String currency = sheet.getCell(columnCurrency - 1, row).getContents();
				String dateRequiredString = sheet.getCell(columnDateRequired - 1, row).getContents();
				// Accepts a four-digit year followed by a month and a day of one or two digits
				// each, separated by dots or hyphens. The two separators may differ.
				boolean validDateRequired = dateRequiredString.matches("^[0-9]{4}(\\.|-)[0-9]{1,2}(\\.|-)[0-9]{1,2}$");
				if (!validDateRequired) {
					CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderItemFromFileTable.InvalidDate", dateRequiredString));
					return null;
				}
				String[] dateRequiredStrings = dateRequiredString.split("\\.|-");
				Calendar c = Calendar.getInstance();
				// Calendar months are 0-based, hence the minus 1. Only year, month and day are
				// set, so the time of day stays that of the current moment.
				c.set(Integer.valueOf(dateRequiredStrings[0]), Integer.valueOf(dateRequiredStrings[1]) - 1, Integer.valueOf(dateRequiredStrings[2]));
				Date dateRequired = c.getTime();

				// PO Information
				String vendorId = sheet.getCell(columnVendorId - 1, row).getContents();
				String vendorName = sheet.getCell(columnVendorName - 1, row).getContents();
				String relatedDoc = sheet.getCell(columnRelatedDoc - 1, row).getContents();

				// Set PO & PO Item
				PurchaseOrderFromFileData order = map.get(vendorSalesOrder);
				if (order == null) {
					// Check Vendor
					if (!CVAddressActionManager.isAddressExistent(this, vendorId)) {
						return null;
					}

					order = new PurchaseOrderFromFileData();
					order.setVendorSalesOrder(vendorSalesOrder);
					order.setRelatedDoc(relatedDoc);
					order.setVendorId(vendorId);
					order.setVendorName(vendorName);
					order.setCurrency(currency);
					
					map.put(vendorSalesOrder, order);
				}

				// Set PO Item Info
				PurchaseOrderItemFromFileData item = new PurchaseOrderItemFromFileData();
				item.setItemNumber(itemNumber);
				if ((partNumber != null) && (!"".equalsIgnoreCase(partNumber.trim()))) {
					// Set part information
					Collection<PartBasicInfo> allPartsLike = EngServerActionManager.getInstance().findPartsByPartLike(partNumber, "", 0, Integer.MAX_VALUE);
					if ((allPartsLike == null) || (allPartsLike.isEmpty())) {
						CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderAddFromFilePane.Partdonotexist", partNumber));
						return null;
					}

					PartBasicInfo partInfo = allPartsLike.iterator().next();
					item.setPk(partInfo.getPartPk());

					// set all parts like
					if (allPartsLike.size() > 1)
						item.setAllPartsLike(allPartsLike);
				} else {
					// Set Part N/A
					item.setPk(new PartPK("NA", "P/A"));
				}
				item.setDescription(description);
				item.setQuantityOrdered(quantityOrdered);
				item.setUnit(unit);
				item.setApNet(extPrice);
				// Unit cost is the extended price divided by the quantity, at the company's
				// decimal length and rounded half up. For example, 100 over 3 with 2 decimals
				// gives 33.33. A zero quantity makes divide throw, and openFile reports that
				// error.
				item.setCostPerUnit(extPrice.divide(quantityOrdered, CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP));
				item.setDateRequired(dateRequired);
				
				order.getItems().add(item);
			}
		}
		// The orders come out in ascending order-number order.
		return map.values();
	}

	@Override
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);

		// poImport is null before any file loads and after a read that returned null.
		if ((poImport == null) || (poImport.isEmpty())) {
			CommonUI.showNoData(this);
			return false;
		}

		// Item numbers are the 1-based position padded to at least three digits, so the first item
		// is 001 and the twelfth is 012. They follow row order within the order, not the item
		// number column from the file.
		NumberFormat format = NumberFormat.getIntegerInstance();
		format.setMinimumIntegerDigits(3);
		for (PurchaseOrderFromFileData order : poImport) {
			// The server creates the PO for the vendor first, so its assigned number is ready for
			// the items. If a later call throws, orders created before it stay on the server and
			// in result.
			PurchaseOrderVO po = PurchasingServerActionManager.getInstance().addPurchaseOrder(order.getVendorId());
			po.setRelatedDoc(order.getRelatedDoc());
			po.setVendorSalesOrder(order.getVendorSalesOrder());
			po.setCurrency(order.getCurrency());
			Set<PurchaseOrderItemVO> purchaseOrderItem = new HashSet<PurchaseOrderItemVO>();
			for (int index = 0; index < order.getItems().size(); index++) {
				PurchaseOrderItemFromFileData item = order.getItems().get(index);
				PurchaseOrderItemVO poItem = PurchasingServerActionManager.getInstance().initPurchaseOrderItemForPart(po.getPurchaseOrderNumber(),
				        format.format((index + 1)), item.getPk(), item.getQuantityOrdered());
				poItem.setCostPerUnit(item.getCostPerUnit());
				poItem.setUnit(item.getUnit());
				poItem.setDescription(item.getDescription());
				poItem.setDateRequired(item.getDateRequired());
				poItem.setOriginal(item.getDateRequired());
				purchaseOrderItem.add(poItem);
			}
			po.setPurchaseOrderItem(purchaseOrderItem);
			// All items are attached as one set, and the whole PO is saved in a single update once
			// every item is built.
			PurchasingServerActionManager.getInstance().updatePurchaseOrder(po);

			// Fetches the stored PO back by its number, asking for at most one result from index
			// 0, so the list shows data as saved on the server.
			this.result.addAll(PurchasingServerActionManager.getInstance().findPurchaseOrderByPoNumber(po.getPurchaseOrderNumber(), 0, 1));
		}
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		// The follow-up list shows only the orders this pane created.
		return new PurchaseOrderListUI(false) {

			@Override
			public int getTotalCount() throws ServerActionException {
				return PurchaseOrderAddFromFilePane.this.result.size();
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				ArrayList temp = new ArrayList();
				int size = PurchaseOrderAddFromFilePane.this.result.size();
				for (int i = 0; i < size; i++) {
					temp.addAll(PurchasingServerActionManager.getInstance().findPurchaseOrderByPoNumber(
					        PurchaseOrderAddFromFilePane.this.result.get(i).getPoNumber(), 0, 1));
				}
				PurchaseOrderAddFromFilePane.this.result = temp;
				return PurchaseOrderAddFromFilePane.this.result;
			}
		};
	}

	/**
	 * Checks that a cell's text is a plain non-negative decimal. Commas are removed and whitespace
	 * trimmed before matching, so 1,234.50 is accepted while -5 or 1e3 are not. On failure it
	 * shows a required-field message naming the property, without its trailing colon, when a
	 * parent is given.
	 */
	private static boolean isDoubleDigit(String property, String value, Component parent) {
		if ((value == null) || value.equals("")) {
			if (parent != null) {
				CommonUI.showMessage(parent, BB2Translator.getGeneralString("CommonUI.Required", StringUtil.removeLastColon(property)));
			}
			return false;
		}
		// remove ","
		value = value.replace(",", "");
		// trim the string
		value = value.trim();
		if (!value.matches("^[0-9]*(\\.[0-9]*)?$")) {
			if (parent != null) {
				CommonUI.showMessage(parent, BB2Translator.getGeneralString("CommonUI.Required", StringUtil.removeLastColon(property)));
			}
			return false;
		}
		return true;
	}

}
