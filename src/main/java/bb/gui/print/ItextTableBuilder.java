/*
 * Turns a table or tree into an iText PdfPTable for printing. getItextTable checks the table
 * first, then the tree: a HyperTTreeTable goes to getItextTableFromTreeTable, any other TTable to
 * getItextTableFromJTable, and a TTree to getItextTableFromTree, which prints one indented name
 * per row. Both table paths add their header rows first (an optional column-group row and a name
 * row with sort markers), then one cell per value, then relative column widths taken from each
 * column's "printWidth" parameter. The setters for borders, lines, padding, header, print options
 * and a table to append to must be called before getItextTable, because the build reads that state
 * as it goes. The plain path also records in optionRows which body rows it added for print
 * options.
 */
package bb.gui.print;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPTableEvent;

import java.awt.Color;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import twaver.Element;
import twaver.TDataBox;
import twaver.table.TTable;
import twaver.table.TTableColumn;
import twaver.table.TTreeTable;
import twaver.tree.TTree;

/**
 * Holds either a table or a tree, chosen by the constructor used; when both could apply,
 * getItextTable checks jTable first.
 */
public class ItextTableBuilder
{

    private Document document;

    /**
     * Source table; it stays null when the builder is made from a tree, and that null sends
     * getItextTable to the tree path.
     */
    protected TTable jTable;

    protected TTree tree;

    /**
     * Gives the text printed for a row that has no element; set for a tree, and for a table only
     * when that table is a HyperTTreeTable.
     */
    protected TDataBox dataBox;

    /**
     * False by default: body cells then get zero border width and 3-point side padding, and
     * MyTableEvent draws its white marks. True keeps iText's default cell borders and turns
     * MyTableEvent off.
     */
    private boolean printBorder = false;

    /**
     * Read only when printBorder is false: true keeps a 1-point line under each header name cell,
     * false removes every header border.
     */
    private boolean printLine = true;

    private boolean printHeader = true;

    /**
     * The default -1, or any negative value, leaves iText's padding alone; zero or more is applied
     * to both the top and the bottom of body and header cells.
     */
    private float topPadding = -1;

    /**
     * Negative keeps the default; zero or more sets left and right padding. With printBorder
     * false, body cells are reset to 3 on both sides afterwards, so only the header keeps this
     * value.
     */
    private float leftPadding = -1;

    /**
     * When true, the header name cell takes the alignment of its column's renderer instead of
     * being centered.
     */
    private boolean titleAlingmentSameAsValue = false;

    /**
     * Extra full-width lines printed under each row of a HyperElementTable, handled in the set's
     * insertion order.
     */
    private LinkedHashSet<PrintItemOption> option;

    /**
     * Table to append rows to instead of creating a new one; when it is set, the first body row
     * gets a red top border.
     */
    private PdfPTable pdfTable;

    /**
     * When true, the last body row built by the plain path gets a red bottom border.
     */
    private boolean isContinueTable = false;

    /**
     * Null keeps natural row height; otherwise the tree-table path uses it as a fixed cell height
     * and the plain path as a minimum height.
     */
    private Float minHeight = null;

    /**
     * 1-based positions, counted over body rows only and ignoring header rows, of the full-width
     * rows added for print options. Nothing clears the set, so positions from earlier builds stay
     * in it.
     */
    private HashSet<Integer> optionRows = new HashSet<Integer>();

    /**
     * Returns the set the builder keeps filling, not a copy. For example, a first data row
     * followed by two manufacturer lines leaves 2 and 3 in it.
     */
    public HashSet<Integer> getOptionRows()
    {
        return optionRows;
    }

    /**
     * Only a HyperTTreeTable also supplies the data box whose name getTreeCellString prints for
     * the root row.
     */
    public ItextTableBuilder(Document document, TTable jTable)
    {
        super();
        this.document = document;
        this.document.getPageSize();
        this.jTable = jTable;
        if (this.jTable instanceof HyperTTreeTable)
        {
            dataBox = ((HyperTTreeTable) this.jTable).getDataBox();
        }
    }

    /**
     * Same as the two-argument form, plus the row height used by both table paths; passing null
     * behaves like the two-argument form.
     */
    public ItextTableBuilder(Document document, TTable jTable, Float minHeight)
    {
        super();
        this.document = document;
        this.document.getPageSize();
        this.jTable = jTable;
        if (this.jTable instanceof HyperTTreeTable)
        {
            dataBox = ((HyperTTreeTable) this.jTable).getDataBox();
        }
        this.minHeight = minHeight;
    }

    /**
     * Tree-only builder: jTable stays null, so getItextTable takes the tree path, and the tree's
     * data box names the root row.
     */
    public ItextTableBuilder(Document document, TTree tree)
    {
        super();
        this.document = document;
        this.tree = tree;
        this.dataBox = tree.getDataBox();
    }

    /**
     * Prints zero values as they are.
     */
    public PdfPTable getItextTable()
    {
        return getItextTable(true);
    }

    /**
     * isPrintZero matters only on the plain table path; the tree-table and tree outputs ignore it.
     * Returns null when the builder has neither a table nor a tree.
     */
    public PdfPTable getItextTable(boolean isPrintZero)
    {
        if (jTable != null)
        {
            return getItextTableFromJTable(isPrintZero);
        }
        else if (tree != null)
        {
            return getItextTableFromTree();
        }
        return null;
    }

    /**
     * Uses a vertical bar as the trunk and four dashes as the branch.
     */
    protected String getPrefix(int level)
    {
        return getPrefix(level, "|", "----");
    }

    /**
     * Level 0 gets no prefix. Any other level starts with eight spaces, adds header plus eight
     * spaces once per level above the first, and ends with header plus thread. Example: level 2
     * gives eight spaces, "|", eight spaces, "|----".
     */
    protected String getPrefix(int level, String header, String thread)
    {
        if (level == 0)
        {
            return "";
        }
        String empty1 = "        ";
        String empty2 = "        ";
        String prefix = empty1;
        for (int i = 0; i < level - 1; i++)
        {
            prefix += header + empty2;
        }
        prefix += header + thread;
        return prefix;
    }

