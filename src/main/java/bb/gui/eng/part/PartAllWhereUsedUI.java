/*
 * A where-used window that hides the query-to-top button and runs the top-level query on its own
 * once construction is over.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.gui.eng.EngineeringUtil;

import java.util.HashSet;

import javax.swing.SwingUtilities;

public class PartAllWhereUsedUI extends PartWhereUsedUI{
    public PartAllWhereUsedUI(){
        btnQueryToTop.setVisible(false);
        // Queued to run on the event thread after the constructor returns; vo must be set by then,
        // because queryToTop reads it.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                queryToTop();
            }
        });
    }
    /**
     * Clears the table, seeds the query with the one part key, and titles the window "number,
     * [type]".
     */
    private void queryToTop(){
        table.getDataBox().clear();
        PartWhereUsedTopQuery query = new PartWhereUsedTopQuery(this);
        HashSet<PartPK> candidates = new HashSet<PartPK>();
        candidates.add(vo.getPartBasicInfo().getPartPk());
        query.start(candidates);
        setTitle(EngineeringUtil.getString("PartAllWhereUsedUI.Title",vo.getPartBasicInfo().getPartPk().getPartNumber() + ", [" + vo.getPartBasicInfo().getPartPk().getPartType() + "]"));
    }
}
