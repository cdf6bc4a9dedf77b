/*
 * Abstract list of ReceiverInfoVO rows whose layout is named by an XML configuration file and
 * whose actions come from APReceiverActionManager. Values and column titles use PrintConstant's
 * VALUE_FONT_8 and TITLE_FONT_8.
 */
package bb.gui.acc.ap;

import bb.common.ReceiverInfoVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.print.PrintConstant;

import com.lowagie.text.Font;

public abstract class APReceiverList extends AbstractListUI {

    public APReceiverList() {
        super();
    }

    protected String getConfFileName() {
        return "ReceiverInfoVOAPByDate.xml";
    }

    /**
     * Passes this list in so the manager's listeners read their selections from it.
     */
    protected AbstractActionManager createActionManager() {
        return new APReceiverActionManager(this);
    }

    protected Class getVOClass() {
        return ReceiverInfoVO.class;
    }

    public Font getValueFont() {
        return PrintConstant.VALUE_FONT_8;
    }

    public Font getColunmFont() {
        return PrintConstant.TITLE_FONT_8;
    }

}
