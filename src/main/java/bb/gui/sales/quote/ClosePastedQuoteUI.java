/*
 * Shows every pasted quote in a table with a tick column and closes the ticked ones on the server.
 * setVO loads a result list into the table. The select-all and unselect-all buttons walk the
 * table's data box and set the "HyperElementTable.Select" client property on each element. Closing
 * collects the quote numbers of the selected rows and sends them in one call, then clears and
 * reloads the whole pasted-quote list so closed quotes drop out. The nested table class defines
 * the columns, each bound to a "bb2." client property of BB2Node elements.
 */
package bb.gui.sales.quote;

import bb.common.QuoteListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.StringRedRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.QuoteRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.ElementCallbackHandler;

public class ClosePastedQuoteUI extends ClientUI {
    /**
     * Standard add-button pane; init turns its add button into the close-all-selected button and
     * removes its icon.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();

    ClosePastedQuoteUITable table = new ClosePastedQuoteUITable();

    BB2UIButton btnSelectAll = new BB2UIButton(SalesUtil
            .getString("ClosePastedQuoteUI.SelectAll"));

    BB2UIButton btnUnSelectAll = new BB2UIButton(SalesUtil
            .getString("ClosePastedQuoteUI.UnSelectAll"));

    /**
     * Last list handed to setVO; clear_Action replaces it with a fresh server query after a close.
     */
    ArrayList result = null;

    public ClosePastedQuoteUI() {
        init();
        setTitle(SalesUtil.getString("ClosePastedQuoteUI.CloseQuote"));
        ClientUtil.setupWindow(this);
    }

    /**
     * Keeps the list and fills the table from it; clear_Action calls this again after a close to
     * refill the emptied data box.
     */
    public void setVO(ArrayList result) {
        this.result = result;
        table.installTableData(result);
    }

    private void init() {
        JPanel mainPane = new JPanel(new BorderLayout());
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(new JScrollPane(table));

        windowButtonPane.getAddButton().setText(
                SalesUtil.getString("ClosePastedQuoteUI.CloseAllSelected"));
        windowButtonPane.getAddButton().setIcon(null);
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clear_Action();
            }
        });

        // One row of three cells: the explanatory label goes at "0,0" and the two selection
        // buttons at "1,0" and "2,0".
        JPanel btnPane = new JPanel(new TableLayoutEx(
                new double[] { -1.0, -2.0, -2.0 }, new double[] { -2.0 }, 5, 5));
        btnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Visits every element in the data box and returns true each time so iteration
                // runs to the end; writing true ticks every row.
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty(
                                "HyperElementTable.Select",
                                true);
                        return true;
                    }
                });
            }
        });
        btnUnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Same walk as select-all, writing false so no row stays ticked.
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty(
                                "HyperElementTable.Select",
                                false);
                        return true;
                    }
                });
            }
        });

        btnPane.add(new JLabel(SalesUtil
                .getString("ClosePastedQuoteUI.AllSelectedItemwillbeclosed")),
                "0,0");
        btnPane.add(btnSelectAll, "1,0");
        btnPane.add(btnUnSelectAll, "2,0");

        mainPane.add(btnPane, BorderLayout.SOUTH);
    }

    /**
     * Closes the ticked quotes. For example, with three rows ticked the array holds their three
     * quote numbers in the order getSelectedObjects returns them, and all three go to the server
     * in one closePastedQuotes call.
     */
    private void clear_Action() {
        try {
            Vector<QuoteListResult> selectedObject = table.getSelectedObjects();
            // An empty selection only shows a message; nothing is sent to the server.
            if (ClientUtil.isNullObject(selectedObject)) {
                CommonUI.showMessage(this, SalesUtil
                        .getString("ClosePastedQuoteUI.NoSelection"));
                return;
            } else {
                // The array is sized to the selection and filled by the running index i, so each
                // slot gets exactly one quote number.
                String[] selectQtNumber = new String[selectedObject.size()];
                int i = 0;
                for (QuoteListResult item : selectedObject) {
                    selectQtNumber[i] = item.getQtNumber();
                    i++;
                }
                SalesServerActionManager.getInstance().closePastedQuotes(
                        selectQtNumber);
                CommonUI.showSuccess(this);
                // Emptying the data box before setVO keeps the closed quotes from staying beside
                // the reloaded rows.
                table.getDataBox().clear();
                // Reloads from index 0 with Integer.MAX_VALUE as the length, so the whole
                // remaining list comes back in one page.
                result = (ArrayList) SalesServerActionManager.getInstance()
                        .findAllPastedQuotes(0, Integer.MAX_VALUE);
                setVO(result);
                // Clears the tick on every reloaded element, so the next close starts from an
                // empty selection.
                btnUnSelectAll.doClick();
            }

        } catch (ServerActionException e) {
            // If the close call itself fails, the table is left as it was; if the reload fails
            // after a successful close, the success message has already been shown and the table
            // stays empty.
            ClientUtil.showException(this, e);
        }
    }

    /**
     * Table with a leading selectable column followed by read-only quote columns; each column
     * reads the named client property from BB2Node elements and draws it with the renderer passed
     * alongside it.
     */
    public class ClosePastedQuoteUITable extends HyperElementTable {
        public ClosePastedQuoteUITable() {
            // Starts the column list with the selectable column; every data column below is
            // appended after it in the order written.
            ArrayList<ElementAttribute> attributes = getSelectableAttributes(
                    SalesUtil.getString("ClosePastedQuoteUI.Select"), true,
                    true);

            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.QtNumber",
                    SalesUtil.getString("QuoteListResult.QT"), false,
                    new QuoteRenderer()));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.QtDate",
                    SalesUtil.getString("QuoteListResult.Date"), false,
                    new DateRenderer()));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.ChangeOrder", SalesUtil
                            .getString("QuoteListResult.CO"), false,
                    new CenteredRenderer()));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.CustomerId", SalesUtil
                            .getString("QuoteListResult.Customer"), false,
                    new CVAddressRenderer()));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.CustomerRefNumber", SalesUtil
                            .getString("QuoteListResult.CustomerRef"), false));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.OurRefQuote", SalesUtil
                            .getString("QuoteListResult.OurRefQuote"), false,
                    new CenteredRenderer()));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.Salesman",
                    SalesUtil.getString("QuoteListResult.Salesman"), false));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.Project",
                    SalesUtil.getString("QuoteListResult.Project"), false));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.Comments",
                    SalesUtil.getString("QuoteListResult.QtComments"), false));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.PrivateNote", SalesUtil
                            .getString("QuoteListResult.QtPrivateNotes"),
                    false, new StringRedRenderer()));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.ValidThru",
                    SalesUtil.getString("QuoteListResult.ValidThru"), false,
                    new DateRenderer()));
            attributes.add(HyperElementTable.createClientProperty(
                    "bb2.Status", SalesUtil
                            .getString("QuoteListResult.Status"), false,
                    new StatusRenderer()));

            // Binds the column list to BB2Node elements before initExtendColumn runs; the table is
            // made editable last.
            registerElementClassAttributes(BB2Node.class, attributes);
            initExtendColumn();
            this.setEditable(true);
        }
    }

}
