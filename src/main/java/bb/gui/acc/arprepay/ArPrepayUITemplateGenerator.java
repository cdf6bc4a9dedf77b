/*
 * Builds the PDF for one AR prepay. The output is a title, a four-column header of the record's
 * fields, the items table and, if chosen, the GL transaction table, in the order addCustomInfo
 * calls them. The record is taken from the setting pane's parent screen once, at construction, so
 * a later setVO on that screen is not seen here. The items and transactions sections write
 * nothing, not even a heading, when they have no rows.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.GLTable;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

public class ArPrepayUITemplateGenerator extends TemplateGenerator {
    ArPrepayUISettingPane parent;
    ArPrepayVO vo = null;

    public ArPrepayUITemplateGenerator(ArPrepayUISettingPane parent) {
        this.parent = parent;
        // Captures the screen's record at construction time. It must be non-null, since every
        // section dereferences it.
        this.vo = parent.parent.vo;
    }

    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        this.addMainTitle(document);
        this.addInfomationTable(document);
        addItemsTable(document);
        // The transactions section is printed only when the setting pane's yes/no box says yes.
        if (parent.txtAccountingInfo.getValue()) {
            addAccountingInfoTable(document);
        }
    }

    /**
     * The title text comes from the screen's number field rather than from vo, so it shows
     * whatever that field displays.
     */
    protected void addMainTitle(Document document) throws Exception {
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Cell.ALIGN_CENTER);
        Font font1 = PrintConstant.TITLE_FONT;
        font1.setSize(18);
        p1.add(getPhraseFromText(AccountingUtil.getString("ArPrepayUI.ARPrepay") + " " + parent.parent.txtarpNumber.getText(), font1));
        p1.setSpacingAfter(7);
        document.add(p1);
    }

    /**
     * Fetches every transaction for the prepay number, from offset 0 up to Integer.MAX_VALUE rows.
     * If the server call fails, the error is shown, trans stays null and the section is left out
     * of the PDF.
     */
    protected void addAccountingInfoTable(Document document) throws Exception {
        GLTable transactionTable = new GLTable("ARP");

        Collection trans = null;
        try {
            trans = AccountingServerActionManager.getInstance().
                    findTransactionByArpNumber(vo.getArPrepayNumber(), 0, Integer.MAX_VALUE);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }

        // The table is always built, but data is installed only when transactions exist.
        if (trans != null && trans.size() != 0) {
            transactionTable.installTableData(trans);
        }
        ItextTableBuilder builder = new ItextTableBuilder(document, transactionTable);
        PdfPTable itemsTable = builder.getItextTable();
        itemsTable.setWidthPercentage(100);
        // Eleven relative weights, one per column. iText requires the count to match the built
        // table's column count.
        itemsTable.setWidths(new int[] {10, 9, 5, 20, 10, 10, 10, 10, 10, 10, 5});
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Cell.ALIGN_CENTER);
        Font font1 = PrintConstant.TITLE_FONT;
        font1.setSize(18);
        p1.add(getPhraseFromText(AccountingUtil.getString("ApPrepayUITemplateGenerator.Transactions"), font1));

        // The heading and table go into the document only together, and only when there is at
        // least one transaction.
        if (trans != null && trans.size() != 0) {
            document.add(p1);
            document.add(itemsTable);
            itemsTable.setSpacingAfter(10);
        }
    }

    protected void addItemsTable(Document document) throws Exception {
        ArPrepayItemTable itemTable = new ArPrepayItemTable(true);
        itemTable.installTableData(vo.getArPrepayItem());
        ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
        PdfPTable table = builder.getItextTable();
        table.setWidthPercentage(100);
        // Seven relative weights, one per column of the items table.
        table.setWidths(new int[] {5, 8, 10, 10, 10, 20, 8});
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Cell.ALIGN_CENTER);
        Font font1 = PrintConstant.TITLE_FONT;
        font1.setSize(18);
        p1.add(getPhraseFromText(AccountingUtil.getString("ArPrepayUITemplateGenerator.ARPrepayItems"), font1));

        // A null or empty item list adds neither the heading nor the table.
        if (vo.getArPrepayItem() != null && vo.getArPrepayItem().size() != 0) {

            document.add(p1);
            document.add(table);
            table.setSpacingAfter(10);
        }
    }


    protected void addInfomationTable(Document document) throws Exception {
        // Four columns hold two label/value pairs per row. The weights 20, 25, 20 and 30 sum to
        // 95, giving about 21%, 26%, 21% and 32% of the page width.
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(100);
        table.setWidths(new int[] {20, 25, 20, 30});

        // One right-aligned label cell is reused, with its phrase reset before each addCell, so
        // all labels share that alignment while value cells keep the default.
        PdfPCell pCell1 = new PdfPCell();
        pCell1.setHorizontalAlignment(Cell.ALIGN_RIGHT);
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("ArPrepayUI.ARPrepaynumber"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getArPrepayNumber(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("SalesOrderPrepayUI.SO"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getSalesOrderNumber(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("SalesOrderPrepayUI.ARPrepay"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepay()), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("ArPrepayUI.PrepayPaidGL"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepayGl()), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(SalesUtil.getString("SalesOrderUIGeneralPane.ARPrepayApply"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepayApply()), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("SalesOrderPrepayUI.SOTotal"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getSoTotal()), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("SalesOrderPrepayUI.CustomerID"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getCustomerId(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("ApPrepayUI.Currency"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getCurrency(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("ApPrepayUI.ARPDate"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        // The prepay date is printed as a locale-formatted date string, while the amounts use
        // two-digit number strings.
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getArpDate()), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("ApPrepayUI.Requestor"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getRequester(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("ApPrepayUI.CompanyUnit"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getCompanyUnitId(), PrintConstant.VALUE_FONT)));
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.getString("ApPrepayUI.Status"), PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getStatus(), PrintConstant.VALUE_FONT)));

        // Spacing is set before the table is added, leaving a gap before the items section.
        table.setSpacingAfter(7);
        document.add(table);
    }

}
