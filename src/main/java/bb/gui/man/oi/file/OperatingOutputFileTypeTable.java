/*
 * A checklist table of every output-file type, used to choose which types belong to one
 * operating-instructions number and to record a record number for each. initTable builds the
 * columns, loads rows from the shared type cache, then ticks and fills the rows named by the
 * existing items. getResult turns the ticked rows back into item VOs keyed by the stored number
 * and each row's ii. beforeRowAdded copies each VO's fields into row properties, and those
 * properties are what the finder and getResult read.
 */
package bb.gui.man.oi.file;

import bb.common.OperatingOutputFileItemPK;
import bb.common.OperatingOutputFileItemVO;
import bb.common.OperatingOutputFileTypeVO;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import twaver.DataBoxQuickFinder;
import twaver.ElementAttribute;

public class OperatingOutputFileTypeTable extends HyperElementTable {
    /**
     * A finder over the ii client property. It can only match rows after beforeRowAdded has
     * written ii into them.
     */
    private DataBoxQuickFinder finder = this.getDataBox()
                                            .createClientPropertyFinder("ii"); //$NON-NLS-1$
    private String operatingInstructionsNumber = null;

    public void initTable(String operatingInstructionsNumber,
                          Set<OperatingOutputFileItemVO> items) {
        this.operatingInstructionsNumber = operatingInstructionsNumber;
        setEditable(true);

        ArrayList<ElementAttribute> attributes = null;
        // The list from getSelectableAttributes seeds the columns, and the description and
        // record-number columns are appended after it.
        attributes = this.getSelectableAttributes(true, false);


        attributes.add(HyperElementTable.createClientProperty("description",
                                                              ManufacturingUtil.getString("OperatingOutputFileTypeTable.OutputFileDescription"),
                                                              false, true)); //$NON-NLS-1$ //$NON-NLS-2$
        attributes.add(HyperElementTable.createClientProperty("recordNumber",
                                                              ManufacturingUtil.getString("OperatingOutputFileTypeTable.Description"),
                                                              true, true)); //$NON-NLS-1$ //$NON-NLS-2$


        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn();

        // Rows come from the cache, so the table shows every type in server order, or no rows if
        // loading the cache failed.
        Collection<OperatingOutputFileTypeVO> result = OperatingOutputFileTypeActionManager.getOutputFileTypeCache()
                                                                                           .values();
        this.installTableData(result);

        // Ticking has to run after installTableData so the finder can see the rows built from the
        // cache. An item whose ii matches no row is skipped.
        if (items != null) {
            for (OperatingOutputFileItemVO item : items) {
                BB2Node node = (BB2Node) this.finder.findFirst(item.getPk()
                                                                  .getIi());

                if (node != null) {
                    node.putClientProperty("HyperElementTable.Select",
                                           Boolean.TRUE);
                    node.putClientProperty("recordNumber",
                                           item.getRecordNumber());
                }
            }
        }
    }

    public Set<OperatingOutputFileItemVO> getResult() {
        Set<OperatingOutputFileItemVO> result = new HashSet<OperatingOutputFileItemVO>();

        for (Object o : this.getDataBox().getAllElements()) {
            BB2Node node = (BB2Node) o;

            // Unticked rows are left out, so the result holds one item per ticked row.
            if (!((Boolean) node.getClientProperty("HyperElementTable.Select"))) {
                continue;
            }

            OperatingOutputFileItemVO item = new OperatingOutputFileItemVO();

            OperatingOutputFileItemPK itemPk = new OperatingOutputFileItemPK();
            itemPk.setOperatingInstructionsNumber(this.operatingInstructionsNumber);
            itemPk.setIi((Integer) node.getClientProperty("ii")); //$NON-NLS-1$
            item.setPk(itemPk);
            // The record number is whatever the cell holds. A row that was never edited keeps the
            // empty string set in beforeRowAdded.
            item.setRecordNumber((String) node.getClientProperty("recordNumber")); //$NON-NLS-1$
            result.add(item);
        }

        return result;
    }

    @Override
    protected void beforeRowAdded(BB2Node node) {
        // The row's user object is the OperatingOutputFileTypeVO installed from the cache.
        // recordNumber starts empty, and initTable overwrites it for existing items.
        OperatingOutputFileTypeVO item = (OperatingOutputFileTypeVO) node.getUserObject();
        node.putClientProperty("ii", item.getIi()); //$NON-NLS-1$
        node.putClientProperty("description", item.getDescription()); //$NON-NLS-1$
        node.putClientProperty("recordNumber", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }
}
