/*
 * Shows one transfer order in a window: a general pane on top, the from and to address panes side
 * by side below it, the items pane filling the rest, and a button bar along the bottom. setVO
 * loads an order into every sub-pane and into the shared vo field. The edit, approval, transfer,
 * print and lookup code all read that field afterwards. Approving and transferring both call the
 * warehouse server and then click the refresh button. A transfer first asks for confirmation in a
 * dialog and saves the order, and only then moves the parts.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.Constant;
import bb.common.TransferOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.NoticeableUI;
import bb.gui.base.OrderAddressPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TransferOrderDetailUI extends ClientUI implements PrintableDetailUI, DetailUI, NoticeableUI {
    /**
     * The order now shown; it stays null until setVO receives a non-null order.
     */
    TransferOrderVO vo = null;
    JPanel mainPane = new JPanel(new BorderLayout());
    TransferOrderGeneralPane transferOrderGeneralPane = new TransferOrderGeneralPane();
    OrderAddressPane transferOrderFromAddressPane = new OrderAddressPane();
    OrderAddressPane transferOrderToAddressPane = new OrderAddressPane();
    TransferOrderItemsPane transferOrderItemsPane = new TransferOrderItemsPane();
    JTabbedPane tab = new JTabbedPane();

    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,notice,edit,add,lookup|close");

    /**
     * Added to the left side of the button bar; setVO decides whether it is visible.
     */
    BB2UIButton btnTransfer = new BB2UIButton(WareHouseUtil.getString("TransferOrderDetailUI.2Transfer"), FreeIconStore.getIcon("WarehouseBox_Transfer_Order_unselected.png"));

    public TransferOrderDetailUI() {

        setLayout(new BorderLayout());
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // createUpdateUI can return null, in which case no window opens.
                ClientUI updateUI = TransferOrderActionManager.createUpdateUI(TransferOrderDetailUI.this, vo);
                if (updateUI != null) {
                    updateUI.setVisible();
                }
            }
        });

        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AddUI.createAddDialog(new TransferOrderAddPane(), TransferOrderAddPane.getStaticTitle()).setVisible();
            }
        });

        JPanel northPane = new JPanel(new BorderLayout());
        JPanel addressPane = new JPanel(new GridLayout(1, 2));
        transferOrderGeneralPane.setBorder(ClientUtil.createGeneralTitleBorder());
        transferOrderFromAddressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("TransferOrderDetailUI.FromAddress")));
        transferOrderToAddressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("TransferOrderDetailUI.ToAddress")));
        northPane.add(transferOrderGeneralPane, BorderLayout.NORTH);
        northPane.add(addressPane);
        addressPane.add(transferOrderFromAddressPane);
        addressPane.add(transferOrderToAddressPane);
        mainPane.add(northPane, BorderLayout.NORTH);
        mainPane.add(transferOrderItemsPane);
        //status change listenner
        transferOrderGeneralPane.getStatusPane().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // Fired by the status pane of the general pane: approves the shown order on
                    // the server, then triggers refresh. A ServerActionException is shown in a
                    // dialog and skips the refresh.
                    WarehouseServerActionManager.getInstance().approvalTransferOrder(vo);
                    buttonPane.getRefreshButton().doClick();
                } catch (ServerActionException ex) {
                    ClientUtil.showException(TransferOrderDetailUI.this, ex);
                }
            }
        });
        btnTransfer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                transfer();
            }
        });
        buttonPane.getLeftButtonPane().add(btnTransfer);

        ClientUtil.setupWindow(this);
    }


    /**
     * A null order is ignored, so whatever was shown before stays on screen. A non-null order
     * fills the lookup text, every sub-pane and the window title.
     */
    public void setVO(TransferOrderVO vo) {
        if (vo != null) {
            this.vo = vo;
            buttonPane.getLookUpPane().setLookupText(vo.getTransferOrderNumber());
            transferOrderGeneralPane.setVO(vo);
            transferOrderFromAddressPane.setVO(vo.getFromAddressInfo());
            transferOrderToAddressPane.setVO(vo.getToAddressInfo());
            transferOrderItemsPane.setVO(vo);
            setTitle(vo.getTransferOrderNumber() + GeneralUtil.getProperties());
            // Update is disabled for a closed vo and enabled for any other vo.
            buttonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));
            // Both checks ignore case: status "open" with a type equal to
            // Constant.TransferType.Inner shows the button, while any other status or type hides
            // it.
            if(vo.getStatus().equalsIgnoreCase("OPEN") && vo.getTransferType().equalsIgnoreCase(Constant.TransferType.Inner))
            {
                btnTransfer.setVisible(true);
            } else {
                btnTransfer.setVisible(false);
            }
        }
    }

    /**
     * Parts are moved only when confirmLoactions returns true, which means the user chose Yes and
     * the order was saved. Any exception, including a server failure, is shown and leaves the view
     * unchanged.
     */
    private void transfer() {
        try {
        	if(confirmLoactions()){
         WarehouseServerActionManager.getInstance().transferPart(vo.getTransferOrderNumber());
            buttonPane.getRefreshButton().doClick();
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    public TemplateGenerator getConcretGenerator() {
        // Receives the printSettingPane field as it is at this moment, which is null until
        // getConcretSettingPane has run once.
        return new TransferOrderPrintGenerator(printSettingPane);
    }

    TransferOrderPrintSettingPane printSettingPane = null;

    public PrintSettingPane getConcretSettingPane() {
        // The setting pane is created on first request and then reused.
        if (printSettingPane == null) {
            printSettingPane = new TransferOrderPrintSettingPane(this);
        }
        return printSettingPane;
    }


    public Object getLookUpPK(String text) {
        // Reads the key straight from the lookup field's text.
        return buttonPane.getLookUpPane().getTextField().getText();
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        String transferOrderNumber = null;
        // A null key falls back to the number of the order now shown, so the same order is fetched
        // again.
        if (key != null) {
            transferOrderNumber = key.toString();
        } else {
            transferOrderNumber = vo.getTransferOrderNumber();
        }
        return WarehouseServerActionManager.getInstance().getTransferOrderByPk(transferOrderNumber);
    }

    public Object[] getTemplatePrintData() {
        // The print data is a one-element array that holds the shown order.
        return new Object[]{vo};
    }


    public String getModuelType() {
        return null;
    }

    public String getOrderDisplayName() {
        return WareHouseUtil.getString("TransferOrderDetailUI.ReturnText");
    }


    public String getOrderID() {
        // Returns null while no order has been loaded.
        if (vo != null) {
            return vo.getTransferOrderNumber();
        } else {
            return null;
        }
    }


	/**
	 * Shows a TransferOrderConfirmLocationsPane for the order in a Yes/No dialog. Choosing No or
	 * closing the dialog returns false without saving.
	 */
	private boolean confirmLoactions() {
		try {
			TransferOrderConfirmLocationsPane confirmpane = new TransferOrderConfirmLocationsPane(
					vo);
			int option = JOptionPane.showConfirmDialog(TransferOrderDetailUI.this, confirmpane,
					GeneralUtil.getString("DefaultItemUPdatePane.Confirm"), JOptionPane.YES_NO_OPTION);
			if (option != JOptionPane.YES_OPTION) {
				return false;
			}
			// On Yes the order is saved before returning true, so transferPart runs after the
			// save. Any exception from the dialog or the save is shown and gives false.
			WarehouseServerActionManager.getInstance().updateTransferOrder(vo);
			return true;
		} catch (Exception e) {
			ClientUtil.showException(e);
			return false;
		}
	}
}
