/*
 * Imports purchase orders from an Excel workbook. Settings fields give cell coordinates for the
 * header IDs and column letters for the item fields, and each field is registered in
 * settingsComponentMap under a *_KEY name. readDataFromExcelSheet turns each selected sheet into a
 * PurchaseOrderVO with items. createDataPane wraps that VO in an
 * ImportPurchaseOrderGeneralInfoPane, and getTabTitle names its tab. addOneItem advances the
 * progress bar as each item is saved. Settings are read from the fields at read time, so edits
 * apply to the next import.
 */
package bb.gui.tools.importdata;

import bb.common.PartPK;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.TableLayoutEx;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jxl.Sheet;

public class ImportPurchaseOrderUI extends AbstractImportExcelOrderUI {

	/**
	 * Names under which each settings field is registered in settingsComponentMap; one key per
	 * field, 16 in all.
	 */
	private static String VENDOR_ID_KEY = "VendorId";
	private static String Bill_ID_KEY = "BillTOID";
	private static String REC_ID_KEY = "ShipTOID";

	private static String PART_NUMBER_KEY = "PartNumber";
	private static String PART_TYPE_KEY = "PartType";
	private static String PART_QTY_KEY = "Qty";
	private static String PART_UNIT_KEY = "Unit";
	private static String PART_PRICE_KEY = "Price";
	private static String DISCOUNT_KEY = "Discount";
	private static String TAX_RATE_KEY = "TaxRate";
	private static String REQUIRED_DATE_KEY = "DateRequired";
	private static String DELAY_DAYS_KEY = "DelayDays";
	private static String ORGIN_DATE_KEY = "OriginalDate";
	private static String ARR_DATE_KEY = "ArrDate";
	private static String START_ROW_KEY = "StartRow";
	private static String SHEET_KEY = "SheetRow";

	/**
	 * Keys passed to the ClientUtil readers together with a VO. Each is paired with the cell or
	 * column from the matching settings field, telling the reader which value that cell fills.
	 */
	private static final String VENDOR_ID = "vendorId";
	private static final String Bill_ID = "billToId";
	private static final String REC_ID = "shipToId";

	private static final String PART_NUMBER = "partNumber";
	private static final String PART_TYPE = "partType";
	private static final String PART_QTY = "quantityOrdered";
	private static final String PART_UNIT = "unit";
	private static final String PART_PRICE = "costPerUnit";
	private static final String DISCOUNT = "discount";
	private static final String TAXRATE = "taxRate";
	private static final String REQUIRED_DATE = "dateRequired";
	private static final String DELAY_DAYS = "delayDays";
	private static final String ORGIN_DATE = "original";
	private static final String ARR_DATE = "arriveDate";

	/**
	 * Header cell references such as "A1", converted to row and column by
	 * StringUtil.getCellRowAndColumn.
	 */
	private JTextField txtVendorCell = new JTextField("A1");
	private JTextField txtBillCell = new JTextField("B1");
	private JTextField txtRecCell = new JTextField("C1");

	/**
	 * Item column letters, converted to column indexes by StringUtil.getCellCol for every
	 * non-empty row.
	 */
	private JTextField txtPartNumberColumn = new JTextField("A");
	private JTextField txtPartTypeColumn = new JTextField("B");
	private JTextField txtQtyColumn = new JTextField("C");
	private JTextField txtUnitColumn = new JTextField("D");
	private JTextField txtPriceColumn = new JTextField("E");
	private JTextField txtDiscountColumn = new JTextField("F");
	private JTextField txtTaxRateColumn = new JTextField("G");
	private JTextField txtDeliveryDateColumn = new JTextField("H");
	private JTextField txtDelayDaysColumn = new JTextField("I");
	private JTextField txtOriginalDateColumn = new JTextField("J");
	private JTextField txtArrDateColumn = new JTextField("K");

	/**
	 * Created with Integer 0, but the constructor sets its text to "3". readDataFromExcelSheet
	 * parses the text with Integer.valueOf, so non-numeric text throws out of that method.
	 */
	private JTextField txtItemsStartRowNumber = new JFormattedTextField(
			Integer.valueOf(0));
	/**
	 * A sheet is read only when isStringContainsInt accepts this text together with the sheet's
	 * index.
	 */
	private JTextField txtItemsSheet = new JTextField("1");

