/*
 * Builds a read-only detail tab for one asset and fills it from the AssetVO given to setVO. setVO
 * also loads the asset's usage records and depreciation history from the accounting server and
 * passes chart values into the tab panel below the three information panes. The stored vo is
 * shared by the button listeners: update, scrap and label printing do nothing until setVO has
 * supplied a non-null asset, while add opens its dialog regardless. retrieveVO and the print
 * methods let the surrounding framework reload and print the asset, and retrieveVO falls back on
 * the asset currently shown when no key is given.
 */
package bb.gui.acc.asset;

import bb.common.AssetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import twaver.swing.LabelValueLayout;

/**
 * Read-only detail tab of one asset: its general, equipment and accounting information, and below
 * them the usage records, a chart of its values and its depreciation history. Update, add, scrap
 * and the label print run from the buttons.
 */
public class AssetUI extends ClientUI implements DetailUI, PrintableDetailUI {

    /**
     * The constructor adds listeners to this pane's update and add buttons, puts the label-print
     * and scrap buttons into its right-left pane and empties its lookup pane.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,add|close");

    BB2UIButton btnScrap = new BB2UIButton(AccountingUtil.getString("AssetUI.Scrap"));

    BB2UIButton btnPrintLabel = new BB2UIButton(AccountingUtil.getString("AssetUI.PrintLabel"));

    /**
     * Receives this tab as owner and later shows the usage records, the value chart and the
     * depreciation history that setVO loads.
     */
    AssetUITabPanel tabPanel = new AssetUITabPanel(this);

    /**
     * The asset currently shown; it stays null until setVO is called with an asset, and every
     * listener except add checks it first.
     */
    AssetVO vo = null;

    /**
     * Display-only fields, one for each label key passed to createPane below and in the same
     * order.
     */
    DisplayTextField txtAssetNumber = new DisplayTextField();
    DisplayTextField txtDescription = new DisplayTextField();
    DisplayTextField txtAssetType = new DisplayTextField();
    DisplayTextField txtLocation = new DisplayTextField();
    DisplayTextField txtDepartment = new DisplayTextField();
    DisplayTextField txtAssignTo = new DisplayTextField();
    DisplayTextField txtAssetStatus = new DisplayTextField();
    DisplayTextField txtSerial = new DisplayTextField();
    DisplayTextField txtModelNO = new DisplayTextField();
    DisplayTextField txtMfgID = new DisplayTextField();
    DisplayTextField txtMfgCode = new DisplayTextField();
    DisplayTextField txtProject = new DisplayTextField();
    DisplayTextField txtPurchaseDate = new DisplayTextField();
    DisplayTextField txtReceiveDate = new DisplayTextField();
    DisplayTextField txtDatePaid = new DisplayTextField();
    DisplayTextField txtPurchaseCost = new DisplayTextField();
    DisplayTextField txtDepreciateStartDate = new DisplayTextField();
    DisplayTextField txtDepreciateEndDate = new DisplayTextField();
    DisplayTextField txtUsingLife = new DisplayTextField();
    DisplayTextField txtEstimateNetSalRate = new DisplayTextField();
    DisplayTextField txtNetSalvage = new DisplayTextField();
    DisplayTextField txtMonthDepreciationRate = new DisplayTextField();
    DisplayTextField txtMonthDepreciationAmount = new DisplayTextField();
    DisplayTextField txtDepreciatedAccm = new DisplayTextField();
    DisplayTextField txtGLAccount = new DisplayTextField();
    DisplayTextField txtAccumulatedDeprAccount = new DisplayTextField();
    DisplayTextField txtAmorAccount = new DisplayTextField();
    DisplayTextField txtUsingStatus = new DisplayTextField();
    DisplayTextField txtDepreciateStatus = new DisplayTextField();

