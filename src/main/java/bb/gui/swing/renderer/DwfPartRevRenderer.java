/*
 * Highlighting link renderer for part, drawing and work-instruction rows. needHighlight flags a
 * row whose two revisions are missing or differ, and actionPerformed opens the part revision view
 * for a clicked part key. For PartDwfWithPartInfoResult and PartDwgWithPartInfoResult the drawing
 * revision is checked against the part revision; for WorkInstructionListResult the part revision
 * is checked against the work instruction revision.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartDwfWithPartInfoResult;
import bb.common.PartDwgWithPartInfoResult;
import bb.common.PartPK;
import bb.common.WorkInstructionListResult;
import bb.gui.eng.part.PartActionManager;

import java.awt.Component;

public class DwfPartRevRenderer extends HighlightHyperRenderer implements MRPActionRenderer {
    public boolean needHighlight(Object vo){
        if(vo instanceof PartDwfWithPartInfoResult){
            PartDwfWithPartInfoResult dwfResult = (PartDwfWithPartInfoResult)vo;
            // Null or empty on either side counts as a mismatch; revision "B" against part
            // revision "A" returns true, while "A" against "A" falls through to false.
            if(dwfResult.getRevision() == null || dwfResult.getRevision().equals("")
            || dwfResult.getPartRevision() == null || dwfResult.getPartRevision().equals("") 
            || !dwfResult.getRevision().equals(dwfResult.getPartRevision()) ){
                return true;
            }
        }else if(vo instanceof PartDwgWithPartInfoResult){
            PartDwgWithPartInfoResult dwgResult = (PartDwgWithPartInfoResult)vo;
            if(dwgResult.getRevision() == null || dwgResult.getRevision().equals("")
            || dwgResult.getPartRevision() == null || dwgResult.getPartRevision().equals("") 
            || !dwgResult.getRevision().equals(dwgResult.getPartRevision()) ){
                return true;
            }
        }else if(vo instanceof WorkInstructionListResult){
            WorkInstructionListResult wiResult = (WorkInstructionListResult)vo;
            if(wiResult.getPartRev() == null || wiResult.getPartRev().equals("")
            || wiResult.getWorkInstructionRev() == null || wiResult.getWorkInstructionRev().equals("") 
            || !wiResult.getPartRev().equals(wiResult.getWorkInstructionRev()) ){
                return true;
            }
        }
        // Objects of any other type, including null, are never highlighted.
        return false;
    }
    
    public void actionPerformed(Component parent, Object value){
        // A PartPK opens directly; a BB2Part opens only when it came from INVENTORY, and any other
        // value does nothing.
        if (value instanceof PartPK){
            PartActionManager.showPartRevision((PartPK) value);
        }else if (value instanceof BB2Part){
            BB2Part part = (BB2Part) value;
            // The constant is on the left, so a null source simply fails the match; the comparison
            // is case-sensitive.
            if ("INVENTORY".equals(part.getPartFrom()))
                PartActionManager.showPartRevision(part.getPartPk());
        }
    }
}
