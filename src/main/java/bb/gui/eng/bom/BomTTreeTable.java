/*
 * Shows a bill of material as a lazily expanded tree table over a twaver data box. setRoot wraps
 * the bill as an item whose bill field is "BOM" and puts it in a hidden root node. The lazy loader
 * treats a node as expandable when its user object's bill value is non-empty. On first expand it
 * reads that bill's items from the engineering server and adds one child node per item. Each node
 * carries a "key" of part number and type, used to detect a part that repeats its own ancestor.
 * The static getBomTree builds the column list passed to the constructor; the nested classes
 * format manufacturer and engineering-change values for those columns.
 */
package bb.gui.eng.bom;

import bb.common.BillItemPK;
import bb.common.BillItemWithPartInfoResult;
import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.EngineeringChangeListResult;
import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.BuyerCodeRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.MfgPartEditor;
import bb.gui.swing.renderer.MfrRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import twaver.AlarmSeverity;
import twaver.AlarmState;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

/**
 * Bill of material tree: the bill is the hidden root and each BOM row loads its items on first
 * expand. With manufacturers on, the items are read with their manufacturer parts.
 */
public class BomTTreeTable extends HyperTTreeTable {

    /**
     * Client property that marks a node in a part loop; prepareRenderer paints column 0 of such
     * rows red.
     */
    public static final String WARNING = "warning";
    private TDataBox box;
    /**
     * Once true it stays true, because setRoot only ORs new values into it.
     */
    private boolean withMfg = false;

    public BomTTreeTable(List<ElementAttribute> attributes, boolean withMfg) {
        this.withMfg = withMfg;
        // The columns are registered for BB2Node before init, which sets up the tree around them.
        registerElementClassAttributes(BB2Node.class, attributes);
        init();
    }

    /**
     * Clears every existing row, then shows the bill as the hidden root; expanding it loads the
     * first level. withMfg set here also reads the items with their manufacturer parts.
     */
    public void setRoot(BillWithPartInfoResult root, boolean withMfg) {
        // OR: a later call with false cannot switch manufacturer reading off.
        this.withMfg = this.withMfg || withMfg;
        // Every existing element is removed, so rows of an earlier bill do not remain.
        box.clear();
        // The bill is converted to an item so the root shares the item columns; its bill value
        // "BOM" makes it expandable.
        BillItemWithPartInfoResult billItem = covertBillToBillItem(root);
        BB2Node node = new BB2Node();
        node.setUserObject(billItem);
        node.setName(billItem.getPartPk().getPartNumber());
        node.putClientProperty("root", true);
        // The key has the form "P100,FG": number and type joined by a comma with no space. Loop
        // detection compares these keys.
        node.putClientProperty("key", billItem.getPartPk().getPartNumber() + "," + billItem.getPartPk().getPartType());
        box.addElement(node);
        // Expanding the hidden root makes the lazy loader load the first level, which shows as the
        // top rows.
        this.getTree().expand(node);
        // Columns are sized after the first level is in, so they fit real content.
        packColumns();
    }

    private void init() {
        box = this.getDataBox();
        // The root is hidden, so the bill's direct items appear as the top-level rows.
        this.getTree().setRootVisible(false);
        setElementIconGenerator();
        this.setElementClass(BB2Node.class);
        this.setRowHeight(20);
        this.initExtendColumn();
        this.getColumnByName("table.column.tree").setDisplayName(EngineeringUtil.getString(
                "BomTTreeTable.PartNumber"));
        this.getTree().setLazyLoader(new LazyLoader() {
            public void load(Element element) {
                if (isBom(element)) {
                    // The part key is read from the node's "bb2.partPk" property, the same name
                    // the part column uses.
                    PartPK partPk = (PartPK) element.getClientProperty("bb2.partPk");
                    // A sub-bill's number is its part number, and its type is the part type.
                    BillPK pk = new BillPK(partPk.getPartNumber(),
                            partPk.getPartType());
                    addChildNode(pk, element);

                } else {
                    // A non-BOM node is flagged as loaded so the loader is not asked to load it
                    // again.
                    element.putClientProperty("isLoaded", Boolean.TRUE);
                }
            }

            public boolean isLoaded(Element element) {
                return element.getClientProperty("isLoaded") != null;
            }

            public boolean isLeaf(Element elem) {
                // A node without a bill value is a leaf, so it gets no expand handle.
                return !isBom(elem);

            }
        });
    }

