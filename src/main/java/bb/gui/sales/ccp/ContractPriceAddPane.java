/*
 * Form for creating a contract price from a name, currency, start and expiry dates, and a
 * description, laid out as label and field pairs. add checks that a name was entered, builds a
 * ContractPriceVO, sends it to the sales server and keeps the returned identifier in cp.
 * getFollowingUI then opens the update window for that identifier, so it depends on add having run
 * and returned true.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ContractPriceAddPane extends AddActionPane {
    public final static String TITLE = ""; //$NON-NLS-1$

    TableLayout layout = new TableLayout(10, 5);
    JLabel jLabel2 = new JLabel();
    JTextField txtContractName = new JTextField();
    JLabel jLabel1 = new JLabel();
    JComboBox txtCurrency = new CurrencyComboBox(false);
    JLabel jLabel3 = new JLabel();
    JDatePicker txtStartDate = new JDatePicker();
    JLabel jLabel4 = new JLabel();
    JDatePicker txtExpireDate = new JDatePicker();
    JLabel jLabel5 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    /**
     * Identifier returned by the server from add; it is null before add and whenever the server
     * returned null.
     */
    String cp;

    public ContractPriceAddPane() {
        try {
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        this.setLayout(layout);
        jLabel2.setText(SalesUtil.getString("ContractPriceAddPane.ContractName"));
        txtContractName.setText("");
        txtContractName.setPreferredSize(new Dimension(150, 22));
        jLabel1.setText(SalesUtil.getString("ContractPriceAddPane.Currency"));
        jLabel3.setText(SalesUtil.getString("ContractPriceAddPane.StartDate"));
        jLabel4.setText(SalesUtil.getString("ContractPriceAddPane.ExpireDate"));
        jLabel5.setText(SalesUtil.getString("ContractPriceAddPane.Description"));
        txtDescription.setText("");
        txtDescription.setLineWrap(true);
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);
        this.add(jLabel2, null);
        this.add(txtContractName, null);

        this.add(jLabel1, null);
        this.add(txtCurrency, null);

        this.add(jLabel3, null);
        this.add(txtStartDate, null);

        this.add(jLabel4, null);
        this.add(txtExpireDate, null);

        this.add(jLabel5, null);
        this.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtDescription, null);

        // Marks the contract name as required, and it is the only field that add checks.
        ClientUtil.setRequisiteLabel(jLabel2);
    }

    @Override
    public boolean add() throws Exception {
        // Trimming comes first, so a name of only spaces counts as empty.
        ClientUtil.trimWindowTextFields(this);
        String name = txtContractName.getText();
        if (name.equals("")) {
            CommonUI.showMessage(this, SalesUtil
                    .getString("ContractPriceAddPane.MissingContractNameMessage"));
            txtContractName.requestFocus();
            return false;
        }
        ContractPriceVO vo = new ContractPriceVO();
        vo.setContractName(name);
        // Reads the combo box's selected item through toString, so the combo box needs a
        // selection.
        vo.setCurrency(txtCurrency.getSelectedItem().toString());
        vo.setExpireDate(txtExpireDate.getSelectedDate());
        vo.setStartDate(txtStartDate.getSelectedDate());
        vo.setDescription(txtDescription.getText());
        // The returned identifier decides both the result of add and whether a following window is
        // opened.
        cp = SalesServerActionManager.getInstance().addContractPrice(vo);
        if (cp != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        // With no identifier, no follow-up window is opened.
        if (cp != null) {
            return ContractPriceActionManager.createUpdateUI(this, cp);
        } else {
            return null;
        }
    }
    /**
     * Dialog title, looked up from the resources when the class loads.
     */
    public final static String ADD_TITLE = SalesUtil.getString("ContractPriceActionManager.AddNewContractPrice");
}
