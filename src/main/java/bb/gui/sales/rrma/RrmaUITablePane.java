/*
 * A single-tab pane that shows RMA items in a scrolling RrmaItemsTable; setVo replaces the table's
 * rows with the given items.
 */
package bb.gui.sales.rrma;

import bb.common.RequestForRMAItemVO;
import bb.gui.sales.SalesUtil;

import java.util.Collection;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class RrmaUITablePane extends JTabbedPane {

    private RrmaItemsTable table = new RrmaItemsTable();

    public RrmaUITablePane() {
        init();
    }

    /**
     * Declared after the constructor, but field initializers run before the constructor body, so
     * this field already exists when init uses it.
     */
    private JScrollPane scrollPane = new JScrollPane();

    private void init() {
        scrollPane.getViewport().add(table, null);
        add(SalesUtil.getString("CrtvUITablePane.Title"), scrollPane);
    }

    public void setVo(Collection<RequestForRMAItemVO> items) {
        table.installTableData(items);
    }

}
