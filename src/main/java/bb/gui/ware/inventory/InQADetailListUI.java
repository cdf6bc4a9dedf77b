/*
 * Abstract list base for QA detail rows that binds AuditPartInQAResult as the value class and
 * shows rows in a PartInQAReportTable built with false.
 */
package bb.gui.ware.inventory;

import bb.common.AuditPartInQAResult;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class InQADetailListUI extends AbstractListUI {
    public InQADetailListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return AuditPartInQAResult.class;
    }

    protected TTable createTable() {
        return new PartInQAReportTable(false);
    }
}
