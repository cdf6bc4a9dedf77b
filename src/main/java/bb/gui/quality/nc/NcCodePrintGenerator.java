/*
 * Builds the PDF body for printing the code shown in an NcCodeUI. It adds a centered title and a
 * four-column grid of code, origin, last change date and user. A titled table of the per-language
 * descriptions follows, taken from the table the window shows. The template base class calls
 * addCustomInfo with the open writer and document, and this generator asks for the page to be
 * rotated. Nothing is added when the window has no code loaded.
 */
package bb.gui.quality.nc;

import bb.common.NonConformanceCodeVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class NcCodePrintGenerator extends TemplateGenerator
{
    private NcCodeUI parent = null;
    public NcCodePrintGenerator(NcCodeUI parent)
    {
        super();
        this.parent = parent;
        // The field's null initializer runs before this body even though it is declared below, so
        // this assignment is not overwritten.
        table = parent.table;
    }
    private NcCodeMultiDescriptionTable table = null;
    @Override
    protected boolean shouldRotate()
    {
        return true;
    }


    @Override
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
    {
        NonConformanceCodeVO vo = parent.vo;
        if(vo==null)
            return;
        Paragraph titleParagraph = new Paragraph();
        titleParagraph.setAlignment(Paragraph.ALIGN_CENTER);
        titleParagraph.add(getPhraseFromText(QualityUtil.getString("NcCodeUI.NonConformanceCodes"), PrintConstant.TITLE_FONT));

        PdfPTable generalTable = new PdfPTable(4);
        generalTable.setSpacingAfter(20);
        generalTable.setWidthPercentage(100);
        // The relative widths 22:50:20:50 out of 142 give each label column about 15% and each
        // value column about 35% of the table width.
        generalTable.setWidths(new int[]{22, 50, 20, 50});

        // One cell object is refilled for all eight entries. The table fills row by row, so code
        // and origin land on the first row and date and user on the second.
        PdfPCell cell = new PdfPCell();

        cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcCodeUI.Code"), PrintConstant.COLUMN_FONT));
        generalTable.addCell(cell);
        cell.setPhrase(getPhraseFromText(vo.getCode(), PrintConstant.VALUE_FONT));
        generalTable.addCell(cell);

        cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcCodeUI.Origin"), PrintConstant.COLUMN_FONT));
        generalTable.addCell(cell);
        cell.setPhrase(getPhraseFromText(vo.getOrigin(), PrintConstant.VALUE_FONT));
        generalTable.addCell(cell);

        cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcCodeUI.lastChangeDate"), PrintConstant.COLUMN_FONT));
        generalTable.addCell(cell);
        // The date prints as NcCodeUI shows it; an unset lastChangeDate prints as an empty cell.
        cell.setPhrase(getPhraseFromText(ClientUtil.getTimeLocalString(vo.getLastChangeDate()), PrintConstant.VALUE_FONT));
        generalTable.addCell(cell);

    cell.setPhrase(getPhraseFromText(QualityUtil.getString("NcCodeUI.lastChangeUser"), PrintConstant.COLUMN_FONT));
        generalTable.addCell(cell);
        cell.setPhrase(getPhraseFromText(vo.getLastChangeUser(), PrintConstant.VALUE_FONT));
        generalTable.addCell(cell);

        titleParagraph.setSpacingAfter(8);
        document.add(titleParagraph);
        document.add(generalTable);

        // The builder takes its rows and columns from the description table; only the value font
        // is overridden.
        ItextTableBuilder builder = new ItextTableBuilder(document, table)
        {
            @Override
            public   Font getValueFont()
            {
                return PrintConstant.VALUE_FONT;
            }
        };
        builder.setPrintBorder(true);
        PdfPTable itemsTable = builder.getItextTable();
        // There are two widths, for the language and description columns; 10:50 gives the language
        // column one sixth of the width.
        itemsTable.setWidths(new int[]{10, 50});

        Paragraph descriptionParagraph = new Paragraph();
        descriptionParagraph.setAlignment(Paragraph.ALIGN_CENTER);
        descriptionParagraph.add(getPhraseFromText(QualityUtil.getString("NcCodePrintGenerator.description"), PrintConstant.TITLE_FONT));
        // The heading and items table are added after the general grid so the descriptions print
        // below it.
        document.add(descriptionParagraph);
        document.add(itemsTable);
       
    }

    

}
