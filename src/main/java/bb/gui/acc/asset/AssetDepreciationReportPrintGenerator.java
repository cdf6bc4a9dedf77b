/*
 * Builds the PDF and Excel output of the asset depreciation report from the data held by the
 * report UI. Both addItemTable and addXLSData build a fresh HyperElementTable through createTable,
 * fill it from reportUI.data.getVO(), then pass it to either an ItextTableBuilder or XlsPrintUtil.
 * createTable sets up seventeen fixed columns, then one column per fiscal-year month fetched from
 * the server, then three trailing columns, and groups the month columns under one header. If a
 * server lookup fails, the error is shown and the report still builds, with fewer month columns or
 * raw month keys as their headers.
 */
package bb.gui.acc.asset;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberWithoutTailZeroRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.AssetRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class AssetDepreciationReportPrintGenerator extends TemplateGenerator{

    private Font columnFont = PrintConstant.COLUMN_FONT;
    /**
     * The PDF builder below uses this 5-point font for both header and cell text; columnFont is
     * used only for the title.
     */
    private Font valueFont = new Font(PrintConstant.BASE_FONT, 5);
    private AssetDepreciationReportUI reportUI = null;


    protected AssetDepreciationReportPrintGenerator (AssetDepreciationReportUI reportUI){
       this.reportUI =reportUI;
    }

    /**
     * Returns true unconditionally, so the rotation hook in TemplateGenerator is applied to every
     * print of this report.
     */
    protected boolean shouldRotate() {
        return true;
    }

    /**
     * Writes a centered title paragraph with 10 points of spacing above and below, then the full
     * report table underneath it.
     */
    protected void addItemTable(final Document document) throws Exception {
        Paragraph title = new Paragraph();
        title.add(getPhraseFromText(reportUI.getTitle() +" ",columnFont));
        title.setAlignment(Paragraph.ALIGN_CENTER);
        title.setSpacingBefore(10);
        title.setSpacingAfter(10);
        document.add(title);
        // createTable only defines the columns, and installTableData then supplies the rows from
        // the same VO.
        HyperElementTable table = createTable(reportUI.data.getVO());
        table.installTableData(reportUI.data.getVO().getData());

        ItextTableBuilder builder = new ItextTableBuilder(document, table) {

            public Font getValueFont() {
                return AssetDepreciationReportPrintGenerator.this.valueFont;
            }

            @Override
            public Font getColumnFont() {
                // Header cells deliberately get valueFont rather than columnFont, so they print at
                // the same small size as the data cells.
                return AssetDepreciationReportPrintGenerator.this.valueFont;
            }

            @Override
            public Object getValueAt(JTable table, int row, int column){
                // Numbers are converted to two-digit strings through ClientUtil before printing,
                // while dates, text and other values pass through unchanged.
                Object value = table.getValueAt(row, column);
                if (value instanceof Number) {
                    return ClientUtil.getNumberStringWithTwoDigits((Number) value);
                }

                return value;
            }

        };
        PdfPTable pdfTable = builder.getItextTable();
        //设置表格宽度百分比
        pdfTable.setWidthPercentage(100);
        document.add(pdfTable);
    }

    /**
     * Creates a sheet named after the report title at index 0, then writes the same table built
     * for the PDF, passing this generator to XlsPrintUtil.
     */
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        WritableSheet sheet = workbook.createSheet(reportUI.getTitle(), 0);
        HyperElementTable table = createTable(reportUI.data.getVO());
        table.installTableData(reportUI.data.getVO().getData());
        XlsPrintUtil.addTableToSheet(sheet, 1, table, this);
    }



    private HyperElementTable createTable(AssetDepreciationReportVO vo) {

        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // createColumn adds the "bb2." prefix to each property name; only description is marked
        // extend, so any spare width goes to that column.
        att.add(createColumn("assetNumber", "AssetNumber", false, new AssetRenderer()));
        att.add(createColumn("assetType", "AssetType", false, new DefaultTableCellRenderer()));
        att.add(createColumn("description", "Description", true, new DefaultTableCellRenderer()));
        att.add(createColumn("quantity", "Quantity", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("departmentID", "Department", false, new CenteredRenderer()));
        att.add(createColumn("usingLife", "UsingLife", false, new AssetDepreciationReportUI.UsingLifeRenderer()));
        att.add(createColumn("acquisitionCost", "AcquisitionCost", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("datePaid", "DatePaid", false, new DateRenderer()));
        att.add(createColumn("depreciateStartDate", "DepreciateStartDate", false, new DateRenderer()));
        att.add(createColumn("depreciateEndDate", "DepreciateEndDate", false, new DateRenderer()));

        att.add(createColumn("estimateDepreciate", "EstimateDepreciate", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("initialDepreciateCost", "InitialDepreciateCost", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("depreciatedAccm", "DepreciatedAccm", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("netSalvage", "NetSalvage", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("lastYearDepreciationAccm", "LastYearDepreciationAccm", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("undepreciatedBalance", "UndepreciatedBalance", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("monthDepreciationRate", "MonthDepreciationRate", false, new NumberWithoutTailZeroRenderer()));
        // The set starts empty, so if getYearMonths fails no month columns are added, and the
        // grouping loop below also runs zero times.
        Set<String> months = new HashSet<String>();
        try {
            months = AccountingServerActionManager.getInstance().getYearMonths(vo.getFiscalYear().getStartDate(), vo.getFiscalYear().getEndDate());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // Month columns are added in the iteration order of the returned set, between the
        // seventeen fixed columns and the three trailing ones.
        for (Iterator<String> it2 = months.iterator(); it2.hasNext();) {
            String month = it2.next();
            att.add(createMonthColumn(month));
        }

        att.add(createColumn("currentYearDepreciateTotal", "CurrentYearDepreciateTotal", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("currentYearDepreciationAccm", "CurrentYearDepreciationAccm", false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("status", "Status", false, new StatusRenderer()));
        table.registerElementClassAttributes(BB2Node.class, att);
        table.getTableModel().reset();
        table.initExtendColumn();
        table.setEditable(true);

        //设置合并列
        GroupableTableColumnModel newModel=new GroupableTableColumnModel();
        TableColumnModel oldModel=table.getColumnModel();
        for(int i=0;i<oldModel.getColumnCount();i++){
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);
        table.getTableHeader().setUI(new GroupableTableHeaderUI());
        // The group header text is a single space, which gives a blank header spanning all the
        // month columns.
        ColumnGroup monthColumnName = new ColumnGroup(" ");
        // 17 is the number of columns created before the month loop. For example, with 12 months,
        // columns 17 to 28 are grouped. Adding or removing a fixed column before the months
        // without changing this value groups the wrong columns or makes getColumn go out of range.
        int columnStartIndex = 17;
        for (int i= columnStartIndex;i< columnStartIndex + months.size() ;i++){
            monthColumnName.add(newModel.getColumn(i));
        }
        newModel.addColumnGroup(monthColumnName);
        return table;
    }
    private String getColumnDisplayName(String key)
    {
        // Display names are looked up under the "AssetDepreciationReportUI." prefix, for example
        // AssetDepreciationReportUI.Status.
        return AccountingUtil.getString("AssetDepreciationReportUI." + key);
    }
    private ElementAttribute createColumn(String propertyName, String i18nKey, boolean extend, TableCellRenderer renderer)
    {
        String prefix = "bb2.";
        // 创建属性
        ElementAttribute attr = HyperElementTable.createClientProperty(prefix + propertyName, getColumnDisplayName(i18nKey), false, renderer);
        attr.setExtraWidthAssignable(extend);
        return attr;
    }
    /**
     * Unlike the fixed columns, a month column uses the month string itself as its property key,
     * with no "bb2." prefix.
     */
    private ElementAttribute createMonthColumn(String month)
    {
        //创建月份列
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        Date date = null;
        try {
            date = AccountingServerActionManager.getInstance().getMonthFirstDate(month);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        // If getMonthFirstDate fails, the exception is shown and date stays null, so the month
        // string itself is used as the display name.
        String monthDisplayName = date == null ? month : monthFormat.format(date);
        ElementAttribute attr = HyperElementTable.createClientProperty(month, monthDisplayName, false, new NumberwithTwoRenderer());
        attr.setExtraWidthAssignable(false);
        return attr;
    }

}
