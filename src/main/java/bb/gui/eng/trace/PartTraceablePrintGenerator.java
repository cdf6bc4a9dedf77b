/*
 * Writes the PDF body for one part's traceable record with iText. First comes a centered title
 * with the part number and tracing level. Then the criticality category table and the quality
 * specification table follow, each under its own centered heading. Both tables are
 * HyperElementTables built from the same XML resources the detail screen uses, filled from the
 * result and converted by ItextTableBuilder. The record is passed in directly or taken from the
 * print setting pane's data.
 */
package bb.gui.eng.trace;

import bb.common.PartTraceableInfoResult;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

public class PartTraceablePrintGenerator  extends TemplateGenerator{
  PartTraceableInfoResult vo = null;
  Document document;

  /**
   * Reads the pane's data at construction, so the pane's checkInputAndGetData must already have
   * filled it with a PartTraceableInfoResult, or the cast fails.
   */
  PartTraceablePrintGenerator(PartTraceablePrintSettingPane parent) {
    vo = (PartTraceableInfoResult)parent.getData();
  }

  public PartTraceablePrintGenerator(PartTraceableInfoResult info) {
    vo = info;
  }
  /**
   * The template calls this to fill its item area; all content comes from partTraceablePrint.
   */
  @Override
  protected void addItemTable(Document document)throws DocumentException {
      partTraceablePrint(document);
  }

  public void partTraceablePrint(Document document) throws DocumentException {

    Font fontTitle = new Font(PrintConstant.TITLE_FONT);
    fontTitle.setSize(16f);
    // The title joins a label, the part number, two spaces, a second label and the level, e.g.
    // label + "P100" + "  " + label + "3".
    Paragraph title = new Paragraph(getPhraseFromText(EngineeringUtil.getString("PartTraceablePrintGenerator.TraceableForPart") +
                                                      vo.getPartBasicInfo().getPartPk().getPartNumber() +
                                                      "  " + EngineeringUtil.getString("PartTraceablePrintGenerator.TracingLevel") +
                                                      vo.getTraceableLevel(),
                                                      fontTitle));
    title.setAlignment(Element.ALIGN_CENTER);
    title.setSpacingAfter(10f);
    document.add(title);


    HyperElementTable criticalityTable = new HyperElementTable(
        "/bb/gui/conf/resource/PartTraceableCategoryVO.xml");

    HyperElementTable qualitySpecificationTable = new HyperElementTable(
        "/bb/gui/conf/resource/PartTraceableSpecVO.xml");

    criticalityTable.installTableData(vo.getCategory());

    qualitySpecificationTable.installTableData(vo.getSpec());

    
    // The builder converts the table as it stands, so the data must be installed before this call.
    ItextTableBuilder builder1 = new ItextTableBuilder(document,
        criticalityTable);
    PdfPTable itemsTable1 = builder1.getItextTable();
    // The two relative widths require the table to have exactly two columns, or iText rejects
    // them. With 5 and 70, the first column gets 5/75, about 7% of the full width.
    itemsTable1.setWidths(new int[]{5, 70});
    itemsTable1.setWidthPercentage(100f);

    Paragraph title1 = new Paragraph(getPhraseFromText(EngineeringUtil.getString("PartTraceablePrintGenerator.CritiaclityCategories"),
                                                       PrintConstant.TITLE_FONT));
    title1.setAlignment(Element.ALIGN_CENTER);
    title1.setSpacingAfter(3f);
    // Each heading is added before its table so that it prints above it.
    document.add(title1);
   
    document.add(itemsTable1);

    
    ItextTableBuilder builder2 = new ItextTableBuilder(document,
        qualitySpecificationTable);
    PdfPTable itemsTable2 = builder2.getItextTable();
    itemsTable2.setWidths(new int[]{5, 70});
    itemsTable2.setWidthPercentage(100f);

    Paragraph title2 = new Paragraph(getPhraseFromText(EngineeringUtil.getString("PartTraceablePrintGenerator.QualitySpecifications"), PrintConstant.TITLE_FONT));
    title2.setAlignment(Element.ALIGN_CENTER);
    title2.setSpacingAfter(3f);
    document.add(title2);

    document.add(itemsTable2);

  }

}
