/*
 * Prints the chart-of-accounts list given to the constructor as PDF and Excel output. Both outputs
 * build the same ten-column table through createTable and fill it with that list. For PDF,
 * ItextTableBuilder turns the table into an iText table under a centred title. For Excel,
 * XlsPrintUtil writes it below the basic sheet data. Columns read bb2-prefixed client properties
 * from BB2Node elements, with special renderers for level, account type and debit/credit.
 */
package bb.gui.acc.gl;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ChartOfAccountTypeWithDescriptionRenderer;
import bb.gui.swing.DebitCreditRenderer;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;

import javax.swing.ListSelectionModel;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;
import twaver.TDataBox;

public class ChartofAccountPrintGenerator extends TemplateGenerator
{
    /**
     * One data box that every table from createTable is bound to, so both outputs install their
     * rows into this same box.
     */
    private TDataBox box =new TDataBox(AccountingUtil
        .getString("ChartOfAccountsDetailTreeUI.ChartofAccounts"));
    /**
     * Raw list handed unchanged to installTableData by both outputs.
     */
    private ArrayList vo;

    public ChartofAccountPrintGenerator(ArrayList vo)
    {
        this.vo = vo;
    }


    @Override
    protected void addItemTable(Document document) throws Exception
    {
        Paragraph title = new Paragraph();
        title.add(getPhraseFromText(AccountingUtil
            .getString("ChartOfAccountsDetailTreeUI.ChartofAccounts"),
            PrintConstant.TITLE_FONT_15));
        title.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(title);

        HyperElementTable table = createTable();

        table.installTableData(vo);
        ItextTableBuilder builder = new ItextTableBuilder(document, table);
        PdfPTable itemsTable = builder.getItextTable();
        itemsTable.setSpacingBefore(10f);
        // Ten equal weights, one per attribute registered in createTable, so each column gets a
        // tenth of the width; iText requires this array's length to match the table's column
        // count, so it must change with the attribute list.
        itemsTable.setWidths(new int[]
                             {10, 10, 10, 10,10 , 10, 10,10, 10,10});
        itemsTable.setSpacingBefore(10f);
        document.add(itemsTable);
    }

    private HyperElementTable createTable()
    {
        HyperElementTable table = new HyperElementTable();
        table.setDataBox(box);
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The order of additions below is the column order in both outputs, from account number
        // through the audit-foreign-currency flag.
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        attributes.add(HyperElementTable.createClientProperty("bb2.AccountNumber", AccountingUtil
            .getString("ChartOfAccountsDetailTreeUI.Account"), false));

        attributes.add(HyperElementTable.createClientProperty("bb2.Level", AccountingUtil
            .getString("AccountsChartNode.Level"), false, new CenteredRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.AccountType", AccountingUtil
            .getString("AccountsChartNode.AccountType"), false,new ChartOfAccountTypeWithDescriptionRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.Deductable", AccountingUtil
            .getString("AccountsChartNode.Deductible"), false));

        attributes.add(HyperElementTable.createClientProperty("bb2.DebitOrCredit", AccountingUtil
            .getString("AccountsChartNode.DebitCredit"), false,new DebitCreditRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.Description", AccountingUtil
            .getString("AccountsChartNode.Description"), false));

        attributes.add(HyperElementTable.createClientProperty("bb2.CategoryId", AccountingUtil
            .getString("AccountsChartNode.CategoryId"), false));

        attributes.add(HyperElementTable.createClientProperty("bb2.Active", AccountingUtil
            .getString("AccountsChartNode.Active"), false));

        attributes.add(HyperElementTable.createClientProperty("bb2.ForeignCurrencyAcc", AccountingUtil
            .getString("AccountsChartNode.ForeignCurrencyAcc"), false));

        attributes.add(HyperElementTable.createClientProperty("bb2.AuditForeignCurrency", AccountingUtil
            .getString("AccountsChartNode.AuditForeignCurrency"), false));
        // Registering the attributes for BB2Node and setting it as the element class makes each
        // column read its property from the BB2Node elements in the box.
        table.registerElementClassAttributes(BB2Node.class,attributes);
        table.setElementClass(BB2Node.class);
        return table;
    }

    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception {
    WritableSheet sheet = workbook.createSheet("111111111111", 0);

    HyperElementTable table = createTable();
    // Index of the last column, for example 9 for the ten columns, passed to printBasicXlsData,
    // whose returned row is where the table is written.
    int maxColumn = table.getColumnCount() - 1;
    int row = printBasicXlsData(sheet, maxColumn);//current row index after the basic information

    //put table data into xls
    table.installTableData(vo);
    // Writes the filled table into the sheet starting at that row.
    XlsPrintUtil.addTableToSheet(sheet, row, table, this);
}
}
