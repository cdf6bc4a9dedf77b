/*
 * Lists every on-loan review entry in a table with one column per record field, and hands row
 * actions to OnLoanReviewActionManager. Each column reads a client property named "bb2." plus a
 * field name from the table's BB2Node elements. Employee, currency and own-review columns use
 * their own renderers. The class is abstract, so a concrete subclass supplies the rest of the list
 * behaviour.
 */
package bb.gui.ware.loan;

import bb.common.OnloanReviewVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CurrencyRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class OnLoanReviewListUI extends AbstractListUI {
    public OnLoanReviewListUI() {
        super(false);
    }

    protected AbstractActionManager createActionManager() {
        return new OnLoanReviewActionManager(this);
    }

    public String getHeaderTitle() {
        return WareHouseUtil.getString("OnLoanReviewListUI.Title");
    }

    /**
     * The list is tied to OnloanReviewVO, the same type the action manager casts each selected row
     * to.
     */
    protected Class getVOClass() {
        return OnloanReviewVO.class;
    }

    public TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every column key uses this prefix, so a field only shows up in a column if it is stored
        // under "bb2." plus its name.
        final String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "employeeId", WareHouseUtil.getString("OnLoanReviewListUI.EmployeeID"), false, new EmployeeRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "userName", WareHouseUtil.getString("OnLoanReviewListUI.UserName"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "reviewLimit", WareHouseUtil.getString("OnLoanReviewListUI.ReviewLimit"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "currency", WareHouseUtil.getString("OnLoanReviewListUI.Currency"), false, new CurrencyRenderer()));
        // The own-review value is stored as "Y" or an empty string, and it is drawn by
        // BooleanRenderer.
        att.add(HyperElementTable.createClientProperty(prefix + "canReviewOwnOnloan", WareHouseUtil.getString("OnLoanReviewListUI.CanReviewOwn"), false, new BooleanRenderer()));
        // The attribute list is registered for BB2Node before initExtendColumn runs, so the
        // table's columns are created from the list above.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }
}
