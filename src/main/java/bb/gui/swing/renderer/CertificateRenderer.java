/*
 * Opens the item behind a certificate row. Rows described as a serial number open the serial
 * number view keyed by company and number; all others open the certificate view by number. For a
 * SerialNumberItemResult, the serial number serves as the certificate number.
 */
package bb.gui.swing.renderer;

import bb.common.PartCertificateListResult;
import bb.common.SerialNumberItemResult;
import bb.common.SerialNumberPK;
import bb.gui.CommonUI;
import bb.gui.quality.cert.CertificateActionManager;
import bb.gui.quality.serial.SerialNumberActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CertificateRenderer extends CenteredHyperRenderer implements CustomRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        String description = null;
        String companyName = null;
        String certificateNumber = null;
        if (value instanceof SerialNumberItemResult) {
            SerialNumberItemResult result = (SerialNumberItemResult) value;
            description = result.getDescription();
            certificateNumber = result.getSerialNumber();
            companyName = result.getCompanyName();
        } else if (value instanceof PartCertificateListResult) {
            PartCertificateListResult result = (PartCertificateListResult) value;
            description = result.getCertificateDescription();
            certificateNumber = result.getCertificateNumber();
            companyName = result.getCompanyName();
        }

        // All three fields are required; any other value type leaves them null and shows the
        // no-data message.
        if (description == null || companyName == null || certificateNumber == null) {
            CommonUI.showNoData(parent);
            return;
        } else {
            // The comparison ignores case, so a description of Serial Number also goes to the
            // serial view.
            if ("SERIAL NUMBER".equalsIgnoreCase(description)) {
                SerialNumberActionManager.showSerailNumber(parent, new SerialNumberPK(companyName, certificateNumber));
            } else {
                CertificateActionManager.showCertificate(parent, certificateNumber);
            }
        }
    }
}
