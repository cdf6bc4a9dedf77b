/*
 * Base for list screens whose rows are LogPartDwgVO records.
 */
package bb.gui.eng.drawing;

import bb.common.LogPartDwgVO;
import bb.gui.base.AbstractListUI;

public abstract class DwgLogListUI extends AbstractListUI {
    public DwgLogListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return LogPartDwgVO.class;
    }
}
