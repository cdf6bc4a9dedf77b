/*
 * Builds the PDF body for a work-task print from the CustomerFeedbackVO that the print pane
 * returns from getData(). addCustomInfo runs in two steps: first a centred, underlined title and a
 * six-column header table of label/value pairs, then an item table built from a FeedbackTable
 * filled from the same VO. Both steps cast ui.getData() to CustomerFeedbackVO, so the pane must
 * hold that type or a ClassCastException is thrown. Label texts come from CustomerServiceUtil
 * resource keys and values from VO getters.
 */
package bb.gui.man.workcenter.worktask;

import bb.common.CustomerFeedbackVO;
import bb.gui.ClientUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.cs.feedback.FeedbackQuestionActionManager;
import bb.gui.cs.feedback.FeedbackTable;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * 工作任务打印处理类。
 */
public class WorkTaskPrintGenerator extends TemplateGenerator {

	/**
	 * The pane that supplies both the VO to print and the print settings; it is set once by the
	 * constructor and read on every add call.
	 */
	private WorkTaskPrintPane ui = null;

	public WorkTaskPrintGenerator(WorkTaskPrintPane ui) {
		this.ui = ui;
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
		CustomerFeedbackVO vo = (CustomerFeedbackVO) ui.getData();

		FeedbackTable itemTable = new FeedbackTable();
		// Fills the Swing-side feedback table from the VO's questions, so the builder below has
		// rows to convert.
		FeedbackQuestionActionManager.initFeedbackQuestionTable(vo, itemTable);
		vo.getFeedbackItems();

		// The builder takes the document and the filled table and yields the PdfPTable that is
		// appended after the header.
		ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
		PdfPTable itemsTable = builder.getItextTable();

		document.add(itemsTable);

	}

	// 打印单据的抬头部分
	@SuppressWarnings({ "unused", "deprecation" })
	protected void addGeneral(Document document) throws Exception {
		Paragraph p1 = new Paragraph();

		CustomerFeedbackVO vo = (CustomerFeedbackVO) ui.getData();

		p1.setAlignment(Element.ALIGN_CENTER);
		p1.add(getPhraseFromTextUnderline(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.Feedbacks"),
				PrintConstant.TITLE_FONT));

		// Relative widths 20,20,25,25,20,20 sum to 130, so the first column gets 20/130, about 15%
		// of the width. Each row holds three label/value pairs, and the twelve pairs below fill
		// exactly four rows.
		PdfPTable table1 = new PdfPTable(6);
		table1.setWidthPercentage(100f);
		table1.setWidths(new int[] { 20, 20, 25, 25, 20, 20 });

		// One cell object is re-phrased and added again for each label, so every label keeps its
		// fixed height of 20.
		PdfPCell cell1 = new PdfPCell();
		cell1.setFixedHeight(20);
		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.Feedbacknumber"),
				PrintConstant.COLUMN_FONT));

		table1.addCell(cell1);
		// Value cells go through the table's default cell rather than cell1, so they take the
		// default cell's settings and not the fixed label height.
		table1.addCell(getPhraseFromText(vo.getFeedbackNumber(),
				PrintConstant.VALUE_FONT));
		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.CustomerID"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getCustomerId(),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.Invoice"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getOriginalInvoiceNumber(),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.Date"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(
				ClientUtil.getDateLocalString(vo.getContactDate()),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.ShipTo"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getShipToId(),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.SO"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getOriginalSalesOrderNumber(),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.InvoiceDate"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(
				ClientUtil.getDateLocalString(vo.getInvoiceDate()),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.ReportedBy"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getReportedBy(),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.WO"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getOriginalWorkOrderNumber(),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.Status"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getStatus(),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.CustomerEmail"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getEmail(),
				PrintConstant.VALUE_FONT));

		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.CSI"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.addCell(getPhraseFromText(vo.getCustomerServiceIncidentNumber(),
				PrintConstant.VALUE_FONT));

		// A colspan of 6 makes the Comment label a full-width row, and the default colspan set
		// next does the same for the comment value that follows.
		cell1.setColspan(6);
		cell1.setPhrase(getPhraseFromText(CustomerServiceUtil
				.getString("FeedbackPrintGenerator.Comment"),
				PrintConstant.COLUMN_FONT));
		table1.addCell(cell1);
		table1.getDefaultCell().setColspan(6);
		table1.addCell(getPhraseFromText(vo.getComments(),
				PrintConstant.VALUE_FONT));

		p1.setSpacingAfter(8f);
		table1.setSpacingAfter(10f);

		// A DocumentException here is printed and swallowed, so addCustomInfo still goes on to add
		// the item table.
		try {
			document.add(p1);
			document.add(table1);
		} catch (DocumentException e) {

			e.printStackTrace();
		}
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// The header must come before the item table because both are appended to the document in
		// call order.
		addGeneral(document);

		addItemTable(document);
	}

}
