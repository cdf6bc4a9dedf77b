/*
 * A home page that shows a plant layout of work-center nodes with today's load percent. initData
 * fetches the work-center IDs and then today's load results, computes each workload over that
 * window and keys the results by work center. On the first load it creates one node per work
 * center in rows. When nodes already exist, it only updates their percents by name. setData runs
 * initData again each time the page data is set.
 */
package bb.gui.man.mps;

import bb.common.WCLoadAgent;
import bb.common.WorkCenterAgent;
import bb.common.WorkCenterLoadListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.NetWorkHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorkCenterOverviewUI extends NetWorkHomePage {

	public WorkCenterOverviewUI() throws ServerActionException {

		// The order matters: the toolbar comes first, then the nodes are built, then the
		// double-click listener is attached.
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() throws ServerActionException {
		initToolbar();
		initData();
		initNetwork();
	}

	private void initNetwork() {
		network
				.addElementDoubleClickedActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// A double-click only prints the source's class to standard output.
						System.out.println(e.getSource().getClass());
					}
				});
	}

	private void initData() throws ServerActionException, IllegalArgumentException {

		Collection<WorkCenterAgent> agents = ManServerActionManager
				.getInstance().getWCLoadIDs("", "");
		// A null result skips all loading and leaves any existing nodes untouched.
		if (agents != null) {
			WCLoadAgent condition = new WCLoadAgent();
			condition.addItems(agents);
			condition.setFDate(ScheduleUtil.getTodayBegin());
			// The end date is derived from the start date, so the start date must be set first.
			condition.setTDate(ClientUtil.getDateNearNextDay(condition
					.getFDate()));
			Collection<WorkCenterLoadListResult> loadData = ManServerActionManager
					.getInstance().getWorkCenterLoadListResult(condition);
			Map map = new HashMap();
			for (WorkCenterLoadListResult result : loadData) {
				ScheduleUtil.calculateWorkLoad(result, condition.getFDate(),
						condition.getTDate());
				// A later result for the same work center replaces an earlier one in the map.
				map.put(result.getWorkCenter(), result);
			}
			List list = this.network.getDataBox().getElementsByType(
					WorkCenterNode.class);
			// Nodes are created only when none exist yet; later calls keep the existing positions
			// and just refresh the percents.
			if (list == null || list.isEmpty()) {
				Iterator<WorkCenterAgent> it = agents.iterator();
				int x = 0, y = 0;
				while (it.hasNext()) {
					WorkCenterAgent wc = it.next();
					WorkCenterNode wcNode = new WorkCenterNode(wc.getWcID());
					Object o = map.get(wc.getWcID());
					// Work centers with no load result keep the chart's current value.
					if (o != null) {
						wcNode.setPercent(((WorkCenterLoadListResult) o)
								.getPercent(CompanySettingsUtil.getDecimalLength()).doubleValue());
					}
					// 每行放置五个节点后换行
					if (x / wcNode.getWidth() == 5) {
						x = 0;
						y += wcNode.getHeight() + 20;
					}
					// x is advanced before placing, so the first node sits at its width plus 20
					// and not at 0.
					x += wcNode.getWidth() + 20;
					this.network.getDataBox().addElement(wcNode);
					wcNode.setLocation(x,y);
				}
			} else {
				Iterator<WorkCenterNode> it = list.iterator();
				while (it.hasNext()) {
					WorkCenterNode wc = it.next();
					// Stored nodes are matched by name, which the name constructor sets to the
					// work center ID.
					Object o = map.get(wc.getName());
					if (o != null) {
						wc.setPercent(((WorkCenterLoadListResult) o)
								.getPercent(CompanySettingsUtil.getDecimalLength()).doubleValue());
					}
				}
			}
		}
	}

	/**
	 * The layout given again when the page is shown, with the work centres' nodes on it.
	 */
	protected void setData() {
		// The parent's data is set before the reload, and server errors are shown to the user
		// instead of being thrown.
		super.setData();
		try {
			initData();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	private void initToolbar() {
		network.setToolbarByName("default");
	}

	protected String getNetWorkName() {
		return "Plant Layout";
	}


	@Override
	public String getTitle() {
		return ManufacturingUtil
				.getString("WorkCenterHomePageMpsSearchPane.MasterProductionScheduling");
	}

}
