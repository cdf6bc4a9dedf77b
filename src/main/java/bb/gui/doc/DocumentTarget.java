/*
 * Supplies a picker dialog with pages of documents from the document server, filtered by the query
 * text and by the document type chosen in a combo box that this target places in the picker's
 * input pane. Changing the combo resets paging and reloads the data, so each fetch and count reads
 * the current selection.
 */
package bb.gui.doc;

import bb.gui.company.DocumentTypeWithNullComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class DocumentTarget implements PickerTarget {
    /**
     * Document-type filter and the only state here; getPartType reads it on every fetch and count.
     */
    private DocumentTypeWithNullComboBox txtDocType = new DocumentTypeWithNullComboBox();

    public DocumentTarget(String partType) {
        txtDocType.setSelectedItem(partType);
    }

    /**
     * A selected item is required, because toString is called on it directly.
     */
    private String getPartType(){
        return txtDocType.getSelectedItem().toString();
    }

    /**
     * The row offset is pageCount times SIZE, so page 2 with SIZE 20 skips 40 rows and fetches the
     * next 20; the four empty strings and false are passed as fixed values.
     */
    public Collection getObjects(String queryText, int pageCount, int SIZE) throws Exception {
        return DocumentServerActionManager.getInstance().findAllDocuments(queryText, getPartType(), "", "", "", "", false, pageCount * SIZE, SIZE);
    }

    /**
     * Takes the same query and type filter as getObjects, so the total agrees with the pages it
     * returns.
     */
    public int getObjectsCount(String queryText) throws Exception {
        return DocumentServerActionManager.getInstance().getAllDocumentsCount(queryText, getPartType(), "", "", "", "", false);
    }

    @Override
    public String getWindowTitle() {
        return BB2Translator.getString("DocumentTarget.PickDocument");
    }

    /**
     * Each column binds a property key of the result objects to a translated header; the language
     * column gets a LanguageRenderer instead of the boolean flag the other columns take.
     */
    public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
        columns.add(PickerUI.createColumn("bb2.pk.partNumber", BB2Translator.getString("DocumentTarget.Part"), false));
        columns.add(PickerUI.createColumn("bb2.pk.documentType", BB2Translator.getString("DocumentTarget.Type"), false));
        columns.add(PickerUI.createColumn("bb2.pk.language", BB2Translator.getString("DocumentTarget.Lang"), new LanguageRenderer()));
        columns.add(PickerUI.createColumn("bb2.pk.docVersion", BB2Translator.getString("DocumentTarget.Rev"), false));
        columns.add(PickerUI.createColumn("bb2.description", BB2Translator.getString("DocumentTarget.Description"), true));
        return columns;
    }

    @Override
    public Object getResult(Object selectedObject) {
        return selectedObject;
    }

    @Override
    public void setupComponent(final PickerUI ui) {
        // The picker keeps a panel per target in its map, looked up here by this instance, and the
        // combo goes on the east side of that panel's input pane.
        ui.getMap().get(this).getInputPane().add(txtDocType, "East");
        txtDocType.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The page count is reset before updateData so the reload starts at the first page
                // of the new type's results.
                ui.getMap().get(DocumentTarget.this).resetPageCount();
                ui.getMap().get(DocumentTarget.this).updateData();
            }
        });
    }
}
