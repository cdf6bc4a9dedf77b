package bb.app.lite2.eng.bom;

import bb.common.BillOnHandWithPartInfoResult;

/**
 * BOM on-hand window of the Lite2 application; it keeps the bill it shows so that the renderers
 * of its tables can reach the bill key through getBillOnHandVo.
 */
public class BomOnhandUI extends bb.gui.eng.bom.BomOnhandUI {

	private BillOnHandWithPartInfoResult billOnHandVo = null;

	public BomOnhandUI() {
		super();
	}

	public void setVO(BomOnhandUIData data) {
		super.setVO(data);
		billOnHandVo = data.getVo();
	}

	public BillOnHandWithPartInfoResult getBillOnHandVo() {
		return billOnHandVo;
	}
}
