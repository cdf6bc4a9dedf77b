/*
 * Builds the PDF body for printing one feedback record, with pages rotated. addCustomInfo first
 * writes a centred, underlined title and a six-column table of header fields, then the table of
 * question answers. Both steps read the record from the settings pane's getData on each call, so
 * that pane must already hold the data, which its checkInputAndGetData sets.
 */
package bb.gui.cs.feedback;

import bb.common.CustomerFeedbackVO;
import bb.gui.ClientUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.StatusTextField;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class FeedbackPrintGenerator extends TemplateGenerator{

  /**
   * Settings pane whose getData supplies the record being printed.
   */
  private FeedbackPrintSettingPane ui = null;
  CustomerFeedbackVO vo = null;

  protected FeedbackPrintGenerator(FeedbackPrintSettingPane ui) {
    this.ui = ui;
  }

  protected boolean shouldRotate()
  {
     return true;
  }

  protected void addItemTable(Document document) throws Exception{
    CustomerFeedbackVO vo = (CustomerFeedbackVO)ui.getData();
    // Item table built the same way as on screen: initFeedbackQuestionTable adds the stored
    // answers plus a blank row for each cached question not yet answered. ItextTableBuilder then
    // turns it into a PdfPTable.
    FeedbackTable itemTable = new FeedbackTable(true);
    FeedbackQuestionActionManager.initFeedbackQuestionTable(vo,itemTable);

    ItextTableBuilder builder = new ItextTableBuilder(document,itemTable);
    PdfPTable itemsTable = builder.getItextTable();
    document.add(itemsTable);
  }


  protected void addGeneral(Document document) throws Exception
  {
     Paragraph paragraph = new Paragraph();
     CustomerFeedbackVO vo = (CustomerFeedbackVO)ui.getData();
     paragraph.setAlignment(Paragraph.ALIGN_CENTER);
     paragraph.add(getPhraseFromTextUnderline(CustomerServiceUtil.getString("FeedbackPrintGenerator.Feedbacks"),
                   PrintConstant.TITLE_FONT));


     // Six columns hold three label/value pairs per row. The relative widths 20,20,25,25,20,20 sum
     // to 130, so the first label column gets 20/130, about 15% of the page width, and the middle
     // pair about 19% each.
     PdfPTable generalTable = new PdfPTable(6);
     generalTable.setWidthPercentage(100f);
     generalTable.setWidths(new int[]{20,20,25,25,20,20});

     // One cell object with a fixed 20pt height is reused for every label, its phrase replaced
     // before each addCell. Values go in through addCell(Phrase), which uses the table's default
     // cell.
     PdfPCell cell = new PdfPCell();
     cell.setFixedHeight(20f);
     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.Feedbacknumber"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     // Rows fill left to right: feedback number, customer and invoice make row one. Date, ship-to
     // and sales order make row two. Invoice date, reporter and work order make row three, and
     // status, email and incident number make row four.
     generalTable.addCell(getPhraseFromText(vo.getFeedbackNumber(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.CustomerID"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getCustomerId(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.Invoice"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getOriginalInvoiceNumber(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.Date"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     // Dates go through the client's local date formatting rather than the raw date value.
     generalTable.addCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getContactDate()),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.ShipTo"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getShipToId(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.SO"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getOriginalSalesOrderNumber(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.InvoiceDate"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getInvoiceDate()),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.ReportedBy"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getReportedBy(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.WO"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getOriginalWorkOrderNumber(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.Status"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     // Status is shown as the text StatusTextField displays for it, not the raw status value.
     generalTable.addCell(getPhraseFromText(StatusTextField.getShowingText(vo.getStatus()),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.CustomerEmail"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getEmail(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.CSI"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getCustomerServiceIncidentNumber(),PrintConstant.VALUE_FONT));

     // The part and description labels come from the sales resource bundle, not the
     // customer-service one.
     cell.setPhrase(getPhraseFromText(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Part"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     generalTable.addCell(getPhraseFromText(vo.getPartNumber(),PrintConstant.VALUE_FONT));

     cell.setPhrase(getPhraseFromText(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Description"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     cell.setPhrase(getPhraseFromText(vo.getPartDescription(),PrintConstant.VALUE_FONT));
     // The description value spans 3 columns, so the fifth row is Part label, Part value,
     // Description label and description (1+1+1+3 = 6) and the table stays aligned.
     cell.setColspan(3);
     generalTable.addCell(cell);
     // From here the reused cell spans all 6 columns, so the comment label takes a full row; the
     // comment value is added as a plain phrase in a default cell that also spans all 6 columns.
     cell.setColspan(6);
     cell.setPhrase(getPhraseFromText(CustomerServiceUtil.getString("FeedbackPrintGenerator.Comment"),PrintConstant.COLUMN_FONT));
     generalTable.addCell(cell);
     // The default cell must span 6 before the comment phrase is added, or the comment would fill
     // only one column of its row.
     generalTable.getDefaultCell().setColspan(6);
     generalTable.addCell(getPhraseFromText(vo.getComments(),PrintConstant.VALUE_FONT));

     paragraph.setSpacingAfter(8f);
     generalTable.setSpacingAfter(10f);
     document.add(paragraph);
     document.add(generalTable);
  }

  protected void addCustomInfo(PdfWriter writer, Document document) throws Exception{
     // The general block is added before the item table, so the header fields print above the
     // answers.
     addGeneral(document);
     addItemTable(document);

  }
}
