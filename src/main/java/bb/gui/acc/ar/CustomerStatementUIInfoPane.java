/*
 * Shows the statement's header line: the id, the name, the currency and, when given, the as-of
 * date. setVO fills these from the first totals row, switches the id label to bill-to for any type
 * other than customer, and adds the as-of widgets when it gets a date. On its first call it also
 * attaches a listener that opens the address view for the id shown in the field.
 */
package bb.gui.acc.ar;

import bb.common.BB2Util;
import bb.common.CustomerStatementTotalResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomerStatementUIInfoPane extends JPanel {
    JLabel lbCurrency = new JLabel();
    JTextField txtID = new DisplayTextField();
    JButton btnID = new BrowserButton();
    JPanel jPanel4 = new JPanel();
    JLabel lbId = new JLabel();
    JTextField txtName = new DisplayTextField();
    JPanel idPane = new JPanel();
    JTextField txtCurrency = new DisplayTextField();
    JPanel jPanel3 = new JPanel();
    JPanel paneName = new JPanel();
    JLabel lbName = new JLabel();
    JLabel lbAsOf = new JLabel(AccountingUtil.getString("CustomerStatementUIInfoPane.Asof"));
    DisplayTextField txtAsof = new DisplayTextField();
    /**
     * Nine columns for cells 0 to 8. Cells 7 and 8 are used only when setVO gets an as-of date.
     */
    TableLayoutEx layout = new TableLayoutEx(new double[] { -2.0, -2.0, -2.0, -2.0, -1.0, -2.0, -2.0, -2.0, -2.0 },
            new double[] { -2.0 }, 1, 0);

    CustomerStatementUI father;
    ActionListener idListener;

    public CustomerStatementUIInfoPane() {
        init();
    }

    private void init() {
        setLayout(layout);

        add(lbId, "0,0");
        add(txtID, "1,0");
        add(btnID, "2,0");
        add(lbName, "3,0");
        add(txtName, "4,0");

        add(lbCurrency, "5,0");
        add(txtCurrency, "6,0");

        lbId.setText(AccountingUtil.getString("CustomerStatementUIInfoPane.CustomerID"));
        lbName.setText(AccountingUtil.getString("CustomerStatementUIInfoPane.Name"));
    }

    public void setVO(String id, Collection money, String idType, String currency, Date asOf) {
        // money must not be null, since its iterator is taken at once.
        Iterator it = money.iterator();

        // Only the first totals row is read. With an empty collection, the ID and name fields keep
        // their previous text. A non-null id argument takes priority; otherwise a "Customer" type,
        // compared without regard to case, takes the row's customerId, and any other type takes
        // its billTo.
        if (it.hasNext()) {
            CustomerStatementTotalResult result = (CustomerStatementTotalResult) it.next();
            if (idType != null && idType.equalsIgnoreCase("Customer"))
                txtID.setText(id != null ? id : result.getCustomerId());
            else
                txtID.setText(id != null ? id : result.getBillTo());
            txtName.setText(result.getCustomerName());
        }

        if (idType == null || !idType.equalsIgnoreCase("Customer")) {
            lbId.setText(AccountingUtil.getString("CustomerStatementUIInfoPane.BillToID"));
            lbName.setText(AccountingUtil.getString("CustomerStatementUIInfoPane.Name"));
        }
        // The currency label and field are filled only for a non-empty currency. Otherwise they
        // keep their earlier text, which is empty at first.
        if (BB2Util.isNotEmptyString(currency)) {
            lbCurrency.setText(AccountingUtil.getString("CustomerStatementUIInfoPane.Currency"));
            txtCurrency.setText(currency);
        }
        if (asOf != null) {
            // Puts the as-of label and field into cells 7 and 8, which init leaves empty.
            add(lbAsOf, "7,0");
            add(txtAsof, "8,0");
            txtAsof.setText(asOf == null ? new Date() : asOf);
        }
        // The listener is added on the first call only, so a single click opens the address view
        // once.
        if (idListener == null) {
            idListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The id is read from the text field when the button is clicked, so it follows
                    // whatever the latest setVO wrote there.
                    String id = txtID.getText();
                    CVAddressActionManager.showCustomerVendorAddress(null, id, false);
                }
            };
            btnID.addActionListener(idListener);
        }
    }

    public void setFather(CustomerStatementUI statementUI) {
        this.father = statementUI;
    }

}
