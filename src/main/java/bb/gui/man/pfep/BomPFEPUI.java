/*
 * Shows a bill of materials multiplied out for a chosen number of units, in two tabs: a part view
 * table and a box view tree built from it. setVO creates both tables, with one unit column per
 * unit, and adds listeners to the part table's data box before filling it. Through these
 * listeners, every node added to the part table is copied into the box tree, grouped by box
 * number. Any change to a unit value is copied onto the matching box node. The lookup pane reads
 * the BOM number, quantity and location prefix, fetches fresh data from the server and runs setVO
 * again.
 */
package bb.gui.man.pfep;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.PartOnhandVO;
import bb.common.WarehouseVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.PartGeneralInfoPane;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.bom.BomWithInventoryTreeTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.GeneralLookUpPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.ware.warehouse.brwhs.WareHousePrefixComboBox;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class BomPFEPUI extends ClientUI implements PrintableDetailUI {
    JPanel mainPane = new JPanel(new BorderLayout(0, 10));
    BomWithInventoryTreeTable table;
    HyperTTreeTable boxTable;
    PartGeneralInfoPane generalPane = new PartGeneralInfoPane();
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");
    JTextField txtBomNumber = new JTextField(10);
    JTextField txtQty = new JTextField(10);
    JScrollPane tableScroll = new JScrollPane();
    JScrollPane boxScroll = new JScrollPane();
    JTabbedPane tablePane = new JTabbedPane();
    
    WareHousePrefixComboBox cbLocationPrefix = new WareHousePrefixComboBox();
    
    /**
     * The labels and the components are matched by position: BOM number, quantity, then location
     * prefix.
     */
    GeneralLookUpPane lookupPane = new GeneralLookUpPane(new String[]{EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber"), ManufacturingUtil.getString("BomPFEPUI.Qty"), EngineeringUtil.getString("UpdatePartOnHandUI.Location")}, new JComponent[]{txtBomNumber, txtQty, cbLocationPrefix}) {
        protected void lookup() {
            btnLookup_Action();
        }
    };
    /**
     * Result currently on screen; btnLookup_Action takes its bill type from here, so setVO must
     * have run before a lookup.
     */
    BillOnHandWithPartInfoResult vo = null;
    Integer qty = null;
    
    String locationPrefix = "";

    /**
     * Set only when getConcretSettingPane runs; until then getConcretGenerator passes null to the
     * generator.
     */
    BomPFEPUIPrintSettingPane settingPane;
    public BomPFEPUI(){
        init();
        ClientUtil.setupWindow(this);
    }
    
    /**
     * Each call builds brand-new part and box tables and puts them into the two scroll panes, so
     * the listeners below belong to the new tables only.
     */
    public void setVO(BomPFEPUIData data) {
        this.vo = data.getVo();
        this.qty = data.getQty();
        this.locationPrefix = data.locationPrefix;
        
        setTitle(ManufacturingUtil.getString("BomPFEPUI.Title", vo.getPartPk().getPartNumber()));
        generalPane.setVO(vo);
        
        txtBomNumber.setText(vo.getBillPk().getBillNumber());
        // initBoxTable and initTable parse this field to decide how many unit columns to create,
        // so it must be written before they run.
        txtQty.setText(qty.toString());
        cbLocationPrefix.setEditable(true);
        
        ClientUtil.setPreferredWidth(cbLocationPrefix, 150);
        
        // The box table has to exist before the part table is filled, because the elementAdded
        // listener writes into it.
        boxTable = initBoxTable(txtQty, false);
        
        table = initTable(txtQty, false,true);
        
        table.setCbLocationPrefix(cbLocationPrefix);
        table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
            public void elementAdded(DataBoxEvent e) {
                BB2Node node = (BB2Node)e.getElement();
                addNodeToBoxTable(node);
            }
        });
        // Fixed at the quantity the columns were built with, so later edits to the quantity field
        // do not change how many unit properties the listener copies.
        final int unitCount = qty.intValue();
        // Mirror unit column changes from the part view into the box view
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Any change to a unit property copies every unit value of that node into the box
                // view, not only the one that changed. For example, with 3 units, unit1 to unit3
                // are all copied.
                if(evt.getPropertyName().startsWith("CP:unit")){
                    BB2Node node = (BB2Node)evt.getSource();
                    // Uses the quantity the tables were built with, so the loop count matches the
                    // number of unit columns.
                    int qty = unitCount;
                    for(int i=0;i<qty;i++){
                        // Box view part nodes are created with the part node's ID in
                        // addNodeToBoxTable, so the same ID finds the copy. Root and box nodes
                        // have no copy with a matching ID and are skipped.
                        BB2Node newNode = (BB2Node)boxTable.getDataBox().getElementByID(node.getID());
                        if(newNode!=null){
                            newNode.putClientProperty("unit"+(i+1), node.getClientProperty("unit"+(i+1)));
                        }
                    }
                }
            }
            
        });
        // Runs last, so every node added while the tree is filled goes through the elementAdded
        // listener.
        table.setRoot(vo, true);
        tableScroll.getViewport().add(table);
        boxScroll.getViewport().add(boxTable);
    }
    
    /**
     * Mirrors one node from the part table into the box tree, based on its depth. A node with no
     * parent becomes the single hidden "Box" root. A direct child of that root is copied under the
     * box named by its kit number, and the box is created when it does not exist yet. Deeper nodes
     * add nothing to the box tree.
     */
    private void addNodeToBoxTable(BB2Node node){
        
        if(node.getParent()==null){
            BB2Node newNode = new BB2Node();
            BillItemOnHandWithPartInfoResult billItem = new BillItemOnHandWithPartInfoResult();
            billItem.setOnhand(null);
            billItem.setOndemand(null);
            billItem.setOnorder(null);
            newNode.setUserObject(billItem);
            newNode.setName("Box");
            boxTable.getDataBox().addElement(newNode);
        }else if(node.getParent()!=null&&node.getParent().getParent()==null){
            List roots = boxTable.getDataBox().getRootElements();
            // If the box tree does not have exactly one root, for example because no top-level
            // node has been added yet, the part is not copied.
            if(roots!=null&&roots.size()==1){
                BB2Node root = (BB2Node)roots.get(0);
                
                // Concatenating with "" turns a missing kit number into the text "null", so such
                // parts are grouped under a box with that name.
                String boxName = "" + node.getClientProperty("bb2.kitNumber");
                String partNumber = ""+node.getClientProperty("bb2.partPk.partNumber");
                BB2Node boxNode = null;
                for(Object o:root.getChildren()){
                    BB2Node temp = (BB2Node)o;
                    if(temp.getName().equals(boxName)){
                        boxNode = temp;
                        break;
                    }
                }
                if(boxNode==null){
                    boxNode = new BB2Node();
                    BillItemOnHandWithPartInfoResult billItem = new BillItemOnHandWithPartInfoResult();
                    billItem.setOnhand(null);
                    billItem.setOndemand(null);
                    billItem.setOnorder(null);
                    boxNode.setUserObject(billItem);
                    boxNode.setName(boxName);
                    boxNode.putClientProperty("box", true);
                    
                    // Insert the box keeping boxes sorted by name
                    int i = 0;
                    for(Object o:root.getChildren()){
                        BB2Node temp = (BB2Node)o;
                        if(temp.getName().compareTo(boxName)>0){
                            break;
                        }
                        i++;
                    }
                    root.addChild(i, boxNode);
                    boxTable.getDataBox().addElement(boxNode);
                }
                
                // Keeps the part node's ID and shares its user object, so the listener in setVO
                // can find this copy by ID.
                BB2Node newNode = new BB2Node(node.getID());
                newNode.setUserObject(node.getUserObject());
                newNode.setName(partNumber);
                String seq = (String)newNode.getClientProperty("bb2.asmSequenceNo");
                String item = (String)newNode.getClientProperty("bb2.billItemPk.billItemNumber");
                // Insert the part keeping it sorted by sequence, then by item number
                int i = 0;
                for(Object o:boxNode.getChildren()){
                    BB2Node temp = (BB2Node)o;
                    String tempseq = (String)temp.getClientProperty("bb2.asmSequenceNo");
                    String tempitem = (String)temp.getClientProperty("bb2.billItemPk.billItemNumber");
                    // Orders parts by sequence and then by item number. With (10,A), (10,C) and
                    // (20,B) already present, the new part (10,B) stops at index 1. Sequences that
                    // differ only in case count as equal here.
                    if(seq.equalsIgnoreCase(tempseq)){
                        if(item.compareTo(tempitem)<0){
                            break;
                        }
                    }else if(seq.compareTo(tempseq)<0){
                        break;
                    }
                    i++;
                }
                boxNode.addChild(i,newNode);
                boxTable.getDataBox().addElement(newNode);
            }
        }
        // Expands the whole tree after every addition so that new boxes and parts are visible.
        boxTable.getTree().expandAll();
    }

    /**
     * The part view tab is added first and the box view tab second; the lookup pane sits on the
     * left side of the window button bar.
     */
    private void init() {
        add(mainPane);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(generalPane, BorderLayout.NORTH);
        mainPane.add(tablePane, BorderLayout.CENTER);
        tablePane.add(tableScroll,ManufacturingUtil.getString("BomPFEPUI.PartView"));
        tablePane.add(boxScroll,ManufacturingUtil.getString("BomPFEPUI.BoxView"));
        add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getLeftButtonPane().add(lookupPane);
    }

    /**
     * Validates the inputs and then reloads. It stops if the quantity is not an integer or the BOM
     * number is empty. It also stops if no BOM exists for the upper-cased number with the current
     * bill type. Otherwise it fetches data for the selected location prefix and rebuilds both
     * tables.
     */
    private void btnLookup_Action() {
        if(!ClientUtil.isInteger(ManufacturingUtil.getString("BomPFEPUI.Qty"),txtQty,this)){
            return;
        }
        
        // A quantity below 1, for example 0 or -2, is replaced with 1 before the field is read
        // again for the fetch.
        if(new Integer(ClientUtil.getStringNumber(txtQty.getText())).compareTo(Integer.valueOf(1))<0){
            txtQty.setText("1");
        }
        if (ClientUtil.isNullString(EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber"), txtBomNumber, this)){
            return;
        }
        BillPK pk = new BillPK(txtBomNumber.getText().toUpperCase(), vo.getBillPk().getBillType());
        if (!BomActionManager.isBomExistent(pk)){
            EngineeringUtil.showBomNotExist(this, pk);
            txtBomNumber.requestFocus();
            txtBomNumber.selectAll();
            return;
        }
        try {
            BillOnHandWithPartInfoResult temp = EngServerActionManager.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk,ClientContext.getLanguageCode(),getLocationPrefix());
            // The entered quantity is read from the field again here, so the value reset to 1
            // above is the one that gets used.
            setVO(new BomPFEPUIData(temp,new Integer(ClientUtil.getStringNumber(txtQty.getText())),getLocationPrefix()));
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }

    /**
     * The prefix comes from a selected warehouse, from text typed into the editable combo box, or
     * is empty when nothing is selected.
     */
    private String getLocationPrefix(){
        Object obj = cbLocationPrefix.getSelectedItem();
        if(obj instanceof WarehouseVO){
            return ((WarehouseVO)obj).getWarehousePrefix();
        }else if(obj instanceof String){
            return obj.toString();
        }else{
            return "";
        }
    }
    
    /**
     * Builds the part view columns: seven fixed columns, then one unit column per unit, then the
     * optional location, description, optional item comments and part type columns. For example, a
     * quantity of 3 adds unit1, unit2 and unit3, all painted by BOMPFEPRenderer. Two sort calls,
     * on kit number and on sequence, are applied before the table is returned.
     */
    public static BomWithInventoryTreeTable initTable(JTextField txtQty ,boolean needLocation,boolean needItemComments){
        // The Integer constructor throws NumberFormatException unless the field holds a plain
        // integer, so callers must put a valid number in it first.
        int qty = new Integer(txtQty.getText());
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber", EngineeringUtil.getString("BomTreeTableModel.Column.Item"), false,  CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.asmSequenceNo", EngineeringUtil.getString("BomTreeTableModel.Column.Sequence"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.kitNumber", EngineeringUtil.getString("BomTreeTableModel.Column.Box"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.onhand", EngineeringUtil.getString("OnHand"), false, OnHandRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.onorder", EngineeringUtil.getString("OnOrder"), false, OnOrderRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ondemand", EngineeringUtil.getString("OnDemand"), false, OnDemandRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partQuantity", EngineeringUtil.getString("BomTreeTableModel.Column.Qty"), false,RightRenderer.class.getName()));
        for(int i=0;i<qty;i++){
            attributes.add(HyperElementTable.createClientProperty("unit"+(i+1),ManufacturingUtil.getString("BomPFEPUI.Unit")+(i+1),false,BOMPFEPRenderer.class.getName()));
        }
        if(needLocation){
            // This property string names the LocationOnHand constructor that takes a Collection,
            // so the location cell shows that class's toString text.
            attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.man.pfep.BomPFEPUI$LocationOnHand(java.util.Collection):onhandLocation",EngineeringUtil.getString("PartOnhandUITable.Locations"), false));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil.getString("BomTreeTableModel.Column.Description"), false, true));
        if(needItemComments){
            attributes.add(HyperElementTable.createClientProperty("bb2.comments", EngineeringUtil.getString("BomTreeTableModel.Column.ItemComments"), false));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false, new PartOnlyWithPARenderer(), new PartTypeComparator()));
        BomWithInventoryTreeTable table = new BomWithInventoryTreeTable(attributes, txtQty, true, needLocation);
        table.getTableModel().sortColumn("bb2.kitNumber", 1, true);
        table.getTableModel().sortColumn("bb2.asmSequenceNo", 1, true);
        return table;
    }
    
    /**
     * Builds the box view tree with the same unit columns as the part view but without the kit
     * number and item comments columns. The tree column is named "Box", and the root is hidden, so
     * the boxes appear as the top-level rows.
     */
    public static HyperTTreeTable initBoxTable(JTextField txtQty ,boolean needLocation){
        
        int qty = new Integer(txtQty.getText());
        HyperTTreeTable boxTable = new HyperTTreeTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber", EngineeringUtil.getString("BomTreeTableModel.Column.Item"), false,  CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.asmSequenceNo", EngineeringUtil.getString("BomTreeTableModel.Column.Sequence"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.onhand", EngineeringUtil.getString("OnHand"), false, OnHandRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.onorder", EngineeringUtil.getString("OnOrder"), false, OnOrderRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ondemand", EngineeringUtil.getString("OnDemand"), false, OnDemandRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partQuantity", EngineeringUtil.getString("BomTreeTableModel.Column.Qty"), false,RightRenderer.class.getName()));
        for(int i=0;i<qty;i++){
            attributes.add(HyperElementTable.createClientProperty("unit"+(i+1),ManufacturingUtil.getString("BomPFEPUI.Unit")+(i+1),false,BOMPFEPRenderer.class.getName()));
        }
        if(needLocation){
            attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.man.pfep.BomPFEPUI$LocationOnHand(java.util.Collection):onhandLocation",EngineeringUtil.getString("PartOnhandUITable.Locations"), false));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil.getString("BomTreeTableModel.Column.Description"), false, true));
      
        attributes.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false, new PartOnlyWithPARenderer(), new PartTypeComparator()));
        
        boxTable.registerElementClassAttributes(BB2Node.class, attributes);
        
        boxTable.setElementClass(BB2Node.class);
        boxTable.getColumnByName("table.column.tree").setDisplayName("Box");
        boxTable.initExtendColumn();
        boxTable.getTree().setRootVisible(false);
        boxTable.setElementIconGenerator();
        return boxTable;
    }
    
    /**
     * Carries what setVO needs: the fetched result, the number of units and the location prefix.
     * The shorter constructors default to 1 unit and an empty prefix.
     */
    public static class BomPFEPUIData{
        private BillOnHandWithPartInfoResult vo;
        private Integer qty;
        private String locationPrefix = "";
        
        public BomPFEPUIData(BillOnHandWithPartInfoResult vo){
            this(vo,Integer.valueOf(1));
        }
        
        public BomPFEPUIData(BillOnHandWithPartInfoResult vo,Integer qty){
            this(vo,qty,"");
        }
        
        public BomPFEPUIData(BillOnHandWithPartInfoResult vo,Integer qty,String locationPrefix){
            this.vo = vo;
            this.qty = qty;
            this.locationPrefix = locationPrefix;
        }
        
        public Integer getQty() {
            return qty;
        }
        public void setQty(Integer qty) {
            this.qty = qty;
        }
        public BillOnHandWithPartInfoResult getVo() {
            return vo;
        }
        public void setVo(BillOnHandWithPartInfoResult vo) {
            this.vo = vo;
        }

        public String getLocationPrefix() {
            return locationPrefix;
        }

        public void setLocationPrefix(String locationPrefix) {
            this.locationPrefix = locationPrefix;
        }
    }
    
    /**
     * Formats every on-hand location as "location : quantity", one per line with no trailing
     * newline. For example, two entries give "A1 : 5" and "B2 : 3" on two lines. An empty or null
     * collection gives an empty string. Elements must be PartOnhandVO.
     */
    public static class LocationOnHand{
        private Collection onhandLocation;

        public LocationOnHand(Collection onhandLocation){
            this.onhandLocation = onhandLocation;
        }
        
        public Collection getOnhandLocation() {
            return onhandLocation;
        }

        public void setOnhandLocation(Collection onhandLocation) {
            this.onhandLocation = onhandLocation;
        }

        public String toString(){
            String result = "";;
            if(onhandLocation!=null&&!onhandLocation.isEmpty()){
                Iterator it = onhandLocation.iterator();
                while(it.hasNext()){
                    PartOnhandVO vo = (PartOnhandVO) it.next();
                    result += vo.getPk().getLocation()+" : "+ClientUtil.getNumberString(vo.getOnHandQuantity());
                    if(it.hasNext()){
                        result+="\n";
                    }
                }
            }
            return result;
        }
        
    }
    /**
     * Shows only the location of the first entry in iteration order, or an empty string when there
     * is none.
     */
    public static class Location{
        private Collection onhandLocation;

        public Location(Collection onhandLocation){
            this.onhandLocation = onhandLocation;
        }
        
        public Collection getOnhandLocation() {
            return onhandLocation;
        }

        public void setOnhandLocation(Collection onhandLocation) {
            this.onhandLocation = onhandLocation;
        }

        public String toString(){
            String result = "";;
            if(onhandLocation!=null&&!onhandLocation.isEmpty()){
                Iterator it = onhandLocation.iterator();
                if(it.hasNext()){
                    PartOnhandVO vo = (PartOnhandVO) it.next();
                    result += vo.getPk().getLocation();
                }
            }
            return result;
        }
        
    }
    
    /**
     * Shows only the formatted on-hand quantity of the first entry in iteration order, or an empty
     * string when there is none.
     */
    public static class OnHand{
        private Collection onhandLocation;

        public OnHand(Collection onhandLocation){
            this.onhandLocation = onhandLocation;
        }
        
        public Collection getOnhandLocation() {
            return onhandLocation;
        }

        public void setOnhandLocation(Collection onhandLocation) {
            this.onhandLocation = onhandLocation;
        }

        public String toString(){
            String result = "";;
            if(onhandLocation!=null&&!onhandLocation.isEmpty()){
                Iterator it = onhandLocation.iterator();
                if(it.hasNext()){
                    PartOnhandVO vo = (PartOnhandVO) it.next();
                    result += ClientUtil.getNumberString(vo.getOnHandQuantity());
                }
            }
            return result;
        }
        
    }

    /**
     * Passes the setting pane stored by getConcretSettingPane, so that method has to run first for
     * the generator to receive a pane.
     */
    public TemplateGenerator getConcretGenerator() {
        return new BomPFEPUIPrintGenerator(settingPane);
    }

    /**
     * Creates a new setting pane on each call and keeps it in settingPane for getConcretGenerator.
     */
    public PrintSettingPane getConcretSettingPane() {
        return settingPane = new BomPFEPUIPrintSettingPane(this);

    }

    /**
     * Only the fetched result is handed to printing; the unit quantity and the table contents are
     * not included.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] { vo };
    }

}
