/*
 * Paints numeric table cells right-aligned with fixed background and foreground colors, formatting
 * BigDecimal values to two decimals and Date values as local date strings, and prints the same
 * numbers to Excel and PDF. The colors come from names passed to the constructors, looked up in a
 * small fixed map. Zero and null-like values show as empty text unless showZero is on. With
 * showZero on they show "0.00", except in a tree table row whose element has the display name
 * "null". Painting records the tree table in treeTable and the row in element, and printing uses
 * treeTable to find the printed row's element before zeroValue reads element.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.Element;
import twaver.table.TTreeTable;

@SuppressWarnings("serial")
public class ColorRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

    private HashMap<String, Color> colorMap;
    private Color bgColor;
    private Color fgColor;
    /**
     * Set from the constructor's third string or from setShowZero; it also decides whether
     * getElement searches at all.
     */
    private boolean showZero = false;
    private boolean showNegativeRed = true;
    /**
     * The last TTreeTable painted, kept so printing can search its data box; null until one is
     * painted.
     */
    private TTreeTable treeTable;
    private Element element;

    public ColorRenderer() {
        this("", "");
    }

    /**
     * The foreground is passed as "null", which keeps the label's default color.
     */
    public ColorRenderer(String BackGroupcolor) {
        this(BackGroupcolor, "null");
    }

    public ColorRenderer(String BackGroupcolor, String ForegroundColor) {
        this(BackGroupcolor, ForegroundColor, "false");
    }

    /**
     * Only the text "true", in any case, turns showZero on. A color name that is empty or "null"
     * (any case) keeps the label's current color. Any other name is trimmed and looked up in
     * colorMap, whose keys are lower case, so "Red" or a name outside the eight keys yields null.
     */
    public ColorRenderer(String BackGroupcolor, String ForegroundColor, String showZero) {

        if (showZero.equalsIgnoreCase("true"))
            this.showZero = true;
        setHorizontalAlignment(SwingConstants.RIGHT);
        // Must run before the lookups below, which read colorMap.
        createColorMap();
        if ((BackGroupcolor.isEmpty() && BackGroupcolor.equalsIgnoreCase("")) || BackGroupcolor.equalsIgnoreCase("null")) {
            bgColor = this.getBackground();
        }
        else {
            bgColor = colorMap.get(BackGroupcolor.trim());
        }

        if ((ForegroundColor.isEmpty() && ForegroundColor.equalsIgnoreCase("")) || ForegroundColor.equalsIgnoreCase("null")) {
            fgColor = this.getForeground();
        }
        else {
            fgColor = colorMap.get(ForegroundColor.trim());
        }

    }
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // super runs first so that the fixed colors and the formatting below replace what it set.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        setBackground(bgColor);
        setForeground(fgColor);
        // Values that are neither Date nor BigDecimal keep the text super set.
        if (value instanceof Date) {
            Date date = (Date) value;
            String text = ClientUtil.getDateLocalString(date);
            this.setText(text);
            this.setToolTipText(text);
        }

        // The row element is remembered in a field; printing sets it to the element of the printed
        // row object before zeroValue reads it.
        if(table instanceof TTreeTable){
            treeTable = (TTreeTable)table;
            // For tables that are not a TTreeTable, treeTable and element keep whatever an earlier
            // paint or print left in them.
            element = treeTable.getElementByRowIndex(row);
        }
       
        // Values that ClientUtil.isNullObject reports as null-like fall to the else branch and are
        // treated as zero.
        if (!ClientUtil.isNullObject(value)) {
            if (value instanceof BigDecimal) {
                BigDecimal date = (BigDecimal) value;
                // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero.
                if (date.compareTo(BigDecimal.ZERO) == 0) {
                    if (showZero) {
                        if(null != element && null != element.getDisplayName() && element.getDisplayName().equalsIgnoreCase("null")) {
                            setText("");
                        }
                        else{
                            setText("0.00");
                        }                        
                    }
                    else
                        setText("");
                }
                else {

                    // The red is set after the fixed foreground, so it replaces that color;
                    // setShowNegativeRed(false) keeps the fixed color instead.
                    if (date.compareTo(BigDecimal.ZERO) == -1 && showNegativeRed) // negative
                        setForeground(Color.RED);

                    String text = ClientUtil.getNumberStringWithTwoDigits(date);
                    this.setText(text);
                }
                // The tooltip repeats the shown text, so it is empty whenever the text is.
                this.setToolTipText(this.getText());
            }
        }
        else {
            if (showZero) {
                if(null != element && null != element.getDisplayName() && element.getDisplayName().equalsIgnoreCase("null")) {
                    setText("");
                }
                else{
                    setText("0.00");
                }        
            }
            else
                setText("");
            this.setToolTipText(this.getText());
        }

        return this;
    }

    /**
     * The element of the painted tree table whose user object is the printed row object; null
     * when there is none. It is looked up only under showZero, the one case that reads it.
     */
    private Element getElement(Object vo) {
        if (showZero && treeTable != null && vo != null) {
            // Scans the data box elements in order and stops at the first match.
            for (Iterator it = treeTable.getDataBox().iterator(); it.hasNext();) {
                Element e = (Element) it.next();
                // Matches by identity, not equals, so vo must be the very object the element
                // holds.
                if (e.getUserObject() == vo) {
                    return e;
                }
            }
        }
        return null;
    }

    private void createColorMap() {

        colorMap = new HashMap<String, Color>();
        colorMap.put("red", Color.RED);
        colorMap.put("yellow", Color.YELLOW);
        colorMap.put("black", Color.BLACK);
        colorMap.put("blue", Color.BLUE);
        colorMap.put("green", Color.GREEN);
        colorMap.put("white", Color.WHITE);
        colorMap.put("orange", Color.ORANGE);
        colorMap.put("pink", Color.PINK);

    }

    public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {

        // element is refreshed for each printed row before zeroValue reads it.
        element = getElement(vo);
        // Excel and PDF output are plain text, with no red for negative amounts.
        WritableCell cell = new Label(colums, row, zeroValue((BigDecimal) value), format);
        sheet.addCell(cell);

    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        PdfPCell cell = new PdfPCell();
        element = getElement(vo);
        cell.setPhrase(TemplateGenerator.getPhraseFromText(zeroValue((BigDecimal) value), font));
        return cell;
    }

    /**
     * Gives the text that printing uses. BigDecimal values are handled as in painting, but any
     * other value, null included, is treated as zero. Example: with showZero on, 0 gives "0.00"
     * for an ordinary row and "" for an element whose display name is "null"; with showZero off it
     * gives "".
     */
    private String zeroValue(Object value) {

        if (value instanceof BigDecimal) {
            BigDecimal date = (BigDecimal) value;
            if (date.compareTo(BigDecimal.ZERO) == 0) {
                if (showZero)
                    if(null != element && null != element.getDisplayName() && element.getDisplayName().equalsIgnoreCase("null")) {
                        return "";
                    }
                    else{
                        return "0.00";
                    }
                else
                    return "";
            }
            else {
                return ClientUtil.getNumberStringWithTwoDigits(date);
            }

        }
        else {
            if (showZero)
                if(null != element && null != element.getDisplayName() && element.getDisplayName().equalsIgnoreCase("null")) {
                    return "";
                }
                else{
                    return "0.00";
                }
                else
                    return "";
        }
    }

    /**
     * Returns the background color, not the foreground.
     */
    public Color getColor() {
        return bgColor;
    }

    public boolean isShowZero() {
        return showZero;
    }

    /**
     * Takes effect from the next paint or print, and also turns on the element search during
     * printing.
     */
    public void setShowZero(boolean showZero) {
        this.showZero = showZero;
    }

    public void setShowNegativeRed(boolean showNegativeRed) {
        this.showNegativeRed = showNegativeRed;
    }


}
