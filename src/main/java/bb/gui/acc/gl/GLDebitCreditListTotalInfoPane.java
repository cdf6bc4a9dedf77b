/*
 * Shows debit and credit totals in two one-row tables, placed above and below a general ledger
 * list's scroll area. setData re-attaches both panes and fills them when it gets a Map that holds
 * DEBIT and CREDIT sums. Any other value, including null, removes both panes. Each total table
 * shares the list table's column model, so its columns line up with the list. Its horizontal
 * scroll follows the list's scroll bar. Filling a total also sets the minimum pack width of the
 * list's debit and credit columns to the width of the total cells.
 */
package bb.gui.acc.gl;

import bb.common.GLDebitCreditListResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.math.BigDecimal;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTableColumn;

public class GLDebitCreditListTotalInfoPane extends JPanel implements ListUIInfoPane {

    /**
     * The list's table: the totals share its column model, and its debit and credit column widths
     * are adjusted.
     */
    private HyperElementTable parentTable;
    private GLDebitCreditTotalPane topPane;
    private GLDebitCreditTotalPane bottomPane;
    private GLListUI listUI;

    public GLDebitCreditListTotalInfoPane(GLListUI listUI) {
        this.listUI = listUI;
        // Casts the list's table to HyperElementTable, so that table must be of that type.
        parentTable = (HyperElementTable)listUI.getTable();
        topPane = new GLDebitCreditTotalPane(listUI);
        bottomPane = new GLDebitCreditTotalPane(listUI);
        // Both panes start out attached to the north and south of the list's scroll container.
        listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
        listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
    }

    
    public void setData(Object data) {
        if (data instanceof Map) {
            // Re-adding here brings back panes that an earlier call with non-Map data removed.
            listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
            listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
            Map map = (Map)data;
            topPane.setVO(map);
            bottomPane.setVO(map);
        } else {
            listUI.getScrollPane().remove(topPane);
            listUI.getScrollPane().remove(bottomPane);
        }
    } 


    public String getLayoutLocation() {
        return null;
    }


    /**
     * A table with one row and no header, inside a scroll pane whose scroll bars are never shown.
     * Its height is fixed at one row.
     */
    private class GLDebitCreditTotalPane extends JScrollPane {

        private HyperElementTable table;

        public GLDebitCreditTotalPane(GLListUI listUI) {

            table = new HyperElementTable() {

                private CenteredRenderer renderer = new CenteredRenderer();
                @Override
                public void paintComponent(Graphics g) {
                    invalidateRows = false;
                    invalidateColumns = false;
                    super.paintComponent(g);
                }

                @Override
                public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
                    Component render = super.prepareRenderer(renderer, row, col);
                    // These are view column indexes: columns 14 and 15 get a green background and
                    // column 13 gets the centered renderer.
                    if (col == 15 || col == 14) {
                        render.setBackground(Color.green);
                    }
                    return render;
                }

                @Override
                public TableCellRenderer getCellRenderer(int row, int column) {
                    if (column == 13) {
                        return renderer;
                    } else
                        return super.getCellRenderer(row, column);
                }
                
            };

            // Takes its column attributes from GLListUI.initAPAgingTableAttributes(true).
            table.registerElementClassAttributes(BB2Node.class, GLListUI.initAPAgingTableAttributes(true));
            ClientUtil.setCNglNumberVisible(table, 0, 1);
            table.initExtendColumn();
            // With the shared column model, changes to column width and order in the list also
            // apply here. The header is removed because the list already shows one.
            table.setColumnModel(parentTable.getColumnModel());
            table.setTableHeader(null);

            // Both scroll bars stay hidden, so this pane scrolls only through the listener below.
            setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            getViewport().add(table);

            // Keep the total row scrolled in step with the list table.
            listUI.getScroll().getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
                
                public void adjustmentValueChanged(AdjustmentEvent e) {
                    // Copies the list's horizontal scroll position to this pane so the total cells
                    // stay under their list columns.
                    getHorizontalScrollBar().setValue(e.getValue());
                }
            });

        }

        public void setVO(Map map) {
            // Clearing first keeps the table at one row at most; a null map leaves it empty.
            table.getDataBox().clear();
            if (map == null) return;
            BigDecimal debit = null;
            BigDecimal credit = null;
            if (map != null) {
                debit = (BigDecimal)map.get("DEBIT");
                credit = (BigDecimal)map.get("CREDIT");
            }
            // Builds the total row: the type and number are blank, the account number column shows
            // the localized "Total" text, and the debit and credit come from the map. A missing
            // key gives null.
            GLDebitCreditListResult vo = new GLDebitCreditListResult();
            vo.setDebit(debit);
            vo.setCredit(credit);
            vo.setTransactionType("");
            vo.setTransactionNumber("");
            vo.setAccountNumber(AccountingUtil.getString("GLDebitCreditListTotalInfoPane.Total"));
            table.addElement(vo);
            
            TTableColumn colomn = parentTable.getColumnByName("bb2.debit");
            // Sets the shared column's minimum pack width to the widest total cell, so the total
            // is not cut off when the list packs its columns.
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            
            colomn = parentTable.getColumnByName("bb2.credit");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            
        }

        public Dimension getPreferredSize() {
            Dimension size = super.getPreferredSize();
            // The height is one row plus 2 pixels, so a 16-pixel row gives 18; the width comes
            // from the superclass.
            size.height = table.getRowHeight() + 2;
            return size;
        }
    }
}