    private void addChildNode(BillPK pk, Element parent) {
        Collection children = null;
        try {
            // On a server error the exception is shown and children stays null.
            children = EngServerActionManager.getInstance().findBillItemWithPartInfoByBillPk(pk, ClientContext.getLanguageCode(), withMfg);
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }

        // With no result the parent is not flagged as loaded; with an empty list it is flagged and
        // has no children.
        if (children != null) {
            Iterator it = children.iterator();
            while (it.hasNext()) {
                BB2Node node = new BB2Node();
                BillItemWithPartInfoResult bom = (BillItemWithPartInfoResult) it.next();
                node.setUserObject(bom);
                node.setName(bom.getPartPk().getPartNumber());
                node.putClientProperty("key", bom.getPartPk().getPartNumber() + "," + bom.getPartPk().getPartType());
                // Each child is linked to its parent before it goes into the box.
                parent.addChild(node);
                box.addElement(node);

                // recursive BOM: mark the node and stop it from expanding further
                if (isChildContainFather(parent, (String) node.getClientProperty("key"))) {
                    AlarmState alarmState = new AlarmState();
                    alarmState.addAcknowledgedAlarm(AlarmSeverity.CRITICAL);
                    node.setAlarmState(alarmState);
                    // Clearing the bill makes isBom false, so the repeated part becomes a leaf and
                    // the loop is not expanded.
                    bom.setBill("");
                    node.putClientProperty(WARNING, Boolean.TRUE);
                }
            }
            // The parent is flagged as loaded only after all its children are added.
            parent.putClientProperty("isLoaded", Boolean.TRUE);
        }

    }

    /**
     * Compares key case-insensitively with this element's key, taken as "" when missing, then with
     * each parent in turn up to the top. When an ancestor matches, that ancestor is also flagged
     * with WARNING, so both ends of the loop show red; a match on the element itself flags nothing
     * here.
     */
    public boolean isChildContainFather(Element ele, String key) {
        if (ele == null) {
            return false;
        }
        String eleKey = ele.getClientProperty("key") == null ? "" : ele.getClientProperty("key").toString();
        if (eleKey.equalsIgnoreCase(key)) {
            return true;
        } else {
            Element parent = ele.getParent();
            if (parent == null) {
                return false;
            } else {
                String parentKey = (String) parent.getClientProperty("key");
                if (parentKey.equalsIgnoreCase(key)) {
                    parent.putClientProperty(WARNING, Boolean.TRUE);
                    return true;
                } else {
                    return isChildContainFather(parent, key);
                }
            }
        }
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        Element ele = this.getElementByRowIndex(row);
        // Cells whose renderer implements CustomBackground are returned unchanged.
        if (renderer instanceof CustomBackground) {
            return c;
        }
        if (ele.getClientProperty(WARNING) != null) {
            // Only the first column, the part number, of a flagged row is colored.
            if (column == 0) {
                c.setForeground(Color.RED);
            }
        }
        return c;
    }


    /**
     * Copies the bill's part fields into an item. The item key is the bill number and type with an
     * empty item number. Quantity and kit number are null and the assembly sequence is "", so
     * these cells stay blank on the root.
     */
    public static BillItemWithPartInfoResult covertBillToBillItem(BillWithPartInfoResult bom) {
        BillItemWithPartInfoResult billItem = new BillItemWithPartInfoResult();
        billItem.setPartPk(bom.getPartPk());
        billItem.setRevision(bom.getRevision());
        billItem.setHold(bom.getHold());
        billItem.setDrawing(bom.getDrawing());
        // Any non-empty bill value makes isBom true, so the root can expand.
        billItem.setBill("BOM");
        billItem.setTraceable(bom.getTraceable());
        billItem.setDescription(bom.getDescription());
        billItem.setWi(bom.getWi());
        billItem.setPartUnit(bom.getPartUnit());
        billItem.setMakeBuy(bom.getMakeBuy());
        billItem.setWeight(bom.getWeight());
        billItem.setWeightUnit(bom.getWeightUnit());
        billItem.setVolume(bom.getVolume());
        billItem.setVolumeUnit(bom.getVolumeUnit());
        billItem.setBuyerCode(bom.getBuyerCode());
        billItem.setMaterial(bom.getMaterial());
        billItem.setModelNumber(bom.getModelNumber());
        billItem.setCommodityCode(bom.getCommodityCode());
        billItem.setDetectionStandard(bom.getDetectionStandard());
        billItem.setBillItemPk(new BillItemPK(bom.getBillPk().getBillNumber(), bom.getBillPk().getBillType(), ""));
        billItem.setTraceableLevel(bom.getTraceableLevel());
        billItem.setPartQuantity(null);
        billItem.setAsmSequenceNo("");
        billItem.setKitNumber(null);
        return billItem; 
    }

