/*
 * Tree node that wraps a payment run item, named by its customer id, and exposes the item's AR
 * number and payment number.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunItemVO;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;

public class ARPaymentRunItemVOAddNode extends BB2Node {

	ARPaymentRunItemVO vo;

	public ARPaymentRunItemVOAddNode(ARPaymentRunItemVO vo) {
		setName(vo.getCustomerId());
		setUserObject(vo);
		putClientProperty("element.tree.icon",
				IconStore.FILE_ICON);
		this.vo = vo;
	}

	public String getArNumber() {
		// Returns null when the item has no key, rather than failing.
		if (vo.getPk() == null) {
			return null;
		} else {
			return vo.getPk().getArNumber();
		}

	}

	public String getCheckNum() {
		return vo.getPaymentNumber();

	}

}
