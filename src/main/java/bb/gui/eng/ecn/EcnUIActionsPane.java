/*
 * Builds a read-only panel, titled Actions, showing a change's new revision, effective date,
 * drawing-revised flag and revise date, then side-by-side in-inventory and on-order action boxes,
 * with the change description filling the remaining height. The constructor stores the owning
 * EcnUI and calls init, which configures each component and then nests them. Every value field and
 * label starts empty and nothing in this class fills them; they have package access. The only
 * behaviour is the Check for Orders button, which uses the part from the owning EcnUI to fetch its
 * open orders from the server and opens them in a new tab.
 */
package bb.gui.eng.ecn;

import bb.common.BB2Part;
import bb.common.EcnCheckOrderResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * 本类用于展示一个变更产生的行动记录的界面.
 */
public class EcnUIActionsPane extends JPanel {
    BorderLayout layout = new BorderLayout();
    JPanel generalPane = new JPanel();
    JPanel ecnDescriptionPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtChangeDescription = new JTextArea();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel infoPane = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel actionPane = new JPanel();
    JPanel onOrderAction = new JPanel();
    GridLayout actionPaneLayout = new GridLayout();
    JPanel inInventoryActionPane = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    ButtonGroup inventoryGroup = new ButtonGroup();
    ButtonGroup orderGroup = new ButtonGroup();
    GridLayout gridLayout3 = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(10, 5);
    TableLayout rightPaneLayout = new TableLayout(10, 5);
    JLabel jLabel2 = new JLabel();
    DisplayTextField txtEffectiveDate = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    DisplayTextField txtNewRev = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    BooleanTextField txtRevised = new BooleanTextField();
    JLabel jLabel5 = new JLabel();
    DisplayTextField txtReviseDate = new DisplayTextField();

    JLabel jLabel6 = new JLabel();
    /**
     * Grid for the on-order box: row 0 holds three caption/value pairs in columns 0 to 5, and row
     * 1 holds the caption in column 0 and one panel across the rest; the size codes are read by
     * TableLayoutEx.
     */
    JPanel jPanel8 = new JPanel(new TableLayoutEx(new double[]{-2, -1, -2, -1, -2, -1}, new double[]{-2, -2}, 5, 0));
    /**
     * Same grid for the in-inventory box, filled in the same cell order by init.
     */
    JPanel jPanel9 = new JPanel(new TableLayoutEx(new double[]{-2, -1, -2, -1, -2, -1}, new double[]{-2, -2}, 5, 0));

    JPanel jPanel3 = new JPanel();
    JLabel jLabel7 = new JLabel();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderlayout7 = new BorderLayout();

    OnHandBrowserPane txtInInventory = new OnHandBrowserPane();

    OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();


    /**
     * Owning screen, set once by the constructor; the button handler reads its vo to choose the
     * part and does nothing while that is null.
     */
    EcnUI ui = null;
    JLabel lbOnOrderScrap = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel lbOnOrderModify = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel lbOnOrderUse = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JLabel lbInInventoryUse = new JLabel();
    JLabel jLabel16 = new JLabel();
    JLabel lbInInventoryModify = new JLabel();
    JLabel jLabel18 = new JLabel();
    JLabel lbInInventoryScrap = new JLabel();
    /**
     * Caption comes from the resource bundle; the click listener is attached in init.
     */
    BB2UIButton btnCheckForOrder = new BB2UIButton(EngineeringUtil.getString("EcnUIActionsPane.CheckforOrders"), null);

    public EcnUIActionsPane(EcnUI ui) {
        this.ui = ui;
        init();
    }

