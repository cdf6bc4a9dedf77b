package bb.gui.base;

import bb.common.CertificateDescriptionVO;
import bb.gui.quality.cert.CertificateActionManager;

import java.util.Collection;

import javax.swing.JComboBox;

/**
 * Combo box filled with the description of every certificate description record, with no blank
 * entry.
 */
public class CertificateDescriptionComboBox extends JComboBox {
    public CertificateDescriptionComboBox() {
        super();
        Collection cers = CertificateActionManager.getCertificateDescriptions(0, Integer.MAX_VALUE);
        if (cers != null) {
            for (Object vo : cers) {
                this.addItem(((CertificateDescriptionVO) vo).getDescription());
            }
        }
    }
}
