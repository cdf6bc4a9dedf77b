/*
 * Shows the bill of materials of a part as a lazily expanded, checkable tree table for setting up
 * a master work order. The constructor fetches the bill header for the given bill key, and init
 * turns it into the root node. Expanding a BOM node makes the lazy loader fetch its items on the
 * calling thread. The root is queried with the work order item's quantity, and deeper nodes with
 * their own part quantity. Rendering highlights orphans and quantity mismatches, only rows already
 * set up with a part quantity can be checked, and a true already-setup cell becomes read-only.
 */
package bb.gui.wo.workorder;

import bb.common.BillItemPK;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.MasterWorkOrderTreeItemResult;
import bb.common.PartPK;
import bb.common.WorkOrderItemVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.VendorEditor;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.BuyerCodeRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.swing.renderer.InSitRenderer;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.table.TableCellRenderer;

import twaver.CheckableFilter;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

public class MasterWorkOrderTreeTable extends HyperTTreeTable {

	/**
	 * Client property key under which each child node keeps a copy of its part quantity.
	 */
	public static final String QTY = "qty";
	private TDataBox box;
	/**
	 * Bill whose tree is shown; a null value skips init, leaving the table without columns, loader
	 * or root.
	 */
	private BillPK pk = null;
	/**
	 * Supplies the work order item key sent with every child query and the quantity used for the
	 * root's query, so it must be non-null before a BOM node is expanded.
	 */
	private WorkOrderItemVO woItemVO = null;
	/**
	 * Key of the vendor column; unlike the other column keys it has no bb2. prefix.
	 */
	public static final String vendorId = "vendorId";
	
