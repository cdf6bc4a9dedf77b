/*
 * Window that lists a vendor's work order pick-list items in a single tab table with help, print,
 * refresh and close buttons. setVO stores the query data and fills the table. retrieveVO queries
 * again by the stored vendor id and rebuilds the data with the same filters, so setVO must run
 * first. Printing needs at least one selected row: getConcretSettingPane creates the setting pane
 * that getConcretGenerator then hands to the print generator.
 */
package bb.gui.ware.picklist;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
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
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class PickListForWOByVendorUI extends ClientUI implements DetailUI, PrintableDetailUI {

    ButtonPane buttonPane;
    JPanel mainPane;
    JTabbedPane tablePane;
    PickListForWOByVendorTreeTable treeTable;
    PickListForWOByVendorTable table;
    PickListForWOByVendorData vo;
    WorkOrderPicklistByVendorPrintSettingPane printSettingPane;
    private boolean isByVendory;

    public PickListForWOByVendorUI() {
        this(true);
    }

    public PickListForWOByVendorUI(boolean isByVendory) {
        buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
        mainPane = new JPanel(new BorderLayout(10, 10));
        tablePane = new JTabbedPane();
        treeTable = new PickListForWOByVendorTreeTable();
        table = new PickListForWOByVendorTable();
        vo = null;
        printSettingPane = null;
        this.isByVendory = isByVendory;
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        this.setTitle(WareHouseUtil.getString("PickListHomePageForWOByVendorPane.PickListForWOByDate"));
        mainPane.add(tablePane);
        // The items table, wrapped in a scroll pane, is the only tab.
        tablePane.addTab(WareHouseUtil.getString("PickListForWOByVendorUI.items"), new JScrollPane(table));
        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        ClientUtil.setupWindow(this);
    }

    /**
     * vo must not be null, since its items are read right away.
     */
    public void setVO(PickListForWOByVendorData vo) {
        this.vo = vo;
        table.installTableData(vo.getItems());
    }

    public Object getLookUpPK(String s) {
        return null;
    }

    /**
     * The argument is ignored; the vendor id and filters come from the data stored by setVO. The
     * date type, dates, part number and part type are carried over unchanged, and only the items
     * are fetched again.
     */
    public Object retrieveVO(Object vo) throws ServerActionException {
        Collection items = WarehouseServerActionManager.getInstance().findWoItemPickListResultsByVendorId(this.vo.getVendorId());
        return new PickListForWOByVendorData(this.vo.getDateType(),this.vo.getFromDate(), this.vo.getToDate()
                , this.vo.getPartNumber(), this.vo.getPartType(), this.vo.getVendorId(), items);
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        // With no row selected there is no generator, so nothing is printed.
        if (table.getSelectedObjects().isEmpty()) {
            return null;
        }
        // Uses the pane from the latest getConcretSettingPane call; the field is still null if
        // that method has not run.
        return new WorkOrderPickListByVendorPrintGenerator(printSettingPane);
    }


    @Override
    public PrintSettingPane getConcretSettingPane() {
        if (table.getSelectedObjects().isEmpty()) {
            CommonUI.showMessage(this, WareHouseUtil.getString("PickListForWOUI.Selectitemsyouwanttoprint"));
            return null;
        }
        // A new pane is built on each call and replaces the previous one.
        printSettingPane = new WorkOrderPicklistByVendorPrintSettingPane(this);
        return printSettingPane;
    }


    public String getTemplatePrintType() {
        return null;
    }

    @Override
    public Object[] getTemplatePrintData() {
        // The print data is the whole stored data object, not only the selected rows.
        return new Object[]{vo};
    }


}
