/*
 * Builds the PDF body for printing one AP prepay record. addCustomInfo writes its sections in page
 * order: a centered title with the prepay number from the owning UI, a four-column table of the
 * record's fields, a titled table of its items, and, only when the print setting pane's
 * accounting-info option is on, a titled table of ledger transactions fetched from the server for
 * the prepay number. Every section reads the same ApPrepayVO, which the constructor copies as a
 * reference from the setting pane's parent, so if that UI later swaps in another record this
 * generator still prints the old one. The items and transactions sections each build their table
 * first, but they add their heading and table only when there are rows.
 */
package bb.gui.acc.apprepay;

import bb.common.ApPrepayVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.GLTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

/**
 * Create AP prepay print content.
 */
public class ApPrepayUITemplateGenerator extends bb.gui.print.TemplateGenerator {
    /**
     * Print setting pane that created this generator. Its accounting-info option decides whether
     * the last section is printed, and its parent supplies both the record and the number shown in
     * the title.
     */
    ApPrepayUIPrintSettingPane parent;
    public ApPrepayUITemplateGenerator(ApPrepayUIPrintSettingPane parent){
        this.parent=parent;
        // Field initializers run before the constructor body, so the null initializer of vo below
        // runs first and this assignment wins.
        vo=parent.parent.vo;
    }

    ApPrepayVO vo=null;

    /**
     * The order of these calls is the order of the sections on the page. The accounting table is
     * appended after the items only when the option returns true.
     */
    @Override
    protected void addCustomInfo(PdfWriter writer, Document document) throws
            Exception {
        addMainTitle(document);
        addInfomationTable(document);
        addItemsTable(document);
        //add accounting info
        if(parent.txtAccountingInfo.getValue()){
            addAccountingInfoTable(document);
        }
    }

    /**
     * The title text is the localized prepay label, a space, then the text currently in the owning
     * UI's number field rather than vo's prepay number.
     */
    protected void addMainTitle(Document document) throws Exception {
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Element.ALIGN_CENTER);

