/*
 * Abstract base for lists of drawing log records, built with quick search turned off.
 */
package bb.gui.eng.drawing;

import bb.common.LogPartDwfVO;
import bb.gui.base.AbstractListUI;

public abstract class DwfDrawingLogListUI extends AbstractListUI {

	public DwfDrawingLogListUI() {
		super(false);
	}
	protected Class getVOClass() {
		return LogPartDwfVO.class;
	}

}
