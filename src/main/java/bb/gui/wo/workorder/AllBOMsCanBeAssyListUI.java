/*
 * Pages through the parts the server reports as assemblable for the criteria held in the first
 * cached component, and fetches a BOM assembly result for each part on the current page.
 */
package bb.gui.wo.workorder;

import bb.common.BOMCanAssyAgent;
import bb.common.BOMCanAssyListResult;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.server.WorkOrderServerActionManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AllBOMsCanBeAssyListUI extends AbstractListUI{
	public AllBOMsCanBeAssyListUI(){
		super();
		getOperationPane().deleteQuickSearchPane();
	}
	
	@Override
	protected AbstractActionManager createActionManager() {
		return new AllBOMsCanBeAssyActionManage(this);
	}

	@Override
	public String getConfFileName() {
		return "AllBOMsCanBeAssy.xml";
	}

	@Override
	public Collection queryFromServer(int firstIndex,int maxLength) throws ServerActionException {
		List<PartPK> partList = this.getPartList();
		
		if( partList == null )
			return null;
		
		ArrayList<PartPK> list = new ArrayList<PartPK>();

		// A request that covers the whole list takes all of it; otherwise the page is clipped at
		// the end, so firstIndex 20 with maxLength 10 and 25 parts gives indices 20 to 24.
		if( firstIndex == 0 && maxLength >= partList.size() ){
			list.addAll( partList );
		}else{
			int toIndex =  Math.min( firstIndex + maxLength , partList.size() );
			list.addAll(partList.subList( firstIndex , toIndex ));	
		}
		

		return WorkOrderServerActionManager.getInstance().getBOMCanAssyListResults(list);
	}
	
	
	/**
	 * Asks the server again on every call, so getTotalCount and each page query see a fresh list;
	 * the cast fails unless cached component 0 is a WorkOrderHomePageBomAssyPane.
	 */
	private List<PartPK> getPartList() throws ServerActionException{
		BOMCanAssyAgent agent = (BOMCanAssyAgent)((WorkOrderHomePageBomAssyPane) getCacheComponent(0)).getAgent();
		return new ArrayList<PartPK>(WorkOrderServerActionManager.getInstance().getPartCanAssy(agent));
	}
	

	@Override
	public int getTotalCount() throws ServerActionException {
		Collection<PartPK> partList = this.getPartList();

		return (partList!=null?partList.size():0);
	}

	@Override
	protected Class getVOClass() {
		return BOMCanAssyListResult.class;
	}

}
