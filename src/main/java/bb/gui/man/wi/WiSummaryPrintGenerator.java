/*
 * Builds the PDF body for a work-instruction summary print. The summary is read once in the
 * constructor from the setting pane's data, so that pane must already hold it, as its
 * checkInputAndGetData arranges, before this generator is created. addCustomInfo lays out the
 * sections in order: the inherited head table, a centered title, and a four-column block with part
 * number, revision and description. After those come the item table and the inherited address,
 * incoterm and description sections.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionSummaryResult;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class WiSummaryPrintGenerator
    extends TemplateGenerator {
  WorkInstructionSummaryResult vo = null;
  WiSummaryPrintSettingPane parent = null;

  public WiSummaryPrintGenerator(WiSummaryPrintSettingPane parent) {
    this.parent = parent;
    this.vo = (WorkInstructionSummaryResult) parent.getData();
  }

  protected void addMainTitle(Document document) throws Exception {
    Paragraph p1 = new Paragraph();
    p1.setAlignment(Paragraph.ALIGN_CENTER);
    p1.add(this.getPhraseFromText(ManufacturingUtil.getString(
        "WiSummaryPrintSettingPane.WorkInstructionSummaryPrint"),
                                  PrintConstant.TITLE_FONT_15));
    p1.add("\n\n");
    document.add(p1);
  }

  /**
   * One cell object is reused for the labels, so its settings at each addCell call decide how that
   * cell looks. Row one is part label, part, Rev label, revision; row two is the description label
   * plus a value spanning the remaining three columns. The widths 30, 30, 15, 30 are relative.
   */
  protected void addGeneralInfo(Document document) throws Exception {
    PdfPTable table = new PdfPTable(4);
    table.setWidthPercentage(100);
    table.setWidths(new int[] {
                    30, 30, 15, 30});
    PdfPCell cell = new PdfPCell();
    cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
    cell.setPhrase(this.getPhraseFromText(ManufacturingUtil.getString(
        "WiSummaryPrintGenerator.WorkInstructionforPart"),
                                          PrintConstant.COLUMN_FONT));
    table.addCell(cell);
    // Value cells are created fresh and keep default alignment.
    table.addCell(new PdfPCell(this.getPhraseFromText(vo.getPart().getPartPk().
        getPartNumber(), PrintConstant.VALUE_FONT)));
    cell.setPhrase(this.getPhraseFromText(ManufacturingUtil.getString(
        "WorkInstructionHomePageLookupSearchPane.Rev"),
                                          PrintConstant.COLUMN_FONT));
    table.addCell(cell);
    table.addCell(new PdfPCell(this.getPhraseFromText(vo.getRev(),
        PrintConstant.VALUE_FONT)));
    cell.setPhrase(this.getPhraseFromText(ManufacturingUtil.getString(
        "WorkInstructionHomePageLookupSearchPane.Description"),
                                          PrintConstant.COLUMN_FONT));
    table.addCell(cell);
    // Colspan 3 and left alignment are set only after the description label was added, so only the
    // description value gets them.
    cell.setColspan(3);
    cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
    cell.setPhrase(this.getPhraseFromText(vo.getDescription(),
                                          PrintConstant.VALUE_FONT));
    table.addCell(cell);
    table.setSpacingAfter(10f);
    document.add(table);
  }

  /**
   * Columns and cell formatting come from the XML resource; the nine widths must match the column
   * count that resource defines, or setWidths throws.
   */
  protected void addItemTable(Document document) throws Exception {
    HyperElementTable table = new HyperElementTable(
        "/bb/gui/conf/resource/WorkInstructionSummaryItemResult.xml");
    table.installTableData(vo.getItems());
    ItextTableBuilder builder = new ItextTableBuilder(document, table);
    PdfPTable pdfTable = builder.getItextTable();
    pdfTable.setWidthPercentage(100);
    pdfTable.setWidths(new int[] {
                       10, 20, 30, 50, 20, 20, 20, 20, 15});
    pdfTable.setSpacingAfter(10f);
    document.add(pdfTable);
  }

  /**
   * The order of these calls is the order of the sections on the page.
   */
  protected void addCustomInfo(PdfWriter writer, Document document) throws
      Exception {
    this.addHeadTable(writer, document);
    this.addMainTitle(document);
    this.addGeneralInfo(document);
    this.addItemTable(document);
    this.addAddressTable(document);
    this.addIncotermInfo(document);
    this.addDescription(document);
  }

}
