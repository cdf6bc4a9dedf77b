/*
 * Shows summary rows above and below the aging list. It does this with two copies of one inner
 * scroll pane, each holding a header-less table that shares the list table's column model, so
 * summary columns line up with the list's columns. setData fills both copies from a collection of
 * aging totals, turning each total item into one summary row that carries its currency. When the
 * data is not a non-empty collection, setData removes both panes from the list's scroll pane.
 * While filling, the minimum pack width of each shared column is raised to fit the widest summary
 * cell.
 */
package bb.gui.acc.ar;

import bb.common.AccountAgingTotalResult;
import bb.common.CustomerStatementTotalResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTableColumn;

public class ARAgingTotalTablePane extends JPanel implements ListUIInfoPane {
    private HyperElementTable parentTable;

    private ARAgingTotalPane topPane;

    private ARAgingTotalPane bottomPane;

    private ARAgingListUI listUI;

    public ARAgingTotalTablePane(ARAgingListUI listUI) {
        this.listUI = listUI;
        // The cast requires the list UI's table to be a HyperElementTable, since the shared column
        // model and the getColumnByName lookups below come from it.
        parentTable = (HyperElementTable) listUI.getTable();
        topPane = new ARAgingTotalPane(listUI);
        bottomPane = new ARAgingTotalPane(listUI);
        // Both panes are in place from construction on, and setData later adds or removes them
        // again depending on the data.
        listUI.getScrollPane().add(topPane, java.awt.BorderLayout.NORTH);
        listUI.getScrollPane().add(bottomPane, java.awt.BorderLayout.SOUTH);
    }

    public void setData(Object data) {

        // True only for a non-empty Collection, so null, a non-collection or an empty collection
        // all take the else branch.
        if (data instanceof Collection
                && (!(data instanceof Collection) || !((Collection) data)
                        .isEmpty())) {
            // Adding again restores the panes after an earlier empty result removed them.
            listUI.getScrollPane().add(topPane, java.awt.BorderLayout.NORTH);
            listUI.getScrollPane().add(bottomPane, java.awt.BorderLayout.SOUTH);
            Collection items = (Collection) data;
            topPane.setVO(items);
            bottomPane.setVO(items);
        } else {
            listUI.getScrollPane().remove(topPane);
            listUI.getScrollPane().remove(bottomPane);
        }
    }

    public String getLayoutLocation() {
        return null;
    }

    private class ARAgingTotalPane extends JScrollPane {
        /**
         * Column indices in these overrides refer to positions in the column model shared with the
         * list table.
         */
        private HyperElementTable table = new HyperElementTable() {
            private CenteredRenderer renderer = new CenteredRenderer();

            public void paintComponent(Graphics g) {
                invalidateRows = false;
                invalidateColumns = false;
                super.paintComponent(g);
            }

            public Component prepareRenderer(TableCellRenderer renderer,
                    int row, int col) {
                Component render = super.prepareRenderer(renderer, row, col);
                // Every column except 0, 1, 2, 3, 4 and 15 is painted green; for example column 5
                // turns green while column 4 keeps the renderer's own background.
                if (col != 0 && col != 1 && col != 2 && col != 3 && col != 4
                        && col != 15) {
                    render.setBackground(Color.green);
                }
                return render;
            }

            public Object getValueAt(int row, int column) {
                // Column 4 always shows an empty string, whatever the row holds.
                if (column == 4)
                    return "";
                return super.getValueAt(row, column);
            }

            public TableCellRenderer getCellRenderer(int row, int column) {
                // Columns 0, 4 and 15 share one CenteredRenderer instance, while the other columns
                // keep the inherited renderer lookup.
                if (column == 0 || column == 4 || column == 15) {
                    return renderer;
                } else
                    return super.getCellRenderer(row, column);
            }
        };

        public ARAgingTotalPane(ARAgingListUI listUI) {
            table.registerElementClassAttributes(BB2Node.class, ARAgingListUI
                    .initARAgingTableAttributes(true));
            // Using the parent's column model keeps widths and order identical to the list; with
            // the header removed, only data rows are shown.
            table.setColumnModel(parentTable.getColumnModel());
            table.setTableHeader(null);
            // Scroll bars are turned off because getPreferredSize sizes the pane to fit every row.
            this.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
            this.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            getViewport().add(table);
        }

        public void setVO(Collection items) {
            // Clearing first means a null or empty collection leaves the table blank instead of
            // showing old totals.
            table.getDataBox().clear();
            if (items == null || items.isEmpty())
                return;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                AccountAgingTotalResult item = (AccountAgingTotalResult) it
                        .next();
                CustomerStatementTotalResult vo = new CustomerStatementTotalResult();
                // The customer id column carries the localized label stored under
                // ARAgingTotalTablePane.Total rather than a real customer id.
                vo.setCustomerId(AccountingUtil
                        .getString("ARAgingTotalTablePane.Total"));
                vo.setCurrency(item.getCurrency());
                vo.setTotalBalance(item.getTotalDue());
                vo.setCurrent(item.getCurrent());
                vo.setDue1To30Total(item.getD01_30());
                vo.setDue31To60Total(item.getD31_60());
                vo.setDue61To90Total(item.getD61_90());
                // Both the over-90 bucket and its finer splits from 91 days upward are copied
                // across.
                vo.setDue91Total(item.getD90_plus());
                vo.setDue91To120Total(item.getD91_120());
                vo.setDue121To180Total(item.getD121_180());
                vo.setDue181To365Total(item.getD181_365());
                vo.setDue366Total(item.getD365_plus());
                table.addElement(vo);
            }
            // For each of the ten named parent columns, the minimum pack width becomes the widest
            // cell this summary table has in that column; the top and bottom panes get the same
            // data, so both set the same widths.
            TTableColumn colomn = parentTable.getColumnByName("bb2.customerId");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.totalBalance");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.current");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.due1To30Total");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.due31To60Total");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.due61To90Total");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.due91To120Total");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.due121To180Total");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.due181To365Total");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.due366Total");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));

        }

        @Override
        public Dimension getPreferredSize() {
            Dimension size = super.getPreferredSize();
            // The height covers every row plus 2 pixels; for example, 3 rows of height 20 give 62,
            // so nothing needs vertical scrolling.
            size.height = table.getRowHeight() * table.getRowCount() + 2;
            return size;
        }
    }
}
