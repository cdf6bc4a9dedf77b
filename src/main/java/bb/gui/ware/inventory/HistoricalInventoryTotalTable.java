/*
 * Shows one row per date of total inventory value, with average cost, standard cost and list price
 * columns for on-hand, QA, WIP, SIP and whole-inventory stock, plus a Detail column. Clicking a
 * Detail cell goes through DetailRenderer to showDetail. showDetail opens a search whose list
 * queries historical inventory for that row's date, filtered by the table's showOnhandZero flag.
 * That list gets a HistoricalInventoryTotalPane on top, whose nested panel sums quantity times
 * price for nine stock categories. The totals strip shares the list table's column model and
 * follows its horizontal scroll bar, so its cells line up under the list's columns.
 */
package bb.gui.ware.inventory;

import bb.common.HistoricalInventoryVO;
import bb.common.InventoryTotalCostResult;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTableColumn;

/**
 * Rows are elements added by callers; the constructor only defines the columns used for BB2Node
 * elements.
 */
public class HistoricalInventoryTotalTable extends HyperElementTable {

	/**
	 * Passed to every server query built in showDetail; defaults to false. The queries read it
	 * through showOnhandZero() each time they run, so a change takes effect on the next count or
	 * page fetch, even for a list that is already open.
	 */
	private boolean showOnhandZero = false;
	public HistoricalInventoryTotalTable() {
	    super ();
	    // Each column is a client property named "bb2." plus a key and headed by the localized
	    // label for that key. The cost groups of three cover on-hand, QA, WIP, SIP and
	    // whole-inventory stock.
	    ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
	    String prefix = "bb2.";


	    att.add(createClientProperty(prefix + "date", getI18NString("Date")));	
	    
	    
	    
	    
	    att.add(createClientProperty(prefix + "totalOnhandAvgCost", getI18NString("totalOnhandAvgCost")));
	    att.add(createClientProperty(prefix + "totalOnhandStdCost", getI18NString("totalOnhandStdCost")));
	    att.add(createClientProperty(prefix + "totalOnhandListPrice", getI18NString("totalOnhandListPrice")));
	 
	    
	    
		
	    att.add(createClientProperty(prefix + "totalInQaAvgCost", getI18NString("totalInQaAvgCost")));
	    att.add(createClientProperty(prefix + "totalInQaStdCost", getI18NString("totalInQaStdCost")));
	    att.add(createClientProperty(prefix + "totalInQaListPrice", getI18NString("totalInQaListPrice")));
	 
	    
	    
	    att.add(createClientProperty(prefix + "totalInWipAvgCost", getI18NString("totalInWipAvgCost")));
	    att.add(createClientProperty(prefix + "totalInWipStdCost", getI18NString("totalInWipStdCost")));
	    att.add(createClientProperty(prefix + "totalInWipListPrice", getI18NString("totalInWipListPrice")));
	   
	    
	    
	    att.add(createClientProperty(prefix + "totalInSipStdCost", getI18NString("totalInSipStdCost")));
	    att.add(createClientProperty(prefix + "totalInSipAvgCost", getI18NString("totalInSipAvgCost")));
	    att.add(createClientProperty(prefix + "totalInSipListPrice", getI18NString("totalInSipListPrice")));
	  
	    
	    
	    att.add(createClientProperty(prefix + "totalInventoryAvgCost", getI18NString("totalInventoryAvgCost")));
	    att.add(createClientProperty(prefix + "totalInventoryStdCost", getI18NString("totalInventoryStdCost")));
	    att.add(createClientProperty(prefix + "totalInventoryListPrice", getI18NString("totalInventoryListPrice")));	

	    	
	    
	    // The Detail column's property name embeds the localized Detail label after "text:".
	    // DetailRenderer both draws the cell and handles its click.
	    att.add(createClientProperty(prefix + "text:" + getI18NString("Detail"), getI18NString("Detail"), false, new DetailRenderer()));
	    
	    // Applies the column list to BB2Node elements; initExtendColumn is called only after this
	    // registration.
	    registerElementClassAttributes(BB2Node.class, att);
	   
	    initExtendColumn();
		
	}
	
	public void setShowOnhandZero(boolean showOnhandZero) {
		this.showOnhandZero = showOnhandZero;
	}
	
	public boolean showOnhandZero() {
		return showOnhandZero;
	}
	
