/*
 * Base list of GL categories with quick search removed and a custom five-column table: id, name,
 * type, debit accounts and credit accounts. Column titles come from the add-category form's labels
 * with their trailing colon stripped. The id and type columns use dedicated renderers.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerCategoryVO;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.GLCatTypeRenderer;
import bb.gui.swing.renderer.GLCategoryIdRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class GLCategoryListUI extends AbstractListUI {
	public GLCategoryListUI() {
		this.getOperationPane().deleteQuickSearchPane();
	}

	protected AbstractActionManager createActionManager() {
		return new GLCategoryActionManager(this);
	}

	protected Class getVOClass() {
		return GeneralLedgerCategoryVO.class;
	}

    public TTable createTable(){
        HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Attributes are added in display order, and each one binds a property name to its column
		// title.
		attributes.add(HyperElementTable.createClientProperty("bb2.id",
				StringUtil.removeLastColon(CompanySettingsUtil.getString("AddGLCategoryPane.CategoryId")), false,
				new GLCategoryIdRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.name",
				StringUtil.removeLastColon(CompanySettingsUtil.getString("AddGLCategoryPane.Name")), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.glType",
				StringUtil.removeLastColon(CompanySettingsUtil.getString("AddGLCategoryPane.Type")), false,
				new GLCatTypeRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.debitAccounts",
				StringUtil.removeLastColon(CompanySettingsUtil.getString("AddGLCategoryPane.debitAccount")), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.creditAccounts",
				StringUtil.removeLastColon(CompanySettingsUtil.getString("AddGLCategoryPane.creditAccount")), false));
		
		// The attribute list is registered for BB2Node elements before initExtendColumn runs.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		return  table;
    }
}
