/*
 * Shows starting balance, period total and ending balance rows above and below a bank
 * reconciliation list, in two header-less tables whose columns follow the list table's widths. The
 * constructor builds two GLLedgerTotalPane instances and places them at NORTH and SOUTH of the
 * list UI's scroll pane. setData fills both panes from a GLByDateTotalResult, or takes them out
 * when anything else arrives. Each inner pane listens to the list's column model and copies its
 * column widths. After loading its rows, each pane pushes the widths of its title, debit and
 * credit cells back to the list table as minimum pack widths.
 */
package bb.gui.acc.gl;

import bb.common.GLByDateTotalResult;
import bb.common.GeneralLedgerByDateListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.CVAddressAndEmployeeRenderer;
import bb.gui.swing.renderer.CheckRenderer;
import bb.gui.swing.renderer.GLTypeRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import twaver.ElementAttribute;
import twaver.table.TElementTable;
import twaver.table.TTableColumn;

public class BankReconciliationTotalTablePane extends JPanel implements ListUIInfoPane
{
    /**
     * Held as TElementTable so setVO can look columns up by index and by name when it sets minimum
     * pack widths.
     */
    private TElementTable parentTable;
    private GLLedgerTotalPane topPane;
    private GLLedgerTotalPane bottomPane;
    private BankReconciliationListUI listUI;

    public BankReconciliationTotalTablePane(BankReconciliationListUI listUI)
    {
        this.listUI = listUI;
        parentTable = (TElementTable) listUI.getTable();
        // Both panes get the same data in setData, so they always show the same three rows.
        topPane = new GLLedgerTotalPane(listUI, false);
        bottomPane = new GLLedgerTotalPane(listUI, false);
        // The panes are attached at construction, before any data exists, so they start out empty.
        listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
        listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);

