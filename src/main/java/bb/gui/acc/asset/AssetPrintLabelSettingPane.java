/*
 * Print settings for asset labels: adds a copies field (default "1") that AssetPrintLabelGenerator
 * reads, swaps in a label page-size combo box, and supplies the owning AssetUI's asset as the
 * print data.
 */
package bb.gui.acc.asset;

import bb.gui.acc.AccountingUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintPageSizeComboBox;
import bb.gui.swing.NumberTextField;

import javax.swing.JLabel;

public class AssetPrintLabelSettingPane extends DefaultPrintSettingPane
{

    JLabel lbPrintTimes = new JLabel(AccountingUtil.getString("AssetPrintLabelSettingPane.PrintTimes"));
    NumberTextField txtPrintTimes = new NumberTextField();
    AssetUI parent = null;

    public AssetPrintLabelSettingPane(AssetUI parent)
    {
        super(parent);
        this.parent = parent;
        add(lbPrintTimes, null);
        add(txtPrintTimes, null);
        txtPrintTimes.setText("1");
        // Assigned after super(parent), so it replaces whatever page-type box the base pane set
        // up.
        txtPageType = new PrintPageSizeComboBox(true);
        // The label generator reads this back through getData and casts it to AssetVO.
        data = parent.vo;
    }

    public String getPrintDialogTitle()
    {
        // The dialog title and the file name share one localized string.
        return AccountingUtil.getString("AssetPrintLabelSettingPane.AssetLabel");
    }

    public String getPrintFileName()
    {
        return AccountingUtil.getString("AssetPrintLabelSettingPane.AssetLabel");
    }
}
