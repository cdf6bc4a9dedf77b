/*
 * A work order item table built on MfgTable with the flag true. Each of its three hooks returns
 * null, so it supplies no item manufacturers.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemVO;
import bb.gui.swing.MfgTable;

import java.util.Collection;

public class WOItemMfgTable extends MfgTable<WorkOrderItemVO, Object>{

	public WOItemMfgTable() {
		super(true);
	}

	@Override
	public Collection<Object> getItemMfgs() {
		return null;
	}

	@Override
	public Short getItemMfgII(Object itemMfg) {
		return null;
	}

	@Override
	protected Object convertPartMfgToItemMfg(int row) {
		return null;
	}

}
