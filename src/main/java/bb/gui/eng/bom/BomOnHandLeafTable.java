/*
 * Lists BOM leaf items with their on-hand, on-order, on-demand and other stock figures in a table
 * whose rows are BB2Node elements carrying BillItemOnHandUsageResult user objects.
 * getColumnDefination supplies column attributes that the constructor registers, and the
 * constructor can also add a shortage filter that hides rows whose stock already covers the need.
 * installTableData scales each item's quantities by a multiplier before handing the data to the
 * base table, so the shown and filtered quantities are the scaled ones.
 */
package bb.gui.eng.bom;

import bb.common.BillItemOnHandUsageResult;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BuyerCodeRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.swing.renderer.InSitRenderer;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartWithoutPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.TraceableRenderer;
import bb.gui.swing.renderer.WIRenderer;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;

public class BomOnHandLeafTable extends HyperElementTable{

	/**
	 * Column attributes are registered for BB2Node before init configures the table; the shortage
	 * filter, when requested, is added last.
	 */
	public BomOnHandLeafTable(List<ElementAttribute> attributes,boolean isShortage) {
		registerElementClassAttributes(BB2Node.class, attributes);
		init();
		if(isShortage){
			// only show items whose available quantity does not cover the required total
			addVisibleFilter(new VisibleFilter(){

				public boolean isVisible(Element element) {
					// Every row's user object is cast to BillItemOnHandUsageResult, so rows must
					// carry that type.
					BillItemOnHandUsageResult vo = (BillItemOnHandUsageResult)element.getUserObject();
					// A missing total counts as a shortage, so the row is shown.
					if(vo.getTotalQty() == null){
						return true;
					}else{
						// Only a positive total can be short; a zero or negative total hides the
						// row.
						if(BigDecimal.ZERO.compareTo(vo.getTotalQty()) < 0){
							// If any of on hand, on order or on demand is missing, availability
							// cannot be computed and the row is shown.
							if(vo.getOnhand()!=null && vo.getOndemand()!=null && vo.getOnorder()!=null){
								// Available is onhand + onorder - ondemand, e.g. 10 + 5 - 8 = 7,
								// which hides a row with a total of 7 but shows one with a total
								// of 8.
								if(vo.getOnhand().add(vo.getOnorder()).subtract(vo.getOndemand()).compareTo(vo.getTotalQty()) >= 0){
									return false;
								}else{
									return true;
								}
							}else{
								return true;
							}
						}else{
							return false;
						}
					}
				}
				
			});
		}

	}
	
	private void init(){
		setElementClass(BB2Node.class);
		setRowHeight(20);
		initExtendColumn();
		// The initial sort is on column 0, which is the part number when the attributes come from
		// getColumnDefination.
		getTableModel().sortColumn(0, false);
	}
	
	/**
	 * qty multiplies every matching item's fixed, spare and total quantity in place before the
	 * base table installs the data. Data that is not a Collection, and items of another type, pass
	 * through unchanged. Because the items themselves change, installing the same collection twice
	 * multiplies twice. All three quantities must be non-null on matching items.
	 */
	public void installTableData(Object data, BigDecimal qty) {
		if(data instanceof Collection){
			for(Object o: (Collection)data){
				if(o instanceof BillItemOnHandUsageResult){
					BillItemOnHandUsageResult item = (BillItemOnHandUsageResult)o;
					// Products are rounded to four places half-up, e.g. 1.5 × 3 = 4.5000 and
					// 0.33333 × 1 = 0.3333.
					item.setFixedQty(item.getFixedQty().multiply(qty).setScale(4, BigDecimal.ROUND_HALF_UP));
					item.setSpareQty(item.getSpareQty().multiply(qty).setScale(4, BigDecimal.ROUND_HALF_UP));
					item.setTotalQty(item.getTotalQty().multiply(qty).setScale(4, BigDecimal.ROUND_HALF_UP));
				}
			}
		}
		super.installTableData(data);
	}
	
	/**
	 * Returns 22 column attributes in display order; each names a bb2. property path with its
	 * translated header and, for most, a renderer.
	 */
	public static List<ElementAttribute> getColumnDefination(){
		List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.partPk",EngineeringUtil.getString("BomTreeTableModel.Column.PartNumber"), false,new PartWithoutPARenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partPk.partType",EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false,new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.commodityCode", WareHouseUtil.getString("InventoryListResu.CommodityCode"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.makeBuy",EngineeringUtil.getString("BomTreeTableModel.Column.MakeBuy"), false,new MakeBuyRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.fixedQty",EngineeringUtil.getString("BomTreeTableModel.Column.FixedQty"), false,new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.spareQty",EngineeringUtil.getString("BomTreeTableModel.Column.SpareQty"), false,new NumberRenderer()));
		// The total uses BomLeafTotalRenderer instead of the plain NumberRenderer used for fixed
		// and spare quantity.
		attributes.add(HyperElementTable.createClientProperty("bb2.totalQty",EngineeringUtil.getString("BomTreeTableModel.Column.TotalQty"), false,new BomLeafTotalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.onhand",EngineeringUtil.getString("OnHand"), false,new OnHandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.onorder",EngineeringUtil.getString("OnOrder"), false,new OnOrderRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.ondemand",EngineeringUtil.getString("OnDemand"), false,new OnDemandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inWip",EngineeringUtil.getString("WIP"), false,new InWipRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inSip",BB2Translator.getString("InSIP"), false,new InSipRenderer()));//在检数量
		attributes.add(HyperElementTable.createClientProperty("bb2.inSit",BB2Translator.getString("InSIT"), false,new InSitRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.text:MRP",EngineeringUtil.getString("MRP"), false,new MRPRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.drawing",EngineeringUtil.getString("BomTreeTableModel.Column.DWG"), false,new DwgRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.revision",EngineeringUtil.getString("BomTreeTableModel.Column.Revision"), false,new RevRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.detectionStandard", EngineeringUtil.getString("PartBasicInfo.DetectionStandard"), false, new TraceableRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.wi",EngineeringUtil.getString("BomTreeTableModel.Column.WI"), false,new WIRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partUnit",EngineeringUtil.getString("BomTreeTableModel.Column.Unit"), false,new CenteredRenderer()));
		// The property string names both weight and weightUnit, so one right-aligned cell shows
		// the value together with its unit.
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit",EngineeringUtil.getString("BomTreeTableModel.Column.WT_unit"), false,new RightRenderer()));
	
		attributes.add(HyperElementTable.createClientProperty("bb2.description", EngineeringUtil.getString("BomTreeTableModel.Column.Description"), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.buyerCode",EngineeringUtil.getString("BomTreeTableModel.Column.BuyerCode"), false, new BuyerCodeRenderer()));
		return attributes;
	}
	
	
}
