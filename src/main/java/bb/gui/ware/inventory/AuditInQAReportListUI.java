/*
 * An abstract list screen for parts in QA that need auditing. Its rows are AuditPartInQAResult
 * values shown in a PartInQAReportTable.
 */
package bb.gui.ware.inventory;

import bb.common.AuditPartInQAResult;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class AuditInQAReportListUI extends AbstractListUI
{
    public AuditInQAReportListUI() {
        // Passes false to AbstractListUI.
        super(false);
        
    }

    protected Class getVOClass()
    {
    	return AuditPartInQAResult.class;
    }
    
    protected TTable createTable()
    {
        // Creates the table with the flag true.
        return new PartInQAReportTable(true);
    }

}
