/*
 * Exposes the current contract value object to the print setting pane.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVO;

public interface VendorContractPriceUIInterface {
	public VendorContractPriceVO getVo();
}
