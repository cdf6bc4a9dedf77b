/*
 * Configures where sales-order data sits in an Excel workbook and turns each chosen sheet into a
 * SalesOrderVO for import. The settings pane holds cell references for header fields and column
 * letters for item fields, registered under string keys in settingsComponentMap.
 * readDataFromExcelSheet takes those settings, pairs them with VO property names and passes them
 * to ClientUtil readers. Each resulting order gets its own ImportSalesOrderGeneralInfoPane tab
 * through createDataPane and getTabTitle, and addOneItem advances a shared progress bar as items
 * are saved.
 */
package bb.gui.tools.importdata;

import bb.common.PartPK;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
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

public class ImportSalesOrderUI extends AbstractImportExcelOrderUI {
	// shared by all instances of this class
	// KEYS(Titles) in the settingsComponentMap for CellData - START
	private static String CSTM_ID_KEY = "CustomerID";
	/**
	 * These *_KEY strings only index settingsComponentMap; the lowercase constants further down
	 * name the VO properties that the Excel readers fill.
	 */
	private static String PAY_ID_KEY = "BillTOID";
	private static String REC_ID_KEY = "ShipTOID";
	private static String CSTM_PO_NO_KEY = "CustomerPO";
	private static String CSTM_LINKMAN_KEY = "CustomerContact";

	private static String PART_NUMBER_KEY = "PartNumber";
	private static String PART_TYPE_KEY = "PartType";
	private static String PART_QTY_KEY = "Qty";
	private static String PART_UNIT_KEY = "Unit";
	private static String PART_PRICE_KEY = "Price";
	private static String DISCOUNT_KEY = "Discount";
	private static String TAX_RATE_KEY ="TaxRate";
	private static String DELIVERY_DATE_KEY ="ShipDate";
	private static String DELAY_DAYS_KEY="DelayDays";
	private static String ORGIN_DATE_KEY = "OriginalDate";
	private static String ARR_DATE_KEY = "ArrDate";
	private static String START_ROW_KEY = "StartRow";
	/**
	 * Registered for the sheet-selection field, whose text readDataFromExcelSheet tests against
	 * each sheet index.
	 */
	private static String SHEET_KEY = "SheetRow";

	private static final String CSTM_ID = "customerId";
	private static final String PAY_ID = "billToId";
	/**
	 * The ship-to cell is read into the reviewedBy property, and
	 * ImportSalesOrderGeneralInfoPane.setVO reads it back from there into its ship-to field, so
	 * both names must change together.
	 */
	private static final String REC_ID = "reviewedBy";// **review by
	private static final String CSTM_PO_NO = "customerPo";
	private static final String CSTM_LINKMAN = "contact";

	private static final String PART_NUMBER = "partNumber";
	private static final String PART_TYPE = "partType";
	private static final String PART_QTY = "quantityOrdered";
	private static final String PART_UNIT = "unit";
	private static final String PART_PRICE = "pricePerUnit";
	private static final String DISCOUNT = "discount";
	private static final String TAXRATE = "taxRate";
	private static final String DELIVERY_DATE = "deliveryDate";
	private static final String DELAY_DAYS="delayDays";
	private static final String ORGIN_DATE="original";
	private static final String ARR_DATE="arriveDate";
	// KEYS in the settingsComponentMap for CellData - END
	// component data - START
	private JTextField txtCstmIDCell = new JTextField("A1");
	/**
	 * Header fields default to single cells in the first row, customer ID in A1 through contact in
	 * E1.
	 */
	private JTextField txtPayCell = new JTextField("B1");
	private JTextField txtRecCell = new JTextField("C1");
	private JTextField txtCstmPONOCell = new JTextField("D1");
	private JTextField txtCstmLinkManCell = new JTextField("E1");

	/**
	 * Item fields are whole columns, read once per row from the start row downward, with defaults
	 * A through K.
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
	 * Constructed with 0 but given the text "3" in the constructor, so items start at row 3 unless
	 * the user changes it.
	 */
	private JTextField txtItemsStartRowNumber = new JFormattedTextField(0);
	/**
	 * Lists the sheets to import from, matched against the sheet index by isStringContainsInt.
	 */
	private JTextField txtSheetItems = new JTextField("1");

