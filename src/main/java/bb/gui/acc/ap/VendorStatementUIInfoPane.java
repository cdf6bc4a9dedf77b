/*
 * Builds a one-row strip that shows a vendor's id, name and currency, plus an as-of date when one
 * is given. init places the id label and field in columns 0 and 1, the name in columns 3 and 4,
 * and the currency in columns 5 and 6, leaving column 2 empty. setVO fills these fields, and adds
 * the as-of label and field to columns 7 and 8 only when it receives a date.
 */
package bb.gui.acc.ap;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class VendorStatementUIInfoPane extends JPanel {

    BorderLayout borderLayout1 = new BorderLayout( );
    JLabel jLabel2 = new JLabel( );
    AddressBrowserPane txtID = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
    JButton btnID = new BrowserButton( );
    JLabel lbId = new JLabel(AccountingUtil.getString("VendorStatementUIInfoPane.VendorID"));
    JTextField txtName = new DisplayTextField( );
    JLabel lbName = new JLabel(AccountingUtil.getString("VendorStatementUIInfoPane.Name"));
    JTextField txtCurrency = new DisplayTextField( );
    /**
     * Created without text; setVO gives it its label only when a non-empty currency arrives.
     */
    JLabel lbCurrency = new JLabel();
    JLabel lbAsOf = new JLabel(AccountingUtil.getString("CustomerStatementUIInfoPane.Asof"));
    DisplayTextField txtAsof = new DisplayTextField();
    /**
     * Nine columns and one row; only column 4, the name field, has a size value that differs from
     * the rest.
     */
    TableLayoutEx layout = new TableLayoutEx(new double[]{-2.0, -2.0, -2.0, -2.0, -1.0, -2.0, -2.0, -2.0, -2.0},
                                                new double[]{-2.0}, 1,0);

    public VendorStatementUIInfoPane( ) {
        init( );
    }

    private void init( ) {
        setLayout(layout);
        add(lbId, "0,0");
        add(txtID, "1,0");
        add(lbName, "3,0");
        add(txtName, "4,0");
        add(lbCurrency, "5,0");
        add(txtCurrency, "6,0");
    }

    public void setVO(String id, String currency, Date asOf) {
        CustomerVendorAddressInfoVO cv = CVAddressActionManager.getCustomerVendorAddressInfoVO(id);
        // The id and name are written only when the address lookup finds the vendor; otherwise
        // both fields keep whatever they showed before.
        if(cv != null)
        {
            txtID.setText(id);
            txtName.setText(cv.getName());
        }
        // With an empty currency the label stays blank and the field keeps its earlier text.
        if(BB2Util.isNotEmptyString(currency))
        {
            lbCurrency.setText(AccountingUtil.getString("VendorStatementUIInfoPane.Currency"));
            txtCurrency.setText(currency);
        }
        // A null date adds nothing; once added, the as-of label and field stay in the strip for
        // later calls.
        if(asOf != null)
        {
            add(lbAsOf, "7,0");
            add(txtAsof, "8,0");
            txtAsof.setText(asOf == null ? new Date() : asOf);
        }

    }
}
