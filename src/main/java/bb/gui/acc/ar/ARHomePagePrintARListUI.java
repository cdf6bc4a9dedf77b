/*
 * An abstract list UI with every operation button removed, whose table is built from the
 * PrintARByID.xml configuration and whose rows are AccountsReceivableInfoVO objects. Subclasses
 * supply the count and the queries.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableInfoVO;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.HyperElementTable;

import twaver.table.TTable;

public abstract class ARHomePagePrintARListUI extends AbstractListUI {
    public ARHomePagePrintARListUI() {
        super();
        getOperationPane().removeAllButton();
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/PrintARByID.xml");
        return table;
    }

    protected Class getVOClass() {
        return AccountsReceivableInfoVO.class;
    }

}
