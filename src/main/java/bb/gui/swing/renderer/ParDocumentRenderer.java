/*
 * Download link cell for PreventiveActionRequestItemVO rows. A click builds a MiscDocAgent for the
 * item, fetches the file bytes from the quality server and opens an open/save dialog. It shows a
 * no-data notice when nothing comes back, and values of other types are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.BB2File;
import bb.common.MiscDocAgent;
import bb.common.PreventiveActionRequestItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.quality.par.ParActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.DownloadRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;

public class ParDocumentRenderer extends DownloadRenderer implements CustomRenderer {

    public void actionPerformed(Component parent, Object value) {
        if (value instanceof PreventiveActionRequestItemVO) {
            PreventiveActionRequestItemVO vo = (PreventiveActionRequestItemVO) value;
            try {
                MiscDocAgent agent = ParActionManager.createAgent(vo);
                String docName = vo.getDocName() + "." + vo.getExtension();
                // With no document name, the file name is the par number and par item number, e.g.
                // "P12" and "3" give "P12.3", with no extension appended.
                if (ClientUtil.isNullObject(vo.getDocName())) {
                    docName = vo.getParNumber() + "." + vo.getParItemNumber();
                }
                BB2File document = QualityServerActionManager.getInstance().downloadPARDoc(agent);
                // A null file, null content or a zero-length byte array all count as no data.
                if (document == null || document.getContext() == null || document.getContext().length == 0) {
                    CommonUI.showNoData(parent);
                    return;
                }
                OpenAndSaveDialog.showOpenAndSaveDialog(parent, document.getContext(), vo.getExtension(), docName);
            } catch (ServerActionException ex) {
                // The cursor is reset to default before the error is shown.
                ClientUtil.showDefaultCursor(parent);
                ClientUtil.showException(parent, ex);
                return;
            }
        }
    }
}
