/*
 * Runs a dialog that sets up one work order item. It loads the item's bill of materials with
 * inventory figures from the server, shows part and stock details above a tree table, and lets the
 * user choose which tree nodes go into the work order. The constructor builds the table, fills the
 * header, then calls init for layout and listeners, setSelectAction for the first selection, and
 * btnRefresh_Action to scale quantities. The client property "bb2.partQuantity" on each node is
 * derived top-down from its per-unit "qty" and the quantity typed for the work order. On OK,
 * setup_Action merges the selected nodes by part, sends them to the server, and opens the part
 * detail tab.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillItemReplacementVO;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.WorkOrderItemPartDetailResult;
import bb.common.WorkOrderItemSetupItemAgent;
import bb.common.WorkOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.eng.bom.BomWOSetUpModelTreeTable;
import bb.gui.eng.bom.BomWithInventoryTreeTable;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.editor.ButtonEditor;

public class SetupWorkOrderItemUI extends ClientUI {
    /**
     * Standard edit button pane without a close button; init relabels its OK button so that it
     * runs setup_Action and then disposes the dialog.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    /**
     * BOM tree table whose nodes carry client properties such as "qty", "bb2.partQuantity",
     * "bb2.scrapQty", "tempScrapQty" and "replace", which the methods below read and write.
     */
    BomWithInventoryTreeTable table;
    /**
     * The work order item being set up; its key, part number, type, part-from and quantity feed
     * the header, the bill lookup and the server call.
     */
    WorkOrderItemVO vo;
    /**
     * Owner component, used after setup to run the refresh and to report errors raised during it.
     */
    JComponent parent;
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel infoPane = new JPanel(new BorderLayout());
    JPanel tablePane = new JPanel(new BorderLayout());

    /**
     * Four columns side by side, each holding three label and field pairs that init adds.
     */
    JPanel topPane = new JPanel(new GridLayout(1, 4, 10, 0));
    JPanel pane1 = new JPanel(new TableLayout(0, 0));
    JPanel pane2 = new JPanel(new TableLayout(0, 0));
    JPanel pane3 = new JPanel(new TableLayout(0, 0));
    JPanel pane4 = new JPanel(new TableLayout(0, 0));
    JPanel desPane = new JPanel(new BorderLayout());

    JLabel lbWO = new JLabel();
    WOBrowserPane txtWO = new WOBrowserPane();
    JLabel lbItem = new JLabel();
    DisplayTextField txtItem = new DisplayTextField();
    JLabel lbBom = new JLabel();
    PartPKPane txtBom = new PartPKPane();
    JLabel lbFrom = new JLabel();
    DisplayTextField txtFrom = new DisplayTextField();
    JLabel lbRev = new JLabel();
    DisplayTextField txtRev = new DisplayTextField();
    JLabel lbHold = new JLabel();
    DisplayTextField txtHold = new DisplayTextField();
    JLabel lbDWG = new JLabel();
    DWGBrowserPane txtDWG = new DWGBrowserPane();
    JLabel lbUnit = new JLabel();
    DisplayTextField txtUnit = new DisplayTextField();
    JLabel lbOnHand = new JLabel();
    OnHandBrowserPane txtOnHand = new OnHandBrowserPane();
    JLabel lbInWIP = new JLabel();
    InWIPBrowserPane txtInWIP = new InWIPBrowserPane();
    JLabel lbOnDemand = new JLabel();
    OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();
    JLabel lbOnOrder = new JLabel();
    OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();

    JLabel lbDescription = new JLabel();
    JTextAreaLabel txtDescription = new JTextAreaLabel();

    /**
     * Row above the table holding the quantity field with Refresh on the left and the selection
     * buttons on the right.
     */
    JPanel optionPane = new JPanel();

    JLabel lbQtyOrdered = new JLabel();
    /**
     * Work order quantity, first taken from the item and also handed to the table;
     * btnRefresh_Action parses it after removing commas.
     */
    JTextField txtQtyOrdered = new JTextField();

    BB2UIButton btnRefresh = new BB2UIButton(IconStore.REFRESH_ICON);
    BB2UIButton btnSelectAll = new BB2UIButton();
    BB2UIButton btnUnSelectAll = new BB2UIButton();
    BB2UIButton btnSetupMfg = new BB2UIButton(WorkOrderUtil.getString("SetupWorkOrderItemUI.SetupMfg"));
    BB2UIButton btnSelectMaterial = new BB2UIButton(WorkOrderUtil.getString("SetupWorkOrderItemUI.SelectMaterial"));
    /**
     * When true, the first selection comes from mfgBillSetupInfo rather than from select-all; the
     * flag is also passed to the table columns, the replacement editor and the server call.
     */
    Boolean setupByMfg = false;
    /**
     * Setup information passed to BomWOSetUpModelTreeTable.setSelectNode when setupByMfg is true.
     */
    String mfgBillSetupInfo = "";

    public SetupWorkOrderItemUI(JComponent parent, WorkOrderItemVO vo,Boolean setupByMfg,String mfgBillSetupInfo) {
        try {
            // Title is the localized prefix followed by "workOrderNumber.itemNumber" and a closing
            // quote.
            setTitle(WorkOrderUtil.getString("SetupWorkOrderItemUI.SetUpWorkOrder")
                    + vo.getPk().getWorkOrderNumber() + "." + vo.getPk().getWorkOrderItemNumber() + "\"");
            this.vo = vo;
            this.parent = parent;
            this.setupByMfg = setupByMfg;
            this.mfgBillSetupInfo = mfgBillSetupInfo;
            
            // Bill key built from the item's part number and type, used to fetch the root bill
            // with its on-hand and part data in the user's language.
            BillPK pk = new BillPK();
            pk.setBillNumber(vo.getPartNumber());
            pk.setBillType(vo.getPartType());
            
            txtQtyOrdered.setText(vo.getQuantity().toString());
            
            BillOnHandWithPartInfoResult result = EngServerActionManager.getInstance()
                    .getBillOnHandWithPartInfoResultByBillPk(pk, ClientContext.getLanguageCode());
            // Column set for work order setup, depending on setupByMfg; a "replace" column is
            // appended for replacement items.
            ArrayList<ElementAttribute> att = BomWithInventoryTreeTable.initWOSetUp(true,setupByMfg.booleanValue());
            att.add(HyperElementTable.createClientProperty("replace", WorkOrderUtil.getString("SetupWorkOrderItemUI.ReplacementsItems"), true));

            // The table receives the quantity field as well, so it has access to the work order
            // quantity.
            table = new BomWithInventoryTreeTable(att, txtQtyOrdered, false, true, false);

            // The replace column uses a button editor that opens the replacement dialog and a
            // renderer that highlights rows having replacements.
            table.getColumnByName("replace").setCellEditor(new BillItemReplaceForSetupWOEditor(setupByMfg.booleanValue()));
            table.getColumnByName("replace").setCellRenderer(new BillItemReplaceForSetupWORender());

            table.getTree().setTTreeSelectionMode(1);
            
            // After loading the result, the first root element of the data box, if any, becomes
            // the tree's root element.
            table.setRoot(result);
            Collection myTree = table.getDataBox().getRootElements();
            if (myTree != null && myTree.size() > 0) {
                table.getTree().setRootElement((BB2Node) myTree.iterator().next());
            }

            // Widen the tree column before packing the other columns.
            table.getColumnByName("table.column.tree").setPreferredWidth(130);
            table.setEditable(true);
            table.packColumns();

            txtBom.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
            txtWO.setText(vo.getPk().getWorkOrderNumber());
            txtItem.setText(vo.getPk().getWorkOrderItemNumber());
            txtFrom.setText(vo.getPartFrom());
            txtRev.setText(vo.getRevision());
            txtDWG.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), vo.getDwg());
            txtUnit.setText(vo.getUnit());
            
            // Hold, inventory figures and description come from the server result, not from the
            // work order item.
            txtHold.setText(result.getHold());
            // Each inventory pane gets its own BB2Part for the same part along with its figure.
            txtOnDemand.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), result
                    .getOndemand());
            txtOnHand.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), result.getOnhand());
            txtInWIP.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), result.getInWip());
            txtOnOrder.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom()), result.getOnorder());
            txtDescription.setText(result.getDescription());

            // init must run after the table exists, because it adds the table to the layout and
            // registers a listener on its data box.
            init();
            
            // The first selection runs before the quantity refresh, so it reads whatever
            // "bb2.partQuantity" values the table already holds.
            setSelectAction();
            ClientUtil.setupWindow(this);

            // Scales every node quantity by the item's quantity; if the field fails validation, it
            // returns and leaves the quantities unchanged.
            btnRefresh_Action();

        } catch (Exception e) {
            // Any failure while building is shown to the user, and construction continues with
            // whatever parts were already set up.
            ClientUtil.showException(e);
        }
    }

    /**
     * Sets the localized label texts, lays out the header, option row and table, and wires the
     * buttons, the selection listener and the Enter key.
     */
    private void init() {
        txtQtyOrdered.setColumns(10);
        lbBom.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Part"));
        lbItem.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Item"));
        lbWO.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.WO"));
        lbFrom.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.From"));
        lbRev.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Rev"));
        lbDWG.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.DWG"));
        lbHold.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Hold"));
        lbUnit.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Unit"));
        lbOnDemand.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.OnDemand"));
        lbOnOrder.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.OnOrder"));
        lbOnHand.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.OnHand"));
        lbInWIP.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.InWIP"));

        lbDescription.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Description"));

        lbQtyOrdered.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.QtyforWO"));
        btnRefresh.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.2RefreshWOQty"));
        btnSelectAll.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.SelectAll"));
        btnUnSelectAll.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.UnSelectAll"));

        // The button pane goes to the south and the main pane takes the center of the dialog.
        add(buttonPane, BorderLayout.SOUTH);
        add(mainPane);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        infoPane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil.getString("WorkOrderUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
        mainPane.add(infoPane, BorderLayout.NORTH);

        mainPane.add(tablePane);
        // The table, inside a scroll pane, fills the center of tablePane, with the option row
        // above it.
        tablePane.add(new JScrollPane(table));
        tablePane.add(optionPane, BorderLayout.NORTH);

        infoPane.add(topPane, BorderLayout.NORTH);
        infoPane.add(desPane);

        topPane.add(pane1);
        topPane.add(pane2);
        topPane.add(pane3);
        topPane.add(pane4);

        // Each of pane1 to pane4 is one column: identity field, then revision or status field,
        // then an inventory figure.
        pane1.add(lbWO);
        pane1.add(txtWO);
        pane1.add(lbRev);
        pane1.add(txtRev);
        pane1.add(lbOnHand);
        pane1.add(txtOnHand);

        pane2.add(lbItem);
        pane2.add(txtItem);
        pane2.add(lbHold);
        pane2.add(txtHold);
        pane2.add(lbInWIP);
        pane2.add(txtInWIP);

        pane3.add(lbBom);
        pane3.add(txtBom);
        pane3.add(lbDWG);
        pane3.add(txtDWG);
        pane3.add(lbOnDemand);
        pane3.add(txtOnDemand);

        pane4.add(lbFrom);
        pane4.add(txtFrom);
        pane4.add(lbUnit);
        pane4.add(txtUnit);
        pane4.add(lbOnOrder);
        pane4.add(txtOnOrder);

        desPane.add(lbDescription, BorderLayout.NORTH);
        desPane.add(txtDescription);

        optionPane.setLayout(new BorderLayout());
        JPanel pane = new JPanel();
        pane.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));
        pane.add(lbQtyOrdered);
        pane.add(txtQtyOrdered);
        pane.add(btnRefresh);
        optionPane.add(pane, BorderLayout.CENTER);
        pane = new JPanel();
        pane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        pane.add(btnSetupMfg);
        pane.add(btnSelectAll);
        pane.add(btnUnSelectAll);
        pane.add(btnSelectMaterial);

        optionPane.add(pane, BorderLayout.EAST);

        btnRefresh.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                btnRefresh_Action();
            }
        });

        btnSelectAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                btnSelectAll_Action();
            }
        });
        btnUnSelectAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                btnUnSelectAll_Action();
            }
        });
        // Opens the BOM PFEP update UI for the item's bill, keyed by part number and type.
        btnSetupMfg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                BomActionManager.createUpdateBomPfepUI(SetupWorkOrderItemUI.this, new BillPK(vo.getPartNumber(), vo.getPartType())).setVisible();
            }
        });

        btnSelectMaterial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                selectMaterial();
            }
        });
        // selecting a node clears the selection of its ancestors and descendants
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if ("selected".equalsIgnoreCase(evt.getPropertyName())) {
                    BB2Node node = (BB2Node)evt.getSource();
                    if(Boolean.TRUE.equals(evt.getNewValue())) {
                        unSelectedParent(node);
                        unSelectedChildren(node);
                    }
                }
            }
        });
        // Pressing Enter while any component inside mainPane has focus recomputes the quantities,
        // the same as the Refresh button.
        InputMap imap = mainPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
        ActionMap amap = mainPane.getActionMap();
        amap.put("Enter", new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                btnRefresh_Action();
            }
        });

        // OK runs setup_Action and then always disposes the dialog, because setup_Action reports
        // its own server errors instead of throwing them.
        buttonPane.getOkButton().setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.2SetUpWorkOrder"));
        buttonPane.getOkButton().addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                setup_Action();
                dispose();
            }

        });

    }

    /**
     * Deselects every BOM node and selects each other node whose "bb2.partQuantity" is non-zero,
     * expanding the tree as it goes; every non-BOM node must have that property set, or the
     * compare fails.
     */
    private void selectMaterial() {
        Iterator it = table.getDataBox().getAllElementsReverse().iterator();
        table.getTree().expandAll();
        
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();

            expandAllNode(node);
            if (BomTTreeTable.isBom(node)) {
                node.setSelected(false);
                continue;
            }
            BigDecimal qty = (BigDecimal) node.getClientProperty("bb2.partQuantity");
            if (qty.compareTo(BigDecimal.ZERO) != 0) {
                node.setSelected(true);
            } else {
                node.setSelected(false);
            }
        }
    }
    
    /**
     * Clears the selection of every node below the given one. It descends only through BOM
     * children, and each deselection fires with a false value, so the selection listener does not
     * cascade.
     */
    private void unSelectedChildren(BB2Node node) {
         Iterator it = node.children();
        
        while (it.hasNext()) {
            BB2Node child = (BB2Node) it.next();
            if(BomTTreeTable.isBom(child)) {
                unSelectedChildren(child);
            }
            if(child.isSelected()){
                child.setSelected(false);
            }
        }
    }
    
    /**
     * Clears the selection of each ancestor up to the root. The recursion stops once the parent
     * has no parent of its own, and that parent, the root, has already been handled.
     */
    private void unSelectedParent(BB2Node node) {
        BB2Node parent = (BB2Node)node.getParent();
        if(parent != null && parent.isSelected()) {
            parent.setSelected(false);
        }
        
        if(parent != null && parent.getParent() != null) {
            unSelectedParent(parent);
        }
    }
    
    /**
     * Validates the quantity field, then sets "bb2.partQuantity" on each child of the first root
     * element to its "qty" times the ordered quantity, rounded half-up to 4 places, and recurses
     * down. For example, qty 0.5 with "1,250" ordered gives 625.0000.
     */
    void btnRefresh_Action() {
        if (!ClientUtil.isDoubleDigit("Qty Ordered", txtQtyOrdered, this, true)) {
            return;
        }

        // Commas are stripped before parsing, so "1,250" becomes 1250.
        BigDecimal qtyOrdered = new BigDecimal(txtQtyOrdered.getText().replaceAll(",", ""));
        
        // Needs at least one root element; the root's own quantity is not changed.
        List roots = ((BB2Node)table.getDataBox().getRootElements().get(0)).getChildren();
        
        for(Object o : roots) {
            BB2Node node = (BB2Node) o;
            BigDecimal qty = (BigDecimal) node.getClientProperty("qty");
            node.putClientProperty("bb2.partQuantity", qty.multiply(qtyOrdered).setScale(4, BigDecimal.ROUND_HALF_UP));
            refreshChild(node);
        }
    }
    
    // each child's quantity is its per-unit quantity times its parent's quantity
    private void refreshChild(BB2Node child) {
        // Parents are updated before their children, so each child reads a parent quantity that is
        // already scaled. For example, parent 1.5000 and child qty 2 give 3.0000.
        if(child.childrenSize() == 0) {
            return;
        }
        
        for(Object o : child.getChildren()) {
            BB2Node node = (BB2Node) o;
            BigDecimal qtyOrdered = (BigDecimal)((BB2Node)node.getParent()).getClientProperty("bb2.partQuantity");
            BigDecimal qty = (BigDecimal) node.getClientProperty("qty");
            node.putClientProperty("bb2.partQuantity", qty.multiply(qtyOrdered).setScale(4, BigDecimal.ROUND_HALF_UP));
            refreshChild(node);
        }
    }

    /**
     * Selects every non-root node with a non-null, non-zero "bb2.partQuantity" and deselects the
     * rest. Selecting a node clears its ancestors and descendants through the listener, so which
     * nodes end up selected depends on the data box's iteration order.
     */
    void btnSelectAll_Action() {
        Iterator it = table.getDataBox().iterator();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();

            if(node.getParent() == null) {
                continue;
            }
            
            BigDecimal qty = (BigDecimal) node.getClientProperty("bb2.partQuantity");
            if (qty == null || qty.compareTo(BigDecimal.ZERO) == 0) {
                node.setSelected(false);
            } else {
                node.setSelected(true);
            }
        }
    }

    /**
     * Expands a BOM node and, through recursion, every BOM beneath it; a non-BOM node is left as
     * it is, which ends the recursion.
     */
    void expandAllNode(BB2Node node) {
        if (BomTTreeTable.isBom(node)) {
            table.getTree().expand(node);
            Iterator it = node.children();
            while (it.hasNext()) {
                expandAllNode((BB2Node) it.next());
            }
        }
    }

    /**
     * With setupByMfg, expands all BOMs, clears every selection (which also collapses each node),
     * and applies the selection given by mfgBillSetupInfo; otherwise it selects everything with a
     * quantity.
     */
    void setSelectAction() {
    	if(setupByMfg.equals(Boolean.TRUE)){
    		Iterator it = table.getDataBox().getAllElementsReverse().iterator();	    	
	    	while (it.hasNext()) {
	            BB2Node node = (BB2Node) it.next();
	            expandAllNode(node);
	    	}
	    	btnUnSelectAll_Action();
	    	BomWOSetUpModelTreeTable.setSelectNode(table, mfgBillSetupInfo);
    	}
    	else{
    		btnSelectAll_Action();
    	}        
    }

    /**
     * Deselects and collapses every node except the root element.
     */
    void btnUnSelectAll_Action() {
        Iterator it = table.getDataBox().iterator();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            
            if(node.getParent() == null) {
                continue;
            }
            
            node.setSelected(false);
            table.getTree().collapseAll(node);
        }
    }

    /**
     * Builds one WorkOrderItemSetupItemAgent per distinct BB2Part among the selected nodes, sends
     * them in first-seen order to the server, and then queues a refresh that opens the part detail
     * tab.
     */
    @SuppressWarnings("unchecked")
    void setup_Action() {
        HashMap<BB2Part, WorkOrderItemSetupItemAgent> result = new HashMap<BB2Part, WorkOrderItemSetupItemAgent>();

        Iterator it = table.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
        ArrayList list = new ArrayList();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            // Elements returned by the selection model are checked again, and any node that is no
            // longer flagged as selected is skipped.
            if (!node.isSelected()) {
                continue;
            }

            // A selected node must have a parent whose user object is a
            // BillItemOnHandWithPartInfoResult; that parent's part key becomes the agent's parent
            // bill.
            BB2Node parent = (BB2Node) node.getParent();
            BillItemOnHandWithPartInfoResult parentVo = (BillItemOnHandWithPartInfoResult) parent.getUserObject();
            BillPK billpk = new BillPK(parentVo.getPartPk());

            Object o = node.getClientProperty("replace");
            // A missing replacement value is sent as an empty string.
            String replaceItem = (o == null) ? "" : o.toString();
            WorkOrderItemSetupItemAgent agent = new WorkOrderItemSetupItemAgent();
            agent.setReplaceItem(replaceItem);
            BillItemOnHandWithPartInfoResult itemVo = (BillItemOnHandWithPartInfoResult) node.getUserObject();
            agent.setParent(billpk);
            // The merge key is the item's part key paired with the work order item's part-from, so
            // one part under several assemblies maps to one key.
            BB2Part part = new BB2Part(itemVo.getPartPk(), vo.getPartFrom());

            Object seq = node.getClientProperty("bb2.billItemPk.billItemNumber");
            agent.setAsmSequenceNo(seq != null ? seq.toString() : "");
            agent.setPartPk(itemVo.getPartPk());
            agent.setPartFrom(vo.getPartFrom());
            // The quantity is the scaled value from the last refresh; scrap quantity and scrap
            // rate come from their own node properties.
            agent.setQty((BigDecimal) node.getClientProperty("bb2.partQuantity"));
            
            agent.setScrapQty((BigDecimal) node.getClientProperty("bb2.scrapQty"));
            
            agent.setScrapRate((BigDecimal) node.getClientProperty("tempScrapQty"));
            
            agent.setMultiQtyforApplying(itemVo.getMultiQtyforApplying());

            // the same part under several assemblies is merged into one agent
            if (result.keySet().contains(part)) {
                // For a repeat, quantities and scrap quantities are summed and replacement lists
                // combined, while the first agent keeps its parent, sequence number and scrap
                // rate. For example, 2.0000 and 3.0000 become 5.0000.
                WorkOrderItemSetupItemAgent oldAgent = result.get(part);
                BigDecimal oldQty = oldAgent.getQty();
                oldAgent.setQty(oldQty.add(agent.getQty()));
                oldAgent.setScrapQty(oldAgent.getScrapQty().add(agent.getScrapQty()));
                String newReplaceItem = combineSubItems(oldAgent.getReplaceItem(),replaceItem);
                oldAgent.setReplaceItem(newReplaceItem);
            } else {
                result.put(part, agent);
                list.add(part);
            }
        }

        // The list keeps first-seen order, which the HashMap alone does not give.
        ArrayList set = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            set.add(result.get(list.get(i)));
        }

        try {
            // On success, the refresh listener runs through WindowUtil against the owner and opens
            // a tab with the item's part detail; errors raised there are reported against the
            // owner.
            WorkOrderServerActionManager.getInstance().setupWorkOrderItem(vo.getPk(), set,setupByMfg.booleanValue());
            RefreshAction listener = new RefreshAction(){
                @Override
                public void actionPerformed(){
                    try{
                        WorkOrderItemPartDetailResult detail = WorkOrderServerActionManager.getInstance().getPartDetailResult(vo.getPk());
                        WorkOrderItemPartDetailUI ui = new WorkOrderItemPartDetailUI();
                        ui.setVO(detail);
                        AbstractMainUI.getInstance().showTab(ui);
                    }catch(ServerActionException e){
                        ClientUtil.showException(parent, e);
                    }
                }
            };
            WindowUtil.invokeRefresh(parent, listener);
            
        } catch (ServerActionException e) {
            // A failed setup is reported here, and the dialog is still disposed by the OK handler.
            ClientUtil.showException(this, e);
        }

    }
    
    // Merges two ';'-separated replacement lists ("number,type,ratio,qty"),
    // summing the quantities of entries with the same part number and type.
    private String combineSubItems(String item1,String item2) {
        // If one list is blank, the other is returned unchanged, and two blank lists give "".
        if(item2 == null ||"".equals(item2.trim())) {
           if(item1 == null || "".equals(item1.trim()))
               return "";
           else 
               return item1;
        }else {
            if(item1 == null || "".equals(item1.trim()))
               return item2;
        }
            
        // Each entry needs at least four comma-separated fields, with a numeric fourth field, or
        // the split or the parse fails.
        String[] items1 = item1.split(";");
        String[] items2 = item2.split(";");
        
        int count1 = items1.length;
        int count2 = items2.length;
        
        String returnString = "";
        HashSet numberSet = new HashSet();
        
        for(int i = 0;i < count1;i++) {
            String[] s1 = items1[i].split(",");
            String partNumber1 = s1[0];
            String partType1 = s1[1];
            String ratio = s1[2];
            String qty1 = s1[3];
            BigDecimal qty = new BigDecimal(qty1);
            
            for(int j = 0; j < count2;j++) {
                String[] s2 = items2[j].split(",");
                String partNumber2 = s2[0];
                String partType2 = s2[1];
                String qty2 = s2[3];
                
                // Matching is by trimmed, case-insensitive part number and type. For example,
                // "A,1,1,2;B,1,1,1" and "A,1,1,3;C,1,1,4" give "A,1,1,5;B,1,1,1;C,1,1,4".
                if(partNumber1.trim().equalsIgnoreCase(partNumber2.trim())
                   && partType1.trim().equalsIgnoreCase(partType2.trim())) {
                    
                    qty = qty.add(new BigDecimal(qty2));
                    // Records which item2 entries were merged, so that only the unmatched ones are
                    // appended afterwards.
                    if(!numberSet.contains(j)) {
                        numberSet.add(j);
                    }
                }
            }
            
            // The rebuilt entry keeps item1's ratio and the summed quantity as BigDecimal text, so
            // "2.50" plus "1" gives "3.50".
            items1[i] = partNumber1 + "," + partType1 + "," + ratio + "," + qty;
        }
        
        for(int i = 0;i < count1;i++) {
            if("".equals(returnString)) {
                returnString = items1[i];
            }else {
                returnString = returnString + ";" + items1[i];
            }
        }
        // Unmatched item2 entries are appended in their original order after all item1 entries.
        for(int i = 0;i < count2;i++) {
            
            if(!numberSet.contains(i)) {
                if("".equals(returnString)) {
                    returnString = items2[i];
                }else {
                    returnString = returnString + ";" + items2[i];
                }
            }
        }
        
        return returnString; 
    }

    /**
     * Button editor for the replace column. On each edit start it records the row's node and its
     * replacement set, and editPerformed opens BillItemReplaceDialog, storing the chosen items as
     * the cell value when the dialog is not cancelled.
     */
    public static class BillItemReplaceForSetupWOEditor extends ButtonEditor {
        HashSet<BillItemReplacementVO> set = null;
        BB2Node node = null;
        private boolean setupByMfg = false;
        
        public BillItemReplaceForSetupWOEditor(){
	    	  
	    }
        public BillItemReplaceForSetupWOEditor(boolean setupByMfg) {
        	this.setupByMfg = setupByMfg;
        }
        public void cancelPerformed() {

        }

        public void editPerformed() {
            // A row without replacement items shows a no-data message, and the dialog is not
            // opened.
            if (set == null || set.isEmpty()) {
                CommonUI.showNoData(null);
                return;
            }

            BillItemReplaceDialog dlg = new BillItemReplaceDialog(table, node, set, (value == null) ? "" : value.toString(),setupByMfg);
            dlg.setVisible(true);
            if (!dlg.isCanceld()) {
                // The dialog's selection string becomes the cell value and the button label;
                // later, setup_Action reads the value from the node's "replace" property.
                value = dlg.getSelectItemsToString();
                button.setText(value.toString());
            }
        }

        public void okPerformed() {

        }

        /**
         * Finds the edited row's node in either table type and takes its replacement set, before
         * the base editor builds the component.
         */
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            if (table instanceof HyperElementTable) {
                node = (BB2Node) ((HyperElementTable) table).getElementByRowIndex(row);
                Object o = node.getUserObject();
                if (o instanceof BillItemOnHandWithPartInfoResult) {
                    set = (HashSet) ((BillItemOnHandWithPartInfoResult) o).getBillItemReplacements();
                }
            }

            if (table instanceof HyperTTreeTable) {
                node = (BB2Node) ((HyperTTreeTable) table).getElementByRowIndex(row);
                Object o = node.getUserObject();
                if (o instanceof BillItemOnHandWithPartInfoResult) {
                    BillItemOnHandWithPartInfoResult oo = (BillItemOnHandWithPartInfoResult) o;
                    set = (HashSet) oo.getBillItemReplacements();
                }
            }

            return super.getTableCellEditorComponent(table, value, isSelected, row, column);
        }

    }

    /**
     * Renders the replace column as a centered label on a panel, colored yellow when the row's
     * item has replacements and with the default row color otherwise.
     */
    private class BillItemReplaceForSetupWORender extends DefaultTableCellRenderer {

        HashSet<BillItemReplacementVO> set = null;
        BB2Node node = null;
        JPanel panel = new JPanel(new BorderLayout());
        JLabel lbText = new JLabel();

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus, int row,
                                                       int column) {

            if (table instanceof HyperElementTable) {
                node = (BB2Node) ((HyperElementTable) table).getElementByRowIndex(row);
                Object o = node.getUserObject();
                if (o instanceof BillItemOnHandWithPartInfoResult) {
                    set = (HashSet) ((BillItemOnHandWithPartInfoResult) o).getBillItemReplacements();
                }
            }

            if (table instanceof HyperTTreeTable) {
                node = (BB2Node) ((HyperTTreeTable) table).getElementByRowIndex(row);
                Object o = node.getUserObject();
                if (o instanceof BillItemOnHandWithPartInfoResult) {
                    BillItemOnHandWithPartInfoResult oo = (BillItemOnHandWithPartInfoResult) o;
                    set = (HashSet) oo.getBillItemReplacements();
                }
            }

            // The base renderer is called first, but the shared panel is what gets returned.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            panel.add(lbText);
            lbText.setOpaque(false);
            // rows that have replacement items are highlighted
            if (set != null && !set.isEmpty()) {
                lbText.setBackground(Color.yellow);
                panel.setBackground(Color.yellow);
            } else {
                lbText.setBackground(HyperElementTable.getDefaultRowColor(row, isSelected));
                panel.setBackground(HyperElementTable.getDefaultRowColor(row, isSelected));
            }
            lbText.setHorizontalAlignment(SwingConstants.CENTER);
            // The chosen value is shown when it is non-empty; otherwise the localized
            // "Replacements Items" text appears if replacements exist, and nothing appears if
            // there are none.
            lbText.setText((value == null || value.toString().isEmpty()) ? (set == null || set.isEmpty()) ? "" :
                                                                 WorkOrderUtil.getString("SetupWorkOrderItemUI.ReplacementsItems") :
                           value.toString());
            return panel;
        }

    }

}
