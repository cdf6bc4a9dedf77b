/*
 * The base list screen for AR prepays, built on ArPrepayVO. Its info pane loads a collection of
 * prepays into the table. Before each prepay is added, its exchange is cleared and its status is
 * set to an empty string.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayVO;
import bb.gui.base.AbstractListUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.HyperElementTable;

import java.util.Collection;
import java.util.Iterator;

public abstract class ArPrepayListUI extends AbstractListUI {
    public ArPrepayListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return ArPrepayVO.class;
    }

    protected boolean hasInfoPane() {
        return true;
    }

    public ListUIInfoPane getInfoPane() {
        return new DefaultListUITotalInfoPane(this) {
            protected void setVO(Object data, HyperElementTable table) {
                // Data that is not a Collection adds nothing. The changes are made on the passed
                // objects themselves, not on copies.
                if (data instanceof Collection) {
                    for (Iterator<ArPrepayVO> it = ( (Collection) data).iterator(); it.hasNext(); ) {
                        ArPrepayVO vo = it.next();
                        vo.setExchange(null);
                        vo.setStatus("");
                        table.addElement(vo);
                    }
                }
            }
        };
    }
}
