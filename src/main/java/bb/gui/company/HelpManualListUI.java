/*
 * A list view of help-server setting records with its own action manager and a table. The table's
 * columns are the id, server IP and port, wiki space, home page, language, active flag and
 * description. The id column uses HelpManualRenderer, whose action opens the detail view for the
 * chosen id.
 */
package bb.gui.company;

import bb.common.HelpServerVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class HelpManualListUI extends AbstractListUI {

    public HelpManualListUI() {
        super(false);
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new HelplManualActionManager(this);
    }

    @Override
    protected Class getVOClass() {
        return HelpServerVO.class;
    }

    @Override
    public TTable createTable() {

        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // Only the id column has an action renderer. The other columns are centred text, except
        // the active flag, which uses a boolean renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.ii", CompanySettingsUtil.getString("HelpManualListUI.ID"), false, new HelpManualRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.helpServerIP", CompanySettingsUtil.getString("HelpManualListUI.ServerIP"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.helpServerPort", CompanySettingsUtil.getString("HelpManualListUI.ServerPort"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.wikiSpaceName", CompanySettingsUtil.getString("HelpManualListUI.WIKISpaceName"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.spaceHomePage", CompanySettingsUtil.getString("HelpManualListUI.SpaceHomePage"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.language", CompanySettingsUtil.getString("HelpManualListUI.Language"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.actived", CompanySettingsUtil.getString("HelpManualListUI.Active"), false, new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", CompanySettingsUtil.getString("HelpManualListUI.Description"), false, new CenteredRenderer()));

        // The attributes are registered for BB2Node elements before initExtendColumn, which runs
        // last.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }

    /**
     * Draws the id as a centred link. On action, the cell value is converted through its string
     * form to a Long, so a value of 12 becomes 12L, and it is passed to showDetailUI. Text that is
     * not a number throws NumberFormatException.
     */
    public static class HelpManualRenderer extends CenteredHyperRenderer implements ActionRenderer {

        public void actionPerformed(Component parent, Object value) {
            HelplManualActionManager.showDetailUI(parent, Long.valueOf(value.toString()));
        }
    }

}
