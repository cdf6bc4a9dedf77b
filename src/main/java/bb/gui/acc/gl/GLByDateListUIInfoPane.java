/*
 * Adds starting balance, period total and ending balance summaries above and below a
 * general-ledger list. The constructor places two identical summary panes in the list's scroll
 * pane, at north and south. setData refills and re-adds both when given a GLByDateTotalResult, and
 * removes them for any other value, including null. Each summary pane shares the list table's
 * column model, so its debit and credit figures line up under the list's own columns. It also
 * widens the list's number, debit and credit columns to fit the summary values.
 */
package bb.gui.acc.gl;

import bb.common.GLByDateTotalResult;
import bb.common.GeneralLedgerByDateListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.math.BigDecimal;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTableColumn;

public class GLByDateListUIInfoPane extends JPanel implements ListUIInfoPane {

	private HyperElementTable parentTable;

	private GLByDateInfoPane topPane;

	private GLByDateInfoPane bottomPane;

	private GeneralLedgerListUI listUI;

	public GLByDateListUIInfoPane(GeneralLedgerListUI listUI) {
		this.listUI = listUI;
		parentTable = (HyperElementTable) listUI.getTable();
		topPane = new GLByDateInfoPane(listUI);
		bottomPane = new GLByDateInfoPane(listUI);
		listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
		listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
	}

	public void setData(Object data) {

		if (data instanceof GLByDateTotalResult) {
			GLByDateTotalResult item = (GLByDateTotalResult) data;
			topPane.setVO(item);
			bottomPane.setVO(item);
			listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
			listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
		} else {
			listUI.getScrollPane().remove(topPane);
			listUI.getScrollPane().remove(bottomPane);
		}
	}

	public String getLayoutLocation() {

		return null;
	}

	private class GLByDateInfoPane extends JScrollPane {
		/**
		 * Header-less table holding the three summary rows; column 0 uses the right-aligned
		 * renderer and columns 3 and 4 are highlighted.
		 */
		private HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/GeneralLedgerByDateListResult.xml") {
			private RightRenderer renderer = new RightRenderer();

			public void paintComponent(Graphics g) {
				invalidateRows = false;
				invalidateColumns = false;
				super.paintComponent(g);
			}

			public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
				Component render = super.prepareRenderer(renderer, row, col);
				if (col == 3 || col == 4)
					render.setBackground(FreeUtil.HighLighter);
				return render;
			}

			public TableCellRenderer getCellRenderer(int row, int column) {
				if (column != 0)
					return super.getCellRenderer(row, column);
				return renderer;
			}

		};

		public GLByDateInfoPane(GeneralLedgerListUI listUI) {
			// Sharing the column model means resizing or moving a column in the list resizes or
			// moves it here too.
			table.setColumnModel(listUI.getTable().getColumnModel());
			table.setTableHeader(null);
			table.getColumnByName("bb2.glNumber").setRenderer(new RightRenderer());
			setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			getViewport().add(table);
		}

		public void setVO(GLByDateTotalResult item) {
			// Old rows are cleared first, so a null item leaves the pane empty instead of showing
			// stale totals.
			table.getDataBox().clear();
			if (item == null)
				return;
			addRow(AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.StartingBalance"), item.getStartingBalanceDebit(),
					item.getStartingBalanceCredit());
			addRow(AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.MonthTotal"), item.getTotalDebit(),
					item.getTotalCredit());
			addRow(AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.EndingBalance"), item.getEndingBalanceDebit(),
					item.getEndingBalanceCredit());
			TTableColumn colomn = parentTable.getColumnByName("bb2.totalBalance");
			colomn = parentTable.getColumnByName("bb2.glNumber");
			// Each parent column gets a minimum pack width equal to the widest summary cell, so
			// packing the list keeps room for the totals.
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));
			colomn = parentTable.getColumnByName("bb2.debit");
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));
			colomn = parentTable.getColumnByName("bb2.credit");
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));

		}

		private void addRow(String title, BigDecimal debit, BigDecimal credit) {
			GeneralLedgerByDateListResult result = new GeneralLedgerByDateListResult();
			result.setGlNumber(title);
			result.setDebit(debit);
			result.setCredit(credit);
			table.addElement(result);
		}

		public Dimension getPreferredSize() {
			Dimension size = super.getPreferredSize();
			// Sized to exactly the three summary rows plus 3 pixels; for example, a row height of
			// 18 gives 57.
			size.height = table.getRowHeight() * 3 + 3;
			return size;
		}
	}
}
