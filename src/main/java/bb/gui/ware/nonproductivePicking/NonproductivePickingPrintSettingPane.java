/*
 * Dialog pane where the user chooses which nonproductive picking to print and how: picking number,
 * language, and whether to include completed items, comments and private notes. The print
 * generator in the same package reads these package-private fields directly. It also reads the
 * picking that checkInputAndGetData stores in the inherited data field.
 */
package bb.gui.ware.nonproductivePicking;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class NonproductivePickingPrintSettingPane extends PrintSettingPane {
    JTextField txtNpNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
    YesNoComboBox txtPrintComments = new YesNoComboBox(false);
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    private NonproductivePickingDetailUI parent = null;

    /**
     * parent.vo must be non-null, because the number field is pre-filled from it. The language
     * defaults to the client's current language code.
     */
    public NonproductivePickingPrintSettingPane(NonproductivePickingDetailUI parent) {
        super(true);
        this.parent = parent;
        init();
        txtNpNumber.setText(parent.vo.getPickingNumber());
        txtLanguage.setSelectedCode(ClientContext.getLanguageCode());
    }

    private void init() {
        this.setLayout(new TableLayout());
        add(new JLabel(WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber")));
        add(txtNpNumber);
        
        add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.Language")));
        add(txtLanguage);
        add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintCompletedItems")));
        add(txtPrintCompletedItems);
        add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintComments")));
        add(txtPrintComments);
        add(new JLabel(WareHouseUtil.getString("OnLoanPrintSettingPane.PrintPrivateNotes")));
        add(txtPrintPrivateNotes);
    }

    /**
     * Text fields are trimmed first, so both the comparison and the lookup use the trimmed number.
     * A number equal to the open picking's, ignoring case, reuses parent.vo without a server call.
     * Any other number is fetched by primary key; a null result shows the no-data message and
     * returns false, leaving data null.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        if(parent.vo.getPickingNumber().equalsIgnoreCase(txtNpNumber.getText())){
            data = parent.vo;
            return true;
        }
        data = WarehouseServerActionManager.getInstance().getNonproductivePickingByPk(txtNpNumber.getText());
        if (data != null) {
            return true;
        }
        CommonUI.showNoData(this);
        return false;
    }

    public String getPrintDialogTitle() {
        return WareHouseUtil.getString("NonproductivePickingPrintSettingPane.2PrintNP");
    }

    /**
     * The file name is the number field's text, which checkInputAndGetData has trimmed if it ran
     * first.
     */
    public String getPrintFileName() {
        return txtNpNumber.getText();
    }
    public Locale getSelectedLocale(){
        return txtLanguage.getSelectedLocale();
    }
}
