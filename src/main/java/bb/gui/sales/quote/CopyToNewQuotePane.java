/*
 * Copies an existing quote into a new one under customer, bill-to and ship-to ids that the user
 * may change. The fields start with the source quote's ids. add validates them, asks the server to
 * copy and stores the new quote number. getFollowingUI then opens the update wizard for that
 * number.
 */
package bb.gui.sales.quote;

import bb.common.Quote2QuoteAgent;
import bb.common.QuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CopyToNewQuotePane extends AddActionPane {
    private JLabel lbCustomerId = new JLabel(SalesUtil
            .getString("CopyToNewQuotePane.CustomerID"));

    private JTextField txtCustomerId = new JTextField();

    private JLabel lbBillTo = new JLabel(SalesUtil
            .getString("CopyToNewQuotePane.BillToID"));

    private JTextField txtBillTo = new JTextField();

    private JLabel lbShipTo = new JLabel(SalesUtil
            .getString("CopyToNewQuotePane.ShipToID"));

    private JTextField txtShipTo = new JTextField();

    private JPanel mianPane = new JPanel();

    /**
     * Source quote; only its quote number goes into the copy request, while the three ids come
     * from the text fields.
     */
    QuoteVO vo = null;

    /**
     * Number of the copied quote, set by a successful add; starts empty.
     */
    String quote = "";

    public CopyToNewQuotePane(QuoteVO vo) {
        this.vo = vo;

        txtCustomerId.setText(vo.getCustomerId());
        txtBillTo.setText(vo.getBillToId());
        txtShipTo.setText(vo.getShipToId());

        setLayout(new BorderLayout());
        add(mianPane);

        mianPane.setLayout(new TableLayout());
        mianPane.add(lbCustomerId, null);
        mianPane.add(txtCustomerId, null);
        mianPane.add(lbBillTo, null);
        mianPane.add(txtBillTo, null);
        mianPane.add(lbShipTo, null);
        mianPane.add(txtShipTo, null);

        // All three ids are marked as required, matching the empty checks in add.
        ClientUtil.setRequisiteLabel(new JLabel[] { lbCustomerId, lbBillTo,
                lbShipTo, });
    }

    @Override
    public boolean add() throws Exception {
        if (ClientUtil.isNullString(SalesUtil
                .getString("CopyToNewQuotePane.CustomerID"), txtCustomerId,
                this)) {
            return false;
        }
        if (ClientUtil.isNullString(SalesUtil
                .getString("CopyToNewQuotePane.BillToID"), txtBillTo, this)) {
            return false;
        }
        if (ClientUtil.isNullString(SalesUtil
                .getString("CopyToNewQuotePane.ShipToID"), txtShipTo, this)) {
            return false;
        }
        if (AddressServerActionManager.getInstance().isAddressExistent(
                txtCustomerId.getText())) {
            if (AddressServerActionManager.getInstance().isAddressExistent(
                    txtBillTo.getText())) {
                if (AddressServerActionManager.getInstance().isAddressExistent(
                        txtShipTo.getText())) {
                    Quote2QuoteAgent agent = new Quote2QuoteAgent();
                    agent.setBillToId(txtBillTo.getText());
                    agent.setCustomerId(txtCustomerId.getText());
                    agent.setShipToId(txtShipTo.getText());
                    agent.setQuoteNumber(vo.getQuoteNumber());
                    quote = SalesServerActionManager.getInstance()
                            .copyQuoteToQuote(agent);
                    return true;
                }
            }
            // Reached when the customer exists but the bill-to or ship-to id does not; every
            // missing id gets the same message.
            CommonUI.showMessage(this, SalesUtil
                    .getString("CopyToNewQuotePane.IDdoesnotExist"));
            return false;
        } else {
            CommonUI.showMessage(this, SalesUtil
                    .getString("CopyToNewQuotePane.IDdoesnotExist"));
            return false;
        }
    }

    public String getQuote() {
        return quote;
    }

    public ClientUI getFollowingUI() throws Exception {
        // Because quote starts empty rather than null, the showNoData branch runs only if
        // copyQuoteToQuote returned null.
        if (quote != null) {
            return QuoteActionManager.createUpdateUI(this, quote);
        } else {
            CommonUI.showNoData(this);
        }
        return null;
    }

}
