/*
 * Defines the columns of a read-only table of work order item cost review results, one row per
 * WorkOrderItemReviewCostResult. initAttribute builds the ordered column definitions, and
 * createTable registers them on a HyperElementTable for BB2Node rows. The boolean argument picks
 * between two layouts. The reviewed layout adds review date, reviewer and review description
 * columns in the middle. The other layout instead ends with a Review column drawn by
 * WOOverCostReviewRenderer. Subclasses supply the rest of the AbstractListUI behaviour.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemReviewCostResult;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.WOOverCostReviewRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * A list of object
 */
public abstract class WorkOrderItemReviewCostResultListUI extends AbstractListUI
{
    /**
     * Create a new <code>WorkOrderItemReviewCostResultListUI</code> object.
     */
    public WorkOrderItemReviewCostResultListUI()
    {
        super(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Class getVOClass()
    {
        return WorkOrderItemReviewCostResult.class;
    }

    /**
     * {@inheritDoc}
     */
    protected TTable createTable()
    {
        // The table always uses the reviewed layout, so review date, reviewer and review
        // description are shown and the trailing Review column is not.
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = initAttribute(true);
        table.registerElementClassAttributes(BB2Node.class, att);
        // Runs after the attributes are registered, so the extended columns are set up on a table
        // whose columns already exist.
        table.initExtendColumn();

        // Counted in the order initAttribute(true) adds them, positions 14, 15 and 16 are
        // totControlCost, sumCost and diffCost. They get a shared header group with a blank title.
        ClientUtil.setGroupColumnForTable(table, new int[]{14,15,16}, " ");
        return table;
    }
    
    /**
     * Order matters, because callers such as createTable refer to columns by index. With
     * isReviewed true the list has 18 entries, and status is last at index 17. With false it has
     * 16 entries: the three review columns are left out and a Review column is appended after
     * status. Each entry is created with false as its third argument.
     */
    public static ArrayList<ElementAttribute> initAttribute(boolean isReviewed){
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every property key below starts with this prefix, including the composite part key and
        // the Review text column.
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "pk.workOrderNumber", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.WO"), false, new WORenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "pk.workOrderItemNumber", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.Item"), false));
	    att.add(HyperElementTable.createClientProperty(prefix+"vendorId", ClientUtil.getAddressDescriptionID(false),
			    false, new VendorRenderer()));
	    // This one key covers both partNumber and partType through PartPK, so a single column
	    // shows the combined part identity to PartRenderer.
	    att.add(HyperElementTable.createClientProperty(prefix+"Object:bb.common.PartPK:partNumber+partType", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.PartNumber"), false, new PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "quantity", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.Quantity"), false, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "quantityAsm",
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.QuantityAsm"), false, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "description", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.Description"), false, true));
        att.add(HyperElementTable.createClientProperty(prefix + "startDate",
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.StartDate"), false, new DateRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "dateRequired",
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.dateRequired"), false, new DateRenderer()));
        
        // These three columns sit between dateRequired and originalCost. Adding or removing one
        // shifts the indices used in createTable.
        if(isReviewed){
            att.add(HyperElementTable.createClientProperty(prefix + "reviewedDate",
                    WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.ReviewedDate"), false, new DateRenderer()));
            att.add(HyperElementTable.createClientProperty(prefix + "reviewedBy",
                    WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.ReviewedBy"), false));
            att.add(HyperElementTable.createClientProperty(prefix + "reviewDescription",
                    WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.ReviewDescription"), false, new ReviewDescriptionRenderer(), true));
        }
        
        att.add(HyperElementTable.createClientProperty(prefix + "originalCost", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.OriginalCost"), false, new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "varianceCost", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.VarianceCost"), false, new NumberwithTwoRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "totControlCost",
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.totalControlCost"), false));

        att.add(HyperElementTable.createClientProperty(prefix + "sumCost", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.SumCost"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "diffCost", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.diffCost"), false));
        
        att.add(HyperElementTable.createClientProperty(prefix + "status", 
                WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.Status"), false, new StatusRenderer()));
        // This column exists only in the unreviewed layout. Its key is built from the localized
        // Review label, so the key depends on the current locale's string.
        if(!isReviewed){
            att.add(HyperElementTable.createClientProperty(prefix + "text:" + 
                    WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.Review"),
                    WorkOrderUtil.getString("WorkOrderItemReviewCostResultListUI.Review"), false, new WOOverCostReviewRenderer()));
        }
        return att;

    }

    /**
     * Shows reviewDescription as HTML in a read-only text pane. The same text is used as the
     * tooltip. A null cell value is shown as empty text.
     */
    public static class ReviewDescriptionRenderer extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) {
            // A fresh pane is built on every call rather than one reused component, so the state
            // of one cell never carries into the next.
            JTextPane txt = new JTextPane();
            txt.setEditable(false);
            txt.setContentType("text/html");
            txt.setText(value == null ? "" : value.toString());
            // The tooltip is read back from the pane, so it holds the document as the HTML editor
            // kit writes it out, not the raw cell value.
            txt.setToolTipText(txt.getText());
            return txt;
        }

    }
}