	public ImportPurchaseOrderUI() {
		setTitle(PurchasingUtil.getString("ImportPurchaseOrder.Title"));
		txtItemsStartRowNumber.setText("3");

		settingsComponentMap.put(VENDOR_ID_KEY, txtVendorCell);
		settingsComponentMap.put(Bill_ID_KEY, txtBillCell);
		settingsComponentMap.put(REC_ID_KEY, txtRecCell);

		settingsComponentMap.put(PART_NUMBER_KEY, txtPartNumberColumn);
		settingsComponentMap.put(PART_TYPE_KEY, txtPartTypeColumn);
		settingsComponentMap.put(PART_QTY_KEY, txtQtyColumn);
		settingsComponentMap.put(PART_UNIT_KEY, txtUnitColumn);
		settingsComponentMap.put(PART_PRICE_KEY, txtPriceColumn);
		settingsComponentMap.put(DISCOUNT_KEY, txtDiscountColumn);
		settingsComponentMap.put(TAX_RATE_KEY, txtTaxRateColumn);
		settingsComponentMap.put(REQUIRED_DATE_KEY, txtDeliveryDateColumn);
		settingsComponentMap.put(DELAY_DAYS_KEY, txtDelayDaysColumn);
		settingsComponentMap.put(ORGIN_DATE_KEY, txtOriginalDateColumn);
		settingsComponentMap.put(ARR_DATE_KEY, txtArrDateColumn);

		settingsComponentMap.put(START_ROW_KEY, txtItemsStartRowNumber);
		settingsComponentMap.put(SHEET_KEY, txtItemsSheet);
	}

