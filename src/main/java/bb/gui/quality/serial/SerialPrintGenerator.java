/*
 * Lays out the PDF for a serial number with iText. addCustomInfo fixes the section order: header,
 * address, incoterm block, title, an information table, the item table and the description. The
 * record comes from the setting pane's data, which checkInputAndGetData sets to the shown
 * SerialNumberResult, so the pane must pass that check before this generator is built. Headers and
 * titles are localized strings, and values come straight from the result.
 */
package bb.gui.quality.serial;

import bb.common.SerialNumberResult;
import bb.gui.StringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class SerialPrintGenerator extends TemplateGenerator
{
    private SerialNumberResult result = null;
    
    public SerialPrintGenerator(SerialPrintSettingPane parent)
    {
        // The cast assumes the pane's data is a SerialNumberResult; the data is read only once,
        // here.
        result = (SerialNumberResult)parent.getData();
    }

    /**
     * Title block: a centred heading followed by a smaller line giving the serial number, then 7
     * points of space.
     */
    protected void addMainTitle(Document document) throws Exception {

        Paragraph p1 = new Paragraph();
        p1.setAlignment(Paragraph.ALIGN_CENTER);
        Font font1 = PrintConstant.TITLE_FONT;
        font1.setSize(18f);
        p1.add(getPhraseFromText(QualityUtil.getString("SerialNumberUI.SerialNumberFiles"), font1));
        p1.add("\n");

        // font2 is a new Font built from font1, and only its size is changed to 9 pt.
        Font font2 = new Font(font1);
        font2.setSize(9f);
        p1.add(getPhraseFromText(QualityUtil.getString("SerialNumberUI.SerialNumber")+": " + result.getSerialNubmer() + "\n", font2));
        p1.setSpacingAfter(7f);

        document.add(p1);
    }

    /**
     * Six columns with relative widths 18:15:15:28:18:55, which sum to 149, so the last column
     * gets about 37% of the full page width.
     */
    protected void addInfomationTable(Document document) throws Exception {
        PdfPTable table1 = new PdfPTable(6);
        table1.setWidthPercentage(100f);
        table1.setWidths(new int[] { 18, 15, 15, 28, 18, 55 });
        PdfPCell pCell1 = new PdfPCell();
        pCell1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

        // Header cells are written by resetting the phrase on one centred cell and adding it after
        // each change.
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("SerialNumberUI.SerialNumber"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        pCell1.setPhrase(getPhraseFromText(StringUtil.removeLastColon(QualityUtil.getString("SerialNumberUI.CertificateControl")), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("SerialNumberUI.CeritificateDescription"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("SerialNumberUI.part"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);
        pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("SerialNumberUI.PartDescription"), PrintConstant.COLUMN_FONT));
        table1.addCell(pCell1);

        table1.addCell(new PdfPCell(getPhraseFromText(result.getSerialNubmer(),
                PrintConstant.VALUE_FONT)));
        table1.addCell(new PdfPCell(getPhraseFromText(result.getCompanyName(),
                PrintConstant.VALUE_FONT)));
        // Control is concatenated with an empty string so that any value, including null, is
        // printed in its string form.
        table1.addCell(new PdfPCell(getPhraseFromText(result.getControl()+ "",
                PrintConstant.VALUE_FONT)));
        table1.addCell(new PdfPCell(getPhraseFromText(result.getDescription(),
                PrintConstant.VALUE_FONT)));
        // Requires getPart() and its part key to be non-null.
        table1.addCell(new PdfPCell(getPhraseFromText(result.getPart().getPartPk().getPartNumber(),
                PrintConstant.VALUE_FONT)));
        table1.addCell(new PdfPCell(getPhraseFromText(result.getPartDescription(),
                PrintConstant.VALUE_FONT)));
        table1.setSpacingAfter(7f);

        document.add(table1);
    }

    /**
     * Builds the item table from an off-screen HyperElementTable that uses the same column
     * resource as the detail screen, then sets its widths. The six widths sum to 113, so the last
     * column gets about 42%, and they assume the resource defines six columns.
     */
    @Override
    protected void addItemTable(Document document) throws Exception {
        HyperElementTable table = new HyperElementTable(
                "/bb/gui/conf/resource/SerialNumberItemResult.xml");
        table.installTableData(result.getItems());
        ItextTableBuilder builder = new ItextTableBuilder(document, table);
        PdfPTable itemsTable = builder.getItextTable();
        itemsTable.setWidthPercentage(100f);
        itemsTable.setWidths(new int[] { 8, 12, 12, 18, 15, 48 });

        Paragraph title = new Paragraph(getPhraseFromText(QualityUtil.getString("SerialNumberUI.SerialItems"), PrintConstant.TITLE_FONT));
        title.setAlignment(7);
        title.setSpacingAfter(3);

        document.add(title);
        document.add(itemsTable);
    }
    
    /**
     * Each section is appended to the document in call order, so reordering these calls reorders
     * the PDF.
     */
    @Override
    protected void addCustomInfo(PdfWriter writer, Document document)
                    throws Exception {
            addHeadTable(writer, document);
            addAddressTable(document);
            addIncotermInfo(document);
            addMainTitle(document);
            addInfomationTable(document);
            addItemTable(document);
            addDescription(document);
    }
}
