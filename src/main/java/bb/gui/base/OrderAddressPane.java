/*
 * Shows a customer or vendor address as read-only fields: an ID browser field and the name on a
 * top row, and a collapsible detail panel below it with street, city, state, zip and country.
 * Whether the detail panel is open is held in the static EXPAND flag. That flag is read from a
 * client property when the class loads and written back on every toggle, so new panes open the way
 * the user last left them. Clicking the toggle button on one pane flips every OrderAddressPane
 * that shares its parent container. setVO fills the fields and may change the address type used by
 * the ID field.
 */
package bb.gui.base;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddressBrowserTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OrderAddressPane extends JPanel {
    private static String expandAddress = "Expand Address";
    /**
     * When no property has been saved, EXPAND defaults to true, and any stored value other than
     * "true" makes it false. Being static and public, it is shared by every instance.
     */
    public static boolean EXPAND = ClientUtil.readClientProperty(expandAddress) == null || ClientUtil.readClientProperty(expandAddress).equals("true");
    /**
     * This default is replaced by the constructor argument before init runs, and setVO may change
     * it later.
     */
    private String type = Constant.CVAddressType.CUSTOMER;
    /**
     * Created in init rather than here because it needs the type passed to the constructor.
     */
    private AddressBrowserTextField txtId = null;
    private JTextField txtName = new DisplayTextField();
    private JTextField txtAddress = new DisplayTextField();
    private JTextField txtAddress2 = new DisplayTextField();
    private JTextField txtCity = new DisplayTextField();
    private JTextField txtState = new DisplayTextField();
    private JTextField txtZip = new DisplayTextField();
    private JTextField txtCountry = new DisplayTextField();
    // -2.0 = preferred size, -1.0 = fill remaining space
    private TableLayoutEx idlayout = new TableLayoutEx(new double[]{-2.0, -2.0, -2.0, -1.0, -2.0}, new double[]{-2.0}, 5, 5);
    /**
     * Four rows of four columns in which the second column fills the space, so the address lines
     * that span columns 1 to 3 take the full width.
     */
    private TableLayoutEx detaillayout = new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -2.0}, new double[]{-2.0, -2.0, -2.0, -2.0}, 5, 5);
    private final String MORE_DETAIL = GeneralUtil.getString("OrderAddressPane.MoreDetail");
    private final String LESS_DETAIL = GeneralUtil.getString("OrderAddressPane.LessDetail");
    /**
     * Starts with the expand icon, and init swaps in the hide icon when the pane starts expanded.
     */
    private BrowserButton btnMoreDetail = new BrowserButton(IconStore.EXPANED_ICON);
    private JPanel idPane = new JPanel(idlayout);
    private JPanel detailPane = new JPanel(detaillayout);

    public OrderAddressPane() {
        this(Constant.CVAddressType.CUSTOMER);
    }

    /**
     * type is handed to the ID browser field, for example Constant.CVAddressType.CUSTOMER.
     */
    public OrderAddressPane(String type) {
        this.type = type;
        init();
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(idPane, BorderLayout.NORTH);
        this.add(detailPane);
        // Constraints name a cell as "column,row", or a span as "col1,row1,col2,row2".
        idPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIOrganizationPane.ID")), "0,0");
        txtId = new AddressBrowserTextField(type);
        idPane.add(txtId, "1,0");
        idPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIOrganizationPane.Name")), "2,0");
        idPane.add(txtName, "3,0");
        idPane.add(btnMoreDetail, "4,0");
        // Keeps the preferred width of zip and country small so they don't widen their columns.
        txtZip.setColumns(3);
        txtCountry.setColumns(3);
        detailPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIOrganizationPane.Address1")), "0,0");
        detailPane.add(this.txtAddress, "1,0,3,0");
        detailPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIOrganizationPane.Address2")), "0,1");
        detailPane.add(this.txtAddress2, "1,1,3,1");
        detailPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIOrganizationPane.City")), "0,2");
        detailPane.add(txtCity, "1,2");
        detailPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIOrganizationPane.State")), "2,2");
        detailPane.add(txtState, "3,2");
        detailPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIOrganizationPane.Zip")), "0,3");
        detailPane.add(this.txtZip, "1,3");
        detailPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderUIOrganizationPane.Country")), "2,3");
        detailPane.add(this.txtCountry, "3,3");

        // Initial visibility follows the shared flag, not a per-pane setting.
        detailPane.setVisible(EXPAND);
        if (EXPAND) {
            btnMoreDetail.setIcon(FreeIconStore.HIDE_ICON);
        }
        // The tooltip starts in step with the initial expanded/collapsed state.
        btnMoreDetail.setToolTipText(EXPAND ? LESS_DETAIL : MORE_DETAIL);
        // The button toggles every sibling pane, not only this one.
        btnMoreDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showMoreorLessForAll();
            }
        });
    }

    /**
     * Flips this pane's detail panel, then makes EXPAND, the tooltip, the icon and the saved
     * property match the new visibility. For example, going from collapsed to visible sets EXPAND
     * true, the LESS_DETAIL tooltip, the hide icon and the saved value "true".
     */
    public void showMoreorLessDetail() {
        detailPane.setVisible(!detailPane.isVisible());
        if (detailPane.isVisible()) {
            EXPAND = true;
            btnMoreDetail.setToolTipText(LESS_DETAIL);
            ClientUtil.saveClientProperty(expandAddress, "true");
            btnMoreDetail.setIcon(FreeIconStore.HIDE_ICON);
        } else {
            EXPAND = false;
            btnMoreDetail.setToolTipText(MORE_DETAIL);
            btnMoreDetail.setIcon(FreeIconStore.EXPAND_ICON);
            ClientUtil.saveClientProperty(expandAddress, "false");
        }
        // The visibility change alters the preferred size, and revalidate makes the containers lay
        // out again.
        this.revalidate();
    }

    /**
     * Each found pane flips its own current state, so siblings that started out of step stay out
     * of step. Every call rewrites EXPAND and the saved property, so the last pane in the list
     * decides the stored value.
     */
    private void showMoreorLessForAll() {
        ArrayList<OrderAddressPane> list = searchAllOrderAddressPanes();
        Iterator<OrderAddressPane> it = list.iterator();
        while (it.hasNext()) {
            OrderAddressPane pane = it.next();
            pane.showMoreorLessDetail();
        }
    }

    /**
     * Scans only the direct children of this pane's parent, which include this pane itself. If the
     * parent is null or not a JComponent, the list is empty and the click does nothing.
     */
    private ArrayList<OrderAddressPane> searchAllOrderAddressPanes() {
        ArrayList<OrderAddressPane> list = new ArrayList<OrderAddressPane>();
        Component c = this.getParent();
        if (c instanceof JComponent) {
            JComponent jc = (JComponent) c;
            int count = jc.getComponentCount();
            for (int i = 0; i < count; i++) {
                Component child = jc.getComponent(i);
                if (child instanceof OrderAddressPane) {
                    list.add((OrderAddressPane) child);
                }
            }
        }

        return list;
    }

    /**
     * A null VO, or one whose ID is null or blank, is ignored and leaves the current fields as
     * they are, so this method cannot clear the pane.
     */
    public void setVO(CustomerVendorAddressInfoVO vo) {
        if (vo == null || vo.getId() == null || vo.getId().trim().equals("")) {
            return;
        }
        txtId.setText(vo.getId());
        txtName.setText(vo.getName());
        txtAddress.setText(vo.getAddress());
        txtAddress2.setText(vo.getAddress2());
        txtCity.setText(vo.getCity());
        txtState.setText(vo.getState());
        txtZip.setText(vo.getZip());
        txtCountry.setText(vo.getCountry());
        // The type is replaced only when the VO supplies a non-empty one; otherwise the ID field
        // keeps its earlier type.
        if (vo.getType() != null && !"".equals(vo.getType())) {
            type = vo.getType();
            txtId.setType(vo.getType());
        }
    }

    /**
     * The border changes the insets, hence the revalidate.
     */
    public void setTitle(String title) {
        this.setBorder(ClientUtil.createTitleBorder(title));
        this.revalidate();
    }
}