        // Borders are cleared on both the table and its scroll, so no frame lines sit between the
        // list and the total panes stacked above and below it.
        parentTable.setBorder(null);
        listUI.getScroll().setBorder(null);
    }

    /**
     * Any value that is not a GLByDateTotalResult, null included, takes both panes out of the
     * scroll pane. A later GLByDateTotalResult puts them back. Adding a component that is already
     * in a container moves it rather than duplicating it, so repeated calls still leave one pane
     * at each edge.
     */
    public void setData(Object data)
    {
        if (data instanceof GLByDateTotalResult)
        {
            GLByDateTotalResult item = (GLByDateTotalResult) data;
            topPane.setVO(item);
            bottomPane.setVO(item);
            listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
            listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
        }
        else
        {
            listUI.getScrollPane().remove(topPane);
            listUI.getScrollPane().remove(bottomPane);
        }
    }

    public String getLayoutLocation()
    {
        return null;
    }

    /**
     * Scroll pane with no header and no scroll bars, showing a three-row table whose columns line
     * up under the list table's columns.
     */
    private class GLLedgerTotalPane extends JScrollPane
    {
        /**
         * Column positions must match the list table's model indices. columnMarginChanged looks up
         * this table's columns by those indices, and prepareRenderer relies on debit and credit
         * being at positions 7 and 8.
         */
        HyperElementTable table = new HyperElementTable()
        {
            // Used only for column 0, so the row titles are right-aligned next to the first data
            // column.
            private RightRenderer renderer = new RightRenderer();

            {
                ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();

                final String prefix = "bb2.";

                // Column 0 is keyed by the same empty-string client property that addRow writes
                // each row title into.
                attrs.add(HyperElementTable.createClientProperty("", ""));
                attrs.add(HyperElementTable.createClientProperty(prefix + "glNumber", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.GL"), false,
                    new GeneralLedgerRenderer()));
                attrs.add(HyperElementTable.createClientProperty(prefix + "accountType", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.Type"), false,
                    new GLTypeRenderer()));
                attrs.add(HyperElementTable.createClientProperty(prefix + "transactionDate", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.Date"), false,
                    new DateRenderer()));
                attrs.add(HyperElementTable.createClientProperty(prefix + "description", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.GLDesctiption"), false));
                attrs.add(HyperElementTable.createClientProperty(prefix + "addressId", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.VendorID"), false,
                    new CVAddressAndEmployeeRenderer()));
                attrs.add(HyperElementTable.createClientProperty(prefix + "addressName", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.Name"), false));
                attrs.add(HyperElementTable.createClientProperty(prefix + "debit", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.DEBIT"), false,
                    new NumberwithTwoRenderer()));
                attrs.add(HyperElementTable.createClientProperty(prefix + "credit", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.CREDIT"), false,
                    new NumberwithTwoRenderer()));
                attrs.add(HyperElementTable.createClientProperty(prefix + "checkNumber", AccountingUtil
                    .getString("GeneralLedgerByDateListResult.Check"), false,
                    new CheckRenderer()));
                attrs.add(HyperElementTable.createClientProperty("check", GeneralUtil
                    .getString("HyperElementTable.Check"), false, CenteredRenderer.class
                    .getName()));
                registerElementClassAttributes(BB2Node.class, attrs);

                initExtendColumn();
            }

            public void paintComponent(Graphics g)
            {
                invalidateRows = false;
                invalidateColumns = false;
                super.paintComponent(g);
            }

            // With the attribute order above, index 0 is the title, 1 to 6 run from glNumber to
            // addressName, and 7 and 8 are debit and credit, so only the amount cells are painted
            // green.
            public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
            {
                Component render = super.prepareRenderer(renderer, row, col);
                // highlight the debit and credit columns
                if (col == 7 || col == 8)
                {
                    render.setBackground(Color.green);
                }
                return render;
            }

            // Column 0 uses the shared RightRenderer. Every other column keeps the renderer
            // registered for its attribute.
            public TableCellRenderer getCellRenderer(int row, int column)
            {
                if (column != 0)
                {
                    return super.getCellRenderer(row, column);
                }
                return renderer;
            }
        };

        public GLLedgerTotalPane(BankReconciliationListUI listUI, boolean showColumnHeader)
        {
            final TableColumnModel parentModel = listUI.getTable().getColumnModel();
            // keep the column widths in step with the parent table
            parentModel.addColumnModelListener(new TableColumnModelListener()
            {

                public void columnAdded(TableColumnModelEvent e)
                {
                }

                // For each list column, this takes this table's column at the list column's model
                // index and sets its preferred width to the list column's current width. For
                // example, if the list column with model index 7 is 120 px wide, this table's
                // column 7 is asked for 120 px. The loop throws if the list has a model index
                // beyond this table's column count.
                public void columnMarginChanged(ChangeEvent e)
                {
                    TableColumnModel columnModel = table.getColumnModel();
                    Enumeration<TableColumn> parentColumns = parentModel.getColumns();
                    while (parentColumns.hasMoreElements())
                    {
                        final TableColumn column = parentColumns.nextElement();
                        TableColumn c = columnModel.getColumn(column.getModelIndex());
                        c.setPreferredWidth(column.getWidth());

                    }
                    table.setColumnModel(columnModel);
                }

                public void columnMoved(TableColumnModelEvent e)
                {
                }

                public void columnRemoved(TableColumnModelEvent e)
                {
                }

                public void columnSelectionChanged(ListSelectionEvent e)
                {
                }
            });
            // Without a header the three rows sit directly against the list, and getPreferredSize
            // leaves no room for scroll bars.
            table.setTableHeader(null);
            setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
            setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            getViewport().add(table);
        }

        /**
         * The data box is cleared first so repeated calls replace the rows instead of adding to
         * them. A null item leaves the pane empty.
         */
        public void setVO(GLByDateTotalResult item)
        {
            table.getDataBox().clear();
            if (item == null)
            {
                return;
            }
            // Rows are always added in the same order: starting balance, the period totals, then
            // ending balance.
            addRow(AccountingUtil
                .getString("GLCurrentBalanceForSpecifiedGLAccountUI.StartingBalance"), item
                .getStartingBalanceDebit(), item.getStartingBalanceCredit());
            addRow(AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.MonthTotal"),
                item.getTotalDebit(), item.getTotalCredit());
            addRow(AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.EndingBalance"),
                item.getEndingBalanceDebit(), item.getEndingBalanceCredit());

            // The list's title, debit and credit columns get a minimum pack width from this
            // table's widest cell for each of them, so packing the list does not make them
            // narrower than the totals shown here.
            TTableColumn colomn = parentTable.getColumnByIndex(0);
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));

            colomn = parentTable.getColumnByName("bb2.debit");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));

            colomn = parentTable.getColumnByName("bb2.credit");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));

        }

        /**
         * Each row is a GeneralLedgerByDateListResult with only debit and credit set. Its title
         * goes into the empty-key client property of the element that addElement returns, which
         * column 0 displays.
         */
        private void addRow(String title, BigDecimal debit, BigDecimal credit)
        {
            GeneralLedgerByDateListResult result = new GeneralLedgerByDateListResult();
            result.setDebit(debit);
            result.setCredit(credit);
            table.addElement(result).putClientProperty("", title);
        }

        /**
         * The height fits exactly the three rows from setVO plus 3 px. For example, a 20 px row
         * height gives 63 px. The width still comes from the scroll pane.
         */
        public Dimension getPreferredSize()
        {
            Dimension size = super.getPreferredSize();
            size.height = table.getRowHeight() * 3 + 3;
            return size;
        }
    }

}