    /**
     * Indents the element's name by its depth. A null element stands for the root row and prints
     * the data box's name, so dataBox must be set whenever a row can have no element.
     */
    protected String getTreeCellString(Element node)
    {
        if (node != null)
        {
            int level = ExpandTreeTableUtil.getLevel(node);
            String prefix = getPrefix(level);
            return prefix + node.getName();
        }
        else
        {
            return dataBox.getName();
        }
    }

    /**
     * Builds relative widths in published-column order. Column 0 of a tree table reads the
     * TreeColumnPrintWidth client property written by setPrintWidth(float[]); every other column
     * reads its printWidth parameter. A missing value counts as 5, so stored widths 40 and 20 plus
     * one unset column give {40, 20, 5}.
     */
    private float[] getTablePrintWidths(TTable jTable)
    {
        int columnCount = jTable.getTableModel().getPublishedColumn().size();
        float[] widths = new float[columnCount];
        float totalPrintWidth = 0;
        for (int i = 0; i < columnCount; i++)
        {
            TTableColumn col = jTable.getTableModel().getPublishedColumn(i);
            Object printWidth = null;
            if (jTable instanceof HyperTTreeTable && i == 0)
            {
                printWidth = jTable.getClientProperty("TreeColumnPrintWidth");
            }
            else
            {
                printWidth = col.getElementAttribute().getParam("printWidth");
            }
            float width = 5;
            if (printWidth != null)
            {
                width = Float.valueOf(printWidth.toString());
            }
            totalPrintWidth += width;
            widths[i] = width;
        }
        float totalUnPrintWidth = 0;
        for (int i = 2; i < columnCount; i++)
        {
            TTableColumn col = (TTableColumn) jTable.getTableModel().getRawColumn().get(i);
            if (!col.isVisible())
            {
                Object printWidth = col.getElementAttribute().getParam("printWidth");
                float width = 0;
                if (printWidth != null)
                {
                    width = Float.valueOf(printWidth.toString());
                }
                totalUnPrintWidth += width;
            }
        }
        for (int i = 0; i < columnCount; i++)
        {
            float width = widths[i];
            width += width * totalUnPrintWidth / totalPrintWidth;
        }
        return widths;
    }

    /**
     * Stores each width as the printWidth parameter of the column found by that name; a name with
     * no column, or a column without an element attribute, is skipped. Both table paths later read
     * these values back as floats.
     */
    public static void setPrintWidth(TTable table, Map<String, Integer> columnPrintWidthMap)
    {
        for (String key : columnPrintWidthMap.keySet())
        {
            Integer width = columnPrintWidthMap.get(key);
            TTableColumn col = table.getColumnByName(key);
            if (col != null && col.getElementAttribute() != null)
            {
                col.getElementAttribute().addParam("printWidth", width);
            }
        }
    }

    /**
     * Index-based form: entry i goes to the column at index i, and a null column or element
     * attribute is skipped. Entries are stored as floats, so fractional widths survive.
     */
    public static void setPrintWidth(TTable table, float[] columnPrintWidths)
    {
        for (int i = 0; i < columnPrintWidths.length; i++)
        {
            float width = columnPrintWidths[i];
            if (i == 0 && table instanceof HyperTTreeTable)
            {
                // the tree column's print width is kept as a client property of the table
                table.putClientProperty("TreeColumnPrintWidth", width);
            }
            else
            {
                TTableColumn col = table.getColumnByIndex(i);
                if (col != null && col.getElementAttribute() != null)
                {
                    col.getElementAttribute().addParam("printWidth", width);
                }
            }
        }
    }

