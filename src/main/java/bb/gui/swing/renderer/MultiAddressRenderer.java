/*
 * Renders a collection of address IDs as a row of HTML links and, on click, lets the user pick one
 * vendor address in a modal dialog. The renderer and the action read different data: the cell
 * value is a Collection of Strings, while actionPerformed expects a HighUsagePartResult and lists
 * its vendors. Pressing OK with exactly one entry selected closes the dialog and opens that
 * customer/vendor address.
 */
package bb.gui.swing.renderer;

import bb.common.HighUsagePartResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import twaver.Node;
import twaver.list.TList;

public class MultiAddressRenderer extends CenteredHyperRenderer implements CustomRenderer {
    private final static String ICON_ADDRESS = "/bb/gui/images/leaf.png";

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Values that are not Collections keep the text the superclass set.
        if (value instanceof Collection) {
            Collection c = (Collection) value;
            // The collection may hold only Strings or nulls; any other element makes toArray throw
            // ArrayStoreException.
            String items[] = (String[]) c.toArray(new String[0]);
            String text = "<html>";
            if (items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    String item = items[i];
                    // Null and blank entries get no link; ["V1","V2"] becomes <html><a
                    // href='#'>V1</a>,<a href='#'>V2</a>.
                    if (item != null)
                        if (!item.trim().equals("")) {
                            text += "<a href='#'>" + item + "</a>";
                            if (i < items.length - 1)
                                text += ",";
                        }
                }
                setText(text);
            } else {
                // An empty collection clears the cell text.
                setText(null);
            }
        }
        return this;
    }

    public void actionPerformed(final Component parent, Object value) {
        // Other value types are ignored, so the click does nothing.
        if (value instanceof HighUsagePartResult) {
            HighUsagePartResult result = (HighUsagePartResult) value;

            Collection vendors = result.getVendors();

            Window window = ClientUtil.getWindowForComponent(parent);
            final JDialog dlg = new JDialog(window);
            // The dialog is modal, so setVisible at the end blocks until the dialog is disposed.
            dlg.setModal(true);
            dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dlg.setSize(400, 300);
            dlg.setTitle(GeneralUtil.getString("MultiAddressRenderer.PickVendorAddress"));

            // center pane
            String items[] = (String[]) vendors.toArray(new String[0]);
            final TList list = new TList();
            if (items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    String item = items[i];
                    Node node = new Node();
                    node.setIcon(ICON_ADDRESS);
                    node.setName(item);
                    // The first vendor is preselected, so OK works without a click whenever the
                    // list has entries.
                    if (i == 0) {
                        node.setSelected(true);
                    }
                    list.getDataBox().addElement(node);
                }
            }
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            JPanel centerPane = new JPanel(new BorderLayout());
            centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
            centerPane.add(new JScrollPane(list), BorderLayout.CENTER);
            dlg.getContentPane().add(centerPane, BorderLayout.CENTER);
            // south pane
            ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|ok,cancel");
            buttonPane.getOkButton().addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // OK needs exactly one selected address; otherwise a message is shown and the
                    // dialog stays open.
                    if (list.getDataBox().getSelectionModel().size() != 1) {
                        CommonUI.showMessage(list, GeneralUtil
                                .getString("MultiAddressRenderer.Pleaseselectoneaddress"));
                        return;
                    }
                    // The dialog is disposed before the address view opens; the node name is the
                    // address ID passed on.
                    dlg.dispose();
                    String addressID = list.getDataBox().getSelectionModel().lastElement().getName();
                    CVAddressActionManager.showCustomerVendorAddress(parent, addressID, false);
                }
            });
            dlg.getContentPane().add(buttonPane, BorderLayout.SOUTH);
            ClientUtil.setupWindow(dlg);
            dlg.setVisible(true);
        }
    }
}
