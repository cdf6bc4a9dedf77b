/*
 * Editable tick-box table listing every cached manual, used to choose which manuals belong to one
 * operating instructions record. initTable sets up the columns, loads every row from the shared
 * cache, and ticks the rows whose key matches an existing item. getResult turns the ticked rows
 * back into items that carry the stored operating instructions number. beforeRowAdded copies each
 * row's key and description into client properties, which the finder, the description column and
 * getResult all read.
 */
package bb.gui.man.oi.manual;

import bb.common.OperatingInstructionsManualItemPK;
import bb.common.OperatingInstructionsManualItemVO;
import bb.common.OperatingInstructionsManualVO;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import twaver.DataBoxQuickFinder;
import twaver.ElementAttribute;

public class OperatingInstructionsManualTable extends HyperElementTable {

    /**
     * The finder searches the ii client property, so it only finds rows after beforeRowAdded has
     * set that property.
     */
    private DataBoxQuickFinder finder = getDataBox().createClientPropertyFinder("ii");
    private String operatingInstructionsNumber = null;

    public void initTable(String operatingInstructionsNumber, Set<OperatingInstructionsManualItemVO> items) {
        this.operatingInstructionsNumber = operatingInstructionsNumber;
        setEditable(true);

        // init attribte
        ArrayList<ElementAttribute> attributes = null;
        // getSelectableAttributes provides the tick column, and the description column is appended
        // after it.
        attributes = getSelectableAttributes(true, false);
        attributes.add(HyperElementTable.createClientProperty("description", ManufacturingUtil.getString("OperatingInstructionsManualTable.Description"), false, true));

        // install attributes to tabel
        registerElementClassAttributes(BB2Node.class, attributes);

        initExtendColumn();

        // find all from cache
        Collection<OperatingInstructionsManualVO> result = OperatingInstructionsManualActionManager.getManualCache().values();

        // set data
        installTableData(result);

        if (items != null) {
            for (OperatingInstructionsManualItemVO item : items) {
                // The item's key is matched against the ii property. Items whose manual is not in
                // the cache find no row and are skipped.
                BB2Node node = (BB2Node) finder.findFirst(item.getPk().getIi());
                if (node != null) {
                    // Ticking uses the same client property that getResult reads back.
                    node.putClientProperty("HyperElementTable.Select", Boolean.TRUE);
                }
            }
        }

    }

    public Set<OperatingInstructionsManualItemVO> getResult() {
        Set<OperatingInstructionsManualItemVO> result = new HashSet<OperatingInstructionsManualItemVO>();

        for (Object o : getDataBox().getAllElements()) {
            BB2Node node = (BB2Node) o;
            // Only ticked rows become items.
            if (!(Boolean) node.getClientProperty("HyperElementTable.Select")) {
                continue;
            }

            OperatingInstructionsManualItemVO item = new OperatingInstructionsManualItemVO();
            OperatingInstructionsManualItemPK itemPk = new OperatingInstructionsManualItemPK();
            // This is null unless initTable ran first.
            itemPk.setOperatingInstructionsNumber(operatingInstructionsNumber);
            itemPk.setIi((Integer) node.getClientProperty("ii"));
            item.setPk(itemPk);
            result.add(item);
        }
        return result;
    }


    protected void beforeRowAdded(BB2Node node) {
        OperatingInstructionsManualVO item = (OperatingInstructionsManualVO) node.getUserObject();
        // Runs before each row is added, so the finder and the description column see these
        // values. The row's user object must be an OperatingInstructionsManualVO.
        node.putClientProperty("ii", item.getIi());
        node.putClientProperty("description", item.getDescription());
    }
}
