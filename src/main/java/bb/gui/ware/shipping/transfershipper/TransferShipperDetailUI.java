/*
 * Shows one transfer shipper in a window. The general pane sits on top, the from and to department
 * address panes sit side by side below it, the items pane fills the centre, and a button bar runs
 * along the bottom. setVO fills every pane from one VO and sets the edit button's state from that
 * VO's status. The edit button opens the update wizard for the current VO. The print, lookup and
 * notice methods all work from that same VO, or from the shipper number typed into the lookup
 * field.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.Constant;
import bb.common.TransferShipperVO;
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

import javax.swing.JPanel;

/**
 * TransferShipper Detail UI
 */
public class TransferShipperDetailUI extends ClientUI implements PrintableDetailUI, DetailUI, NoticeableUI {
    /**
     * Stays null until setVO accepts a VO; retrieveVO with a null key and getOrderID both depend
     * on it.
     */
    TransferShipperVO vo = null;
    JPanel mainPane = new JPanel(new BorderLayout());
    TransferShipperGeneralPane transferShipperGeneralPane = new TransferShipperGeneralPane();
    OrderAddressPane fromAddressPane = new OrderAddressPane(Constant.CVAddressType.DEPARTMENT);
    OrderAddressPane toAddressPane = new OrderAddressPane(Constant.CVAddressType.DEPARTMENT);
    TransferShipperItemsPane transferShipperItemsPane = new TransferShipperItemsPane();

    ButtonPane buttonPane =
        ButtonPaneFactory.createButtonPane("help,print,refresh,notice,edit,lookup|close");

    /**
     * Created lazily by getConcretSettingPane. getConcretGenerator passes whatever value it
     * currently holds, so it passes null if the setting pane was never requested.
     */
    TransferShipperPrintSettingPane printSettingPane = null;

    public TransferShipperDetailUI() {
        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // createUpdateUI may return null on a load failure, in which case nothing
                // opens.
                ClientUI updateUI = TransferShipperActionManager.createUpdateUI(TransferShipperDetailUI.this, TransferShipperDetailUI.this.vo);
                if (updateUI != null) {
                    updateUI.setVisible();
                }
            }
        });
        JPanel northPane = new JPanel(new BorderLayout());

        JPanel addressPane = new JPanel(new GridLayout(1, 2));

        transferShipperGeneralPane.setBorder(ClientUtil.createGeneralTitleBorder());
        fromAddressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("TransferOrderDetailUI.FromAddress")));
        toAddressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("TransferOrderDetailUI.ToAddress")));
        northPane.add(transferShipperGeneralPane, BorderLayout.NORTH);
        // The address row takes the centre of the north panel, directly beneath the general pane.
        northPane.add(addressPane);

        addressPane.add(fromAddressPane);
        addressPane.add(toAddressPane);

        mainPane.add(northPane, BorderLayout.NORTH);

        // Added without a constraint, so the items pane takes BorderLayout's centre and gets all
        // the remaining height.
        mainPane.add(transferShipperItemsPane);
        ClientUtil.setupWindow(this);
        ClientUtil.setupWindow(this);
    }

    public void setVO(TransferShipperVO vo) {
        // A null VO is ignored, and the window keeps whatever it showed before.
        if (vo == null) {
            return;
        }
        this.vo = vo;
        if (vo.getStatus().equalsIgnoreCase("CLOSED")) {
            buttonPane.getUpdateButton().setEnabled(false);//closed can not re-edit
        }
        // Puts the shipper number in the lookup field. getLookUpPK hands that text through
        // unchanged as the key for retrieveVO.
        this.buttonPane.getLookUpPane().setLookupText(vo.getTransferShipperNumber());
        transferShipperGeneralPane.setVO(vo);
        fromAddressPane.setVO(vo.getFromAddressInfo());
        toAddressPane.setVO(vo.getToAddressInfo());
        transferShipperItemsPane.setVO(vo);
        // The button state is set both ways, so reusing the window for an open shipper after a
        // closed one enables editing again. The status is compared ignoring case.
        buttonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));//closed can not re-edit

        this.setTitle(vo.getTransferShipperNumber() + " " + GeneralUtil.getProperties());
    }

    public TemplateGenerator getConcretGenerator() {
        return new TransferShipperPrintGenerator(printSettingPane);
    }

    public PrintSettingPane getConcretSettingPane() {
        if(printSettingPane == null){
            this.printSettingPane = new TransferShipperPrintSettingPane(this);
        }
        return printSettingPane;
    }

    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * A null key falls back to the shipper number of the VO on display, which requires that setVO
     * has already been called.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        String transferShipperNumber = null;
        if (key != null) {
            transferShipperNumber = key.toString();
        } else {
            transferShipperNumber = this.vo.getTransferShipperNumber();
        }
        return WarehouseServerActionManager.getInstance().getTransferShipper(transferShipperNumber);
    }

    /**
     * The print template receives a single-element array holding the current VO, which may be
     * null.
     */
    public Object[] getTemplatePrintData() {
        return new Object[]{vo};
    }

    public String getModuelType() {
        return null;
    }

    public String getOrderDisplayName() {
        return WareHouseUtil.getString("TransferOrderItemsPane.TransferReceiver");
    }

    /**
     * Returns an empty string rather than null when no shipper has been loaded.
     */
    public String getOrderID() {
        if (vo != null) {
            return vo.getTransferShipperNumber();
        } else {
            return "";
        }
    }
}
