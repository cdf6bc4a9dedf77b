/*
 * Shows a bill of materials with cost columns as a lazily expanded tree table. setRoot converts a
 * BillDetailCostResult into a BillItemSalesCostResult root, and the lazy loader fetches each BOM
 * node's children from the server when the node is expanded. When printing, the fetch runs on the
 * calling thread; otherwise it runs through an AbstractDetailThread. Every element holds a
 * BillItemSalesCostResult, and isChildContainFather relies on that. A child whose part number and
 * type repeat an ancestor's is marked red and made a leaf, so a recursive bill cannot expand
 * forever.
 */
package bb.gui.eng.bom;

import bb.common.BillDetailCostResult;
import bb.common.BillItemPK;
import bb.common.BillItemSalesCostResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import twaver.AlarmSeverity;
import twaver.AlarmState;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

/**
 * BomCostTTreeTable is a twaver hyper tree table to show the BOM(include the
 * cost information). It's table model will be defined in getBomTree() method.
 * 
 * @see bb.common.BillDetailCostResult
 * 
 */
public class BomCostTTreeTable extends HyperTTreeTable {

    /**
     * Client property key for nodes whose part recurs in their own ancestry; prepareRenderer
     * paints column 0 of such rows red.
     */
    public static final String WARNING = "warning";
    /**
     * The table's data box, assigned in init; setRoot and addChildren add every node to it.
     */
    private TDataBox box;
    /**
     * Set on each setRoot call and read later by addChildNode, so it also governs expansions made
     * after the root is shown.
     */
    private boolean isPrint = false;
    
    public BomCostTTreeTable() {
        // register table model
        registerElementClassAttributes(BB2Node.class, getBomTree());
        // init assigns box, which setRoot and addChildren depend on, so it must run before any
        // root is set.
        init();
    }
    
    /**
     * Display Bill and it's items in table,
     * @param bill
     * @param isPrint 
     *        True for show the details from client side synchronous when printing.
     * */    
    public void setRoot(BillDetailCostResult bill, boolean isPrint) {
        // Stored before the root is expanded, because that expansion runs the lazy loader, which
        // reads this flag.
        this.isPrint = isPrint;
        
        // Removes the previous bill's nodes so each call shows one bill only.
        box.clear();
        // The root becomes an item like its children so that every user object has the same type;
        // its bill is "BOM", so isBom treats it as expandable.
        BillItemSalesCostResult b = covertBillToBillItem(bill);
        BB2Node root = new BB2Node();
        root.setUserObject(b);
        root.setName(b.getPartPk().getPartNumber());
        box.addElement(root);

        // default to expand one level
        getTree().expand(root);
        // In print mode the children are already added here; in the background path they may
        // arrive after the columns are packed.
        packColumns();
    }

    private void init() {
        box = getDataBox();
        getTree().setRootVisible(false);	// true to display root node
        setElementIconGenerator();          // set node icon
        setElementClass(BB2Node.class);     // register node class type
        setRowHeight(20);        
        initExtendColumn();
        
        // Relabels the tree column with the localized part-number heading.
        getColumnByName("table.column.tree").setDisplayName(EngineeringUtil.getString("BomTTreeTable.PartNumber"));

        // set lazy load
        getTree().setLazyLoader(new LazyLoader() {

            // A BOM node's bill key is built from the part number and type stored under
            // "bb2.partPk"; a node that is not a BOM is only flagged as loaded, so it is not asked
            // again.
            public void load(Element element) {
                if (isBom(element)) {
                    PartPK pk = (PartPK) element.getClientProperty("bb2.partPk");
                    BillPK billPK = new BillPK(pk.getPartNumber(), pk.getPartType());
                    addChildNode(billPK, element);
                } else {
                    element.putClientProperty("isLoaded", Boolean.TRUE);
                }
            }

            // Loaded means the flag is present; addChildren sets it only for a non-null result, so
            // after a null result the node counts as not loaded.
            public boolean isLoaded(Element element) {
                return element.getClientProperty("isLoaded") != null;
            }

            @Override
            public boolean isLeaf(Element element) {
                // A node whose bill field is null or empty is a leaf; addChildren blanks the bill
                // of a recurring part to make it a leaf.
                return !isBom(element);
            }
        });
    }

