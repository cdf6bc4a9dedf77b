/*
 * Settings panel for the tool where-used printout: it shows the tool's part number read-only and a
 * language choice, and supplies the file name, locale and dialog title to the print framework.
 * checkInputAndGetData hands the owning window's result object over as the data that the generator
 * later reads.
 */
package bb.gui.man.toolroom;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class ToolWhereUsedPrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout();
    JLabel lbToolNO = new JLabel();
    JLabel lbLanguage = new JLabel();
    JTextField txtToolNO = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();

   ToolWhereUsedUI parent=null;

    public ToolWhereUsedPrintSettingPane(ToolWhereUsedUI parent) {
        this.parent = parent;
        try {
            jinit();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        // Runs even if jinit failed, and requires the parent's result to carry basic tool info
        // with a part key.
        txtToolNO.setText(parent.vo.getToolBasicInfo().getPartPk().getPartNumber());
        // The language defaults to the client's current locale.
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    void jinit() {
        this.setLayout(layout);
        lbLanguage.setText(ManufacturingUtil.getString("ToolWhereUsedPrintSettingPane.Language"));
        lbToolNO.setText(ManufacturingUtil.getString("ToolWhereUsedPrintSettingPane.WhereUsedToolsNO"));
        this.add(lbToolNO);
        txtToolNO.setEditable(false);
        this.add(txtToolNO);
        this.add(lbLanguage);
        this.add(txtLanguage);

    }

    public boolean checkInputAndGetData() throws Exception {
       // No input is checked; the parent's result is passed on unchanged and the method always
       // reports success.
       data=parent.vo;
        return true;
    }


    /**
     * @return 生成的报表文件名
     */
    public String getPrintFileName() {
        // The file name is the tool's part number set in the constructor, since the field is not
        // editable.
        return txtToolNO.getText();
    }


    /**
     * @return 返回选中的语言的 Locale
     */
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    /**
     * 供 Dialog 用的标题
     *
     * @return 设置 Print 窗口的标题
     */
    public String getPrintDialogTitle() {
        return ManufacturingUtil.getString("ToolWhereUsedPrintSettingPane.WhereUsedToolPrint");
    }
}
