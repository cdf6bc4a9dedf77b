/*
 * Produces the printed content for the trace list window. It builds two fresh HyperElementTables
 * from the same XML column configs and EngineeringConst data as TraceListAllUI, with the "checked"
 * column hidden. It turns each table into an iText PdfPTable through ItextTableBuilder and writes
 * a centered title followed by that table, categories first and specifications second.
 */
package bb.gui.eng.trace;

import bb.gui.eng.EngineeringConst;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

public class TraceListAllUIPrintGenerator extends TemplateGenerator {
    protected void addCustomInfo(PdfWriter writer, Document document)
    throws Exception {
        // These tables are independent of any open window, so on-screen selection and sorting do
        // not carry into the printout.
        HyperElementTable criticalityTable=new HyperElementTable("/bb/gui/conf/resource/TraceableCategoriesVO.xml");
        HyperElementTable qualitySpecificationTable=new HyperElementTable("/bb/gui/conf/resource/TraceableSpecsVO.xml");
        criticalityTable.getColumnByName("checked").setVisible(false);
        qualitySpecificationTable.getColumnByName("checked").setVisible(false);
        criticalityTable.installTableData(EngineeringConst.getCats());
        qualitySpecificationTable.installTableData(EngineeringConst.getSpecs());

        ItextTableBuilder builder1 = new ItextTableBuilder(document, criticalityTable);

        PdfPTable itemsTable1 = builder1.getItextTable();
        Paragraph title1 = new Paragraph(getPhraseFromText(EngineeringUtil.getString(
                "TraceListAllUIPrintGenerator.CritiaclityCategories"),
                PrintConstant.TITLE_FONT));
        title1.setAlignment(Paragraph.ALIGN_CENTER);
        // A 10-point gap separates each title from its table.
        title1.setSpacingAfter(10);
        document.add(title1);
        document.add(itemsTable1);

        ItextTableBuilder builder2 = new ItextTableBuilder(document, qualitySpecificationTable);
        PdfPTable itemsTable2 = builder2.getItextTable();
        Paragraph title2 = new Paragraph(getPhraseFromText(EngineeringUtil.getString(
                "TraceListAllUIPrintGenerator.QualitySpecifications"),
                PrintConstant.TITLE_FONT));
        title2.setAlignment(Paragraph.ALIGN_CENTER);
        title2.setSpacingAfter(10);
        document.add(title2);
        document.add(itemsTable2);
    }
    
    protected PdfPageEventHelper getPageEvent() {
        return new PrintPageEvents(false, false);
    }
}
