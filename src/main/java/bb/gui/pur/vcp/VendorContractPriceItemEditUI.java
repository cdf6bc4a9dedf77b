/*
 * Edit window for one vendor contract price item. It fills its fields from the item value object
 * and lets the user change the list price, discount and comments. When OK is pressed and both
 * numbers pass validation, it writes them back through the purchasing server action manager. The
 * parent contract price window supplies the contract currency for the list price label and the
 * item list that is refreshed after saving. Company-currency list price, average cost and standard
 * cost are shown read-only inside permission panels.
 */
package bb.gui.pur.vcp;

import bb.common.PartPK;
import bb.common.VendorContractPriceItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class VendorContractPriceItemEditUI extends ClientUI {

    ButtonPane windowButtonPane = ButtonPaneFactory
            .createButtonPane("help|ok,addCancel");

    JPanel mainPane = new JPanel(new TableLayout());

    JLabel lbPart = new JLabel(SalesUtil.getString("ContractPriceItemUI.Part"));

    PartPKPane txtPart = new PartPKPane();

    JLabel lbListPrice = new JLabel();

    JTextField txtListPrice = new JTextField();

    JLabel lbDiscount = new JLabel(SalesUtil.getString("ContractPriceItemUI.Discount"));

    JTextField txtDiscount = new JTextField();

    JLabel lbComments = new JLabel(SalesUtil.getString("ContractPriceItemUI.Comments"));

    JTextArea txtComments = new JTextArea();

    JLabel lbRMBListPrice = new JLabel();

    DisplayTextField txtRMBListPrice = new DisplayTextField();

    JLabel lbRMBCost = new JLabel();

    DisplayTextField txtRMBCost = new DisplayTextField();

    JLabel lbRMBStdCost = new JLabel();

    DisplayTextField txtRMBStdCost = new DisplayTextField();

    JLabel lbDescription = new JLabel(SalesUtil.getString("ContractPriceItemUI.Description"));

    JTextAreaLabel txtDescription = new JTextAreaLabel();

    /**
     * Owning contract price window. Its vo supplies the contract currency used by init and
     * checkData, and its itemUI is refreshed after each save attempt.
     */
    VendorContractPriceUI parent;

    /**
     * Item being edited. doUpdate writes the changed fields into this same object before sending
     * it to the server.
     */
    VendorContractPriceItemVO vo;

    public VendorContractPriceItemEditUI(VendorContractPriceUI parent, VendorContractPriceItemVO vo) {
        this.parent = parent;
        this.setTitle(PurchasingUtil.getString("VendorContractPriceItemEditUI.UpdateVendorContractPriceItem"));
        this.vo = vo;
        // vo must already be assigned here, because initData reads every field from it. init reads
        // only parent, so the layout can be built before the data is loaded.
        init();
        initData();
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    void initData() {
        txtPart.setPK(new PartPK(vo.getPk().getPartNumber(), vo.getPk().getPartType()));
        // List prices use the controlled-decimal formatter and the discount uses the plain number
        // formatter. doUpdate turns the list price back with getDecimalControlledString.
        txtListPrice.setText(ClientUtil.getNumberStringControlledDecimal(vo
                .getListPrice()));
        txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
        txtComments.setText(vo.getComments());
        txtDescription.setText(vo.getDescription());
        txtRMBListPrice
                .setText(ClientUtil.getNumberStringControlledDecimal(vo.getBb2ListPrice()));
        txtRMBCost
                .setText(ClientUtil.getNumberStringControlledDecimal(vo.getBb2AvgCost()));
        txtRMBStdCost
                .setText(ClientUtil.getNumberStringControlledDecimal(vo.getBb2StdCost()));
    }

    private void init() {

        // The company currency labels the three read-only figures, while the contract's own
        // currency from the parent labels the editable list price. For example, a contract in USD
        // gives a list price label beginning "USD ".
        String currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
        lbListPrice.setText(parent.vo.getCurrency() + " "
                + SalesUtil.getString("ContractPriceItemUI.ListPrice"));
        lbRMBListPrice.setText(currency
                + " " + SalesUtil.getString("ContractPriceItemUI.ListPrice"));
        lbRMBCost.setText(currency
                + " " + SalesUtil.getString("ContractPriceItemUI.Cost"));
        lbRMBStdCost.setText(currency
                + " " + SalesUtil.getString("ContractPriceItemUI.StdCost"));

        txtListPrice.setColumns(20);
        txtComments.setRows(3);
        txtComments.setLineWrap(true);
        txtDescription.setRows(3);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        this.add(mainPane);
        this.add(windowButtonPane, "South");

        mainPane.add(lbPart);
        mainPane.add(txtPart);
        mainPane.add(lbListPrice);
        mainPane.add(txtListPrice);
        mainPane.add(lbDiscount);
        mainPane.add(txtDiscount);
        mainPane.add(lbComments);
        mainPane.add(new JScrollPane(txtComments));

        // 金额权限的控制
        mainPane.add(lbRMBListPrice);
        mainPane.add(PermissionPanel.getPricePanel(txtRMBListPrice));
        mainPane.add(lbRMBCost);
        // Average and standard cost both go into cost panels, while the list price above goes into
        // a price panel.
        mainPane.add(PermissionPanel.getCostPanel(txtRMBCost));
        mainPane.add(lbRMBStdCost);
        mainPane.add(PermissionPanel.getCostPanel(txtRMBStdCost));

        mainPane.add(lbDescription);
        mainPane.add(new JScrollPane(txtDescription));

        // Only the OK button gets a listener here, and the update runs only when checkData accepts
        // both numeric fields.
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (checkData()) {
                    doUpdate();
                }
            }
        });

    }

    /**
     * Checks the list price as a number, then the discount as a number with bounds 0 and 100 (TEN
     * times TEN). The first failure stops the check and returns false. The field name passed to
     * each check is the label text run through removeLastColon.
     */
    private boolean checkData() {
        if (!ClientUtil
                .isDoubleDigit(StringUtil.removeLastColon(parent.vo
                        .getCurrency()
                        + " " + SalesUtil.getString("ContractPriceItemUI.ListPrice")), txtListPrice,
                        this)) {
            return false;
        }
        if (!ClientUtil.isDoubleDigit(StringUtil
                .removeLastColon(SalesUtil.getString("ContractPriceItemUI.Discount")), txtDiscount,
                this, false, true, BigDecimal.ZERO, BigDecimal.TEN.multiply(BigDecimal.TEN))) {
            return false;
        }

        return true;
    }

    /**
     * Copies comments, list price and discount from the fields into vo, sends vo to the server,
     * then refreshes the parent's item list. Part and description are shown but never written
     * back.
     */
    void doUpdate() {
        ClientUtil.trimWindowTextFields(this);

        vo.setComments(txtComments.getText());
        vo.setListPrice(ClientUtil.getDecimalControlledString(txtListPrice.getText()));
        // Commas are stripped because the BigDecimal string constructor rejects them, so "1,000"
        // becomes 1000. checkData has already accepted this text before doUpdate runs.
        vo.setDiscount(new BigDecimal(txtDiscount.getText().replaceAll(",", "")));

        try {
            PurchasingServerActionManager.getInstance().updateVendorContractPriceItem(vo);
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }

        parent.itemUI.refresh();

    }

}
