/*
 * Abstract list screen for certificate descriptions that uses CertificateDescriptionActionManager
 * for its actions and CertificateDescriptionVO as its row type.
 */
package bb.gui.quality.cert;

import bb.common.CertificateDescriptionVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class CertificateDescriptionListUI extends AbstractListUI {
    public AbstractActionManager createActionManager() {
        return new CertificateDescriptionActionManager(this);
    }

    public Class getVOClass() {
        return CertificateDescriptionVO.class;
    }    
}
