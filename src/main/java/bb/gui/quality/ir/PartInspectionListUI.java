/*
 * Abstract list screen for part inspection records; subclasses supply the search criteria, the
 * total count and the paged server query. The base class gets the actions through
 * createActionManager, the record class through getVOClass and its table from createTable. The
 * table has three columns: the part, the inspection type and the description.
 */
package bb.gui.quality.ir;

import bb.common.PartInspectionResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.InspectionTypeRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartInspectionListUI extends AbstractListUI {

    /**
     * This field builds a separate action manager instance from the one createActionManager
     * returns.
     */
    PartInspectionActionManager actionManager = new PartInspectionActionManager(
        this);

    public PartInspectionListUI() {
        super(false);
    }

    protected AbstractActionManager createActionManager() {
        return new PartInspectionActionManager(this);
    }

    public String getHeaderTitle() {
        return QualityUtil.getString("PartInspectionSearchByPNPane.PartInspectionList");
    }

    protected Class getVOClass() {
        return PartInspectionResult.class;
    }

    public TTable createTable() {
        TTable result = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute> ();
        String prefix = "bb2.";

        // The part column's property string names the PartPK type with two String parameters,
        // partNumber and partType, rather than a single property, and PartRenderer draws it.
        attributes.add(HyperElementTable
                .createClientProperty(prefix
                        + "Object:bb.common.PartPK(java.lang.String,java.lang.String):partNumber+partType",
                        QualityUtil.getString("PartInspectionVO.Part"), false,
                        new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "inspectionType", QualityUtil
                .getString("PartWithInspectionTypeListUI.InspectionType"),
                false, new InspectionTypeRenderer()));
        // The description label is taken from WareHouseUtil, unlike the other labels, which come
        // from QualityUtil.
        attributes.add(HyperElementTable.createClientProperty(prefix
                + "description", WareHouseUtil
                .getString("PartClassInfoListUI.Description"), false, true));
        ((HyperElementTable) result).registerElementClassAttributes(
            BB2Node.class, attributes);
        ((HyperElementTable) result).initExtendColumn();
        result.setEditable(true);
        return result;
    }

}
