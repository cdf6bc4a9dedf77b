/*
 * Lays out a PDF report for one corrective action request with the iText Document and PdfPTable
 * API, using the record held by the print settings pane passed to the constructor. addCustomInfo
 * fixes the page order: the inherited head, address and incoterm sections, a centred title, then
 * the information, condition, proposed action and close-out tables, and last the inherited
 * description. Each table has four columns sized 10:20:10:20 and alternates right-aligned labels
 * with values. Several sections resize the shared PrintConstant.TITLE_FONT object itself, so each
 * one sets the size again right before using it.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class CarPrintGenerator extends TemplateGenerator {

    /**
     * Supplies both the record being printed and the CAR number text field used in the heading.
     */
    private CARPrintSettingPane parent = null;
    CorrectiveActionRequestVO vo = null;

    public CarPrintGenerator(CARPrintSettingPane parent) {
        this.parent = parent;
        // The pane's data must be a CorrectiveActionRequestVO, or this cast throws
        // ClassCastException; the record is taken once here and not read again.
        this.vo = (CorrectiveActionRequestVO) parent.getData();
    }

    protected String getHeadTableTitle() {
        // Uses the text shown in the pane's CAR number field rather than the number stored in the
        // record.
        return QualityUtil.getString("CarPrintGenerator.Car") + " " + parent.txtCARNO.getText();
    }

    protected void addMainTitle(Document document) throws Exception {
        Font font1 = PrintConstant.TITLE_FONT;
        // This changes the shared constant font itself, so later sections that use it must set
        // their own size.
        font1.setSize(16);
        Paragraph p1 = new Paragraph(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.CorrectiveActionRequest"), font1));
        p1.setAlignment(Paragraph.ALIGN_CENTER);

        // A copy of the 16-point font, so shrinking it to 12 for the subtitle leaves the main
        // title at 16.
        Font font2 = new Font(font1);
        font2.setSize(12);
        Paragraph p2 = new Paragraph(getPhraseFromText(getHeadTableTitle(), font2));
        p2.setAlignment(Paragraph.ALIGN_CENTER);
        p2.setSpacingAfter(7);
        document.add(p1);
        document.add(p2);
    }

    protected void addItemTable(Document document) throws Exception {
    }

    protected void addInfomationTable(Document document) throws Exception {
        PdfPTable table1 = new PdfPTable(4);
        table1.setWidthPercentage(100);
        // Relative widths: with a total of 60, each label column gets 10/60, a sixth of the page
        // width, and each value column gets 20/60, a third.
        table1.setWidths(new int[]{10, 20, 10, 20});
        PdfPCell pCell1 = new PdfPCell();
        // One label cell is reused for every label and given a new phrase before each add, which
        // relies on addCell storing a copy; its right alignment is set once and carried by all
        // labels. Eight label and value pairs fill four rows of four cells.
        pCell1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.car"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getCarNumber(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.status"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getStatus(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.part"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getPartNumber(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.enteredBy"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getEnteredBy(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.description"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.enteredDate"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        // Dates go through ClientUtil.getDateLocalString so they are printed in the client's local
        // format.
        table1.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getDateEntered()), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.id"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getDepartmentId(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.dueDate"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getDueDate()), PrintConstant.VALUE_FONT)));
        table1.setSpacingAfter(7);

        document.add(table1);
    }

    protected void addConditionTable(Document document) throws Exception {
        Font font1 = PrintConstant.TITLE_FONT;
        // The condition heading uses 12 points, while the proposed action and close-out headings
        // set 14.
        font1.setSize(12);
        Paragraph p1 = new Paragraph(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.condition"), font1));
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        p1.setSpacingAfter(5);
        document.add(p1);
        
        PdfPTable table1 = new PdfPTable(4);
        table1.setWidthPercentage(100);
        table1.setWidths(new int[]{10, 20, 10, 20});
        PdfPCell pCell1 = new PdfPCell();

        pCell1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.notedBy"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getConditionNotedBy(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.acknowledgedBy"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getConditionAcknowledgedBy(), PrintConstant.VALUE_FONT)));

        // The reused cell is added as the label first, while it is still right-aligned with a span
        // of 1. It is then changed into a left-aligned value spanning 3 columns, so the row is
        // filled with 1 + 3 = 4 cells.
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.condition"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        pCell1.setPhrase(getPhraseFromText(vo.getConditionDescription(), PrintConstant.VALUE_FONT));
        pCell1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pCell1.setColspan(3);
        table1.addCell(pCell1);

        table1.setSpacingAfter(7);
        document.add(table1);
        
    }
    
    protected void addProposedActionTable(Document document) throws Exception {
        Font font1 = PrintConstant.TITLE_FONT;
        // The size has to be set again here because the condition section left the shared title
        // font at 12.
        font1.setSize(14);
        Paragraph p1 = new Paragraph(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.proposedAction"), font1));
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        p1.setSpacingAfter(5);
        document.add(p1);
        
        PdfPTable table1 = new PdfPTable(4);
        table1.setWidthPercentage(100);
        table1.setWidths(new int[]{10, 20, 10, 20});
        PdfPCell pCell1 = new PdfPCell();

        pCell1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.proposedBy"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getProposedBy(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.approvedBy"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getApprovedBy(), PrintConstant.VALUE_FONT)));

        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.proposedAction"), PrintConstant.COLUMN_FONT)); 
        table1.addCell(pCell1);
        pCell1.setPhrase(getPhraseFromText(vo.getProposedAction(), PrintConstant.VALUE_FONT));
        pCell1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pCell1.setColspan(3);
        table1.addCell(pCell1);

        table1.setSpacingAfter(7);
        document.add(table1);
        
    }
    
    protected void addCloseOutTable(Document document) throws Exception {
        Font font1 = PrintConstant.TITLE_FONT;
        // Set again for the same reason; without it this heading would use whatever size the last
        // section left on the shared font.
        font1.setSize(14);
        Paragraph p1 = new Paragraph(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.CloseOut"), font1));
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        p1.setSpacingAfter(5);
        document.add(p1);
        
        PdfPTable table1 = new PdfPTable(4);
        table1.setWidthPercentage(100);
        table1.setWidths(new int[]{10, 20, 10, 20});
        PdfPCell pCell1 = new PdfPCell();

        pCell1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.closeOutBy"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        table1.addCell(new PdfPCell(getPhraseFromText(vo.getClosedOutBy(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.closeOutDate"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        // The close-out date is formatted the same way as the entered and due dates.
        table1.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getClosedOutDate()), PrintConstant.VALUE_FONT)));

        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CarDetailPrintUI.comments"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        // Same pattern as the condition table: a right-aligned comments label, then the same cell
        // reused for a left-aligned value spanning the other three columns.
        pCell1.setPhrase(getPhraseFromText(vo.getClosedOutComments(), PrintConstant.VALUE_FONT));
        pCell1.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        pCell1.setColspan(3);
        table1.addCell(pCell1);

        table1.setSpacingAfter(7);
        document.add(table1);
        
    }
    
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        
        // The order of these calls is the order of the sections on the page; the three inherited
        // sections come first, ahead of the title.
        addHeadTable(writer, document);
        addAddressTable(document);
        addIncotermInfo(document);
        addMainTitle(document);
        addInfomationTable(document);
        addConditionTable(document);
        addProposedActionTable(document);
        addCloseOutTable(document);
        
        // The inherited description section comes after the close-out table and is the last
        // section added.
        addDescription(document);

    }

}
