/*
 * Renders one page's slice of a collection as a PDF table at a fixed position, with an optional
 * header row, blank filler rows and a totals row. The constructor reads the table's attributes and
 * its Column children from a template XML element, and resolves the table key against the bean map
 * into the row collection. On each call, print takes rows (page-1)*every_page up to
 * page*every_page for the current page, builds fixed-height cells whose font shrinks when text is
 * too wide, and writes the rows straight onto the page's direct content. Column sums build up in
 * totalRowData across print calls on the same instance, and are reset at the start of a call only
 * when total_on is EVERY.
 */
package bb.gui.print.template;

import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 表格打印元素
 * 
 */
public class PDFTablePrintElement extends PDFPrintElement {
    /**
     * 每厘米对应的点数
     */
    static float				scale			= 28.353f;
    /**
     * Rebuilt on every print call, with one column per entry in tableColumns.
     */
    private PdfPTable			table			= null;
    /**
     * x and y are in centimetres and are multiplied by scale in print; y is measured downward from
     * document.top().
     */
    private float				x				= 0f;
    private float				y				= 0f;
    /**
     * Height of every header, body, filler and total row, in centimetres.
     */
    private float				rowHeight		= 10;
    /**
     * Columns in template order; their positions line up with the widths array and with
     * totalRowData.
     */
    private ArrayList<TableColumn>	tableColumns	= new ArrayList<TableColumn>();
    /**
     * Resolved value of the table key; print draws nothing unless this is a Collection.
     */
    private Object				object			= null;
    /**
     * Rows per page; it sets each page's slice and the number of rows written by
     * writeSelectedRows.
     */
    private int					every_page		= 0;
    /**
     * All print data, passed to parseText so each cell can be resolved against its row object and
     * this map.
     */
    private Map					beans			= null;
    /**
     * One running sum per column; null means no numeric value has been added yet, and the total
     * row prints an empty string for it.
     */
    BigDecimal[]				totalRowData	= null;
    /**
     * EVERY shows per-page sums on every page; LAST shows them only on the last page, summed over
     * every print call on this instance.
     */
    String						total_on		= "";
    /** 是否显示表格线 */
    private boolean				showGrid		= false;
    /** 是否显示表头 */
    private boolean				showHeader		= false;
    /**
     * Font cache keyed by size and shared by all instances, filled lazily by getValueFont.
     */
    private static HashMap<Integer, Font>	fontMap			= new HashMap<Integer, Font>();
    
    /**
     * 构建新的实例
     * 
     * @param obean
     * @param tableEl
     */
    public PDFTablePrintElement(Object obean, Element tableEl) {
        // The key is resolved with a null row bean, against the whole bean map only.
        String key = tableEl.getAttribute("key");
        Object o = TemplatePrintUtils.parseText(key, null, (Map) obean);
        this.beans = (Map) obean;
        // getAttribute returns an empty string for an absent attribute, so every_page, x, y and
        // rowHeight must be present and numeric or valueOf throws NumberFormatException.
        this.every_page = Integer.valueOf(tableEl.getAttribute("every_page"));
        this.total_on = tableEl.getAttribute("total_on");
        this.x = Float.valueOf(tableEl.getAttribute("x"));
        this.y = Float.valueOf(tableEl.getAttribute("y"));
        this.rowHeight = Float.valueOf(tableEl.getAttribute("rowHeight"));
        // Boolean.valueOf is true only for "true" in any case, so an absent or empty attribute
        // gives false.
        this.showGrid = Boolean.valueOf(tableEl.getAttribute("showGrid") == null ? "false" : tableEl.getAttribute("showGrid"));
        this.showHeader = Boolean.valueOf(tableEl.getAttribute("showHeader") == null ? "false" : tableEl.getAttribute("showHeader"));
        // getElementsByTagName searches all descendants in document order, so nested Column
        // elements become columns too.
        NodeList columns = tableEl.getElementsByTagName("Column");
        int len = columns.getLength();
        for (int i = 0; i < len; i++) {
            Element e = (Element) columns.item(i);
            TableColumn tableColumn = this.new TableColumn(e);
            this.tableColumns.add(tableColumn);
        }
        this.object = o;
        // One slot per column, built after the columns are read so the lengths match.
        this.totalRowData = new BigDecimal[tableColumns.size()];
        for (int i = 0; i < totalRowData.length; i++) {
            totalRowData[i] = null;
        }
    }
    
