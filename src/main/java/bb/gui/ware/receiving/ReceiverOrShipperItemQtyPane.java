/*
 * Pairs a quantity field with a button that opens ReceiverOrShipperItemLocationAndQtyDialog. The
 * dialog receives the field, the current item, its stored copy, the ordered quantity and the
 * receiver and tracking flags. setItem decides whether the quantity is typed directly or only set
 * through the dialog. Call it before the button can be pressed, because the dialog takes whatever
 * the fields hold at that moment, which is null until then.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.UnderlineBorder;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Map;

import javax.swing.JPanel;

public class ReceiverOrShipperItemQtyPane extends JPanel {
    NumberTextField txtQty = new NumberTextField();

    BB2UIButton btnEditQty = new BB2UIButton(IconStore.PICK_PN_ICON);

    private Object item = null;

    /**
     * Set only by the three-argument setItem. The one-argument form keeps the previous dbItem and
     * orderQty.
     */
    private Object dbItem = null;

    private BigDecimal orderQty = null;

    public ReceiverOrShipperItemQtyPane() {
        this(true);
    }

    public ReceiverOrShipperItemQtyPane(boolean receiver) {
        this(receiver, true);
    }

    /**
     * The flags are captured by the button listener and passed to each new dialog unchanged.
     */
    public ReceiverOrShipperItemQtyPane(final boolean receiver, final boolean needTracking) {
        setLayout(new BorderLayout());
        add(txtQty);
        add(btnEditQty, BorderLayout.EAST);

        btnEditQty.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ReceiverOrShipperItemLocationAndQtyDialog dlg = new ReceiverOrShipperItemLocationAndQtyDialog(
                        ReceiverOrShipperItemQtyPane.this, txtQty, item, dbItem, orderQty, receiver,
                        needTracking);
                dlg.setVisible(true);
            }
        });
    }

    public NumberTextField getTextField() {
        return txtQty;
    }

    public BB2UIButton getButton() {
        return btnEditQty;
    }

    public void setItem(Object item, Object dbItem, BigDecimal orderQty) {
        this.dbItem = dbItem;
        this.orderQty = orderQty;
        setItem(item);
    }

    public void setItem(Object item) {
        this.item = item;
        try {
            // Both values are read by bean property name, so the item can be any object with
            // partNumber and locations properties. On an exception the item is already stored and
            // the error is shown.
            String partNumber = (String) BB2Util.getObjectBeanValue(item, "partNumber");
            Map map = (Map) BB2Util.getObjectBeanValue(item, "locations");
            // Direct typing is allowed only for part number "NA" with at most one location, that
            // is a null map or a size of 0 or 1. Part "NA" with two locations makes the field
            // read-only and shows the button.
            if ("NA".equals(partNumber) && (map == null || map.size() <= 1)) {
                txtQty.setEditable(true);
                txtQty.setBorder(UnderlineBorder.INSTANCE_NORMAL);
                btnEditQty.setVisible(false);
            } else {
                txtQty.setBorder(UnderlineBorder.INSTANCE);
                txtQty.setEditable(false);
                btnEditQty.setVisible(true);
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    public Object getItem() {
        return item;
    }
}
