/*
 * A Swing form for one standard-cost worksheet item, with labels in the left column and values in
 * the right. Only the new standard cost is typed in; the other fields are shown from the held item
 * VO. In add mode a picker button lets the user choose a part, and pickPart copies that part's
 * data and its server inventory costs into the VO and redisplays it through setVO. Each edit of
 * the new cost recomputes the variance percent on screen. getVO validates the entry and writes the
 * new cost and variance back into the VO. setVO must run before a part is picked or a cost typed,
 * since both read the vo field.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetItemVO;
import bb.common.PartBasicInfo;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.picker.PartTarget;
import bb.gui.swing.picker.PickerUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The parent dialog supplies the OK button that setVO enables and is re-packed after a part is
 * picked.
 */
public class ChangeStdCostItemGeneralPane extends JPanel {
    private PartPKPane txtPartNumber = new PartPKPane();
    private JButton btnPickPart = new BB2UIButton(IconStore.PICK_PN_ICON);
    private JTextAreaLabel txtDescription = new JTextAreaLabel();
    private DisplayTextField txtAvgCost = new DisplayTextField();
    private DisplayTextField txtStdCost = new DisplayTextField();
    private JTextField txtNewStdCost = new JTextField(20);
    private DisplayTextField txtVariancePercent = new DisplayTextField();
    private OnHandBrowserPane txtOnHand = new OnHandBrowserPane();
    private DisplayTextField txtMakeBuy = new DisplayTextField();

    /**
     * Stays null until setVO; pickPart and the variance refresh dereference it.
     */
    private ChangeStdCostWorkSheetItemVO vo = null;
    /**
     * Fixed at construction and used by getVO to decide whether to run the duplicate check; setVO
     * takes its own add flag instead.
     */
    private boolean isAdd;
    private AddChangeStdCostItemUI parent;

    public ChangeStdCostItemGeneralPane(AddChangeStdCostItemUI parent, boolean isAdd) {
        this.isAdd = isAdd;
        this.parent = parent;
        init(isAdd);
    }

