/*
 * Shows three summary rows (starting balance, month total, ending balance) above and below a
 * general ledger list, attached to the list's scroll pane. The constructor builds two summary
 * panes that reuse the list table's column model and places them north and south. setData refills
 * both panes when it gets a CurrentBalanceResult and detaches them for any other value, including
 * null. Each refill also sets the list table's glNumber, debit and credit columns to a minimum
 * pack width that fits the widest summary cell.
 */
package bb.gui.acc.gl;

import bb.common.CurrentBalanceResult;
import bb.common.GeneralLedgerByDateListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.math.BigDecimal;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTableColumn;

public class GLLedgerTotalTablePane extends JPanel implements ListUIInfoPane {
	
	/**
	 * The list UI's table, cast to HyperElementTable; setVO sets the minimum pack widths of its
	 * columns from the summary content.
	 */
	private HyperElementTable parentTable;
	private GLLedgerTotalPane topPane;
	private GLLedgerTotalPane bottomPane;
	private GLLedgerListUI listUI;
	
	public GLLedgerTotalTablePane(GLLedgerListUI listUI) {
		this.listUI = listUI;
		parentTable = (HyperElementTable) listUI.getTable();
		// Both panes are built with showColumnHeader false, so the list table's own header stays
		// the only header shown.
		topPane = new GLLedgerTotalPane(listUI,false);
		bottomPane = new GLLedgerTotalPane(listUI,false);

		this.listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
		this.listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
		
		parentTable.setBorder(null);
		this.listUI.getScroll().setBorder(null);
	}

	/**
	 * Re-adding the panes on every balance call matters because an earlier call with other data
	 * may have removed them; adding a child that is already present only moves it in Swing.
	 */
	public void setData(Object data) {
		if(data instanceof CurrentBalanceResult) {
			listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
			listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
			CurrentBalanceResult item = (CurrentBalanceResult)data;
			topPane.setVO(item);
			bottomPane.setVO(item);
		} else {
			// Any non-balance value, null included, hides both summary panes instead of clearing
			// them.
			listUI.getScrollPane().remove(topPane);
			listUI.getScrollPane().remove(bottomPane);
		}
	}
	
	public String getLayoutLocation() {
		return null;
	}

	/**
	 * Scroll pane without scrollbars around a three-row table; its height comes from
	 * getPreferredSize rather than from scrolling.
	 */
	private class GLLedgerTotalPane extends JScrollPane {
		
		HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/GeneralLedgerByDateListResult.xml"){
 
			private RightRenderer  renderer = new  RightRenderer();
		    public void paintComponent(Graphics g) {
		        invalidateRows = false;
		        invalidateColumns = false;
		        super.paintComponent(g);
		    }

			public Component prepareRenderer(TableCellRenderer renderer, int row,
											 int col) {
				Component render = super.prepareRenderer(renderer, row, col);
				// Columns are picked by view position, so after a column is moved in the shared
				// model a different field is painted green.
				if (col == 3 || col == 4)
					render.setBackground(Color.green);
				return render;
			}

			// View column 0 always gets the one RightRenderer held by this table, whatever
			// renderer is set on that column.
			public TableCellRenderer getCellRenderer(int row, int column) {
				if (column != 0)
					return super.getCellRenderer(row, column);
				else
					return renderer;
			}
		};
		private boolean showColumnHeader = true;
		
		public GLLedgerTotalPane(GLLedgerListUI listUI,boolean showColumnHeader) {
			this.showColumnHeader = showColumnHeader;
			// Sharing the list's column model means the same TableColumn objects, so widths and
			// order stay in step with the list above.
			table.setColumnModel(listUI.getTable().getColumnModel());
			if(!showColumnHeader){
				table.setTableHeader(null);
			}else{
				table.setTableHeader(parentTable.getTableHeader());
			}
			table.getColumnByName("bb2.glNumber").setRenderer(new RightRenderer());
			setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			this.getViewport().add(table);
		}
		
		public void setVO(CurrentBalanceResult item) {
			// Clearing first keeps repeated setVO calls from piling up rows; a null item leaves
			// the table empty.
			table.getDataBox().clear();
			if(item == null) return ;
			addRow(AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.StartingBalance"), item.getDebitStartingBalance(), item.getCreditStartingBalance());
			addRow(AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.MonthTotal"), item.getDebitMonthTotal(), item.getCreditMonthTotal());
			addRow(AccountingUtil.getString("GLCurrentBalanceForSpecifiedGLAccountUI.EndingBalance"), item.getDebitEndingBalance(), item.getCreditEndingBalance());
			TTableColumn colomn = parentTable.getColumnByName("bb2.totalBalance");
			colomn = parentTable.getColumnByName("bb2.glNumber");
			// Each of these list columns gets a minimum pack width equal to the widest cell this
			// summary table has in it.
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));
			colomn = parentTable.getColumnByName("bb2.debit");
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));
			colomn = parentTable.getColumnByName("bb2.credit");
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));
			
		}
		
		/**
		 * The row label goes into the glNumber field, so the titles show in the glNumber column
		 * next to the debit and credit amounts.
		 */
		private void addRow(String title,BigDecimal debit,BigDecimal credit) {
			GeneralLedgerByDateListResult result = new GeneralLedgerByDateListResult();
			result.setGlNumber(title);
			result.setDebit(debit);
			result.setCredit(credit);
			table.addElement(result);
		}
		
		public Dimension getPreferredSize() {
			Dimension size = super.getPreferredSize();
			if(!showColumnHeader){
				// Room is kept for exactly the three rows setVO adds plus 3 pixels; with a row
				// height of 16 that gives 16*3+3 = 51.
				size.height = table.getRowHeight()*3 + 3;
			}else{
				size.height = table.getRowHeight()*3 + table.getTableHeader().getHeight() + 3;
			}
			return size;
		}
	}

}