    private void init() {
        this.setLayout(layout);
        //ECNDescription pane
        this.ecnDescriptionPane.setLayout(this.borderLayout1);
        borderLayout1.setVgap(5);
        jLabel1.setText(EngineeringUtil.getString("EcnUIActionsPane.DescriptionofChange"));
        // Read-only, and wrapping at word boundaries keeps long descriptions within the scroll
        // pane's width, so only vertical scrolling is needed.
        txtChangeDescription.setEditable(false);
        txtChangeDescription.setText("");
        txtChangeDescription.setLineWrap(true);
        txtChangeDescription.setWrapStyleWord(true);
        //general pane
        this.generalPane.setLayout(this.borderLayout2);
        //actionpane
        jPanel4.setLayout(borderLayout4);
        this.actionPane.setLayout(actionPaneLayout);
        onOrderAction.setLayout(new BorderLayout());
        onOrderAction.setPreferredSize(new Dimension(204, 85));
        // A new GridLayout has one row, and a nonzero row count makes GridLayout ignore the column
        // count, so the two boxes added later sit side by side at equal width with 10 px between
        // them.
        this.actionPaneLayout.setColumns(4);
        this.actionPaneLayout.setHgap(10);
        inInventoryActionPane.setLayout(new BorderLayout());
        // Only the in-inventory box gets its own titled border; both boxes share the 204x85
        // preferred size.
        inInventoryActionPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("EcnUIActionsPane.InInventoryAction"), new Insets(3, 10, 10, 10)));
        inInventoryActionPane.setPreferredSize(new Dimension(204, 85));
        jPanel5.setLayout(borderLayout5);
        //info pane
        this.infoPane.setLayout(this.gridLayout3);
        this.leftPane.setLayout(this.leftPaneLayout);
        this.rightPane.setLayout(this.rightPaneLayout);
        jLabel2.setText(EngineeringUtil.getString("EcnUIActionsPane.NewRev"));
        jLabel3.setText(EngineeringUtil.getString("EcnUIActionsPane.EffectiveDate"));
        this.gridLayout3.setColumns(2);
        this.gridLayout3.setHgap(10);
        // The drawing-revised flag is drawn without a border at a fixed 163x22 preferred size.
        this.txtRevised.setBorder(BorderFactory.createEmptyBorder());
        this.txtRevised.setPreferredSize(new Dimension(163, 22));
        this.txtRevised.setText("");
        jLabel5.setText(EngineeringUtil.getString("EcnUIActionsPane.ReviseDate"));
        this.txtNewRev.setEditable(false);
        this.txtNewRev.setText("");
        jLabel4.setText(EngineeringUtil.getString("EcnUIActionsPane.DrawingRevised"));
        // The whole panel's titled border uses the same insets as the in-inventory box.
        this.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("EcnUIActionsPane.Actions"), new Insets(3, 10, 10, 10)));
        jLabel6.setText(EngineeringUtil.getString("EcnUIActionsPane.PartsOnOrder"));
        jLabel7.setText(EngineeringUtil.getString("EcnUIActionsPane.PartsInInventory"));
        jPanel3.setLayout(borderlayout7);
        // The anonymous listener only forwards to btnCheckForOrder_actionPerformed, so that method
        // holds all the click logic.
        btnCheckForOrder.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnCheckForOrder_actionPerformed(e);
            }
        });
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setText(EngineeringUtil.getString("EcnUIActionsPane.SCRAP"));

        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText(EngineeringUtil.getString("EcnUIActionsPane.MODIFY"));

        jLabel13.setText(EngineeringUtil.getString("EcnUIActionsPane.USE"));
        jLabel14.setText(EngineeringUtil.getString("EcnUIActionsPane.USE"));
        jLabel16.setText(EngineeringUtil.getString("EcnUIActionsPane.MODIFY"));
        jLabel18.setText(EngineeringUtil.getString("EcnUIActionsPane.SCRAP"));
        // Each value label starts blank; the shared underline border still marks its slot under
        // its USE, MODIFY or SCRAP caption.
        lbOnOrderUse.setText("");
        lbOnOrderUse.setBorder(UnderlineBorder.INSTANCE);
        lbOnOrderModify.setText("");
        lbOnOrderModify.setBorder(UnderlineBorder.INSTANCE);
        lbOnOrderScrap.setText("");
        lbOnOrderScrap.setBorder(UnderlineBorder.INSTANCE);
        lbInInventoryUse.setText("");
        lbInInventoryUse.setBorder(UnderlineBorder.INSTANCE);
        lbInInventoryModify.setText("");
        lbInInventoryModify.setBorder(UnderlineBorder.INSTANCE);
        lbInInventoryScrap.setText("");
        lbInInventoryScrap.setBorder(UnderlineBorder.INSTANCE);

        txtEffectiveDate.setEditable(false);
        txtReviseDate.setEditable(false);

        // Info and action boxes go NORTH at their preferred height, so the description in CENTER
        // receives all leftover space when the panel grows.
        this.add(this.generalPane, BorderLayout.NORTH);
        this.add(this.ecnDescriptionPane, BorderLayout.CENTER);
        ecnDescriptionPane.add(jLabel1, BorderLayout.NORTH);
        ecnDescriptionPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtChangeDescription, null);
        this.generalPane.add(infoPane, BorderLayout.NORTH);
        this.generalPane.add(this.actionPane, BorderLayout.CENTER);
        // The in-inventory box (jPanel4) is added before the on-order box (jPanel5), so it appears
        // on the left.
        actionPane.add(jPanel4, null);
        jPanel5.add(this.onOrderAction, BorderLayout.CENTER);
        onOrderAction.add(jPanel8);

        //add jpanel8
        jPanel8.add(jLabel13, "0,0");
        jPanel8.add(lbOnOrderUse, "1,0");
        jPanel8.add(jLabel11, "2,0");
        jPanel8.add(lbOnOrderModify, "3,0");
        jPanel8.add(jLabel9, "4,0");
        jPanel8.add(lbOnOrderScrap, "5,0");
        jPanel8.add(jLabel6, "0,1");
        // jPanel3 spans columns 1 to 5 of row 1, so the on-order browser and its button line up
        // under all three value pairs.
        jPanel8.add(jPanel3, "1,1,5,1");
        jPanel3.add(txtOnOrder, BorderLayout.CENTER);
        // The button keeps its preferred width at WEST, and the on-order browser in CENTER takes
        // the rest of the row.
        jPanel3.add(btnCheckForOrder, BorderLayout.WEST);

        actionPane.add(jPanel5, null);

        jPanel4.add(inInventoryActionPane, BorderLayout.CENTER);
        inInventoryActionPane.add(jPanel9);
        jPanel9.add(jLabel14, "0,0");
        jPanel9.add(lbInInventoryUse, "1,0");
        jPanel9.add(jLabel16, "2,0");
        jPanel9.add(lbInInventoryModify, "3,0");
        jPanel9.add(jLabel18, "4,0");
        jPanel9.add(lbInInventoryScrap, "5,0");
        jPanel9.add(jLabel7, "0,1");
        // Unlike the on-order row, the inventory row has no button; its browser takes the whole
        // span directly.
        jPanel9.add(txtInInventory, "1,1,5,1");

        // infoPane's two-column GridLayout gives the left pane (new revision, effective date) and
        // the right pane (drawing revised, revise date) equal width.
        infoPane.add(leftPane, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtNewRev, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtEffectiveDate, null);
        infoPane.add(rightPane, null);
        rightPane.add(jLabel4, null);
        rightPane.add(txtRevised, null);
        rightPane.add(jLabel5, null);
        rightPane.add(txtReviseDate, null);
    }

    /**
     * Handles Check for Orders: asks the server for the open orders of the owning screen's part,
     * then shows the result in a new tab or a no-data notice. When ui.vo is null the click is
     * ignored without any message.
     */
    void btnCheckForOrder_actionPerformed(ActionEvent e) {
        if (ui.vo != null) {
            try {
                // The request key is a BB2Part built from the part number, type and from values,
                // so all three must match on the server side.
                EcnCheckOrderResult result = EngServerActionManager.getInstance().getEcnCheckOrderResult(new BB2Part(ui.vo.getPartNumber(), ui.vo.getPartType(),
                        ui.vo.getPartFrom()));
                if (result != null) {
                    // setVO runs before showTab so the tab opens already filled, and so its link
                    // handlers, which read that result, never see it unset.
                    EcnUICheckForOrderUI checkUI = new EcnUICheckForOrderUI();
                    checkUI.setVO(result);
                    AbstractMainUI.getInstance().showTab(checkUI);
                } else {
                    // A null result, meaning nothing to show, produces a no-data notice anchored
                    // to this panel rather than an empty tab.
                    CommonUI.showNoData(this);
                }
            } catch (ServerActionException e1) {
                // Server errors are reported against this panel, and no tab is opened.
                ClientUtil.showException(this, e1);
            }
        }
    }
}
