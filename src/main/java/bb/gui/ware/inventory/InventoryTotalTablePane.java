/*
 * Shows a block of inventory cost totals above the inventory list, as a second table with no
 * header that shares the list table's column model, so each total lines up under its column. The
 * outer panel builds the block once and attaches it to the list UI's scroll pane, and setData
 * later refills it or detaches it. The inner pane turns one InventoryTotalCostResult into six or
 * seven rows. Its table puts row labels in column 0 and shifts, blanks or highlights some columns
 * depending on how many columns the list table has, and it scrolls sideways with the list.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryListResult;
import bb.common.InventoryTotalCostResult;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.InventoryListListUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTableColumn;

public class InventoryTotalTablePane extends JPanel implements ListUIInfoPane {
	/**
	 * The list's own table: the totals table reuses its column model, and its column count decides
	 * which columns are shifted, blanked or highlighted.
	 */
	private HyperElementTable parentTable;

	private InventortyTotalPane topPane;

	private InventoryListListUI listUI;
	
	/**
	 * Holder placed at NORTH of the list's scroll pane: the title label sits on top, and the
	 * totals pane goes to the centre because add without a constraint uses CENTER in BorderLayout.
	 */
	JPanel pane = new JPanel(new BorderLayout());


	public InventoryTotalTablePane(InventoryListListUI listUI) {
		this.listUI = listUI;
		this.parentTable = (HyperElementTable) listUI.getTable();
		topPane = new InventortyTotalPane(listUI);
		pane.add(topPane);
		pane.add(new JLabel(WareHouseUtil.getString("InventoryTotalTablePane.total")), BorderLayout.NORTH);
		// The block is attached in the constructor, so it appears before any data arrives; setData
		// may later remove it and add it again.
		listUI.getScrollPane().add(pane, BorderLayout.NORTH);
	}

	/**
	 * A value of any other type, including null, detaches the block; an InventoryTotalCostResult
	 * adds it back at NORTH and rebuilds the rows.
	 */
	public void setData(Object data) {
		if (data instanceof InventoryTotalCostResult) {
			listUI.getScrollPane().add(pane, BorderLayout.NORTH);
			InventoryTotalCostResult total = (InventoryTotalCostResult) data;
			topPane.setVO(total);
		}else{
			listUI.getScrollPane().remove(pane);
		}
	}

	/**
	 * No layout location is given; the constructor places the content straight into the list's
	 * scroll pane.
	 */
	public String getLayoutLocation() {
		return null;
	}

	/**
	 * Scroll pane without scroll bars that holds the totals table; its height is fixed to seven
	 * rows and its horizontal position follows the list's scroll bar.
	 */
	private class InventortyTotalPane extends JScrollPane {

		private String onHandTotalString = WareHouseUtil.getString("InventoryTotalTablePane.OnHandTotalAmount");

		private String inQATotalString = WareHouseUtil.getString("InventoryTotalTablePane.InQATotalAmount");

		private String inWIPTotalString = WareHouseUtil.getString("InventoryTotalTablePane.InWIPTotalAmount");

		private String inSIPTotalString = WareHouseUtil.getString("InventoryTotalTablePane.InSIPTotalAmount");

		private String onLoanTotalString = WareHouseUtil.getString("InventoryTotalTablePane.OnLoanTotalAmount");

		private String inSTOTotalString = WareHouseUtil.getString("InventoryTotalTablePane.InSTOTotalAmount");
		
		private String inventoryTotalString = WareHouseUtil.getString("InventoryTotalTablePane.InventoryTotal");

		/**
		 * Column numbers below are view indexes in the column model shared with parentTable. When
		 * the list has fewer than 19 columns, view columns 14 to 16 read the value one column to
		 * the right and column 17 is blanked.
		 */
		private HyperElementTable table = new HyperElementTable() {
			private CenteredRenderer renderer = new CenteredRenderer();
			
			private CostNumberwithTwoRenderer numberRenderer = new CostNumberwithTwoRenderer();

			public void paintComponent(Graphics g) {
				// Clears the inherited invalidation flags before each paint, then paints as usual.
				this.invalidateRows = false;
				this.invalidateColumns = false;
				super.paintComponent(g);
			}
			
			public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
				Component render = super.prepareRenderer(renderer, row, col);
				// Columns 0, 15 and 16 are always green. Column 14 turns green when the list has
				// fewer than 19 columns, and column 17 when it has more than 20, so with exactly
				// 19 or 20 columns only the first three are green.
				if (col == 0 || col == 15 || col == 16) {
					render.setBackground(Color.green);
				}
				if(col == 14 && parentTable.getColumnModel().getColumnCount() < 19){
					render.setBackground(Color.green);
				}
				if(col == 17 && parentTable.getColumnModel().getColumnCount() > 20){
					render.setBackground(Color.green);
				}
				return render;
			}

			public Object getValueAt(int row, int column) {
				// Column 0 shows a row label instead of a model value; the labels follow the row
				// order built in setVO.
				if (column == 0) {
					if (row == 0) {
						return onHandTotalString;
					} else if (row == 1) {
						return inQATotalString;
					} else if (row == 2) {
						return inWIPTotalString;
					} else if (row == 3) {
						return inSIPTotalString;
					} else if (row == 4) {
						return onLoanTotalString;
					} else if (row == 5 && this.getRowCount() == 7) {
						return inSTOTotalString;
					} else if (row == 5 && this.getRowCount() == 6) {
						return inventoryTotalString;
					} else if (row == 6) {
						return inventoryTotalString;
					} else {
						return super.getValueAt(row, column);
					}
				} else if(column >=14 && column < 17 && parentTable.getColumnModel().getColumnCount() < 19){
					System.out.println("column:"+table.getTableModel().getColumnName(column)+";values:"+super.getValueAt(row, column));
					// Example: with 18 list columns, view column 14 shows the value of column 15
					// and column 16 shows column 17; column 17 itself is blanked by the next
					// branch.
					return super.getValueAt(row, column +1);
				} else if(column ==17 && parentTable.getColumnModel().getColumnCount() < 19){
					return "";
				}else if(column == 10 || column == 18){
					return "";
				}
				return super.getValueAt(row, column);
			}
			
			public TableCellRenderer getCellRenderer(int row, int column) {
				// Column 17 gets a new PriceNumberwithTwoRenderer on every call, while the other
				// renderers are shared fields.
				if (column == 0 || column == 18) {
					return renderer;
				} else if(column == 15 || column ==16){
					return this.numberRenderer;
				} else if(column == 17){
					return new PriceNumberwithTwoRenderer();
				}
				return super.getCellRenderer(row, column);
			}
		};

		public InventortyTotalPane(InventoryListListUI listUI) {
			// Registers the same attributes the list uses, then swaps in the list's column model,
			// so column widths, order and moves stay in step with the list.
			table.registerElementClassAttributes(BB2Node.class, InventoryListListUI.initInventoryListListUITableAttribute(true));
			table.initExtendColumn();
			table.setColumnModel(parentTable.getColumnModel());
			table.setTableHeader(null);
			this.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			this.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			this.getViewport().add(table);
			// Copies each change of the list's horizontal scroll bar onto this pane's own bar, so
			// the totals stay under their columns.
			listUI.getScroll().getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener(){
				public void adjustmentValueChanged(AdjustmentEvent e) {
					getHorizontalScrollBar().setValue(e.getValue());
				}
			});
		}
		
		public void setVO(InventoryTotalCostResult total) {
			// Old rows are cleared first, so a null total leaves an empty table.
			table.getDataBox().clear();
			if(total == null){
				return;
			}
			// Each row copies the average cost, standard cost and list price of one stock category
			// into an InventoryListResult, so the shared column attributes can render it.
			InventoryListResult result = new InventoryListResult();
			result.setCost(total.getTotalOnhandAvgCost());
			result.setStandardCost(total.getTotalOnhandStdCost());
			result.setListPrice(total.getTotalOnhandListPrice());
			table.addElement(result);

			result = new InventoryListResult();
			result.setCost(total.getTotalInQaAvgCost());
			result.setStandardCost(total.getTotalInQaStdCost());
			result.setListPrice(total.getTotalInQaListPrice());
			table.addElement(result);

			result = new InventoryListResult();
			result.setCost(total.getTotalInWipAvgCost());
			result.setStandardCost(total.getTotalInWipStdCost());
			result.setListPrice(total.getTotalInWipListPrice());
			table.addElement(result);

			result = new InventoryListResult();
			result.setCost(total.getTotalInSipAvgCost());
			result.setStandardCost(total.getTotalInSipStdCost());
			result.setListPrice(total.getTotalInSipListPrice());
			table.addElement(result);

			result = new InventoryListResult();
			result.setCost(total.getTotalOnLoanAvgCost());
			result.setStandardCost(total.getTotalOnLoanStdCost());
			result.setListPrice(total.getTotalOnLoanListPrice());
			table.addElement(result);

			// The STO row is added only when its average cost is non-null. This makes the table 6
			// or 7 rows long, which decides the row-5 label in getValueAt.
			if (total.getTotalInSTOAvgCost() != null) {
				result = new InventoryListResult();
				result.setCost(total.getTotalInSTOAvgCost());
				result.setStandardCost(total.getTotalInSTOStdCost());
				result.setListPrice(total.getTotalInSTOListPrice());
				table.addElement(result);
			}

			result = new InventoryListResult();
			result.setCost(total.getTotalInventoryAvgCost());
			result.setStandardCost(total.getTotalInventoryStdCost());
			result.setListPrice(total.getTotalInventoryListPrice());
			table.addElement(result);

			// Raises the minimum pack width of four list columns to the widest cell in the totals
			// table, leaving room for the totals when the list packs its columns. A column not
			// found by name is skipped.
			TTableColumn colomn = parentTable.getColumnByName("bb2.part");
			if (colomn != null)
				colomn.setMinPackWidth(table.widestCellInColumn(colomn));

			colomn = parentTable.getColumnByName("bb2.standardCost");
			if (colomn != null)
				colomn.setMinPackWidth(table.widestCellInColumn(colomn));

			colomn = parentTable.getColumnByName("bb2.listPrice");
			if (colomn != null)
				colomn.setMinPackWidth(table.widestCellInColumn(colomn));

			colomn = parentTable.getColumnByName("bb2.cost");
			if (colomn != null)
				colomn.setMinPackWidth(table.widestCellInColumn(colomn));
		}

		public Dimension getPreferredSize() {
			Dimension size = super.getPreferredSize();
			// The height always reserves seven rows plus 3 pixels, even when only six rows are
			// filled; with a row height of 18 this gives 129.
			size.height = table.getRowHeight() * 7 + 3;
			return size;
		}

	}
}
