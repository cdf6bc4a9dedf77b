/*
 * Base of the PAR result lists. It binds a ParActionManager to the list and declares
 * PreventiveActionRequestVO as the row type. Each subclass supplies its own query and count.
 */
package bb.gui.quality.par;

import bb.common.PreventiveActionRequestVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class ParListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new ParActionManager(this);
    }

    protected Class getVOClass() {
        return PreventiveActionRequestVO.class;
    }
}
