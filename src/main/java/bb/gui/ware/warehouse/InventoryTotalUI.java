/*
 * Shows company inventory totals as nine rows of average and standard cost, with clickable amounts
 * that open matching search or list windows, and serves as the print source for the same data.
 * retrieveVO fetches an InventoryTotalResult, and setVO rebuilds the table rows from it and keeps
 * it in result for printing. The table's renderer override picks a hyperlink renderer by row
 * index, so it relies on the order in which setVO adds rows. Printing calls getConcretSettingPane,
 * which stores the pane, before getConcretGenerator, which hands that pane and this UI to the
 * generator.
 */
package bb.gui.ware.warehouse;

import bb.common.InventoryTotalResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.MonyHyperRenderer;
import bb.gui.swing.PermissionPanel;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.InventoryHomePageAllPartInQASearchPane;
import bb.gui.ware.inventory.InventoryHomePageAllPartInSipSearchPane;
import bb.gui.ware.inventory.InventoryHomePageAllPartInWipSearchPane;
import bb.gui.ware.inventory.InventoryHomePagePartsWithOnLoanPane;
import bb.gui.ware.inventory.InventoryHomePageSearchInventoryPane;
import bb.gui.ware.inventory.MinAndMaxInventoryListListUI;
import bb.gui.ware.inventory.PartWithQtyListResultListUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class InventoryTotalUI extends ClientUI implements DetailUI, PrintableDetailUI{
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
	/**
	 * Column 0, the title, gets the default renderer. Other columns get either a plain two-digit
	 * renderer when there is no cost permission or a row-specific hyperlink renderer.
	 */
	HyperElementTable table = new HyperElementTable(){
		// Renderers for the first four rows are created once per table; rows 4 to 8 get a new
		// renderer on each getCellRenderer call.
		private WarehouseOnHandByCostRenderer onHandRenderer = new WarehouseOnHandByCostRenderer();
		private TotalInWIPByCostRenderer inWIPRenderer = new TotalInWIPByCostRenderer();
		private TotalInQAByCostRenderer InQARenderer = new TotalInQAByCostRenderer();
		private TotalOnloanByCostRenderer onloanRenderer = new TotalOnloanByCostRenderer();
		
		public TableCellRenderer getCellRenderer(int row,int column){
			// Without cost permission, every amount cell uses CostNumberwithTwoRenderer, so none
			// of the row-specific renderers is returned.
			if(!PermissionPanel.haveCostPermission() && column != 0){//Title
				return new CostNumberwithTwoRenderer();
			}
			// Row indexes must match the insertion order in setVO. For example, row 4 is the
			// shipping total and gets TotalInShippingByCostRenderer; adding a row earlier in setVO
			// would move every later link onto the wrong total.
			if(row == 0 && column != 0){
				return onHandRenderer;
			}else if(row == 1 && column != 0){
				return inWIPRenderer;
			}else if(row == 2 && column != 0){
				return InQARenderer;
			}else if(row == 3 && column != 0){
				return onloanRenderer;
			}else if(row ==4 && column != 0){
				return new TotalInShippingByCostRenderer();
			}else if(row == 5 && column != 0){
				return new TotalOnOrderByCostRenderer();
			}else if(row == 6 && column != 0){
				return new TotalOnDemandByCostRenderer();
			}else if(row == 7 && column != 0){
				// Row 7 is the min quantity total and passes true; row 8 is the max quantity total
				// and passes false.
				return new MaxAndMinQtyByCostRenderer(true);
			}else if(row == 8 && column != 0){
				return new MaxAndMinQtyByCostRenderer(false);
			}
			// Column 0, and any row index above 8, falls through to the default renderer.
			return super.getCellRenderer(row, column);
		}
	};
	JPanel mainPane = new JPanel(new BorderLayout());
	JPanel desPane = new JPanel(new BorderLayout());
	JTextAreaLabel lbDes = new JTextAreaLabel();
	InventoryTotalResult result;
	
	InventoryTotalPrintSettingPane settingPane = null;
	public InventoryTotalUI(){
		init();
		String title  = CompanySettingServerActionManager.getInstance().getCompanyName()
			+" "+WareHouseUtil.getString("InventoryTotalUI.InventoryTotalsby")+
			" "+CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		setTitle(title);
		ClientUtil.setupWindow(this);
	}
	private void init(){
		mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		add(windowButtonPane,BorderLayout.SOUTH);
		add(mainPane,BorderLayout.CENTER);
		mainPane.add(new JScrollPane(table));
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("title",WareHouseUtil.getString("InventoryTotalUI.InventoryTotal's"), false));
		// The avgCost and stdCost columns show the BigDecimal values that addElement stores under
		// the same property names.
		attributes.add(HyperElementTable.createClientProperty("avgCost", WareHouseUtil.getString("InventoryTotalUI.AvgCost"), false, new CostNumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty("stdCost", WareHouseUtil.getString("InventoryTotalUI.StdCost"), false, new CostNumberwithTwoRenderer()));
		// Registered for BB2Node, the node type addElement creates, so each node's properties fill
		// the three columns.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		
		table.initExtendColumn();
		// The note under the table is three resource strings joined with no separator between
		// them.
		lbDes.setText(WareHouseUtil.getString("InventoryTotalUI.Shipping")+WareHouseUtil.getString("InventoryTotalUI.Receiving")+WareHouseUtil.getString("InventoryTotalUI.AR"));
		mainPane.add(desPane, BorderLayout.SOUTH);
		desPane.add(lbDes);
	}
	
	public void setVO(InventoryTotalResult result){
		// A null result leaves both the table and the stored result as they were.
		if(result == null){
			return;
		}
		this.result = result;
		// Clearing first makes a refresh replace the nine rows instead of adding nine more.
		table.getDataBox().clear();
		addElement(WareHouseUtil.getString("InventoryTotalUI.InventoryTotalinWarehouseOnHandbyCost"), result.getTotalInWareHouseByAvgCost(),result.getTotalInWareHouseByStdCost());
		addElement(WareHouseUtil.getString("InventoryTotalUI.TotalinWIPbyCost"),result.getTotalInWipByAvgCost(),result.getTotalInWipByStdCost());
		addElement(WareHouseUtil.getString("InventoryTotalUI.TotalinQAbyCost"), result.getTotalInQaByAvgCost(), result.getTotalInQaByStdCost());
		addElement(WareHouseUtil.getString("InventoryTotalUI.TotalOnLoanbyCost"), result.getTotalOnloanByAvgCost(),result.getTotalOnloanByStdCost());
		addElement(WareHouseUtil.getString("InventoryTotalUI.TotalinShippingbyAvgCostnotinAR"), result.getTotalInShippingNotArByAvgCost(),result.getTotalInShippingNotArByStdCost());
		addElement(WareHouseUtil.getString("InventoryTotalUI.OnOrderbyCost"), result.getOnorderByAvgCost(), result.getOnorderByStdCost());
		addElement(WareHouseUtil.getString("InventoryTotalUI.OnDemandbyCost"), result.getOndemandByAvgCost(), result.getOndemandByStdCost());
		addElement(WareHouseUtil.getString("InventoryTotalUI.MinQtybyCost"), result.getMinQtyByAvgCost(), result.getMinQtyByStdCost());
		addElement(WareHouseUtil.getString("InventoryTotalUI.MaxQtybyCost"), result.getMaxQtyByAvgCost(), result.getMaxQtyByStdCost());
	}
	
	/**
	 * The property keys must match the column names registered in init, or the cells stay empty.
	 */
	private void addElement(String title,BigDecimal avgCost,BigDecimal stdCost){
		BB2Node node = new BB2Node();
		node.putClientProperty("title", title);
		node.putClientProperty("avgCost", avgCost);
		node.putClientProperty("stdCost", stdCost);
		table.getDataBox().addElement(node);
	}
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		// The key is ignored, so every call fetches the same company-wide totals.
		return WarehouseServerActionManager.getInstance().getInventoryTotalResult();
	}

	@Override
	public Object getLookUpPK(String text) {
		// Lookup by text is not supported, so this always returns null.
		return null;
	}

	/**
	 * A click creates the search pane and triggers its search button in code; this method does not
	 * add the pane to any container.
	 */
	public static class WarehouseOnHandByCostRenderer extends MonyHyperRenderer implements ActionRenderer{
		public void actionPerformed(Component parent, Object value) {
			InventoryHomePageSearchInventoryPane pane = new InventoryHomePageSearchInventoryPane();
			pane.getSearchButton().doClick();
		}
	}
	
	public static class TotalInWIPByCostRenderer extends MonyHyperRenderer implements ActionRenderer{
		public void actionPerformed(Component parent, Object value) {
			InventoryHomePageAllPartInWipSearchPane pane = new InventoryHomePageAllPartInWipSearchPane();
			pane.getSearchButton().doClick();
		}
	}
	
	public static class TotalInQAByCostRenderer extends MonyHyperRenderer implements ActionRenderer{
		/**
		 * Only the QA renderer also changes painting. With permission, a numeric value is
		 * reformatted to two digits, wrapped as hyperlink text and reused as the tooltip; without
		 * permission, the cell and its tooltip show the no-permission text.
		 */
		public Component getTableCellRendererComponent(JTable table,
				 Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			Component component =  super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
					row, column);
			if(PermissionPanel.haveCostPermission()){
				if(value instanceof Number){
					setText(getRendererHtmlText(ClientUtil.getNumberStringWithTwoDigits((Number)value), isSelected));
					setToolTipText(getText());
				}
			}else{
				setText(GeneralUtil.getString("PPanel.NoPermission"));
				setToolTipText(GeneralUtil.getString("PPanel.NoPermission"));
			}
			return component;
		}
		public void actionPerformed(Component parent, Object value) {
			// The click is gated as well, so no QA search starts without cost permission.
			if(PermissionPanel.haveCostPermission()){
				InventoryHomePageAllPartInQASearchPane pane = new InventoryHomePageAllPartInQASearchPane();
				pane.getSearchButton().doClick();
			}
		}
	}
	
	public static class TotalOnloanByCostRenderer extends MonyHyperRenderer implements ActionRenderer{
		public void actionPerformed(Component parent, Object value) {
			InventoryHomePagePartsWithOnLoanPane pane = new InventoryHomePagePartsWithOnLoanPane();
			pane.getSearchButton().doClick();
		}
	}
	
	public static class TotalInShippingByCostRenderer extends MonyHyperRenderer implements ActionRenderer{
		public void actionPerformed(Component parent, Object value) {
			InventoryHomePageAllPartInSipSearchPane pane = new InventoryHomePageAllPartInSipSearchPane();
			pane.getSearchButton().doClick();
		}
	}
	
	public static class TotalOnOrderByCostRenderer extends MonyHyperRenderer implements ActionRenderer{
		public void actionPerformed(Component parent, Object value) {
			// true is passed for the on-order row (row 5); the on-demand renderer below passes
			// false for row 6.
			PartWithQtyListResultListUI ui = new PartWithQtyListResultListUI(true);
			ui.setVisible();
		}
	}
	public static class TotalOnDemandByCostRenderer extends MonyHyperRenderer implements ActionRenderer{
		public void actionPerformed(Component parent, Object value) {
			PartWithQtyListResultListUI ui = new PartWithQtyListResultListUI(false);
			ui.setVisible();
		}
	}
	
	public static class MaxAndMinQtyByCostRenderer extends MonyHyperRenderer implements ActionRenderer{
		/**
		 * Set by the table: true for the min row and false for the max row. It is passed unchanged
		 * to the list window on click.
		 */
		private boolean min;
		public MaxAndMinQtyByCostRenderer(boolean min){
			this.min = min;
		}
		public void actionPerformed(Component parent, Object value) {
			MinAndMaxInventoryListListUI ui = new MinAndMaxInventoryListListUI(min);
			ui.setVisible();
		}
	}
	
	@Override
	public TemplateGenerator getConcretGenerator() {
		// Uses the pane that getConcretSettingPane stored last. If that method has not run,
		// settingPane is null and the generator constructor throws when it reads cbPrintStdCost.
		return new InventoryTotalPrintGenerator(this, settingPane);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		// Each call creates a new pane and replaces the stored one, so the generator sees the
		// latest dialog's choice.
		settingPane =  new InventoryTotalPrintSettingPane(this);
		return settingPane;
	}

	@Override
	public Object[] getTemplatePrintData() {
		// Wraps the current result, which stays null until setVO receives a non-null value.
		return new Object[]{result};
	}
}