    @Override
    public void print(PdfWriter writer, Document document) throws Exception {
        // A null or non-collection value draws nothing on this page.
        if (!(object instanceof Collection)) return;
        table = new PdfPTable(tableColumns.size());
        float[] widths = new float[tableColumns.size()];
        int i = 0;
        float totalWidth = 0f;
        for (TableColumn tc : tableColumns) {
            // Converts centimetres to points; a 2.5 cm column becomes 2.5 * 28.353 = 70.88 points.
            widths[i] = tc.getWidth() * scale;
            totalWidth += tc.getWidth() * scale;
            i++;
        }
        // Clearing the sums here makes each page's total row cover only that page's rows.
        if (total_on.equals(PDFPrintConstant.PDFPrintOnPageType.EVERY)) {
            totalRowData = new BigDecimal[tableColumns.size()];
            for (int ii = 0; ii < totalRowData.length; ii++) {
                totalRowData[ii] = null;
            }
        }
        // Absolute column widths are needed because the table is placed with writeSelectedRows,
        // not added to the document flow.
        table.setTotalWidth(widths);
        Collection c = (Collection) object;
        ArrayList totalList = new ArrayList();
        // Copied into a list so the page's rows can be taken by index with subList.
        totalList.addAll(c);
        int currentPageNumber = getCurrentPageNumber();
        // With every_page 10 on page 3, fromIndex is 20 and toIndex 30; with 25 rows, toIndex
        // becomes 25 and sub is 5 blank rows. When fromIndex equals the size, the slice is empty
        // and the page gets a full set of blank rows.
        int fromIndex = (currentPageNumber - 1) * every_page;
        if (fromIndex > totalList.size()) return;// 后续页都不打印
        int toIndex = currentPageNumber * every_page;
        int sub = 0;
        if (toIndex > totalList.size()) {
            sub = toIndex - totalList.size();
            toIndex = totalList.size();
        }
        // 表头
        if (showHeader) {
            Iterator<TableColumn> iter = tableColumns.iterator();
            for (; iter.hasNext();) {
                TableColumn tc = iter.next();
                PdfPCell cell = new PdfPCell();
                String text = tc.getDisplayName();
                float width = tc.getWidth();
                Font valueFont = getValueFont(tc.fontSize);
                float textWidth = TemplateGenerator.getWidthPoint(text, tc.fontSize);// 文本宽度
                float pointWidth = width * scale;
                // The font shrinks only when the text is more than twice the column width. With
                // size 8, a 1 cm column (28.353 pt) and text 100 pt wide, 8 * 56.706 / 100 = 4.53
                // truncates to 4, then is raised to the minimum of 6.
                if (textWidth > pointWidth * 2) {
                    // 自动变小
                    int fontSize = Float.valueOf(tc.fontSize * pointWidth * 2 / (1f * textWidth)).intValue();
                    if (fontSize < 6) fontSize = 6;
                    valueFont = getValueFont(fontSize);
                }
                // 设置对齐方式
                cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                if (!this.showGrid) cell.setBorderWidth(0f);
                cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell.setFixedHeight(rowHeight * scale);
                cell.setNoWrap(false);
                cell.setPhrase(TemplateGenerator.getPhraseFromText(text, valueFont));
                table.addCell(cell);
            }
        }
        // subList is a view over totalList; fromIndex <= toIndex holds because of the early return
        // and the clipping above.
        List printList = totalList.subList(fromIndex, toIndex);
        for (Iterator it = printList.iterator(); it.hasNext();) {
            Object obj = it.next();
            Iterator<TableColumn> iter = tableColumns.iterator();
            // k counts columns so each value is added to its own slot in totalRowData.
            int k = 0;
            for (; iter.hasNext();) {
                TableColumn tc = iter.next();
                String key = tc.getKey();
                // Each column key is resolved against the current row object, with beans as the
                // wider context and the column's decimal places.
                Object o = TemplatePrintUtils.parseText(key, obj, beans, tc.getDecimalPlaces());
                String text = TemplatePrintUtils.getObjectString(o, tc.getDecimalPlaces());
                float width = tc.getWidth();
                Font valueFont = getValueFont(tc.fontSize);
                float textWidth = TemplateGenerator.getWidthPoint(text, tc.fontSize);// 文本宽度
                float pointWidth = width * scale;
                PdfPCell cell = new PdfPCell();
                if (textWidth > pointWidth * 2) {
                    // 自动变小
                    int fontSize = Float.valueOf(tc.fontSize * pointWidth * 2 / (1f * textWidth)).intValue();
                    if (fontSize < 6) fontSize = 6;
                    valueFont = getValueFont(fontSize);
                }
                // 设置对齐方式
                cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                // Body cells default to left; only "center" or "right", in any case, change it,
                // and an empty align stays left.
                if (tc.getAlign() != null) {
                    if (tc.getAlign().equalsIgnoreCase("center")) {
                        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    } else if (tc.getAlign().equalsIgnoreCase("right")) {
                        cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
                    }
                }
                if (!this.showGrid) cell.setBorderWidth(0f);
                cell.setFixedHeight(rowHeight * scale);
                cell.setNoWrap(false);
                cell.setPhrase(TemplateGenerator.getPhraseFromText(text, valueFont));
                table.addCell(cell);
                // Only columns marked total whose value is numeric by ClientUtil.isDoubleDigit are
                // summed; the string is passed through getStringNumber before becoming a
                // BigDecimal.
                if (tc.isTotal() && ClientUtil.isDoubleDigit(o.toString(), true)) {
                    if (totalRowData[k] == null) {
                        totalRowData[k] = new BigDecimal(ClientUtil.getStringNumber(o.toString()));
                    } else {
                        totalRowData[k] = totalRowData[k].add(new BigDecimal(ClientUtil.getStringNumber(o.toString())));
                    }
                }
                k++;
            }
        }// for(;;)结束
        // Empty fixed-height rows fill a short page, so the total row sits every_page rows below
        // the header on every page.
        if (sub > 0) {
            for (int ii = 0; ii < sub; ii++) {
                Iterator<TableColumn> iter = tableColumns.iterator();
                for (; iter.hasNext();) {
                    TableColumn tc = iter.next();
                    String text = "";
                    PdfPCell cell = new PdfPCell();
                    cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    if (!this.showGrid) cell.setBorderWidth(0f);
                    cell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
                    cell.setFixedHeight(rowHeight * scale);
                    cell.setPhrase(TemplateGenerator.getPhraseFromText(text, PrintConstant.COLUMN_FONT));
                    table.addCell(cell);
                }
            }
        }
        // 最后加上累计行信息
        boolean showSubTotal = total_on.equalsIgnoreCase(PDFPrintConstant.PDFPrintOnPageType.EVERY);
        showSubTotal = showSubTotal || (total_on.equalsIgnoreCase(PDFPrintConstant.PDFPrintOnPageType.LAST) && isLastPage());
        for (int k = 0; k < totalRowData.length; k++) {
            PdfPCell cell = new PdfPCell();
            cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            cell.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
            cell.setFixedHeight(rowHeight * scale);
            cell.setNoWrap(true);
            if (!this.showGrid) cell.setBorderWidth(0f);
            // Sums always print with 2 decimal places, whatever each column's decimalPlaces is.
            String text = (totalRowData[k] == null) ? "" : ClientUtil.getNumberString(totalRowData[k], 2);
            cell.setPhrase(TemplateGenerator.getPhraseFromText(showSubTotal ? text : " ", PrintConstant.COLUMN_FONT));
            table.addCell(cell);
        }
        // Rows 0 up to every_page + 2 cover the header, the every_page body rows and the total
        // row, drawn from x points in and y points below the top margin.
        table.writeSelectedRows(0, every_page + 2, x * scale, document.top() - y * scale, writer.getDirectContent());
    }
    
