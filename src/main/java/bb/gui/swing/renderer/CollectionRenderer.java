/*
 * Turns a cell value into Swing components for a panel cell, and into a semicolon-joined string
 * for Excel and PDF output. getComponents and getPrintValueString both pass the value through
 * parseValue and then each item through getItemString, so a subclass that overrides these two
 * hooks changes the screen and the print output together. Both paths drop blank item strings. On
 * screen, a collection with more than TOO_MUCH_REFDOC_THRESHOLD items becomes one JComboBox and a
 * smaller one becomes a row of buttons. Any other non-empty value becomes a single left-aligned
 * button.
 */
package bb.gui.swing.renderer;

import bb.gui.print.TemplateGenerator;
import bb.gui.swing.MaxRowHeight;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * Shows the items of a collection value as buttons, or in a ComboBox when there are more items than the threshold
 */
@SuppressWarnings("serial")
public class CollectionRenderer extends PanelRenderer implements MaxRowHeight, PrintInfoRenderer {

    /**
     * threshold of doccument line count that will become combobox
     */
    public final static int TOO_MUCH_REFDOC_THRESHOLD = 1;
    /**
     * Holds the table from the latest getComponents call.
     */
    JTable table = null;
    boolean addActionListener = false;

    /**
     * Returns an empty collection for null, for an empty string, or for a collection whose items
     * all give blank strings. With the threshold at 1, one item gives one button and two items
     * give a combo box. The item count is taken before blanks are dropped, so items "A" and " "
     * still give a combo box that holds only "A".
     */
    @Override
    protected Collection<JComponent> getComponents(JTable table, Object value, int row, int column) {
        this.table = table;
        Vector<JComponent> buttons = new Vector<JComponent>();
        value = parseValue(value);
        if (value instanceof Collection) {
            Collection c = (Collection) value;
            Object items[] = c.toArray();
            boolean tooMuchRefdoc = items.length > TOO_MUCH_REFDOC_THRESHOLD;
            Vector<String> comboItems = new Vector<String>();
            HashMap<String, Color> map = new HashMap<String, Color>();

            if (items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    String item = "";

                    item = getItemString(items[i]);
                    if (item != null && !item.trim().equals("")) {
                        // A button is made even for combo items, because its foreground color is
                        // what the combo box takes.
                        JButton button = createButtonWithoutIcon(table, item, row, column);
                        if (tooMuchRefdoc) {
                            comboItems.addElement(item);
                            // Keyed by item text, so equal texts share one entry and the later
                            // button's color wins.
                            map.put(item, button.getForeground());
                        }
                        else {
                            buttons.addElement(button);
                        }
                    }
                }
            }

            if (tooMuchRefdoc && !comboItems.isEmpty()) {
                JComboBox combo = new JComboBox(comboItems);
                // The combo box takes the foreground color of its first item's button.
                Object obj = combo.getItemAt(0);
                if (obj != null) {
                    Color fg = map.get(obj);
                    combo.setForeground(fg);
                }
                else {
                    combo.setForeground(Color.blue);
                }
                buttons.addElement(combo);
            }
        }
        else if (value != null && !value.toString().equals("")) {
            // A single value goes through createButton, while collection items go through
            // createButtonWithoutIcon.
            JButton button = createButton(table, value.toString(), row, column);
            button.setHorizontalAlignment(JButton.LEFT);
            buttons.addElement(button);
        }

        return buttons;
    }

    /**
     * Left empty, so this renderer attaches no listener of its own to its buttons.
     */
    @Override
    protected void installActionListener(JTable table, JButton button, int row, int column) {
    }

    /**
     * sub-class can override it to process the value
     */
    protected Object parseValue(Object value) {
        return value;
    }

    /**
     * get item String,
     * if the value is not String like refdoc, the sub-class has to override it
     * and return formated String
     */
    protected String getItemString(Object item) {
        return item.toString();
    }

    /**
     * A null value writes nothing, not even an empty label.
     */
    public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
        if (value != null) {
            Label cell = new Label(colums, row, getPrintValueString(value).toString(), format);
            sheet.addCell(cell);
        }
    }

    /**
     * A null value gives an empty cell with no phrase.
     */
    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        PdfPCell cell = new PdfPCell();
        if (value != null) {
            cell.setPhrase(TemplateGenerator.getPhraseFromText(getPrintValueString(value), font));
        }
        return cell;
    }

    /**
     * A value that parseValue does not return as a Collection prints as its plain string. Example:
     * items "A", " ", "B" give "A;B".
     */
    private String getPrintValueString(Object value) {
        Object parsed = parseValue(value);
        if (!(parsed instanceof Collection)) {
            return parsed == null ? "" : parsed.toString();
        }
        Collection c = (Collection) parsed;
        Object items[] = c.toArray();
        String valueStr = "";
        if (items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                String item = getItemString(items[i]);
                if (item != null && !item.trim().equals("")) {
                    // An empty result so far means this is the first kept item, so it gets no
                    // leading separator.
                    if (valueStr != null && !valueStr.trim().equals("")) {
                        valueStr = valueStr + ";" + item;
                    }
                    else {
                        valueStr = item;
                    }
                }
            }
        }
        return valueStr;
    }

}
