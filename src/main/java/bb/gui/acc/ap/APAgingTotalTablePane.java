/*
 * Adds two totals strips to the AP aging list's scroll pane, one above and one below the rows.
 * Each strip is a header-less table that shares the main table's column model, so its totals line
 * up under the matching columns. `setData` fills both strips with one total row per
 * `AccountAgingTotalResult`, or removes them when the data is empty or not a collection. After
 * filling, each listed main-table column gets a minimum pack width large enough for the totals
 * text.
 */
package bb.gui.acc.ap;

import bb.common.AccountAgingTotalResult;
import bb.common.CustomerStatementTotalResult;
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
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.table.TTableColumn;

public class APAgingTotalTablePane extends  JPanel implements ListUIInfoPane{

	private HyperElementTable parentTable;

	private APAgingTotalPane topPane;
	private APAgingTotalPane bottomPane;
	private APAgingListUI listUI;
	public APAgingTotalTablePane(APAgingListUI ui)
	{
		this.listUI = ui;
		
		// Assumes the list's table is a `HyperElementTable`; any other type throws
		// `ClassCastException` here.
		this.parentTable = (HyperElementTable)ui.getTable();
		topPane = new APAgingTotalPane(ui);
		
		bottomPane = new APAgingTotalPane(ui);
		
		// Both strips are attached at construction, before any data arrives.
		ui.getScrollPane().add(topPane, BorderLayout.NORTH);
		ui.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
	}
	
	@Override
	public void setData(Object data) {
		// A null value, a non-collection and an empty collection all remove the strips.
		if(!(data instanceof Collection) || ((Collection)data).isEmpty()){
			listUI.getScrollPane().remove(topPane);
			listUI.getScrollPane().remove(bottomPane);
		}else{
			// Re-added on each non-empty call because an earlier empty call may have removed them.
			// AWT moves a component that is already in the container, so repeated calls do not
			// duplicate the strips.
			listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
			listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);
			Collection items = (Collection)data;
			// Both strips get the same items, so the top and bottom rows are identical.
			topPane.setVO(items);
			bottomPane.setVO(items);
		}
	}

	@Override
	public String getLayoutLocation() {
		return null;
	}

	private class APAgingTotalPane extends JScrollPane {

		private HyperElementTable table = new HyperElementTable(){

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
				// Every column except 0, 1, 2 and 12 gets a green background; for example, column
				// 5 is green and column 1 keeps the default.
				if(col != 0 && col != 1 && col != 2
					&& col != 12){
					render.setBackground(Color.green);
				}
				return render;
			}

			@Override
			public Object getValueAt(int row, int column) {
				// Column 12 is always blank in a totals row, whatever the element holds.
				if(column == 12){
					return "";
				}
				return super.getValueAt(row, column);
			}

			@Override
			public TableCellRenderer getCellRenderer(int row, int column) {
				// Columns 0 and 12 use the shared `CenteredRenderer`; the rest keep the table's
				// default renderer.
				if((column == 0) || column == 12){
					return renderer;
				}
				return super.getCellRenderer(row, column);
			}
		};

		public APAgingTotalPane(APAgingListUI listUI)
		{
			// Uses the same column attributes as the list, then takes the main table's column
			// model. Column order and widths then follow the main table, which also supplies the
			// visible header.
			table.registerElementClassAttributes(BB2Node.class,APAgingListUI.initAPAgingTableAttributes(true));
			table.initExtendColumn();			
			table.setColumnModel(parentTable.getColumnModel());
			table.setTableHeader(null);

			// Both scroll bars are off because the height comes from `getPreferredSize`, which
			// fits every row.
			setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			getViewport().add(table);
		}

		public void setVO(Collection items)
		{
			// Clears before the empty check, so empty input leaves a strip with no rows.
			table.getDataBox().clear();
			if(items == null || items.isEmpty()) return;
			Iterator it = items.iterator();
			while(it.hasNext())
			{
				// Every item must be an `AccountAgingTotalResult`; any other type throws
				// `ClassCastException`.
				AccountAgingTotalResult item = (AccountAgingTotalResult)it.next();
				CustomerStatementTotalResult vo = new CustomerStatementTotalResult();
				// The customer-ID column holds the localized total label, and the currency comes
				// from the item, so each currency shows as a separate row.
				vo.setCustomerId(AccountingUtil.getString("APAgingTotalTablePane.Total"));
				vo.setCurrency(item.getCurrency());
				vo.setTotalBalance(item.getTotalDue());
				vo.setCurrent(item.getCurrent());
				vo.setDue1To30Total(item.getD01_30());
				vo.setDue31To60Total(item.getD31_60());
				vo.setDue61To90Total(item.getD61_90());
				vo.setDue91Total(item.getD90_plus());
				
				// Sets both the single 91-plus bucket and the finer 91–120, 121–180, 181–365 and
				// 366-plus buckets, so either set of columns has values.
				vo.setDue91To120Total(item.getD91_120());
				vo.setDue121To180Total(item.getD121_180());
				vo.setDue181To365Total(item.getD181_365());
				vo.setDue366Total(item.getD365_plus());
				table.addElement(vo);			
			}
			
			// Each of the ten columns below gets a minimum pack width no smaller than its widest
			// totals cell. This keeps total amounts from being cut off when the main table packs
			// its columns.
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
			// The height is exactly the rows plus 2 pixels. For example, two currency rows at a
			// row height of 20 give 42 pixels.
			size.height = table.getRowHeight() * table.getRowCount() + 2;
			return size;
		}
	}
}
