/*
 * Shows the items of a work center group, one row per item. Each column is bound to a property
 * path under the "bb2." prefix, such as the item number, the work center ID and fields of the
 * nested work center. canAddItem decides whether a candidate row may be added: the item number
 * must be non-blank and not already in the table, compared without case, and its work center must
 * exist on the server. After that check it gives the item a copy of that work center's attributes
 * so the nested-field columns have values to show.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterGroupItemVO;
import bb.common.WorkCenterVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WCRenderer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import twaver.ElementAttribute;

public class WorkCenterGroupItemsTable extends HyperElementTable {

	public WorkCenterGroupItemsTable(){
		super();
		// Each attribute pairs a property path with a localized column header. Some columns also
		// get a renderer for work center or vendor IDs.
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		att.add(createClientProperty(prefix + "pk.workCenterGroupItemNumber", ManufacturingUtil.getString("WorkCenterGroupItemsTable.Item"), false));
		att.add(createClientProperty(prefix + "workCenterId", ManufacturingUtil.getString("WorkCenterGroupItemsTable.WC"), false,new WCRenderer()));
		att.add(createClientProperty(prefix + "workCenter.description", ManufacturingUtil.getString("WorkCenterGroupItemsTable.Description"), false, true));
		att.add(createClientProperty(prefix + "workCenter.department", ManufacturingUtil.getString("WorkCenterGroupItemsTable.Department"), false,new VendorRenderer()));
		att.add(createClientProperty(prefix + "workCenter.costCenter", ManufacturingUtil.getString("WorkCenterGroupItemsTable.costCenter"), false));
		att.add(createClientProperty(prefix + "workCenter.daysPerWeek", ManufacturingUtil.getString("WorkCenterGroupItemsTable.DaysPerWeek"), false));
		att.add(createClientProperty(prefix + "workCenter.workLoad", ManufacturingUtil.getString("WorkCenterGroupItemsTable.workLoad"), false));
		registerElementClassAttributes(BB2Node.class, att);
		initExtendColumn();
	}

    /**
     * 验证Item编码是否存在，工作中心是否存在
     */
    public boolean canAddItem(WorkCenterGroupItemVO item) {
        //验证Item，workCenter

		Set items = this.getAllObject();

		try {
				if(item != null && item.getPk() != null && (item.getPk().getWorkCenterGroupId() != null) && !item.getPk().getWorkCenterGroupItemNumber().equalsIgnoreCase("")) {
					String itemNumber = item.getPk().getWorkCenterGroupItemNumber();
                    Iterator it = items.iterator();
                    WorkCenterGroupItemVO itemVo;
					while(it.hasNext()){
						itemVo = (WorkCenterGroupItemVO)it.next();
						// The duplicate test ignores case, so "a1" is rejected when "A1" is
						// already listed.
						if(itemVo.getPk().getWorkCenterGroupItemNumber().equalsIgnoreCase(itemNumber)){
                            CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterGroupItemsTable.itemNumberwasexist"));
							return false;
						}
					}
                    WorkCenterVO wc = ManServerActionManager.getInstance().getWorkCenterById(item.getWorkCenterId());
					// Both a missing work center and one with an empty ID count as not found.
					if(wc == null || "".equals(wc.getWorkCenterId()))
					{
                        CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterGroupItemsTable.workCenternowasnotexist"));
                        return false;
					}

                    // Copies description, department, cost center, type, days per week and the
                    // machine and worker quantity, hours and performance into a fresh VO. Pay
                    // rates and the ID are not copied.
                    WorkCenterVO vo = new WorkCenterVO();
                    item.setWorkCenter(vo);
					item.getWorkCenter().setDescription(wc.getDescription());
					item.getWorkCenter().setDepartment(wc.getDepartment());
					item.getWorkCenter().setCostCenter(wc.getCostCenter());
					item.getWorkCenter().setWorkCenterType(wc.getWorkCenterType());
					item.getWorkCenter().setDaysPerWeek(wc.getDaysPerWeek());
					item.getWorkCenter().setMachineQty(wc.getMachineQty());
					item.getWorkCenter().setMachineHoursPerDay(wc.getMachineHoursPerDay());
					item.getWorkCenter().setMachinePerformance(wc.getMachinePerformance());
					item.getWorkCenter().setWorkerQty(wc.getWorkerQty());
					item.getWorkCenter().setWorkerHoursPerDay(wc.getWorkerHoursPerDay());
					item.getWorkCenter().setWorkerPerformance(wc.getWorkerPerformance());
                    return true;
                }
				return false;

			}
			catch (ServerActionException e) {
				ClientUtil.showException(e);
				return false;
			}
	}
}
