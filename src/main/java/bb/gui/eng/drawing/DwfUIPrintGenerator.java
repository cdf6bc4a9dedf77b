/*
 * Renders a PDF page for one drawing-file record: a centered title with the part number, then a
 * two-column label/value table of the record's fields. The record is read from the setting pane's
 * `getData` once, when the generator is built. The pane must therefore already hold a
 * `PartDwfWithPartInfoResult`, which `checkInputAndGetData` stores. `addCustomInfo` and
 * `getPageEvent` override hooks of `TemplateGenerator`.
 */
package bb.gui.eng.drawing;

import bb.common.PartDwfWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

public class DwfUIPrintGenerator
    extends TemplateGenerator {

    DwfUIPrintSettingPane parent;
    PartDwfWithPartInfoResult vo;

    DwfUIPrintGenerator(DwfUIPrintSettingPane parent) {
        super();
        this.parent = parent;
        // The cast throws `ClassCastException` if the pane's data is not a
        // `PartDwfWithPartInfoResult`. Later changes to the pane's data are not seen, because the
        // reference is taken here.
        vo = (PartDwfWithPartInfoResult) parent.getData();
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws
        Exception {
        // The title is the localized prefix with the part number appended directly, with no
        // separator added.
        Paragraph title = new com.lowagie.text.Paragraph();
        title.setAlignment(Paragraph.ALIGN_CENTER);
        title.add(getPhraseFromText(EngineeringUtil.getString(
            "DwfUIPrintGenerator.DwfforPart") + vo.getPartNumber(),
                                    PrintConstant.TITLE_FONT));
        document.add(title);

        // The widths are relative. 10 against 60 gives the label column 10/70, about 14% of the
        // full-width table, and the value column the remaining 86%.
        PdfPTable table1 = new PdfPTable(2);
        table1.setWidthPercentage(100);
        table1.setSpacingBefore(10);
        table1.setWidths(new int[] {
                         10, 60});

        // Labels reused from the on-screen form keys go through `removeLastColon`, while the keys
        // specific to this generator are used as they are.
        addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.
            getString(
            "DwfUI.PartNumber")), vo.getPartNumber());
        addTableValueMaterial(table1,
                              EngineeringUtil.getString(
                                  "DwfUIPrintGenerator.PartType"),
                              vo.getPartType());
        addTableValueMaterial(table1,
                              EngineeringUtil.getString(
                                  "DwfUIPrintGenerator.PartRev"),
                              vo.getPartRevision());
        // The stored language code is turned into a locale display name, so the printout shows a
        // readable language instead of the code.
        addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.
            getString(
            "DwfUI.Language")), ClientUtil.getLocaleDisplayNameByCode(vo.
            getLanguage()));

        addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.
            getString(
            "DwfUI.Revision")), vo.getRevision());
        addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.
            getString(
            "DwfUI.LastUser")), vo.getLastChangeUser());
        // The last-change date is formatted through `ClientUtil.getDateLocalString`, not printed
        // with the date's default `toString`.
        addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.
            getString(
            "DwfUI.LastChangeDate")),
                              ClientUtil.getDateLocalString(vo.
            getLastChangeDate()));
        addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.
            getString(
            "DwfUI.Extension")), vo.getDwfExtension());
        // Concatenating with an empty string turns the numeric length into text. For example, 2048
        // becomes "2048".
        addTableValueMaterial(table1, EngineeringUtil.getString(
            "DwfUIPrintGenerator.Length"), "" + vo.getDwfLength());
        addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.
            getString(
            "DwfUI.PartDescription")), vo.getPartDescription());
        document.add(table1);
    }

    private void addTableValueMaterial(PdfPTable table, String label,
                                       String value) {
        // Each call adds exactly two cells. Because the table has two columns, that fills one row,
        // so the order of the calls above is the row order in the PDF.
        table.addCell(getPhraseFromText(label, PrintConstant.TITLE_FONT_8));
        table.addCell(getPhraseFromText(value, PrintConstant.VALUE_FONT_8));
    }

    protected PdfPageEventHelper getPageEvent() {
        // The page event is built with both constructor flags false.
        return new PrintPageEvents(false, false);
    }
}