    private void addChildNode(final BillPK parentBillPK, final Element element) {
        // The print path blocks until the server answers, so the tree is complete before printing;
        // on failure the error is shown and the node is left unloaded.
        if (isPrint) {
            //synchronous to get child node when printing.
            try {
                Collection children = EngServerActionManager.getInstance().findSalesBillItemWithPartInfoByBillPk(
                        parentBillPK, ClientContext.getLanguageCode(), false);
                addChildren(children, element);
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
            }
        } else {
            //asynchronous to get child node when selecting.
            new AbstractDetailThread(this) {

                @Override
                public Object queryFromServer() throws ServerActionException {
                    return EngServerActionManager.getInstance().findSalesBillItemWithPartInfoByBillPk(
                            parentBillPK, ClientContext.getLanguageCode(), false);
                }

                @Override
                public void actionPerformed(Object result) throws Exception {
                    Collection children = (Collection) result;
                    addChildren(children, element);
                }
            }.execute();
        }
    }

    /**
     * Each item becomes a BB2Node that is both a child of element and a member of box; a null
     * collection adds nothing and leaves the element unloaded.
     */
    @SuppressWarnings("unchecked")
    private void addChildren(Collection br, Element element) {
        // found the child node
        if (br != null) {
            Iterator<BillItemSalesCostResult> items = br.iterator();
            // set the tree node
            while (items.hasNext()) {
                BB2Node node = new BB2Node();
                BillItemSalesCostResult b = items.next();
                node.setUserObject(b);
                node.setName(b.getPartPk().getPartNumber());                

                element.addChild(node);
                box.addElement(node);

                // if the node is assembled in parent node, highlight it.
                if (isChildContainFather(element, b.getPartPk().getPartNumber() + "," + b.getPartPk().getPartType())) {
                    // The key is "number,type"; for example, part A100 of type P gives "A100,P",
                    // which is compared case-insensitively against element and each of its
                    // ancestors.
                    AlarmState state = new AlarmState();
                    state.addAcknowledgedAlarm(AlarmSeverity.CRITICAL);
                    node.setAlarmState(state);
                    // set the node to leaf so it can't be expanded, avoiding endless expansion.
                    b.setBill("");
                    node.putClientProperty(WARNING, Boolean.TRUE);
                }
            }
            // Marked only after every child has been added.
            element.putClientProperty("isLoaded", Boolean.TRUE);
        }
    }

    /**
     * Walks from currentElement up its parents and returns true at the first key match. A match on
     * a parent flags that parent with WARNING, but a direct match on currentElement does not. For
     * example, with the chain X > Y > Z and child X added under Z: Z and Y do not match, the call
     * recurses at Y, parent X matches, X is flagged and true is returned.
     */
    public boolean isChildContainFather(Element currentElement, String thisPartNumber) {
        if (currentElement == null) {
            return false;
        }
        // Cast assumes every element, including the root, holds a BillItemSalesCostResult.
        BillItemSalesCostResult b = (BillItemSalesCostResult) currentElement.getUserObject();
        String partAndType = b.getPartPk().getPartNumber() + "," + b.getPartPk().getPartType();
        if (partAndType.equalsIgnoreCase(thisPartNumber)) {
            return true;
        } else {
            Element parent = currentElement.getParent();

            if (parent == null) {
                return false;
            } else if ((((BillItemSalesCostResult) parent.getUserObject()).getPartPk().getPartNumber() + ","
                    + ((BillItemSalesCostResult) parent.getUserObject()).getPartPk().getPartType()).equalsIgnoreCase(thisPartNumber)) {
                parent.putClientProperty(WARNING, Boolean.TRUE);
                return true;
            } else {
                return isChildContainFather(parent, thisPartNumber);
            }
        }
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        Element element = this.getElementByRowIndex(row);
        // Renderers that implement CustomBackground keep their own colouring untouched.
        if (renderer instanceof CustomBackground) {
            return component;
        }
        // Only the first column of a flagged row turns red.
        if (element.getClientProperty(WARNING) != null)
            if (column == 0) {
                component.setForeground(Color.RED);
            }
        return component;
    }

