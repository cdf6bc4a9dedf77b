/*
 * Shows one manufacturer address as display fields on the left and its per-language descriptions
 * on the right, and lets the user switch the address between active and inactive. The constructor
 * stores the owning MfrAddressUI and then builds the layout once in init. No code here writes
 * values into the text fields; they are package-private so other code can reach them. The button
 * next to the ID calls deleteAction. That method reads the owner's vo, asks for confirmation,
 * sends the flipped deleted flag to the server and then asks the owner to refresh.
 */
package bb.gui.addr.mfr;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EmailButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class MfrAddressUIGeneralPane extends JPanel {

    JPanel mainPane = new JPanel();
    /**
     * Layout for mainPane, which receives components in label, field, label, field order, so each
     * label sits beside the field added right after it.
     */
    TableLayout paneTwoLayout = new TableLayout(2, 0, true);
    BorderLayout layout = new BorderLayout();
    JLabel jLabel9 = new JLabel(); // Address 1
    JLabel jLabel10 = new JLabel(); // Address 2
    JTextField txtAddress = new DisplayTextField();
    JLabel jLabel12 = new JLabel();
    DisplayTextField txtID = new DisplayTextField(true);
    DeleteButton btnDelete = new DeleteButton();
    JLabel jLabel14 = new JLabel();
    JTextField txtName = new DisplayTextField();
    JTextField txtAddress2 = new DisplayTextField();
    JLabel jLabel1 = new JLabel(); // city
    JTextField txtCity = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtState = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtZip = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtCountry = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtOfficePhone2 = new DisplayTextField();
    JTextField txtOfficePhone = new DisplayTextField();
    JLabel jLabel11 = new JLabel();
    JPanel emailPane = new JPanel(new BorderLayout());
    JTextField txtOfficeEmail = new DisplayTextField();
    EmailButton btnEmail = new EmailButton();
    JLabel jLabel13 = new JLabel();
    JLabel lbOfficePhone2 = new JLabel();
    JTextField txtOfficeFax = new DisplayTextField();
    JLabel jLabel17 = new JLabel();
    JTextField txtWebsite = new DisplayTextField();
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JLabel jLabel18 = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtComments = new JTextArea();
    /**
     * Right-hand half of the pane; it starts empty and shows nothing until its setItems is called.
     */
    MfrAddressUIMultilingualPane multipane = new MfrAddressUIMultilingualPane();
    /**
     * One row with two equal cells: mainPane goes in the left cell and multipane in the right.
     */
    JPanel dataPane = new JPanel(new GridLayout(1, 2));

    /**
     * Owner whose vo and refresh are used by deleteAction; if it stays null, a click on the button
     * throws a NullPointerException that deleteAction does not catch.
     */
    MfrAddressUI ui = null;

    public MfrAddressUIGeneralPane(MfrAddressUI ui) {
        // Any exception from init is only printed, so a failure leaves a partly built panel
        // instead of stopping the caller.
        try {
            this.ui = ui;
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        setLayout(layout);
        jLabel9.setText(AddressUtil.getString("MfrInfoUIGeneralPane.Address1"));
        jLabel10.setText(AddressUtil.getString("MfrInfoUIGeneralPane.Address2"));
        jLabel12.setText(AddressUtil.getString("MfrInfoUIGeneralPane.ID"));
        jLabel14.setText(AddressUtil.getString("MfrInfoUIGeneralPane.Name"));
        jLabel1.setText(AddressUtil.getString("MfrInfoUIGeneralPane.City"));  // city
        jLabel2.setText(AddressUtil.getString("MfrInfoUIGeneralPane.State"));
        jLabel3.setText(AddressUtil.getString("MfrInfoUIGeneralPane.Zip"));
        jLabel4.setText(AddressUtil.getString("MfrInfoUIGeneralPane.Country")); // country
        jLabel6.setText(AddressUtil.getString("MfrInfoUIGeneralPane.OfficePhone"));
        lbOfficePhone2.setText(AddressUtil.getString("MfrInfoUIGeneralPane.OfficePhone2"));
        jLabel11.setText(AddressUtil.getString("MfrInfoUIGeneralPane.OfficeFax"));
        jLabel13.setText(AddressUtil.getString("MfrInfoUIGeneralPane.OfficeEmail"));  // OfficeEmail
        jLabel17.setText(AddressUtil.getString("MfrInfoUIGeneralPane.Website"));

        jPanel4.setLayout(borderLayout3);

        jPanel5.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        jPanel5.setLayout(borderLayout4);
        jLabel18.setText(AddressUtil.getString("MfrInfoUIGeneralPane.Comments")); // Comments
        txtComments.setEditable(false);
        txtComments.setLineWrap(true);
        txtComments.setRows(2);
        mainPane.setLayout(paneTwoLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        mainPane.add(jLabel12, null);

        // The ID row packs the ID field and the delete button into one cell, so the table still
        // pairs the ID label with a single component.
        JPanel idPane = new JPanel();
        idPane.setLayout(new BorderLayout());
        idPane.add(txtID);

        // The button carries no text here, so its size comes from whatever else DeleteButton
        // shows.
        btnDelete.setText("");
        idPane.add(btnDelete, BorderLayout.EAST);
        // Keeps the button's own width but forces its height to the ID field's preferred height,
        // so the ID row is no taller than a plain field row.
        btnDelete.setPreferredSize(new Dimension(btnDelete.getPreferredSize().width, txtID.getPreferredSize().height));
        mainPane.add(idPane, null);

        mainPane.add(jLabel14, null);
        mainPane.add(txtName, null);
        mainPane.add(jLabel9, null);
        mainPane.add(txtAddress, null);
        mainPane.add(jLabel10, null);
        mainPane.add(txtAddress2, null);
        mainPane.add(jLabel1, null); // city
        mainPane.add(txtCity, null);
        mainPane.add(jLabel2, null);
        mainPane.add(txtState, null);
        mainPane.add(jLabel3, null);
        mainPane.add(txtZip, null);
        mainPane.add(jLabel4, null);
        mainPane.add(txtCountry, null);
        mainPane.add(jLabel17, null);
        mainPane.add(txtWebsite, null);
        mainPane.add(jLabel6, null);
        mainPane.add(txtOfficePhone, null);
        mainPane.add(lbOfficePhone2);
        mainPane.add(txtOfficePhone2);
        mainPane.add(jLabel11, null);
        mainPane.add(txtOfficeFax, null);
        mainPane.add(jLabel13, null);  // OfficeEmail
        // The email pane is added before its children; Swing lays out children when the container
        // is shown, so this order still works.
        mainPane.add(emailPane, null);
        emailPane.add(txtOfficeEmail, BorderLayout.CENTER);
        emailPane.add(btnEmail, BorderLayout.EAST);

        // The comments label and its scrolling text area form the last label and field pair of the
        // table.
        mainPane.add(jLabel18, BorderLayout.NORTH);
        mainPane.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(txtComments, null);

        dataPane.add(mainPane);
        dataPane.add(multipane);
        jPanel4.add(dataPane, BorderLayout.CENTER);
        add(jPanel4, BorderLayout.CENTER);
        //add delete function
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteAction();
            }
        });
    }

    /**
     * Toggles the address's deleted flag. If vo.isDeleted() is true, the prompt asks to activate
     * and false is sent; if it is false, the prompt asks to inactivate and true is sent. A
     * ServerActionException from the call is shown in a dialog, and the owner is not refreshed.
     */
    private void deleteAction() {
        try {
            // Any answer other than Yes from the confirm dialog cancels without a server call.
            if (JOptionPane.YES_OPTION
                    != CommonUI.showWarningConfirm(this,
                    ui.vo.isDeleted() ? AddressUtil.getString("CVAddressUI.ActivethisID") + "?"
                    : AddressUtil.getString("CVAddressUI.InactivethisID") + "?",
                    JOptionPane.YES_NO_OPTION)) {
                return;
            }
            AddressServerActionManager.getInstance().updateManufacturerAddressDeletedFlag(
                    ui.vo.getId(),
                    !ui.vo.isDeleted());
            // Refresh runs only after the server call returned, so the owner reloads the flag that
            // was just changed.
            ui.refresh();
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
    }
}
