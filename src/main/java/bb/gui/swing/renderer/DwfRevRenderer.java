/*
 * Highlight renderer that flags DWF or DWG drawing rows whose revision is missing, or is missing
 * or different on the part, and leaves every other row unhighlighted.
 */
package bb.gui.swing.renderer;

import bb.common.PartDwfWithPartInfoResult;
import bb.common.PartDwgWithPartInfoResult;

public class DwfRevRenderer extends HighlightRenderer {
    public boolean needHighlight(Object vo){
        if(vo instanceof PartDwfWithPartInfoResult){
            PartDwfWithPartInfoResult dwfResult = (PartDwfWithPartInfoResult)vo;
            // Example: revision "C" with part revision "C" is not highlighted, while an empty
            // revision or part revision "B" is.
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
        }
        return false;
    }
}
