/*
 * Home-page add button for approvals: every call to getAddActionPane returns a fresh
 * DWOApprovalAddPane, and the dialog title and button label come from two different resource keys.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.wo.WorkOrderUtil;

public class DisassembleWorkOrderHomePageAddWOApprovePane extends HomePageAddPane
{
    public DisassembleWorkOrderHomePageAddWOApprovePane()
    {
        super();
    }
    public AddActionPane getAddActionPane(){return new DWOApprovalAddPane();}
    public String getAddUiTitle()
    {
        return WorkOrderUtil.getString("DisassembleWorkOrderHomePageAddWOApprovePane.AddDWOApproval");
    }

    public String getButtonText()
    {
        return WorkOrderUtil.getString("DWOWorksheetHomepage.2AddDWOApproval");
    }
}
