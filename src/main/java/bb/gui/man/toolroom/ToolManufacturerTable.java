/*
 * Table of a tool's manufacturer rows, each a BB2Node whose user object is a ToolManufacturerVO.
 * Its columns are keyed by "bb2." plus the same property names the edit dialog reads and writes.
 * It also holds the tool being edited and computes the item number for a new manufacturer row.
 */
package bb.gui.man.toolroom;

import bb.common.ToolManufacturerVO;
import bb.common.ToolVO;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.MfrRenderer;

import java.util.ArrayList;
import java.util.Iterator;

import twaver.ElementAttribute;

public class ToolManufacturerTable extends HyperElementTable {
    /**
     * Tool whose manufacturers are listed; ToolManufacturerEditUI reads it through getToolVO to
     * build new keys.
     */
    public ToolVO vo = null;

    public ToolManufacturerTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2" + '.';
        att.add(HyperElementTable.createClientProperty(prefix + "manufacturerId",
                ManufacturingUtil.getString("ToolManufacturerTable.ID"), false, new MfrRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "manufacturerName",
                ManufacturingUtil.getString("ToolManufacturerTable.Name")));
        att.add(HyperElementTable.createClientProperty(prefix + "manufacturerPartNumber",
                ManufacturingUtil.getString("ToolManufacturerTable.ManufacturerTool"), false, new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "qualityCode",
                ManufacturingUtil.getString("ToolManufacturerTable.Q0QualityCode"), false, new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "ratingCode",
                ManufacturingUtil.getString("ToolManufacturerTable.R0RatingCode"), false, new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "preferredPo",
                ManufacturingUtil.getString("ToolManufacturerTable.P0POPrefered"), false, new BooleanRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "preferredSo",
                ManufacturingUtil.getString("ToolManufacturerTable.S0SOPrefered"), false, new BooleanRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "remarks",
                ManufacturingUtil.getString("ToolManufacturerTable.Remark"), false, true));
        // Registered for BB2Node, so only nodes of that class get these columns.
        registerElementClassAttributes(BB2Node.class, att);
        this.initExtendColumn();
    }

    public void setToolVO(ToolVO vo) {
        this.vo = vo;
    }

    public ToolVO getToolVO() {
        return vo;
    }

    /**
     * Returns one more than the highest manufacturer item number among all rows. Rows 1, 2 and 5
     * give 6, and an empty table gives 1. Gaps are never reused. A result above 32767 makes the
     * Short parse throw NumberFormatException.
     */
    public Short getNewManufacturerItemNumber() {
        int max = 0;
        for (Iterator it = this.getAllObject().iterator(); it.hasNext();) {
            ToolManufacturerVO vo = (ToolManufacturerVO)it.next();
            int ii = vo.getPk().getManufacturerItem().intValue();
            max = Math.max(max, ii);
        }
        max++;
        return new Short(max + "");
    }
}
