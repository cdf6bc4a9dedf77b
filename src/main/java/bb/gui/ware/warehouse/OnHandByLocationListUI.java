/*
 * Abstract list screen base that declares PartOnhandResult as its row type and passes false to the
 * AbstractListUI constructor.
 */
package bb.gui.ware.warehouse;

import bb.common.PartOnhandResult;
import bb.gui.base.AbstractListUI;

public abstract class OnHandByLocationListUI extends AbstractListUI {
    public OnHandByLocationListUI(){
        super(false);
    }

    protected Class getVOClass() {
        return PartOnhandResult.class;
    }

}
