/*
 * Home-page add button for new disassemble work orders; the dialog title and button label use the
 * same resource key, and getAddActionPane returns a fresh add pane on every call.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.wo.WorkOrderUtil;

public class DisassembleWorkOrderHomePageAddWOPane extends HomePageAddPane
{
    public DisassembleWorkOrderHomePageAddWOPane()
    {
        super();
    }
    public AddActionPane getAddActionPane(){return new DisassembleWorkOrderAddPane();}
    public String getAddUiTitle() { return WorkOrderUtil.getString("WorkOrderHomePage.2AddDWO"); }
    public String getButtonText(){return WorkOrderUtil.getString("WorkOrderHomePage.2AddDWO");}
}
