/*
 * Add-dialog content that creates an RFQ for a vendor ID entered by the user and then opens that
 * RFQ in the update wizard. add() validates the ID, creates the RFQ on the server and stores the
 * result in vo, and getFollowingUI() builds the wizard from that stored vo. The constructor chosen
 * fixes the creation path: a manufacturing RFQ, a blank purchasing RFQ, or a purchasing RFQ copied
 * from a quote or a sales order, optionally including manufacturer part numbers.
 */
package bb.gui.pur.rfq;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.RequestForQuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.help.HelpTarget;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import javax.swing.JLabel;

public class RfqAddPane extends AddActionPane implements HelpTarget {
    

    JLabel jLabel1 = new JLabel();
    
    AddressBrowserPickPane txtVendorID = new AddressBrowserPickPane(Constant.CVAddressType.VENDOR);
    private boolean isManufacturing = false;


    //return the newly created entity.
    RequestForQuoteVO vo = null;
    String orderNumber =""; // this is the order number that this rfq will be created from
    /**
     * Only "Quote" and "SalesOrder" cause a copy when an order number is set.
     */
    private String copyFrom = "Quote";
    /**
     * When true, a yes/no combo is shown, and a sales-order copy includes MPNs only if the user
     * also picks yes.
     */
    private boolean isCopyMpn = false;
    private YesNoComboBox txtCopyMpn = new YesNoComboBox();

    public RfqAddPane(boolean isManufacturing) {
        this.isManufacturing = isManufacturing;
        init();
    }
    
    public RfqAddPane(String copyFrom, String orderNumber) {
        this(copyFrom, orderNumber, false);
    }
    
    public RfqAddPane(String copyFrom, String orderNumber, boolean isCopyMpn) {
        // The copying constructors always build purchasing RFQs, never manufacturing ones.
        this.isManufacturing = false;
        this.orderNumber = orderNumber;
        this.copyFrom = copyFrom;
        this.isCopyMpn = isCopyMpn;
        init();
    }

    private void init() {
        jLabel1.setText(ClientUtil.getRequisiteLabelString(PurchasingUtil
                .getString("RfqAddPane.VendorID"))); //$NON-NLS-1$

        setLayout(new TableLayout());
        add(jLabel1);
        add(txtVendorID);

        // The MPN row is added only when copying MPNs is offered, so otherwise txtCopyMpn never
        // appears in the pane.
        if (isCopyMpn) {
            add(new JLabel(SalesUtil.getString("CopyToPOPane.CopyMPN")));
            add(txtCopyMpn);
        }
    }

    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        // The ID is upper-cased and trimmed before any check, so " v100 " becomes "V100".
        String id = txtVendorID.getText().toUpperCase().trim();

        if (id.equals("")) { //$NON-NLS-1$
            CommonUI
                    .showMessage(
                            this,
                            PurchasingUtil
                                    .getString("RfqAddPane.MissingVendorIDMessage")); //$NON-NLS-1$
            txtVendorID.requestFocus();
            return false;
        }
        // The ID must exist as a vendor address. Otherwise add() returns false and no RFQ is
        // created.
        if (!CVAddressActionManager.isAddressExistent(id, Constant.CVAddressType.VENDOR)) {
            CommonUI.showMessage(this, PurchasingUtil.getString(
                    "RfqAddPane.VendorIDNotExist", id)); //$NON-NLS-1$
            txtVendorID.requestFocus();
            return false;
        }

        if (!isManufacturing) {
            // With an order number set, the RFQ is copied from that order as copyFrom directs. Any
            // other copyFrom value leaves vo null, in which case getFollowingUI returns null.
            if (BB2Util.isNotEmptyString(orderNumber)) {
                if (copyFrom.equals("Quote"))
                    vo = PurchasingServerActionManager.getInstance()
                    .addRfqFromQuote(id, orderNumber);
                else if (copyFrom.equals("SalesOrder")) {
                    // Both conditions must hold: for example, a combo set to yes with isCopyMpn
                    // false gives false.
                    boolean includeMpn = txtCopyMpn.getValue() && isCopyMpn;
                    vo = PurchasingServerActionManager.getInstance()
                    .addRfqFromSO(id, orderNumber, includeMpn);
                }
            } else {
                vo = PurchasingServerActionManager.getInstance()
                .addRequestForQuote(id);
            }
        } else
            vo = ManServerActionManager.getInstance().addRequestForQuote(id);
        return true;
    }
    
    public ClientUI getFollowingUI() throws Exception {
        // Opens the update wizard for the RFQ number the server assigned.
        if (vo != null)
            return RfqActionManager.createUpdateUI(this, vo.getRequestForQuoteNumber());
        return null;
    }

    @Override
    public String getHelpKey() {
        // Manufacturing and purchasing panes use different help keys.
        if(isManufacturing)
            return "MRfqAddPane";
        else
            return "RfqAddPane";
    }
}
