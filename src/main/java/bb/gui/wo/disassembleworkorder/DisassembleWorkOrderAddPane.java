/*
 * Collects the vendor or department address ID for a new disassemble work order, prefilled from
 * the company's default, and creates the order on the server. add validates the field and stores
 * the created order in vo. getFollowingUI then uses that vo to open the update wizard, so it does
 * nothing unless add succeeded first.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;

public class DisassembleWorkOrderAddPane extends AddActionPane
{
    VerticalLayout layout=new VerticalLayout(3);
    JLabel jLabel1=new JLabel();
    /**
     * The picker offers only vendor and department address types.
     */
    AddressBrowserPickPane txtId=new AddressBrowserPickPane(0, new String[]{Constant.CVAddressType.VENDOR,Constant.CVAddressType.DEPARTMENT});

    /**
     * Set only by a successful add; while it is null, no wizard is opened.
     */
    DisassembleWorkOrderVO vo=null;
    public DisassembleWorkOrderAddPane()
    {
        init();
    }

    private void init()
    {
        jLabel1.setText(ClientUtil.getAddressDescriptionID(true));
        this.setLayout(layout);
        this.add(jLabel1,null);
        this.add(txtId,null);
        try
        {
            // If loading company settings fails, the error is shown but the pane is still built,
            // and the field keeps whatever text it already had.
            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
            txtId.setText(vo.getDefaultWOVendorID());
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
        ClientUtil.setRequisiteLabel(jLabel1);
    }

    public boolean add() throws Exception
    {
        // Trimming first keeps a whitespace-only ID from passing the required-field check.
        ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(ClientUtil.getAddressDescriptionID(true),txtId.getTextField(),this))
            return false;

        String id=txtId.getText();

        // Rejects IDs with no matching address record before anything is created on the server.
        if (!CVAddressActionManager.isAddressExistent(this,txtId.getTextField()))
            return false;

        String woNumber=WorkOrderServerActionManager.getInstance().addDisassembleWorkOrder(id);
        // Re-reads the new order by the number the server returned, so getFollowingUI has its full
        // record.
        vo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(woNumber);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception
    {
        if (vo!=null)
            DisassembleWorkOrderActionManager.showAddUpdateUI(ClientUtil.getWindowForComponent(this), vo.getDisassembleWorkOrderNumber());
        // Returns null because the wizard is opened directly as a tab rather than handed back to
        // the caller.
        return null;
    }
}
