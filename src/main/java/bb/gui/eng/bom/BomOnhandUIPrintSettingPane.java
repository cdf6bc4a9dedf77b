/*
 * Print options panel for BomOnhandUI, offering a bill number, a sub-BOM depth of 1 to 10, an
 * output language and whether to print the leaf list. checkInputAndGetData decides which result
 * gets printed. If the typed number matches the window's part number, the window's own result is
 * reused; otherwise one is fetched as a "P/A" bill. The generator reads cbLevel, cbPrintLeaf and
 * parent straight from this pane.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class BomOnhandUIPrintSettingPane extends PrintSettingPane {
    BomOnhandUI parent;

    TableLayout layout = new TableLayout(20, 5);

    JLabel lbBomNumber = new JLabel();

    JTextField txtBomNumber = new JTextField();

    JLabel lbLevel = new JLabel();

    JComboBox cbLevel = new JComboBox();

    /**
     * The values are autoboxed Integers; the generator casts the selected item to Integer.
     */
    DefaultComboBoxModel model = new DefaultComboBoxModel(new Object[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 });

    JLabel lbLanguage = new JLabel();

    LanguageComboBox cbLanguage = new LanguageComboBox();

    JCheckBox cbPrintLeaf = new JCheckBox();

    public BomOnhandUIPrintSettingPane(BomOnhandUI parent) {
        super(true);
        this.parent = parent;
        init();
        // Prefilled with the part number of the shown result, which checkInputAndGetData later
        // compares against.
        txtBomNumber.setText(parent.vo.getPartPk().getPartNumber());
        // Registers the checkbox with the base pane under the key PRINT_LEAF.
        addPrintOption("PRINT_LEAF", cbPrintLeaf);
    }

    protected String getID() {
        return "BOMONHAND";
    }

    private void init() {
        setLayout(layout);
        lbBomNumber.setText(EngineeringUtil.getString("BomOEMPrintGenerator.Bom"));
        lbLevel.setText(EngineeringUtil.getString("BomActionManager.SubBOMLevels"));
        lbLanguage.setText(EngineeringUtil.getString("BomActionManager.Language"));
        // first column
        add(lbBomNumber);
        add(txtBomNumber);
        add(lbLevel);
        add(cbLevel);

        add(new JLabel(EngineeringUtil.getString("BomActionManager.PrintLeaf")));
        add(cbPrintLeaf);
        // second column
        add(lbLanguage);
        add(cbLanguage);
        cbLevel.setModel(model);
    }

    /**
     * The output file is named after the typed number.
     */
    public String getPrintFileName() {
        return txtBomNumber.getText();
    }

    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        // The match ignores case, so "abc" reuses the result shown for part "ABC" without a new
        // query.
        if (parent.vo.getPartPk().getPartNumber().equalsIgnoreCase(txtBomNumber.getText())) {
            // parent bom, no need requery
            data = parent.vo;
            return true;
        } else {
            // The typed text is sent unchanged, not upper-cased, and the bill type is always
            // "P/A".
            data = EngServerActionManager.getInstance().getBillOnHandWithPartInfoResultByBillPk(
                    new BillPK(txtBomNumber.getText(), "P/A"), ClientContext.getLanguageCode(),
                    "");
            if (data != null) {
                return true;
            }
        }

        // Reached only when the server query returned null.
        CommonUI.showMessage(this, EngineeringUtil.getString("BomOnhandUIPrintSettingPane.BOMnotexist",
                txtBomNumber.getText()));
        return false;
    }

    public Locale getSelectedLocale() {
        return cbLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return EngineeringUtil.getString("BomOnhandUIPrintSettingPane.BillofMaterialwithOnhandPrint");
    }
}
