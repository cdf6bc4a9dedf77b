/*
 * Displays account categories as a balance-sheet style tree table with one amount column, no tree
 * lines and no expand icons. After the base class installs the category VOs, installData removes
 * categories not marked visible in the report. It then adds a bold total row and blank spacer rows
 * under every category that has children. For the BS report type it also adds a final combined
 * liabilities-and-equity total row. The report type is fixed at construction and is read only in
 * installData.
 */
package bb.gui.manage;

import bb.common.AccountsChartCategoryVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryTreeTable;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Generator;

public class BalanceSheetReportTreeTable extends AccountCategoryTreeTable{
	String categoryReportType = "";
	/**
	 * Defaults to the BS report type, which is the type that enables the combined total row.
	 */
	public BalanceSheetReportTreeTable(){
		this("BS");
	}
	/**
	 * reportType must not be null, since installData calls equalsIgnoreCase on it.
	 */
	public BalanceSheetReportTreeTable(String reportType){
		categoryReportType = reportType;
		init();
	}
	
	protected ArrayList<ElementAttribute> createColumns(){
		ArrayList <ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute amountColumn = HyperElementTable.createClientProperty("amount","",false);
		amountColumn.setExtraWidthAssignable(true);
		// The only value column; BalanceSheetCategoryAmountRenderer draws its cells, and the
		// column may take spare width.
		amountColumn.setRendererClass(BalanceSheetCategoryAmountRenderer.class.getName());
		attributes.add(amountColumn);
		return attributes;
	}
	
	private void init(){
		// empty icon so tree rows show no expand/collapse handles
		Icon noIcon = new Icon(){

			public void paintIcon(Component c, Graphics g, int x, int y) {
			}

			public int getIconWidth() {
				return 0;
			}

			public int getIconHeight() {
				return 0;
			}};
		
		getTree().putClientProperty("JTree.lineStyle", "None");
		getTree().setIconVisible(false);
		getTree().setExpandedIcon(noIcon);
		getTree().setCollapsedIcon(noIcon);
		
		// Shows a BB2Node row in bold through HTML when it is not empty or has no parent; every
		// other row shows its plain name.
		getTree().setElementLabelGenerator(new Generator() {
			public Object generate(Object element) {
				String name = ((Element)element).getName();
				if(element instanceof BB2Node){
					BB2Node node = (BB2Node)element;
					if(!node.isEmpty()||node.getParent()==null)
						return "<html><b>"+name+"</b></html>";
				}
				return name;
			}
		});
		getColumnByName("table.column.tree").setDisplayName("");
		
		this.setShowVerticalLines(false);
		this.setShowHorizontalLines(true);
	}
	protected boolean isTreeColumnExtend(){
		return true;
	}
	public void installData(Collection<AccountsChartCategoryVO> categoryVOCollection){
		super.installData(categoryVOCollection);
		
		// Walks the rows from bottom to top, so removing an element does not shift the indexes of
		// rows still to be visited.
		for(int i=getTree().getRowCount()-1;i>=0;i--) {
			Element element = getTree().getElementByRowIndex(i);
			AccountsChartCategoryVO vo = (AccountsChartCategoryVO)element.getUserObject();
			if(!vo.isVisibleInReport())
				getDataBox().removeElement(element);
		}

		// Also walks bottom-up: nodes added under row i land below it, so rows 0 to i-1, which are
		// still to be visited, keep their indexes.
		for(int i=getTree().getRowCount()-1;i>=0;i--) {
			Element element = getTree().getElementByRowIndex(i);
			// Leaf rows get no total; only categories with child nodes get one.
			if(element.isEmpty())
				continue;
			BB2Node totalNode = new BB2Node();
			String total = AccountingUtil.getString("CashFlowBudgetPane.Total");
			// Top-level and nested categories get the same total name. Nested ones also get a
			// blank spacer added before the total node, and both kinds get another spacer after
			// it.
			if(element.getParent()==null)
				totalNode.setName("<html><b>"+element.getName()+" "+total);
			else{
				insertBlankRow(element);
				totalNode.setName("<html><b>"+element.getName()+" "+total);	
			}
			totalNode.setParent(element);
			totalNode.putClientProperty("totalNode", Boolean.TRUE);
			getDataBox().addElement(totalNode);
			insertBlankRow(element);
		}
		
		// The combined node has no parent, so it becomes a top-level row. Its name joins the
		// liability and equity category names taken from the base class.
		if(categoryReportType.equalsIgnoreCase("BS")){
			BB2Node liabilityAndEquityTotalNode = new BB2Node();
			liabilityAndEquityTotalNode.setName("<html><b>"+"TOTAL " +getLiabilityCategory().getCategoryName()+" AND "+getEquityCategory().getCategoryName());
			liabilityAndEquityTotalNode.putClientProperty("liabilityAndEquityTotalNode", Boolean.TRUE);
			getDataBox().addElement(liabilityAndEquityTotalNode);
		}
	}
	private void insertBlankRow(Element element){
		BB2Node emptyNode = new BB2Node();
		emptyNode.setName("");
		emptyNode.setParent(element);
		emptyNode.putClientProperty("blankNode", Boolean.TRUE);
		getDataBox().addElement(emptyNode);
	}
}
