/*
 * Sets up the list screen for accounts receivable info rows, read through the "CMVO.xml"
 * configuration, and turns the table's link columns into actions on a CMActionManager. It also
 * supplies the quick-search prefix and title, and the fonts used for printing. The class stays
 * abstract, so a subclass completes it.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableInfoVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.print.PrintConstant;
import bb.gui.swing.HyperLinkAction;

import com.lowagie.text.Font;

import twaver.table.TTable;

public abstract class CMListUI
    extends AbstractListUI {

    /**
     * Each hyperlink handler below casts the action manager to CMActionManager, and that cast
     * works because this method creates one.
     */
    protected AbstractActionManager createActionManager() {
        return new CMActionManager(this);
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("CMListUI.CM");
    }

    protected Class getVOClass() {
        return AccountsReceivableInfoVO.class;
    }

    protected String getConfFileName() {
        return "CMVO.xml";
    }

    public TTable createTable() {
        // Columns 0, 1, 2, 3 and 5 become links, and column 4 is left plain. Each handler ignores
        // the clicked row, column and value and fires its action with a null event.
        BaseListTable table = (BaseListTable) super.createTable();
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                CMActionManager actionManager = (CMActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }

        });

        table.setHyperAction(1, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                CMActionManager actionManager = (CMActionManager) getActionManager();
                actionManager.getCustomerAction().actionPerformed(null);
            }
        });

        table.setHyperAction(2, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                CMActionManager actionManager = (CMActionManager) getActionManager();
                actionManager.getBillToAction().actionPerformed(null);
            }
        });

        table.setHyperAction(3, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                CMActionManager actionManager = (CMActionManager) getActionManager();
                actionManager.getShipToAction().actionPerformed(null);
            }
        });

        table.setHyperAction(5, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                CMActionManager actionManager = (CMActionManager) getActionManager();
                actionManager.getSoAction().actionPerformed(null);
            }
        });
        return table;
    }

    public String getQuickSearchTitle(String searchText) {
        // Builds the title as the localized text, a space, the search text and a final period.
        return AccountingUtil.getString("CMListUI.CMofinvoiceNumberstart") + " " + searchText + ".";
    }

    public String getQuickSearchText() {
        // The prefix comes from the "I" code passed to the year-based helper.
        return ClientUtil.getSearchPrefixWithYear("I");
    }

    public Font getValueFont() {
        return PrintConstant.VALUE_FONT_8;
    }

    public Font getColunmFont() {
        return PrintConstant.TITLE_FONT_8;
    }

}
