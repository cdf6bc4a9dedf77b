/*
 * Shows tracking-number rows for a part, with columns chosen by the constructor flags, and gathers
 * the quantities a user enters. installTableData loads rows from the server for a PartPK. getAgent
 * then turns every row with a non-zero new quantity into a ReceiverItemTrackingLogAgent. The
 * editable new-quantity column and getAgent both use the newQtyPicked property, which ties the
 * user's entry to the agents built from it.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.common.PartTrackingVO;
import bb.common.ReceiverItemTrackingLogAgent;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import twaver.ElementAttribute;

public class PartTrackingTable extends HyperElementTable {
    /**
     * Property name shared by the editable column and the getNewQtyPicked read in getAgent.
     */
    public static final String NEW_QTY = "newQtyPicked";

    public PartTrackingTable(boolean isEdit, boolean receiving) {
        this(isEdit, receiving, false);
    }

    /**
     * isEdit enables editing and adds the new-quantity column; receiving makes the tracking number
     * and due date editable; withLocation adds a leading location column.
     */
    public PartTrackingTable(boolean isEdit, boolean receiving,
                             boolean withLocation) {
        super();
        init(isEdit, receiving, withLocation);
    }

    private void init(boolean isEdit, boolean receiving, boolean withLocation) {
        setEditable(isEdit);
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute> ();
        ElementAttribute attribute = null;

        // Location comes first when present, so column order depends on this flag.
        if (withLocation) {
            attribute = HyperElementTable.createClientProperty("location",
                    EngineeringUtil.getString("LogInventoryList.Location"),
                    false);
            attributes.add(attribute);
        }
        // The tracking number and due date columns are editable only in receiving mode.
        attribute = HyperElementTable.createClientProperty("bb2.pk.trackingNumber",
        		EngineeringUtil.getString("PartOnhandUITable.TrackingNumber"), receiving,true);
        attributes.add(attribute);

        attribute = HyperElementTable.createClientProperty("bb2.dueDate",
        		EngineeringUtil.getString("PartOnhandUITable.DueDate"), receiving);
        attribute.setRendererClass(DateRenderer.class.getName());
        attribute.setEditorClass(DateEditor.class.getName());
        attributes.add(attribute);

        // The existing quantity is never editable; it is shown right-aligned as a BigDecimal.
        attribute = HyperElementTable.createClientProperty("bb2.qty",
        		EngineeringUtil.getString("PartTrackingTable.Qty"), false, BigDecimal.class,
                                                       new RightRenderer(), true);
        attributes.add(attribute);


        if (isEdit) {
            // The header reads "received" or "picked" depending on receiving mode; the column
            // exists only when the table is editable.
            attribute = HyperElementTable.createClientProperty("bb2."+ NEW_QTY,
            		receiving ? EngineeringUtil.getString("PartTrackingTable.NewQtyRec"):EngineeringUtil.getString("PartTrackingTable.NewQtyPicked"),
                                                           isEdit,BigDecimal.class,                                                             new RightRenderer(), true);
            attributes.add(attribute);
        }

        // Columns are registered for BB2Node before it is set as the element class and the
        // extended columns are initialised.
        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.setElementClass(BB2Node.class);
        this.initExtendColumn();
    }


    /**
     * Only a PartPK loads data; any other argument leaves the table unchanged.
     */
    public void installTableData(Object data) {
        if (data instanceof PartPK) {
            try {
                Collection<PartTrackingVO> result = QualityServerActionManager.getInstance().findPartTracking(
                        (PartPK) data);
                super.installTableData(result);
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
    }

    /**
     * Builds one agent per row whose new quantity differs from zero; rows left at zero are
     * skipped.
     */
    public Set<ReceiverItemTrackingLogAgent> getAgent() {
        Set<ReceiverItemTrackingLogAgent> result = new HashSet<ReceiverItemTrackingLogAgent> ();
        PartTrackingVO vo = null;
        ReceiverItemTrackingLogAgent agent = null;
        for (Object o : this.getAllObject()) {
            vo = (PartTrackingVO) o;

            // compareTo ignores scale, so 0.00 counts as zero and is skipped, while -1 or 2.5
            // produce agents.
            if (BigDecimal.ZERO.compareTo(vo.getNewQtyPicked()) != 0) {
                agent = new ReceiverItemTrackingLogAgent();

                agent.setQty(vo.getNewQtyPicked());
                // The tracking number is trimmed before it is sent back.
                agent.setTrackingNumber(vo.getPk().getTrackingNumber().trim());
                agent.setDueDate(vo.getDueDate());
                result.add(agent);
            }
        }

        return result;
    }
}
