/*
 * Links certificate rows to their stored document. isHyperLinkable decides for each row whether a
 * link is drawn. actionPerformed reads the certificate number from a SerialNumberItemResult or
 * PartCertificateListResult and fetches the full certificate record from the quality server. It
 * then downloads the file for that record and offers to open or save it, and a missing record or
 * file shows the no-data message.
 */
package bb.gui.swing.renderer;

import bb.common.BB2File;
import bb.common.PartCertificateListResult;
import bb.common.PartCertificateVO;
import bb.common.SerialNumberItemResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.BaseListTable;
import bb.gui.quality.cert.CertificateActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

public class CertificateFileRenderer extends CenteredHyperRenderer implements CustomRenderer {

    public CertificateFileRenderer() {
        super(false);
    }

    @Override
    public void actionPerformed(Component parent, Object value) {
        try {
            String certificateNumber = null;
            if (value instanceof SerialNumberItemResult) {
                certificateNumber = ((SerialNumberItemResult) value).getSerialNumber();
            } else if (value instanceof PartCertificateListResult) {
                certificateNumber = ((PartCertificateListResult) value).getCertificateNumber();
            }
            // Other value types, or a row without a number, end the action silently.
            if (certificateNumber == null) {
                return;
            }
            PartCertificateVO tempvo = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(certificateNumber);
            if (tempvo == null) {
                CommonUI.showNoData(parent);
                return;
            }
            // The fetched record supplies the agent that the download needs, so the two server
            // calls must run in this order; a ServerActionException from either is shown to the
            // user.
            BB2File file = QualityServerActionManager.getInstance().downloadPartCertificateFile(CertificateActionManager.getAgentFromVO(tempvo));
            if (file == null || certificateNumber == null) {
                CommonUI.showNoData(parent);
                return;
            }
            OpenAndSaveDialog.showOpenAndSaveDialog(parent, file.getContext(), file.getExt(), certificateNumber);
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }
    }

    @Override
    public boolean isHyperLinkable(JTable table, int row, int column) {
        Object vo = null;

        // The row object comes from the node's user object in a HyperElementTable, or from the
        // last element of the row vector in a BaseListTable.
        if (table instanceof HyperElementTable) {
            BB2Node node = (BB2Node) ((HyperElementTable) table).getElementByRowIndex(row);
            vo = node.getUserObject();
        } else if (table instanceof BaseListTable) {
            Vector currentRow = ((BaseListTable) table).getRowDataByRowIndex(row);
            vo = currentRow.get(currentRow.size() - 1);
        }

        String description = null;
        long length = 0;
        if (vo instanceof SerialNumberItemResult) {
            SerialNumberItemResult result = (SerialNumberItemResult) vo;
            description = result.getDescription();
            // A null length counts as zero, which makes the row unlinkable.
            length = result.getLength() == null ? 0L : result.getLength().longValue();
        } else if (vo instanceof PartCertificateListResult) {
            PartCertificateListResult result = (PartCertificateListResult) vo;
            description = result.getCertificateDescription();
            length = result.getDocLength();
        }
        // Serial-number rows and zero-length documents get no link: description SERIAL NUMBER with
        // length 500 gives false, and so does description X with length 0. Rows of other types
        // fall back to the default decision.
        if (description != null) {
            return !"SERIAL NUMBER".equalsIgnoreCase(description) && length != 0;
        }
        return super.isHyperLinkable(table, row, column);
    }
}
