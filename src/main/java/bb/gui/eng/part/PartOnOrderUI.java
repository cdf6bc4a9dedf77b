/*
 * Shows what is on order for one part. retrieveVO fetches the result from the warehouse server.
 * setVO shows it in a header (part, description, stated total) and in up to four tables:
 * purchase-order, work-order, swap-shipper and dwo lines. The field info holds the last loaded
 * result, and retrieveVO with a null key, getLookUpPK, the audit button and printing all read it,
 * so a result must be loaded before they are used. setVO also sums the lines itself. When that sum
 * differs from the stated total, it colours the total field and offers an audit button, which asks
 * the server to audit and then presses refresh.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
import bb.common.BB2PartTotalOnorderDetailResult;
import bb.common.PurchaseOrderOnOrderResult;
import bb.common.SwapShipperOnOrderResult;
import bb.common.WorkOrderOnOrderResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.MRPButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class PartOnOrderUI extends ClientUI implements DetailUI, PrintableDetailUI
{
    BorderLayout layout = new BorderLayout();

    JPanel mainPane = new JPanel();

    ButtonPane buttonPane = ButtonPaneFactory
            .createStandardDetailUIButtonPaneWithoutAddEditButton(this);

    BorderLayout mainPaneLayout = new BorderLayout();

    JTabbedPane tab = new JTabbedPane();

    JPanel pane = new JPanel();

    BorderLayout paneLayout = new BorderLayout();

    JPanel tablePane = new JPanel();

    // -2.0 = preferred size, -1.0 = fill
    JPanel generalPane = new JPanel(new TableLayoutEx(new double[]
    { -2.0, -1.0, -2.0 }, new double[]
    { -2.0, -2.0, -2.0 }, 5, 0));

    JLabel jLabel1 = new JLabel();

    DisplayTextField txtTotal = new DisplayTextField();
    /**
     * Background of the total field as first built, captured in init so setVO can restore it after
     * showing the warning colour.
     */
    private Color totalBackground = null;

    JLabel jLabel2 = new JLabel();

    JTextAreaLabel txtDescription = new JTextAreaLabel();

    JLabel jLabel3 = new JLabel();

    PartPKPane txtPart = new PartPKPane();

    JPanel jPanel2 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    PartOnOrderPurchaseOrderTable poTable = new PartOnOrderPurchaseOrderTable();

    JPanel jPanel1 = new JPanel();

    JLabel lbPOTableTitle = new JLabel();

    JScrollPane scroll = new JScrollPane();

    GridLayout gridLayout1 = new GridLayout();

    PartOnOrderWorkOrderTable woTable = new PartOnOrderWorkOrderTable(true);

    JPanel jPanel4 = new JPanel();

    JScrollPane scroll1 = new JScrollPane();

    BorderLayout borderLayout2 = new BorderLayout();

    JLabel lbWOTableTitle = new JLabel();

    BorderLayout borderLayout3 = new BorderLayout();

    PartOnOrderSwapShipperTable swsTable = new PartOnOrderSwapShipperTable();

    JPanel swsTablePane = new JPanel(new BorderLayout());

    JScrollPane swsScroll = new JScrollPane();

    JLabel lbSWSTableTitle = new JLabel();

    MRPButton btnMrp = new MRPButton();
    BB2UIButton btnAudit = new BB2UIButton(
            EngineeringUtil.getString("PartOnOrderUI.Audit"), null);
    /**
     * Last result accepted by retrieveVO or setVO; stays null until one of them stores a result.
     */
    BB2PartTotalOnorderDetailResult info = null;
    private JLabel lbDwoTitle = new JLabel();
    /**
     * false selects the dwo heading and renderer for the first column and the received heading for
     * the quantityAsm column.
     */
    PartOnOrderWorkOrderTable dwoTable = new PartOnOrderWorkOrderTable(false);
    private JScrollPane dwoScrollPane = new JScrollPane();
    private JPanel dwoTablePane = new JPanel();

    public PartOnOrderUI()
    {
        // Components must be built and laid out before the window is titled and set up.
        init();
        setTitle(EngineeringUtil.getString("PartOnOrderUI.Title"));
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        pane.setLayout(paneLayout);

        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));

        jLabel1.setText(EngineeringUtil.getString("PartOnOrderUI.Part"));
        jLabel2.setText(EngineeringUtil.getString("PartOnOrderUI.Total"));
        jLabel3.setToolTipText("");
        jLabel3.setText(EngineeringUtil.getString("PartOnOrderUI.Description"));
        pane.setBorder(ClientUtil.createGeneralTitleBorder());

        // Starts as a one-column, four-row grid holding all four table panes; setVO replaces this
        // layout on every load.
        tablePane.setLayout(gridLayout1);
        paneLayout.setVgap(5);
        jPanel2.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout3);
        lbPOTableTitle.setHorizontalAlignment(SwingConstants.LEFT);
        lbPOTableTitle.setText(EngineeringUtil.getString("PartOnOrderUI.POOnOrder"));
        gridLayout1.setColumns(1);
        gridLayout1.setRows(4);
        gridLayout1.setVgap(5);
        jPanel4.setLayout(borderLayout2);
        txtTotal.setEditable(false);
        // Read once here, after the field is made read-only, so later loads can put the colour
        // back.
        totalBackground = txtTotal.getBackground();
        lbWOTableTitle.setHorizontalAlignment(SwingConstants.LEFT);
        lbWOTableTitle.setText(EngineeringUtil.getString("PartOnOrderUI.WOOnOrder"));
        lbSWSTableTitle.setHorizontalAlignment(SwingConstants.LEFT);
        lbSWSTableTitle.setText(EngineeringUtil.getString("PartOnOrderUI.SWSOnOrder"));
        lbDwoTitle.setHorizontalAlignment(SwingConstants.LEFT);
        lbDwoTitle.setText(EngineeringUtil.getString("PartOnOrderUI.DwoOnOrder"));
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(pane, BorderLayout.NORTH);
        mainPane.add(tablePane, BorderLayout.CENTER);
        // Panes added in PO, WO, SWS, DWO order fill the four grid rows from top to bottom.
        tablePane.add(jPanel2, null);
        jPanel1.add(lbPOTableTitle, BorderLayout.CENTER);
        tablePane.add(jPanel4, null);
        jPanel4.add(scroll1, BorderLayout.CENTER);
        jPanel4.add(lbWOTableTitle, BorderLayout.NORTH);
        scroll1.getViewport().add(woTable, null);
        jPanel2.add(scroll, BorderLayout.CENTER);
        scroll.getViewport().add(poTable, null);
        jPanel2.add(jPanel1, BorderLayout.NORTH);
        JPanel swsTitlepane = new JPanel(new BorderLayout());
        swsTitlepane.add(lbSWSTableTitle, BorderLayout.CENTER);
        swsTablePane.add(swsTitlepane, BorderLayout.NORTH);
        swsTablePane.add(swsScroll, BorderLayout.CENTER);
        swsScroll.getViewport().add(swsTable, null);
        tablePane.add(swsTablePane, null);
        // dwo table
        dwoTablePane.setLayout(new BorderLayout());
        dwoTablePane.add(lbDwoTitle, BorderLayout.NORTH);
        dwoScrollPane.getViewport().add(dwoTable, null);
        dwoTablePane.add(dwoScrollPane, BorderLayout.CENTER);
        tablePane.add(dwoTablePane, null);

        // general pane
        pane.add(generalPane, BorderLayout.NORTH);
        // Cells are addressed as column,row. The description spans columns 1 to 2, and row 2 holds
        // the total and the audit button, which setVO rearranges.
        generalPane.add(jLabel1, "0,0");
        generalPane.add(txtPart, "1,0");
        generalPane.add(btnMrp, "2,0");
        generalPane.add(jLabel3, "0,1,l,t");
        generalPane.add(txtDescription, "1,1,2,1");
        generalPane.add(jLabel2, "0,2");
        generalPane.add(txtTotal, "1,2");
        generalPane.add(btnAudit, "2,2");
        // Needs info to be loaded, since it audits info's part. After the server audit, clicking
        // refresh reloads so the new total and colour show. A ServerActionException is shown to
        // the user, and no refresh happens.
        btnAudit.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    WarehouseServerActionManager.getInstance().auditOnOrder(info.getPart());
                    buttonPane.getRefreshButton().doClick();
                } catch (ServerActionException e1)
                {
                    ClientUtil.showException(PartOnOrderUI.this, e1);
                }
            }
        });
    }

    /**
     * A null key reloads the part already shown; any other key must be a BB2Part or the cast
     * fails. A null server result returns null and leaves info as it was. This method stores the
     * result but does not display it.
     */
    @Override
    public Object retrieveVO(Object key) throws ServerActionException
    {
        BB2Part pk = null;
        if (key == null)
        {
            pk = info.getPart();
        } else
        {
            pk = (BB2Part) key;
        }

        BB2PartTotalOnorderDetailResult tempvo = WarehouseServerActionManager
                .getInstance().getTotalOnorderDetail(pk);
        if (tempvo != null)
        {
            info = tempvo;
            return info;
        } else
            return null;
    }

    /**
     * Keeps the part type and part-from of the loaded part and takes only the number from the
     * typed text. This means a lookup stays within the current part's type and needs info loaded.
     */
    @Override
    public Object getLookUpPK(String text)
    {
        return new BB2Part(text, info.getPart().getPartPk().getPartType(), info.getPart()
                .getPartFrom());
    }

    /**
     * A null result is ignored, so the previous display and info stay in place.
     */
    public void setVO(BB2PartTotalOnorderDetailResult info)
    {
        if (info == null)
            return;
        this.info = info;

        // title
        buttonPane.getLookUpPane().setLookupText(info.getPart().getPartPk().getPartNumber());
        setTitle(EngineeringUtil.getString("PartOnOrderUI.PartOnOrderTitle", info
                .getPart().getPartPk().getPartNumber()));
        // general pane
        txtDescription.setText(info.getDescription());
        txtPart.setBB2Part(info.getPart());

        // A list counts only when it is non-null and non-empty; rows counts how many tables will
        // be shown.
        boolean hasPO = (info.getPoDetails() != null && !info.getPoDetails().isEmpty());
        boolean hasWO = (info.getWoDetails() != null && !info.getWoDetails().isEmpty());
        boolean hasSWS = (info.getSwsDetails() != null && !info.getSwsDetails().isEmpty());
        boolean hasDWO = (info.getDwoDetails() != null && !info.getDwoDetails().isEmpty());
        // tab pane
        int rows = 0;
        if (hasPO)
            rows++;
        if (hasWO)
            rows++;
        if (hasSWS)
            rows++;
        if (hasDWO)
            rows++;

        // Cleared first so panes from the previous part do not remain; each shown pane is then
        // added again.
        tablePane.removeAll();
        // Two or more lists give a one-column grid with that many rows, in PO, WO, SWS, DWO order.
        // For example, PO and SWS lines alone give a two-row grid with PO on top. Tables whose
        // list is empty are neither refilled nor added.
        if (rows > 1)
        {
            tablePane.setLayout(new GridLayout(rows, 1));
            if (hasPO)
            {
                tablePane.add(jPanel2, null);
                poTable.installTableData(info.getPoDetails());
            }
            if (hasWO)
            {
                tablePane.add(jPanel4, null);
                woTable.installTableData(info.getWoDetails());
            }
            if (hasSWS)
            {
                tablePane.add(swsTablePane, null);
                swsTable.installTableData(info.getSwsDetails());
            }
            if (hasDWO)
            {
                tablePane.add(dwoTablePane, null);
                dwoTable.installTableData(info.getDwoDetails());
            }
        } else if (rows == 0)
        {
            tablePane.removeAll();
            // A border layout is set here so the label fills the pane.
            tablePane.setLayout(new BorderLayout());
            JLabel lb = new JLabel(EngineeringUtil.getString("PartOnOrderUI.NoData"),
                    JLabel.CENTER);
            ClientUtil.setBoldFont(lb);
            tablePane.add(lb);
        } else
        {
            // Exactly one list has lines here, so exactly one of the four branches below adds its
            // pane, which then fills the whole area.
            tablePane.setLayout(new BorderLayout());
            if (hasPO)
            {
                tablePane.add(jPanel2, BorderLayout.CENTER);
                poTable.installTableData(info.getPoDetails());
            }
            if (hasWO)
            {
                tablePane.add(jPanel4, BorderLayout.CENTER);
                woTable.installTableData(info.getWoDetails());
            }
            if (hasSWS)
            {
                tablePane.add(swsTablePane, BorderLayout.CENTER);
                swsTable.installTableData(info.getSwsDetails());
            }
            if (hasDWO)
            {
                tablePane.add(dwoTablePane, BorderLayout.CENTER);
                dwoTable.installTableData(info.getDwoDetails());
            }

        }

        // The stated total comes from the server result, not from the lines shown.
        txtTotal.setText(info.getTotalOnorder());
        btnMrp.setBB2Part(info.getPart());

        // Recomputes the total from the lines. Work-order, purchase-order and dwo lines add their
        // quantity on order; swap-shipper lines add shipped minus received. For example, PO 10, WO
        // 5 and a swap shipper with 8 shipped and 3 received give 10 + 5 + 5 = 20. Each element is
        // cast to the expected result type.
        BigDecimal total = BigDecimal.ZERO;
        if (info.getWoDetails() != null)
            for (Object o : info.getWoDetails())
            {
                WorkOrderOnOrderResult item = (WorkOrderOnOrderResult) o;
                total = total.add(item.getQuantityOnOrder());
            }
        if (info.getPoDetails() != null)
            for (Object o : info.getPoDetails())
            {
                PurchaseOrderOnOrderResult item = (PurchaseOrderOnOrderResult) o;
                total = total.add(item.getQuantityOnOrder());
            }
        if (info.getSwsDetails() != null)
            for (Object o : info.getSwsDetails())
            {
                SwapShipperOnOrderResult item = (SwapShipperOnOrderResult) o;
                total = total.add(item.getShippedQty().subtract(item.getReceivedQty()));
            }
        if (info.getDwoDetails() != null)
            for (Object o : info.getDwoDetails())
            {
                WorkOrderOnOrderResult item = (WorkOrderOnOrderResult) o;
                total = total.add(item.getQuantityOnOrder());
            }
        // Both are removed before being re-added, so repeated loads do not add them twice.
        generalPane.remove(txtTotal);
        generalPane.remove(btnAudit);
        // compareTo ignores scale, so 20 and 20.00 count as equal, whereas BigDecimal.equals would
        // not.
        if (total.compareTo(info.getTotalOnorder()) == 0)
        {
            // When the sums agree, the total spans columns 1 to 2, the audit button is left out,
            // and the normal colour is restored.
            generalPane.add(txtTotal, "1,2,2,2");
            txtTotal.setBackground(totalBackground);
        } else
        {
            generalPane.add(txtTotal, "1,2");
            // The warning background is set here and put back to the normal colour on a later
            // load that agrees.
            txtTotal.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
            generalPane.add(btnAudit, "2,2");
        }
    }
    
    /**
     * The generator reads info when it is constructed, so it prints the result loaded at that
     * moment.
     */
    @Override
    public TemplateGenerator getConcretGenerator()
    {
        return new PartOnOrderUIPrintGenerator(this);
    }

    @Override
    public PrintSettingPane getConcretSettingPane()
    {
        return new DefaultPrintSettingPane(this);
    }

    /**
     * The loaded result is the single item of print data.
     */
    @Override
    public Object[] getTemplatePrintData()
    {
        return new Object[]{info};
    }
}