	// component data - END

	public ImportSalesOrderUI() {
		setTitle(SalesUtil.getString("ImportSalesorder.Title"));

		txtItemsStartRowNumber.setText("3");
		// KEYS mapping with components for CellData - START
		settingsComponentMap.put(CSTM_ID_KEY, txtCstmIDCell);
		settingsComponentMap.put(PAY_ID_KEY, txtPayCell);
		settingsComponentMap.put(REC_ID_KEY, txtRecCell);
		settingsComponentMap.put(CSTM_PO_NO_KEY, txtCstmPONOCell);
		settingsComponentMap.put(CSTM_LINKMAN_KEY, txtCstmLinkManCell);

		settingsComponentMap.put(PART_NUMBER_KEY, txtPartNumberColumn);
		settingsComponentMap.put(PART_TYPE_KEY, txtPartTypeColumn);
		settingsComponentMap.put(PART_QTY_KEY, txtQtyColumn);
		settingsComponentMap.put(PART_UNIT_KEY, txtUnitColumn);
		settingsComponentMap.put(PART_PRICE_KEY, txtPriceColumn);
		settingsComponentMap.put(DISCOUNT_KEY, txtDiscountColumn);
		settingsComponentMap.put(TAX_RATE_KEY, txtTaxRateColumn);
		settingsComponentMap.put(DELIVERY_DATE_KEY, txtDeliveryDateColumn);
		settingsComponentMap.put(DELAY_DAYS_KEY, txtDelayDaysColumn);
		settingsComponentMap.put(ORGIN_DATE_KEY, txtOriginalDateColumn);
		settingsComponentMap.put(ARR_DATE_KEY, txtArrDateColumn);

		settingsComponentMap.put(START_ROW_KEY, txtItemsStartRowNumber);
		settingsComponentMap.put(SHEET_KEY, txtSheetItems);
		// KEYS mapping with components for CellData - END
	}

