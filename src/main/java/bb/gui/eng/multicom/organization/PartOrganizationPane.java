/*
 * A browser field that shows a group id and uses the shared group map to put that group's name in
 * its tooltip.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.IconStore;
import bb.gui.swing.BrowserPane;

public class PartOrganizationPane extends BrowserPane
{
    public PartOrganizationPane()
    {
        super(IconStore.UPDATE_ICON);
    }

    public void setText(String text)
    {
        super.setText(text);
        // The lookup may load every group from the server if the map is not cached. An unknown id
        // clears the tooltip.
        EngGroupVO vo = PartOrganizationActionManger.getEngGroups().get(text);
        if (vo != null)
            setToolTipText(vo.getName());
        else
            setToolTipText("");

        // The button is enabled on every setText call, whatever the text is.
        getButton().setEnabled(true);
    }
}
