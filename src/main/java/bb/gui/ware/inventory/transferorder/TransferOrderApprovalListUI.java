/*
 * Abstract list of transfer-order approvals. It binds its rows to TransferOrderApprovalVO and
 * hands row actions to TransferOrderApprovalActionManager. It also builds a four-column table of
 * employee id, user name, own-order approval flag and comments.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderApprovalVO;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TransferOrderApprovalListUI extends AbstractListUI
{
    @Override
    protected Class getVOClass()
    {
        return TransferOrderApprovalVO.class;
    }

    @Override
    protected AbstractActionManager createActionManager()
    {
        return new TransferOrderApprovalActionManager(this);
    }

    /**
     * Each column key is "bb2." followed by a VO property, such as "bb2.employeeId". The header
     * texts reuse resource strings that also serve as form labels, so their trailing colon is
     * removed.
     */
    protected TTable createTable()
    {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> colList = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        colList.add(HyperElementTable.createClientProperty(prefix + "employeeId", StringUtil
                .removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")), false,
                new EmployeeRenderer()));
        colList.add(HyperElementTable.createClientProperty(prefix + "userName", StringUtil
                .removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.UserName")), false,
                new CenteredRenderer()));
        // The flag is drawn by BooleanRenderer. The detail window shows the same value in a
        // BooleanTextField.
        colList.add(HyperElementTable.createClientProperty(prefix + "canApproveOwn", StringUtil
                .removeLastColon(WareHouseUtil
                        .getString("TransferOrderApprovalDetailUI.CanApproveOwnTransferOrder")),
                false, new BooleanRenderer()));
        colList.add(HyperElementTable.createClientProperty(prefix + "comments", StringUtil
                .removeLastColon(EngineeringUtil.getString("BomApprovalEditUI.Comments")), false,
                new LeftRenderer(), true));

        table.registerElementClassAttributes(colList);
        table.initExtendColumn();
        return table;
    }
}
