/*
 * Accumulates how much of one part is used through a bill structure, given as paths of
 * BillItemUsagePathResult entries. addItem multiplies quantities down each path, adds the leaf
 * quantity to the spare or fixed running total and to the overall total, and keeps the path. The
 * three totals and the stored paths are only changed together through addItem and addItems, apart
 * from the plain setters, which overwrite a total without touching the paths.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public class BillItemUsageResult extends PartBasicInfo implements Serializable {

	
	/**
	 * Running sums that start at zero; totalQty always grows by the same amount as either spareQty
	 * or fixedQty.
	 */
	private BigDecimal fixedQty = BigDecimal.ZERO;
	
	private BigDecimal spareQty = BigDecimal.ZERO;
	
	private BigDecimal totalQty = BigDecimal.ZERO;
	
	private BigDecimal listPrice = BigDecimal.ZERO;
	
	private BigDecimal averageCost = BigDecimal.ZERO;
	
	private BigDecimal standardCost = BigDecimal.ZERO;
	
	/**
	 * Each inner list is one accepted path, in order from its first entry to the leaf entry whose
	 * usage quantity was counted.
	 */
	private ArrayList<ArrayList<BillItemUsagePathResult>> items = new ArrayList<ArrayList<BillItemUsagePathResult>>();
	
	public BigDecimal getFixedQty() {
		return fixedQty;
	}

	public void setFixedQty(BigDecimal fixedQty) {
		this.fixedQty = fixedQty;
	}

	public BigDecimal getSpareQty() {
		return spareQty;
	}

	public void setSpareQty(BigDecimal spareQty) {
		this.spareQty = spareQty;
	}

	/**
	 * @return the averageCost
	 */
	public BigDecimal getAverageCost() {
		return averageCost;
	}

	/**
	 * @param averageCost the averageCost to set
	 */
	public void setAverageCost(BigDecimal averageCost) {
		this.averageCost = averageCost;
	}

	/**
	 * @return the listPrice
	 */
	public BigDecimal getListPrice() {
		return listPrice;
	}

	/**
	 * @param listPrice the listPrice to set
	 */
	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	/**
	 * @return the standardCost
	 */
	public BigDecimal getStandardCost() {
		return standardCost;
	}

	/**
	 * @param standardCost the standardCost to set
	 */
	public void setStandardCost(BigDecimal standardCost) {
		this.standardCost = standardCost;
	}

	public BigDecimal getTotalQty() {
		return totalQty;
	}

	public void setTotalQty(BigDecimal totalQty) {
		this.totalQty = totalQty;
	}

	/**
	 * Lists that are null or have fewer than two entries are ignored, since a path needs at least
	 * a first entry and one child. The first entry's usage is fixed at one and its own item
	 * quantity is never used.
	 */
	public void addItem(ArrayList<BillItemUsagePathResult> item){
		if(item!=null && item.size()>1){
			BillItemUsagePathResult l = item.get(0);
			if(l==null){
				return;
			}
			l.setUsageQty(BigDecimal.ONE);
			BillItemUsagePathResult t = null;
			for(int i=1;i<item.size();i++){
				t = item.get(i);
				// A null entry stops the method: entries before it already have their usage
				// quantity overwritten, but no total changes and the path is not stored.
				if(t==null){
					return;
				}
				// Usage is the parent's usage times this entry's item quantity; for item
				// quantities 2 then 3 after the first entry, the usage values run 1, 2, 6 and 6 is
				// what gets counted.
				t.setUsageQty(l.getUsageQty().multiply(t.getItemQty()));
				l=t;
			}
			// A spare-part value that is null or only whitespace counts the leaf as fixed; any
			// other text counts it as spare.
			if(t.getSparePart()!=null && !"".equals(t.getSparePart().trim())){
				spareQty = spareQty.add(t.getUsageQty());
			}else{
				fixedQty = fixedQty.add(t.getUsageQty());
			}	
			totalQty=totalQty.add(t.getUsageQty());
			items.add(item);
		}		
	}
	
	public Iterator<ArrayList<BillItemUsagePathResult>> getItems(){
		return this.items.iterator();
	}
	public void addItems(ArrayList<ArrayList<BillItemUsagePathResult>> items){
		// Null or empty input does nothing; every path goes through addItem, so the same filtering
		// and totalling apply to each.
		if(items!=null && items.size()!=0){			
			for(Iterator<ArrayList<BillItemUsagePathResult>> i = items.iterator();i.hasNext();){
				addItem(i.next());
			}		
		}
	}
}