	@Override
	public void addOneItem(final ImportOrderGeneralInfoPane panel,
			final PartPK pk) {
		// The count rises on the calling thread; the bar is updated later on the Swing event
		// thread. Percent uses integer division: 3 saved of 8 gives 300 / 8 = 37.
		saved++;
		// The title is read before posting, so the Runnable sees the vendor ID as it was at this
		// call.
		final String title = ((ImportPurchaseOrderGeneralInfoPane) panel)
				.getVendorID();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				bar.setValue(saved * 100 / getTotal());
				bar.setString(PurchasingUtil.getString(
						"ImportPurchaseOrder.BarString", new Object[] { title,
								pk.getPartNumber(), pk.getPartType() }));
			}
		});
	}

	/**
	 * Runs the inherited open step but returns null instead of its result.
	 */
	protected String openFile() {	
		super.openFile();
		return null;
	}
	
	/**
	 * Constraints read "column,row". Row 0 holds the header cells, row 1 the main item columns,
	 * row 2 discount and tax, row 3 the dates, and row 4 the start row and sheet. Labels added to
	 * requiredLabels match the fields checkRequiredColumn enforces.
	 */
	protected void initSettingPane(JPanel settingsPane) {
		TableLayoutEx layout = new TableLayoutEx(5, 5);
		settingsPane.setLayout(layout);

		// First row
		JLabel vendorLbl = new JLabel(PurchasingUtil
				.getString("ImportPurchaseOrder.VendorIDCoordinate"));
		requiredLabels.add(vendorLbl);
		settingsPane.add(vendorLbl, "0,0");
		settingsPane.add(txtVendorCell, "1,0");

		settingsPane.add(new JLabel(PurchasingUtil
				.getString("ImportPurchaseOrder.BillIDCoordinate")), "2,0");
		settingsPane.add(txtBillCell, "3,0");

		settingsPane.add(new JLabel(PurchasingUtil
				.getString("ImportPurchaseOrder.ShipIDCoordinate")), "4,0");
		settingsPane.add(txtRecCell, "5,0");

		// Second row
		JLabel pnColLbl = new JLabel(SalesUtil
				.getString("ImportSalesorder.PartNumberColumn"));
		requiredLabels.add(pnColLbl);
		settingsPane.add(pnColLbl, "0,1");
		settingsPane.add(txtPartNumberColumn, "1,1");

		JLabel ptColLbl = new JLabel(SalesUtil
				.getString("ImportSalesorder.PartTypeColumn"));
		requiredLabels.add(ptColLbl);
		settingsPane.add(ptColLbl, "2,1");
		settingsPane.add(txtPartTypeColumn, "3,1");

		JLabel qtyColLbl = new JLabel(SalesUtil
				.getString("ImportSalesorder.QtyColumn"));
		requiredLabels.add(qtyColLbl);
		settingsPane.add(qtyColLbl, "4,1");
		settingsPane.add(txtQtyColumn, "5,1");

		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.UnitColumn")), "6,1");
		settingsPane.add(txtUnitColumn, "7,1");

		JLabel priceColLbl = new JLabel(SalesUtil
				.getString("ImportSalesorder.PriceColumn"));
		requiredLabels.add(priceColLbl);
		settingsPane.add(priceColLbl, "8,1");
		settingsPane.add(txtPriceColumn, "9,1");

		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.DiscountColumn")), "0,2");
		settingsPane.add(txtDiscountColumn, "1,2");
		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.TaxColumn")), "2,2");
		settingsPane.add(txtTaxRateColumn, "3,2");

		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.ShippedDateColumn")), "0,3");
		settingsPane.add(txtDeliveryDateColumn, "1,3");

		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.DelayDaysColumn")), "2,3");
		settingsPane.add(txtDelayDaysColumn, "3,3");
		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.OriginalDateColumn")), "4,3");
		settingsPane.add(txtOriginalDateColumn, "5,3");
		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.ArrivalDateColumn")), "6,3");
		settingsPane.add(txtArrDateColumn, "7,3");

		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.PartItemStartRow")), "0,4");
		settingsPane.add(txtItemsStartRowNumber, "1,4");
		settingsPane.add(new JLabel(SalesUtil
				.getString("ImportSalesorder.SpecifiedWorkbook")), "2,4");
		settingsPane.add(txtItemsSheet, "3,4");

		ClientUtil.setRequisiteLabel(requiredLabels);
	}

	@Override
	protected boolean checkRequiredColumn() {
		// Requires the vendor cell, part number, part type, quantity and price columns;
		// whitespace-only text counts as blank. Bill-to, ship-to, unit, discount, tax and date
		// columns are optional.
		if (txtVendorCell.getText().trim().isEmpty()
				|| txtPartNumberColumn.getText().trim().isEmpty()
				|| txtPartTypeColumn.getText().trim().isEmpty()
				|| txtQtyColumn.getText().trim().isEmpty()
				|| txtPriceColumn.getText().trim().isEmpty()) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected ImportOrderGeneralInfoPane createDataPane(VO vo) {
		PurchaseOrderVO povo = (PurchaseOrderVO) vo;
		ImportPurchaseOrderGeneralInfoPane infoPane = new ImportPurchaseOrderGeneralInfoPane();
		// Parent is set before the VO so the pane's tab-title listener and company-setting lookup
		// have it.
		infoPane.setParent(this);
		infoPane.setVO(povo);
		return infoPane;
	}

	@Override
	protected VO readDataFromExcelSheet(Sheet sheet, int sheetIndex)
			throws Exception {
		// Sheets not selected by the sheet field yield null.
		if (isStringContainsInt(txtItemsSheet.getText(), sheetIndex)) {
			PurchaseOrderVO vo = new PurchaseOrderVO();
			Map<String, int[]> keyAndCells = new HashMap<String, int[]>();
			keyAndCells.put(VENDOR_ID, StringUtil.getCellRowAndColumn(txtVendorCell
					.getText()));
			keyAndCells.put(Bill_ID, StringUtil.getCellRowAndColumn(txtBillCell
					.getText()));
			keyAndCells.put(REC_ID, StringUtil.getCellRowAndColumn(txtRecCell
					.getText()));
			// The three header cells are read into the order VO itself.
			ClientUtil.readCellDataFromExcelSheet(vo, sheet, keyAndCells);

			// A LinkedHashSet keeps items in sheet row order; it is attached first, so later adds
			// through the getter land in the VO.
			Set<PurchaseOrderItemVO> itemSet = new LinkedHashSet<PurchaseOrderItemVO>();
			vo.setPurchaseOrderItem(itemSet);

			int startRow = Integer.valueOf(txtItemsStartRowNumber.getText()
					.trim());
			int totalRow = sheet.getRows();
			int i = 1;
			PurchaseOrderItemVO item = null;
			// The upper bound is inclusive: start 3 with getRows() 10 visits rows 3 to 10, eight
			// rows, and skips any that StringUtil.isEmptyRow reports as empty.
			for (int row = startRow; row <= totalRow; row++) {
				if (!StringUtil.isEmptyRow(sheet, row)) {
					item = new PurchaseOrderItemVO();
					// The column map is rebuilt from the field text for each row.
					Map<String, Integer> keyAndColumns = new HashMap<String, Integer>();
					keyAndColumns.put(PART_NUMBER, StringUtil.getCellCol(txtPartNumberColumn
							.getText()));
					keyAndColumns.put(PART_TYPE, StringUtil.getCellCol(txtPartTypeColumn
							.getText()));
					keyAndColumns.put(PART_QTY, StringUtil.getCellCol(txtQtyColumn
							.getText()));
					keyAndColumns.put(PART_UNIT, StringUtil.getCellCol(txtUnitColumn
							.getText()));
					keyAndColumns.put(PART_PRICE, StringUtil.getCellCol(txtPriceColumn
							.getText()));
					keyAndColumns.put(DISCOUNT, StringUtil.getCellCol(txtDiscountColumn
							.getText()));
					keyAndColumns
							.put(TAXRATE, StringUtil.getCellCol(txtTaxRateColumn
							.getText()));
					keyAndColumns.put(REQUIRED_DATE, StringUtil.getCellCol(txtDeliveryDateColumn
							.getText()));
					keyAndColumns.put(DELAY_DAYS, StringUtil.getCellCol(txtDelayDaysColumn
							.getText()));
					keyAndColumns
							.put(ORGIN_DATE, StringUtil.getCellCol(txtOriginalDateColumn
							.getText()));
					keyAndColumns
							.put(ARR_DATE, StringUtil.getCellCol(txtArrDateColumn
							.getText()));

					item = (PurchaseOrderItemVO) ClientUtil.readRowDataFromExcelSheet(
							item, sheet, keyAndColumns, row);
					// Temporary sequence number keeps the items in the set distinct
					item.setPk(new PurchaseOrderItemPK("", "" + i++));
					if (item != null)
						vo.getPurchaseOrderItem().add(item);
				}
			}
			return vo;
		} else {
			return null;
		}
	}

	protected String getTabTitle(VO vo) {
		// The tab shows the inherited prefix followed by the vendor ID read from the sheet.
		return this.prefix + ((PurchaseOrderVO) vo).getVendorId();
	}
}
