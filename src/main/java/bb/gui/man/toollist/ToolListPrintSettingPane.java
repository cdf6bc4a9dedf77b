/*
 * Collects the options for printing a tool list: tool list number, tool type, a depth from 1 to 10
 * and a language. The constructor prefills number and type from the parent tool list view. Before
 * printing, checkInputAndGetData resolves those inputs to a ToolBasicInfo stored in the inherited
 * data field. ToolListPrintGenerator later reads that data back, along with the level box.
 */
package bb.gui.man.toollist;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ToolListPrintSettingPane extends PrintSettingPane {
    ToolListUI parent;
    TableLayout layout = new TableLayout(20, 5);
    JLabel lbToolListNumber = new JLabel();
    JTextField txtToolListNumber = new JTextField();
    JLabel lbLevel = new JLabel();
    JComboBox cbLevel = new JComboBox();
    /**
     * Boxed Integers 1 to 10; ToolListPrintGenerator casts the selected item to Integer, so the
     * entries must stay Integers.
     */
    DefaultComboBoxModel model = new DefaultComboBoxModel(new Object[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10});
    JLabel lbLanguage = new JLabel();
    JLabel lbType = new JLabel();
    PartTypeComboBox cbType = new PartTypeComboBox();
    LanguageComboBox cbLanguage = new LanguageComboBox();

    public ToolListPrintSettingPane(ToolListUI parent) {
        this.parent = parent;
        try {
            init();
        }
        catch (Exception ex) {
            ClientUtil.showException(ex);
        }
        // Runs after init and outside its try block, so the prefill happens even if init reported
        // a failure.
        txtToolListNumber.setText(parent.vo.getPartPk().getPartNumber());
        cbType.setSelectedItem(parent.vo.getPartPk().getPartType());
    }

    private void init() {
        setLayout(layout);
        lbType.setText(ManufacturingUtil.getString("ToolListPrintSettingPane.ToolType"));
        lbToolListNumber.setText(ManufacturingUtil.getString("ToolListPrintSettingPane.ToolListNumber"));
        lbLevel.setText(ManufacturingUtil.getString("ToolListPrintSettingPane.ToolListLevel"));
        lbLanguage.setText(ManufacturingUtil.getString("ToolListPrintSettingPane.Language"));

        add(lbToolListNumber);
        add(txtToolListNumber);

        add(lbType);
        add(cbType);

        add(lbLevel);
        add(cbLevel);
        add(lbLanguage);
        add(cbLanguage);

        cbLevel.setModel(model);
    }

    public String getPrintFileName() {
        return txtToolListNumber.getText();
    }

    /**
     * Uses the current tool list if number and type are unchanged, otherwise loads it from the server.
     *
     * @return boolean
     * @throws Exception
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);

        // The comparison ignores case: with the current tool list t-100 of type P/A, entering
        // T-100 with P/A reuses the loaded data without a server call.
        if (parent.vo.getPartPk().getPartNumber().equalsIgnoreCase(txtToolListNumber.getText()) && parent.vo.getPartPk().getPartType().equalsIgnoreCase(cbType.getSelectedItem().toString())) {
            data = parent.vo;
            return true;
        }
        else {
            // Any other number or type is looked up on the server; a null reply falls through to
            // the message below.
            data = ManServerActionManager.getInstance().
                getToolBasicInfo(new PartPK(txtToolListNumber.getText(),cbType.getSelectedItem().toString()));
            if (data != null)
                return true;
        }

      // Reached only when the server lookup returned null.
      CommonUI.showMessage(this,ManufacturingUtil.getString("ToolListPrintSettingPane.ToolListwithtypedoesnotexist",txtToolListNumber.getText(),cbType.getSelectedItem().toString()));
        return false;
    }

    public Locale getSelectedLocale() {
        return cbLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return ManufacturingUtil.getString("ToolListPrintSettingPane.ToolListPrint");
    }

}
