/*
 * Read-only detail window for one swap shipper. setVO stores the VO and passes it to the general,
 * vendor address and items panes, sets the lookup text and title, and enables Edit only while the
 * status is not CLOSED. Edit opens the update wizard through SwapShipperActionManager. Printing
 * uses a print setting pane created on first request and the stored VO as template data.
 * retrieveVO reloads a shipper by the lookup key or, when the key is null, by the current VO's
 * number.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.Constant;
import bb.common.SwapShipperVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class SwapShipperDetailUI extends ClientUI implements PrintableDetailUI, DetailUI
{

    /**
     * Stays null until setVO gets a non-null VO; the Edit handler, the print data and retrieveVO
     * all read it.
     */
    SwapShipperVO vo = null;
    private JPanel mainPane = new JPanel(new BorderLayout());
    private SwapShipperGeneralPane generalPane = new SwapShipperGeneralPane();
    private OrderAddressPane addressPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
    private SwapShipperItemsPane itemsPane = new SwapShipperItemsPane();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");

    public SwapShipperDetailUI()
    {
        this.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        
        buttonPane.getUpdateButton().addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                // createUpdateUI returns null on failure, and then nothing opens; it also relies on vo
                // having been set.
                ClientUI updateUI = SwapShipperActionManager.createUpdateUI(SwapShipperDetailUI.this, vo);
                if(updateUI != null)
                {
                    updateUI.setVisible();
                }
            }
        });
        JPanel northPane = new JPanel(new BorderLayout());
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        addressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("SwapShipperDetailUI.Address")));
        northPane.add(generalPane, BorderLayout.NORTH);
        northPane.add(this.addressPane, BorderLayout.CENTER);
        mainPane.add(northPane, BorderLayout.NORTH);
        mainPane.add(itemsPane);
        ClientUtil.setupWindow(this);

    }

    public void setVO(SwapShipperVO vo)
    {
        // A null VO is ignored, so the panes and buttons keep their previous state.
        if(vo != null){
            this.vo = vo;
            // closed shippers can no longer be edited
            this.buttonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));
            this.buttonPane.getLookUpPane().setLookupText(vo.getSwapShipperNumber());
            this.generalPane.setVO(vo);
            this.addressPane.setVO(vo.getVendorAddressInfo());
            this.itemsPane.setVO(vo);

            this.setTitle(vo.getSwapShipperNumber() + " " + GeneralUtil.getProperties());
        }
    }

    //--------------------------------------Print part----------------------------------------------/
   
    @Override
    public TemplateGenerator getConcretGenerator()
    {
        // The generator receives the printSettingPane field, which is still null unless
        // getConcretSettingPane has already run.
        return new SwapShipperPrintGenerator(printSettingPane);
    }
    private SwapShipperPrintSettingPane printSettingPane = null;

    @Override
    public PrintSettingPane getConcretSettingPane()
    {
        // Created once on the first request and reused on every later one.
        if (printSettingPane == null)
        {
            printSettingPane = new SwapShipperPrintSettingPane(this);
        }
        return printSettingPane;
    }

    @Override
    public Object[] getTemplatePrintData()
    {
        // The template gets a single-element array holding the current VO, which is null before
        // setVO.
        return new Object[]{this.vo};
    }

    @Override
    public Object getLookUpPK(String text)
    {
        // The typed lookup text itself is used as the key that is later passed to retrieveVO.
        return text;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException
    {
        // this.vo is read before the key is checked, so it must already be set even when a key is
        // given; a non-null key replaces the number through toString.
        String swapShipperNumber = this.vo.getSwapShipperNumber();
        if(key != null)
            swapShipperNumber = key.toString();
        return WarehouseServerActionManager.getInstance().getSwapShipperVO(swapShipperNumber); 
    }
}