    /**
     * Reads the user object's "bill" property by reflection; null or "" means not a BOM. A
     * reflection error is shown and the node is treated as a leaf.
     */
    public static boolean isBom(Element elem) {
        try {
            String bill = (String) ReflectUtil.getObjectBeanValue(
                    elem.getUserObject(), "bill");
            return bill != null && !"".equalsIgnoreCase(bill);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
            return false;
        }
    }

    public static List<ElementAttribute> getBomTree() {
        // Default columns: not PFEP mode, without the manufacturer, editable manufacturer or ECN
        // columns.
        return getBomTree(false,false);
    }

    public static List<ElementAttribute> getBomTree(boolean isModePfep,boolean partOtw) {
        return getBomTree(isModePfep, partOtw, false, false);
    }

    /**
     * As the two-flag form; mfgEditable adds the editable manufacturer part column, showEcn the
     * column of the items' engineering changes.
     */
    public static List<ElementAttribute> getBomTree(boolean isModePfep, boolean partOtw, boolean mfgEditable,
            boolean showEcn) {
        // Columns appear in the order they are added here.
        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        attributes.add(HyperElementTable.createClientProperty(
                "bb2.billItemPk.billItemNumber", EngineeringUtil.getString(
                "BomTreeTableModel.Column.Item"), false,
                new CenteredRenderer()));

        // PFEP mode adds the assembly sequence and box columns after the item number, and leaves
        // out commodity code, spare part and buyer code.
        if (isModePfep) { 
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.asmSequenceNo", EngineeringUtil.getString(
                    "BomTreeTableModel.Column.MfgSeq"), false,
                    new CenteredRenderer()));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.kitNumber", EngineeringUtil.getString(
                    "BomTreeTableModel.Column.Box"), false,
                    new CenteredRenderer()));
        }

		// The part column sorts with PartTypeComparator.
		attributes.add(HyperElementTable.createClientProperty("bb2.partPk",
				EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false, new PartOnlyWithPARenderer(),
				new PartTypeComparator()));

        if (!isModePfep) {
            attributes.add(HyperElementTable.createClientProperty("bb2.commodityCode", WareHouseUtil
                    .getString("InventoryListResu.CommodityCode"),
                    false));
            attributes.add(HyperElementTable.createClientProperty("bb2.sparePart", EngineeringUtil.getString(
                    "BomTreeTableModel.Column.SparePart"), false,
                    new BooleanRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.makeBuy", EngineeringUtil.getString(
                "BomTreeTableModel.Column.MakeBuy"), false,
                new MakeBuyRenderer()));
        attributes.add(
                HyperElementTable.createClientProperty(
                "bb2.partQuantity", EngineeringUtil.getString(
                "BomTreeTableModel.Column.Qty"), false,
                new NumberRenderer()));

        // PFEP
        if(CompanySettingsUtil.isUseOperationScrap()&&isModePfep){
          // Scrap rate is shown only in PFEP mode and only when the company uses operation scrap.
          attributes.add(
            HyperElementTable.createClientProperty(
              "bb2.scrapRate", EngineeringUtil.getString("BomItemTable.scrapRate"),
              false, new NumberRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.bill", EngineeringUtil.getString(
                "BomTreeTableModel.Column.BOM"), false,
                new BOMRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.drawing", EngineeringUtil.getString(
                "BomTreeTableModel.Column.DWG"), false,
                new DwgRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.revision", EngineeringUtil.getString(
                "BomTreeTableModel.Column.Revision"), false,
                new RevRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
        	"bb2.detectionStandard", EngineeringUtil.getString(
        	"PartBasicInfo.DetectionStandard"), false,
        	new TraceableRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.wi", EngineeringUtil.getString(
                "BomTreeTableModel.Column.WI"), false, new WIRenderer()));
        attributes.add(
                HyperElementTable.createClientProperty(
                "bb2.partUnit", EngineeringUtil.getString(
			"BomTreeTableModel.Column.Unit"), false,
			new CenteredRenderer()));
        // One column over two values: its property name gives WeightUnit with a Float and a String
        // parameter, over weight and weightUnit.
        attributes.add(
			HyperElementTable.createClientProperty(
			"bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit",
			EngineeringUtil.getString(
			"BomTreeTableModel.Column.WT_unit"), false,
			new RightRenderer()));
        // Three columns over the item's manufacturer list, each showing its first entry through
        // MfgID, MfgName or MfgPart. The nested classes are named by their binary names, with $.
        if (partOtw) {
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.Object:bb.gui.eng.bom.BomTTreeTable$MfgID(java.util.List):partManufacturer", EngineeringUtil
					.getString("BomTreeTableModel.Column.MfgID"), false, new MfrRenderer()));
			attributes.add(HyperElementTable.createClientProperty(
							"bb2.Object:bb.gui.eng.bom.BomTTreeTable$MfgName(java.util.List):partManufacturer", EngineeringUtil
							.getString("BomTreeTableModel.Column.MfgName"), false));
			attributes.add(HyperElementTable.createClientProperty(
							"bb2.Object:bb.gui.eng.bom.BomTTreeTable$MfgPart(java.util.List):partManufacturer", EngineeringUtil
							.getString("BomTreeTableModel.Column.MfgPart"), false));
        }
        // Editable column whose renderer and editor are passed as class names.
        if (mfgEditable) {
            attributes.add(HyperElementTable.createClientProperty("bb2.partManufacturer", EngineeringUtil
                    .getString("BomTreeTableModel.Column.MfgPart"), true, Collection.class,
                    ManufactureCollectionRenderer.class.getName(), ManufactureCollectionEditor.class.getName()));
        }
        if (showEcn) {
            attributes.add(HyperElementTable.createClientProperty("bb2.ecnList", EngineeringUtil
                    .getString("BomTreeTableModel.Column.ECN"), false, new EcnCollectionRenderer()));
        }
        // Description comes last, except outside PFEP mode, where buyer code follows it.
        attributes.add(
			HyperElementTable.createClientProperty(
			"bb2.description", EngineeringUtil.getString(
			"BomTreeTableModel.Column.Description"), false,
			true));
        if (!isModePfep) {
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.buyerCode", EngineeringUtil.getString(
                    "BomTreeTableModel.Column.BuyerCode"), false,
                    new BuyerCodeRenderer()));
        }
        return attributes;
    }

    /**
     * Shows the first manufacturer's ID, or "" when the list is null or empty.
     */
    public static class MfgID {

        List<PartManufacturerVO> partManufacturer;

		public MfgID(List<PartManufacturerVO> partManufacturer) {
			this.partManufacturer = partManufacturer;
		}

		public String toString() {
			String s = "";
			if(partManufacturer!=null && !partManufacturer.isEmpty()){
				s = partManufacturer.get(0).getManufacturerId();
			}
			return s;
		}
	}

    /**
     * Shows the first manufacturer's name, or "" when the list is null or empty.
     */
    public static class MfgName {

    	List<PartManufacturerVO> partManufacturer;

		public MfgName(List<PartManufacturerVO> partManufacturer) {
			this.partManufacturer = partManufacturer;
		}

		public String toString() {
    		String s = "";
    		if(partManufacturer!=null && !partManufacturer.isEmpty()){
    			s = partManufacturer.get(0).getManufacturerName();
    		}
			return s;
		}
	}

    /**
     * Shows the first manufacturer part number, or "" when the list is null or empty.
     */
    public static class MfgPart {

    	List<PartManufacturerVO> partManufacturer;

		public MfgPart(List<PartManufacturerVO> partManufacturer) {
			this.partManufacturer = partManufacturer;
		}

		public String toString() {
			String s = "";
    		if(partManufacturer!=null && !partManufacturer.isEmpty()){
    			s = partManufacturer.get(0).getManufacturerPartNumber();
    		}
			return s;
		}
	}

    /**
     * Shows a manufacturer collection as its manufacturer part numbers joined by commas.
     */
    public static class ManufactureCollectionRenderer extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // Values that are not collections are shown as they are.
            Object text = value instanceof Collection ? MfgPartEditor.getStringFromCollection((Collection) value) : value;
            return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Shows an engineering change collection as its ECN numbers joined by commas.
     */
    public static class EcnCollectionRenderer extends DefaultTableCellRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            Object text = value;
            if (value instanceof Collection) {
                String s = "";
                Iterator it = ((Collection) value).iterator();
                while (it.hasNext()) {
                    // Each number gets a leading comma and the first comma is then removed: [E1,
                    // E2] gives ",E1,E2", then "E1,E2". An empty collection shows "".
                    s = s + "," + ((EngineeringChangeListResult) it.next()).getEcnNumber();
                }
                text = s.replaceFirst(",", "");
            }
            return super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Picks the manufacturer parts of the row's part, read from its partPk.
     */
    public static class ManufactureCollectionEditor extends MfgPartEditor {

        public ManufactureCollectionEditor() {
            // The base editor is given "partPk" as the property name of the row's part key.
            super("partPk");
        }
    }
}
