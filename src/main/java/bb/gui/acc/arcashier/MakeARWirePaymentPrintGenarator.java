/*
 * Builds a PDF of wire transfer advices for one payment run. The constructor loads the run's
 * payments from the server, and addCustomInfo then writes one page per payment. For each payment,
 * addPayment draws fixed-position Courier text into a 150-point template pinned to the top of the
 * page. That text holds the payment number, date, transaction number, amount, amount in words,
 * customer and address. It then adds a table of the payment's run items and a total row through
 * the normal document flow. A load failure is held in loadError and rethrown only when rendering
 * starts. The vo field remembers the last payment drawn and getFileName reads it, so getFileName
 * depends on addPayment having run first.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunItemVO;
import bb.common.AccountReceivablePaymentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class MakeARWirePaymentPrintGenarator extends TemplateGenerator
{

    /**
     * Stays null if the server lookup in the constructor failed.
     */
    ArrayList<AccountReceivablePaymentVO> list; // data store printable contents here

    /**
     * Set only when loading fails; addCustomInfo throws it before touching list.
     */
    private ServerActionException loadError;

    /**
     * True selects the AR wire transfer title and the invoice-number column; false selects the
     * prepayment title and column.
     */
    boolean isAR;
    
    /**
     * Last payment passed to addPayment; getFileName takes the payment run number from it.
     */
    AccountReceivablePaymentVO vo;

    public MakeARWirePaymentPrintGenarator(MakeARWirePaymentPrintUI checkUI, boolean isAR)
    {
        this.isAR = isAR;
        try
        {
            // The run number comes from the dialog that created this generator.
            list = AccountingServerActionManager.getInstance().findARPaymentsByPaymentRunNumber(checkUI.getPaymentRunNum(), 0, Integer.MAX_VALUE);
        }
        catch (ServerActionException e)
        {
            e.printStackTrace();
            // Kept rather than rethrown so construction still succeeds; the error surfaces when
            // addCustomInfo runs.
            loadError = e;
        }
    }

    private void addPayment(PdfWriter writer, Document document, AccountReceivablePaymentVO vo) throws Exception
    {
    	this.vo=vo;
        // Items of this payment, matched by run number, payment number and customer; an empty
        // result makes data.get(0) below throw.
        ArrayList<ARPaymentRunItemVO> data = AccountingServerActionManager.getInstance().findPaymentRunItemByPaymentNo(vo.getPaymentRunNumber(), vo.getPaymentNumber(), vo.getCustomerId());

        PdfContentByte cb = writer.getDirectContent();

        // The template spans the page width and is 150 points tall, and coordinates below are
        // relative to its bottom-left corner. Because it is placed at page height minus 150, y =
        // 96 lands 54 points below the page top.
        PdfTemplate header = cb.createTemplate(document.getPageSize().width(), 150);

        // 150pt
        cb.addTemplate(header, 0, document.getPageSize().height() - 150);

        String line11, line12, line13, line14, arPaymentRunNumber, ress, name, City, TX, Curr;
        if (isAR)
            line11 = AccountingUtil.getString("MakeARWirePaymentPrintGenarator.ARWireTransfer") + "  " + vo.getPaymentNumber();
        else
            line11 = AccountingUtil.getString("MakeARWirePaymentPrintGenarator.ARPrepaymentWireTransfer") + "  " + vo.getPaymentNumber();
        line12 = ClientUtil.getDateLocalSystemString(vo.getDatePaid()); //date
        // The transaction number is taken from the first item only.
        line13 = "" + data.get(0).getTransactionNo();//TransNo  
        // Commas are stripped, so a formatted amount such as 1,234.50 prints as 1234.50.
        line14 = ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()).replaceAll(",", "");//paid amount
        arPaymentRunNumber = vo.getPaymentRunNumber();
        String money = "EXACTLY " + StringUtil.convertMoney(vo.getPaid()).toUpperCase();//amount in words
        name = vo.getName().toUpperCase();//customer name
        ress = vo.getAddr1();//address
        City = vo.getCity();//City
        TX = vo.getState();//State
        Curr = vo.getCurrency();//Curr


        // Rows sit 12 points apart, from y = 96 down to y = 12. The top row holds title, date,
        // transaction number and amount at x = 82.8, 342, 435.6 and 516.
        header.beginText();
        header.setTextMatrix(82.8f, 96f);
        TemplateGenerator.showText(header, line11, false, 12, PrintConstant.BASE_FONT_COURIER_EN);
  

        header.setTextMatrix(342f, 96f);
        TemplateGenerator.showText(header, line12, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.setTextMatrix(435.6f, 96f);
        TemplateGenerator.showText(header, line13, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.setTextMatrix(516f, 96f);
        TemplateGenerator.showText(header, line14, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.setTextMatrix(82.8f, 84f);
        TemplateGenerator.showText(header, arPaymentRunNumber, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.setTextMatrix(97.2f, 72f);
        // The 70-character threshold counts the "EXACTLY " prefix as well.
        if (money.length() >= 70) // long amounts in words use a smaller font
            TemplateGenerator.showText(header, money, false, 8, PrintConstant.BASE_FONT_COURIER_EN);
        else
            TemplateGenerator.showText(header, money, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.setTextMatrix(82.8f, 48f);
        TemplateGenerator.showText(header, name, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.setTextMatrix(82.8f, 36f);
        TemplateGenerator.showText(header, ress, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.setTextMatrix(82.8f, 24f);
        TemplateGenerator.showText(header, City, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        // State shares the city row, offset to x = 190.8.
        header.setTextMatrix(190.8f, 24f);
        TemplateGenerator.showText(header, TX, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.setTextMatrix(82.8f, 12f);
        TemplateGenerator.showText(header, Curr, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

        header.endText();

        // Column definitions are keyed by item property name; ItextTableBuilder later turns this
        // table into an iText table.
        HyperElementTable table = new HyperElementTable();

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.transactionNo", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.TRANS"), false));
        if (isAR)
            attributes.add(HyperElementTable.createClientProperty("bb2.pk.arNumber", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.OURINV"), false));
        else
            attributes.add(HyperElementTable.createClientProperty("bb2.pk.arNumber", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.ARPrepay"), false));

        attributes.add(HyperElementTable.createClientProperty("bb2.poNumber", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.CUSTOMERPO"), false));
        // Only the amount column gets the two-decimal renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.paid", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.CHECKAMOUNT"), false, new NumberwithTwoRenderer()));

        table.registerElementClassAttributes(BB2Node.class, attributes);

        table.installTableData(data);

        // Headers and values both use 12-point Courier to match the header text.
        ItextTableBuilder builder = new ItextTableBuilder(document, table) {
            @Override public com.lowagie.text.Font getValueFont()
            {
                return PrintConstant.VALUE_FONT_COURIER_EN_12;
            }

            @Override public com.lowagie.text.Font getColumnFont()
            {

                return PrintConstant.VALUE_FONT_COURIER_EN_12;
            }
        };
        builder.setTitleAlingmentSameAsValue(true);
        builder.setPrintLine(false);
        builder.setTopPadding(0f);
        PdfPTable itemsTable = builder.getItextTable();
        // The 102-point gap pushes the table below the header template, which is drawn outside the
        // document flow and takes no space in it.
        itemsTable.setSpacingBefore(102f);
        // Relative widths 15:15:68:20 match the columns in order: transaction, AR or prepay
        // number, customer PO, amount.
        itemsTable.setWidths(new int[] {15, 15, 68, 20});
        itemsTable.setSpacingAfter(0f);

        // add total row
        PdfPTable table1 = new PdfPTable(2);
        table1.setWidthPercentage(100f);
        // The 83:17 split lines the total up with the amount column: 20 out of 118 units is about
        // 17 percent.
        table1.setWidths(new int[] {83, 17});
        PdfPCell cell = new PdfPCell();
        cell.setBorderWidth(0f);
        cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
        cell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARAgingTotalTablePane.Total"), PrintConstant.VALUE_FONT_COURIER_EN_12));
        table1.addCell(cell);
        // The total shows the payment's paid amount; it is not summed from the items.
        cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()), PrintConstant.VALUE_FONT_COURIER_EN_12));
        table1.addCell(cell);

        Paragraph p = new Paragraph();
        p.add(getPhraseFromText(" ", PrintConstant.VALUE_FONT_COURIER_EN_12));
        // A blank paragraph leads the flow, and its -4 points of spacing after pull the following
        // table up slightly.
        p.setSpacingAfter(-4f);
        document.add(p);
        document.add(itemsTable);
        document.add(table1);
    }

    @Override protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
    {
        // The error is rethrown before the loop, since list is null in that case.
        if (loadError != null)
            throw loadError;
        for (int i = 0; i < list.size(); i++)
        {
            AccountReceivablePaymentVO vo = list.get(i);

            addPayment(writer, document, vo);

            // A new page goes only between payments, so no blank page follows the last one.
            if (i < list.size() - 1)
                document.newPage();
        }
    }

    @Override protected PdfPageEventHelper getPageEvent()
    {
        // A plain helper adds no page headers or footers.
        return new PdfPageEventHelper();
    }

    /**
     * Margins are in points: bottom 54, left and right 18, top 42.
     */
    @Override public int getMarinBottom()
    {
        return 54;
    }

    @Override public int getMarinLeft()
    {
        return 18;
    }

    @Override public int getMarinRight()
    {
        return 18;
    }

    @Override public int getMarinTop()
    {
        return 42;
    }

    @Override protected String getFileName()
    {
        // Payments were loaded by a single run number, so the last payment's run number names the
        // file.
        return vo.getPaymentRunNumber();
    }

}
