/*
 * Shows, in a client window, the open purchase orders and open work orders for one part: a part
 * field on top and two equal-height tables below, purchase orders above work orders. A caller
 * creates it and then calls setVO with a server-fetched EcnCheckOrderResult, which fills the
 * title, part field and both tables. The link handlers, refresh through retrieveVO, and printing
 * all read that stored result afterwards. Link clicks in either table open MRP views for the
 * result's part, and printing is handed to EcnUICheckForOrderUIPrintGenerator.
 */
package bb.gui.eng.ecn;

import bb.common.EcnCheckOrderResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * 本类用于展示某零件所有未结的采购订单和工作订单的窗口
 */
public class EcnUICheckForOrderUI extends ClientUI implements DetailUI, PrintableDetailUI {
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");

    JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Two rows in one column with 5 px gaps: the PO table on top and the WO table below, at equal
     * heights.
     */
    JPanel tablePane = new JPanel(new GridLayout(2, 1, 5, 5));
    JPanel poPane = new JPanel(new BorderLayout());
    JPanel woPane = new JPanel(new BorderLayout());
    JLabel lbPo = new JLabel();
    JLabel lbWo = new JLabel();
    /**
     * Columns come from these XML resources; the print generator loads the same two resources, so
     * the printed columns match the screen.
     */
    HyperElementTable poTable = new HyperElementTable("/bb/gui/conf/resource/EcnPOOrderResult.xml");
    HyperElementTable woTable = new HyperElementTable("/bb/gui/conf/resource/EcnWOOrderResult.xml");

    JPanel partPane = new JPanel(new TableLayout());
    JLabel lbPart = new JLabel();
    PartPKPane txtPart = new PartPKPane();

    /**
     * The result on display; it is null until setVO, and every handler, retrieveVO and printing
     * dereference it.
     */
    EcnCheckOrderResult vo;

    public EcnUICheckForOrderUI() {
        init();
        // Runs after init, once all child components are in place.
        ClientUtil.setupWindow(this);
    }

    private void init() {
        lbPart.setText(EngineeringUtil.getString("EcnUICheckForOrderUI.PurchaseOrdersOpenandorkOrdersOpenforPartNumber"));
        lbPo.setHorizontalAlignment(SwingConstants.CENTER);
        lbPo.setText(EngineeringUtil.getString("EcnUICheckForOrderUI.POOpen"));
        lbWo.setHorizontalAlignment(SwingConstants.CENTER);
        lbWo.setText(EngineeringUtil.getString("EcnUICheckForOrderUI.WOOpen"));

        this.add(windowButtonPane, BorderLayout.SOUTH);
        this.add(mainPane);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(tablePane);
        mainPane.add(partPane, BorderLayout.NORTH);
        partPane.add(lbPart);
        partPane.add(txtPart);
        tablePane.add(poPane);
        tablePane.add(woPane);
        poPane.add(lbPo, BorderLayout.NORTH);
        poPane.add(new JScrollPane(poTable));
        woPane.add(lbWo, BorderLayout.NORTH);
        woPane.add(new JScrollPane(woTable));

        // Handlers are keyed by column name and ignore row, column and value, so a click on any
        // row opens the view for the single part held in vo, anchored to the clicked table.
        poTable.setHyperAction("bb2.onhand", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                MrpActionCenter.showOnHandUI(vo.getPart(), poTable);
            }
        });

        poTable.setHyperAction("bb2.onorder", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                MrpActionCenter.showOnOrderUI(vo.getPart(), poTable);
            }
        });

        poTable.setHyperAction("bb2.ondemand", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                MrpActionCenter.showOnDemandUI(vo.getPart(), poTable);
            }
        });

        // The concatenation yields bb2.text:MRP, the same column name the print generator hides.
        poTable.setHyperAction(("bb2.") + "text:MRP", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                MrpActionCenter.showSingleMrpUI(vo.getPart(), poTable);
            }
        });

        // The work-order table gets the same four links, anchored to woTable instead.
        woTable.setHyperAction("bb2.onhand", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                MrpActionCenter.showOnHandUI(vo.getPart(), woTable);
            }
        });

        woTable.setHyperAction("bb2.onorder", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                MrpActionCenter.showOnOrderUI(vo.getPart(), woTable);
            }
        });

        woTable.setHyperAction("bb2.ondemand", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                MrpActionCenter.showOnDemandUI(vo.getPart(), woTable);
            }
        });

        woTable.setHyperAction(("bb2.") + "text:MRP", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                MrpActionCenter.showSingleMrpUI(vo.getPart(), woTable);
            }
        });
    }

    /**
     * Stores the result and fills the window from it; vo must be non-null because its part is read
     * straight away for the title.
     */
    public void setVO(EcnCheckOrderResult vo) {
        this.vo = vo;
        // The part number is appended to the localized title text with no separator added here.
        this.setTitle(EngineeringUtil.getString("EcnUICheckForOrderUI.PurchaseOrdersOpenndWorkOrdersOpenforPartNumber") + vo.getPart().getPartNumber());
        txtPart.setBB2Part(vo.getPart());
        poTable.installTableData(vo.getPoOrderItems());
        woTable.installTableData(vo.getWoOrderItems());
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        EcnCheckOrderResult result = EngServerActionManager.getInstance().getEcnCheckOrderResult(vo.getPart());
        return result;
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        // The generator keeps this window and reads vo from it while the PDF is built.
        return new EcnUICheckForOrderUIPrintGenerator(this);
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        // Returning null supplies no custom print settings pane.
        return null;
    }

    @Override
    public Object[] getTemplatePrintData() {
        // A one-element array holding the current result.
        return new Object[]{vo};
    }
}