	public MasterWorkOrderTreeTable(BillPK pk,WorkOrderItemVO woItemVO) {
		this.pk = pk;
		this.woItemVO = woItemVO;
		// A server error is shown to the user and init is not run, which leaves box null.
		try {
			if (pk != null) {
				BillOnHandWithPartInfoResult result = EngServerActionManager.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk,ClientContext.getLanguageCode());
				init(result);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	public WorkOrderItemVO getWorkOrderItemVO(){
		return this.woItemVO;
	}
	
	public BillPK getBillPK(){
		return this.pk;
	}
	
	/**
	 * The lazy loader is installed before the root is added and expanded, so expanding the root
	 * already goes through it.
	 */
	private void init(BillOnHandWithPartInfoResult result) {
		box = getDataBox();
		getTree().setRootVisible(false);
		setElementClass(BB2Node.class);
		setRowHeight(20);
		getColumnByName("table.column.tree").setDisplayName(ManufacturingUtil.getString("WoItemWorkInstructionListResult.Part"));
		registerElementClassAttributes(BB2Node.class, initTableColumn());
		initExtendColumn();
		initLazyLoader();
		if (result != null) {
			BB2Node node = new BB2Node();
			// The root item's partQuantity is null, so it is never checkable and prepareRenderer
			// leaves its colours alone.
			node.setUserObject(covertBillToBillItem(result));
			node.setName(result.getPartPk().getPartNumber());
			// Cleared right before adding, so exactly one root remains even if the box already
			// held elements.
			box.clear();
			box.addElement(node);
			getTree().expand(node);
		}
		getTree().setIconVisible(false);
		getTree().setUncheckableStyle(2);
		// Casts every user object to MasterWorkOrderTreeItemResult, so all elements must carry
		// that type.
		getTree().setCheckableFilter(new CheckableFilter(){
			public boolean isCheckable(Element element) {
				Object userObject = element.getUserObject();
				MasterWorkOrderTreeItemResult result = (MasterWorkOrderTreeItemResult)userObject;
				return result.isAlreadySetup()&&result.getPartQuantity()!=null;
			}
		});
		packColumns();
	}
	
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row,int col) {
		Component component = super.prepareRenderer(renderer, row, col);
		// Quantity columns: highlight orphans, warn when the setup quantity differs from the part quantity
		if ((col == 6|| col == 7) && !isRowSelected(row)) {
			Element element = getElementByRowIndex(row);
			MasterWorkOrderTreeItemResult result = (MasterWorkOrderTreeItemResult) element.getUserObject();
			// Rows without a part quantity, such as the root, keep whatever colours the renderer
			// set.
			if (result.getPartQuantity()!=null) {
				// Orphan takes precedence: an orphan row gets the highlight even if its setup
				// quantity differs.
				if(result.isOrphan()) {
					component.setBackground(ColorStore.BACKGROUND_HIGHLIGHT_FIELD);
				} else {
					// compareTo ignores BigDecimal scale, so 2 and 2.00 count as equal and get no
					// warning, while 5 against a setup quantity of 3 gets the warning colour.
					if (result.getPartQuantity()!=null
							&&result.getSetupQty()!=null
							&&result.getPartQuantity().compareTo(result.getSetupQty())!=0) {
						component.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
					}else{
						// The renderer component is reused across cells, so without this reset a
						// colour from an earlier row would stay; a null setup quantity also ends
						// up here.
						component.setBackground(getBackground());
					}
					
				}
			}
		}
		return component;
	}
	
	/**
	 * A true value in the already-setup column makes that cell read-only; false, null or any other
	 * column defer to the superclass.
	 */
	public boolean isCellEditable(int row, int column) {
		if (getColumnByIndex(column).getName().endsWith("bb2.alreadySetup")) {
			Object value = getValueAt(row, column);
			if (value instanceof Boolean) {
				if ((Boolean) value) {
					return false;
				}
			}
		}
		return super.isCellEditable(row, column);
	}
	
	@SuppressWarnings("unchecked")
	private void initLazyLoader(){
		getTree().setLazyLoader(new LazyLoader() {
			// The element is marked loaded before the fetch, so a failed or empty query is not
			// repeated on the next expand.
			public void load(Element element) {
				element.putClientProperty("isLoaded",Boolean.TRUE);
				if (BomTTreeTable.isBom(element)) {
					// The child query's bill key is built from the part number and type held in
					// the element's bb2.partPk property.
					PartPK itemPk =(PartPK)element.getClientProperty("bb2.partPk");
					BillPK parentBillPK= new BillPK(itemPk.getPartNumber(),itemPk.getPartType());
					addChildNode(parentBillPK,element);
				} 
			}

			public boolean isLoaded(Element element) {
				if (element.getClientProperty("isLoaded") == null) {
					return false;
				} else {
					// A stored FALSE also counts as not loaded.
					return (Boolean) element.getClientProperty("isLoaded");
				}
			}

			public boolean isLeaf(Element element) {
				return !BomTTreeTable.isBom(element);
			}
		});
		
	}
	
	
	@SuppressWarnings("unchecked")
	private void addChildNode(BillPK parentBillPK,Element element){
		try {
			Collection list = null;
			// Only the root has no parent. It is queried with the work order item's quantity and
			// the flag set to true, while every deeper BOM node uses its own part quantity and
			// false.
			if(element.getParent()==null){
				list = WorkOrderServerActionManager.getInstance().getMasterWorkOrderTreeItem(parentBillPK,woItemVO.getPk(),woItemVO.getQuantity(),true,ClientContext.getLanguageCode());
			}else{
				String key = "bb2.partQuantity";
				Object value = element.getClientProperty(key);
				BigDecimal partQty = (BigDecimal)value;
				// A node without a part quantity gets no query, so it stays childless even though
				// it is already marked loaded.
				if(partQty!=null){
					list = WorkOrderServerActionManager.getInstance().getMasterWorkOrderTreeItem(parentBillPK,woItemVO.getPk(),partQty,false,ClientContext.getLanguageCode());
				}
			}
			if (list != null) {
				Iterator it = list.iterator();
				while (it.hasNext()) {
					MasterWorkOrderTreeItemResult result = (MasterWorkOrderTreeItemResult) it.next();
					// For items not yet set up, order quantity is part quantity minus issued
					// quantity, e.g. 10 needed with 4 issued gives 6; items already set up keep
					// the server's value.
					if(result!=null&&!result.isAlreadySetup()&&result.getPartQuantity()!=null&&result.getIssuedQty()!=null){						
						result.setOrderQty(result.getPartQuantity().subtract(result.getIssuedQty()));
					}
					BB2Node node = new BB2Node();
					node.setUserObject(result);
					node.setName(result.getPartPk().getPartNumber());
					node.putClientProperty(QTY, result.getPartQuantity());
					element.addChild(node);
					box.addElement(node);
				}
			}	
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		} 
	}

	/**
	 * Maps a bill header onto a tree item row. Descriptive and stock fields are copied, and the
	 * bill item key reuses the bill number and type with an empty item number. All quantities are
	 * null, which keeps the row uncheckable and uncoloured.
	 */
	public static MasterWorkOrderTreeItemResult covertBillToBillItem(BillOnHandWithPartInfoResult bom) {
		MasterWorkOrderTreeItemResult bill = new MasterWorkOrderTreeItemResult();
		bill.setPartPk(bom.getPartPk());
		bill.setRevision(bom.getRevision());
		bill.setHold(bom.getHold());
		bill.setDrawing(bom.getDrawing());
		bill.setBill("BOM");
		bill.setTraceable(bom.getTraceable());
		bill.setDescription(bom.getDescription());
		bill.setWi(bom.getWi());
		bill.setPartUnit(bom.getPartUnit());
		bill.setMakeBuy(bom.getMakeBuy());
		bill.setWeight(bom.getWeight());
		bill.setWeightUnit(bom.getWeightUnit());
		bill.setVolume(bom.getVolume());
		bill.setVolumeUnit(bom.getVolumeUnit());
		bill.setBuyerCode(bom.getBuyerCode());
		bill.setMaterial(bom.getMaterial());
		bill.setModelNumber(bom.getModelNumber());
		bill.setCommodityCode(bom.getCommodityCode());
		bill.setDetectionStandard(bom.getDetectionStandard());
		bill.setBillItemPk(new BillItemPK(bom.getBillPk().getBillNumber(), bom.getBillPk().getBillType(), ""));
		bill.setTraceableLevel(bom.getTraceableLevel());
		bill.setPartQuantity(null);
		bill.setAsmSequenceNo("");
		bill.setKitNumber(null);
		bill.setOnhand(bom.getOnhand());
		bill.setOnorder(bom.getOnorder());
		bill.setOndemand(bom.getOndemand());
		bill.setInSip(bom.getInSip());
		bill.setInSit(bom.getInSit());
		bill.setInWip(bom.getInWip());
		bill.setSetupQty(null);
		bill.setOrderQty(null);
		bill.setIssuedQty(null);
		return bill;
	}

	/**
	 * prepareRenderer colours by fixed indexes 6 and 7, so reordering these entries can move its
	 * colouring to other columns. The vendor column is the only one created with the flag set and
	 * given the VendorEditor. The orphan column and the four quantity columns get a minimum packed
	 * width of 50.
	 */
	public static ArrayList<ElementAttribute> initTableColumn() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.partPk",
				EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false, new PartOnlyWithPARenderer(), new PartTypeComparator()));
		attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber",
				EngineeringUtil.getString("BomTreeTableModel.Column.Item"), false, new CenteredRenderer()));
		ElementAttribute attribute = HyperElementTable.createClientProperty(vendorId,
				EngineeringUtil.getString("BomTreeTableModel.Column.VendorID"), true, new CenteredRenderer());
		attribute.setEditorClass(VendorEditor.class.getName()+"@true|true");
		attributes.add(attribute);
		attributes.add(HyperElementTable.createClientProperty("bb2.description",
				EngineeringUtil.getString("BomTreeTableModel.Column.Description"), false, true));
		ElementAttribute att = HyperElementTable.createClientProperty("bb2.orphan",
				WorkOrderUtil.getString("MasterWorkOrderTreeItemResult.Orphan"), false, new BooleanRenderer());
		att.setMinPackWidth(50);
		attributes.add(att);
		att = HyperElementTable.createClientProperty("bb2.partQuantity",
				EngineeringUtil.getString("BomTreeTableModel.Column.Qty"), false, new NumberRenderer());
		att.setMinPackWidth(50);
		attributes.add(att);
		att = HyperElementTable.createClientProperty("bb2.setupQty",
				WorkOrderUtil.getString("MasterWorkOrderTreeItemResult.SetupQty"), false, new NumberRenderer());
		att.setMinPackWidth(50);
		attributes.add(att);
		
		att = HyperElementTable.createClientProperty("bb2.issuedQty",
				WorkOrderUtil.getString("MasterWorkOrderTreeItemResult.IssuedQty"), false, new NumberRenderer());
		att.setMinPackWidth(50);
		attributes.add(att);
				
		att = HyperElementTable.createClientProperty("bb2.orderQty",
				WorkOrderUtil.getString("MasterWorkOrderTreeItemResult.OrderQty"), false, new NumberRenderer());
		att.setMinPackWidth(50);
		attributes.add(att);
		
		attributes.add(HyperElementTable.createClientProperty("bb2.bill",
				EngineeringUtil.getString("BomTreeTableModel.Column.BOM"), false, new BOMRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.onhand", EngineeringUtil.getString("OnHand"), false, new OnHandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.onorder", EngineeringUtil.getString("OnOrder"), false, new OnOrderRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.ondemand", EngineeringUtil.getString("OnDemand"), false, new OnDemandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inWip", EngineeringUtil.getString("WIP"), false, new InWipRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inSip", BB2Translator.getString("InSIP"), false, new InSipRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inSit", BB2Translator.getString("InSIT"), false, new InSitRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.text:MRP", EngineeringUtil.getString("MRP"), false, new MRPRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.drawing",
				EngineeringUtil.getString("BomTreeTableModel.Column.DWG"), false, new DwgRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.revision",
				EngineeringUtil.getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.detectionStandard",
				EngineeringUtil.getString("PartBasicInfo.DetectionStandard"), false, new TraceableRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.wi",
				EngineeringUtil.getString("BomTreeTableModel.Column.WI"), false, new WIRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partUnit",
				EngineeringUtil.getString("BomTreeTableModel.Column.Unit"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.buyerCode",
				EngineeringUtil.getString("BomTreeTableModel.Column.BuyerCode"), false, new BuyerCodeRenderer()));
		return attributes;
	}

	
}
