/*
 * Link renderer whose click opens the part named by an engineering sharing item's key.
 */
package bb.gui.swing.renderer;

import bb.common.EngineeringSharingItemPK;
import bb.common.EngineeringSharingItemVO;
import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;

public class EndSharingPartRenderer extends DefaultHyperRenderer implements CustomRenderer {
    
    public void actionPerformed(Component parent, Object value) {
        EngineeringSharingItemVO vo = (EngineeringSharingItemVO) value;
        EngineeringSharingItemPK pk = vo.getPk();
        // Nothing opens when the key or part number is null, empty, or "NA" in any case; "na" is
        // also skipped.
        if(pk == null || pk.getPartNumber() == null || pk.getPartNumber().equalsIgnoreCase("NA") || pk.getPartNumber().equalsIgnoreCase("")){
            return;
        }else{
            PartActionManager.showPart(parent, new PartPK(pk.getPartNumber(), pk.getPartType()));
        }
    }

}
