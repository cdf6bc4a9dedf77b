package bb.app.lite2.eng.bom;

import bb.common.BillOnHandWithPartInfoResult;

/**
 * BOM shortage window of the Lite2 application; it keeps the bill it shows so that the renderers
 * of its tables can reach the bill key through getBillOnHandVo.
 */
public class BomShortageUI extends bb.gui.eng.bom.BomShortageUI {

	private BillOnHandWithPartInfoResult billOnHandVo = null;

	public BomShortageUI() {
		super();
	}

	public void setVO(BomShortageUIData data) {
		super.setVO(data);
		billOnHandVo = data.getVo();
	}

	public BillOnHandWithPartInfoResult getBillOnHandVo() {
		return billOnHandVo;
	}
}
