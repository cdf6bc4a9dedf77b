/*
 * Abstract list screen for general ledger approval records: it connects the base list to
 * GLApprovalActionManager and the record class and defines the table. createTable registers four
 * columns on BB2Node rows: employee ID, system user name, approval limit and comments. Each column
 * is keyed by a bb2-prefixed property name and drawn by its own renderer.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerApprovalVO;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class GLApprovalListUI extends AbstractListUI {
    public GLApprovalListUI() {
        super(false);
    }
    protected AbstractActionManager createActionManager() {
        // The action manager is given this list as its argument.
        return new GLApprovalActionManager(this);
    }
    protected Class getVOClass(){
        return GeneralLedgerApprovalVO.class;
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("GLApprovalListUI.ReturnText");
    }

    public TTable createTable() {
      HyperElementTable table = new HyperElementTable();
      ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

      // The employee ID column uses EmployeeRenderer.
      attributes.add(HyperElementTable
                     .createClientProperty("bb2.employeeId",
                                           AccountingUtil.getString("GLApprovalListUI.EmployeeId"),
                                           false, new EmployeeRenderer()));
      // The user name header reuses the general system-user-name text, with its trailing colon
      // removed by StringUtil.removeLastColon.
      attributes.add(HyperElementTable
                     .createClientProperty("bb2.userName",
                                           StringUtil.removeLastColon(GeneralUtil.
          getString("General.SystemUserNameColon")),
                                           false, new CenteredRenderer()));
      // The approval limit is drawn by NumberwithTwoRenderer, whereas the user name is centred and
      // the comments are left-aligned.
      attributes.add(HyperElementTable.createClientProperty("bb2.approveLimit",
          AccountingUtil.getString("GLApprovalListUI.approveLimit"),
          false, new NumberwithTwoRenderer()));

      // Comments is the only column created with the extra trailing true argument.
      attributes.add(HyperElementTable
                     .createClientProperty("bb2.comments",
                                           AccountingUtil.getString("GLApprovalListUI.comments"),
                                           false,new LeftRenderer(), true));
      // initExtendColumn is called only after all four attributes are registered for BB2Node.
      table.registerElementClassAttributes(BB2Node.class, attributes);
      table.initExtendColumn();
      return table;
    }


}
