/*
 * Base for part certificate result lists: it fixes the action manager and the row value class,
 * while subclasses supply the queries and counts.
 */
package bb.gui.quality.cert;

import bb.common.PartCertificateListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class CertificateListUI extends AbstractListUI {

    public AbstractActionManager createActionManager() {
        return new CertificateActionManager(this);
    }

    public Class getVOClass() {
        return PartCertificateListResult.class;
    }

}