    public AssetUI() {
        setLayout(new BorderLayout());
        // One row of three columns with a 10-pixel horizontal gap: general, equipment and
        // accounting information side by side.
        JPanel infoPane = new JPanel(new GridLayout(1, 3, 10, 0));
        // Label keys and components are paired by index inside createPane, so each array must keep
        // the same order and the components array must be at least as long as the keys array, or
        // createPane throws an ArrayIndexOutOfBoundsException.
        infoPane.add(createPane("AssetUI.GeneralInformation", new String[] { "Asset", "Description", "AssetType",
                "Location", "Department", "AssignTo", "AssetStatus" }, new JComponent[] { txtAssetNumber,
                txtDescription, txtAssetType, txtLocation, txtDepartment, txtAssignTo, txtAssetStatus }));
        infoPane.add(createPane("AssetUI.EquipmentInformation", new String[] { "Serial", "ModelNO", "MfgID",
                "MfgCode", "Project", "PurchaseDate", "ReceiveDate", "DatePaid" }, new JComponent[] { txtSerial,
                txtModelNO, txtMfgID, txtMfgCode, txtProject, txtPurchaseDate, txtReceiveDate, txtDatePaid }));
        infoPane.add(createPane("AssetUI.AccountingInformation", new String[] { "PurchaseCost",
                "DepreciateStartDate", "DepreciateEndDate", "UsingLife", "EstimateNetSalRate", "NetSalvage",
                "MonthDepreciationRate", "MonthDepreciationAmount", "DepreciatedAccumulatedCost", "GLAccount",
                "AccumulatedDeprAccount", "AmorAccount", "UsingStatus", "DepreciateStatus" }, new JComponent[] {
                txtPurchaseCost, txtDepreciateStartDate, txtDepreciateEndDate, txtUsingLife, txtEstimateNetSalRate,
                txtNetSalvage, txtMonthDepreciationRate, txtMonthDepreciationAmount, txtDepreciatedAccm, txtGLAccount,
                txtAccumulatedDeprAccount, txtAmorAccount, txtUsingStatus, txtDepreciateStatus }));
        // The information panes sit above the tab panel; a resize weight of 0.5 shares any extra
        // height evenly between the two halves.
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, infoPane, tabPanel);
        split.setBorder(null);
        split.setResizeWeight(0.5);
        add(split, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);
        // The lookup pane is emptied, so this tab shows no lookup controls.
        windowButtonPane.getLookUpPane().removeAll();
        windowButtonPane.getRightLeftButtonPane().add(btnPrintLabel);
        windowButtonPane.getRightLeftButtonPane().add(btnScrap);
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (vo != null) {
                    // The update tab receives this same AssetVO object, and its save writes the
                    // edited values straight into that object.
                    AbstractMainUI.getInstance().showTab(new AssetUpdateUI(vo));
                }
            }
        });
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Adding a new asset does not depend on the asset shown, so this listener runs
                // without checking vo.
                AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new AssetAddPane(),
                        AccountingUtil.getString("AssetActionManager.2AddAsset")));
            }
        });
        btnScrap.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (vo != null) {
                    // The scrap dialog is owned by this tab and works on the asset currently
                    // shown.
                    new ScrapAssetDialog(AssetUI.this, vo).setVisible(true);
                }
            }
        });
        btnPrintLabel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (vo != null) {
                    try {
                        // Any exception from building the label setting pane or from generating
                        // the labels is reported in a dialog instead of propagating out of the
                        // listener.
                        new AssetPrintLabelGenerator(new AssetPrintLabelSettingPane(AssetUI.this)).generate(AssetUI.this);
                    } catch (Exception ex) {
                        ClientUtil.showException(AssetUI.this, ex);
                    }
                }
            }
        });
    }

    /**
     * Each key is looked up as "AssetUI." plus the key, its trailing colon is removed, and the
     * label is added just before its component so that LabelValueLayout pairs them.
     */
    private JPanel createPane(String titleKey, String[] keys, JComponent[] components) {
        JPanel pane = new JPanel(new LabelValueLayout());
        pane.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString(titleKey)));
        for (int i = 0; i < keys.length; i++) {
            pane.add(new JLabel(StringUtil.removeLastColon(AccountingUtil.getString("AssetUI." + keys[i]))));
            pane.add(components[i]);
        }
        return pane;
    }

    /**
     * A missing amount shows as an empty field instead of failing inside the number formatting.
     */
    private static String money(BigDecimal value) {
        return value == null ? "" : ClientUtil.getNumberStringWithTwoDigits(value);
    }

    /**
     * With a null asset the stored vo becomes null and the method returns early, so the fields
     * keep their previous text but the buttons stop acting.
     */
    public void setVO(AssetVO vo) {
        this.vo = vo;
        if (vo == null) {
            return;
        }
        setTitle(AccountingUtil.getString("AssetUI.Asset") + " " + vo.getAssetNumber());
        txtAssetNumber.setText(vo.getAssetNumber());
        txtDescription.setText(vo.getDescription());
        txtAssetType.setText(vo.getAssetType());
        txtLocation.setText(vo.getLocation());
        txtDepartment.setText(vo.getDepartmentID());
        txtAssignTo.setText(vo.getAssignTo());
        txtAssetStatus.setText(vo.getAssetStatus());
        txtSerial.setText(vo.getSerialNumber());
        txtModelNO.setText(vo.getModelNO());
        txtMfgID.setText(vo.getMfgID());
        txtMfgCode.setText(vo.getMfgCode());
        txtProject.setText(vo.getProject());
        txtPurchaseDate.setText(ClientUtil.getDateLocalString(vo.getAcquisitionDate()));
        txtReceiveDate.setText(ClientUtil.getDateLocalString(vo.getReceiveDate()));
        txtDatePaid.setText(ClientUtil.getDateLocalString(vo.getDatePaid()));
        txtPurchaseCost.setText(money(vo.getAcquisitionCost()));
        txtDepreciateStartDate.setText(ClientUtil.getDateLocalString(vo.getDepreciateStartDate()));
        txtDepreciateEndDate.setText(ClientUtil.getDateLocalString(vo.getDepreciateEndDate()));
        // Using life is formatted by the depreciation report's renderer, so both screens show it
        // the same way.
        txtUsingLife.setText(AssetDepreciationReportUI.UsingLifeRenderer.getShowintText(vo.getUsingLife()));
        txtEstimateNetSalRate.setText(money(vo.getEstimateNetSalRate()));
        txtNetSalvage.setText(money(vo.getNetSalvage()));
        txtMonthDepreciationRate.setText(money(vo.getMonthDepreciationRate()));
        txtMonthDepreciationAmount.setText(money(vo.getMonthDepreciation()));
        txtDepreciatedAccm.setText(money(vo.getDepreciatedAccm()));
        txtGLAccount.setText(vo.getGlAccountNumber());
        txtAccumulatedDeprAccount.setText(vo.getAccumulatedDeprAccount());
        txtAmorAccount.setText(vo.getAmortizationExpenseAccount());
        txtUsingStatus.setText(vo.getUsingStatus());
        txtDepreciateStatus.setText(vo.getDepreciateStatus());

        // Missing chart values count as zero; when the net value is missing it is derived as
        // initial minus accumulated, e.g. 1000 - 300 = 700.
        BigDecimal initial = vo.getInitialDepreciateCost() == null ? BigDecimal.ZERO : vo.getInitialDepreciateCost();
        BigDecimal salvage = vo.getNetSalvage() == null ? BigDecimal.ZERO : vo.getNetSalvage();
        BigDecimal accm = vo.getDepreciatedAccm() == null ? BigDecimal.ZERO : vo.getDepreciatedAccm();
        BigDecimal netValue = vo.getNetValue() == null ? initial.subtract(accm) : vo.getNetValue();
        // The chart values are passed in the fixed order initial cost, net salvage, accumulated
        // depreciation, net value.
        tabPanel.setChartData(new BigDecimal[] { initial, salvage, accm, netValue });
        // Both server calls share one handler: if the usage call fails, the message is shown and
        // the depreciation history is not loaded.
        try {
            tabPanel.setUasge(AccountingServerActionManager.getInstance().getAssetUsageById(vo.getAssetNumber()),
                    vo.getAssetNumber());
            // The depreciation query passes the asset number, seven blank filter strings and the
            // range 0 to Integer.MAX_VALUE, so no page limit is set on this side.
            Collection depreciations = AccountingServerActionManager.getInstance().findAssetDepreciates(
                    vo.getAssetNumber(), "", "", "", "", "", "", "", 0, Integer.MAX_VALUE);
            tabPanel.setAssetDepreciation(depreciations);
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }

    /**
     * The text typed into the lookup is used unchanged as the key for retrieveVO.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * Without a key the asset shown is read again.
     */
    public Object retrieveVO(Object pk) throws ServerActionException {
        // A null key reloads the asset shown; if nothing is shown either, null is passed to the
        // server lookup.
        String assetNumber = pk == null ? (vo == null ? null : vo.getAssetNumber()) : pk.toString();
        return AccountingServerActionManager.getInstance().findAssetByPk(assetNumber);
    }

    public TemplateGenerator getConcretGenerator() {
        return new AssetPrintGenerator(this);
    }

    public PrintSettingPane getConcretSettingPane() {
        // Returns null, so template printing of this tab gets no setting pane.
        return null;
    }

    public Object[] getTemplatePrintData() {
        // The only print data is the asset shown, which is null until setVO has been given an
        // asset.
        return new Object[] { vo };
    }
}
