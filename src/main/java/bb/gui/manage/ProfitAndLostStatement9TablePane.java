/*
 * Stacks twelve single-table panes vertically, one per statement section. Nine of them list
 * accounts, and three show only a total (gross profit, total operating expenses, net profit)
 * between them. setData clears each pane's data box and refills it from one
 * ProfitLossStatementResult. For account sections it lists the items of a named property through
 * setVO and then appends a total row; the total-only panes get just that row. get9Trees returns
 * all twelve tree tables in display order, and setTreeTableColumnPreferWidth uses it to give every
 * first column the same minimum width.
 */
package bb.gui.manage;

import bb.common.ProfitLossStatementResult;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JPanel;

public class ProfitAndLostStatement9TablePane extends JPanel {
	
	/**
	 * The three total-only panes are created lazily by their getters with the no-name constructor.
	 * Their data box name is therefore empty, which makes addSingleElement hide the tree root.
	 */
	private ProfitAndLostStatementSingleTablePane netProfitPane;

	private ProfitAndLostStatementSingleTablePane totalOEPane;

	private ProfitAndLostStatementSingleTablePane grossProfitPane;

	/**
	 * Returns twelve tables, in the same order the constructor adds their panes.
	 */
	public ProfitLossStatementItemResultHyperTTreeTable[] get9Trees(){
		return new ProfitLossStatementItemResultHyperTTreeTable[]{
				treePane.getTree(),
				treePane2.getTree(),
				getGrossProfitPane().getTree(),
				treePane3.getTree(),
				treePane4.getTree(),
				treePane5.getTree(),
				treePane6.getTree(),
				getTotalOEPane().getTree(),
				treePane7.getTree(),
				treePane8.getTree(),
				treePane9.getTree(),
				getNetProfitPane().getTree(),
		};
	}
	
	//几个Table合在一起纵向排列
	final ProfitAndLostStatementSingleTablePane treePane = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.SalesRevenue"));
	
	/**
	 * Each titled pane passes its localized title as the name of its own TDataBox.
	 */
	final ProfitAndLostStatementSingleTablePane treePane2 = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.CostofSales"));
	
	final ProfitAndLostStatementSingleTablePane treePane3 = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.SalesandMarketing"));
	
	final ProfitAndLostStatementSingleTablePane treePane4 = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.ResearchandDevelopment"));
	
	final ProfitAndLostStatementSingleTablePane treePane5 = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.WageandLabor"));
	
	final ProfitAndLostStatementSingleTablePane treePane6 = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.GeneralandAdministrative"));
	
	final ProfitAndLostStatementSingleTablePane treePane7 = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.IncomefromOperations"));
	
	final ProfitAndLostStatementSingleTablePane treePane8 = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.OtherIncome"));
	
	final ProfitAndLostStatementSingleTablePane treePane9 = 
		new ProfitAndLostStatementSingleTablePane(ManagementUtil.getString("ProfitAndLostStatement9TablePane.Taxes"));
	

	/**
	 * The add order is the on-screen order and must stay in step with get9Trees. The getters
	 * create the total panes here on first use.
	 */
	public ProfitAndLostStatement9TablePane(){

		setLayout(new VerticalLayout());

		add(treePane);
		add(treePane2);
		add(getGrossProfitPane());
		add(treePane3);
		add(treePane4);
		add(treePane5);
		add(treePane6);
		add(getTotalOEPane());
		add(treePane7);
		add(treePane8);
		add(treePane9);
		add(getNetProfitPane());

	}

