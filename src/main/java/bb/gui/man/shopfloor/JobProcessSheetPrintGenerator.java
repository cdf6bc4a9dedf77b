/*
 * Builds the printed job process sheet as an iText PDF. addCustomInfo writes, in page order, the
 * title (optionally followed by a work order barcode), a header table of work order, item, part,
 * description, quantity and due date with the comments, then the sequence table and optional
 * approval lines. The barcode switches come either from constructor flags or from the settings
 * pane's combo boxes, and every check of the pane first guards against it being null. Sequence
 * numbers are rewritten on the sheet's own items before printing. generateOver then downloads the
 * part drawing if the pane asks for it.
 */
package bb.gui.man.shopfloor;

import bb.common.JobProcessSheetItemResult;
import bb.common.JobProcessSheetResult;
import bb.common.PartDwfPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.eng.drawing.DwfDrawingActionManager;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Set;

import javax.swing.table.TableCellRenderer;

import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class JobProcessSheetPrintGenerator extends TemplateGenerator {
	/**
	 * Null when the generator is built directly from a sheet, so every pane option then counts as
	 * off.
	 */
	JobProcessSheetPrintSettingPane parent;
	JobProcessSheetResult vo;
	private boolean printApproval = false;
	private boolean printBarcode = false;
	public JobProcessSheetPrintGenerator(JobProcessSheetPrintSettingPane parent) {
		super();
		this.parent = parent;
		// The sheet is cast from the pane's data; in the pane, checkInputAndGetData is what sets
		// that data to its sheet.
		vo = (JobProcessSheetResult) parent.getData();
	}

	public JobProcessSheetPrintGenerator(JobProcessSheetResult vo) {
		// Both flags are off, so with no pane the output has no barcodes and no approval lines.
		this(vo, false,false);
	}

	public JobProcessSheetPrintGenerator(JobProcessSheetResult vo,
			boolean printApproval, boolean printBarcode) {
		this.vo = vo;
		this.printApproval = printApproval;
		this.printBarcode = printBarcode;
	}

	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		addMainTitles(document);
		addGeneralInfo(document);
		addItemTable(document);
	}

	protected void addGeneralInfo(Document document) throws DocumentException {
		// Because && binds tighter than ||, the pane's work order item barcode box is consulted
		// only when a pane exists and the constructor flag is off.
		boolean printBarcode = this.printBarcode || parent != null
				&& parent.cbPrintWOItemBarcode.getValue();
		// In barcode mode the work order column is dropped and the item cell holds a wide barcode,
		// giving 5 columns (100, 24, 100, 25, 25); otherwise there are 6 plain columns.
		int columnCount = printBarcode ? 5 : 6;
		PdfPTable table1 = new PdfPTable(columnCount);
		table1.setWidthPercentage(100f);
		if (printBarcode) {
			table1.setWidths(new int[] { 100, 24, 100, 25, 25 });
		} else {
			table1.setWidths(new int[] { 20, 13, 24, 100, 25, 25 });
		}
		// One cell object is reused: its phrase and alignment are reset before each addCell, so an
		// alignment set for one value carries over until it is changed.
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		if (!printBarcode) {
			cell.setPhrase(getPhraseFromText(WorkOrderUtil
					.getString("JobProcessSheetPrintGenerator.WO"),
					PrintConstant.COLUMN_FONT));
			table1.addCell(cell);
		}
		cell.setPhrase(getPhraseFromText(WorkOrderUtil
				.getString("JobProcessSheetPrintGenerator.Item"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(WorkOrderUtil
				.getString("JobProcessSheetPrintGenerator.Part"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(WorkOrderUtil
				.getString("JobProcessSheetPrintGenerator.Description"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(WorkOrderUtil
				.getString("JobProcessSheetPrintGenerator.Qty"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(WorkOrderUtil
				.getString("JobProcessSheetPrintGenerator.DueDate"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		if (!printBarcode) {
			PdfPCell tempCell = new PdfPCell(getPhraseFromText(vo.getWoNumber(),
					PrintConstant.VALUE_FONT));
			tempCell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table1.addCell(tempCell);
			table1.addCell(getPhraseFromText(vo.getWoItemNumber(),
					PrintConstant.VALUE_FONT));
		} else {
			// The item number barcode is printed with its text label and takes the place of both
			// the work order and item value cells.
			table1.addCell(getBarcodeCell(vo.getWoItemNumber(),
					PrintConstant.VALUE_FONT, true));
		}
		cell.setPhrase(getPhraseFromText(vo.getPartPK().getPartNumber(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setPhrase(getPhraseFromText(vo.getDescription(),
				PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(vo.getQty()),
				PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(vo
				.getDueDate()), PrintConstant.VALUE_FONT));
		table1.addCell(cell);

		// Each comment row puts its label in one column and its text across five.
		cell.setColspan(1);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setPhrase(getPhraseFromText(WorkOrderUtil
				.getString("JobProcessSheetPrintGenerator.WO_Comments"),
				PrintConstant.TITLE_FONT));
		table1.addCell(cell);
		cell.setColspan(5);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setPhrase(getPhraseFromText(vo.getWoComments(),
				PrintConstant.TITLE_FONT));
		table1.addCell(cell);

		cell.setColspan(1);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setPhrase(getPhraseFromText(WorkOrderUtil
				.getString("JobProcessSheetPrintGenerator.Item_Comments"),
				PrintConstant.TITLE_FONT));
		table1.addCell(cell);
		cell.setColspan(5);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setPhrase(getPhraseFromText(vo.getItemComments(),
				PrintConstant.TITLE_FONT));
		table1.addCell(cell);
		document.add(table1);
	}

	/**
	 * Renders the sequence column as a barcode cell. A value containing a dot is already a full
	 * code and serves as its own label. A bare sequence number is expanded to workOrder.item.seq
	 * for the barcode and labelled with the short number. Each cell is fixed at a height of 40.
	 */
	public class WISeqRenderer extends CenteredRenderer implements
			PrintInfoRenderer {

		public PdfPCell getPrintCell(Object obj, Object value, Font font)
				throws Exception {
			PdfPCell cell = null;
			String finalValue = (String) value;
			if (finalValue.contains(".")) {
				cell = getSeqBarcodeCell(finalValue, font, true, finalValue);
			} else {
				cell = getSeqBarcodeCell(vo.getWoNumber() + "." + vo.getWoItemNumber() + "."
						+ value, font, true, value.toString());
			}
			cell.setFixedHeight(40f);
			return cell;
		}

		/**
		 * Excel export of this column writes nothing.
		 */
		public void addPrintExcelCell(int column, int row, Object vo,
				Object value, WritableCellFormat format,
				WritableSheet sheet) throws Exception {
		}
	}

	protected void addItemTable(Document document) throws DocumentException {
		// With no sequences, neither the sequence table nor the approval lines are printed.
		if (vo.getSeqs() == null || vo.getSeqs().isEmpty()) {
			return;
		}
		final WISeqRenderer renderer = new WISeqRenderer();
		// Column 0 switches to the barcode renderer only when sequence barcodes are on, whether
		// through the constructor flag or the pane's sequence box.
		JobProcessSheetSequencesTable table = new JobProcessSheetSequencesTable() {

			public TableCellRenderer getCellRenderer(int row, int column) {
				if ((printBarcode || parent != null
						&& parent.cbPrintSeqBarcode.getValue())
						&& column == 0) {
					return renderer;
				} else {
					return super.getCellRenderer(row, column);
				}
			}
		};

		// These edits change the sheet's own items, so they remain on it after printing.
		for (JobProcessSheetItemResult item : (Set<JobProcessSheetItemResult>) vo.getSeqs()) {
			item.setInspectedBy(" \n \n "); //2 space lines for inspectedBy
			// With sequence barcodes, a short "10" on work order "W1", item "2" becomes "W1.2.10".
			// Without them, "W1.2.10" is cut after its last dot (index 4, plus 1 gives 5) back to
			// "10". This is why the renderer later takes its dot branch.
			if (!item.getSeqNumber().contains(".")
					&& (printBarcode || parent != null
							&& parent.cbPrintSeqBarcode.getValue())) {
				String seqTemp = item.getSeqNumber();
				item.setSeqNumber(vo.getWoNumber() + "." + vo.getWoItemNumber() + "."
						+ seqTemp);
			} else if (item.getSeqNumber().contains(".")
					&& !(printBarcode || parent != null
							&& parent.cbPrintSeqBarcode.getValue())) {
				String seqTemp = item.getSeqNumber();
				int temp = seqTemp.lastIndexOf(".");
				temp++;
				String seq = seqTemp.substring(temp);
				item.setSeqNumber(seq);
			}
		}
		// Data is installed only after the sequence numbers are normalised, so the table shows the
		// rewritten values.
		table.installTableData(vo.getSeqs());
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable pdfTable = builder.getItextTable();
		pdfTable.setWidthPercentage(100f);
		if (printBarcode || parent != null && parent.cbPrintSeqBarcode.getValue()) {	
			// Eight columns; in barcode mode the first column widens to 145 to fit the barcode
			// image.
			pdfTable.setWidths(new int[] {  145, 25, 58, 16, 20, 23, 24, 24});
		} else {
			pdfTable.setWidths(new int[] { 17, 20, 75, 30, 30, 30, 30, 30 });
		}
		
		document.add(pdfTable);
		
		Paragraph p = new Paragraph();
		p.add("\n");

		// Approval and date labels are printed right-aligned over underlined blanks of 20 spaces,
		// to be filled in by hand.
		if (printApproval) {
			p.setAlignment(Element.ALIGN_RIGHT);
			p.add(getLabelAndTextUnderline(WorkOrderUtil
					.getString("JobProcessSheetPrintGenerator.Approval"),
					"                    "));
			p.add("\n");
			p.add(getLabelAndTextUnderline(WorkOrderUtil
					.getString("JobProcessSheetPrintGenerator.Date"),
					"                    "));
		}

		document.add(p);
	}

	protected void addMainTitles(Document document) throws DocumentException {
		// add title
		Paragraph p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_CENTER);


		Phrase ch1 = getPhraseFromText(WorkOrderUtil
				.getString("JobProcessSheetPrintGenerator.Title")
				+ " " + vo.getWoNumber(), PrintConstant.TITLE_FONT_15);
		p1.add(ch1);
		
		// A single line break when a barcode paragraph follows the title, a double one otherwise.
		if(printBarcode || (parent != null && parent.cbPrintWOItemBarcode.getValue())) {
			p1.add("\n");
		} else {
			p1.add("\n\n");
		}
		
		document.add(p1);
		
		if(printBarcode || (parent != null && parent.cbPrintWOItemBarcode.getValue())) {
			Paragraph p2 = new Paragraph();				
			Image image = getBarcodeImage(vo.getWoNumber());
			image.setAlignment(Element.ALIGN_CENTER);
			p2.add(image);
			p2.add("\n");
			document.add(p2);
		}
	}

	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(false, false);
	}

	public void generateOver() {
		//after generation,download the drawing if needed
		if (parent != null && parent.cbDrawing.isSelected()) {
			PartDwfPK dwfPk = new PartDwfPK();
			dwfPk.setLanguage(ClientContext.getLanguageCode());
			dwfPk.setPartFrom(vo.getPartFrom());
			dwfPk.setPartType(vo.getPartPK().getPartType());
			dwfPk.setPartNumber(vo.getPartPK().getPartNumber());
			DwfDrawingActionManager.downLoadDwf(parent, dwfPk);
		}
	}
	
	/**
	 * Builds a centred cell: an optional label paragraph with leading 7, then, if a barcode image
	 * is produced, 20 units of side padding, a small spacer phrase and the image. A null code
	 * yields an empty cell.
	 */
	private static PdfPCell getSeqBarcodeCell(String code, Font font,
			boolean withLabel, String labelText) {
		PdfPCell cellId = new PdfPCell();
		cellId.setHorizontalAlignment(Element.ALIGN_CENTER);
		if (code != null) {
			if (withLabel) {
				Phrase phrase = TemplateGenerator.getPhraseFromText(labelText, font);
				Paragraph p= new Paragraph();
				p.add(phrase);
				p.setLeading(7f);
				p.setAlignment(Element.ALIGN_CENTER);
				cellId.addElement(p);
			}
			Image image = TemplateGenerator.getBarcodeImage(code);
			if (image != null) {
				cellId.setPaddingLeft(20f);
				cellId.setPaddingRight(20f);		
				Phrase phrase = TemplateGenerator.getPhraseFromText("  ", font);
				phrase.setLeading(2f);
				cellId.addElement(phrase);
				cellId.addElement(image);
			}
		}
		return cellId;
	}

	
}