    /**
     * Builds a font for a size once through PrintConstant.getValueFont; later calls with the same
     * size return the same cached Font.
     */
    static Font getValueFont(int fontSize) {
        if (fontMap.get(fontSize) == null) {
            fontMap.put(fontSize, PrintConstant.getValueFont(fontSize));
        }
        return fontMap.get(fontSize);
    }
    
    /**
     * 表格列
     * 
     */
    class TableColumn {
        String key = "";
        String displayName = "";
        float width = 0f;
        boolean total = false;
        String align = "left";
        String total_on = PDFPrintConstant.PDFPrintOnPageType.EVERY;
        /**
         * Stays 0 when the attribute is absent or empty; negative values are raised to 0.
         */
        int decimalPlaces;
        boolean autoSize = false;
        boolean autoWrap = false;
        /**
         * Used when neither fontSize nor FontSize is set.
         */
        int fontSize = 8;
        
        public TableColumn() {
            
        }
        
        /**
         * 根据el构建实例
         * 
         * @param el
         */
        public TableColumn(Element el) {
            this.displayName = el.getAttribute("name");
            this.key = el.getAttribute("key");
            this.width = Float.valueOf(el.getAttribute("width"));
            // total is true only when the attribute reads "true" in any case.
            this.total = ((el.getAttribute("total") == null) || (!"true".equalsIgnoreCase(el.getAttribute("total")))) ? false : true;
            this.total_on = el.getAttribute("total_on");
            // An absent align gives an empty string, which print treats as left.
            this.align = el.getAttribute("align");
            if ((el.getAttribute("decimalPlaces") != null) && (!"".equals(el.getAttribute("decimalPlaces")))) {
                this.decimalPlaces = Integer.valueOf(el.getAttribute("decimalPlaces"));
                if (decimalPlaces < 0) decimalPlaces = 0;
            }
            if (el.getAttribute("autoSize") != null) {
                this.autoSize = Boolean.valueOf(el.getAttribute("autoSize"));
            }
            if (el.getAttribute("autoWrap") != null) {
                this.autoWrap = Boolean.valueOf(el.getAttribute("autoWrap"));
            }
            // fontSize is read first and FontSize only when it is empty; the value is parsed as a
            // float and truncated, so "9.5" gives 9.
            if ((el.getAttribute("fontSize") != null) || (el.getAttribute("FontSize") != null)) {
                String fintSize = el.getAttribute("fontSize");
                if ("".equals(fintSize)) {
                    fintSize = el.getAttribute("FontSize");
                }
                // 两个属性都未设置时保留默认字号
                if (fintSize != null && !"".equals(fintSize)) {
                    this.fontSize = Float.valueOf(fintSize).intValue();
                }
            }
        }
        
        public String getDisplayName() {
            return this.displayName;
        }
        
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
        
        public String getKey() {
            return this.key;
        }
        
        public void setKey(String key) {
            this.key = key;
        }
        
        public boolean isTotal() {
            return this.total;
        }
        
        public void setTotal(boolean total) {
            this.total = total;
        }
        
        public String getTotal_on() {
            return this.total_on;
        }
        
        public void setTotal_on(String total_on) {
            this.total_on = total_on;
        }
        
        public float getWidth() {
            return this.width;
        }
        
        public void setWidth(float width) {
            this.width = width;
        }
        
        public String getAlign() {
            return this.align;
        }
        
        public void setAlign(String align) {
            this.align = align;
        }
        
        public int getDecimalPlaces() {
            return this.decimalPlaces;
        }
        
        public void setDecimalPlaces(int decimalPlaces) {
            this.decimalPlaces = decimalPlaces;
        }
        
    }
    
}
