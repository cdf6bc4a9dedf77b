/*
 * Renders one custom asset, held in a CustomAssetVO, as a PDF table through iText and as an Excel
 * sheet through JXL. Both outputs use the same nine-column grid: title lines, four rows of label
 * and value pairs for the asset fields, a status row, a header row of nine usage columns, and then
 * one numbered row per asset record. Column labels come from HumanResourceUtil and AccountingUtil
 * string lookups. Dates and numbers are formatted through ClientUtil. The constructor stores the
 * VO, and both overridden methods read it.
 */
package bb.gui.hr.custom;

import bb.common.CustomAssetRecordVO;
import bb.common.CustomAssetVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.Iterator;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class CustomAssetPrintGenerator extends TemplateGenerator {

	/**
	 * Asset being printed, read by both output methods. Neither method changes it, and each starts
	 * a fresh iterator over its records, so calling them in either order gives the same content.
	 */
	CustomAssetVO vo = null;
	/**
	 * Stores the parent's VO reference, not a copy, so edits made to that object before printing
	 * show up in the output.
	 */
	public CustomAssetPrintGenerator(CustomAssetUI parent) {
		this.vo = parent.vo;
	}

	@Override
	protected void addItemTable(Document document) throws Exception {

		// The first heading keeps the default alignment and only the second one is centered.
		Paragraph p  = new Paragraph();
		p.add(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetPrintGenerator.TableNumber"), PrintConstant.COLUMN_FONT));
		document.add(p);
		
		p  = new Paragraph();
		p.add(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetPrintGenerator.Asset"), PrintConstant.COLUMN_FONT));
		p.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(p);

		// Every row below must add up to nine columns of span, or later cells wrap into the wrong
		// rows. For example, the first row has seven single cells plus the project value with
		// colspan 2, which makes 9.
		PdfPTable table = new PdfPTable(9);
		table.setSpacingBefore(10);
		table.setWidthPercentage(100);

		PdfPCell cell  = null;

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetName"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(vo.getAssetName(), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.OriginalCost"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		// The cost goes through ClientUtil.getNumberString, the same formatting the sheet output
		// uses, so both files show the same text.
		cell.setPhrase(this.getPhraseFromText(ClientUtil.getNumberString(vo.getOriginalCost()), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.SerialNumber"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(vo.getSerialNumber(), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.Project"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		// A colspan of 2 makes the project value fill columns eight and nine, closing the first
		// row.
		cell.setColspan(2);
		cell.setPhrase(this.getPhraseFromText(vo.getProject(), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		// The second row follows a label, value, label, value, label, wide value pattern: five
		// single cells and a final value spanning 4, which makes 9.
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.Manufacture"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(vo.getManufacture(), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetOrder"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(vo.getAssetOrder(), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.ManufactureId"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setColspan(4);
		cell.setPhrase(this.getPhraseFromText(vo.getManufactureId(), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		// Rows three and four repeat the second row's pattern. Their date fields are turned into
		// text by ClientUtil.getDateLocalString.
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.ModelNo"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(vo.getModelNumber(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(ClientUtil.getDateLocalString(vo.getAssetDate()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.MfgDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setColspan(4);
		cell.setPhrase(this.getPhraseFromText(ClientUtil.getDateLocalString(vo.getMfgDate()), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.UsingUnit"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(vo.getUsingUnit(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.TnDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(ClientUtil.getDateLocalString(vo.getTnDate()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.BuyDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setColspan(4);
		cell.setPhrase(this.getPhraseFromText(ClientUtil.getDateLocalString(vo.getBuyDate()), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		// Status row: label 1, value 3, label 1, value 4, which adds up to 9.
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.AssetStatus"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setColspan(3);
		cell.setPhrase(this.getPhraseFromText(vo.getAssetStatus(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("CustomAssetUpdateUI.CertificateStatus"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setColspan(4);
		cell.setPhrase(this.getPhraseFromText(vo.getCertificateStatus(), PrintConstant.VALUE_FONT));
		table.addCell(cell);


		// The header row has nine cells, one per usage column. The user label is looked up through
		// HumanResourceUtil and the other eight through AccountingUtil.
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(HumanResourceUtil.getString("AssetUsageVO.User"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(AccountingUtil.getString("AssetUsageVO.ReceiveDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(AccountingUtil.getString("AssetUsageVO.ReceiveSign"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(AccountingUtil.getString("AssetUsageVO.ReceiveDepartment"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(AccountingUtil.getString("AssetUsageVO.ReceiveComment"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(AccountingUtil.getString("AssetUsageVO.ReturnDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(AccountingUtil.getString("AssetUsageVO.ReturnSign"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(AccountingUtil.getString("AssetUsageVO.ReturnDepartment"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell = new PdfPCell();
		cell.setPhrase(this.getPhraseFromText(AccountingUtil.getString("AssetUsageVO.ReturnComment"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		// One table row is added per record, in the iteration order of getAssetRecords. An empty
		// list leaves only the asset rows and the header.
		Iterator<CustomAssetRecordVO> it = vo.getAssetRecords().iterator();
		// A running number that starts at 1 and depends only on position, so the third record
		// printed gets 3.
		int c = 1;
		while (it.hasNext()) {
			CustomAssetRecordVO itemVo = it.next();
			cell = new PdfPCell();
			// The first column is not a record field. It is the counter placed between a fixed
			// literal prefix and suffix.
			cell.setPhrase(this.getPhraseFromText("\u951f\u65a4\u62f7" + c + "\u4f7f\u951f\u65a4\u62f7\u951f\u65a4\u62f7", PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell = new PdfPCell();
			cell.setPhrase(this.getPhraseFromText(ClientUtil.getDateLocalString(itemVo.getReceiveDate()), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell = new PdfPCell();
			cell.setPhrase(this.getPhraseFromText(itemVo.getReceiveSign(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell = new PdfPCell();
			cell.setPhrase(this.getPhraseFromText(itemVo.getReceiveDepartment(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell = new PdfPCell();
			cell.setPhrase(this.getPhraseFromText(itemVo.getReceiveComment(), PrintConstant.VALUE_FONT));
			table.addCell(cell);

			cell = new PdfPCell();
			cell.setPhrase(this.getPhraseFromText(ClientUtil.getDateLocalString(itemVo.getReturnDate()), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell = new PdfPCell();
			cell.setPhrase(this.getPhraseFromText(itemVo.getReturnSign(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell = new PdfPCell();
			cell.setPhrase(this.getPhraseFromText(itemVo.getReturnDepartment(), PrintConstant.VALUE_FONT));
			table.addCell(cell);
			cell = new PdfPCell();
			cell.setPhrase(this.getPhraseFromText(itemVo.getReturnComment(), PrintConstant.VALUE_FONT));
			table.addCell(cell);

			// The counter advances only after all nine cells of the record are added, so each
			// record's number matches its row.
			c++;
		}

		// The table is added once, after every row is built, so the whole grid goes into the
		// document in a single call.
		document.add(table);

	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the asset name and inserted at index 0, ahead of any existing
		// sheets.
		WritableSheet sheet = workbook.createSheet(vo.getAssetName(), 0);
		int row = 0;
		// Row 0 holds the plain table-number text. Row 1 holds the title in the base class's bold
		// 12 font, merged across all nine columns.
		Label label = new Label(0,row,HumanResourceUtil.getString("CustomAssetPrintGenerator.TableNumber"));
		sheet.addCell(label);
		
		row++;
		label = new Label(0, row, HumanResourceUtil.getString("CustomAssetPrintGenerator.Asset"), getFontBold12());
		sheet.addCell(label);
		// 合并
		sheet.mergeCells(0, row, 8, row);

		row++;
		// Each Label takes column++, so every label and value pair fills the next two cells. After
		// the project value, the counter has reached 8.
		int column = 0;
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.AssetName"));
		sheet.addCell(label);
		label = new Label(column++,row,vo.getAssetName());
		sheet.addCell(label);

		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.OriginalCost"));
		sheet.addCell(label);
		label = new Label(column++,row,ClientUtil.getNumberString(vo.getOriginalCost()));
		sheet.addCell(label);
		
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.SerialNumber"));
		sheet.addCell(label);
		label = new Label(column++,row,vo.getSerialNumber());
		sheet.addCell(label);

		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.Project"));
		sheet.addCell(label);
		label = new Label(column++,row,vo.getProject());
		sheet.addCell(label);
		// Merging columns 7 and 8 widens the project value, like the PDF colspan of 2.
		sheet.mergeCells(7, row, 8, row);

		row++;
		// The column counter resets for each row, which restarts the pairs at column 0.
		column = 0;
		
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.Manufacture"));
		sheet.addCell(label);
		label = new Label(column++,row,vo.getManufacture());
		sheet.addCell(label);
		
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.AssetOrder"));
		sheet.addCell(label);
		label = new Label(column++,row,vo.getAssetOrder());
		sheet.addCell(label);
		
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.ManufactureId"));
		sheet.addCell(label);
		label = new Label(column++,row,vo.getManufactureId());
		sheet.addCell(label);
		// The manufacture ID value lands in column 5. The merge through column 8 matches the PDF
		// colspan of 4.
		sheet.mergeCells(5, row, 8, row);
		
		row++;
		column = 0;
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.ModelNo"));
		sheet.addCell(label);
		label = new Label(column++,row,vo.getModelNumber());
		sheet.addCell(label);
		
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.AssetDate"));
		sheet.addCell(label);
		label = new Label(column++,row,ClientUtil.getDateLocalString(vo.getAssetDate()));
		sheet.addCell(label);
		
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.MfgDate"));
		sheet.addCell(label);
		label = new Label(column++,row,ClientUtil.getDateLocalString(vo.getMfgDate()));
		sheet.addCell(label);
		// Same pattern as the row above: the manufacturing date value is in column 5 and is merged
		// to the right edge.
		sheet.mergeCells(5, row, 8, row);
		
		row++;
		column = 0;
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.UsingUnit"));
		sheet.addCell(label);
		label = new Label(column++,row,vo.getUsingUnit());
		sheet.addCell(label);
		
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.TnDate"));
		sheet.addCell(label);
		label = new Label(column++,row,ClientUtil.getDateLocalString(vo.getTnDate()));
		sheet.addCell(label);
		
		label = new Label(column++,row,HumanResourceUtil.getString("CustomAssetUpdateUI.BuyDate"));
		sheet.addCell(label);
		label = new Label(column++,row,ClientUtil.getDateLocalString(vo.getBuyDate()));
		sheet.addCell(label);
		// Completes the fourth field row the same way, with the buy date value spanning columns 5
		// to 8.
		sheet.mergeCells(5, row, 8, row);
		
		
		// The status row uses fixed column numbers instead of the counter. Its value cells are
		// merged 1 to 3 and 5 to 8, matching the PDF spans 3 and 4.
		row++;
		label = new Label(0,row,HumanResourceUtil.getString("CustomAssetUpdateUI.AssetStatus"));
		sheet.addCell(label);
		label = new Label(1,row,vo.getAssetStatus());
		sheet.addCell(label);
		sheet.mergeCells(1, row, 3, row);
		
		label = new Label(4,row,HumanResourceUtil.getString("CustomAssetUpdateUI.CertificateStatus"));
		sheet.addCell(label);
		label = new Label(5,row,vo.getCertificateStatus());
		sheet.addCell(label);
		sheet.mergeCells(5, row, 8, row);

		// Counting the six rows above, this header row is row 7.
		row++;
		String[] header = {
				HumanResourceUtil.getString("AssetUsageVO.User"),
				AccountingUtil.getString("AssetUsageVO.ReceiveDate"),
				AccountingUtil.getString("AssetUsageVO.ReceiveSign"),
				AccountingUtil.getString("AssetUsageVO.ReceiveDepartment"),
				AccountingUtil.getString("AssetUsageVO.ReceiveComment"),
				AccountingUtil.getString("AssetUsageVO.ReturnDate"),
				AccountingUtil.getString("AssetUsageVO.ReturnSign"),
				AccountingUtil.getString("AssetUsageVO.ReturnDepartment"),
				AccountingUtil.getString("AssetUsageVO.ReturnComment"), };

			// Header index i goes straight to column i, so the array order sets the column order.
			for (int i = 0; i < header.length; i++) {
				label = new Label(i,row,header[i]);
				sheet.addCell(label);
			}
		
		// Like the PDF loop, this writes one row per record in iteration order, and the counter
		// starts again at 1.
		Iterator<CustomAssetRecordVO> it = vo.getAssetRecords().iterator();
		int c = 1;
		while (it.hasNext()) {
			CustomAssetRecordVO itemVo = it.next();
			// The row is advanced before writing, so the first record lands on row 8, just under
			// the header. Record number c ends up on row 7 + c.
			row++;
			// The order of these values must match the header array, because both are written by
			// index into the same columns.
			String[] values = {
					"\u951f\u65a4\u62f7" + c + "\u4f7f\u951f\u65a4\u62f7\u951f\u65a4\u62f7",
					ClientUtil.getDateLocalString(itemVo.getReceiveDate()),
					itemVo.getReceiveSign(),
					itemVo.getReceiveDepartment(),
					itemVo.getReceiveComment(),
					ClientUtil.getDateLocalString(itemVo.getReturnDate()),
					itemVo.getReturnSign(),
					itemVo.getReturnDepartment(),
					itemVo.getReturnComment(), };
			for (int i = 0; i < values.length; i++) {
				label = new Label(i,row,values[i]);
				sheet.addCell(label);
			}
			// The counter advances once per record, matching the numbering in the PDF table.
			c++;
		}
	}
}