        Font font1 = PrintConstant.TITLE_FONT;
        font1.setSize(18);
        p1.add(getPhraseFromText(AccountingUtil.
                                 getString("ApPrepayUI.APPrepay") + " " +
                                 parent.parent.txtappNumber.getText(), font1));
        p1.setSpacingAfter(7);
        document.add(p1);
    }

    /**
     * Prints the ledger transactions posted for this prepay under a localized heading.
     */
    protected void addAccountingInfoTable(Document document) throws Exception {
        GLTable transactionTable=new GLTable("APP");

        Collection trans = null;
        try {
            trans = AccountingServerActionManager.getInstance().
                    findTransactionByAppNumber(vo.getApPrepayNumber(), 0, Integer.MAX_VALUE);
        } catch (bb.gui.ServerActionException e) {
            // On a server failure the error is shown and trans stays null. The section is then
            // dropped instead of aborting the whole print.
            ClientUtil.showException(e);
        }
        // Data is installed only for a non-empty result. The GLTable and builder below are still
        // created for an empty one, but nothing from them reaches the document.
        if(null != trans && trans.size() != 0){
            transactionTable.installTableData(trans);
        }

        ItextTableBuilder builder=new ItextTableBuilder(document,
            transactionTable);
        PdfPTable itemsTable=builder.getItextTable();
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Element.ALIGN_CENTER);

        Font font1 = PrintConstant.TITLE_FONT;
        font1.setSize(18);
        p1.add(getPhraseFromText(AccountingUtil.
                                 getString("ApPrepayUITemplateGenerator.Transactions"),
                                 font1));
        // The heading and the table go in together or not at all, so a null or empty result leaves
        // no heading with nothing under it.
        if(null != trans && trans.size()!=0){
            document.add(p1);
            document.add(itemsTable);
            itemsTable.setSpacingAfter(10);
        }

    }

    /**
     * Renders vo's prepay items through an ApPrepayItemTable built with true, which
     * ItextTableBuilder turns into an iText table placed under a localized heading.
     */
    protected void addItemsTable(Document document) throws Exception {
        ApPrepayItemTable itemTable=new ApPrepayItemTable(true);
        // The items are installed before the null/empty test below, so the table is built even
        // when nothing will be printed.
        itemTable.installTableData(vo.getApPrepayItem());
        ItextTableBuilder builder=new ItextTableBuilder(document,
            itemTable);
        PdfPTable table=builder.getItextTable();
        Paragraph p1 = new Paragraph();
        p1.setAlignment(Element.ALIGN_CENTER);

        Font font1 = PrintConstant.TITLE_FONT;
        font1.setSize(18);
        p1.add(getPhraseFromText(AccountingUtil.
                                 getString("ApPrepayUITemplateGenerator.APPrepayItems"),
                                 font1));
        // A null or empty item list suppresses both the heading and the table.
        if(null != vo.getApPrepayItem() && vo.getApPrepayItem().size()!=0){
            document.add(p1);
            document.add(table);
            table.setSpacingAfter(10);
        }

    }

    /**
     * Lays out twelve label/value pairs of the record in a full-width four-column table, two pairs
     * per row, giving six rows. The relative widths 20:25:20:30 make each label column narrower
     * than the value column beside it.
     */
    protected void addInfomationTable(Document document) throws Exception {
        PdfPTable table=new PdfPTable(4);
        table.setWidthPercentage(100);
        table.setWidths(new int[] {20, 25, 20, 30});

        // A single right-aligned cell object serves for every label: each step below swaps its
        // phrase and adds it again. Each value gets a new cell with default alignment.
        PdfPCell pCell1 = new PdfPCell();
        pCell1.setHorizontalAlignment(Element.ALIGN_RIGHT);

        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString("ApPrepayUI.APPrepaynumber"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getApPrepayNumber(),
                PrintConstant.VALUE_FONT)));

        //p.o
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "PurchaseOrderPrepayUI.PO"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getPurchaseOrderNumber(),
                PrintConstant.VALUE_FONT)));

        //prepay
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "PurchaseOrderPrepayUI.Prepay"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        // The prepay, prepay paid GL, prepay apply and PO total amounts all go through the
        // two-decimal formatter. The date is turned into a local date string, and the other values
        // are printed as they are stored.
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getApPrepay()),
                PrintConstant.VALUE_FONT)));

        //PrepayPaidGL
        pCell1.setPhrase(getPhraseFromText(PurchasingUtil.
                                           getString(
                                                   "PurchaseOrderUIGeneralPane.PrepayPaidGL"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.
                getNumberStringWithTwoDigits(vo.getApPrepayGl()),
                PrintConstant.VALUE_FONT)));

        //PrepayApply
        pCell1.setPhrase(getPhraseFromText(PurchasingUtil.
                                           getString(
                                                   "PurchaseOrderUIGeneralPane.APPrepayApply"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.
                getNumberStringWithTwoDigits(vo.getApPrepayApply()),
                PrintConstant.VALUE_FONT)));

        //PO total
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "PurchaseOrderPrepayUI.POTotal"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.
                getNumberStringWithTwoDigits(vo.getPoTotal()),
                PrintConstant.VALUE_FONT)));

        //Vendor ID
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "PurchaseOrderPrepayUI.VendorID"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getVendorId(),
                PrintConstant.VALUE_FONT)));

        //currency
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "ApPrepayUI.Currency"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getCurrency(),
                PrintConstant.VALUE_FONT)));

        //APPDate
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "ApPrepayUI.APPDate"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.
                getDateLocalString(vo.getAppDate()),
                PrintConstant.VALUE_FONT)));

        //Requestor
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "ApPrepayUI.Requestor"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getRequester(),
                PrintConstant.VALUE_FONT)));

        //CompanyUnit
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "ApPrepayUI.CompanyUnit"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getCompanyUnitId(),
                PrintConstant.VALUE_FONT)));

        //Status
        pCell1.setPhrase(getPhraseFromText(AccountingUtil.
                                           getString(
                                                   "ApPrepayUI.Status"),
                                           PrintConstant.COLUMN_FONT));
        table.addCell(pCell1);
        table.addCell(new PdfPCell(getPhraseFromText(vo.getStatus(),
                PrintConstant.VALUE_FONT)));

        // The spacing of 7 separates this table from the items heading that addCustomInfo adds
        // next.
        table.setSpacingAfter(7);
        document.add(table);

    }

}
