/*
 * Collects the filters for a receipt item search and turns them into a PosReportUIMakeSOListUI.
 * Pressing Search reads the fields, trims and upper-cases the texts, turns a blank receipt number
 * into null and blank customer lists into empty arrays, and maps the payment method ALL to null.
 * The dates go through as the pickers return them, and orderType is fixed at construction. The new
 * list is shown in a tab of the main window.
 */
package pos.report;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PayableMethodComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Search pane of the POS report for the items of the receipts (running account orders) of one
 * order type: receipt number, customers to include or leave out (comma separated), payment
 * method and sales dates. Search opens the item list in a tab.
 */
public class PosReportUIMakeSOPane extends JPanel {

    /**
     * The order type of the receipts that the list reads.
     */
    final String orderType;

    /**
     * Blank becomes null; otherwise emptyToNull trims and upper-cases it.
     */
    private JTextField txtRaoNumber = new JTextField();

    /**
     * Comma-separated customer ids, turned by split into upper-cased ids; the same holds for the
     * exclude field.
     */
    private JTextField txtIncludeCustomer = new JTextField();

    private JTextField txtExcludeCustomer = new JTextField();

    private PayableMethodComboBox cbPayableMethod = new PayableMethodComboBox(true);

    /**
     * Starts at the first day of the current month; the to date keeps the picker's default.
     */
    private JDatePicker txtFromDate = new JDatePicker(ClientUtil.getMonthFirstDay());

    private JDatePicker txtToDate = new JDatePicker();

    private JButton btnSearch = new JButton(GeneralUtil.getString("General.Search"));

    public PosReportUIMakeSOPane(String orderType) {
        this.orderType = orderType;
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel inputPane = new JPanel(new TableLayout());
        inputPane.add(new JLabel(AccountingUtil.getString("PosReportUIMakeSOPane.ReceiptNumber")));
        inputPane.add(txtRaoNumber);
        inputPane.add(new JLabel(AccountingUtil.getString("PosReportUIMakeSOPane.IncludeCustomer")));
        inputPane.add(txtIncludeCustomer);
        inputPane.add(new JLabel(AccountingUtil.getString("PosReportUIMakeSOPane.ExcludeCustomer")));
        inputPane.add(txtExcludeCustomer);
        inputPane.add(new JLabel(AccountingUtil.getString("PosReportUIMakeSOPane.PayableMethod")));
        inputPane.add(cbPayableMethod);
        inputPane.add(new JLabel(GeneralUtil.getString("General.FromDateSemicolon")));
        inputPane.add(txtFromDate);
        inputPane.add(new JLabel(GeneralUtil.getString("General.ToDateSemicolon")));
        inputPane.add(txtToDate);
        add(inputPane, BorderLayout.NORTH);
        JPanel buttonPane = new JPanel();
        buttonPane.add(btnSearch);
        add(buttonPane, BorderLayout.SOUTH);
        btnSearch.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                search();
            }
        });
    }

    private void search() {
        // A null selection or the item ALL means no payment method filter and is passed as null;
        // any other item is passed as its toString text.
        Object method = cbPayableMethod.getSelectedItem();
        String payableMethod = method == null || "ALL".equals(method) ? null : method.toString();
        // The list also gets this pane; each search builds a new list screen, so each press opens
        // another tab.
        PosReportUIMakeSOListUI ui = new PosReportUIMakeSOListUI(this, emptyToNull(txtRaoNumber.getText()), split(txtIncludeCustomer.getText()),
            split(txtExcludeCustomer.getText()), payableMethod, txtFromDate.getDate(), txtToDate.getDate());
        ui.setTitle(AccountingUtil.getString("PosReportUIMakeSOPane.Title"));
        AbstractMainUI.getInstance().showTab(ui);
    }

    private static String emptyToNull(String text) {
        // Example: " r100 " gives "R100", while "  " or null gives null.
        return text == null || text.trim().length() == 0 ? null : text.trim().toUpperCase();
    }

    /**
     * "A, b" gives {"A", "B"}; an empty text gives an empty array.
     */
    private static String[] split(String text) {
        List<String> ids = new ArrayList<String>();
        if (text != null) {
            // "".split(",") yields one empty piece, which the check below drops, so an empty text
            // gives an empty array.
            String[] parts = text.split(",");
            for (int i = 0; i < parts.length; i++) {
                // Blank pieces are dropped, so "A,,B," gives {"A", "B"}.
                if (parts[i].trim().length() > 0) {
                    ids.add(parts[i].trim().toUpperCase());
                }
            }
        }
        // An empty array, not null, is passed when no ids were typed.
        return ids.toArray(new String[ids.size()]);
    }
}
