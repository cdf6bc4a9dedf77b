/*
 * Produces the income statement both as a PDF and as an Excel sheet from the result held by the
 * print-setting pane. Both outputs share getTitle and getTable. The title joins the company name,
 * month, run time and heading. The table is built from an XML column layout and filled with rows
 * from the parent UI's getTableData. The definition check box, read once at construction, decides
 * whether full names are printed.
 */
package bb.gui.manage;

import bb.common.BB2TimeFactory;
import bb.common.ClosingStatementResult;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Vector;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class IncomeStatementPrintGenerator extends TemplateGenerator
{
    private ClosingStatementResult result = null;

    private IncomeStatementUI parent;
    
    private boolean isPrintFullName;
    
    public IncomeStatementPrintGenerator(IncomeStatementPrintSettingPane printSettingPane, IncomeStatementUI parent)
    {
        this.parent = parent;
        result = (ClosingStatementResult) printSettingPane.getData();
        isPrintFullName = printSettingPane.cbShowDefinition.isSelected();
    }
    
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
    {
        Paragraph p = new Paragraph();
        Phrase phrase = getPhraseFromText(getTitle(), PrintConstant.TITLE_FONT);
        p.add(phrase);

        document.add(p);

        // The PDF holds the title paragraph followed by the same table converted by
        // ItextTableBuilder.
        HyperElementTable table = getTable();
        ItextTableBuilder builder = new ItextTableBuilder(document, table);
        PdfPTable pdfTable = builder.getItextTable();
        document.add(pdfTable);
    }

    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception
    {
        WritableSheet sheet = workbook.createSheet("Income Statement", 0);

        // The jxl Label takes the column first and then the row, so the title goes in column 1 of
        // the first row.
        Label lb = new Label(1, 0, getTitle());

        sheet.addCell(lb);
        HyperElementTable table = getTable();
        XlsPrintUtil.addTableToSheet(sheet, 3, table, this);
    }

    private String getTitle()
    {

        // Each call asks the server for the company name and reads the current time, so the PDF
        // and Excel outputs each compute their own run time.
        return CompanySettingServerActionManager.getInstance().getCompanyName() + " " + ManagementUtil.getString("CloseStatementUI.ClosingStatementfor") + " "
                + result.getMonthYear() + " " + ManagementUtil.getString("CloseStatementUI.Run") + " " + ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time())
                + "\n" + ManagementUtil.getString("CloseStatementUI.GENERALLEDGERINCOMESTATEMENT");
    }

    private HyperElementTable getTable()
    {
        HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/ClosingStatementGeneral.xml");
        Vector v = (Vector) parent.getTableData(result, isPrintFullName);
        // The first amount column is headed with the month-year. The change column is relabelled
        // here even though it is hidden below.
        table.getColumnByName("bb2.big1").setDisplayName(result.getMonthYear());
        table.getColumnByName("bb2.changePct").setDisplayName(ManagementUtil.getString("CloseStatementUI.ChangeFromPreviousMonth"));
        table.installTableData(v);
        // The name, previous-month and change columns are hidden after the data is installed, so
        // they appear in neither output.
        table.getColumnByName("bb2.name").setVisible(false);
        table.getColumnByName("bb2.previousMonth").setVisible(false);
        table.getColumnByName("bb2.changePct").setVisible(false);
        return table;
    }
}
