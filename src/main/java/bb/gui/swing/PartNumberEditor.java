/*
 * Table cell editor whose button opens the engineering part picker and puts the chosen part number
 * into the cell. When a type key word is set, it also writes the picked part's info, its type and,
 * optionally, its description onto the row's BB2Node as client properties.
 * getTableCellEditorComponent must run first, because it records the cell's current text and
 * caches the table that editPerformed reads rows from.
 */
package bb.gui.swing;

import bb.common.PartBasicInfo;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;

import java.awt.Component;

import javax.swing.JTable;

import twaver.table.editor.ButtonEditor;

public class PartNumberEditor extends ButtonEditor {

    String text = "";
    HyperElementTable table = null;
    /**
     * Client property key under which the whole picked PartBasicInfo is stored on the row node.
     */
    public static String PART_BASIC_INFO = "PartBasicInfo";
    private String paKeyWord = "";
    String descKeyWord = "";
    /**
     * Adds the bb2. prefix to the property keys; with key word partPk.partType the property
     * becomes bb2.partPk.partType.
     */
    boolean withBB2Prefix = true;
    boolean withDesc = false;

    public PartNumberEditor() {
    }

    public PartNumberEditor(String paKeyWord) {
        this.paKeyWord = paKeyWord;
    }

    /**
     * Boolean.valueOf yields true only for the text true in any letter case; anything else,
     * including null, gives false.
     */
    public PartNumberEditor(String paKeyWord, String descKeyWord, String withDesc) {
        this.paKeyWord = paKeyWord;
        this.descKeyWord = descKeyWord;
        this.withDesc = Boolean.valueOf(withDesc);
    }

    public PartNumberEditor(String paKeyWord, String withBB2Prefix) {
        this.paKeyWord = paKeyWord;
        this.withBB2Prefix = Boolean.valueOf(withBB2Prefix);
    }

    public void editPerformed() {
        PartBasicInfo info = EngineeringUtil.pickPartBasicInfo(button);
        String pn = "";
        String pa = "";
        String pd = "";
        if (info != null) {
            pn = info.getPartPk().getPartNumber();
            pa = info.getPartPk().getPartType();
            pd = info.getDescription();
        }
        button.setText(text);
        BB2Node node = null;
        // A cancelled pick leaves pn empty, so the cell keeps its earlier text and no node
        // properties change.
        if (pn != null && !pn.toString().equals("")) {
            if (paKeyWord != null && !paKeyWord.isEmpty()) {
                // Needs the table cached by getTableCellEditorComponent; row, value and button are
                // inherited from ButtonEditor.
                node = (BB2Node) table.getElementByRowIndex(row);
                node.putClientProperty(PART_BASIC_INFO, info);
                node.putClientProperty((withBB2Prefix ? "bb2." : "") + paKeyWord, pa);
                if (withDesc) {
                    node.putClientProperty((withBB2Prefix ? "bb2." : "") + descKeyWord, pd);
                }
            }
            value = pn;
        } else {
            value = text;
        }
        if (value != null && !value.toString().equals("")) {
            button.setText(value.toString());
        }
    }

    public void okPerformed() {
    }

    public void cancelPerformed() {
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        text = value == null ? "" : value.toString();
        if (this.table == null) {
            if (table instanceof HyperElementTable) {
                this.table = (HyperElementTable) table;
            }
        }
        button.setText(value == null ? "" : value.toString());
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
