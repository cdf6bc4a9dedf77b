/*
 * Walks a part's where-used chain upward one level per round. Each round asks the server where
 * every part in the current set is used, and records each using bill in a map keyed by that bill's
 * number and type. Those bills then become the next round's set. Each round runs on an
 * AbstractDetailThread: queryFromServer makes the server calls, and actionPerformed refreshes the
 * parent window's table and result from the whole map before starting the next round. A round with
 * an empty set ends the walk.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.common.PartWhereUsedItemResult;
import bb.common.PartWhereUsedResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.WaitingUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.TreeMap;

/**
 * 用于查询PartUI中的WhereUsed数据，
 * 找到PartWhereUsedUI中设置的种子进行查询，
 * 然后将所有次级BOM设置为种子，
 * 进行查询，
 * 直至一阶项件为止
 * 
 * HashSet表示当前种子的集合
 */
public class PartWhereUsedTopQuery {
	
	private PartWhereUsedUI parent = null;
	/**
	 * Holds every where-used row found so far, across all rounds. A bill reached again replaces
	 * its earlier row, so each bill is listed once, in PartPK order.
	 */
	private TreeMap<PartPK,PartWhereUsedItemResult> displayResult = new TreeMap<PartPK,PartWhereUsedItemResult>();
	
	public PartWhereUsedTopQuery(PartWhereUsedUI parent) {
		this.parent = parent;
	}
	
	public void start(HashSet<PartPK> candidates){
		queryToTop(candidates);
	}
	
	private void queryToTop(final HashSet<PartPK> candidates){
		// An empty or null set starts no thread, and this is where the recursion stops.
		if(candidates == null || candidates.isEmpty()){
			return;
		}
		try {
			AbstractDetailThread thread = new AbstractDetailThread(parent) {
				@Override
				public Object queryFromServer() throws ServerActionException {
					HashSet<PartPK> newCandidates = new HashSet<PartPK>();
					
					for(PartPK pk:candidates){
						WaitingUI.getInstance().setHeadTitle("Checking "+pk.getPartNumber()+", "+pk.getPartType()+"....");
						PartWhereUsedResult data = EngServerActionManager.getInstance().findPartWhereIsUsed(pk);
						if(data == null || data.getPartWhereUsedItemResult() == null || data.getPartWhereUsedItemResult().isEmpty()){
							//什么都不用做
						}else{
							Collection<PartWhereUsedItemResult> items = data.getPartWhereUsedItemResult();
							for(PartWhereUsedItemResult item : items){
								// The using bill's number and type form both the map key and the
								// next round's seed, so the bill is queried as a part in the
								// following round.
								String pn = item.getPk().getBillNumber();
								String pa = item.getPk().getBillType();
								
								PartPK partPK = new PartPK(pn, pa);
								
								displayResult.put(partPK, item);
								
								newCandidates.add(partPK);
							}
						}
					}
					return newCandidates;
				}

				@Override
				public void actionPerformed(Object vo) throws Exception {
					// The table and the parent's result get the accumulated map, not just this
					// round's rows, so each level adds to what is already shown.
					PartWhereUsedTopQuery.this.parent.getTable().installTableData(displayResult.values());
					PartWhereUsedTopQuery.this.parent.vo.setPartWhereUsedItemResult(new ArrayList<PartWhereUsedItemResult>(displayResult.values()));
					
					HashSet<PartPK> newCandidates = (HashSet<PartPK>)vo;
					
					if(newCandidates != null && !candidates.isEmpty()){
						queryToTop(newCandidates);
					}
				}
			};
			thread.execute();
		} catch (Exception ex) {
			ClientUtil.showException(parent, ex);
		}
	}
	
}
