/*
 * Table of the accounts belonging to a company unit, with columns for account number, type,
 * description, last changer and change date. The columns are registered for BB2Node elements. When
 * an element is added to the table's data box, a listener looks up that account's type and
 * description through AccountPickPane and stores them as client properties, which the type and
 * description columns then read.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitAccountVO;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.ChartOfAccountTypeWithDescriptionRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;

import java.util.ArrayList;

import javax.swing.table.TableCellRenderer;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;
import twaver.ElementAttribute;

@SuppressWarnings("serial")
public class CompanyUnitAccountTable extends HyperElementWithDescriptionTable 
{
	public CompanyUnitAccountTable()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(createColumn("pk.accountNumber", "AcctNumber", new ChartOfAccountRenderer(), false));
		// Type and description use unprefixed property ids, matching the client properties that
		// the elementAdded listener writes.
		attributes.add(createColumn("accountType", "AccountType", new ChartOfAccountTypeWithDescriptionRenderer(), false, false));
		attributes.add(createColumn("description", "Description", new LeftRenderer(), true, false));
		attributes.add(createColumn("lastChangeUser", "LastChangeUser", new LeftRenderer(), false));
		attributes.add(createColumn("lastChangeDate", "LastChangeDate", new TimeRenderer(), false));
		
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		getDataBox().addDataBoxListener(new DataBoxAdapter() {
			@Override
			public void elementAdded(DataBoxEvent e) {
				Element node = e.getElement();
				// Every element added to the data box must carry a CompanyUnitAccountVO user
				// object, or this cast fails.
				CompanyUnitAccountVO vo = (CompanyUnitAccountVO)node.getUserObject();
				node.putClientProperty("accountType", AccountPickPane.getTypeForAccount(vo.getPk().getAccountNumber()));
				node.putClientProperty("description", AccountPickPane.getDescriptionForAccount(vo.getPk().getAccountNumber()));
			}
		});
	}
	   
	private ElementAttribute createColumn(String id, String i18nKey, TableCellRenderer render, boolean extend) {
		return createColumn(id, i18nKey, render, extend, true);
	}
	
    /**
     * Prefixes the id with "bb2." unless isBB2Property is false, and looks up the column title
     * under "CompanyUnitAccountTable." plus the key; extend sets whether the column may take extra
     * width. The four-argument overload always passes true for the prefix.
     */
    private ElementAttribute createColumn(String id, String i18nKey, TableCellRenderer render, boolean extend, boolean isBB2Property) {
    	ElementAttribute attr = HyperElementTable.createClientProperty((isBB2Property ? "bb2." : "") + id, 
    			CompanySettingsUtil.getString("CompanyUnitAccountTable." + i18nKey), false, render);
    			attr.setExtraWidthAssignable(extend);
    	return attr;
	} 
    
}
