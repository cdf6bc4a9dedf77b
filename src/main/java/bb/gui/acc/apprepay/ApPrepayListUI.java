/*
 * Lists prepay records in a list window with a totals info pane. The pane takes a collection of
 * prepay records and adds each one to its table after clearing its exchange rate and status; any
 * value that is not a collection adds nothing.
 */
package bb.gui.acc.apprepay;

import bb.common.ApPrepayVO;
import bb.gui.base.AbstractListUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.HyperElementTable;

import java.util.Iterator;

public abstract class ApPrepayListUI extends AbstractListUI {

    public ApPrepayListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return ApPrepayVO.class;
    }

    protected boolean hasInfoPane() {
        return true;
    }

    public ListUIInfoPane getInfoPane() {
        return new DefaultListUITotalInfoPane(this) {

            protected void setVO(Object value, HyperElementTable table) {
                if (value instanceof java.util.Collection) {
                    // The iterator is typed by an unchecked cast, so an element that is not an
                    // ApPrepayVO fails with ClassCastException at it.next() rather than at the
                    // cast.
                    Iterator<ApPrepayVO> it = ((java.util.Collection) value).iterator();
                    while(it.hasNext()) {
                        ApPrepayVO vo = it.next();
                        // Each record is changed in place before it is added, so the objects in
                        // the caller's collection also lose their exchange and status values.
                        vo.setExchange(null);
                        vo.setStatus("");
                        table.addElement(vo);
                    }
                }
            }
        };
    }
}
