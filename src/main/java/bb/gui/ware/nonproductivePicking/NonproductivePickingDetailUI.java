/*
 * Shows one non-productive picking in a window built from a general-data pane, a department
 * address pane and an items pane. Its buttons edit, add, issue, approve, print and look up. setVO
 * pushes one record into every sub-pane and into the title, and the button handlers then act on
 * that stored record, so most of them need setVO to have been called first. Approval and issuing
 * go to the warehouse server, and approval is followed by a programmatic refresh. Print support
 * gives the print framework the record and a setting pane that is built on first use.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.Constant;
import bb.common.NonproductivePickingVO;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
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
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.nonproductivepickingshipper.NonproductivePickingShipUI;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class NonproductivePickingDetailUI extends ClientUI implements
    PrintableDetailUI, DetailUI, NoticeableUI {

    // The very basic UI data
    protected NonproductivePickingVO vo = null;

    // Components
    private NonproductivePickingGeneralPane generalPane = new NonproductivePickingGeneralPane();
    private OrderAddressPane orderAddressPane = new OrderAddressPane(
        Constant.CVAddressType.DEPARTMENT);
    private NonproductivePickingItemsPane itemsPane = new NonproductivePickingItemsPane();
    /**
     * The edit, add, refresh and lookup buttons named in this spec string are fetched below
     * through their getters.
     */
    private ButtonPane buttonPane = ButtonPaneFactory
        .createButtonPane("help,print,refresh,notice,edit,add,lookup|close");
    private JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Built on the first call to getConcretSettingPane and reused after that.
     */
    private NonproductivePickingPrintSettingPane settingPane = null;
    private BB2UIButton btnIssue = new BB2UIButton(WareHouseUtil.getString("NonproductivePickingDetailUI.Issued"));
    /**
     * Constructor
     */
    public NonproductivePickingDetailUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout());
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        // Edit opens a wizard that re-reads the picking by number. If vo is still null, that
        // lookup dereferences a null vo. If the wizard cannot be built, createUpdateUI returns
        // null and nothing opens.
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    ClientUI updateUI = NonproductivePickingActionManager.createUpdateUI(
                        NonproductivePickingDetailUI.this, vo);
                    if (updateUI != null) {
                        updateUI.setVisible();
                    }
                }
            });
        buttonPane.getAddButton().addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                AddUI.createAddDialog(new NonproductivePickingAddPane(), WareHouseUtil.getString("NonproductivePickingAddPane.2AddNonproductivePicking")).setVisible();
            }});
        
        // The issue button goes into the left-hand group of the button pane, beside the standard
        // buttons.
        buttonPane.getLeftButtonPane().add(btnIssue);
        btnIssue.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e) {
                issueAction();               
            }});

        JPanel northPane = new JPanel(new BorderLayout());
        JPanel addressPane = new JPanel(new GridLayout(1, 2));
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        orderAddressPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil
            .getString("SwapOrderUI.Address")));

        northPane.add(generalPane, BorderLayout.NORTH);
        // Added without a constraint, so BorderLayout puts the address row in the center, below
        // the general pane.
        northPane.add(addressPane);
        addressPane.add(orderAddressPane);
        mainPane.add(northPane, BorderLayout.NORTH);
        mainPane.add(itemsPane);

        // The status pane also acts as the approve control. Its action sends the current vo for
        // approval, then clicks refresh so the shown data can be updated; if the server fails, the
        // error is reported and no refresh happens.
        generalPane.getStatusPane().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    WarehouseServerActionManager.getInstance().approveNonproductivePicking(vo);
                    buttonPane.getRefreshButton().doClick();
                } catch (ServerActionException ex) {
                    ClientUtil.showException(NonproductivePickingDetailUI.this, ex);
                }
            }
        });
    }
    
    /**
     * Opens a shipping tab only when the server returns a result with at least one shipping item.
     * A null or empty result shows a no-data notice instead.
     */
    private void issueAction() {
        try {
            ShippingResult res = WarehouseServerActionManager.getInstance().getNonproductivePickingShippingResult(vo.getPickingNumber());
            if (res!=null && !res.getShippingItems().isEmpty()) {
                NonproductivePickingShipUI ui = new NonproductivePickingShipUI();
                ui.setVO(res);
                AbstractMainUI.getInstance().showTab(ui);
            } else {
                CommonUI.showNoData(this);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }

    /**
     * A null argument is ignored, and the previous record and fields stay in place.
     */
    public void setVO(NonproductivePickingVO vo) {
        if (vo != null) {
            this.vo = vo;
            buttonPane.getLookUpPane().setLookupText(vo.getPickingNumber());
            generalPane.setVO(vo);
            orderAddressPane.setVO(vo.getAddressInfo());
            itemsPane.setVO(vo);
            // The title is the picking number followed by the string from
            // GeneralUtil.getProperties().
            setTitle(vo.getPickingNumber() + GeneralUtil.getProperties());
        }
    }

    public TemplateGenerator getConcretGenerator() {
        return new NonproductivePickingPrintGenerator(this.settingPane);
    }

    public PrintSettingPane getConcretSettingPane() {
        if (this.settingPane == null) {
            this.settingPane = new NonproductivePickingPrintSettingPane(this);
        }
        return this.settingPane;
    }

    /**
     * The print data is a one-element array holding the current record.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] { vo };
    }

    public Object getLookUpPK(String text) {
        return buttonPane.getLookUpPane().getTextField().getText();
    }

    /**
     * With a null key, the number of the current record is used; otherwise the key's string form
     * is taken as the picking number.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        String npNumber = null;
        if (key != null) {
            npNumber = key.toString();
        } else {
            npNumber = vo.getPickingNumber();
        }
        return WarehouseServerActionManager.getInstance().getNonproductivePickingByPk(npNumber);
    }

    /**
     * @see bb.gui.base.NoticeableUI#getOrderDisplayName()
     */
    public String getOrderDisplayName() {
        return WareHouseUtil.getString("NonproductivePickingDetailUI.ReturnText");
    }

    /**
     * @see bb.gui.base.NoticeableUI#getOrderID()
     */
    public String getOrderID() {
        // Returns null until a record has been set.
        if (vo != null) {
            return vo.getPickingNumber();
        }
        return null;
    }

    /**
     * @see bb.gui.base.DetailUI#getModuelType()
     */
    public String getModuelType() {
        // No module type is reported for this screen.
        return null;
    }

}
