/*
 * Lays out a purchase order's general tab as a header grid of label and field pairs, three address
 * panes side by side, and a table pane that fills the rest. The constructor stores the owning
 * PurchaseOrderUI before calling init, because init reads ui.isMPO to decide whether a hold row is
 * shown. Most fields are display text fields held in package-private members, and this class fills
 * none of them with data. Company settings checked during init decide which optional rows and
 * extra fields get added. The incoterm button opens a detail view for the code shown in the
 * incoterm field.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.base.TermBrowserPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.topo.OrderNumberTopoBrowsePane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>标题: 采购订单_维护</p>
 * <p>类描述: 采购订单_维护</p>
 */

public class PurchaseOrderUIGeneralPane extends JPanel {
    /**
     * Starts as null and is set only in the constructor body, after every field initializer below
     * has already run.
     */
    PurchaseOrderUI ui = null;
    /**
     * Because field initializers run before the constructor assigns ui, this table pane is built
     * with a null PurchaseOrderUI, not the instance passed to the constructor.
     */
    PurchaseOrderUITablePane lowerPane = new PurchaseOrderUITablePane(ui);
    OrderAddressPane vendorPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
    OrderAddressPane billToPane = new OrderAddressPane(Constant.CVAddressType.DEPARTMENT);
    OrderAddressPane shipToPane = new OrderAddressPane(Constant.CVAddressType.DEPARTMENT);
    JPanel centerPane = new JPanel();
    GridLayout centerPaneLayout = new GridLayout();
    JPanel topPane = new JPanel();
    JLabel lbCurrency = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Currency"));
    JTextField txtCurrency = new DisplayTextField();
    JLabel lbLanguage = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Language"));
    LanguageTextField txtLanguage = new LanguageTextField();
    JTextField txtContact = new DisplayTextField(); // 联系人
    JLabel lbContact = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Contact"));
    JLabel lbCarrier = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Carrier"));
    JLabel lbIncoterm = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Incoterm"));
    TableLayout leftPaneLayout1 = new TableLayout(2, 0);
    JTextField txtIncotermPlacePort = new DisplayTextField();
    JTextField txtCarrier = new DisplayTextField();
    JLabel lbIncotermPlacePort = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.IncotermPlacePort"));
    JLabel lbCarrierAccount = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.CarrierAccount"));
    JTextField txtCarrierAccount = new DisplayTextField();
    JLabel lbDebitAccount = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.DebitAccount"));
    //核算科目
    CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
    JPanel upperPane = new JPanel();
    JLabel lbBuyGroup = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.BuyerGroup"));
    JTextField txtRequester = new DisplayTextField();
    JTextField txtApprovedDate = new DisplayTextField();
    JLabel lbChangeOrder = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder"));
    JLabel lbRequester = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Requester"));
    JTextField txtBuyerGroup = new DisplayTextField();
    JLabel lbApprovedBy = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ApprovedBy"));
    JLabel lbBuy = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Buyer"));
    JTextField txtBuyer = new DisplayTextField();
    JTextField txtProject = new DisplayTextField();
    ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();
    JLabel lbApprovedDate = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ApprovedDate"));
    JTextField txtApprovedBy = new DisplayTextField();
    JLabel lbProject = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Project"));
    JPanel infoPane = new JPanel();
    JLabel lbTerms = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Terms"));
    JLabel lbMessage = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Message"));
    TermBrowserPane txtTerms = new TermBrowserPane();
    JLabel lbPO = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PO"));
    JLabel lbVendorSO = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.VendorSO"));
    OrderNumberTopoBrowsePane txtPONumber = new OrderNumberTopoBrowsePane();
    JTextField txVendortSo = new DisplayTextField();
    JLabel lbPOStatus = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.POStatus"));
    JLabel lbHold = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.POHold"));
    BooleanTextField txtHold = new BooleanTextField();
    BorderLayout borderLayout3 = new BorderLayout();
    JTextField txtDate = new DisplayTextField();
    JLabel lbPODate = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PODate"));
    JPanel itemPane = new JPanel();
    CommentNotePane commentsPane = new CommentNotePane("PurchaseOrderBP.xml", true);
    JPanel incotermPane = new JPanel();
    JButton btnIncoterm = new BrowserButton();
    JTextField txtIncoterm = new DisplayTextField();
    BorderLayout incotermPaneLayout = new BorderLayout();
    StatusPane statusPane = new StatusPane();
    JLabel lbAcknowledgement = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Acknowledgement")); //确认
    JTextField txtAcknowledgement = new DisplayTextField(); //确认人
    JLabel lbContractDate = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ContractDate")); //合同日期
    JTextField txtContractDate = new DisplayTextField(); //合同日期
    JLabel lbRelateDoc = new JLabel(PurchasingUtil.getString("UWPurchaseOrderOverviewPane.RelateDoc"));// 相关单据
    JTextField txtRelateDoc = new DisplayTextField();// 相关单据
    BrowserPane messagePane = new BrowserPane();
    JLabel lbPrepay = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.Prepay"));// 供应商预付款
    JLabel lbApPrepayApply = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.APPrepayApply"));// 付款申请
    JTextField txtApPrepayApply = new DisplayTextField();// 付款申请
    JTextField txtPrepay = new DisplayTextField();// 供应商预付款
    JLabel lbVendorRepresentative = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.VendorRepresentativeName"));
    JTextField txtVendorRepresentative = new DisplayTextField();
    JLabel lbMakeApp = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.APP"));//制单付款申请
    JPanel coslPane = new JPanel();
    JLabel lbPORequestNumber = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PORequestNumber"));// 采购申请单号
    JTextField txtPORequestNumber = new DisplayTextField();// 采购申请单号
    JLabel lbBudgetAmount = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.BudgetAmount"));// 预算金额
    JTextField txtBudgetAmount = new DisplayTextField();// 预算金额
    JLabel lbPurchaseMethod = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PurchaseMethod"));// 采购方式
    JTextField txtPurchaseMethod = new DisplayTextField();//采购方式
    JLabel lbType = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Type"));// 类型
    JTextField txtType = new DisplayTextField();//类型
    JLabel lbSubmitDate = new JLabel(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.SubmitDate"));// 提报日期
    JTextField txtSubmitDate = new DisplayTextField();//提报日期

    /**
     * Placeholder text that makePrepay shows when it has no value; addActionListener compares
     * against it to detect that empty state.
     */
    private String MAKE_APP = PurchasingUtil.getString("PurchaseOrderUIGeneralPane.MakePrepay");
    /**
     * Browser pane whose subclass turns an empty value into a red placeholder and picks its button
     * action from that state.
     */
    BrowserPane makePrepay = new BrowserPane(true) {

        // Whatever tooltip text the caller passes is replaced by the fixed "whenpoisopen" resource
        // string before the superclass sets the text.
        public void setText(String textFieldtext, String addTooltipText) {
            super.setText(textFieldtext, PurchasingUtil.getString("PurchaseOrderUIGeneralPane.whenpoisopen"));
            // A null or empty value is replaced with the MAKE_APP placeholder in red after the
            // superclass call, so the field never shows blank.
            if (textFieldtext == null || "".equals(textFieldtext)) {
                getTextField().setForeground(Color.RED);
                getTextField().setText(MAKE_APP);
            }
        }

        // Only one of the two listeners is attached, chosen by the text at the time of the call,
        // so callers must set the text before registering listeners for the choice to match the
        // shown value.
        public void addActionListener(ActionListener browserAction, ActionListener addAction) {
            // The add action is chosen only when the field shows the placeholder or is empty and
            // isMakeNew() is true; any other combination gets the browser action.
            if ((MAKE_APP.equals(getText()) || "".equals(getText())) && isMakeNew()) {
                getButton().addActionListener(addAction);
            } else {
                getButton().addActionListener(browserAction);
            }
        }

    };

    /**
     * ui must be non-null whenever company settings enable changed approval, since init then reads
     * ui.isMPO.
     */
    public PurchaseOrderUIGeneralPane(PurchaseOrderUI ui) {
        // Assigned before init() because init dereferences ui; swapping these two lines would
        // throw a NullPointerException whenever changed approval is enabled.
        this.ui = ui;
        init();
        // 默认焦点
        ClientUtil.setHighlightComponent(txtPONumber.getTextField());
        ClientUtil.setupWindow(this);
    }


    /**
     * Builds the nesting this(BorderLayout) → infoPane at NORTH and itemPane at CENTER; infoPane →
     * upperPane at NORTH (topPane at CENTER, coslPane at SOUTH) and the three address panes in
     * centerPane at CENTER; itemPane → the table pane.
     */
    private void init() {

        this.setLayout(new BorderLayout());
        // One row of three equal cells, filled in add order with the vendor, bill-to and ship-to
        // panes.
        centerPane.setLayout(centerPaneLayout);
        centerPaneLayout.setColumns(3);
        centerPaneLayout.setRows(1);
        centerPaneLayout.setVgap(0);
        topPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
        upperPane.setLayout(new BorderLayout());
        centerPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        upperPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        infoPane.setLayout(new BorderLayout());
        lowerPane.setBorder(BorderFactory.createEmptyBorder());
        itemPane.setLayout(new BorderLayout());
        itemPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        incotermPane.setLayout(incotermPaneLayout);
        // The anonymous listener only forwards to btnIncoterm_actionPerformed so the button's
        // behaviour lives in a named method.
        btnIncoterm.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnIncoterm_actionPerformed(e);
            }
        });

        centerPane.add(vendorPane, null);
        centerPane.add(billToPane, null);
        centerPane.add(shipToPane, null);
        incotermPane.add(txtIncoterm, BorderLayout.CENTER);
        incotermPane.add(btnIncoterm, BorderLayout.EAST);
        infoPane.add(centerPane, BorderLayout.CENTER);

        // Eight columns alternating -2.0 and -1.0 sizes form four label and field column pairs,
        // and ten rows all use -2.0; constraints below are written as "column,row".
        topPane.setLayout(new TableLayoutEx(new double[]{
                -2.0, -1.0, -2.0, -1.0, -2.0, -1.0,
                -2.0, -1.0}, new double[]{-2.0, -2.0,
                -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 0));

        // First column pair holds rows 0 to 6 in a fixed order; rows 7 and 8 are only used by the
        // company-specific block further down.
        topPane.add(lbPO, "0,0");
        topPane.add(txtPONumber, "1,0");
        topPane.add(lbPODate, "0,1");
        topPane.add(txtDate, "1,1");
        topPane.add(lbChangeOrder, "0,2");
        topPane.add(txtChangeOrder, "1,2");
        topPane.add(lbPrepay, "0,3");
        topPane.add(txtPrepay, "1,3");
        topPane.add(lbMakeApp, "0,4");
        topPane.add(makePrepay, "1,4");
        topPane.add(lbApPrepayApply, "0,5");
        topPane.add(txtApPrepayApply, "1,5");
        topPane.add(lbContact, "0,6");
        topPane.add(txtContact, "1,6");

        // Second and third column pairs also take fixed rows 0 to 6, so all three pairs stay
        // aligned row by row.
        topPane.add(lbIncoterm, "2,0");
        topPane.add(incotermPane, "3,0");
        topPane.add(lbIncotermPlacePort, "2,1");
        topPane.add(txtIncotermPlacePort, "3,1");
        topPane.add(lbCarrier, "2,2");
        topPane.add(txtCarrier, "3,2");
        topPane.add(lbCarrierAccount, "2,3");
        topPane.add(txtCarrierAccount, "3,3");
        topPane.add(lbProject, "2,4");
        topPane.add(txtProject, "3,4");
        topPane.add(lbRelateDoc, "2,5");
        topPane.add(txtRelateDoc, "3,5");
        topPane.add(lbVendorSO, "2,6");
        topPane.add(txVendortSo, "3,6");

        topPane.add(lbBuy, "4,0");
        topPane.add(txtBuyer, "5,0");
        topPane.add(lbBuyGroup, "4,1");
        topPane.add(txtBuyerGroup, "5,1");
        topPane.add(lbRequester, "4,2");
        topPane.add(txtRequester, "5,2");
        topPane.add(lbApprovedBy, "4,3");
        topPane.add(txtApprovedBy, "5,3");
        topPane.add(lbApprovedDate, "4,4");
        topPane.add(txtApprovedDate, "5,4");
        topPane.add(lbAcknowledgement, "4,5");
        topPane.add(txtAcknowledgement, "5,5");
        topPane.add(lbVendorRepresentative, "4,6");
        topPane.add(txtVendorRepresentative, "5,6");

        // Row counter for the fourth column pair, which is pre-incremented before each added row
        // so that an optional row shifts every later row down by one.
        int i = 0;

        topPane.add(lbPOStatus, "6,"+i);
        topPane.add(statusPane, "7,"+i);
        // The hold row is added only when changed approval is on and the order is not flagged
        // isMPO; && short-circuits, so ui is read only when the first check is true. With the hold
        // row, rows run status 0 to contract date 7; without it, contract date ends at row 6.
        if (CompanySettingsUtil
                .isUseChangedApproval(this) && !ui.isMPO) {
            topPane.add(lbHold, "6,"+(++i));
            topPane.add(txtHold, "7,"+i);
        }
        // Each following row uses ++i, so language lands on row 2 when hold was added and on row 1
        // otherwise.
        topPane.add(lbLanguage, "6,"+(++i));
        topPane.add(txtLanguage, "7,"+i);
        topPane.add(lbCurrency, "6,"+(++i));
        topPane.add(txtCurrency, "7,"+i);
        topPane.add(lbDebitAccount, "6,"+(++i));
        topPane.add(txtChartOfAccount, "7,"+i);
        topPane.add(lbTerms, "6,"+(++i));
        topPane.add(txtTerms, "7,"+i);
        topPane.add(lbMessage, "6,"+(++i));
        topPane.add(messagePane, "7,"+i);
        topPane.add(lbContractDate, "6,"+(++i));
        topPane.add(txtContractDate, "7,"+i);

        // The item area takes the CENTER region, so it gets all the space the header and address
        // panes leave free.
        this.add(itemPane, BorderLayout.CENTER);
        itemPane.add(lowerPane, BorderLayout.CENTER);
        upperPane.add(topPane, BorderLayout.CENTER);

        // 特定公司设置下显示的附加字段
        if (CompanySettingsUtil.isCosl(this)) {
            // Extra fields spread across all four column pairs in row 7, with submit date and, in
            // one case, the type field in row 8.
            topPane.add(lbPORequestNumber, "0,7");
            topPane.add(txtPORequestNumber, "1,7");
            topPane.add(lbBudgetAmount, "2,7");
            topPane.add(txtBudgetAmount, "3,7");
            topPane.add(lbPurchaseMethod, "4,7");
            topPane.add(txtPurchaseMethod, "5,7");
            topPane.add(lbType, "6,7");
            topPane.add(txtType, "7,7");
            // Adding lbType and txtType a second time moves them from cell 6,7 to cell 2,8,
            // because an AWT container drops a component from its current position before adding
            // it again.
            if (CompanySettingsUtil.isUseChangedApproval(this)){
                topPane.add(lbType, "2,8");
                topPane.add(txtType, "3,8");
            }
            topPane.add(lbSubmitDate, "0,8");
            topPane.add(txtSubmitDate, "1,8");
        }

        // coslPane is added empty; nothing in this class puts components into it.
        upperPane.add(coslPane, BorderLayout.SOUTH);
        add(infoPane, BorderLayout.NORTH);
        infoPane.add(upperPane, BorderLayout.NORTH);

        vendorPane.setTitle(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.TitleVendor"));
        billToPane.setTitle(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.TitleBillTo"));
        shipToPane.setTitle(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.TitleShipTo"));

        // Asks Swing to lay the pane out again after all the conditional adds, so the final row
        // set is what gets measured.
        revalidate();
    }

    /**
     * Opens the incoterm detail for the code currently shown, passing this pane as the parent
     * component.
     */
    void btnIncoterm_actionPerformed(ActionEvent e) {
        // An empty incoterm field does nothing, so the detail view is never opened without a code
        // to look up.
        if (!txtIncoterm.getText().equals("")) {
            IncotermActionManager.showIncoterm(this,  txtIncoterm.getText());
        }
    }

}
