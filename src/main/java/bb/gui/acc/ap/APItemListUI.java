/*
 * Abstract list base for AP item rows of type APItemListResult. It uses APItemActionManager for
 * row actions, borrows the AR invoice-by-date info pane, and draws values and column titles with
 * 8-point print fonts. Subclasses supply the queries.
 */
package bb.gui.acc.ap;

import bb.common.APItemListResult;
import bb.gui.acc.ar.ARInvoiceByDateListUIInfoPane;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;

import com.lowagie.text.Font;

public abstract class APItemListUI extends AbstractListUI {

    public APItemListUI() {
        // false is the same superclass flag that APListUI passes as needQuickSearch.
        super(false);
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new APItemActionManager(this);
    }

    @Override
    protected Class getVOClass() {
        return APItemListResult.class;
    }
    @Override
    protected boolean hasInfoPane() {
        return true;
    }
    @Override
    public ListUIInfoPane getInfoPane() {
        // A new info pane is created on each call.
        return new ARInvoiceByDateListUIInfoPane();
    }

    @Override
    public Font getValueFont() {
        return PrintConstant.VALUE_FONT_8;
    }

    @Override
    public Font getColunmFont() {
        return PrintConstant.TITLE_FONT_8;
    }
}