    private PdfPTable getItextTableFromTreeTable()
    {
        // The tree column is looked up by its fixed name and handed to the header builder.
        TTableColumn treeColumn =
            ((HyperTTreeTable) jTable).getTableModel().getColumnByName("table.column.tree");
        // One PDF column per model column; a width percentage of 100 fills the space between the
        // page margins.
        PdfPTable pdfTable = new PdfPTable(jTable.getTableModel().getColumnCount());
        pdfTable.setWidthPercentage(100);
        TTreeTable treeTable = (TTreeTable) jTable;
        try
        {
            // The header goes first, because setHeaderRows inside it counts the rows already
            // added, and iText repeats those rows on every page.
            doPrintTreeTableHeader(treeColumn, pdfTable);
            int rowCount = jTable.getRowCount();
            for (int i = 0; i < rowCount; i++)
            {
                // The tree column's value is replaced by the indented element name, so the value
                // loop below starts at column 1.
                Element node = treeTable.getElementByRowIndex(i);
                PdfPCell cellTree = new PdfPCell(TemplateGenerator
                    .getPhraseFromText(getTreeCellString(node), getValueFont()));
                cellTree.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
                pdfTable.addCell(cellTree);
                int columnCount = jTable.getColumnCount();
                for (int j = 1; j < columnCount; j++)
                {
                    PdfPCell cell = null;
                    Object obj = getValueAt(jTable, i, j);
                    TableCellRenderer render = jTable.getCellRenderer(i, j);
                    String value = "";
                    // A PrintInfoRenderer builds the whole cell itself from the row object, the
                    // value and the font.
                    if (render instanceof PrintInfoRenderer)
                    {
                        // A row with no element (the root row) passes a null row object.
                        cell =
                            ((PrintInfoRenderer) render).getPrintCell(
                                node == null ? null : node.getUserObject(), obj, getValueFont());
                    }
                    else
                    {
                        // Type decides the text: null prints blank, PartPK its part type, Boolean
                        // Y or N, Date a local date string, Number a formatted number, and BB2Part
                        // a comma-joined summary. Anything else prints its toString passed through
                        // ClientUtil.getStringFromHtml.
                        if (obj == null)
                        {
                            value = "";
                        }
                        else if (obj instanceof PartPK)
                        {
                            value = ((PartPK) obj).getPartType();
                        }
                        else if (obj instanceof Boolean)
                        {
                            value = ((Boolean) obj).booleanValue() ? "Y" : "N";
                        }
                        else if (obj instanceof Date)
                        {
                            value = ClientUtil.getDateLocalString((Date) obj);
                        }
                        else if (obj instanceof Number)
                        {
                            // Only NumberwithTwoRenderer asks for the two-digit format;
                            // NumberRenderer, RightRenderer and any other renderer all use the
                            // plain number string.
                            if (render instanceof NumberRenderer
                                    || render instanceof RightRenderer)
                            {
                                value = ClientUtil.getNumberString((Number) obj);
                            }
                            else if (render instanceof NumberwithTwoRenderer)
                            {
                                value = ClientUtil.getNumberStringWithTwoDigits((Number) obj);
                            }
                            else
                            {
                                value = ClientUtil.getNumberString((Number) obj);
                            }
                        }
                        else if (obj instanceof BB2Part)
                        {
                            // Joins part number, part type and a localized label whose key is
                            // built from the part's source with spaces removed; for example, a
                            // source of "A B" looks up DrawingTypeComboBox.AB.
                            BB2Part part = (BB2Part) obj;
                            value =
                                part.getPartNumber()
                                        + ","
                                        + part.getPartType()
                                        + ","
                                        + GeneralUtil.getString("DrawingTypeComboBox."
                                            + part.getPartFrom().replace(" ", ""));
                        }
                        else
                        {
                            value = ClientUtil.getStringFromHtml(obj.toString());
                        }
                        cell =
                            new PdfPCell(TemplateGenerator.getPhraseFromText(value, getValueFont()));
                    }
                    // A PrintInfoRenderer may return null; the cell then falls back to empty text
                    // in the value font.
                    if (cell == null)
                    {
                        cell =
                            new PdfPCell(TemplateGenerator.getPhraseFromText(value, getValueFont()));
                    }
                    // Only JLabel renderers set an alignment, mapping LEFT or LEADING, CENTER, and
                    // RIGHT or TRAILING to the iText constants. Any other renderer leaves the
                    // cell's default alignment, and no renderer at all forces left.
                    if (render != null)
                    {
                        if (render instanceof JLabel)
                        {
                            int alignment = ((JLabel) render).getHorizontalAlignment();
                            if (alignment == JLabel.LEFT
                                    || alignment == JLabel.LEADING)
                            {
                                cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
                            }
                            if (alignment == JLabel.CENTER)
                            {
                                cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                            }
                            if (alignment == JLabel.RIGHT
                                    || alignment == JLabel.TRAILING)
                            {
                                cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
                            }
                        }
                    }
                    else
                    {
                        cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
                    }
                    cell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
                    if (minHeight != null)
                    {
                        // A fixed height, not a minimum: a cell whose text needs more room is not
                        // enlarged on this path, unlike the plain table path.
                        cell.setFixedHeight(minHeight);
                    }
                    pdfTable.addCell(cell);
                }
            }
            // setWidths needs one entry per PDF column. An exception here or in any row ends the
            // build early; it is printed, and the table built so far is returned.
            float[] widths = getTablePrintWidths(((HyperTTreeTable) jTable));
            pdfTable.setWidths(widths);
            // Rows are kept whole, so a row that does not fit moves to the next page instead of
            // being split.
            pdfTable.setSplitRows(false);
            pdfTable.setSpacingBefore(10);
            pdfTable.setSpacingAfter(10);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return pdfTable;
    }

    /**
     * Adds one header row, or two when the column model groups columns, then marks that many rows
     * as header rows so that iText repeats them on each page.
     */
    public void doPrintTreeTableHeader(TTableColumn treeColumn, PdfPTable pdfTable)
            throws Exception
    {
        List sortColumnList = jTable.getTableModel().getSortColumnList();
        // Counts the header rows added here; it rises to 2 only when a group row is printed.
        int headerRow = 1;
        if (jTable.getColumnModel() instanceof GroupableTableColumnModel)
        {
            GroupableTableColumnModel columnModel =
                (GroupableTableColumnModel) jTable.getColumnModel();
            int count = columnModel.getColumnCount();
            for (int i = 0; i < count; i++)
            {
                // An ungrouped column gets an empty cell with no bottom or right border, and no
                // left border except on column 0, so it joins the name cell below it.
                TableColumn column = columnModel.getColumn(i);
                ColumnGroup columnGroup = columnModel.getColumnGroup(column);
                if (columnGroup == null)
                {
                    Phrase p = new Phrase();
                    p.add(TemplateGenerator.getPhraseFromText("", getColumnFont()));
                    PdfPCell cell = new PdfPCell();
                    cell.setPhrase(p);
                    if (i != 0)
                    {
                        cell.setBorderWidthLeft(0);
                    }
                    cell.setBorderWidthRight(0);
                    cell.setBorderWidthBottom(0);
                    cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
                    pdfTable.addCell(cell);
                }
                else
                {
                    // A group cell spans the group's visible columns, and i then skips past them,
                    // which expects those columns to follow the current one. For example, a group
                    // starting at column 2 with three visible columns gives span 3, and the loop
                    // resumes at column 5. A group with no visible column adds nothing.
                    List visibleList = columnGroup.getVisibleColumns();
                    int span = visibleList.size();
                    if (span == 0)
                    {
                        continue;
                    }
                    String value = (String) columnGroup.getHeaderValue();
                    Phrase p = new Phrase();
                    p.add(TemplateGenerator.getPhraseFromText(value, getColumnFont()));
                    PdfPCell cell = new PdfPCell();
                    cell.setColspan(span);
                    cell.setPhrase(p);
                    cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
                    pdfTable.addCell(cell);
                    i += (span - 1);
                }
            }
            headerRow = 2;
        }
        // One name cell per model column. Sort mode 1 adds an up icon and -1 a down icon; when
        // more than one column is sorted, the column's 1-based place in the sort list follows, for
        // example "2 " for the second sort key.
        for (int i = 0; i < jTable.getTableModel().getColumnCount(); i++)
        {
            TTableColumn col = jTable.getColumnByIndex(i);
            String name = ClientUtil.getStringFromHtml(col.getDisplayName());
            Phrase p = new Phrase();
            p.add(TemplateGenerator.getPhraseFromText(name, getColumnFont()));
            if (col.getSortMode() != 0)
            {
                if (col.getSortMode() == 1)
                {
                    Chunk chunk =
                        new Chunk(Image.getInstance(IconStore.UP_SMALL_ICON.getImage(), null), 0, 0);
                    p.add(chunk);
                }
                else if (col.getSortMode() == -1)
                {
                    Chunk chunk =
                        new Chunk(
                            Image.getInstance(IconStore.DOWN_SMALL_ICON.getImage(), null), 0, 0);
                    p.add(chunk);
                }
                if (sortColumnList.size() > 1)
                {
                    p.add(TemplateGenerator.getPhraseFromText((""
                            + (sortColumnList.indexOf(col) + 1) + " "), PrintConstant.TITLE_FONT_8));

                }
            }
            PdfPCell cell = new PdfPCell();
            cell.setPhrase(p);
            cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            cell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
            pdfTable.addCell(cell);
        }
        // Tells iText how many leading rows to repeat after a page break.
        pdfTable.setHeaderRows(headerRow);
    }

    /**
     * Returns the array it is given; the plain table path sends every width write and the final
     * setWidths call through this method.
     */
    public float[] getWidths(float[] widths)
    {
        return widths;
    }

    public int getFirstColunmWidth(TTableColumn treeColumn)
    {
        return treeColumn.getPreferredWidth();
    }

    /**
     * Every cell value on both table paths is read through this method, using view row and column
     * indexes.
     */
    protected Object getValueAt(JTable table, int rowIndex, int columnIndex)
    {
        return table.getValueAt(rowIndex, columnIndex);
    }

    /**
     * One-column table with one cell per row that the tree reports, each holding the indented
     * name. No header, widths, padding or print options are applied.
     */
    private PdfPTable getItextTableFromTree()
    {
        PdfPTable pdfTable = new PdfPTable(1);
        pdfTable.setWidthPercentage(100);
        int rowCount = tree.getRowCount();
        for (int i = 0; i < rowCount; i++)
        {
            PdfPCell cellTree =
                new PdfPCell(TemplateGenerator.getPhraseFromText(getTreeCellString(tree
                    .getElementByRowIndex(i)), getValueFont()));
            pdfTable.addCell(cellTree);
        }
        return pdfTable;
    }

    /**
     * Fills a new table, or the one given to setPdfTable, with the header, the body rows, any
     * print-option rows under each row, and the column widths, in that order.
     */
    private PdfPTable getItextTableFromJTable(boolean isPrintZero)
    {
        // Tree tables have their own path, which ignores isPrintZero, padding and print options.
        if (jTable instanceof HyperTTreeTable)
        {
            return getItextTableFromTreeTable();
        }
        PdfPTable pdfTable;
        // With a table set through setPdfTable, rows are appended to it, and its widths, spacing
        // and table event are replaced at the end of this build.
        if (this.pdfTable == null)
        {
            pdfTable = new PdfPTable(jTable.getTableModel().getColumnCount());
        }
        else
        {
            pdfTable = this.pdfTable;
        }
        pdfTable.setWidthPercentage(100);
        float[] widths = new float[jTable.getTableModel().getColumnCount()];
        try
        {
            if (printHeader)
            {
                doPrintJTableHeader(pdfTable);
            }
            // Counts body rows including option rows, starting at 1 for the first data row. Option
            // rows are recorded in optionRows under this count: one data row with two manufacturer
            // lines uses 1, 2 and 3, and the next data row is 4.
            int pdfTableRow = 0;
            int rowCount = jTable.getRowCount();
            for (int i = 0; i < rowCount; i++)
            {
                pdfTableRow++;
                int columnCount = jTable.getColumnCount();
                for (int j = 0; j < columnCount; j++)
                {
                    Object obj = getValueAt(jTable, i, j);
                    TableCellRenderer render = jTable.getCellRenderer(i, j);
                    PdfPCell cell = null;
                    String value = "";
                    // The per-cell font hook returns null unless it is overridden; null falls back
                    // to the shared value font.
                    Font font = getValueFont(i, j);
                    if (font == null)
                    {
                        font = getValueFont();
                    }
                    Object vo = null;
                    // The row's user object is passed only for a HyperElementTable; any other
                    // table gives the PrintInfoRenderer a null row object.
                    if (render instanceof PrintInfoRenderer)
                    {
                        if (jTable instanceof HyperElementTable)
                        {
                            HyperElementTable elementTable = (HyperElementTable) jTable;
                            vo = elementTable.getElementByRowIndex(i).getUserObject();
                        }
                        cell = ((PrintInfoRenderer) render).getPrintCell(vo, obj, font);
                    }
                    else
                    {
                        // Starts from the generic string form; NumberwithTwoRenderer switches
                        // numbers to two digits, and a DefaultHyperRenderer that does not format
                        // numbers prints the raw toString, so 1234.5 prints as "1234.5".
                        value = ClientUtil.getStringFromObject(obj);
                        if (render instanceof NumberwithTwoRenderer)
                        {
                            if (obj instanceof Number)
                            {
                                value =
                                    ClientUtil.getNumberStringWithTwoDigitsWithNullStr((Number) obj);
                            }
                        }
                        if (render instanceof DefaultHyperRenderer)
                        {
                            if (obj instanceof Number
                                    && !((DefaultHyperRenderer) render).isFormatNumber())
                            {
                                value = obj.toString();
                            }
                        }
                        // Matches only the exact text "0.00", ignoring case, so a zero shown as
                        // "0" or "0.000" still prints.
                        if (!isPrintZero && value.equalsIgnoreCase("0.00"))
                        {
                            value = "";
                        }
                        cell =
                            new PdfPCell(TemplateGenerator.getPhraseFromText(value, font));
                    }
                    // A PrintInfoRenderer may return null; the cell then falls back to empty text
                    // in the chosen font.
                    if (cell == null)
                    {
                        cell =
                            new PdfPCell(TemplateGenerator.getPhraseFromText(value, font));
                    }
                    cell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
                    // Top padding is also used for the bottom, and left padding for the right.
                    if (topPadding >= 0)
                    {
                        cell.setPaddingTop(topPadding);
                        cell.setPaddingBottom(topPadding);
                    }
                    if (leftPadding >= 0)
                    {
                        cell.setPaddingLeft(leftPadding);
                        cell.setPaddingRight(leftPadding);
                    }
                    // The first matching test wins. A class name containing "center" (any case) or
                    // a CenteredHyperRenderer centers, a DateRenderer centers, and a class name
                    // starting with "Right" (case-sensitive) or a Number value right-aligns.
                    // Otherwise a DefaultTableCellRenderer's own CENTER or RIGHT is used. For
                    // example, a class named RightCenterRenderer is centered.
                    if (render != null)
                    {
                        String className = ClientUtil.getClassNameWithoutPackage(render);
                        if (className.toLowerCase().indexOf("center") >= 0
                                || render instanceof CenteredHyperRenderer)
                        {
                            cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                        }
                        else if (render instanceof DateRenderer)
                        {
                            cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                        }
                        else if (className.startsWith("Right") || obj instanceof Number)
                        {
                            cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
                        }
                        else if (render instanceof DefaultTableCellRenderer)
                        {
                            if (((DefaultTableCellRenderer) render).getHorizontalAlignment() == JLabel.CENTER)
                            {
                                cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                            }
                            else if (((DefaultTableCellRenderer) render).getHorizontalAlignment() == JLabel.RIGHT)
                            {
                                cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
                            }
                        }
                    }
                    else
                    {
                        cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
                    }
                    // hide the cell borders
                    if (!printBorder)
                    {
                        cell.setBorderWidth(0);
                        // These lines run after the padding step, so leftPadding never reaches
                        // borderless body cells; their side padding is always 3.
                        cell.setPaddingLeft(3);
                        cell.setPaddingRight(3);
                    }
                    // Red marks where this part of a continued table ends; it needs variable
                    // borders for a single side to take its own color.
                    if (isContinueTable && i == (rowCount - 1))
                    {
                        cell.setUseVariableBorders(true);
                        cell.setBorderColorBottom(Color.red);
                    }
                    // Marks with a red top border where the appended rows begin in a table given
                    // through setPdfTable.
                    if (this.pdfTable != null && i == 0)
                    {
                        cell.setUseVariableBorders(true);
                        cell.setBorderColorTop(Color.red);
                    }
                    if (minHeight != null)
                    {
                        // A minimum, so taller text still grows the row, unlike the fixed height
                        // on the tree-table path.
                        cell.setMinimumHeight(minHeight);
                    }
                    pdfTable.addCell(cell);
                }
                // Print options add full-width rows right after each data row, only for a
                // HyperElementTable. Each option with isPrint set takes exactly one case: a direct
                // manufacturer property, a collection of manufacturer records, or a single
                // labelled value.
                if (jTable instanceof HyperElementTable)
                {
                    if (option != null && option.size() > 0)
                    {
                        for (PrintItemOption printOption : option)
                        {
                            if (printOption.isPrint())
                            {
                                // Case one: there is no value key, and the row element holds a
                                // non-null client property under the option's MFR key.
                                if (printOption.getValueKey() == null
                                        && !ClientUtil.isNullObject(((HyperElementTable) jTable)
                                                .getElementByRowIndex(i).getClientProperty(
                                                    printOption.getMFRKey())))
                                {
                                    // Prints two rows, one for the manufacturer name and one for
                                    // the manufacturer part number, each led by its localized
                                    // label and two spaces.
                                    if (printOption.isPrintMFR())
                                    {
                                        String mfg =
                                            EngineeringUtil
                                                    .getString("PartManufacturerEditUI.MfrName")
                                                    + "  "
                                                    + ((HyperElementTable) jTable)
                                                            .getElementByRowIndex(i)
                                                            .getClientProperty(
                                                                printOption.getMFRKey());
                                        String mpn =
                                            EngineeringUtil
                                                    .getString("PartManufacturerEditUI.MfrPart")
                                                    + "  "
                                                    + ((HyperElementTable) jTable)
                                                            .getElementByRowIndex(i)
                                                            .getClientProperty(
                                                                printOption.getMPNKey());
                                        // Brackets wrap the whole line, label included, giving "(
                                        // label  value )".
                                        if (printOption.isPrintBracket())
                                        {
                                            mfg = "( " + mfg;
                                            mfg = mfg + " )";
                                            mpn = "( " + mpn;
                                            mpn = mpn + " )";
                                        }
                                        PdfPCell cell1 =
                                            new PdfPCell((TemplateGenerator.getPhraseFromText(mfg,
                                                printOption.getFont())));
                                        // The cell spans every column, so it becomes a row of its
                                        // own under the data row.
                                        cell1.setColspan(jTable.getColumnCount());
                                        if (!printBorder)
                                        {
                                            cell1.setBorderWidth(0);
                                        }
                                        pdfTable.addCell(cell1);
                                        // Every added row advances the body-row count, and the new
                                        // position goes into optionRows.
                                        pdfTableRow++;
                                        optionRows.add(pdfTableRow);
                                        PdfPCell cell2 =
                                            new PdfPCell((TemplateGenerator.getPhraseFromText(mpn,
                                                printOption.getFont())));
                                        cell2.setColspan(jTable.getColumnCount());
                                        if (!printBorder)
                                        {
                                            cell2.setBorderWidth(0);
                                        }
                                        pdfTable.addCell(cell2);
                                        pdfTableRow++;
                                        optionRows.add(pdfTableRow);
                                        // Goes on to the next option, skipping the cases below for
                                        // this one.
                                        continue;
                                    }
                                    // Without isPrintMFR, only the part number is printed, after
                                    // the ReplacesOEMNo label and one space.
                                    String mpn =
                                        WareHouseUtil
                                                .getString("PickListForSOPrintGenerator.ReplacesOEMNo")
                                                + " "
                                                + ((HyperElementTable) jTable)
                                                        .getElementByRowIndex(i)
                                                        .getClientProperty(printOption.getMPNKey());
                                    if (printOption.isPrintBracket())
                                    {
                                        mpn = "( " + mpn;
                                        mpn = mpn + " )";
                                    }
                                    PdfPCell cell =
                                        new PdfPCell((TemplateGenerator.getPhraseFromText(mpn,
                                            printOption.getFont())));
                                    cell.setColspan(jTable.getColumnCount());
                                    if (!printBorder)
                                    {
                                        cell.setBorderWidth(0);
                                    }
                                    pdfTable.addCell(cell);
                                    pdfTableRow++;
                                    optionRows.add(pdfTableRow);
                                    continue;
                                }
                                // Case two: both a value key and an MFR key. The row's property
                                // under the value key must be a Collection, and every item in it
                                // adds its own rows.
                                if (printOption.getValueKey() != null
                                        && printOption.getMFRKey() != null)
                                {
                                    Collection col =
                                        (Collection) ((HyperElementTable) jTable)
                                                .getElementByRowIndex(i).getClientProperty(
                                                    printOption.getValueKey());
                                    if (col != null && !col.isEmpty())
                                    {
                                        for (Object obj : col)
                                        {

                                            if (printOption.isPrintMFR())
                                            {
                                                String mfg =
                                                    EngineeringUtil
                                                            .getString("PartManufacturerEditUI.MfrName")
                                                            + "  "
                                                            + ReflectUtil.getObjectBeanValue(obj,
                                                                printOption.getMFRKey());
                                                String mpn =
                                                    EngineeringUtil
                                                            .getString("PartManufacturerEditUI.MfrPart")
                                                            + "  "
                                                            + ReflectUtil.getObjectBeanValue(obj,
                                                                printOption.getMPNKey());
                                                if (printOption.isPrintBracket())
                                                {
                                                    mfg = "( " + mfg;
                                                    mfg = mfg + " )";
                                                    mpn = "( " + mpn;
                                                    mpn = mpn + " )";
                                                }
                                                PdfPCell cell1 =
                                                    new PdfPCell(
                                                        (TemplateGenerator.getPhraseFromText(mfg,
                                                            printOption.getFont())));
                                                cell1.setColspan(jTable.getColumnCount());
                                                if (!printBorder)
                                                {
                                                    cell1.setBorderWidth(0);
                                                }
                                                pdfTable.addCell(cell1);
                                                pdfTableRow++;
                                                optionRows.add(pdfTableRow);
                                                PdfPCell cell2 =
                                                    new PdfPCell(
                                                        (TemplateGenerator.getPhraseFromText(mpn,
                                                            printOption.getFont())));
                                                cell2.setColspan(jTable.getColumnCount());
                                                if (!printBorder)
                                                {
                                                    cell2.setBorderWidth(0);
                                                }
                                                pdfTable.addCell(cell2);
                                                pdfTableRow++;
                                                optionRows.add(pdfTableRow);
                                                // Only moves on to the next item of the same
                                                // collection.
                                                continue;

                                            }
                                            else
                                            {
                                                String mpn =
                                                    WareHouseUtil
                                                            .getString("PickListForSOPrintGenerator.ReplacesOEMNo")
                                                            + " "
                                                            + ReflectUtil.getObjectBeanValue(obj,
                                                                printOption.getMPNKey());

                                                if (printOption.isPrintBracket())
                                                {
                                                    mpn = "( " + mpn;
                                                    mpn = mpn + " )";
                                                }
                                                PdfPCell cell =
                                                    new PdfPCell(
                                                        (TemplateGenerator.getPhraseFromText(mpn,
                                                            printOption.getFont())));
                                                cell.setColspan(jTable.getColumnCount());
                                                if (!printBorder)
                                                {
                                                    cell.setBorderWidth(0);
                                                }
                                                pdfTable.addCell(cell);
                                                pdfTableRow++;
                                                optionRows.add(pdfTableRow);
                                            }
                                        }
                                    }
                                    // After the collection, moves on to the next option; a null or
                                    // empty collection adds no rows.
                                    continue;
                                }
                                else if (printOption.getValueKey() != null)
                                {
                                    String text =
                                        "" + ((HyperElementTable) jTable)
                                                .getElementByRowIndex(i).getClientProperty(
                                                    printOption.getValueKey());
                                    // Nothing is printed for this option when the value counts as
                                    // null to ClientUtil.isNullObject.
                                    if (ClientUtil.isNullObject(text))
                                    {
                                        continue;
                                    }
                                    text =
                                        printOption.getLabelName() + "  "
                                                + ClientUtil.getStringWithoutNull(text);
                                    if (printOption.isPrintBracket())
                                    {
                                        text = "( " + text;
                                        text = text + " )";
                                    }
                                    PdfPCell cell =
                                        new PdfPCell((TemplateGenerator.getPhraseFromText(text,
                                            printOption.getFont())));
                                    cell.setColspan(jTable.getColumnCount());
                                    if (!printBorder)
                                    {
                                        cell.setBorderWidth(0);
                                    }
                                    pdfTable.addCell(cell);
                                    pdfTableRow++;
                                    optionRows.add(pdfTableRow);
                                }
                            }
                        }

                    }
                }
            }
            // A stored printWidth is used as given. Otherwise the column's max pack width is used,
            // raised to at least 10, so a pack width of 7 becomes 10 and 80 stays 80. The values
            // are relative weights spread over the full table width.
            for (int i = 0; i < jTable.getColumnCount(); i++)
            {
                TTableColumn col = jTable.getColumnByIndex(i);
                if (col != null && col.getElementAttribute() != null
                        && col.getElementAttribute().getParam("printWidth") != null)
                {
                    // The string form is parsed as a float, so widths stored as an Integer or a
                    // Float (for example "12.5" from the float[] overload of setPrintWidth) work.
                    getWidths(widths)[i] =
                        Float.valueOf(col.getElementAttribute().getParam("printWidth")
                            .toString());
                }
                else
                {
                    getWidths(widths)[i] = col.getMaxPackWidth() > 10 ? col.getMaxPackWidth() : 10;
                }
            }
            // The event draws white marks over the header underline when printBorder is false.
            pdfTable.setTableEvent(new MyTableEvent());
            pdfTable.setWidths(getWidths(widths));
            // Rows are kept whole across page breaks, with 10 points of space before and after the
            // table.
            pdfTable.setSplitRows(false);
            pdfTable.setSpacingBefore(10);
            pdfTable.setSpacingAfter(10);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return pdfTable;
    }

    /**
     * Adds one header row, or two with column groups, then marks them as repeating header rows.
     * The group row follows the same rules as doPrintTreeTableHeader, while the name cells also
     * take padding, alignment and border settings.
     */
    public void doPrintJTableHeader(PdfPTable pdfTable) throws Exception
    {
        List sortColumnList = jTable.getTableModel().getSortColumnList();
        int headerRow = 1;
        if (jTable.getColumnModel() instanceof GroupableTableColumnModel)
        {
            GroupableTableColumnModel columnModel =
                (GroupableTableColumnModel) jTable.getColumnModel();
            int count = columnModel.getColumnCount();
            for (int i = 0; i < count; i++)
            {
                TableColumn column = columnModel.getColumn(i);
                ColumnGroup columnGroup = columnModel.getColumnGroup(column);
                if (columnGroup == null)
                {
                    Phrase p = new Phrase();
                    p.add(TemplateGenerator.getPhraseFromText("", getColumnFont()));
                    PdfPCell cell = new PdfPCell();
                    cell.setPhrase(p);
                    if (i != 0)
                    {
                        cell.setBorderWidthLeft(0);
                    }
                    cell.setBorderWidthRight(0);
                    cell.setBorderWidthBottom(0);
                    cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
                    pdfTable.addCell(cell);
                }
                else
                {
                    List visibleList = columnGroup.getVisibleColumns();
                    int span = visibleList.size();
                    if (span == 0)
                    {
                        continue;
                    }
                    String value = (String) columnGroup.getHeaderValue();
                    Phrase p = new Phrase();
                    p.add(TemplateGenerator.getPhraseFromText(value, getColumnFont()));
                    PdfPCell cell = new PdfPCell();
                    cell.setColspan(span);
                    cell.setPhrase(p);
                    cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
                    pdfTable.addCell(cell);
                    i += (span - 1);
                }
            }
            headerRow = 2;
        }
        // One name cell per model column, with the same sort icon and sort position rules as the
        // tree-table header.
        for (int i = 0; i < jTable.getTableModel().getColumnCount(); i++)
        {
            TTableColumn col = jTable.getColumnByIndex(i);
            String name = ClientUtil.getStringFromHtml(col.getDisplayName());
            // Uses the column's renderer, not a per-cell one, so the header follows the column's
            // alignment setting.
            TableCellRenderer render = col.getRenderer();
            Phrase p = new Phrase();
            p.add(TemplateGenerator.getPhraseFromText(name, getColumnFont()));
            if (col.getSortMode() != 0)
            {
                if (col.getSortMode() == 1)
                {
                    Chunk chunk =
                        new Chunk(Image.getInstance(IconStore.UP_SMALL_ICON.getImage(), null), 0, 0);
                    p.add(chunk);
                }
                else if (col.getSortMode() == -1)
                {
                    Chunk chunk =
                        new Chunk(
                            Image.getInstance(IconStore.DOWN_SMALL_ICON.getImage(), null), 0, 0);
                    p.add(chunk);
                }
                if (sortColumnList.size() > 1)
                {
                    p.add(TemplateGenerator.getPhraseFromText((""
                            + (sortColumnList.indexOf(col) + 1) + " "), PrintConstant.TITLE_FONT_8));

                }
            }
            PdfPCell cell = new PdfPCell();
            cell.setPhrase(p);
            // Without a top padding setting, only the bottom padding changes, to 5, which leaves
            // room above the underline.
            if (topPadding >= 0)
            {
                cell.setPaddingTop(topPadding);
                cell.setPaddingBottom(topPadding);
            }
            else
            {
                cell.setPaddingBottom(5);
            }
            if (leftPadding >= 0)
            {
                cell.setPaddingLeft(leftPadding);
                cell.setPaddingRight(leftPadding);
            }
            // Uses the same tests as body cells, except that a Number value cannot be checked here
            // and the "right" prefix is matched in any case. A renderer that matches no test keeps
            // iText's default alignment.
            if (titleAlingmentSameAsValue)
            {
                if (render != null)
                {
                    String className = ClientUtil.getClassNameWithoutPackage(render);
                    if (className.toLowerCase().indexOf("center") >= 0
                            || render instanceof CenteredHyperRenderer
                            || render instanceof DateRenderer)
                    {
                        cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                    }
                    else if (className.toLowerCase().startsWith("right"))
                    {
                        cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
                    }
                    else if (render instanceof DefaultTableCellRenderer)
                    {
                        if (((DefaultTableCellRenderer) render).getHorizontalAlignment() == JLabel.CENTER)
                        {
                            cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                        }
                        else if (((DefaultTableCellRenderer) render).getHorizontalAlignment() == JLabel.RIGHT)
                        {
                            cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
                        }
                    }
                }
                else
                {
                    cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);
                }
            }
            else
            {
                // By default every header name is centered.
                cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
            }
            cell.setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
            // Border settings apply only when printBorder is false; with printBorder true the
            // header keeps iText's default borders.
            if (!printBorder)
            {
                if (!printLine)
                {
                    cell.setBorderWidth(0);
                    cell.setPaddingLeft(3);
                    cell.setPaddingRight(3);
                }
                else
                {
                    // Variable borders let the bottom keep its 1-point width while the other sides
                    // stay at zero.
                    cell.setUseVariableBorders(true);
                    cell.setBorderWidth(0);
                    cell.setBorderWidthBottom(1);
                    cell.setPaddingLeft(3);
                    cell.setPaddingRight(3);
                }
            }
            pdfTable.addCell(cell);
        }
        pdfTable.setHeaderRows(headerRow);
    }

    /**
     * Hook for a per-cell font; returning null, as here, makes the plain path use getValueFont().
     */
    public Font getValueFont(int row, int column)
    {
        return null;
    }

    /**
     * Font for body text, tree names and tree-table values.
     */
    public Font getValueFont()
    {
        return PrintConstant.TITLE_FONT_8;
    }

    /**
     * Only rows of a HyperElementTable use these options. The builder keeps the caller's set
     * itself, so changes to it before a build are seen.
     */
    public void setPrintOption(LinkedHashSet<PrintItemOption> option)
    {
        this.option = option;
    }

    /**
     * Font for header names and group titles; sort positions use the smaller title font.
     */
    public Font getColumnFont()
    {
        return PrintConstant.TITLE_FONT;
    }

    /**
     * Also turns MyTableEvent on or off, since its marks are drawn only when this is false.
     */
    public void setPrintBorder(boolean printBorder)
    {
        this.printBorder = printBorder;
    }

    /**
     * Without borders, paints short white strokes over the column boundaries at the bottom
     * of the header rows.
     */
    class MyTableEvent implements PdfPTableEvent
    {

        /**
         * Runs after iText lays out each part of the table. With no borders and at least one
         * header row, it paints white marks where the column edges meet the bottom of the header
         * rows.
         */
        public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows,
                int rowStart, PdfContentByte[] canvases)
        {
            if (printBorder)
            {
                return;
            }
            // x positions of the column edges in the first row drawn, which is a header row when
            // headerRows is positive.
            float[] firstRow = widths[0];
            // The text canvas is painted after the line canvas, so these white strokes cover the
            // header's bottom borders.
            PdfContentByte cb = canvases[PdfPTable.TEXTCANVAS];
            cb.saveState();
            // A 6-point stroke, 6 points tall, leaves a square gap of about 6 points in the
            // underline at each edge.
            cb.setLineWidth(6.0f);
            if (headerRows > 0)
            {
                cb.setRGBColorStroke(255, 255, 255);
                // Skips the last entry, so the table's left edge and the inner edges get a mark
                // but the right edge does not. For three columns there are four edges and three
                // marks.
                for (int k = 0; k < firstRow.length - 1; ++k)
                {
                    // heights[headerRows] is the y position where the header rows end; each stroke
                    // runs from 3 points above it to 3 points below it.
                    cb.moveTo(firstRow[k], heights[headerRows] + 3);
                    cb.lineTo(firstRow[k], heights[headerRows] - 3);
                    cb.stroke();
                }
            }
            // Restores the saved line width and stroke color, so later drawing on this canvas is
            // not affected.
            cb.restoreState();
        }

    }

