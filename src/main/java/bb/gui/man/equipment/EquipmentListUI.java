/*
 * Abstract list window for equipment results. It passes false to the base list constructor, takes
 * its header from a localized string, uses EquipmentActionManager for actions and declares
 * EquipmentListResult as its value class.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;

public abstract class EquipmentListUI extends AbstractListUI {
    public EquipmentListUI () {
        super(false);
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Equipment");
    }

    protected AbstractActionManager createActionManager() {
        return new EquipmentActionManager(this);
    }

    @SuppressWarnings("rawtypes")
	protected Class getVOClass() {
        return EquipmentListResult.class;
    }
}
