/*
 * Turns one RMA request into a PDF document or an Excel sheet through the TemplateGenerator hooks.
 * The constructor reads the request from the setting pane's data once, so the pane's
 * checkInputAndGetData must succeed before the generator is built. The hooks supply the title, the
 * label/value pairs for the header, the items table with its totals block, and the document
 * comments. addXLSData writes the same items to a workbook. The pane's yes/no private-notes choice
 * decides whether item-level and document-level private notes are printed.
 */
package bb.gui.sales.rrma;

import bb.common.RequestForRMAVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class RrmaPrintGenerator extends TemplateGenerator
{
    private RrmaPrintSettingPane crtvPrintSettingPane = null;
    /**
     * Captured once in the constructor; later changes to the pane's data do not reach this
     * generator.
     */
    private RequestForRMAVO crtvVo = null;

    public RrmaPrintGenerator(RrmaPrintSettingPane crtvPrintSettingPane)
    {
        this.crtvPrintSettingPane = crtvPrintSettingPane;
        crtvVo = (RequestForRMAVO) this.crtvPrintSettingPane.getData();
    }

    protected String getHeadTableTitle()
    {
        return SalesUtil.getString("CrtvConcretGenerator.CRTV") + "  "
            + crtvVo.getRrmaNumber();
    }

    protected boolean shouldRotate()
    {
        return true;
    }

    protected boolean isPrintCO()
    {
        return true;
    }

    /**
     * The list alternates label and value: seven pairs, from Contact to Status. A final pair of
     * empty strings brings the list to sixteen entries.
     */
    protected ArrayList<String> getHeardTableData()
    {
        ArrayList<String> result = new ArrayList<String>();
        result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Contact"));
        result.add(crtvVo.getContact());

        result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Language"));
        result.add(ClientUtil
            .getLocaleDisplayNameByCode(crtvVo.getLanguage()));

        result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Currency"));
        result.add(crtvVo.getCurrency());

        result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Terms"));
        result.add(crtvVo.getTerms());

        result.add(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerID"));
        result.add(crtvVo.getCustomerId());

        result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Salesman"));
        result.add(crtvVo.getSalesman());

        result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Status"));
        // The status becomes a resource key by upper-casing it and removing spaces and slashes.
        // For example, "In Process" becomes "GeneralStatusComboBox.INPROCESS". A null status
        // throws a NullPointerException here.
        result
            .add(GeneralUtil.getString("GeneralStatusComboBox."
                + crtvVo.getStatus().toUpperCase().replaceAll(" ", "")
                    .replaceAll("/", "")));

        result.add("");
        result.add("");

        return result;

    }

    protected void addItemTable(Document document) throws Exception
    {

        // A fresh RrmaItemsTable is built here so the printed columns match the on-screen table.
        HyperElementTable table = new RrmaItemsTable();
        table.installTableData(crtvVo.getRrmaItem());

        ItextTableBuilder builder = new ItextTableBuilder(document, table);
        LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
        // Item comments always print, in the italic column font. Item private notes print only
        // when the pane's yes/no box is set to yes.
        option.add(new PrintItemOption(true, SalesUtil
            .getString("SalesOrderPrintGenerator.ItemComments"),
            "bb2.crtvItemComments", true,
            PrintConstant.ITALIC_COLUMN_FONT));
        option.add(new PrintItemOption(crtvPrintSettingPane.getTxtPrintPrivateNotes()
            .getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemPrivateNotes"),
            "bb2.crtvItemPrivateNotes"));
        builder.setPrintOption(option);
        PdfPTable itemsTable = builder.getItextTable();
        itemsTable.setSpacingBefore(10);
        document.add(itemsTable);

        // The totals block has two columns and is right-aligned at 30% of the page width. Its
        // column ratio is set to 60:50 after the rows are added, so the label column takes about
        // 55% of the block.
        PdfPTable totalTable = new PdfPTable(2);
        totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.setWidthPercentage(30);
        // The same two cell objects are set up once and then given new text before each pair of
        // addCell calls.
        PdfPCell cell = new PdfPCell();
        PdfPCell cell2 = new PdfPCell();
        cell.setBorderWidth(0);
        // A top border of 1 draws a rule above the subtotal row only.
        cell.setBorderWidthTop(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        cell2.setBorderWidth(0);
        cell2.setBorderWidthTop(1);
        cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);

        cell.setPhrase(this.getPhraseFromText(SalesUtil
            .getString("SalesOrderPrintGenerator.SubTotal")
            + " ", PrintConstant.VALUE_FONT_8));

        // Each amount is first formatted to two decimal places and then passed through
        // PermissionPanel.getPrice before it is shown.
        cell2.setPhrase(this.getPhraseFromText(PermissionPanel
            .getPrice(ClientUtil.getNumberStringWithTwoDigits(crtvVo.getSubTotal())),
            PrintConstant.VALUE_FONT_8));

        totalTable.addCell(cell);
        totalTable.addCell(cell2);

        // Rows after the subtotal are drawn with no top border.
        cell.setBorderWidthTop(0);
        cell2.setBorderWidthTop(0);

        // The tax row appears only when the total tax is strictly above zero, so zero or negative
        // tax is left out. A null total tax throws a NullPointerException in compareTo.
        if (BigDecimal.ZERO.compareTo(crtvVo.getTotalTax()) < 0)
        {

            cell.setPhrase(this.getPhraseFromText(SalesUtil
                .getString("SalesOrderPrintGenerator.Tax")
                + " ", PrintConstant.VALUE_FONT_8));

            cell2
                .setPhrase(this.getPhraseFromText(PermissionPanel
                    .getPrice(ClientUtil.getNumberStringWithTwoDigits(crtvVo.getTotalTax()))
                    + "\n", PrintConstant.VALUE_FONT_8));

            totalTable.addCell(cell);
            totalTable.addCell(cell2);
        }

        // The freight row follows the same rule as tax: it is added only when the freight total is
        // greater than zero.
        if (BigDecimal.ZERO.compareTo(crtvVo.getTotalFreight()) < 0)
        {

            cell.setPhrase(this.getPhraseFromText(SalesUtil
                .getString("SalesOrderPrintGenerator.Freight")
                + " ", PrintConstant.VALUE_FONT_8));

            // Freight goes through PermissionPanel.getPrice, like the other totals.
            cell2.setPhrase(this.getPhraseFromText(PermissionPanel
                .getPrice(ClientUtil.getNumberStringWithTwoDigits(crtvVo.getTotalFreight()))
                + "\n", PrintConstant.VALUE_FONT_8));

            totalTable.addCell(cell);
            totalTable.addCell(cell2);
        }

        // The grand-total label takes the request's currency as a message argument. This row uses
        // VALUE_FONT, not the 8-point font of the rows above it.
        cell.setPhrase(this.getPhraseFromText(SalesUtil.getString(
            "SalesOrderPrintGenerator.GrantTotal", crtvVo.getCurrency()),
            PrintConstant.VALUE_FONT));

        cell2.setPhrase(this.getPhraseFromText(PermissionPanel
            .getPrice(ClientUtil.getNumberStringWithTwoDigits(crtvVo.getGrantTotal()))
            + "\n", PrintConstant.VALUE_FONT));

        totalTable.addCell(cell);
        totalTable.addCell(cell2);
        totalTable.setWidths(new int[]
        {
            60,
            50
        });

        document.add(totalTable);
    }

    protected void addDescription(Document document) throws Exception
    {
        // Document comments are always passed. The private notes are passed along with the pane's
        // yes/no choice.
        addDescription(document, true, crtvVo.getComments(),
            crtvPrintSettingPane.getTxtPrintPrivateNotes().getValue(),
            crtvVo.getPrivateNotes(), false, false);

    }

    public void addXLSData(WritableWorkbook workbook) throws Exception
    {
        // The sheet is named after the RMA number and placed first in the workbook.
        WritableSheet sheet = workbook.createSheet(crtvVo.getRrmaNumber(), 0);
        HyperElementTable table = new RrmaItemsTable();
        table.installTableData(crtvVo.getRrmaItem());
        // Only the first eleven columns get explicit widths. The items table has more columns than
        // that, and the remaining ones keep the sheet's default width.
        int[] width = {
            5, 11, 20, 20, 20, 10, 10, 10, 10, 10, 6
        };

        for (int i = 0; i < width.length; i++)
        {
            sheet.setColumnView(i, width[i]);
        }
        // maxColumn is the index of the last column, used by the basic-data and totals printers as
        // their right edge.
        int maxColumn = table.getColumnCount() - 1;
        int row = 0;
        row = this.printBasicXlsData(sheet, maxColumn);
        // printBasicXlsData returns the next free row; this increment leaves one blank row before
        // the items table.
        row++;
        LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
        // Same options as the PDF, except that item comments get no italic font here.
        option.add(new PrintItemOption(true, SalesUtil
            .getString("SalesOrderPrintGenerator.ItemComments"),
            "bb2.crtvItemComments"));
        option.add(new PrintItemOption(crtvPrintSettingPane.getTxtPrintPrivateNotes()
            .getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemPrivateNotes"),
            "bb2.crtvItemPrivateNotes"));
        row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this, option);

        // Unlike the PDF totals block, the Excel totals are written only when the user has price
        // permission.
        if (PermissionPanel.havePricePermission())
        {
            row++;
            row = printTotal(sheet, row, maxColumn, crtvVo.getSubTotal(),
                crtvVo.getTotalTax(), crtvVo.getTotalFreight(), crtvVo
                    .getGrantTotal(), crtvVo.getCurrency());
        }

    }
}
