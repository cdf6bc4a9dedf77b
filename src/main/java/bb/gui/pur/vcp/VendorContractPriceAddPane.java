/*
 * Collects the fields of a new vendor contract price and stores it on the server. add() trims the
 * window's text fields, requires a contract name and sends a VendorContractPriceVO. It keeps the
 * contract number the server returns in cp. getFollowingUI has to be called after a successful
 * add(), because it uses cp to open the edit UI through
 * VendorContractPriceActionManager.createUpdateUI.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * <p>
 *  to Add a vendor contractprice
 * </p>
 */
public class VendorContractPriceAddPane extends AddActionPane {

    /*使用TableLayout*/
    TableLayout layout = new TableLayout(10, 5);

    /*程序(合同)名称的JLabel*/
    JLabel lbContractName = new JLabel();
    /*程序(合同)名称的JTextField*/
    JTextField txtContractName = new JTextField();

    /*使用币种的JLabel*/
    JLabel lbCurrency = new JLabel();
    /*使用币种的JComboBox*/
    JComboBox txtCurrency = new CurrencyComboBox(false);

    /*生效日期的JLabel*/
    JLabel lbStartDate = new JLabel();
    /*生效日期的JDatePicker*/
    JDatePicker txtStartDate = new JDatePicker();

    /*到期日期的JLabel*/
    JLabel lbExpireDate = new JLabel();
    /*到期日期的JDatePicker*/
    JDatePicker txtExpireDate = new JDatePicker();

    /*程序(合同)描述的JLabel*/
    JLabel lbDescription = new JLabel();
    /**
     * This scroll pane holds the description area, which is placed in its viewport at the end of
     * init().
     */
    JScrollPane jScrollPane1 = new JScrollPane();
    /*程序(合同)描述的JTextArea*/
    JTextArea txtDescription = new JTextArea();

    /**
     * The contract number returned by the server. It stays null until add() gets a number back,
     * and getFollowingUI and getCp depend on it.
     */
    String cp;

    /**
     * 构造类
     */
    public VendorContractPriceAddPane() {
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        this.setLayout(layout);

        /*为程序(合同)名称赋值*/
        lbContractName.setText(SalesUtil.getString(
                                                   "ContractPriceAddPane.ContractName"));
        txtContractName.setText("");
        // A fixed preferred size of 150 by 22 keeps the name field from collapsing in the
        // TableLayout.
        txtContractName.setPreferredSize(new Dimension(150, 22));

        /*为使用币种赋值*/
        lbCurrency.setText(SalesUtil.getString("ContractPriceAddPane.Currency"));

        /*为生效日期赋值*/
        lbStartDate.setText(SalesUtil.getString(
                                                "ContractPriceAddPane.StartDate"));
        /*为到期日期赋值*/
        lbExpireDate.setText(SalesUtil.getString(
                                                 "ContractPriceAddPane.ExpireDate"));

        /*为程序(合同)描述赋值*/
        lbDescription.setText(SalesUtil.getString(
                                                  "ContractPriceAddPane.Description"));
        txtDescription.setText("");
        // Wrapping on word boundaries with 3 visible rows means the scroll pane only needs to
        // scroll vertically for long descriptions.
        txtDescription.setLineWrap(true);
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);

        //设置页面布局
        this.add(lbContractName, null);
        this.add(txtContractName, null);
        this.add(lbCurrency, null);
        this.add(txtCurrency, null);
        this.add(lbStartDate, null);
        this.add(txtStartDate, null);
        this.add(lbExpireDate, null);
        this.add(txtExpireDate, null);
        this.add(lbDescription, null);
        this.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtDescription, null);

        // Only the contract name is marked as required, which matches the single check in add().
        ClientUtil.setRequisiteLabel(lbContractName);
    }

    /**
     * 执行添加操作
     * @return boolean 添加是否成功
     * @throws Exception
     */
    public boolean add() throws Exception {
        // Trimming comes before the name is read, so the empty check below sees the text as this
        // call leaves it.
        ClientUtil.trimWindowTextFields(this);
        /*程序(合同)名称 */
        String name = txtContractName.getText();

        /*程序(合同)名称不能为空 */
        if (name.equals("")) {
            CommonUI.showMessage(this,
                                 SalesUtil.
                                 getString(
                                           "ContractPriceAddPane.MissingContractNameMessage"));
            txtContractName.requestFocus();
            return false;
        }

        /*为程序(合同)赋值  */
        VendorContractPriceVO vo = new VendorContractPriceVO();

        vo.setContractName(name);
        // The currency is stored as the text of the combo's selected item, and the dates are taken
        // as the pickers return them.
        vo.setCurrency(txtCurrency.getSelectedItem().toString());
        vo.setExpireDate(txtExpireDate.getSelectedDate());
        vo.setStartDate(txtStartDate.getSelectedDate());
        vo.setDescription(txtDescription.getText());

        // The server returns the new contract's number, which getFollowingUI later uses to load
        // the edit UI.
        cp = PurchasingServerActionManager.getInstance().
                  addVendorContractPrice(vo);

        // A null number is reported as failure, so getFollowingUI is not reached with a null cp
        // after a reported success.
        if( cp != null )
           return true;
        else
           return false;
    }

    /**
     * 获得下一个UI
     * @return ClientUI 生成下一个UI
     * @throws Exception
     */
    public ClientUI getFollowingUI() throws Exception {
        // This opens the edit UI of the contract just added. If the lookup fails, the error is
        // shown against this pane and null is returned.
        return VendorContractPriceActionManager.createUpdateUI(this, cp);
    }

    public String getCp() {
        return cp;
    }
}
