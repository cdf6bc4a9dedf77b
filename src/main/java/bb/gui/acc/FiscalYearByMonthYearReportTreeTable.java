/*
 * Read-only tree table of BudgetListResultNode rows. The constructor titles the data box with the
 * company name and sets the tree styling. initTable then builds budget, actual, variance-amount
 * and variance-percent columns for each key in the given collection, and groups each set of four
 * under one header. initTable has to run after construction, and it is the step that sets the
 * element class and the column groups.
 */
package bb.gui.acc;

import bb.common.CompanyVO;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.editor.TwoDigitBigDecimalEditor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.table.TableColumnModel;

import twaver.ElementAttribute;
import twaver.Generator;
import twaver.Node;

public class FiscalYearByMonthYearReportTreeTable extends HyperTTreeTable {
	/**
	 * Length of the key prefix that getI18N splits off as the message-key part; the rest of the
	 * key becomes the message argument.
	 */
	private int subCount = 3;	
	public FiscalYearByMonthYearReportTreeTable() {
		// Registering an empty attribute list first gives BudgetListResultNode a column set until
		// initTable replaces it.
		this.registerElementClassAttributes(BudgetListResultNode.class, new ArrayList());
		String companyName = "";
		try {
			CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
			companyName = companyVO.getCompanyName().toUpperCase();
		} catch (ServerActionException e) {
			e.printStackTrace();
		}
		this.getDataBox().setName(AccountingUtil.getString("FiscalYearTreeTable.FiscalYearBudget", companyName));
		getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("FiscalYearBudgetUI.Account"));
		setEditable(false);
		getTree().putClientProperty("JTree.lineStyle", "None");
		setShowVerticalLines(false);
		setShowHorizontalLines(false);
		// Root BudgetListResultNode rows (with no parent) get COPY_ICON, deeper rows get
		// COPYTO_ICON, and plain Node objects get no icon.
		getTree().setElementIconGenerator(new Generator(){
			@Override
			public Object generate(Object object) {
				if(object instanceof Node){
					return null;
				}
				BudgetListResultNode node = (BudgetListResultNode)object;
				if(node.getParent() == null){
					return IconStore.COPY_ICON;
				}
				return IconStore.COPYTO_ICON;
			}
			
		});
	}
	public void initTable(Collection month) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.description", AccountingUtil.getString("FiscalYearBudgetUI.Description"), false, java.lang.String.class,true));
		ElementAttribute att;
		Iterator it = month.iterator();
		// count grows by one space per key and is appended to the variance headers, so the headers
		// for successive keys differ only by trailing spaces.
		String count = "";
		while(it.hasNext()){
			String key = (String)it.next();
			String name = getI18N(key);

			// Budget and actual keys carry the period key after @, e.g. bb2.budget@ABC12; these
			// columns use two-decimal rendering, BigDecimal editing and a 75-pixel minimum pack
			// width.
			att = HyperElementTable.createClientProperty("bb2.budget@" + key, name + " budget", true, BigDecimal.class, NumberwithTwoRenderer.class.getName()+ "@true", TwoDigitBigDecimalEditor.class.getName());
			att.setMinPackWidth(75);
			attributes.add(att);
			att = HyperElementTable.createClientProperty("bb2.actual@" + key, name + " actual", true, BigDecimal.class, NumberwithTwoRenderer.class.getName()+ "@true", TwoDigitBigDecimalEditor.class.getName());
			att.setMinPackWidth(75);
			attributes.add(att);
			attributes.add(HyperElementTable.createClientProperty("bb2.varianceAMT", "Budget Variance($)"+count, false, NumberwithTwoRenderer.class.getName()+ "@true"+"|$|left"));
			attributes.add(HyperElementTable.createClientProperty("bb2.variancePercentage", "Variance(%)"+count, false, NumberwithTwoRenderer.class.getName()+ "@true"+"|%|right"));
			count += " ";
		}
		// Registering the full list, setting the element class, building the extended columns and
		// then grouping go in this order, because createTableGroup reads the finished column
		// model.
		this.registerElementClassAttributes(BudgetListResultNode.class, attributes);
		this.setElementClass(BudgetListResultNode.class);
		initExtendColumn();
		getTree().setRootVisible(false);
		createTableGroup();
	}
	
	private void createTableGroup() {
		// Columns are copied into a GroupableTableColumnModel and the header UI is swapped so that
		// grouped headers can be drawn above them.
		GroupableTableColumnModel newModel = new GroupableTableColumnModel();
		TableColumnModel oldModel = this.getColumnModel();
		for (int i = 0; i < oldModel.getColumnCount(); i++) {
			newModel.addColumn(oldModel.getColumn(i));
		}
		this.setColumnModel(newModel);
		this.getTableHeader().setUI(new GroupableTableHeaderUI());
		int month = 1;
		// Groups of four start at column 2, after the first two columns. With 14 columns, 14/4
		// gives 3 groups at columns 2, 6 and 10; any leftover columns stay ungrouped.
		int column = 4;
		int index = 2;
		for(int i=0;i<oldModel.getColumnCount()/column;i++){
			addTableColumnGroup(index,month,column,newModel,oldModel);
			month ++;
			index += column;
		}
	}

	private void addTableColumnGroup(int index,int month,int column,GroupableTableColumnModel newModel,TableColumnModel oldModel){
		// Each group is titled with the header of its first column, the budget column, and takes
		// that column plus the next three.
		ColumnGroup group = new ColumnGroup(newModel.getColumn(index).getHeaderValue().toString());
		for(int i=0;i<column;i++){
			group.add(newModel.getColumn(index));
			index ++;
		}
		newModel.addColumnGroup(group);
	}
	
	private String getI18N(String key){
		// Splits the key at subCount, so ABC12 looks up Accounting.ABC with 12 as the argument; a
		// key shorter than three characters makes substring throw.
		return AccountingUtil.getString("Accounting." + key.substring(0, subCount), key.substring(subCount));
	}
}
