/*
 * Supplies a picker dialog with pages of part drawing records from the engineering server,
 * filtered by the query text, the part type chosen in a combo box and a fixed part source. The
 * combo is added to the picker's input pane, and changing it resets paging and reloads, so each
 * fetch and count reads the current selection.
 */
package bb.gui.doc;

import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class MfgDwfTarget implements PickerTarget {
    /**
     * Part-type filter, read on every fetch and count through getPartType.
     */
    private PartTypeWithAllComboBox txtPartType = new PartTypeWithAllComboBox();
    /**
     * Source filter; nothing in this class changes it, so only records from that source are
     * listed.
     */
    private String partFrom="INVENTORY";

    /**
     * Shows the part revision and the drawing revision as separate columns, and draws the language
     * column with a LanguageRenderer.
     */
    public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
        columns.add(PickerUI.createColumn("bb2.partNumber", BB2Translator.getString("DocumentTarget.Part"), false));
        columns.add(PickerUI.createColumn("bb2.partType", BB2Translator.getString("PartTarget.Type"), false));
        columns.add(PickerUI.createColumn("bb2.language", BB2Translator.getString("DocumentTarget.Lang"), new LanguageRenderer()));
        columns.add(PickerUI.createColumn("bb2.partRevision", QualityUtil.getString("RfqItemMfrTable.partRevision"), false));
        columns.add(PickerUI.createColumn("bb2.revision", BB2Translator.getString("MfgDwfTarget.DrawingRev"), false));
        columns.add(PickerUI.createColumn("bb2.partDescription", BB2Translator.getString("DocumentTarget.Description"), false));
        return columns;
    }

    public MfgDwfTarget(String partType) {
        txtPartType.setSelectedItem(partType);
    }

    /**
     * A selected item is required, because toString is called on it directly.
     */
    private String getPartType(){
        return txtPartType.getSelectedItem().toString();
    }

    /**
     * The row offset is pageCount times SIZE, so page 3 with SIZE 50 starts at row 150; the empty
     * string and false are fixed values.
     */
    public Collection getObjects(String queryText, int pageCount, int SIZE) throws Exception {
        return EngServerActionManager.getInstance().findPartDwf(queryText, getPartType(),partFrom,"",false,pageCount * SIZE, SIZE);
    }

    public int getObjectsCount(String queryText) throws Exception {
        // Takes the same filters as getObjects, so the count agrees with the listed pages.
        return EngServerActionManager.getInstance().getPartDwfCount(queryText, getPartType(),partFrom,"",false);
    }

    @Override
    public Object getResult(Object selectedObject) {
        return selectedObject;
    }

    @Override
    public String getWindowTitle(){
        return BB2Translator.getString("MfgDwgTarget.PickMFGDrawing");
    }

    @Override
    public void setupComponent(final PickerUI ui) {
        ui.getMap().get(this).getInputPane().add(txtPartType, "East");
        txtPartType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Returns to the first page before reloading with the newly chosen part type.
                ui.getMap().get(MfgDwfTarget.this).resetPageCount();
                ui.getMap().get(MfgDwfTarget.this).updateData();
            }
        });
    }
}