	@Override
	public void addOneItem(ImportOrderGeneralInfoPane panel, final PartPK pk) {
		// saved counts items across all orders of the import; for example with saved at 3 and
		// getTotal() at 12 the bar shows (3*100)/12 = 25, using integer division, so getTotal()
		// must not be zero.
		saved++;
		// Read now, outside the Runnable, so the bar text uses the customer ID as it is when the
		// item is saved.
		final String title = ((ImportSalesOrderGeneralInfoPane) panel)
				.getCstmID();
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				bar.setValue((saved * 100) / (getTotal()));
				bar.setString(SalesUtil.getString("ImportSalesorder.BarString",new Object[]{
						title, pk.getPartNumber(), pk.getPartType() }));

			}

		};
		// The bar is updated on the Swing event thread so its value and text change only there.
		SwingUtilities.invokeLater(runnable);

	}

	@Override
	protected String openFile() {
		super.openFile();
		return null;
	}

	// settings begin

	@Override
	protected void initSettingPane(JPanel settingsPane) {
		TableLayoutEx layout = new TableLayoutEx(5, 5);
		settingsPane.setLayout(layout);
		JLabel cstmLbl = new JLabel(SalesUtil.getString("ImportSalesorder.CustomerIDCoordinate"));
		// The five labels collected here mark the same fields that checkRequiredColumn insists on:
		// customer ID cell, part number, part type, quantity and price columns.
		requiredLabels.add(cstmLbl);
		settingsPane.add(cstmLbl, "0,0");
		settingsPane.add(txtCstmIDCell, "1,0");
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.BillToIDCoordinate")), "2,0");
		settingsPane.add(txtPayCell, "3,0");
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.ShipToIDCoordinate")), "4,0");
		settingsPane.add(txtRecCell, "5,0");
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.CustomerPOCoordinate")), "6,0");
		settingsPane.add(txtCstmPONOCell, "7,0");
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.CustomerContactCoordinate")), "8,0");
		settingsPane.add(txtCstmLinkManCell, "9,0");

		JLabel pnColLbl = new JLabel(SalesUtil.getString("ImportSalesorder.PartNumberColumn"));
		requiredLabels.add(pnColLbl);
		settingsPane.add(pnColLbl, "0,1");
		settingsPane.add(txtPartNumberColumn, "1,1");
		JLabel ptColLbl = new JLabel(SalesUtil.getString("ImportSalesorder.PartTypeColumn"));
		requiredLabels.add(ptColLbl);
		settingsPane.add(ptColLbl, "2,1");
		settingsPane.add(txtPartTypeColumn, "3,1");
		JLabel qtyColLbl = new JLabel(SalesUtil.getString("ImportSalesorder.QtyColumn"));
		requiredLabels.add(qtyColLbl);
		settingsPane.add(qtyColLbl, "4,1");
		settingsPane.add(txtQtyColumn, "5,1");

		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.UnitColumn")), "6,1");
		settingsPane.add(txtUnitColumn, "7,1");

		JLabel priceColLbl = new JLabel(SalesUtil.getString("ImportSalesorder.PriceColumn"));
		requiredLabels.add(priceColLbl);
		settingsPane.add(priceColLbl, "8,1");
		settingsPane.add(txtPriceColumn, "9,1");

		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.DiscountColumn")), "0,2");
		settingsPane.add(txtDiscountColumn, "1,2");
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.TaxColumn")), "2,2");
		settingsPane.add(txtTaxRateColumn, "3,2");
		
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.ShippedDateColumn")), "0,3");
		settingsPane.add(txtDeliveryDateColumn, "1,3");
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.DelayDaysColumn")), "2,3");
		settingsPane.add(txtDelayDaysColumn, "3,3");
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.OriginalDateColumn")), "4,3");
		settingsPane.add(txtOriginalDateColumn, "5,3");
		settingsPane.add(new JLabel(SalesUtil.getString("ImportSalesorder.ArrivalDateColumn")), "6,3");
		settingsPane.add(txtArrDateColumn, "7,3");

		settingsPane.add(new JLabel(
				SalesUtil.getString("ImportSalesorder.PartItemStartRow")), "0,4");
		settingsPane.add(txtItemsStartRowNumber, "1,4");
		settingsPane.add(new JLabel(
				SalesUtil.getString("ImportSalesorder.SpecifiedWorkbook")), "2,4");
		settingsPane.add(txtSheetItems, "3,4");
		ClientUtil.setRequisiteLabel(requiredLabels);
	}

	@Override
	protected boolean checkRequiredColumn() {
		// True only when all five required settings have non-blank text; the optional fields such
		// as bill-to, unit, discount and the dates may be left empty.
		if ((!txtCstmIDCell.getText().trim().isEmpty())
				&& !txtPartNumberColumn.getText().trim().isEmpty()
				&& !txtPartTypeColumn.getText().trim().isEmpty()
				&& !txtQtyColumn.getText().trim().isEmpty()
				&& !txtPriceColumn.getText().trim().isEmpty())
			return true;
		return false;
	}

	// settings end

	@Override
	protected VO readDataFromExcelSheet(Sheet sheet, int sheetIndex)
			throws Exception {
		// skip this sheet if txtSheetItems.getText() doesn't contain
		// sheetIndex, which means no items are imported from this sheet
		if (isStringContainsInt(txtSheetItems.getText(), sheetIndex)) {
			SalesOrderVO vo = new SalesOrderVO();
			Map<String, int[]> keyAndCells = new HashMap<String, int[]>();
			// set cell info - START
			keyAndCells.put(CSTM_ID, StringUtil.getCellRowAndColumn(txtCstmIDCell.getText()));
			keyAndCells.put(PAY_ID, StringUtil.getCellRowAndColumn(txtPayCell.getText()));
			keyAndCells.put(REC_ID, StringUtil.getCellRowAndColumn(txtRecCell.getText()));
			keyAndCells.put(CSTM_PO_NO, StringUtil.getCellRowAndColumn(txtCstmPONOCell.getText()));
			keyAndCells.put(CSTM_LINKMAN, StringUtil.getCellRowAndColumn(txtCstmLinkManCell.getText()));
			// Each header property is filled from its own row-and-column pair parsed from the cell
			// text, such as "A1".
			ClientUtil.readCellDataFromExcelSheet(vo, sheet, keyAndCells);
			// A LinkedHashSet keeps the items in sheet row order.
			Set<SalesOrderItemVO> itemSet = new LinkedHashSet<SalesOrderItemVO>();
			vo.setSalesOrderItems(itemSet);
			// read items - START
			int startRow = Integer.valueOf(txtItemsStartRowNumber.getText()
					.trim());
			// get total rows
			int totalRow = sheet.getRows();
		
			int i=1;
			SalesOrderItemVO item = null;
			// The loop bound is inclusive of getRows(), and the start row is passed unchanged to
			// the row helpers.
			for (int row = startRow; row <= totalRow; row++) {
				// Blank rows are skipped and take no item number.
				if(StringUtil.isEmptyRow(sheet, row))
					continue;
				item = new SalesOrderItemVO();
				// The column map depends only on the settings fields, so every row is read with
				// the same columns.
				Map<String, Integer> keyAndColumns = new HashMap<String, Integer>();
				keyAndColumns.put(PART_NUMBER, StringUtil.getCellCol(txtPartNumberColumn.getText()));
				keyAndColumns.put(PART_TYPE, StringUtil.getCellCol(txtPartTypeColumn.getText()));
				keyAndColumns.put(PART_QTY, StringUtil.getCellCol(txtQtyColumn.getText()));
				keyAndColumns.put(PART_UNIT, StringUtil.getCellCol(txtUnitColumn.getText()));
				keyAndColumns.put(PART_PRICE, StringUtil.getCellCol(txtPriceColumn.getText()));
				keyAndColumns.put(DISCOUNT, StringUtil.getCellCol(txtDiscountColumn.getText()));
				keyAndColumns.put(TAXRATE, StringUtil.getCellCol(txtTaxRateColumn.getText()));
				keyAndColumns.put(DELIVERY_DATE, StringUtil.getCellCol(txtDeliveryDateColumn.getText()));
				keyAndColumns.put(DELAY_DAYS, StringUtil.getCellCol(txtDelayDaysColumn.getText()));
				keyAndColumns.put(ORGIN_DATE, StringUtil.getCellCol(txtOriginalDateColumn.getText()));
				keyAndColumns.put(ARR_DATE, StringUtil.getCellCol(txtArrDateColumn.getText()));
				item = (SalesOrderItemVO) ClientUtil.readRowDataFromExcelSheet(item, sheet,keyAndColumns, row);
				
				// Item numbers count only non-blank rows; with items on rows 3, 5 and 6 and row 4
				// blank they become "1", "2" and "3", each with an empty first key part.
				item.setPk(new SalesOrderItemPK("",""+i++));
				
				if (item != null){
					vo.getSalesOrderItems().add(item);					
				}
			}
			// read items - END
			return vo;
		} else
			return null;
	}

	@Override
	protected String getTabTitle(VO vo) {
		// The tab title is the inherited prefix followed by the customer ID read from the sheet.
		return prefix + ((SalesOrderVO) vo).getCustomerId();

	}

	@Override
	protected ImportOrderGeneralInfoPane createDataPane(VO vo) {
		SalesOrderVO sovo = (SalesOrderVO) vo;
		ImportSalesOrderGeneralInfoPane infoPane = new ImportSalesOrderGeneralInfoPane();
		// The pane's customer-ID key listener calls setTabTitle on its parent, so this UI is
		// attached before the data is loaded and the pane is returned.
		infoPane.setParent(this);
		infoPane.setVO(sovo);
		return infoPane;
	}
}
