/*
 * Shows total rows above and below the sales-margin list by adding two scroll panes to the north
 * and south of the list's scroll pane. Each pane holds a header-less table that shares the list
 * table's column model. setData fills both panes from a non-empty collection and removes them
 * otherwise, and clear also removes them. Each pane widens the shared columns to fit its own
 * cells, including one column per currency the server reports for the date range. The dates given
 * at construction drive both the column attributes and that currency query.
 */
package bb.gui.acc.ar;

import bb.common.BB2Util;
import bb.common.SalesMarginListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTableColumn;

public class ARSalesMarginListUITotalPane extends JPanel implements
		ListUIInfoPane {
	private HyperElementTable parentTable;

	private ARSalesMarginTotalPane topPane;

	private ARSalesMarginTotalPane bottomPane;

	private ARSalesMarginListUI listUI;

	private Date fromDate = null;

	private Date toDate = null;

	/**
	 * fromDate and toDate are assigned before the two panes are built, because each pane's
	 * constructor passes them to initARSalesMarginTableAttributes.
	 */
	public ARSalesMarginListUITotalPane(ARSalesMarginListUI listUI,
			Date fromDate, Date toDate) {
		this.listUI = listUI;
		this.fromDate = fromDate;
		this.toDate = toDate;
		parentTable = (HyperElementTable) listUI.getTable();
		topPane = new ARSalesMarginTotalPane(listUI);
		bottomPane = new ARSalesMarginTotalPane(listUI);
		// The panes are attached right away, so they show until setData or clear removes them.
		listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
		listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
	}

	@Override
	public void setData(Object data) {
		// A non-empty collection re-adds both panes, which an earlier empty call or clear may have
		// removed, and gives both the same items. Null, a non-Collection or an empty collection
		// removes the panes.
		if (data instanceof Collection && !((Collection) data).isEmpty()) {
			listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
			listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
			Collection items = (Collection) data;
			topPane.setVO(items);
			bottomPane.setVO(items);
		} else {
			listUI.getScrollPane().remove(topPane);
			listUI.getScrollPane().remove(bottomPane);
		}
	}

	public void clear() {
		listUI.getScrollPane().remove(topPane);
		listUI.getScrollPane().remove(bottomPane);
	}

	@Override
	public String getLayoutLocation() {
		return null;
	}

	/**
	 * A scroll pane with both scroll bars turned off, wrapping one totals table that takes its
	 * columns from the list table.
	 */
	private class ARSalesMarginTotalPane extends JScrollPane {

		/**
		 * Holds the last non-empty collection given to setVO and drives getPreferredSize; an empty
		 * or null call leaves it unchanged.
		 */
		Collection items = null;

		
		public ARSalesMarginTotalPane(ARSalesMarginListUI listUI) {
			// The table field's initializer runs before this constructor body, so table is already
			// built here.
			table.registerElementClassAttributes(BB2Node.class, listUI
					.initARSalesMarginTableAttributes(fromDate, toDate));
			// Sharing the list table's column model keeps these columns aligned with the list, so
			// the header is dropped and shown only once, on the list.
			table.setColumnModel(parentTable.getColumnModel());
			table.setTableHeader(null);
			this.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			this.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			getViewport().add(table);
		}
		
		public void setVO(Collection items) {
			// Rows are cleared first, so a null or empty call leaves an empty table.
			table.getDataBox().clear();
			if (items == null || items.isEmpty())
				return;
			
			this.items = items;

			for (Iterator it = items.iterator(); it.hasNext();) {
				SalesMarginListResult item = (SalesMarginListResult) it.next();
				// Each item's customer ID is overwritten with the localized total label, which
				// changes the caller's objects; both panes receive the same objects.
				item
						.setCustomerId(AccountingUtil
								.getString("GLDebitCreditListTotalInfoPane.Total"));
				table.addElement(item);
			}

			TTableColumn colomn = parentTable
					.getColumnByName("bb2.customerId");
			// The column is fetched from the list table, but its minimum pack width comes from the
			// widest cell of this totals table.
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));

			Collection<String> collection = null;
			try {
				// The server is asked for the used currencies on every call. On failure the
				// exception is shown and the per-currency columns keep their widths, while the
				// last three columns are still sized.
				collection = AccountingServerActionManager.getInstance()
						.findGrossMarginUsedCurrencyByDate(fromDate, toDate);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}

			if (collection != null) {
				for (String usedCurrency : collection) {
					// Blank currencies are skipped because no column is named for them.
					if (BB2Util.isEmptyString(usedCurrency)) {
						continue;
					}
					colomn = parentTable
							.getColumnByName("bb2.totalNetByCurrent@"
									+ usedCurrency);
					colomn.setMinPackWidth(table.widestCellInColumn(colomn));
				}
			}

			colomn = parentTable.getColumnByName("bb2.totalSales");
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));
			colomn = parentTable.getColumnByName("bb2.totalCost");
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));
			colomn = parentTable.getColumnByName("bb2.totalMargin");
			colomn.setMinPackWidth(table.widestCellInColumn(colomn));
		}

		@Override
		public Dimension getPreferredSize() {
			Dimension size = super.getPreferredSize();
			if (items != null) {
				// Each row gets one extra pixel; for example, a row height of 16 with 2 items
				// gives 16*2+2 = 34. With no items set, room for two rows is reserved, which gives
				// the same 34.
				size.height = table.getRowHeight() * items.size()
						+ items.size();
			} else {
				size.height = table.getRowHeight() * 2 + 2;
			}
			return size;
		}

		@SuppressWarnings("serial")
		private HyperElementTable table = new HyperElementTable() {
			
			private CenteredRenderer rendererCustomerID = new CenteredRenderer();

			private CenteredRenderer rendererDetail = new CenteredRenderer();
			
			@Override
			public void paintComponent(Graphics g) {
				invalidateRows = false;
				invalidateColumns = false;
				super.paintComponent(g);
			}

			@Override
			public Component prepareRenderer(TableCellRenderer renderer,
					int row, int col) {
				Component render = super.prepareRenderer(renderer, row, col);
				if (render == null) {
					return null;
				}
				// With 10 columns, columns 0, 4, 5, 6 and 7 are painted green, and the last two
				// never are.
				if ((col >= 4 || col == 0) && col < table.getColumnCount() - 2) {
					render.setBackground(Color.green);
				}
				return render;
			}

			@Override
			public Object getValueAt(int row, int column) {
				// With 10 columns, columns 2, 3, 8 and 9 show an empty string, so only the
				// customer column and the middle totals carry values.
				if (((column > 1 && column <= 3) || (column >= table
						.getColumnCount() - 2))) {
					return "";
				}
				return super.getValueAt(row, column);
			}

			// The first and last columns reuse one renderer each, while the second-to-last gets a
			// new renderer on every call.
			public TableCellRenderer getCellRenderer(int row, int column) {
				if (column == 0) {
					return rendererCustomerID;
				} else if (column == table.getColumnCount() - 1) {
					return rendererDetail;
				} else if (column == table.getColumnCount() - 2) {
					return new CenteredRenderer();
				}
				return super.getCellRenderer(row, column);
			}

		};
	}
}
