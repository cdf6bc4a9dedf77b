/*
 * Shows one transfer receiver read-only: a general pane, the from and to department addresses side
 * by side, and the item list below, all filled by setVO. The edit button opens the update wizard
 * for the loaded receiver and is disabled for closed receivers. Lookup, refresh and printing go
 * through the DetailUI and PrintableDetailUI hooks. Typed lookup text is used directly as the
 * receiver number, and the print generator uses a setting pane that is created on first request.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.Constant;
import bb.common.TransferReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.NoticeableUI;
import bb.gui.base.OrderAddressPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class TransferReceiverDetailUI extends ClientUI implements PrintableDetailUI, DetailUI,NoticeableUI
{
    /**
     * Holds the last receiver passed to setVO and is null until then. The lookup, print and edit
     * paths read it.
     */
    TransferReceiverVO vo = null;
    JPanel mainPane = new JPanel(new BorderLayout());
    TransferReceiverGeneralPane transferReceiverGeneralPane = new TransferReceiverGeneralPane();
    TransferReceiverItemsPane transferReceiverItemsPane = new TransferReceiverItemsPane();
    OrderAddressPane fromAddressPane = new OrderAddressPane(Constant.CVAddressType.DEPARTMENT);
    OrderAddressPane toAddressPane = new OrderAddressPane(Constant.CVAddressType.DEPARTMENT);
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,notice,edit,lookup|close");
    TransferReceiverPrintSettingPane printSettingPane = null;

    public TransferReceiverDetailUI()
    { 
        setLayout(new BorderLayout());
        add(mainPane,BorderLayout.CENTER);
        add(buttonPane,BorderLayout.SOUTH);
        JPanel northPane = new JPanel(new BorderLayout());
        JPanel addressPane = new JPanel(new GridLayout(1,2));
        transferReceiverGeneralPane.setBorder(ClientUtil.createGeneralTitleBorder());
        fromAddressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("TransferOrderDetailUI.FromAddress")));
        toAddressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("TransferOrderDetailUI.ToAddress")));
        northPane.add(transferReceiverGeneralPane,BorderLayout.NORTH);
        // The address row goes in the center of northPane, under the general pane. The whole north
        // block therefore keeps its preferred height, and the item pane gets the remaining space.
        northPane.add(addressPane);
        addressPane.add(fromAddressPane);
        addressPane.add(toAddressPane);
        mainPane.add(northPane,BorderLayout.NORTH);
        mainPane.add(transferReceiverItemsPane,BorderLayout.CENTER);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        transferReceiverGeneralPane.setBorder(ClientUtil.createGeneralTitleBorder());
        buttonPane.getUpdateButton().addActionListener(new ActionListener()
        {
        	public void actionPerformed(ActionEvent e)
            {
        		// Edits the VO last passed to setVO; before that vo is null, the load fails and nothing opens.
        		ClientUI updateUI = TransferReceiverActionManager.createUpdateUI(TransferReceiverDetailUI.this, vo);
        		if (updateUI != null)
        		{
        			updateUI.setVisible();
        		}
            }
        });

        ClientUtil.setupWindow(this);
    }
    /**
     * A null vo is ignored and the current contents stay.
     */
    public void setVO(TransferReceiverVO vo)
    {
        if (vo!=null)
        {
            this.vo = vo;
            buttonPane.getLookUpPane().setLookupText(vo.getTransferReceiverNumber());
            transferReceiverGeneralPane.setVO(vo);
            transferReceiverItemsPane.setVO(vo);
            fromAddressPane.setVO(vo.getFromAddressInfo());
            toAddressPane.setVO(vo.getToAddressInfo());
            // Closed receivers cannot be edited; the button is turned back on for other ones.
            buttonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED")); //$NON-NLS-1$
            setTitle(vo.getTransferReceiverNumber() + " " + GeneralUtil.getProperties());
        }

    }
    public TemplateGenerator getConcretGenerator()
    {
        // Passes printSettingPane as it is now; it stays null until getConcretSettingPane has run.
        return new TransferReceiverPrintGenerator(printSettingPane);
    }
    public PrintSettingPane getConcretSettingPane()
    {
        // Created on first request and reused afterwards, so print settings persist for the life
        // of this window.
        if (printSettingPane==null)
            printSettingPane = new TransferReceiverPrintSettingPane(this);
        return printSettingPane;
    }
    public Object getLookUpPK(String s)
    {
        // The lookup text is taken as the receiver number and passed unchanged to retrieveVO.
        return (Object)s;
    }
    public Object retrieveVO(Object pk) throws ServerActionException
    {
        // vo is read before pk is checked, so vo must be set even when a pk is given. A null pk
        // means the current receiver is refreshed.
        String rcNumber = vo.getTransferReceiverNumber();
        if ( pk != null )
        {
        	rcNumber = pk.toString();
        }
        return WarehouseServerActionManager.getInstance().getTransferReceiverById(rcNumber);
    }
    public Object[] getTemplatePrintData()
    {
        return new Object[]{vo};
    }
    public String getModuelType()
    {
        return null;
    }
    public String getOrderDisplayName()
    {
        return WareHouseUtil.getString("TransferOrderItemsPane.TransferShipper");
    }
    public String getOrderID()
    {
        // Returns an empty string until a receiver is loaded.
        if (vo!=null)
            return vo.getTransferReceiverNumber();
        else
            return "";
    }
}
