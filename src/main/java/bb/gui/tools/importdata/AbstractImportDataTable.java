/*
 * Base table for import records. It registers the subclass's columns when constructed and merges a
 * row's "error" and "duplicate" client properties into one description entry. It also outlines
 * editable cells with a pink border.
 */
package bb.gui.tools.importdata;

import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.renderer.PanelRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

//Table, will show the data of the record
public abstract class AbstractImportDataTable extends HyperElementWithDescriptionTable {
    protected String error = "error";
    protected String duplicate = "duplicate";

    public AbstractImportDataTable() {
        // Runs in this constructor, so a subclass's getElementAttributes executes before that
        // subclass's fields are initialised.
        registerElementClassAttributes(getElementAttributes());
        initExtendColumn();
    }

    /**
     * Joins the two texts with a newline: error "bad date" and duplicate "dup" give "bad
     * date\ndup" under the translated Error label. With only one present, that one is used alone;
     * with neither, the map is empty.
     */
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        Object obj;
        HashMap<String, String> map = new HashMap<String, String>();

        // Error
        String errorText = "";

        obj = node.getClientProperty(error);
        if (obj != null && !"".equals(obj.toString())) {
            errorText = obj.toString();
        }

        obj = node.getClientProperty(duplicate);
        if (obj != null && !"".equals(obj.toString())) {
            if (errorText != null && !errorText.isEmpty()) {
                errorText += "\n" + obj.toString();
            } else
                errorText = obj.toString();
        }

        if (errorText != null && !errorText.isEmpty())
            map.put(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Error"), errorText);

        return map;
    }

    // Get Element attribute
    public abstract ArrayList<ElementAttribute> getElementAttributes();

    // Marks editable cells with a pink border
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
        Component component = super.prepareRenderer(renderer, row, col);
        // The border needs the cell and the whole table to be editable, and is never applied to
        // PanelRenderer cells.
        if (isCellEditable(row, col) && isEditable() && !(renderer instanceof PanelRenderer)) {
            ((JComponent) component).setBorder(BorderFactory.createLineBorder(Color.pink));
        }
        return component;
    }


}