    // Bill => Bom
    public static BillItemSalesCostResult covertBillToBillItem(BillDetailCostResult bom) {
        // Copies the bill header into an item; the bill item number is empty and the total
        // standard cost is the unit standard cost.
        BillItemSalesCostResult billItem = new BillItemSalesCostResult();
        billItem.setPartPk(bom.getBillInfo().getPartPk());
        billItem.setRevision(bom.getBillInfo().getRevision());
        billItem.setHold(bom.getBillInfo().getHold());
        billItem.setDrawing(bom.getBillInfo().getDrawing());
        // A non-empty bill makes isBom true, so the root can be expanded.
        billItem.setBill("BOM");
        billItem.setTraceable(bom.getBillInfo().getTraceable());
        billItem.setDescription(bom.getBillInfo().getDescription());
        billItem.setWi(bom.getBillInfo().getWi());
        billItem.setPartUnit(bom.getBillInfo().getPartUnit());
        billItem.setMakeBuy(bom.getBillInfo().getMakeBuy());
        billItem.setWeight(bom.getBillInfo().getWeight());
        billItem.setWeightUnit(bom.getBillInfo().getWeightUnit());
        billItem.setVolume(bom.getBillInfo().getVolume());
        billItem.setVolumeUnit(bom.getBillInfo().getVolumeUnit());
        billItem.setBuyerCode(bom.getBillInfo().getBuyerCode());
        billItem.setMaterial(bom.getBillInfo().getMaterial());
        billItem.setModelNumber(bom.getBillInfo().getModelNumber());
        billItem.setCommodityCode(bom.getBillInfo().getCommodityCode());
        billItem.setDetectionStandard(bom.getBillInfo().getDetectionStandard());
        billItem.setBillItemPk(new BillItemPK(bom.getBillInfo().getBillPk().getBillNumber(),
                bom.getBillInfo().getBillPk().getBillType(), ""));

        // Quantity and spare part stay null because the root is not a line of any parent bill.
        billItem.setQty(null);
        billItem.setSparePart(null);

        billItem.setLeadTime(bom.getBillInfo().getLeadTime());
        billItem.setListPrice(bom.getBillInfo().getListPrice());
        billItem.setAverageCost(bom.getBillInfo().getAverageCost());
        billItem.setStandardCost(bom.getBillInfo().getStandardCost());
        billItem.setTotalStdCost(bom.getBillInfo().getStandardCost());
        return billItem;
    }

    /**
     * Determine whether the node is BOM node.
     * */
    public static boolean isBom(Element e) {
        try {
            // Reads the "bill" property reflectively; any exception is shown to the user and the
            // node is treated as a leaf.
            String billProperty = (String) ReflectUtil.getObjectBeanValue(e.getUserObject(), "bill");
            if (billProperty == null || "".equalsIgnoreCase(billProperty)) {
                return false;
            }
            return true;
        } catch (Exception e1) {
            ClientUtil.showException(e1);
        }
        return false;
    }

    /**
     * @return List of elementAttribute for table column header
     * @link bb.common.BillItemSalesCostResult */
    public static List<ElementAttribute> getBomTree() {
        // Each entry maps a client property key to a localized header, with renderers and
        // comparators where given; the list order is the order registered for BB2Node in the
        // constructor.
        List<ElementAttribute> eas = new ArrayList<ElementAttribute>();
        eas.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber", EngineeringUtil.getString("BomTreeTableModel.Column.Item"),
                false, new CenteredRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.partPk", EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false,
                new PartOnlyWithPARenderer(), new PartTypeComparator()));
        eas.add(HyperElementTable.createClientProperty("bb2.qty", EngineeringUtil.getString("BomTreeTableModel.Column.Qty"), false,
                new NumberRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.bill", EngineeringUtil.getString("BomTreeTableModel.Column.BOM"), false,
                new BOMRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.drawing", EngineeringUtil.getString("BomTreeTableModel.Column.DWG"), false,
                new DwgRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.revision", EngineeringUtil.getString("BomTreeTableModel.Column.Revision"), false,
                new RevRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.detectionStandard", EngineeringUtil.getString("PartBasicInfo.DetectionStandard"),
                false, new TraceableRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.wi", EngineeringUtil.getString("BomTreeTableModel.Column.WI"), false, new WIRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.partUnit", EngineeringUtil.getString("BomTreeTableModel.Column.Unit"), false,
                new CenteredRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil.getString("BomTreeTableModel.Column.Description"), false, true));
        eas.add(HyperElementTable.createClientProperty("bb2.leadTime", EngineeringUtil.getString("BomTreeTableModel.Column.LeadTime"), false));
        eas.add(HyperElementTable.createClientProperty("bb2.listPrice", EngineeringUtil.getString("BomTreeTableModel.ListPrice"), false,
                new PriceControlledDecimalRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.standardCost", EngineeringUtil.getString("BomTreeTableModel.StdCost"), false,
                new CostControlledDecimalRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.averageCost", EngineeringUtil.getString("BomTreeTableModel.AvgCost"), false,
                new CostControlledDecimalRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.totalListPrice", EngineeringUtil.getString("BomTreeTableModel.TotalListPrice"), false,
                new PriceControlledDecimalRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.totalStdCost", EngineeringUtil.getString("BomTreeTableModel.TotalStdCost"), false,
                new CostControlledDecimalRenderer()));
        eas.add(HyperElementTable.createClientProperty("bb2.totalAvgCost", EngineeringUtil.getString("BomTreeTableModel.TotalAvgCost"), false,
                new CostControlledDecimalRenderer()));

        // A new list is built on each call.
        return eas;
    }
}