	/**
	 * The result must be non-null, because its total getters are called directly. Each data box is
	 * cleared first so that repeated calls replace rows instead of adding to them.
	 */
	public void setData(ProfitLossStatementResult result){

		//表1 Sales revenue
		treePane.getTree().getDataBox().clear();
		// "salesRevenue" is a bean property name read by reflection. A name that doesn't resolve
		// shows the exception, and setVO returns early, so the section is left with only its total
		// row.
		treePane.getTree().setVO(result,"salesRevenue");
		//加一个合计行
		treePane.getTree().addSingleElement(
				result.getTotalSalesRevenue(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalSalesRevenue"));

		//表2 Cost Of Sales
		treePane2.getTree().getDataBox().clear();
		treePane2.getTree().setVO(result, "costOfSales");
		//加一个合计行
		treePane2.getTree().addSingleElement(
				result.getTotalCostOfSales(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalCostofSales"));

		//表3  Gross Profit
		getGrossProfitPane().getTree().getDataBox().clear();
		// No setVO here: this pane holds only the gross-profit total.
		getGrossProfitPane().getTree().addSingleElement(
				result.getGrossProfit(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.GrossProfit"));

		//表4 Sales And Marketing Expense
		treePane3.getTree().getDataBox().clear();
		treePane3.getTree().setVO(result, "salesMarketing");
		//加一个合计行
		treePane3.getTree().addSingleElement(
				result.getTotalSalesMarketing(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalSalesandMarketing"));

		//表5 Research And Development Expense
		treePane4.getTree().getDataBox().clear();
		treePane4.getTree().setVO(result, "researchDevelopment");
		treePane4.getTree().addSingleElement(
				result.getTotalResearchDevelopment(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalResearchandDevelopment"));

		//表6 Wage and Labor Expense
		treePane5.getTree().getDataBox().clear();
		treePane5.getTree().setVO(result, "wageLabor");
		treePane5.getTree().addSingleElement(
				result.getTotalWageLabor(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalWageandLabor"));

		//表7 General&Admin Expense
		treePane6.getTree().getDataBox().clear();
		treePane6.getTree().setVO(result, "generalAdmin");
		treePane6.getTree().addSingleElement(
				result.getTotalGeneralAdmin(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalGeneralandAdministrative"));

		// 表8 Total Operating Expense 只显示一行合计
		getTotalOEPane().getTree().getDataBox().clear();
		// Only the total row is shown. The pane's preferred size is then fixed at a height of 100.
		getTotalOEPane().getTree().addSingleElement(
				result.getTotalOperatingExpense(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalOperatingExpenses"));
		// 高度设置为100
		getTotalOEPane().setPreferredSize(new Dimension(0, 100));

		//表9 Income From Operations
		treePane7.getTree().getDataBox().clear();
		treePane7.getTree().setVO(result, "incomeFromOperating");
		treePane7.getTree().addSingleElement(
				result.getTotalIncomeFromOperating(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalIncomefromOperations"));

		//表10 Other Income/Expense
		treePane8.getTree().getDataBox().clear();
		treePane8.getTree().setVO(result, "otherIncome");
		treePane8.getTree().addSingleElement(
				result.getTotalOtherIncome(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalOtherIncome"));

		//表Tax
		treePane9.getTree().getDataBox().clear();
		treePane9.getTree().setVO(result, "tax");
		treePane9.getTree().addSingleElement(
				result.getTotalTax(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.TotalTaxes"));

		//表NetProfit
		getNetProfitPane().getTree().getDataBox().clear();
		getNetProfitPane().getTree().addSingleElement(
				result.getNetProfit(),
				ManagementUtil.getString("ProfitAndLostStatement9TablePane.NetProfit"));

		// Runs after every pane is filled, so the widths apply to the installed rows.
		setTreeTableColumnPreferWidth();
	}

	private void setTreeTableColumnPreferWidth(){
		ProfitLossStatementItemResultHyperTTreeTable[] trees = get9Trees();
		for (int i = 0,count=trees.length; i < count; i++) {
			// Every first (account) column gets the same 225 minimum, so the stacked tables start
			// their numeric columns at a common width.
			trees[i].getColumnByIndex(0).setMinPackWidth(225);
		}
	}

	protected ProfitAndLostStatementSingleTablePane getGrossProfitPane() {
		if(grossProfitPane == null){
			grossProfitPane  = new ProfitAndLostStatementSingleTablePane();
		}
		return grossProfitPane;
	}

	protected ProfitAndLostStatementSingleTablePane getTotalOEPane() {
		if(totalOEPane == null){
			totalOEPane = new ProfitAndLostStatementSingleTablePane();
		}
		return totalOEPane;
	}
	
	protected ProfitAndLostStatementSingleTablePane getNetProfitPane() {
		if(netProfitPane == null){
			netProfitPane = new ProfitAndLostStatementSingleTablePane();
		}
		return netProfitPane;
	}
	
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(super.getPreferredSize().width, super.getPreferredSize().height);
	}

}