    public boolean isPrintLine()
    {
        return printLine;
    }

    /**
     * Has an effect only while printBorder is false.
     */
    public void setPrintLine(boolean printLine)
    {
        this.printLine = printLine;
    }

    /**
     * When true, header alignment follows the column renderer.
     */
    public boolean isTitleAlingmentSameAsValue()
    {
        return titleAlingmentSameAsValue;
    }

    public void setTitleAlingmentSameAsValue(boolean titleAlingmentSameAsValue)
    {
        this.titleAlingmentSameAsValue = titleAlingmentSameAsValue;
    }

    public float getTopPadding()
    {
        return topPadding;
    }

    /**
     * Negative keeps iText's padding; zero or more sets both top and bottom padding of body and
     * header cells.
     */
    public void setTopPadding(float topPadding)
    {
        this.topPadding = topPadding;
    }

    public boolean isPrintHeader()
    {
        return printHeader;
    }

    /**
     * False leaves no header rows at all, so setHeaderRows is not called and no rows repeat on new
     * pages.
     */
    public void setPrintHeader(boolean printHeader)
    {
        this.printHeader = printHeader;
    }

    public float getLeftPadding()
    {
        return leftPadding;
    }

    /**
     * Negative keeps iText's padding; zero or more sets left and right padding, but borderless
     * body cells get 3 regardless.
     */
    public void setLeftPadding(float leftPadding)
    {
        this.leftPadding = leftPadding;
    }

    /**
     * Rows are appended to this table on the next plain-table build, and its first new row gets a
     * red top border; tree-table and tree builds ignore it.
     */
    public void setPdfTable(PdfPTable pdfTable)
    {
        this.pdfTable = pdfTable;
    }

    /**
     * Marks the last body row of the plain-table build with a red bottom border.
     */
    public void setIsContinueTable(boolean isContinueTable)
    {
        this.isContinueTable = isContinueTable;
    }
}
