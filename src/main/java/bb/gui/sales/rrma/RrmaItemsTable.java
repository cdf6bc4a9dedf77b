/*
 * Shows the items of one RMA request as a table. The constructor registers one column per item
 * attribute, each with a localized header, a boolean flag and a renderer, and the columns appear
 * in registration order. It then sets up the extended column. getDescriptionForRow fills the
 * description area under each row with the item's description, comments and private notes. The
 * same class backs the on-screen tab and the PDF and Excel printouts, so a column added here shows
 * up in all three.
 */
package bb.gui.sales.rrma;

import bb.common.RequestForRMAItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.RevRenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class RrmaItemsTable extends HyperElementWithDescriptionTable
{

    public RrmaItemsTable()
    {
        super();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The part column's key is a compound: the BB2Part object's partNumber, partType and
        // partFrom, shown by a renderer that leaves out the PA information.
        attributes.add(HyperElementTable.createClientProperty(
            "bb2.pk.rrmaItemNumber",
            SalesUtil.getString("RmaItemsTable.Item"), false));
        attributes.add(HyperElementTable
            .createClientProperty(
                "bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                SalesUtil.getString("RmaItemsTable.Part"), false,
                new BB2PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partType",
            SalesUtil.getString("RmaItemsTable.Type"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.revision",
            SalesUtil.getString("SalesOrderItemsTable.Rev"), false, new RevRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.dwg",
            SalesUtil.getString("SalesOrderItemsTable.DWG"), false, new DwgRenderer()));
        // Quantity is the only column whose boolean flag is fixed at true. Unit price and discount
        // take the flag from the user's price permission, and every other column passes false.
        attributes.add(HyperElementTable.createClientProperty("bb2.quantity",
            SalesUtil.getString("RmaItemsTable.Qty"), true,
            new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit",
            SalesUtil.getString("RmaItemsTable.Unit"), false,
            new CenteredRenderer()));
        // The last argument is an editor spec string: the editor class name, "@true|", then the
        // company's decimal length. With a decimal length of 4 it reads
        // "bb.gui.base.BB2BigDecimalEditor@true|4". The column also declares BigDecimal as its
        // value class.
        attributes.add(HyperElementTable.createClientProperty(
            "bb2.costPerUnit", SalesUtil.getString("RmaItemsTable.PriceUnit"),
            PermissionPanel.havePricePermission(), BigDecimal.class,
            new PriceControlledDecimalRenderer(),
            BB2BigDecimalEditor.class.getName() + "@" + true + "|"
                + CompanySettingsUtil.getDecimalLength()));

        attributes.add(HyperElementTable.createClientProperty("bb2.discount",
            SalesUtil.getString("RmaItemsTable.Disc"),
            PermissionPanel.havePricePermission(),
            new PriceControlledDecimalRenderer()));

        // The current cost and standard cost columns use the cost-controlled renderer. Cost when
        // sold, unit price and discount use the price-controlled one.
        attributes.add(HyperElementTable.createClientProperty(
            "bb2.currentCost", SalesUtil
                .getString("RmaItemsTable.CurrentCost"), false,
            new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
            "bb2.currentStdCost", SalesUtil
                .getString("RmaItemsTable.CurrentStdCost"), false,
            new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.salesCost",
            SalesUtil.getString("RmaItemsTable.CostWhenSold"), false,
            new PriceControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice",
            SalesUtil.getString("RmaItemsTable.ExtendedPrice"), false,
            new PriceNumberwithTwoRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.delivery",
            SalesUtil.getString("RmaItemsTable.DateReq"), false,
            new DateRenderer()));

        attributes.add(HyperElementTable.createClientProperty("bb2.status",
            SalesUtil.getString("RmaItemsTable.Status"), false,
            new StatusRenderer()));
        // The columns apply to BB2Node rows. initExtendColumn runs only after every column has
        // been registered.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }

    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node)
    {
        // Every row node must carry a RequestForRMAItemVO as its user object; any other type fails
        // this cast with a ClassCastException.
        RequestForRMAItemVO itemVo = (RequestForRMAItemVO) node
            .getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        // The description entry is always added, even when its value is null. Comments and private
        // notes are added only when ClientUtil.isNullObject rejects them, so the map may hold just
        // one key. The keys description, comments and notes are inherited from the superclass.
        result.put(description, itemVo.getDescription());
        if (!ClientUtil.isNullObject(itemVo.getRrmaItemComments()))
        {
            result.put(comments, itemVo.getRrmaItemComments());
        }
        if (!ClientUtil.isNullObject(itemVo.getRrmaItemPrivateNotes()))
        {
            result.put(notes, itemVo.getRrmaItemPrivateNotes());
        }
        return result;
    }

}
