/*
 * Adds two one-row totals strips to the not-used inventory list: one at the top of the list's
 * scroll pane, and one at the bottom above a help label. setData hides both strips when given
 * anything other than an InventoryNotUsedTotal. Otherwise it puts them back and fills each with a
 * Total row carrying the extended average and standard costs. Each strip shares the list table's
 * column model, so its cells line up under the list columns.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryNotUsedInMonthsResult;
import bb.common.InventoryNotUsedTotal;
import bb.gui.base.BB2Node;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import twaver.table.TTableColumn;

public class InventortyNotUsedTotalTablePane extends JPanel implements ListUIInfoPane {
    private HyperElementTable parentTable;
    private InventortyNotUsedTotalPane topPane;
    private InventortyNotUsedTotalPane bottomPane;
    
    private JPanel lbPane = new JPanel();
    private JLabel lbHelp = new JLabel();
    private JPanel southPane = new JPanel(new BorderLayout());
    private InventoryNotUsedListUI listUI;
    
    /**
     * Both strips are built and placed in the list's scroll pane here, before any data arrives;
     * setData later shows or hides them.
     */
    public InventortyNotUsedTotalTablePane(InventoryNotUsedListUI listUI) {
        this.listUI = listUI;

        lbHelp.setText(WareHouseUtil.getString("InventortyNotUsedTotalTablePane.super"));
        lbHelp.setHorizontalAlignment(SwingConstants.LEFT);
        lbPane.setLayout(new BorderLayout());
        lbPane.add(lbHelp,BorderLayout.WEST);
        
        parentTable = (HyperElementTable) listUI.getTable();
        topPane = new InventortyNotUsedTotalPane(listUI);
        bottomPane = new InventortyNotUsedTotalPane(listUI);
        // Gives the help label the same background colour as the bottom strip.
        lbHelp.setBackground(bottomPane.getBackground());
        listUI.getScrollPane().add(topPane,BorderLayout.NORTH);
        southPane.add(bottomPane,BorderLayout.CENTER);
        southPane.add(lbPane,BorderLayout.SOUTH);
        listUI.getScrollPane().add(southPane,BorderLayout.SOUTH);
    }

    public void setData(Object data) {
        // Null or any other type removes both strips, so the list shows no totals.
        if (!(data instanceof InventoryNotUsedTotal)) {
        	listUI.getScrollPane().remove(topPane);
        	listUI.getScrollPane().remove(southPane);
        } else {
        	// Re-adding restores strips removed by an earlier call; adding a component that is
        	// already in the container only moves it.
        	listUI.getScrollPane().add(topPane,BorderLayout.NORTH);
        	listUI.getScrollPane().add(southPane,BorderLayout.SOUTH);
            InventoryNotUsedTotal total = (InventoryNotUsedTotal) data;
            topPane.setVO(total);
            bottomPane.setVO(total);
        }
    }
    
    public String getLayoutLocation() {
        return null;
    }

    private class InventortyNotUsedTotalPane extends JScrollPane {
        private HyperElementTable table = new HyperElementTable() {
            @Override
            public void paintComponent(Graphics g) {
                invalidateRows = false;
                invalidateColumns = false;
                super.paintComponent(g);
            }
        };
       
        /**
         * Registers the not-used list's attributes, then replaces the column model with the list
         * table's, so column widths and positions follow the list.
         */
        public InventortyNotUsedTotalPane(InventoryNotUsedListUI listUI) {
            table.registerElementClassAttributes(BB2Node.class, InventoryNotUsedListUI.initAPAgingTableAttributes());
            table.initExtendColumn();
            table.setColumnModel(parentTable.getColumnModel());
            table.setTableHeader(null);
            setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_NEVER);
            setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
            getViewport().add(table);
        }

        public void setVO(InventoryNotUsedTotal total) {
            table.getDataBox().clear();
            // A null total leaves the strip empty after the clear.
            if(total == null) return;
            // Only locate and the two extended costs carry values; unit costs and on-hand are set
            // to null.
            InventoryNotUsedInMonthsResult vo = new InventoryNotUsedInMonthsResult();
            vo.setLocate(WareHouseUtil.getString("InventortyNotUsedTotalTablePane.Total"));
            vo.setExtAvgCost(total.getTotalAvgCost());
            vo.setExtStdCost(total.getTotalStdCost());
            vo.setAvgCost(null);
            vo.setStdCost(null);
            vo.setOnhand(null);
          
            table.addElement(vo);
           
            // Widens the three list columns to at least their widest totals cell, so the totals
            // fit when the list is packed.
            TTableColumn colomn = parentTable.getColumnByName("bb2.locate");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.extAvgCost");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
            colomn = parentTable.getColumnByName("bb2.extStdCost");
            colomn.setMinPackWidth(table.widestCellInColumn(colomn));
        }

        @Override
        public Dimension getPreferredSize() {
            Dimension size = super.getPreferredSize();
            // One row plus 2 pixels, because each strip holds a single total row.
            size.height = table.getRowHeight() + 2;
            return size;
        }
    }
}
