// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.ToolListVO;

import java.util.List;

/**
 * Stand-in for the application server (another program): a tool's row holds its stored tool
 * list. A PartBasicInfo row (the ToolBasicInfo that getToolBasicInfo answers, and the tool
 * searches' rows) of a tool whose number and type key a stored ToolListVO has in its bill the
 * text that the client gives a bill that exists, BOM (ToolListTTreeTable, AddBomPane), so the tool
 * list look-up and the tool list wizard's Finish open it; a tool without one keeps its empty
 * bill. It computes nothing.
 */
class ToolLists {

    /**
     * Sets the row's empty bill to BOM where a tool list of its part's key is stored.
     */
    static void bill(Object row, List<Object> store) {
        String bill = row instanceof PartBasicInfo ? ((PartBasicInfo) row).getBill() : null;
        if (!(row instanceof PartBasicInfo) || ((PartBasicInfo) row).getPartPk() == null || (bill != null && !"".equals(bill))) {
            return;
        }
        PartPK part = ((PartBasicInfo) row).getPartPk();
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof ToolListVO && ((ToolListVO) store.get(i)).getPk() != null
                && Beans.equal(part.getPartNumber(), ((ToolListVO) store.get(i)).getPk().getBillNumber())
                && Beans.equal(part.getPartType(), ((ToolListVO) store.get(i)).getPk().getBillType())) {
                ((PartBasicInfo) row).setBill("BOM");
                return;
            }
        }
    }
}
