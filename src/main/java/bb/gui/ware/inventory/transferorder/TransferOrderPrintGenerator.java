/*
 * Produces the printed transfer order for TemplateGenerator's PDF and spreadsheet outputs, reading
 * every value from the TransferOrderVO held by the setting pane it is built with. The overrides
 * hand the base class the header title, header pairs, address data, incoterm lines and description
 * paragraphs, while TransferOrderItemsTable draws the item list. Both outputs filter items through
 * getItemsToPrint. Both use the pane's yes/no choices to decide whether item comments and private
 * notes are printed. The pane's option fields are read at print time, but the order object is
 * fixed when the generator is constructed.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderItemVO;
import bb.common.TransferOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintIncotermDescOption;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class TransferOrderPrintGenerator extends TemplateGenerator {
	private TransferOrderPrintSettingPane parent = null;
	/**
	 * Taken once from the pane's data, which the pane fills in checkInputAndGetData, so that call
	 * must succeed before a generator is built.
	 */
	TransferOrderVO vo;

	protected TransferOrderPrintGenerator(TransferOrderPrintSettingPane parent) {
		this.parent = parent;
		this.vo = (TransferOrderVO) this.parent.getData();
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	/**
	 * Keeps the collection's order and filters only items whose status equals CLOSED, ignoring
	 * case. With items A, B (status Closed) and C and print-completed off, the result is A, C;
	 * with it on, it is A, B, C. A null collection gives an empty vector.
	 */
	private Vector<TransferOrderItemVO> getItemsToPrint() {
		Vector<TransferOrderItemVO> itemsToPrint = new Vector<TransferOrderItemVO>();
		if (vo.getTransferOrderItems() != null) {
			for (Iterator it = vo.getTransferOrderItems().iterator(); it.hasNext();) {
				TransferOrderItemVO itemvo = (TransferOrderItemVO) it.next();
				if ("CLOSED".equalsIgnoreCase(itemvo.getStatus())) {
					if (parent.txtPrintCompletedItems.getValue()) {
						itemsToPrint.add(itemvo);
					}
				} else {
					itemsToPrint.add(itemvo);
				}
			}
		}
		return itemsToPrint;
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
		// When the item collection is null, no item table is written at all.
		if (vo.getTransferOrderItems() != null) {
			// create table
			HyperElementTable table = createTable();
			table.installTableData(getItemsToPrint());
			ItextTableBuilder builder = new ItextTableBuilder(document, table);
			LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
			// Each option pairs the pane's yes/no choice with a header and the item property it
			// prints. The LinkedHashSet keeps comments before private notes.
			option.add(new PrintItemOption(parent.txtPrintComments.getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemComments"), "bb2.itemComments"));
			option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.itemPrivateNotes"));
			builder.setPrintOption(option);
			PdfPTable table1 = builder.getItextTable();
			// Thirteen relative widths, one per TransferOrderItemsTable column in order; the
			// item-number column gets half the share of each other column.
			table1.setWidths(new float[] { 5, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 });
			table1.setSpacingBefore(10);
			document.add(table1);
		}
	}

	@Override
	protected String getHeadTableTitle() {
		return WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber") + "  " + vo.getTransferOrderNumber();
	}

	@Override
	protected ArrayList<String> getHeardTableData() {
		ArrayList<String> result = new ArrayList<String>();
		result.add(WareHouseUtil.getString("UWTransferOrderOverViewPane.Adate"));
		result.add(ClientUtil.getDateLocalString(vo.getAdate()));
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Contact"));
		result.add(vo.getContact());
		result.add("");
		result.add("");
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData() {
		// Two label/id pairs come first, followed by the from and then the to address info. The
		// mixed element types are why the list holds Object.
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"));
		result.add(vo.getFromAddressId());
		result.add(WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"));
		result.add(vo.getToAddressId());
		result.add(vo.getFromAddressInfo());
		result.add(vo.getToAddressInfo());
		return result;
	}

	@Override
	protected ArrayList<String> getIncotermInfo() {
		ArrayList<String> list = new ArrayList<String>();
		list.add(SalesUtil.getString("SalesOrderUIGeneralPane.Incoterm"));
		list.add(vo.getIncoterm());
		list.add(SalesUtil.getString("SalesOrderUIGeneralPane.IncotermPlacePort"));
		list.add(vo.getIncotermPlacePort());
		list.add(SalesUtil.getString("SalesOrderUIGeneralPane.Carrier"));
		list.add(vo.getCarrier());

		return list;
	}

	@Override
	protected PrintIncotermDescOption getIncotermDescOption() {
		return new PrintIncotermDescOption(true, vo.getIncoterm());
	}

	@Override
	protected boolean isPrintCO() {
		return true;
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// A paragraph is written only when its option is on and the text is not the empty string;
		// a blank-line paragraph is appended afterwards in every case.
		if (this.parent.txtPrintComments.getValue() && !"".equalsIgnoreCase(vo.getComments())) {
			document.add(new Paragraph(getLabelAndText(GeneralUtil.getString("General.CommentsColon"), vo.getComments())));
		}
		if (this.parent.txtPrintPrivateNotes.getValue() && !"".equalsIgnoreCase(vo.getPrivateNotes())) {
			document.add(new Paragraph(getLabelAndText(GeneralUtil.getString("General.PrivateNotesColon"), vo.getPrivateNotes())));
		}
		Paragraph p = new Paragraph();
		p.add("\n");
		document.add(p);
	}

	private HyperElementTable createTable() {
		HyperElementTable table = new TransferOrderItemsTable();
		return table;
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the order number and inserted at index 0, the first position.
		WritableSheet workSheet = workbook.createSheet(this.vo.getTransferOrderNumber(), 0);
		HyperElementTable table = createTable();
		// Last zero-based column index, e.g. 12 for thirteen columns, passed to the helpers that
		// lay out the header blocks.
		int maxColumn = table.getColumnCount() - 1;
		// Each helper writes from the given row and returns the next free row, so these calls must
		// stay in sequence. Each row++ leaves one empty row between blocks.
		int row = printBasicXlsData(workSheet, maxColumn);
		row = printIncoterm(workSheet, row, maxColumn, vo.getIncoterm(), vo.getIncotermPlacePort(), vo.getCarrier(), vo.getShipVia());
		row++;
		// As in the PDF, CLOSED items are put in only when the print-completed option is on.
		table.installTableData(getItemsToPrint());
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemComments"), "bb2.itemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.itemPrivateNotes"));
		row = XlsPrintUtil.addTableToSheet(workSheet, row, table, this, option);
		row++;
		row = printCommentsAndNotes(row, vo.getComments(), vo.getPrivateNotes(), parent.txtPrintComments.getValue(), parent.txtPrintPrivateNotes.getValue(), workSheet);
	}

	/**
	 * Writes the label in column 0 and the text in column 1, one row per enabled entry, and
	 * returns the next free row. Starting at row 20 with both on, rows 20 and 21 are filled and 22
	 * is returned; with both off, 20 comes back unchanged.
	 */
	private int printCommentsAndNotes(int row, String comments, String extraNotes, boolean isPrintComments, boolean isPrintExtraNotes, WritableSheet workSheet) throws Exception {
		Label l;
		if (isPrintComments) {
			l = new Label(0, row, GeneralUtil.getString("General.CommentsColon"));
			workSheet.addCell(l);
			l = new Label(1, row, comments);
			workSheet.addCell(l);
			row++;
		}
		if (isPrintExtraNotes) {
			l = new Label(0, row, GeneralUtil.getString("General.PrivateNotesColon"));
			workSheet.addCell(l);
			l = new Label(1, row, extraNotes);
			workSheet.addCell(l);
			row++;
		}
		return row;
	}

}
