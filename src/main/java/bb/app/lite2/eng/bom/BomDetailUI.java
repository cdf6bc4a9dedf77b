package bb.app.lite2.eng.bom;

import bb.common.BillWithPartInfoResult;
import bb.gui.eng.bom.BomUI;

/**
 * BOM window of the Lite2 application; it keeps the bill it shows so that the renderers of its
 * tables can reach the bill key through getVo.
 */
public class BomDetailUI extends BomUI {

	private BillWithPartInfoResult billVo = null;

	public BomDetailUI() {
		super();
	}

	public void setVO(BomUIData data) {
		super.setVO(data);
		// A null argument leaves the shown bill unchanged, as in BomUI.
		if (data != null) {
			billVo = data.getVo();
		}
	}

	public BillWithPartInfoResult getVo() {
		return billVo;
	}
}