	/**
	 * Keeps the last HistoricalInventoryTotalTable it rendered for, because actionPerformed
	 * receives only a parent component and a value, not the table.
	 */
	public static class DetailRenderer extends DefaultHyperRenderer implements CustomRenderer {
	    private HistoricalInventoryTotalTable table = null;
	    @Override
	    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	        // Rendering for any other JTable type leaves the stored table unchanged.
	        if (table instanceof HistoricalInventoryTotalTable) {
	            this.table = (HistoricalInventoryTotalTable) table;
	        }
	        return this;
	    }
	    public void actionPerformed(Component parent, Object value) {
	        // Values of any other type are ignored, so only cells holding an
	        // InventoryTotalCostResult open a detail list.
	        if (value instanceof InventoryTotalCostResult) {
	        	InventoryTotalCostResult result = (InventoryTotalCostResult) value;
	            table.showDetail(result, table);
	        }
	    }
	}
	
	
	
	/**
	 * Builds a search pane whose result UI is an anonymous HistoricalInventoryListUI bound to
	 * result's date. Every query it makes passes two empty strings, that date and
	 * table.showOnhandZero().
	 */
	public void showDetail(final   InventoryTotalCostResult result , final HistoricalInventoryTotalTable table) {
        HomePageBaseSearchPane pane = new HomePageBaseSearchPane("2Search") {
            @Override
            public ClientUI getSearchResultUI() throws ServerActionException {
                HistoricalInventoryListUI ui = new HistoricalInventoryListUI() {
                    @Override
                    public int getTotalCount() throws ServerActionException {
                        // The count and the page queries use the same filter arguments, so the
                        // reported total matches the rows that can be paged.
                        return WarehouseServerActionManager.getInstance().getHistoricalInventorysCount("", "", result.getDate(), table.showOnhandZero());
                    }
                    @Override
                    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                        return WarehouseServerActionManager.getInstance().findHistoricalInventorys("", "", result.getDate(), table.showOnhandZero(), firstIndex, maxLength);
                    }
                  
                    @Override
                    public String getHeaderTitle() {
                        return WareHouseUtil.getString("InventoryHomePage.HistoricalInventory");
                    }
                    
                    @Override
                    public ListUIInfoPane getInfoPane() {
                    	return new HistoricalInventoryTotalPane(this);
                    }
                    
                    @Override
                    public Object getInfoPaneData() throws ServerActionException {
                    	   // Instead of a page window, this passes Integer.MIN_VALUE as the first
                    	   // index and Integer.MAX_VALUE as the length. The resulting collection
                    	   // goes to HistoricalInventoryTotalPane.setData for the totals.
                    	   return WarehouseServerActionManager.getInstance().findHistoricalInventorys("", "", result.getDate(), table.showOnhandZero(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                    }
                    
                    @Override
                    protected boolean hasInfoPane() {
                    	return true;
                    }
                  
                };
                return ui;
            }
        };
        // The pane is not stored anywhere; this programmatic click is what starts the search and
        // the list load.
        pane.getSearchButton().doClick();
    }
	
	
	/**
	 * Prefixes every key with "HistoricalInventoryTotalTable.", so the key "Date" is looked up as
	 * "HistoricalInventoryTotalTable.Date".
	 */
	private String getI18NString(String key) {
		return WareHouseUtil.getString("HistoricalInventoryTotalTable." + key);
	}

	


/**
 * Non-static inner class, so it needs an enclosing HistoricalInventoryTotalTable. getInfoPane
 * inside showDetail supplies the table whose showDetail built the list.
 */
private class HistoricalInventoryTotalPane extends JPanel implements ListUIInfoPane {
	   private HyperElementTable parentTable;
	    private HistoricalInventoryListUI listUI;
	    
	    private HistoricalInventoryTotalPanel topPane;
	    
	    /**
	     * Wrapper for the totals panel; this wrapper, not the panel, is placed at the NORTH of the
	     * list's scroll pane.
	     */
	    JPanel pane = new JPanel(new BorderLayout());
	    
	    public HistoricalInventoryTotalPane(HistoricalInventoryListUI listUI) {
	        this.listUI = listUI;
	        // The list table's column model is later shared with the totals table, and the list's
	        // cost columns are widened to fit the totals.
	        parentTable = (HyperElementTable) listUI.getTable();
	        topPane = new HistoricalInventoryTotalPanel(listUI);
	        
	        pane.add(topPane);
	        listUI.getScrollPane().add(pane,BorderLayout.NORTH);
	    }

	    public void setData(Object data) throws Exception {
	    	// Adds the wrapper again before filling it. Swing removes a component from its current
	    	// parent on add, so this re-seats it at NORTH rather than adding a second copy.
	    	listUI.getScrollPane().add(pane,BorderLayout.NORTH);
	    	  topPane.setVO(data);
	       
	    }
	    
	    public String getLayoutLocation() {
	        return null;
	    }

	    /**
	     * A nine-row strip with no header and no scroll bars of its own. It reuses the list
	     * table's column model and copies the list's horizontal scroll position.
	     */
	    private class HistoricalInventoryTotalPanel extends JScrollPane {
	      
	        /**
	         * Row labels for column 0, resolved once when the panel is built. Their row order must
	         * match the category order used by setVO's loop.
	         */
	        private String onHandTotalString = WareHouseUtil.getString("InventoryTotalTablePane.OnHandTotal");
	        private String onDemandTotalString = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalOnDemand");
	        private String onOrderTotalString = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalOnOrder");
	        private String inWIPTotalString = WareHouseUtil.getString("InventoryTotalTablePane.InWIPTotal");
	        private String inSIPTotalString = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalInSIP");
	        private String inSITTotalString = WareHouseUtil.getString("HistoricalInventoryTotalTable.TotalInSIT");
	        private String inSTOTotalString = WareHouseUtil.getString("InventoryTotalTablePane.InSTOTotal");
	        private String onLoanTotalString = WareHouseUtil.getString("InventoryTotalTablePane.OnLoanTotal");
	        private String inQATotalString = WareHouseUtil.getString("InventoryTotalTablePane.InQATotal");

	        private HyperElementTable totalTable = new HyperElementTable() {

	            private CenteredRenderer renderer = new CenteredRenderer();
	            private NumberwithTwoRenderer numberRenderer = new NumberwithTwoRenderer();
	            
	            @Override
	            public void paintComponent(Graphics g) {
	                // Both inherited flags are forced to false before every paint of the totals
	                // table.
	                invalidateRows = false;
	                invalidateColumns = false;
	                super.paintComponent(g);
	            }
	            @Override
	            public Component prepareRenderer(TableCellRenderer renderer, int row, int col ) {
					Component render = super.prepareRenderer(renderer,row,col);
				    // Col is a view index in the shared column model, so the columns at positions
				    // 14 to 16 get a green background. These are the same positions that
				    // getCellRenderer gives the two-decimal renderer.
				    if(col == 14 || col == 15 || col == 16){
				    	render.setBackground(Color.green);
				    }
				    return render; 
	            }
	           
	            @Override
	            public Object getValueAt(int row, int column) {
	            	
	                // Column 0 shows a fixed label per row instead of element data. Rows past 8
	                // and all other columns fall through to the element's own values.
	                if (column == 0) {
	                    if (row == 0) {
	                        return onHandTotalString;
	                    } else if (row == 1) {
	                        return onDemandTotalString;
	                    } else if (row == 2) {
	                        return onOrderTotalString;
	                    }  else if (row == 3) {
	                        return inWIPTotalString;
	                    } else if (row == 4) {
	                        return inSIPTotalString;
	                    } else if (row == 5) {
	                        return inSITTotalString;
	                    } else if (row == 6) {
	                        return inSTOTotalString;
	                    } else if (row == 7) {
	                        return onLoanTotalString;
	                    } else if (row == 8) {
	                        return inQATotalString;
	                    }
	                }
	                return super.getValueAt(row, column);
	            }
	           
	            @Override
	            public TableCellRenderer getCellRenderer(int row, int column) {
	                if (column == 0) {
	                    return renderer;
	                }
	                if(column == 14  || column == 15 || column == 16  ){
	                	return numberRenderer;
	                }
	                return super.getCellRenderer(row, column);
	            }
	        };
	       

	        /**
	         * Sharing the list table's column model means widths and order set on the list also
	         * apply here, which keeps each total under its list column.
	         */
	        public HistoricalInventoryTotalPanel(HistoricalInventoryListUI listUI) {
	            totalTable.setColumnModel(parentTable.getColumnModel());
	            totalTable.registerElementClassAttributes(BB2Node.class, HistoricalInventoryListUI.initHistoricalInventoryListUIAttribute());
	            totalTable.initExtendColumn();
	            // The header is removed so only the value rows show; the column titles appear on
	            // the list table that uses the same model.
	            totalTable.setTableHeader(null);
	            setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_NEVER);
	            setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
	            getViewport().add(totalTable);
	            
	            //同步水平滚动条
	            listUI.getScroll().getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
					
					public void adjustmentValueChanged(AdjustmentEvent e) {
						
						  // Copies the list scroll bar's value onto this pane's hidden horizontal
						  // bar, so the strip scrolls sideways with the list although it shows no
						  // bar.
						  getHorizontalScrollBar().setValue(e.getValue());
						
					}
				});
	        }

	        @SuppressWarnings("unchecked")
			public void setVO(Object data) throws Exception {
	            totalTable.getDataBox().clear();
	            Collection<HistoricalInventoryVO> datas = (Collection<HistoricalInventoryVO>) data;
	            BigDecimal totalListPrice = new BigDecimal(0);
	            BigDecimal totalAvgCost = new BigDecimal(0);
	            BigDecimal totalStdCost = new BigDecimal(0);
	            HistoricalInventoryVO vo = new HistoricalInventoryVO();
	            for(int i = 0; i<= 8; i++){
	               // Reset for each category so that each row sums only its own quantity.
	               totalListPrice = new BigDecimal(0);
	              totalAvgCost = new BigDecimal(0);
	              totalStdCost = new BigDecimal(0);
	            	
	           
	            	 for (HistoricalInventoryVO voitem : datas) {
		                	// qty starts at zero and is replaced by the single quantity field that
		                	// category i selects, in the same order as the labels in getValueAt.
		                	BigDecimal qty = new BigDecimal(0);
		                	if(i == 0){
		                		qty = voitem.getOnhand();
		                	};
		                	if(i == 1){
		                		qty = voitem.getOnDemandQty();
		                	};
		                	if(i ==2){
		                		qty = voitem.getOnOrderQty();
		                	};
		                	
		                	if(i == 3){
		                		qty = voitem.getWorkInProcessQty();
		                	};
		                	if(i == 4){
		                		qty = voitem.getShipInProcessQty();
		                	};
		                	if(i == 5){
		                		qty = voitem.getShipInTransactionQty();
		                	};
		                	if(i == 6){
		                		qty = voitem.getInTOQty() ;
		                	};
		                	if(i == 7){
		                		qty = voitem.getOnloanQty() ;
		                	};
		                	if(i == 8){
		                		qty = voitem.getInQualityCheckingQty() ;
		                	};
		                	totalListPrice = totalListPrice.add(qty.multiply(voitem.getListPrice()));
		                	totalAvgCost = totalAvgCost.add(qty.multiply(voitem.getAverageCost()));
		                	totalStdCost = totalStdCost.add(qty.multiply(voitem.getStandardCost()));
	                }
	            	 // A fresh VO per row; its quantity and date fields are set to null, leaving
	            	 // the three summed values as its only data.
	            	 vo = new HistoricalInventoryVO();
	            	 vo.setOnhand(null);
	                 vo.setOnDemandQty(null);
	                 vo.setOnOrderQty(null);
	                 vo.setWorkInProcessQty(null);
	                 vo.setShipInTransactionQty(null);
	                 vo.setShipInProcessQty(null);
	                 vo.setInTOQty(null);
	                 vo.setOnloanQty(null);
	                 vo.setInQualityCheckingQty(null);
	                
	            	    vo.setListPrice(totalListPrice);
		                vo.setAverageCost(totalAvgCost);
		                vo.setStandardCost(totalStdCost);
		                vo.setDate(null);
		             
		               
		                totalTable.addElement(vo);
	            }
	           
	            // Each of these list columns gets a minimum pack width equal to its widest totals
	            // cell, so packing the list cannot make it narrower than its total.
	            TTableColumn colomn = parentTable.getColumnByName("bb2.listPrice");
	            colomn.setMinPackWidth(totalTable.widestCellInColumn(colomn));
	            colomn = parentTable.getColumnByName("bb2.averageCost");
	            colomn.setMinPackWidth(totalTable.widestCellInColumn(colomn));
	            colomn = parentTable.getColumnByName("bb2.standardCost");
	            colomn.setMinPackWidth(totalTable.widestCellInColumn(colomn));
	        }
	        @Override
	        public Dimension getPreferredSize() {
	            Dimension size = super.getPreferredSize();
	            // Nine rows, one per category, plus 2 pixels; with a row height of 20 the strip is
	            // 182 pixels tall.
	            size.height = totalTable.getRowHeight()  * 9 + 2;
	            return size;
	        }
	    }
}



}
