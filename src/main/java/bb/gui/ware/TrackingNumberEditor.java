/*
 * A table cell editor whose button opens a TrackingNumberDialog for the row being edited. The
 * dialog gets the part key stored on the table, the row's agent set, and its on-hand quantity and
 * location. It reads those last two through keys supplied by tables that implement
 * ITrackingNumerTable, or falls back to fixed property names otherwise. The row element is kept so
 * that getBB2Node returns the node last edited.
 */
package bb.gui.ware;

import bb.common.PartPK;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;

import java.math.BigDecimal;
import java.util.Set;

import twaver.table.editor.ButtonEditor;

public class TrackingNumberEditor extends ButtonEditor {
    /**
     * Client property on the table that holds the PartPK passed to the dialog.
     */
    public static final String PART_PK = "partPk"; // partPk的clientproperty
    /**
     * Row client property key for the agent set. editPerformed reads the same literal "agnets".
     */
    public static final String AGNETS  = "agnets"; // agnet的clientproperty

    /**
     * The row element captured by the most recent editPerformed; it is null until the first edit.
     */
    private BB2Node            node    = null;
    private boolean            receiving          = false;
    private boolean            canAddTrackingNumber = false;
    private boolean                 isWO = false;

    public TrackingNumberEditor( boolean receiving, boolean canAddTrackingNumber ) {
        this(receiving, canAddTrackingNumber, false);
    }
    
    /**
     * The three flags are stored unchanged and handed to every dialog this editor opens.
     */
    public TrackingNumberEditor( boolean receiving, boolean canAddTrackingNumber , boolean isWO) {
        this.receiving = receiving;
        this.canAddTrackingNumber = canAddTrackingNumber;
        this.isWO = isWO;
    }
    
    /**
     * Cancelling from the button editor does nothing here.
     */
    public void cancelPerformed() {

    }

    public void editPerformed() {
        // The dialog is created before the row is looked up and gets this editor as its first
        // argument.
        TrackingNumberDialog dialog = new TrackingNumberDialog(this, receiving, canAddTrackingNumber, isWO);
        node = (BB2Node) ((HyperElementTable) table).getElementByRowIndex(row);
        BigDecimal onhand = null;
        String location = "";
        // For tables implementing ITrackingNumerTable, a null key skips that value. The quantity
        // then stays null, and the location stays "" when its key or value is missing.
        if (table instanceof ITrackingNumerTable) {
            ITrackingNumerTable iTrackingNumerTable = (ITrackingNumerTable) table;
            if (iTrackingNumerTable.getQtyKey() != null) {
                onhand = (BigDecimal) node.getClientProperty(iTrackingNumerTable.getQtyKey());
            }
            if (iTrackingNumerTable.getLocationKey() != null) {
                Object temp = node.getClientProperty(iTrackingNumerTable.getLocationKey());
                if (temp != null) {
                    location = temp.toString();
                }
            }
        } else {
            // Otherwise the plain names "onHandQuantity" and "pk.location" are tried first, then
            // the "bb2."-prefixed names. In this path the location can still end up null.
            onhand = (BigDecimal) node.getClientProperty("onHandQuantity");
            location = (String) node.getClientProperty("pk.location");
            if (location == null) {
                location = (String) node.getClientProperty("bb2.pk.location");
            }
            if (onhand == null) {
                onhand = (BigDecimal) node.getClientProperty("bb2.onHandQuantity");
            }
        }
        // The receiving flag is passed both to the dialog constructor and again here.
        dialog.setVO((PartPK) table.getClientProperty(PART_PK),
                (Set) node.getClientProperty("agnets"),
                onhand,
                location, receiving);

        dialog.setVisible(true);
    }

    /**
     * Confirming from the button editor does nothing here.
     */
    @Override
    public void okPerformed() {
    }

    public HyperElementTable getTable() {
        return ((HyperElementTable) table);
    }

    public void setValue( Object value ) {
        this.value = value;
    }

    public BB2Node getBB2Node() {
        return node;
    }
}
