/*
 * Panel showing a part's general MRP data, with the worksheet panel above it: part key, revision,
 * unit, hold, weight, drawing, description, make/buy and bill. setVO copies fields from an
 * MrpItemResult and its basic info into the display fields and forwards the result to the
 * worksheet panel. The BOM MRP button asks the purchasing server for the part keys in the
 * displayed part's bill and opens them in a new MRPUI tab.
 */
package bb.gui.pur.mrp;

import bb.common.BillPK;
import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.BOMBrowserPane;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.HoldBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MRPUIGeneralPane extends JPanel {
    JPanel centerPane = new JPanel();
    DisplayTextField txtDescription = new DisplayTextField();
    DisplayTextField txtWeight = new DisplayTextField();
    PartPKPane partPane = new PartPKPane();
    RevisionBrowserPane txtRevision = new RevisionBrowserPane();
    HoldBrowserPane txtHold = new HoldBrowserPane();
    DWGBrowserPane txtDWG = new DWGBrowserPane();
    JButton btnBomMRP = new BrowserButton();
    MrpItemResult mrp = null;
    DisplayTextField txtMakeBuy = new DisplayTextField();
    BOMBrowserPane txtBom = new BOMBrowserPane();
    DisplayTextField txtUom = new DisplayTextField();
    MRPUIAddToPOWorkSheetPane add2POWorkSheetPane = new MRPUIAddToPOWorkSheetPane();

    /**
     * Failures while building the layout are shown to the user rather than thrown, so the panel is
     * still created.
     */
    public MRPUIGeneralPane() {
        try {
            init();
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    /**
     * Keeps the natural height but reports a width of 100; e.g. a natural 900x60 becomes 100x60,
     * so the wide row of fields does not set the preferred width.
     */
    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        Dimension s = new Dimension(100, size.height);

        return s;
    }

    private void init() {
        // Two rows and eighteen columns; labels and fields go in columns 0 to 17 of row 0, and the
        // part field spans columns 1 to 2.
        double[] rows = new double[]{-2.0, -2.0};
        double[] columns = new double[]{-2.0, -1.0, -2.0,
                                        -2.0, -2.0, -2.0,
                                        -2.0, -2.0, -2.0,
                                        -2.0, -2.0, -2.0,
                                        -2.0, -1.0, -2.0,
                                        -2.0, -2.0, -2.0};
        TableLayoutEx layout = new TableLayoutEx(columns, rows);
        layout.setVGap(5);
        layout.setHGap(5);
        centerPane.setLayout(layout);
        this.setLayout(new BorderLayout());
        txtMakeBuy.setColumns(3);
        btnBomMRP.setHorizontalTextPosition(SwingConstants.LEFT);
        btnBomMRP.setText(PurchasingUtil.getString("SingleMrpUITables.MRP_BOM"));

        this.add(add2POWorkSheetPane, BorderLayout.NORTH);
        this.add(centerPane, BorderLayout.CENTER);
        centerPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.Part")), "0,0");
        centerPane.add(partPane, "1,0,2,0");
        centerPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.Rev")), "3,0");
        centerPane.add(txtRevision, "4,0");
        centerPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Unit")), "5,0");
        centerPane.add(txtUom, "6,0");
        centerPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.Hold")), "7,0");
        centerPane.add(txtHold, "8,0");
        centerPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.WT")), "9,0");
        centerPane.add(txtWeight, "10,0");
        centerPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.DWG")), "11,0");
        centerPane.add(txtDWG, "12,0");
        centerPane.add(txtDescription, "13,0");
        centerPane.add(txtMakeBuy, "14,0");
        centerPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.BOM")), "15,0");
        centerPane.add(txtBom, "16,0");
        centerPane.add(btnBomMRP, "17,0");
        // The listener runs on the event thread and the server call inside it is synchronous, so
        // the window waits until the lookup returns.
        btnBomMRP.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnBomMRPPerform();
            }
        });
    }

    /**
     * Builds a BOM MRP for the displayed part, five levels deep, and opens it in a new tab. Server
     * failures are shown to the user and no tab opens.
     */
    private void btnBomMRPPerform() {
        try {
            MrpReportAgent agent = new MrpReportAgent();
            MRPUI ui = new MRPUI();
            BillPK bill = null;
            // The bill key is built from the part currently shown in partPane, so the button acts
            // on whatever part setVO last put there.
            bill = new BillPK(partPane.getPartPK());
            agent.setBillPk(bill);
            agent.setLevel(5);
            Collection<PartPK> result = PurchasingServerActionManager.getInstance().getPartPKList(agent);
            ui.setVO(result, agent, -1);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * The result is stored even when null, but a null result or missing basic info leaves every
     * display field showing its previous values.
     */
    public void setVO(MrpItemResult mrp) {
        this.mrp = mrp;
        if (mrp != null) {
            // Forwarded first, so the worksheet panel receives the part key and must-order
            // quantity even when basic info is missing.
            add2POWorkSheetPane.setVO(mrp);
            partPane.setPK(mrp.getPart());
            if (mrp.getPartBasicInfo() != null) {
                txtRevision.setPartPK(mrp.getPartBasicInfo().getPartPk(), mrp.getPartBasicInfo().getRevision());
                txtHold.setPartPK(mrp.getPartBasicInfo().getPartPk(), mrp.getPartBasicInfo().getHold());
                txtDWG.setPartPK(mrp.getPartBasicInfo().getPartPk(), mrp.getPartBasicInfo().getDrawing());
                txtDescription.setText(mrp.getPartBasicInfo().getDescription());
                // The make/buy value is appended to the key prefix to look up its localized label.
                txtMakeBuy.setText(GeneralUtil.getString("MakeBuyComboBox." + mrp.getPartBasicInfo().getMakeBuy()));
                // The BOM MRP button is enabled only when ClientUtil.isNullObject reports that the
                // basic info carries a bill.
                btnBomMRP.setEnabled(!ClientUtil.isNullObject(mrp.getPartBasicInfo().getBill()));
                if (!ClientUtil.isNullObject(mrp.getPartBasicInfo().getWeight())) {
                    // Weight and unit are joined without a space, so 2.5 and kg give 2.5kg; with
                    // no weight, the field keeps its earlier text.
                    txtWeight.setText(mrp.getPartBasicInfo().getWeight() + mrp.getPartBasicInfo().getWeightUnit());
                }
                txtBom.setPartPK(mrp.getPartBasicInfo().getPartPk(), mrp.getPartBasicInfo().getBill());
                txtUom.setText(mrp.getPartBasicInfo().getPartUnit());
            }
        }
    }
}
