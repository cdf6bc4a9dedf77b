/*
 * Builds the print options panel for the work order cost report: a level chooser offering 1 to 10
 * and a language chooser, laid out as label and field pairs. It also gives the base print pane the
 * report's dialog title, the fixed file name "WorkOrderCost" and a locale.
 */
package bb.gui.wo.workorder;

import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class WorkOrderCostPrintSettingPane extends PrintSettingPane
{
    WorkOrderCostUI ui = null;

    LanguageComboBox cbLanguage = new LanguageComboBox();

    /**
     * Entries are the strings "1" to "10", and getLevel parses the selected one.
     */
    JComboBox cbLevel = new JComboBox(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" });

    public WorkOrderCostPrintSettingPane(final WorkOrderCostUI inUi)
    {
        super(true, true, true);
        ui = inUi;
        init();
    }

    private void init()
    {
        setLayout(new TableLayout());
        add(new JLabel(WorkOrderUtil.getString("WorkOrderCostPrintSettingPane.Level")));
        add(cbLevel);
        add(new JLabel(EngineeringUtil.getString("BomActionManager.Language")));
        add(cbLanguage);
    }

    public int getLevel()
    {
        String select = cbLevel.getSelectedItem().toString();
        // An empty or non-numeric selection falls back to level 1, so "7" gives 7 and "" gives 1.
        select = (select == null || select.trim().equals("")) ? "1" : select;
        if(!select.matches("[0-9]{1,}"))
        {
            select = "1";
        }
        return Integer.parseInt(select);
    }

    @Override
    public boolean checkInputAndGetData() throws Exception
    {
        // There is nothing to validate, because both boxes only offer fixed choices.
        return true;
    }

    @Override
    public String getPrintDialogTitle()
    {
        return WorkOrderUtil.getString("WorkOrderCostPrintSettingPane.PrintWorkOrderCost");
    }

    @Override
    public String getPrintFileName()
    {
        return "WorkOrderCost";
    }

    @Override
    public Locale getSelectedLocale()
    {
        return cbLanguage.getLocale();
    }

}
