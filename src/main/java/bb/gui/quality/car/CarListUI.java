/*
 * Base for the corrective action request lists, giving each one a CarActionManager and
 * CorrectiveActionRequestVO as its row type.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class CarListUI extends AbstractListUI {
    
    protected AbstractActionManager createActionManager() {
        return new CarActionManager(this);
    }
    
    protected Class getVOClass() {
        return CorrectiveActionRequestVO.class;
    }
    
}
