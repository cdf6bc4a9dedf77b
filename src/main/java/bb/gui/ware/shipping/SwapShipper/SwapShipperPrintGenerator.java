/*
 * Prints one swap shipper as PDF or XLS by overriding the TemplateGenerator methods that supply
 * the title, header rows, vendor block, incoterm block, item table and comments. The constructor
 * takes the SwapShipperVO from the setting pane. Every method reads that vo and the pane's
 * comments and private-notes checkboxes when it runs, so the checkbox state at print time decides
 * which optional columns and text appear. Item tables come from a new SwapShipperitemTable loaded
 * with the shipper's items.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusTextField;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class SwapShipperPrintGenerator extends TemplateGenerator {

	private SwapShipperVO vo = null;

	private SwapShipperPrintSettingPane settingPane = null;

	public SwapShipperPrintGenerator(SwapShipperPrintSettingPane parent) {
		settingPane = parent;
		// The pane's data is cast to SwapShipperVO, so a pane holding another type fails here with
		// ClassCastException.
		vo = (SwapShipperVO) parent.getData();
	}

	/**
	 * 产品表
	 * 
	 * @param document
	 * @throws Exception
	 */
	protected void addItemTable(Document document) throws Exception {

		// No PDF item table is added when the item list is null or empty.
		if (vo.getSwapShipperItems() != null && vo.getSwapShipperItems().size() > 0) {
			HyperElementTable table = createTable();
			table.installTableData(vo.getSwapShipperItems());
			ItextTableBuilder builder = new ItextTableBuilder(document, table);

			LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
			// The description column follows the same comments checkbox as the item comments,
			// while private notes follow their own checkbox.
			option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), BB2Translator
					.getString("PartDescription"), "bb2.description"));
			option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), PurchasingUtil
					.getString("PurchaseOrderPrintGenerator.ItemComments"), "bb2.itemComments"));
			option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), PurchasingUtil
					.getString("PurchaseOrderPrintGenerator.ItemPrivateNotes"), "bb2.itemPrivateNotes"));
			builder.setPrintOption(option);
			PdfPTable itemsTable = builder.getItextTable();
			itemsTable.setSpacingBefore(10);
			document.add(itemsTable);
		}
	}

	/**
	 * 是否横向打印。
	 */
	protected boolean shouldRotate() {
		return true;
	}

	/**
	 * 是否显示变更单信息。
	 */
	protected boolean isPrintCO() {
		return true;
	}

	/**
	 * 表头标题。
	 * 
	 * @return
	 */
	protected String getHeadTableTitle() {
		// The title joins the shipper label, the number, the change-order label and
		// StringUtil.getChangeOrder("") with fixed runs of two and three spaces.
		return WareHouseUtil.getString("ShipperUIGeneralPane.Shipper") + "  " + vo.getSwapShipperNumber() + "   "
				+ WareHouseUtil.getString("ShipperUIGeneralPane.CO") + "  " + StringUtil.getChangeOrder("");
	}

	/**
	 * 获得表头数据。
	 * 
	 * @return
	 */
	protected ArrayList<String> getHeardTableData() {
		// Entries alternate label then value, five pairs in all. The shipped date here uses
		// getTimeLocalString.
		ArrayList<String> result = new ArrayList<String>();
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipDate"));
		result.add(ClientUtil.getTimeLocalString(vo.getShippedDate()));
		result.add(WareHouseUtil.getString("SwapOrderShipUI.VendorId"));
		result.add(vo.getVendorId());
		result.add(WareHouseUtil.getString("SwapOrderShipUI.SwapOrderNumber"));
		result.add(vo.getSwapOrderNumber());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy"));
		result.add(vo.getShippedBy());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Status"));
		result.add(StatusTextField.getShowingText(vo.getStatus()));
		return result;
	}

	/**
	 * 供应商信息表格。
	 * 
	 * @return
	 */
	protected ArrayList<Object> getAddressTableData() {
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(WareHouseUtil.getString("SwapOrderShipUI.VendorId"));
		result.add(vo.getVendorId());
		return result;
	}

	/**
	 * 物流信息。
	 * 
	 * @return
	 */
	protected ArrayList<String> getIncotermInfo() {
		ArrayList<String> list = new ArrayList<String>();
		list.add(WareHouseUtil.getString("ShipperUIGeneralPane.Incoterm"));
		list.add(vo.getIncoterm());
		list.add(WareHouseUtil.getString("ShipperUIGeneralPane.IncotermPlacePort"));
		list.add(vo.getIncotermPlacePort());
		list.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipVia"));
		list.add(vo.getShipVia());
		list.add(WareHouseUtil.getString("ShipperUIGeneralPane.Carrier"));
		list.add(vo.getCarrier());
		return list;
	}

	/**
	 * 生成xls文件，增加数据。
	 */
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the shipper number and inserted at index 0.
		WritableSheet sheet = workbook.createSheet(vo.getSwapShipperNumber(), 0);
		HyperElementTable table = createTable();
		table.installTableData(vo.getSwapShipperItems());

		// 设置列宽
		int[] widths = { 5, 11, 10, 10, 15, 10, 10, 10, 6, 15, 15, 15 };
		// Twelve fixed widths, in characters, are applied to columns 0 to 11 whatever the table's
		// column count.
		for (int i = 0; i < widths.length; i++) {
			sheet.setColumnView(i, widths[i]);
		}
		// maxColumn is the last column index, so 12 table columns give 11, and it is handed to the
		// basic-info and incoterm writers.
		int maxColumn = table.getColumnCount() - 1;

		// row carries the next sheet row through the steps, and each step's return value becomes
		// the starting row of the next.
		int row = 0;
		// 基本信息：
		row = printBasicXlsData(sheet, maxColumn);

		// 物流信息：
		row = printIncoterm(sheet, row, maxColumn, vo.getIncoterm(), vo.getIncotermPlacePort(), vo.getCarrier(),
				vo.getShipVia());

		// 产品表格
		row++;// 空一行
		// The XLS item options key on bb2.comments and bb2.notes with SalesUtil headers, separate
		// from the PDF options above.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), SalesUtil
				.getString("SalesOrderPrintGenerator.ItemComments"), "bb2.comments"));
		option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), SalesUtil
				.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.notes"));
		row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this, option);

		// 产品说明
		row++;
		row = printCommentsAndNotes(row, vo.getComments(), vo.getNotes(), settingPane.txtPrintComments.getValue(),
				settingPane.txtPrintPrivateNotes.getValue(), sheet);
	}

	// 打印产品说明
	private int printCommentsAndNotes(int row, String comments, String notes, boolean printComments,
			boolean printNotes, WritableSheet sheet) throws Exception {
		// Each enabled block writes its label in column 0 and its text in column 1, then advances
		// row. Starting at row 20 with both blocks on fills rows 20 and 21 and returns 22, and
		// with neither on, 20 comes back unchanged.
		if (printComments) {
			Label l;
			l = new Label(0, row, GeneralUtil.getString("General.CommentsColon"));
			sheet.addCell(l);
			l = new Label(1, row, comments);
			sheet.addCell(l);
			row++;
		}
		if (printNotes) {
			Label l;
			l = new Label(0, row, GeneralUtil.getString("General.PrivateNotesColon"));
			sheet.addCell(l);
			l = new Label(1, row, notes);
			sheet.addCell(l);
			row++;
		}
		return row;
	}

	/**
	 * 产品说明
	 */
	protected void addDescription(Document document) throws Exception {
		// Passes both checkbox values, with the shipper's comments and notes, to the inherited
		// seven-argument addDescription, and the two trailing flags are fixed at false.
		addDescription(document, settingPane.txtPrintComments.getValue(), vo.getComments(),
				settingPane.txtPrintPrivateNotes.getValue(), vo.getNotes(), false, false);
	}

	private HyperElementTable createTable() {
		return new SwapShipperitemTable();
	}
}
