/*
 * Builds the PDF body for one equipment record. The record is read once from the print setting
 * pane's data in the constructor, so whatever the pane holds as data at that moment is what gets
 * printed. addCustomInfo appends the sections to the same Document in a fixed order: head table,
 * main title, general and run information, maintenance items, address, incoterm and description.
 * Of these, this class supplies the title, the general and run tables, and the item table.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class EquipmentPrintGenerator extends TemplateGenerator {
    EquipmentPrintSettingPane parent;
    /**
     * This is a snapshot taken at construction, so later changes to the pane's data are not seen
     * by this generator.
     */
    EquipmentVO vo;

    public EquipmentPrintGenerator (EquipmentPrintSettingPane parent) {
        this.parent = parent;
        vo = (EquipmentVO) parent.getData();
    }

    /**
     * Always true, so the base generator's rotation branch is always taken.
     */
    protected boolean shouldRotate () {
        return true;
    }

    /**
     * Each call appends to the same Document, so this call order is the order in which the
     * sections appear on the page.
     */
    protected void addCustomInfo (PdfWriter writer, Document document) throws Exception {
        addHeadTable(writer, document);
        addMainTitles(document);
        addGeneralInfo(document);
        addItemTable(document);
        addAddressTable(document);
        addIncotermInfo(document);
        addDescription(document);
    }

    /**
     * Both tables use six columns with widths 10,20,10,20,10,20, so label and value columns
     * alternate and each row holds three label/value pairs.
     */
    protected void addGeneralInfo (Document document) throws DocumentException {
        PdfPTable table1 = new PdfPTable(6);
        table1.setWidthPercentage(100);
        table1.setWidths(new int[] { 10, 20, 10, 20, 10, 20 });
        // One cell and one phrase are created here and reused later for the spanning description
        // and notes cells. The cell's colspan is changed between those uses.
        PdfPCell cell = new PdfPCell();
        Phrase phrase = new Phrase();

        // Cells fill left to right and wrap every six, so number, status and serial form row one.
        // Asset number, install date and department form row two. Manufacturer, cost and used-by
        // form row three, and model, power and type form row four.
        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentUIGeneralPane.EquipmentNumber"),
                PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getEquipmentId(), PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentUIGeneralPane.Status"),
                PrintConstant.COLUMN_FONT));
        // The stored status code is printed as its combo-box label, not as the raw value.
        table1
                .addCell(getPhraseFromText(GeneralStatusComboBox.getLabelString(vo.getStatus()),
                        PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentPrintGenerator.Serial"),
                PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getSerial(), PrintConstant.VALUE_FONT));

        table1
                .addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentUIGeneralPane.AsseNumber"),
                        PrintConstant.COLUMN_FONT));

        table1.addCell(getPhraseFromText(vo.getAssetNum(), PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil
                .getString("EquipmentPrintGenerator.DateInstalled"), PrintConstant.COLUMN_FONT));

        table1.addCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getInstalledDate()),
                PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentPrintGenerator.Department"),
                PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getDepartmentId(), PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentPrintGenerator.Manufacturer"),
                PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getManufacturerId(), PrintConstant.VALUE_FONT));

        table1
                .addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentUIGeneralPane.OriginalCost"),
                        PrintConstant.COLUMN_FONT));

        table1.addCell(getPhraseFromText(ClientUtil.getNumberString(vo.getOriginalCost()),
                PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentUIGeneralPane.Usedby"),
                PrintConstant.COLUMN_FONT));
        // The value printed under the Usedby label comes from the maintenanceBy field.
        table1.addCell(getPhraseFromText(vo.getMaintenanceBy(), PrintConstant.VALUE_FONT));

        table1
                .addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentPrintGenerator.Model"),
                        PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getModel(), PrintConstant.VALUE_FONT));
        table1
                .addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentUIGeneralPane.TotalPower"),
                        PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(ClientUtil.getNumberString(vo.getTotalPower()),
                PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentUIGeneralPane.Type"),
                PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getType(), PrintConstant.VALUE_FONT));
        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentPrintGenerator.Ref"),
                PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getRef(), PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentUIGeneralPane.WorkCenter"),
                PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getWorkCenterId(), PrintConstant.VALUE_FONT));
        // Two blank cells pad row five after the ref and work center pairs, so the notes label
        // starts row six.
        table1.addCell(getPhraseFromText(" ", PrintConstant.VALUE_FONT));
        table1.addCell(getPhraseFromText(" ", PrintConstant.VALUE_FONT));
        table1.addCell(getPhraseFromText(ManufacturingUtil
                .getString("EquipmentUIGeneralPane.EquiupmentNotes"), PrintConstant.COLUMN_FONT));
        table1.addCell(getPhraseFromText(vo.getEquipmentNotes(), PrintConstant.VALUE_FONT));

        table1.addCell(getPhraseFromText(ManufacturingUtil.getString("EquipmentPrintGenerator.Description"),
                PrintConstant.COLUMN_FONT));
        // Row six fills exactly six columns: notes label, notes value, description label, then
        // this cell spanning three columns.
        cell.setColspan(3);
        phrase.add(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT));
        cell.setPhrase(phrase);
        table1.addCell(cell);
        table1.setSpacingAfter(20);
        document.add(table1);

        // A centered run-information heading sits between the two tables, followed by two line
        // breaks of space.
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Element.ALIGN_CENTER);
        Phrase ph = this
                .getPhraseFromText(
                        ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.RunInformation"),
                        PrintConstant.TITLE_FONT_15);

        p1.add(ph);
        p1.add("\n\n");
        document.add(p1);

        // The second table uses the same widths. Its first row holds total hours, last maintenance
        // date and next maintenance date.
        PdfPTable table2 = new PdfPTable(6);
        table2.setWidthPercentage(100);
        table2.setWidths(new int[] { 10, 20, 10, 20, 10, 20 });
        cell.setColspan(1);
        table2.addCell(getPhraseFromText(ManufacturingUtil
                .getString("EquipmentPrintGenerator.TotalHours"), PrintConstant.COLUMN_FONT));
        table2.addCell(getPhraseFromText(ClientUtil.getNumberString(vo.getCurrentRunHours()),
                PrintConstant.VALUE_FONT));

        table2.addCell(getPhraseFromText(ManufacturingUtil
                .getString("EquipmentUIMaintenancePane.LastMaintenance"), PrintConstant.COLUMN_FONT));

        table2.addCell(getPhraseFromText(ClientUtil.getDateLocalString(vo
                .getLastMaintenanceDate()), PrintConstant.VALUE_FONT));

        table2.addCell(getPhraseFromText(ManufacturingUtil
                .getString("EquipmentPrintGenerator.NextMaintenace"), PrintConstant.COLUMN_FONT));

        table2.addCell(getPhraseFromText(ClientUtil.getDateLocalString(vo
                .getNextScheduledMaintenanceDate()), PrintConstant.VALUE_FONT));

        table2.addCell(getPhraseFromText(
                ManufacturingUtil.getString("EquipmentPrintGenerator.Notes"),
                PrintConstant.COLUMN_FONT));
        // Row two is the notes label followed by one cell spanning the remaining five columns.
        cell.setColspan(5);
        // A fresh phrase replaces the description content still held by the reused cell.
        phrase = new Phrase();
        phrase.add(getPhraseFromText(vo.getEquipmentNotes(), PrintConstant.VALUE_FONT));
        cell.setPhrase(phrase);
        table2.addCell(cell);
        table2.setSpacingAfter(7);
        document.add(table2);
    }

    protected void addItemTable (Document document) throws DocumentException {
        // The item table is added only when the record has maintenance items; an empty list adds
        // nothing.
        if (!vo.getMaintenanceItems().isEmpty()) {
            // Columns come from the MaintenanceItemVO XML definition. The items are loaded into
            // this Swing table, and ItextTableBuilder converts it into a PDF table.
            HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/MaintenanceItemVO.xml");
            table.installTableData(vo.getMaintenanceItems());
            ItextTableBuilder builder = new ItextTableBuilder(document, table);
            PdfPTable pdfTable = builder.getItextTable();
            pdfTable.setWidthPercentage(100);
            // These are five relative widths, and the last column takes 80 of 124 parts. iText's
            // setWidths rejects an array whose length differs from the built table's column count.
            pdfTable.setWidths(new int[] { 7, 15, 7, 15, 80 });
            document.add(pdfTable);
        }
    }

    /**
     * Writes the centered main heading with two line breaks below it, ahead of the general
     * information table.
     */
    protected void addMainTitles (Document document) throws DocumentException {
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Element.ALIGN_CENTER);
        Phrase ph = this
                .getPhraseFromText(
                        ManufacturingUtil
                                .getString("WorkCenterHomePageByWCSearchPane.MaintenanceEquipmentInfo"),
                        PrintConstant.TITLE_FONT_15);

        p1.add(ph);
        p1.add("\n\n");
        document.add(p1);

    }
}
