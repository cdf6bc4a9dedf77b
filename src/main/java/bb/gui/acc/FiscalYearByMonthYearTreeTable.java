/*
 * Read-only tree table of BudgetListResultNode rows that hides any row whose BudgetListResult is
 * inactive. After construction, initTable builds four columns per key of the given collection
 * (budget, actual, value($) and value(%)). It registers them, sets the element class and groups
 * each set of four under a shared header, using the same grouping steps as the report tree table.
 */
package bb.gui.acc;

import bb.common.BudgetListResult;
import bb.common.CompanyVO;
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

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;

public class FiscalYearByMonthYearTreeTable extends HyperTTreeTable {
	/**
	 * Length of the key prefix that getI18N uses as the message-key part; the remainder becomes
	 * the message argument.
	 */
	private int subCount = 3;	
	public FiscalYearByMonthYearTreeTable() {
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
	    // The filter casts each element's user object to BudgetListResult, so every row must carry
	    // one; rows whose result is inactive are hidden.
	    this.addVisibleFilter(new VisibleFilter(){
			public boolean isVisible(Element e) {
				BudgetListResult result = (BudgetListResult)e.getUserObject();
				return result.isActive();
			}
	    });
	}
	public void initTable(Collection month) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.description", AccountingUtil.getString("FiscalYearBudgetUI.Description"), false, java.lang.String.class,true));
		ElementAttribute att;
		Iterator it = month.iterator();
		// count adds one space per key to the value($) and value(%) attribute names, keeping those
		// names distinct across keys while their headers stay the same.
		String count = "";
		while(it.hasNext()){
			String key = (String)it.next();
			String name = getI18N(key);

			// Budget and actual keys carry the period key after @, e.g. bb2.budget@ABC12, with
			// two-decimal rendering, BigDecimal editing and a 75-pixel minimum pack width.
			att = HyperElementTable.createClientProperty("bb2.budget@" + key, name + " budget", true, BigDecimal.class, NumberwithTwoRenderer.class.getName()+ "@true", TwoDigitBigDecimalEditor.class.getName());
			att.setMinPackWidth(75);
			attributes.add(att);
			att = HyperElementTable.createClientProperty("bb2.actual@" + key, name + " actual", true, BigDecimal.class, NumberwithTwoRenderer.class.getName()+ "@true", TwoDigitBigDecimalEditor.class.getName());
			att.setMinPackWidth(75);
			attributes.add(att);
			att = HyperElementTable.createClientProperty("bb2.value($)" + count, "value($)", true, BigDecimal.class, NumberwithTwoRenderer.class.getName()+ "@true", TwoDigitBigDecimalEditor.class.getName());
			att.setMinPackWidth(75);
			attributes.add(att);
			att = HyperElementTable.createClientProperty("bb2.value(%)" + count, "value(%)", true, BigDecimal.class, NumberwithTwoRenderer.class.getName()+ "@true", TwoDigitBigDecimalEditor.class.getName());
			att.setMinPackWidth(75);
			attributes.add(att);
			count += " ";
		}
		// Registration, element class, extended columns and then grouping go in this order,
		// because createTableGroup reads the finished column model.
		this.registerElementClassAttributes(BudgetListResultNode.class, attributes);
		this.setElementClass(BudgetListResultNode.class);
		initExtendColumn();
		getTree().setRootVisible(false);
		createTableGroup();
	}
	
	private void createTableGroup() {
		// Columns are copied into a GroupableTableColumnModel and the header UI is swapped so that
		// group headers can be drawn.
		GroupableTableColumnModel newModel = new GroupableTableColumnModel();
		TableColumnModel oldModel = this.getColumnModel();
		for (int i = 0; i < oldModel.getColumnCount(); i++) {
			newModel.addColumn(oldModel.getColumn(i));
		}
		this.setColumnModel(newModel);
		this.getTableHeader().setUI(new GroupableTableHeaderUI());
		int month = 1;
		// Groups of four start at column 2. With 14 columns, 14/4 gives 3 groups at columns 2, 6
		// and 10; leftover columns stay ungrouped.
		int column = 4;
		int index = 2;
		for(int i=0;i<oldModel.getColumnCount()/column;i++){
			addTableColumnGroup(index,month,column,newModel,oldModel);
			month ++;
			index += column;
		}
	}

	private void addTableColumnGroup(int index,int month,int column,GroupableTableColumnModel newModel,TableColumnModel oldModel){
		// Each group is titled with its first column's header, the budget column, and takes that
		// column plus the next three.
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
