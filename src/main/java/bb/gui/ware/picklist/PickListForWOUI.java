package bb.gui.ware.picklist;

import bb.common.WoItemPickListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Pick list window of one work order item: the parts to pick with their locations and
 * quantities, refreshable and printable.
 */
public class PickListForWOUI extends ClientUI implements DetailUI, PrintableDetailUI {

    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
    JPanel mainPane = new JPanel(new BorderLayout(10, 10));
    PickListForWOTable table = new PickListForWOTable(false);

    /**
     * Stays null until setVO supplies a pick list.
     */
    WoItemPickListResult vo = null;

    /**
     * Set only by getConcretSettingPane, so getConcretGenerator must be called after it.
     */
    WorkOrderPicklistPrintSettingPane printSettingPane = null;

    public PickListForWOUI() {
        setLayout(new BorderLayout());
        setTitle(WareHouseUtil.getString("PickListForWOUI.PickListForWO"));
        mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
        mainPane.add(table.getOperationPane(), BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        ClientUtil.setupWindow(this);
    }

    /**
     * A null vo leaves the window as it was.
     */
    public void setVO(WoItemPickListResult vo) {
        if (vo == null) {
            return;
        }
        this.vo = vo;
        setTitle(WareHouseUtil.getString("PickListForWOUI.PickListForWO") + " "
                + vo.getWoItemPk().getWorkOrderNumber() + "." + vo.getWoItemPk().getWorkOrderItemNumber());
        table.installTableData(vo.getItems());
    }

    public Object getLookUpPK(String s) {
        return null;
    }

    /**
     * Reloads the pick list of the work order item shown.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getWoItemPickListResult(vo.getWoItemPk(), BigDecimal.ZERO);
    }

    public PrintSettingPane getConcretSettingPane() {
        printSettingPane = new WorkOrderPicklistPrintSettingPane(this);
        return printSettingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        return new WorkOrderPickListPrintGenerator(printSettingPane);
    }

    public Object[] getTemplatePrintData() {
        return new Object[] { vo };
    }
}
