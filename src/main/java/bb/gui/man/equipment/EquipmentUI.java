/*
 * Equipment detail window. setVO spreads one record across the general, run-information and
 * maintenance panes and sets the title and lookup text, while retrieveVO reloads a record by key
 * from the server. Printing is a two-step sequence: getConcretSettingPane must run before
 * getConcretGenerator, because the generator is built from the setting pane stored in between. Add
 * and update actions open separate dialogs, and template printing hands out the current record.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class EquipmentUI extends ClientUI implements UpdateableUI, PrintableDetailUI {
    BorderLayout layout = new BorderLayout();

    JPanel mainPane = new JPanel();

    ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

    BorderLayout mainPaneLayout = new BorderLayout();

    EquipmentUIMaintenancePane maintenancePane = new EquipmentUIMaintenancePane();

    JPanel infoPane = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    EquipmentUIGeneralPane generalPane = new EquipmentUIGeneralPane();

    EquipmentUIRunPane runInfoPane = new EquipmentUIRunPane();

    /**
     * This stays null until setVO or a successful retrieveVO. getUpdateUI and retrieveVO with a
     * null key both read its id.
     */
    EquipmentVO vo = null;
    EquipmentPrintSettingPane printSettingPane = null;

    public EquipmentUI () {
        init();
        ClientUtil.setHighlightComponent(generalPane.txtEquipmentID);
        ClientUtil.setupWindow(this);

    }

    public void setVO (EquipmentVO vo) {
        // A null record is ignored, leaving the window's earlier record and fields in place.
        if (vo == null) {
            return;
        }
        this.vo = vo;
        buttonPane.getLookUpPane().setLookupText(vo.getEquipmentId());
        setTitle(vo.getEquipmentId() + " "
                + ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.EquipmentProperties"));
        maintenancePane.setUIData(vo);
        runInfoPane.setUIData(vo);
        generalPane.setUIData(vo);
    }

    /**
     * A null key reloads the current record by its own id; otherwise the key must be a String,
     * since getLookUpPK passes the typed text through unchanged. This method only replaces vo and
     * does not refresh the panes. A miss returns null and keeps the old record.
     */
    public Object retrieveVO (Object key) throws ServerActionException {
        String pk = null;
        if (key == null) {
            pk = vo.getEquipmentId();
        } else {
            pk = (String)key;
        }
        EquipmentVO tempvo = ManServerActionManager.getInstance().getEquipmentById(pk);
        if (tempvo != null) {
            vo = tempvo;
            return vo;
        }
        return null;
    }

    public Object getLookUpPK (String text) {
        return text;
    }

    /**
     * The general pane sits over the run info at the top, the maintenance pane fills the center
     * and the buttons sit at the bottom. The content has 3-pixel top padding and 10-pixel side
     * padding.
     */
    private void init () {
        this.setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        infoPane.setLayout(borderLayout1);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(maintenancePane, BorderLayout.CENTER);
        mainPane.add(infoPane, BorderLayout.NORTH);
        infoPane.add(generalPane, BorderLayout.CENTER);
        infoPane.add(runInfoPane, BorderLayout.SOUTH);
    }

    public PrintSettingPane getConcretSettingPane () {
        // The pane is kept in a field so getConcretGenerator can build from it.
        printSettingPane = new EquipmentPrintSettingPane(this);
        return printSettingPane;
    }

    public TemplateGenerator getConcretGenerator () {
        // Uses the pane from the last getConcretSettingPane call; before that call the field is
        // still null.
        return new EquipmentPrintGenerator(printSettingPane);
    }

    public ClientUI getAddUI () {
        return AddUI.createAddDialog(new AddEquipmentPane(), ManufacturingUtil
                .getString("WorkCenterHomePageByWCSearchPane.2AddEquipment"));

    }

    public ClientUI getUpdateUI () {

        return EquipmentActionManager.createUpdateUI(this, vo.getEquipmentId());
    }

    public Object[] getTemplatePrintData () {
        return new Object[] { vo };
    }

}
