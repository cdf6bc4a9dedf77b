/*
 * A window that edits one existing contract price item. It shows the part, a contract price in the
 * contract's currency, the discount and comments, plus read-only list price, average cost and
 * standard cost in the company currency. The constructor runs init(), which builds
 * currency-prefixed labels, lays out the form and wires OK, then initData(), which copies the
 * value object into the fields, then the window setup; an exception in any of these is only
 * printed. On OK the price, discount and comments are checked, written into the same value object
 * that was passed in, and sent to the server, and then the parent's item list is refreshed.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceItemVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ContractPriceItemEditUI extends ClientUI {
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|ok,addCancel");
    JPanel mainPane = new JPanel(new TableLayout());
    JLabel lbPart = new JLabel(SalesUtil.getString("ContractPriceItemUI.Part")); //Part
    PartPKPane txtPart = new PartPKPane();
    /**
     * label of listPrice
     */
    JLabel lbListPrice = new JLabel();
    /**
     * Holds the contract price in the contract's currency; doUpdate writes it back to the item's
     * list price.
     */
    JTextField txtListPrice = new JTextField();
    JLabel lbDiscount = new JLabel(SalesUtil.getString("ContractPriceItemUI.Discount")); //Discount
    JTextField txtDiscount = new JTextField();
    JLabel lbComments = new JLabel(SalesUtil.getString("ContractPriceItemUI.Comments")); //Comments
    JTextArea txtComments = new JTextArea();

    /**
     * These three fields show the item's values in the company currency and are never written
     * back.
     */
    JLabel lbRMBListPrice = new JLabel();
    DisplayTextField txtRMBListPrice = new DisplayTextField();
    JLabel lbRMBCost = new JLabel();
    DisplayTextField txtRMBCost = new DisplayTextField();
    JLabel lbRMBStdCost = new JLabel();
    DisplayTextField txtRMBStdCost = new DisplayTextField();
    JLabel lbDescription = new JLabel(SalesUtil.getString("ContractPriceItemUI.Description")); //Description
    JTextAreaLabel txtDescription = new JTextAreaLabel();

    /**
     * Supplies the contract currency through parent.vo and the item list refreshed after an update
     * through parent.itemUI.
     */
    ContractPriceUI parent;
    /**
     * Changed in place by doUpdate before it is sent to the server.
     */
    ContractPriceItemVO vo;

    public ContractPriceItemEditUI(ContractPriceUI parent, ContractPriceItemVO vo) {
        this.parent = parent;
        this.vo = vo;
        try {
            init();
            initData();
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void initData() {
        txtPart.setPK(new PartPK(vo.getPk().getPartNumber(), vo.getPk().getPartType()));
        txtListPrice.setText(ClientUtil.getNumberStringControlledDecimal(vo.getListPrice()));
        // Discount is formatted with getNumberString, while the money fields use the
        // controlled-decimal formatter.
        txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
        txtComments.setText(vo.getComments());
        txtRMBListPrice.setText(ClientUtil.getNumberStringControlledDecimal(vo.getBb2ListPrice()));
        txtRMBCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getBb2AvgCost()));
        txtRMBStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getBb2StdCost()));
        // The window title is the localized contract price text filled in with the part number.
        this.setTitle(SalesUtil.getString("ContractPriceItemEditUI.ContractPrice", vo.getPk()
                .getPartNumber()));
    }

    private void init() {
        // The company currency is asked from the server each time the window is built and used to
        // prefix the three read-only labels.
        String currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
        // This label uses the contract's own currency, not the company currency.
        lbListPrice.setText(parent.vo.getCurrency() + " " + SalesUtil.getString("ContractPriceItemAddPane.ContractPriceWithColon"));
        lbRMBListPrice.setText(currency + " " + SalesUtil.getString("ContractPriceItemUI.ListPrice"));
        lbRMBCost.setText(currency + " " + SalesUtil.getString("UpdateQuoteItemGeneralPane.Cost"));
        lbRMBStdCost.setText(currency + " " + SalesUtil.getString("ContractPriceItemUI.StdCost"));

        txtListPrice.setColumns(20);
        txtComments.setRows(3);
        txtComments.setLineWrap(true);
        txtDescription.setRows(3);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        this.add(mainPane);
        this.add(windowButtonPane, BorderLayout.SOUTH);

        mainPane.add(lbPart);
        mainPane.add(txtPart);
        mainPane.add(lbListPrice);
        mainPane.add(txtListPrice);
        mainPane.add(lbDiscount);
        mainPane.add(txtDiscount);
        mainPane.add(lbComments);
        mainPane.add(new JScrollPane(txtComments));
        mainPane.add(lbRMBListPrice);
        mainPane.add(PermissionPanel.getPricePanel(txtRMBListPrice));
        mainPane.add(lbRMBCost);
        mainPane.add(PermissionPanel.getCostPanel(txtRMBCost));
        // The standard cost row is left out when ClientUtil.isA2() is true.
        if (!ClientUtil.isA2()) {
            mainPane.add(lbRMBStdCost);
            mainPane.add(PermissionPanel.getCostPanel(txtRMBStdCost));
        }
        mainPane.add(lbDescription);
        mainPane.add(new JScrollPane(txtDescription));

        // A failed check leaves the value object unchanged and nothing is sent.
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (checkData()) {
                    doUpdate();
                }
            }
        });
    }

    private void doUpdate() {
        ClientUtil.trimWindowTextFields(this);
        vo.setComments(txtComments.getText());
        // Commas are stripped before parsing, so "1,234.50" becomes 1234.50; checkData has already
        // checked this text.
        vo.setListPrice(new BigDecimal(txtListPrice.getText().replaceAll(",", "")));
        vo.setDiscount(new BigDecimal(txtDiscount.getText().replaceAll(",", "")));
        try {
            SalesServerActionManager.getInstance().updateContractPriceItem(vo);
        } catch (ServerActionException e) {
            e.printStackTrace();
            CommonUI.showException(this, e);
        }
        parent.itemUI.refresh();
    }

    /**
     * Returns false on the first field that fails; each ClientUtil.isDoubleDigit call is given the
     * window and a label to use when the value is rejected.
     */
    private boolean checkData() {
        ClientUtil.trimWindowTextFields(this);
        if (!ClientUtil
                .isDoubleDigit(StringUtil.removeLastColon(parent.vo.getCurrency() + " " + SalesUtil.getString("ContractPriceItemUI.ListPrice")),
                        txtListPrice, this)) {
            return false;
        }
        if (!ClientUtil
                .isDoubleDigit(
                        StringUtil.removeLastColon(SalesUtil.getString("ContractPriceItemUI.Discount")),
                        //Discount:
                        txtDiscount, this, false, true, BigDecimal.ZERO, (BigDecimal.TEN).multiply(BigDecimal.TEN))) {
            return false;
        }
        return true;
    }
}
