/*
 * Browser field whose text is a security level id. Setting the text looks the id up in the shared
 * level cache, shows its description as a tooltip (empty when the id is unknown), and enables the
 * button.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.common.PartSecurityLevelVO;
import bb.gui.IconStore;
import bb.gui.swing.BrowserPane;

public class PartSecurityLevelPane extends BrowserPane {

    public PartSecurityLevelPane() {
        super(IconStore.UPDATE_ICON);
    }

    public void setText(String text) {
        super.setText(text);
        PartSecurityLevelVO vo = PartSecurityLevelActionManger.getPartSecurityLevels().get(text);
        if (vo != null) {
            setToolTipText(vo.getLevelDescription());
        } else {
            setToolTipText("");
        }
        getButton().setEnabled(true);
    }

}
