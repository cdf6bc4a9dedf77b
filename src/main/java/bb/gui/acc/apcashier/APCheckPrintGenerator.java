/*
 * Lays out one accounts-payable check as PDF content in three blocks: a centered heading with the
 * check number, an eight-column table of label and value pairs covering the check's fields, and a
 * one-column table holding its comment. The check object is given to the constructor and read
 * throughout addItemTable, which adds each block to the document in that order. Labels are looked
 * up through AccountingUtil.getString, and dates and amounts are formatted through ClientUtil.
 * Every text is wrapped into a phrase by the inherited getPhraseFromText, using either the label
 * font or the value font.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

/**
 * APCheckの印刷用PDF生成クラスです。
 */
public class APCheckPrintGenerator extends TemplateGenerator {

    /**
     * The check being printed; set once by the constructor and read by every value cell in
     * addItemTable.
     */
    private AccountPayableCheckVO vo;
    
    /** 列見出しのフォント */
    private Font columnFont = PrintConstant.TITLE_FONT_7;
    /** 値のフォント */
    private Font valueFont = PrintConstant.VALUE_FONT_6;

    
    /**
     * Stores the reference without checks, so a null check only surfaces when addItemTable calls
     * its first getter for the heading.
     */
    public APCheckPrintGenerator(AccountPayableCheckVO vo) {
        this.vo = vo;
    }
    
    /**
     * 明細のテーブル作成
     */
    protected void addItemTable(Document document) throws Exception {
        //見出し作成
        Paragraph head = new Paragraph();
        // The heading joins the translated label, one space and the check number; Java string
        // concatenation writes a null check number as "null".
        head.add(getPhraseFromText(AccountingUtil.getString("APCheckPrintGenerator.CheckNumber") + " " + vo.getCheckNumber(), columnFont));
        head.setAlignment(Element.ALIGN_CENTER);
        // Leaves a 10-point gap between the heading and the detail table below it.
        head.setSpacingAfter(10f);
        document.add(head);
        
        //表を作成
        PdfPTable table = new PdfPTable(8);
        // The table takes the full page width; the share of each column is set at the end with
        // setWidths.
        table.setWidthPercentage(100f);
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        // One cell object serves every label and value, so each pair below sets alignment, phrase
        // and colspan again before addCell rather than relying on what the previous pair left
        // behind.
        PdfPCell cell = new PdfPCell();

        //Check #
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Each pair fills two of the eight columns, so four pairs make one row: check number,
        // chart of accounts, internal check number and status form the first row, and the same
        // grouping of four holds for the rows below.
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APCheckPrintGenerator.CheckNumberv"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getCheckNumber(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //ChartofAccounts
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.ChartofAccounts"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getAccountNumber(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Check # (Int)
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.CheckNumberInt"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // The internal check number is converted with String.valueOf so it can be passed on as
        // text.
        cell.setPhrase(getPhraseFromText(String.valueOf(vo.getCheckNumberInt()), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Status
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Status"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getStatus(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //CheckRun#
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.CheckRunNumber"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getCheckRunNumber(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //CheckRun Date and Time
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.CheckRunDateandTime"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // The value for check run date and time is always an empty text, so this pair prints only
        // its label while still taking its two columns and keeping the row of four pairs intact.
        cell.setPhrase(getPhraseFromText("", valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //ID
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.ID"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getVendorId(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //RemitID
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.RemitID"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getRemitId(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //TransactionTypeTN1
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.TransactionTypeTN1"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getTn1(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //TransactionTypeTN2
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.TransactionTypeTN2"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getTn2(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Currency
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Currency"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getCurrency(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Language
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Language"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getLanguage(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //NNAP
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.NNAP"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Concatenating with an empty text turns the number of APs into its decimal text.
        cell.setPhrase(getPhraseFromText("" + vo.getNumberOfAPs(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Date Paid
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.DatePaid"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Dates are rendered by ClientUtil.getDateLocalString rather than printed raw; the same
        // call formats the last change date further down.
        cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(vo.getDatePaid()), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Paid
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Paid"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // The paid amount goes through ClientUtil.getNumberStringWithTwoDigits, the only value in
        // this table formatted that way.
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //PaidExactly
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.PaidExactly"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getPaidExactly(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Name
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Name"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getName(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //City
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.City"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getCity(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //State
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.States"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getState(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Country Zip
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Country"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Country and zip share one value cell, joined with two spaces on each side of the
        // translated zip label; for country US and zip 10001 the cell reads US, two spaces, the
        // label, two spaces, 10001. A null country or zip appears as "null" because of string
        // concatenation.
        cell.setPhrase(getPhraseFromText(vo.getCountry() + "  " + AccountingUtil.getString("APaccountCheckDetailUI.Zip") + "  " + vo.getZip(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Address1
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Address1"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getAddress1(), valueFont));
        // Address 1 spans three columns, so label plus value take four of the eight and the
        // Address 2 pair fills the other four. The next pair sets colspan back to 1; without that,
        // every later value would also span three columns and push the pairs out of their rows.
        cell.setColspan(3);
        table.addCell(cell);
        
        //Address2
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Address2"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getAddress2(), valueFont));
        cell.setColspan(3);
        table.addCell(cell);
        
        //Last Changed User
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.LastUser"), columnFont));
        // Colspan is back to 1 after the two three-column address values, so the last row again
        // holds four pairs: last user, last date, version and origin.
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(vo.getLastChangeUser(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Last date
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.LastDate"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(vo.getLastChangeDate()), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Last Changed
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.LastChanged"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // The value under the last-changed label is the object's version number, turned into text
        // by concatenation.
        cell.setPhrase(getPhraseFromText("" + vo.getVersion(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        //Origin
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.Origin"), columnFont));
        cell.setColspan(1);
        table.addCell(cell);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // The origin is also concatenated into text, so a null origin reference prints as "null".
        cell.setPhrase(getPhraseFromText("" + vo.getOrigin(), valueFont));
        cell.setColspan(1);
        table.addCell(cell);
        
        // Relative widths, one per column, so the array must keep eight entries to match new
        // PdfPTable(8). They sum to 122, so the first label column gets 16/122, about 13 percent
        // of the width, and each 20-wide value column gets 20/122, about 16 percent.
        table.setWidths(new int[] {16, 20, 16, 10, 15, 10, 15, 20});
        // Leaves 10 points before the comment heading.
        table.setSpacingAfter(10f);
        document.add(table);
        
        //PP Comment
        Paragraph ppHead = new Paragraph();
        // The comment block starts with its own label as a plain paragraph, without the centering
        // used for the check heading, set 5 points above the comment box.
        ppHead.add(getPhraseFromText(AccountingUtil.getString("APaccountCheckDetailUI.PP"), columnFont));
        ppHead.setSpacingAfter(5f);
        document.add(ppHead);
        
        // A single full-width column lets the comment text wrap across the whole page width inside
        // one cell.
        PdfPTable ppTable = new PdfPTable(1);
        ppTable.setWidthPercentage(100f);
        ppTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        PdfPCell ppCell = new PdfPCell();
        ppCell.setHorizontalAlignment(Element.ALIGN_LEFT);
        // Only the comment passes through ClientUtil.getStringWithoutNull before printing; the
        // other text values are handed to getPhraseFromText as the getters return them.
        ppCell.setPhrase(getPhraseFromText(ClientUtil.getStringWithoutNull(vo.getComment()), valueFont));
        ppTable.addCell(ppCell);
        
        // Added last, so the comment appears below the detail table in the document.
        document.add(ppTable);
    }
}
