/*
 * An abstract list screen for in-SIP items that need auditing. Its rows are InSipAudittListResult
 * values shown in an AuditInSIPReportTable.
 */
package bb.gui.ware.inventory;

import bb.common.InSipAudittListResult;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class AuditInSIPReportListUI extends AbstractListUI
{
    protected Class getVOClass()
    {
    	return InSipAudittListResult.class;
    }
    
    protected TTable createTable()
    {
        // Returns a new table instance on every call.
        return new AuditInSIPReportTable();
    }

}
