/*
 * Edits the general fields of a manufacturer address and the comments text, as one UpdateStep. The
 * constructor copies the vo's values into the fields when a vo is given, and beforeLeave trims all
 * text fields and copies them back into that same vo, along with a client-property flag taken from
 * the checkbox. The ID is shown but never written back. A two-column grid puts the name and postal
 * fields on the left and country, phone, fax, email and website on the right, with the comments
 * area filling the space below.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerAddressVO;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWMfrAddressGeneralPane extends JPanel implements UpdateStep {
    BorderLayout layout = new BorderLayout();
    JPanel commentPane = new JPanel();
    JPanel generalInfoPane = new JPanel();
    BorderLayout commentPaneLayout = new BorderLayout();
    GridLayout generalPaneLayout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(10, 5);
    TableLayout rightPaneLayout = new TableLayout(10, 5);
    JLabel jLabel1 = new JLabel();
    JTextField txtState = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtName = new JTextField();
    JTextField txtAddress1 = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtZip = new JTextField();
    JLabel jLabel5 = new JLabel();
    /**
     * Holds the ID read from the vo; beforeLeave does not copy it back.
     */
    JTextField txtID = new DisplayTextField(true);
    JLabel jLabel6 = new JLabel();
    JTextField txtCity = new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField txtPhone = new JTextField();
    JLabel jLabel8 = new JLabel();
    JTextField txtEmail = new JTextField();
    JLabel jLabel9 = new JLabel();
    JTextField txtFax = new JTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtWebsite = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtCountryCode = new JTextField();
    JLabel jLabel12 = new JLabel();
    JTextField txtPhone2 = new JTextField();
    JLabel jLabel13 = new JLabel();
    JTextField txtAddress2 = new JTextField();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextArea txtComments = new JTextArea();
    JLabel lbCountry = new JLabel(AddressUtil
            .getString("UWMfrAddressGeneralPane.Country"));
    JTextField txtCountry = new JTextField();
    /**
     * When null, every field stays empty and beforeLeave copies nothing.
     */
    ManufacturerAddressVO vo = null;
    /**
     * Its state is not loaded from the vo; on leave it adds the flag when ticked and clears it otherwise.
     */
    JCheckBox cbUpdatePartMPNName = new JCheckBox(AddressUtil
            .getString("UWMfrAddressGeneralPane.UpdatePartMNPName"));
    
    public UWMfrAddressGeneralPane(ManufacturerAddressVO vo) {
        // Components are laid out first and then filled from the vo.
        this.init();
        this.vo = vo;
        if(vo != null) {
        	txtID.setText(vo.getId());
        	txtName.setText(vo.getName());
	        txtAddress1.setText(vo.getAddressOne());
	        txtAddress2.setText(vo.getAddressTwo());
	        txtCity.setText(vo.getCity());
	        txtComments.setText(vo.getComments());
	        txtCountryCode.setText(vo.getCountryCode());
	        txtEmail.setText(vo.getEmail());
	        txtFax.setText(vo.getFax());
	        txtPhone.setText(vo.getPhone());
	        txtPhone2.setText(vo.getPhone2());
	        txtState.setText(vo.getState());
	        txtWebsite.setText(vo.getWebSite());
	        txtZip.setText(vo.getZip());
	        txtCountry.setText(vo.getCountry());
        }
    }

    private void init() {
        this.setLayout(layout);
        commentPane.setLayout(commentPaneLayout);
        generalInfoPane.setLayout(generalPaneLayout);
        // GridLayout gives equal cells, so with two columns leftPane and rightPane each take half
        // the width, 10 px apart.
        generalPaneLayout.setColumns(2);
        generalPaneLayout.setHgap(10);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        // Label numbers do not follow screen order (jLabel13 is Name, jLabel2 is Zip, jLabel3 is
        // Comments), so match each label to its field by the key passed to AddressUtil.getString.
        jLabel1.setText(AddressUtil.getString("UWMfrAddressGeneralPane.ID"));
        jLabel2.setText(AddressUtil.getString("UWMfrAddressGeneralPane.Zip"));
        jLabel4.setText(AddressUtil.getString("UWMfrAddressGeneralPane.City"));
        jLabel5.setText(AddressUtil
                .getString("UWMfrAddressGeneralPane.Address2"));
        jLabel6.setText(AddressUtil
                .getString("UWMfrAddressGeneralPane.Address1"));
        jLabel7.setText(AddressUtil
                .getString("UWMfrAddressGeneralPane.CountryCode"));
        jLabel8
                .setText(AddressUtil.getString("UWMfrAddressGeneralPane.Email"));
        jLabel9.setText(AddressUtil
                .getString("UWMfrAddressGeneralPane.Website"));
        jLabel10.setText(AddressUtil.getString("UWMfrAddressGeneralPane.Fax"));
        jLabel11.setText(AddressUtil
                .getString("UWMfrAddressGeneralPane.Phone2"));
        jLabel12.setText(AddressUtil
                .getString("UWMfrAddressGeneralPane.Phone"));
        jLabel13.setText(AddressUtil.getString("UWMfrAddressGeneralPane.Name"));
        jLabel14.setText(AddressUtil
                .getString("UWMfrAddressGeneralPane.State"));
        jLabel3.setText(AddressUtil
                .getString("UWMfrAddressGeneralPane.Comments"));
        // Comments wrap at word boundaries, and three rows set the area's preferred height.
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(3);
        commentPaneLayout.setHgap(0);
        commentPaneLayout.setVgap(5);

        // In a BorderLayout the NORTH part keeps its preferred height and CENTER takes what is
        // left, so the fields stay compact and the comments area grows with the panel.
        this.add(commentPane, BorderLayout.CENTER);
        this.add(generalInfoPane, BorderLayout.NORTH);
        generalInfoPane.add(leftPane, null);
        // Each side receives its components as label-then-field pairs in display order.
        leftPane.add(jLabel1, null);
        leftPane.add(txtID, null);
        leftPane.add(jLabel13, null);
        // txtName is added without a constraint, which BorderLayout treats as CENTER, so it
        // stretches while the checkbox to its EAST keeps its preferred width.
        JPanel namePane = new JPanel(new BorderLayout());
        namePane.add(txtName);
        namePane.add(cbUpdatePartMPNName, BorderLayout.EAST);
        leftPane.add(namePane, null);
        leftPane.add(jLabel6, null);
        leftPane.add(txtAddress1, null);
        leftPane.add(jLabel5, null);
        leftPane.add(txtAddress2, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtCity, null);
        leftPane.add(jLabel14, null);
        leftPane.add(txtState, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtZip, null);
        generalInfoPane.add(rightPane, null);
        rightPane.add(lbCountry, null);
        rightPane.add(txtCountry, null);
        rightPane.add(jLabel7, null);
        rightPane.add(txtCountryCode, null);
        rightPane.add(jLabel12, null);
        rightPane.add(txtPhone, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtPhone2, null);
        rightPane.add(jLabel10, null);
        rightPane.add(txtFax, null);
        rightPane.add(jLabel8, null);
        rightPane.add(txtEmail, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtWebsite, null);
        commentPane.add(jLabel3, BorderLayout.NORTH);
        // The scroll pane keeps long comments from enlarging the panel.
        commentPane.add(new JScrollPane(txtComments), BorderLayout.CENTER);

    }
    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#afterActive()
     */
    public void afterActive() {
        
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#beforeFinish()
     */
    public boolean beforeFinish() {
        return true;
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#doHelp()
     */
    public void doHelp() {
        
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#isCancelable()
     */
    public boolean isCancelable() {
        return true;
    }

    /* (non-Javadoc)
     * @see bb.gui.swing.UpdateStep#isFinishable()
     */
    public boolean isFinishable() {
        return true;
    }

	@Override
	public boolean beforeLeave() {
		// Trimming runs before the copy, so the vo receives trimmed text.
		ClientUtil.trimWindowTextFields(this);
		if(vo != null) {
	        // Every editable field goes back, name included; the ID is left untouched.
	        vo.setAddressOne(txtAddress1.getText());
	        vo.setAddressTwo(txtAddress2.getText());
	        vo.setCity(txtCity.getText());
	        vo.setComments(txtComments.getText());
	        vo.setCountry(txtCountry.getText());
	        vo.setCountryCode(txtCountryCode.getText());
	        vo.setEmail(txtEmail.getText());
	        vo.setFax(txtFax.getText());
	        vo.setPhone(txtPhone.getText());
	        vo.setPhone2(txtPhone2.getText());
	        vo.setState(txtState.getText());
	        vo.setZip(txtZip.getText());
	        vo.setWebSite(txtWebsite.getText());
	        vo.setName(txtName.getText());
		    // The flag is put only when ticked and removed when the box is cleared.
		    if(cbUpdatePartMPNName.isSelected()) {
		        vo.getClientProperties().put("UpdatePartMNPName", true);
		    } else {
		        vo.getClientProperties().remove("UpdatePartMNPName");
		    }
		}
		// Always true, so leaving this step is never blocked by its contents.
		return true;
	}
}
