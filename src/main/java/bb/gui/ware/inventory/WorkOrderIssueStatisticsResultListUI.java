/*
 * Builds the work-order issue-statistics table. Its columns are project, part, description and
 * total issued, then one column for each part use type fetched from the server when the table is
 * created, then material share and subtotal. Each row's user object is a
 * WorkOrderIssueStatisticsResult. Its per-use-type amounts sit in its map, keyed by the use-type
 * string, and WorkOrderIssueRenderer reads them by that key for screen, Excel and PDF output. A
 * row whose project is the literal "Total" is shaded grey on screen, and its project text is
 * replaced by a localized label in every output.
 */
package bb.gui.ware.inventory;

import bb.common.PartUseTypeVO;
import bb.common.WorkOrderIssueStatisticsResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jxl.format.Alignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 领用统计结果包括了不同的物料类型，因此重写createTable()，需要修改时请注意
 */
public abstract class WorkOrderIssueStatisticsResultListUI extends AbstractListUI{
    
    /**
     * Rows are bound to WorkOrderIssueStatisticsResult; the casts in prepareRenderer and in both
     * renderers rely on this.
     */
    @Override
    protected Class getVOClass() {
        return WorkOrderIssueStatisticsResult.class;
    }
    
    @Override
    protected TTable createTable() {
        // Fetched before any column is registered because the use types decide how many middle
        // columns exist. The cast needs the returned collection to be an ArrayList or null. A null
        // list (server error) or an empty list leaves only the fixed columns.
        ArrayList list = (ArrayList) getAllUseType();
        //重写prepareRenderer，给指定的行设置颜色
        HyperElementTable table = new HyperElementTable() {
            // Runs for every painted cell and shades the row after the default renderer has built
            // its component, so the grey overrides the background the cell renderer set.
            public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
                Component component = super.prepareRenderer(renderer, row, col);
                Element node = getElementByRowIndex(row);
                // A row index with no element keeps the default look instead of failing on
                // getUserObject.
                if (node == null) {
                    return component;
                }
                // The summary row is recognised only when the raw project value is exactly
                // "Total". A localized or differently cased value would not be shaded.
                WorkOrderIssueStatisticsResult result  = (WorkOrderIssueStatisticsResult) node.getUserObject();
                //Total行底色设为浅灰色
                if ("Total".equals(result.getProject())) {
                    Color color = new Color(200, 200, 200);
                    component.setBackground(color);
                }
                return component;
            }
        };
        // Registration order here is column order on screen: project, part, description, total
        // issued, the use-type columns, material share, subtotal.
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The fixed columns use property names under this prefix; the use-type columns below are
        // registered under the bare use-type string.
        String prefix = "bb2.";
        //Column Project
        attributes.add(HyperElementTable.createClientProperty(prefix + "project",
                WorkOrderUtil.getString("WorkOrderIssueStatisticsResultListUI.Project"),
                false,
                new WorkOrderIssueProjectRenderer()));
        //Column Part
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.PartNumber"),
                false,
                new BB2PartRenderer()));
        //Column Description
        attributes.add(HyperElementTable.createClientProperty(prefix + "description",
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.Description"),
                false,
                true));
        //Column Total Issued
        attributes.add(HyperElementTable.createClientProperty(prefix + "totalIssue",
                WorkOrderUtil.getString("WorkOrderIssueStatisticsResultListUI.TotalIssued"),
                false,
                new CostControlledDecimalRenderer()));
        
        if (list != null && !list.isEmpty()) {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                PartUseTypeVO vo = (PartUseTypeVO) iter.next();
                // Each use type becomes a column whose name and header are the raw use-type value.
                // Its renderer is given as WorkOrderIssueRenderer's class name, then '@', then the
                // use type; that trailing text is the same value the renderer's constructor takes
                // as its map key. Example: use type "Repair" gives header "Repair" and a renderer
                // string ending in "@Repair".
                attributes.add(HyperElementTable.createClientProperty(vo.getUseType(),
                       vo.getUseType(),
                       false,
                       WorkOrderIssueRenderer.class.getName() + "@" + vo.getUseType()));
            }
         }
        //Column Material Share
        attributes.add(HyperElementTable.createClientProperty(prefix + "materialShare",
           WorkOrderUtil.getString("WorkOrderIssueStatisticsResultListUI.MaterialShare"),
           false,
           new NumberwithTwoRenderer()));
        //Column SubTotal
        attributes.add(HyperElementTable.createClientProperty(prefix + "subTotal",
            WorkOrderUtil.getString("WorkOrderIssueStatisticsResultListUI.SubTotal"),
            false,
            new CostNumberwithTwoRenderer()));
        
        // Registration has to see the finished list, so the dynamic columns are added to it before
        // this call.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    
    }
    
    /**
     * Load all use type
     * @return PartUseTypeVO collection
     */
    protected Collection<PartUseTypeVO> getAllUseType() {
        try {
            return WorkOrderServerActionManager.getInstance().findAllPartUseType();
        } catch (ServerActionException e) {
            // The error is shown to the user and null is returned, so the table still builds with
            // only its fixed columns.
            ClientUtil.showException(e);
            return null;
        }
    }
    
    /**
     * Project column renderer
     */
    public static class WorkOrderIssueProjectRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
        
        /**
         * 项目列靠左对齐
         */
        public WorkOrderIssueProjectRenderer(){
            
            // Left alignment applies to screen cells only; the Excel export below sets right
            // alignment on its own cell format.
            setHorizontalAlignment(LEFT);
        
        }
        
        @Override
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            // The default call applies selection colours, font and border; the text it derives
            // from value is then replaced from the row's result object.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            // In any other JTable the cell keeps the default text derived from value.
            if (table instanceof HyperElementTable) {
                HyperElementTable htable = (HyperElementTable) table;
                // The project is read from the row's user object rather than from value.
                WorkOrderIssueStatisticsResult result = (WorkOrderIssueStatisticsResult) htable.getElementByRowIndex(row).getUserObject();
                String text = result.getProject();
                // Only the exact raw value "Total" is swapped for the localized label; any other
                // project is shown unchanged.
                if ("Total".equals(text)) {
                    text = WorkOrderUtil.getString("WorkOrderIssueStatisticsResultListUI.Total"); // Total
                }
                //顶部对齐
                setVerticalAlignment(TOP); 
                
                setText(text);
                // The tooltip repeats the text so a clipped project name can still be read.
                setToolTipText(text);
            }
            return this;
        }
        
        /**
         * Excel export writes the project text into the given column and row, with the same
         * "Total" substitution as on screen. A vo of another type yields an empty cell.
         */
        public void addPrintExcelCell(int colums, int row, Object vo,
                Object value, WritableCellFormat format, WritableSheet sheet)
                throws Exception {
            String text = "";
            if (vo instanceof WorkOrderIssueStatisticsResult) {
                WorkOrderIssueStatisticsResult result = (WorkOrderIssueStatisticsResult) vo;
                text = result.getProject();
                if ("Total".equals(text)) {
                    text = WorkOrderUtil.getString("WorkOrderIssueStatisticsResultListUI.Total"); // Total
                }
            }
            
            // A new format derived from the passed one keeps the wrap and alignment changes on
            // this cell instead of altering the shared format.
            WritableCellFormat cellFormat = new WritableCellFormat(format);
            cellFormat.setWrap(true);
            //增加对齐
            cellFormat.setAlignment(Alignment.RIGHT);
            Label cell = new Label(colums, row, text, cellFormat);
            sheet.addCell(cell);
        }
        
        /**
         * PDF export; a vo of another type gets an empty cell with no phrase set.
         */
        public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
            PdfPCell cell = new PdfPCell();
            
            if (vo instanceof WorkOrderIssueStatisticsResult) {
                WorkOrderIssueStatisticsResult result = (WorkOrderIssueStatisticsResult) vo;
                String text = result.getProject();
                if ("Total".equals(result.getProject())) {
                    text = WorkOrderUtil.getString("WorkOrderIssueStatisticsResultListUI.Total"); // Total
                }
                cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
            }
            return cell;
        }
    
    }
    
    /**
     * This is a special renderer to display issue data
     * The model contains a hash map which contains the display data
     *
     */
    public static class WorkOrderIssueRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
        /**
         * Map key for this column, equal to the use-type string; the only constructor always
         * replaces the empty default.
         */
        String key = "";
        
        /**
         * Amounts are right-aligned, and the key selects which entry of each row's map this
         * renderer shows.
         */
        public WorkOrderIssueRenderer(String key){
            setHorizontalAlignment(RIGHT);
            this.key = key;                
         }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            if (table instanceof HyperElementTable) {
                HyperElementTable htable = (HyperElementTable) table;
                // The displayed amount is looked up in the row's result map by key; value is not
                // used.
                WorkOrderIssueStatisticsResult result = (WorkOrderIssueStatisticsResult) htable.getElementByRowIndex(row).getUserObject();
                BigDecimal amount = getText(result, key);
                 
                String text = "";
                // A missing amount leaves the cell blank rather than showing zero.
                if (amount !=null){
                    text = ClientUtil.getNumberStringWithTwoDigits(amount);
                }
                
                //顶部对齐
                setVerticalAlignment(TOP); 
                
                setText(text);
                setToolTipText(text);
            }
            return this;
        }
        
        /**
         * Shared lookup for the screen, Excel and PDF paths. It returns null when the map is empty
         * or lacks the key, so callers print nothing. Example: map {"Repair"=12.5} with key
         * "Repair" gives 12.5, and with key "Scrap" gives null.
         */
        public static BigDecimal getText(WorkOrderIssueStatisticsResult result, String key){
                
            BigDecimal amount = null;
            HashMap map = result.getMap();
            if (map.size() > 0) {
                Set keys = map.keySet();
                if (keys.contains(key)) {
                    // Map values must be BigDecimal; any other type throws ClassCastException
                    // here.
                    amount = (BigDecimal) map.get(key);
                }    
            }
            return amount;
        }
        
        /**
         * Excel export of the same amount with the same two-digit formatting, wrapped and
         * right-aligned. Another vo type or a missing amount gives an empty text cell.
         */
        public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
            String text = "";
            if (vo instanceof WorkOrderIssueStatisticsResult) {
                WorkOrderIssueStatisticsResult result = (WorkOrderIssueStatisticsResult) vo;
                BigDecimal amount = getText(result, key);
                if (amount !=null){
                    text = ClientUtil.getNumberStringWithTwoDigits(amount);
                }
            }
            WritableCellFormat cellFormat = new WritableCellFormat(format);
            cellFormat.setWrap(true);
            //增加对齐
            cellFormat.setAlignment(Alignment.RIGHT);
            Label cell = new Label(colums, row, text, cellFormat);
            sheet.addCell(cell);
         }
        
        /**
         * PDF export; a phrase is set only for a WorkOrderIssueStatisticsResult, and it is empty
         * text when the amount is missing.
         */
        public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
            PdfPCell cell = new PdfPCell();
            String text = "";
            if (vo instanceof WorkOrderIssueStatisticsResult) {
                WorkOrderIssueStatisticsResult result = (WorkOrderIssueStatisticsResult) vo;
                BigDecimal amount = getText(result, key);
                if (amount !=null){
                    text = ClientUtil.getNumberStringWithTwoDigits(amount);
                }
                cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
            }
            return cell;
        }
    }
}
