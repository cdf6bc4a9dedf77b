/*
 * A form pane that adds one item, made of a part, a price, a discount and comments, to a contract
 * price list, and then refreshes the list UI that opened it. The user either types a part number
 * or uses the pick button, which fills the part number and type and loads the part's list price
 * into a display-only field. add() trims the fields and checks them in order: part number present,
 * part exists, price numeric, discount between 0 and 100, and no existing item for the same
 * contract and part. Only then does it send the item to the server. The contract number and name
 * given to the constructor go into every item this pane creates.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceItemPK;
import bb.common.ContractPriceItemVO;
import bb.common.PartInventoryVO;
import bb.common.PartOnHandWithPartBasicInfoResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.MFGPartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class ContractPriceItemAddPane extends AddActionPane {
    JLabel lbPartNumber = new JLabel(SalesUtil.getString("ContractPriceItemUI.Part")); //Part
    JTextField txtPartNumber = new JTextField();
    JLabel lbPartType = new JLabel(SalesUtil.getString("QuoteItemUIGeneralPane.PartType")); //Part Type
    PartTypeComboBox txtPartType = new PartTypeComboBox();
    JLabel lbMFG = new JLabel(SalesUtil.getString("ContractPriceItemUI.MFGPart")); //MFG Part Number
    /**
     * The browse pane builds its part key from whatever is in the part number field and type combo
     * when it asks, not from values captured at construction.
     */
    MFGPartNumberBrowsePane txtMfg = new MFGPartNumberBrowsePane() {
        @Override
        public PartPK getPartPK() {
            String pn = txtPartNumber.getText();
            String pt = txtPartType.getSelectedItem().toString();
            return new PartPK(pn, pt);
        }
    };
    JLabel lbListPrice = new JLabel(SalesUtil.getString("ContractPriceItemUI.ListPrice")); //List Price
    /**
     * Display only: it is filled when a part is picked and is never read by add().
     */
    JTextField txtListPrice = new DisplayTextField();
    JLabel lbPrice = new JLabel(SalesUtil.getString("ContractPriceItemAddPane.ContractPriceWithColon")); //Price
    JTextField txtPrice = new JTextField();
    JLabel lbDiscount = new JLabel(SalesUtil.getString("ContractPriceItemUI.Discount")); //Discount
    JTextField txtDiscount = new JTextField();
    JLabel lbComments = new JLabel(SalesUtil.getString("ContractPriceItemUI.Comments")); //Comments
    JTextArea txtComments = new JTextArea();
    /**
     * Contract number used in the new item's key; ccpName is stored as the item's contract name.
     */
    String ccpNumber;
    String ccpName;
    /**
     * Refreshed after a successful add so the new item appears in the list.
     */
    ContractPriceItemListUI parent;
    JButton btnPickPart = new BrowserButton(IconStore.PICK_PN_ICON);
    JPanel pickPartPane = new JPanel(new BorderLayout());

    /**
     * Components are added as alternating label and field pairs, so the order of the add calls
     * sets which label sits beside which field.
     */
    public ContractPriceItemAddPane(ContractPriceItemListUI parent, String ccpNumber, String ccpName) {
        this.parent = parent;
        this.ccpName = ccpName;
        this.ccpNumber = ccpNumber;
        txtPartNumber.setColumns(10);
        txtComments.setRows(3);
        txtComments.setLineWrap(true);
        this.setLayout(new TableLayout());
        this.add(lbPartNumber);
        pickPartPane.add(txtPartNumber);
        pickPartPane.add(btnPickPart, BorderLayout.EAST);
        this.add(pickPartPane);

        this.add(lbPartType);
        this.add(txtPartType);
        this.add(lbMFG);
        this.add(txtMfg);
        this.add(lbListPrice);
        this.add(PermissionPanel.getPricePanel(txtListPrice));
        this.add(lbPrice);
        this.add(txtPrice);
        this.add(lbDiscount);
        this.add(txtDiscount);
        this.add(lbComments);
        this.add(new JScrollPane(txtComments));
        // Discount starts as "0.0000", so leaving it untouched passes the 0 to 100 check in add()
        // with a zero discount.
        txtListPrice.setText(ClientUtil.getControlZeroString());
        txtDiscount.setText("0.0000");
        // Marks the four fields that add() requires.
        ClientUtil.setRequisiteLabel(lbPartNumber);
        ClientUtil.setRequisiteLabel(lbPartType);
        ClientUtil.setRequisiteLabel(lbPrice);
        ClientUtil.setRequisiteLabel(lbDiscount);
        btnPickPart.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnPickPart_actionPerformed(e);
            }
        });
        // Focus is requested later on the event thread, once the pane is in its window; a request
        // made during construction comes before the field can take focus.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                txtPartNumber.requestFocus();
            }

        });
    }

    /**
     * Opens the part picker with an empty filter string; a null result means nothing was picked
     * and the fields are left as they are.
     */
    void btnPickPart_actionPerformed(ActionEvent e) {
        PartOnHandWithPartBasicInfoResult result = EngineeringUtil.pickPartOnHandWithPartBasicInfoResult(
                this, "");
        if (result == null) {
            return;
        }
        txtPartNumber.setText(result.getPartPk().getPartNumber());
        txtPartType.setSelectedItem(result.getPartPk().getPartType());
        // The list price is fetched from the server for the picked part key and formatted with the
        // controlled number of decimals.
        txtListPrice.setText(ClientUtil.getNumberStringControlledDecimal(getPartListPrice(result
                .getPartPk())));
    }

    /**
     * Reads the part's inventory record; on a server error it shows the exception and returns
     * zero, so the list price field shows zero.
     */
    private BigDecimal getPartListPrice(PartPK partPk) {
        try {
            PartInventoryVO vo = EngServerActionManager.getInstance().getPartInventoryByPk(partPk);
            return vo.getListPrice();
        } catch (ServerActionException e) {
            e.printStackTrace();
            CommonUI.showException(this, e);
            return BigDecimal.ZERO;
        }
    }

    @Override
    public boolean add() throws Exception {
        // Trimming comes first, so a part number of only spaces counts as empty in the next check.
        ClientUtil.trimWindowTextFields(this);

        if ("".equalsIgnoreCase(txtPartNumber.getText())) {
            //Part Number can not be empty. Please input part number.
            EngineeringUtil.showMissPartNumber(this);
            txtPartNumber.requestFocus();
            return false;
        }

        PartPK pk = new PartPK(txtPartNumber.getText(), txtPartType.getSelectedItem().toString());
        // A part number of "NA", in any letter case, is rejected even if such a part exists.
        if (!PartActionManager.isPartExistent(pk) || "NA".equalsIgnoreCase(pk.getPartNumber())) {
            EngineeringUtil.showPartNotExist(this, pk);
            txtPartNumber.requestFocus();
            return false;
        }
        // The error message uses the localized price label with its trailing colon removed.
        if (!ClientUtil.isDoubleDigit(
                StringUtil.removeLastColon(SalesUtil.getString("ContractPriceItemUI.Price")), txtPrice, this)) {
            return false; //Price:
        }
        // The discount must parse and fall between BigDecimal.ZERO and TEN times TEN, that is 0 to
        // 100; for example, 12.5 passes and 150 fails.
        if (!ClientUtil.isDoubleDigit(
                StringUtil.removeLastColon(
                        SalesUtil.getString("ContractPriceItemUI.Discount")),
                txtDiscount, this, false, true, BigDecimal.ZERO, (BigDecimal.TEN).multiply(BigDecimal.TEN))) {
            return false; //Discount:
        }
        // The item key is contract number, part number and part type; the duplicate check below
        // uses the same key.
        ContractPriceItemVO itemVo = new ContractPriceItemVO();
        ContractPriceItemPK itemPk = new ContractPriceItemPK();
        itemVo.setPk(itemPk);

        itemPk.setContractNumber(ccpNumber);
        itemPk.setPartNumber(pk.getPartNumber());
        itemPk.setPartType(pk.getPartType());
        itemVo.setMfgPartNumber(txtMfg.getText());
        // The message is the localized duplicate text followed by the part number and a closing
        // quote mark.
        if (SalesServerActionManager.getInstance().isContractPriceItemExistent(itemPk)) {
            CommonUI.showMessage(
                    this,
                    SalesUtil.getString("ContractPriceItemAddPane.DuplicatePart") + pk.getPartNumber() + "\"");
            txtPartNumber.requestFocus();
            return false;
        }
        itemVo.setContractName(ccpName);
        // The typed contract price is stored as the item's list price; the text goes through
        // ClientUtil.getStringNumber before it is parsed.
        itemVo.setListPrice(new BigDecimal(ClientUtil.getStringNumber(txtPrice.getText())));
        itemVo.setDiscount(new BigDecimal(ClientUtil.getStringNumber(txtDiscount.getText())));
        itemVo.setComments(txtComments.getText());
        SalesServerActionManager.getInstance().addContractPriceItem(itemVo);
        parent.refresh();
        return true;
    }

    /**
     * No further screen follows a successful add.
     */
    @Override
    public ClientUI getFollowingUI() throws Exception {
        return null;
    }

}
