/*
 * Builds the column set for a table of per-location rows, registered for BB2Node elements when the
 * table is constructed. Location and on-hand quantity columns always appear, and an average-cost
 * column is added when the company setting separates cost between warehouses. For non-work-order
 * use the table adds an editable new-quantity column plus editable box and of-box integers. For
 * work orders it adds an editable new-issued quantity and a read-only issue-gap column instead.
 * Rows cannot be expanded.
 */
package bb.gui.ware.shipping;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberWithoutTailZeroRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class LocationTable extends HyperElementTable
{
    /**
     * Property key of the editable quantity column in both modes, public so the entered value can
     * be read back from each row under the same key.
     */
    public static final String NEW_QTYSHIPPED = "newQtyShipped";

    public LocationTable(boolean isWO)
    {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // Location is the only column marked to receive extra width; it and on-hand quantity take
        // part in row packing.
        ElementAttribute att = createClientProperty("bb2.pk.location", WareHouseUtil.getString("ShippingLocationsPane.Location"), false, true);
        att.setRowPackParticipable(true);
        att.setExtraWidthAssignable(true);
        attributes.add(att);

        att = createClientProperty("bb2.onHandQuantity", WareHouseUtil.getString("ShippingLocationsPane.OnHand"), false, BigDecimal.class, new NumberWithoutTailZeroRenderer());
        att.setRowPackParticipable(true);
        attributes.add(att);
        if (CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse())
        {
            attributes.add(createClientProperty("bb2.averageCost", EngineeringUtil.getString("PartOnhandUITable.AverageCost"), false, BigDecimal.class, new CostControlledDecimalRenderer(), true));
        }
        // isWO picks between the shipping columns (new, box, of box) and the issuing columns (new
        // issued, issue gap); NEW_QTYSHIPPED is the key in either case.
        if (!isWO)
        {
            att = createClientProperty(NEW_QTYSHIPPED, WareHouseUtil.getString("ShippingLocationsPane.New"), true, BigDecimal.class, new RightRenderer(), true);
            attributes.add(att);

            att = createClientProperty("box", WareHouseUtil.getString("ShippingLocationsPane.Box"), true, Integer.class);
            attributes.add(att);

            att = createClientProperty("ofBox", WareHouseUtil.getString("ShippingLocationsPane.ofBox"), true, Integer.class);
            attributes.add(att);
        }
        else
        {
            att = createClientProperty(NEW_QTYSHIPPED, WareHouseUtil.getString("ShippingLocationsPane.NewIssued"), true, BigDecimal.class, new RightRenderer(), true);
            attributes.add(att);

            // The key joins the literal "bb2.text:" prefix with the string WareHouseUtil returns
            // for "QaIssuTable.IssueGap"; the column is not editable.
            att = createClientProperty("bb2.text:" + WareHouseUtil.getString("QaIssuTable.IssueGap"), WareHouseUtil.getString("ShippingLocationsPane.IssueGap"), false, new CenteredHyperRenderer());
            attributes.add(att);
        }

        // Column order follows the order in which attributes were added above.
        registerElementClassAttributes(BB2Node.class,attributes);

        initExtendColumn();
        setEditable(true);
    }

    /**
     * Always false, so rows never show expand controls.
     */
    protected boolean expandable()
    {
        return false;
    }
}
