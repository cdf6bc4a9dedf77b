/*
 * Read-only window for one approval record: employee id, system user name, whether the employee
 * may approve their own transfer orders, and comments. setVO fills the fields and the lookup box.
 * The update button opens the edit wizard for the shown record, and the add button opens a fresh
 * add dialog. getLookUpPK and retrieveVO let the button pane reload a record by the id in the
 * lookup box, falling back to the shown employee when no key is given. getTemplatePrintData hands
 * the current record to printing.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TransferOrderApprovalDetailUI extends ClientUI implements PrintableDetailUI, DetailUI
{
    /**
     * Null until setVO receives a non-null value. The update button and retrieveVO both read it.
     */
    TransferOrderApprovalVO vo = null;

    JPanel mainPane = new JPanel();

    private JTextField txtEmployeeId = new DisplayTextField();

    private JTextField txtUserName = new DisplayTextField();
    
    private BooleanTextField txtCanApproveOwn = new BooleanTextField();

    private JTextArea txtComments = new JTextArea();

    private ButtonPane buttonPane = ButtonPaneFactory
            .createButtonPane("help,refresh,edit,add,lookup|close");

    public TransferOrderApprovalDetailUI()
    {
        super();
        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);

        mainPane.setLayout(new TableLayout(5, 5, true));
        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        int row = 0;
        int column = 0;
        mainPane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")));
        mainPane.add(txtEmployeeId);
        mainPane.add(new JLabel(GeneralUtil.getString("General.SystemUserNameColon")));
        mainPane.add(txtUserName);
        mainPane.add(new JLabel(WareHouseUtil
                .getString("TransferOrderApprovalDetailUI.CanApproveOwnTransferOrder")));
        mainPane.add(txtCanApproveOwn);
        mainPane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.Comments")));
        // The other fields are display fields. The comments area is a plain JTextArea, so it is
        // made read-only explicitly.
        txtComments.setEditable(false);
        mainPane.add(new JScrollPane(txtComments));

        this.add(buttonPane, BorderLayout.SOUTH);
        setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        buttonPane.setBorder(null);

        // createUpdateUI returns null on load failure, and then nothing opens.
        buttonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // If no record has been set, vo is null. createUpdateUI then fails inside its try
                // and shows the error.
                ClientUI updateUI = TransferOrderApprovalActionManager.createUpdateUI(TransferOrderApprovalDetailUI.this,
                        vo);
                if (updateUI != null)
                {
                    updateUI.setVisible();
                }
            }
        });

        buttonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Each click builds a new add pane and dialog, independent of the record on
                // screen.
                AddUI.createAddDialog(new TransferOrderApprovalAddPane(),
                        TransferOrderApprovalAddPane.getTitle()).setVisible();
            }
        });

        ClientUtil.setupWindow(this);
    }

    public void setVO(TransferOrderApprovalVO vo)
    {
        // A null argument is ignored, so the previous record and field values stay on screen.
        if (vo != null)
        {
            this.vo = vo;
            // Putting the id into the lookup box gives getLookUpPK and retrieveVO the current key
            // for a reload.
            buttonPane.getLookUpPane().setLookupText(vo.getEmployeeId());
            txtEmployeeId.setText(vo.getEmployeeId());
            txtUserName.setText(vo.getUserName());
            txtCanApproveOwn.setValue(vo.isCanApproveOwn());
            txtComments.setText(vo.getComments());
            setTitle(WareHouseUtil.getString("TransferOrderApprovalDetailUI.TransferOrderApproval"));
        }
    }

    public TemplateGenerator getConcretGenerator()
    {
        return null;
    }

    public PrintSettingPane getConcretSettingPane()
    {
        return null;
    }

    public Object getLookUpPK(String lookUpText)
    {
        // Ignores lookUpText and returns whatever text the lookup box holds at the moment.
        return buttonPane.getLookUpPane().getTextField().getText();
    }

    public Object retrieveVO(Object pk) throws ServerActionException
    {
        // Falls back to the currently shown employee when no key is given
        String employeeId;
        // For example, pk "E7" loads E7, while a null or empty pk reloads vo's employee. The
        // fallback throws NullPointerException if setVO never set a record.
        if (pk != null && !pk.toString().isEmpty())
            employeeId = pk.toString();
        else
            employeeId = vo.getEmployeeId();
        return WarehouseServerActionManager.getInstance().getTransferOrderApprovalByEmployeeId(
                employeeId);
    }

    public Object[] getTemplatePrintData()
    {
        // A one-element array holding the current approval, or holding null if none has been set.
        return new Object[] { vo };
    }

}