    private void init(boolean isAdd) {
        // Two columns (label, value) and eight rows, one per field, addressed below as
        // "column,row".
        setLayout(new TableLayoutEx(new double[]{-2.0, -1.0}, new double[]{-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.PartNumber")), "0,0");
        // Only a new item gets a picker button; an existing item's part cannot be changed here.
        if (isAdd) {
            JPanel partPane = new JPanel(new BorderLayout());
            partPane.add(txtPartNumber);
            partPane.add(btnPickPart, BorderLayout.EAST);
            btnPickPart.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    pickPart();
                }
            });
            add(partPane, "1,0");

        } else {
            add(txtPartNumber, "1,0");
        }

        add(new JLabel(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.Description")), "0,1");
        add(txtDescription, "1,1");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.AvgCost")), "0,2");
        add(txtAvgCost, "1,2");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.StdCost")), "0,3");
        add(txtStdCost, "1,3");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.NewStdCost")), "0,4");
        add(txtNewStdCost, "1,4");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.VariancePercent")), "0,5");
        add(txtVariancePercent, "1,5");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.OnHand")), "0,6");
        add(txtOnHand, "1,6");
        add(new JLabel(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.MakeBuy")), "0,7");
        add(txtMakeBuy, "1,7");

        // New standard cost is the only editable field, so it takes the initial focus.
        WindowUtil.setRequestFocus(txtNewStdCost);

        // All three document events recompute, so the variance follows every keystroke and
        // deletion.
        txtNewStdCost.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void changedUpdate(DocumentEvent e) {
                refreshVariancePercnet();
            }

            @Override
            public void insertUpdate(DocumentEvent e) {
                refreshVariancePercnet();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                refreshVariancePercnet();
            }
        });
    }

    /**
     * Leaves the variance text unchanged while no part is set or the text is not a valid number,
     * so partial input such as "-" keeps the last value.
     */
    private void refreshVariancePercnet() {
        if (txtPartNumber.getPartPK() == null) {
            return;
        }
        String value = ClientUtil.getStringNumber(txtNewStdCost.getText());
        if (!ClientUtil.isDoubleDigit(value, false)) {
            return;
        }
        // Example: a standard cost of 10 and a new cost of 12 display 20.00.
        txtVariancePercent.setText(ClientUtil.getNumberString(getVaraincePercent(vo.getStdCost(), new BigDecimal(value)), 2));
    }

    /**
     * Reads the selected row once setVisible returns; a null selection leaves the item untouched.
     */
    private void pickPart() {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this), new PartTarget(""));
        ui.setVisible(true);
        PartBasicInfo part = (PartBasicInfo) ui.getSelectedRowObject();
        if (part != null) {
            // Writes the part key fields into the VO's existing key object instead of replacing
            // it.
            vo.getPk().setPartNumber(part.getPartPk().getPartNumber());
            vo.getPk().setPartType(part.getPartPk().getPartType());
            vo.setMakeBuy(part.getMakeBuy());
            vo.setDescription(part.getDescription());

            // If the inventory lookup fails or returns null, the error is shown (on failure) and
            // the costs and on-hand quantity keep their earlier values, but the part fields above
            // are already set.
            try {
                PartInventoryVO inventory = EngServerActionManager.getInstance().getPartInventoryByPk(part.getPartPk());
                if (inventory != null) {
                    vo.setAvgCost(inventory.getAverageCost());
                    vo.setStdCost(inventory.getStandardCost());
                    vo.setOnHand(inventory.getOnhand());
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
            }

            // Passing false fills every display field from the updated VO and enables OK; pack
            // resizes the dialog to the new contents.
            setVO(vo, false);
            parent.pack();
        }

    }

    /**
     * With isAdd true nothing is displayed and OK is disabled, so a new item can only be confirmed
     * after a part is picked; otherwise every field is filled from the VO.
     */
    public void setVO(ChangeStdCostWorkSheetItemVO vo, boolean isAdd) {
        this.vo = vo;
        if (!isAdd) {
            // The display gets its own key object built from the VO's part number and type.
            PartPK pk = new PartPK(vo.getPk().getPartNumber(), vo.getPk().getPartType());
            txtPartNumber.setPK(pk);
            txtDescription.setText(vo.getDescription());

            txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getAvgCost()));
            txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getStdCost()));
            txtNewStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getNewStdCost()));

            txtOnHand.setPartPK(pk, vo.getOnHand());

            // The make/buy value is shown through the resource key "MakeBuyComboBox." plus the
            // stored value.
            txtMakeBuy.setText(GeneralUtil.getString("MakeBuyComboBox." + vo.getMakeBuy()));
        }
        parent.buttonPane.getOkButton().setEnabled(!isAdd);
    }

    /**
     * Returns false and leaves the new cost and variance unset when validation fails; true once
     * both are written into the VO.
     */
    public boolean getVO() {
        // Trims the form's text fields first, so the checks below see the trimmed text.
        ClientUtil.trimWindowTextFields(this);

        // When the server check throws, the error is shown and validation carries on.
        if (isAdd) {
            try {
                if (AccountingServerActionManager.getInstance().isChangeStdCostWorkSheetItemExistent(vo.getPk())) {
                    CommonUI.showMessage(this, WareHouseUtil.getString("ChangeStdCostItemGeneralPane.DuplicatePart"));

                    return false;
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
            }
        }

        //New Std Cost -> Double
        if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("ChangeStdCostItemGeneralPane.NewStdCost"), txtNewStdCost, this)) {
            return false;
        }
        // The number check above passed, so this parse is expected to succeed.
        BigDecimal newStdCost = new BigDecimal(ClientUtil.getStringNumber(txtNewStdCost.getText()));

        // compareTo ignores scale, so 10 and 10.00 count as unchanged and are rejected.
        if (newStdCost.compareTo(vo.getStdCost()) == 0) {
            //std Cost Must be changed
            CommonUI.showMessage(this, WareHouseUtil.getString("ChangeStdCostItemGeneralPane.ChangeStdCost"));
            txtNewStdCost.requestFocus();
            return false;
        }
        vo.setNewStdCost(newStdCost);

        // Uses the same formula as the on-screen variance, so the stored value matches what was
        // shown.
        vo.setVariancePercent(getVaraincePercent(vo.getStdCost(), newStdCost));

        return true;
    }

    /**
     * Computes (new − std) / std to four decimals with half-up rounding, then moves the point two
     * places, giving a percent with two decimals; a zero standard cost returns 0 because
     * BigDecimal division by zero throws. Example: std 3, new 4 gives 1/3 = 0.3333 → 33.33.
     */
    private BigDecimal getVaraincePercent(BigDecimal stdCost, BigDecimal newStdCost) {
        if (BigDecimal.ZERO.compareTo(stdCost) == 0) {
            return BigDecimal.ZERO;
        }
        return newStdCost.subtract(stdCost).divide(stdCost, 4, BigDecimal.ROUND_HALF_UP).movePointRight(2);
    }
}
