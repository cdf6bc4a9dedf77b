/*
 * Abstract list screen for AR audit results that supplies the row class and a localized header,
 * leaving the queries to subclasses.
 */
package bb.gui.acc.ar;

import bb.common.ARAuditListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;

public abstract class ARAuditListUI extends AbstractListUI {


    protected Class getVOClass() {
        return ARAuditListResult.class;
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("ARAuditListUI.ARtoAudit");
    }



}
