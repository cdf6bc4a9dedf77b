/*
 * Form for creating a customer sales item, with four labelled rows for sales order number, order
 * item number, quantity and serial number. add trims the fields, requires both order numbers,
 * checks that the quantity is numeric, then sends an agent to the server and keeps the returned
 * VO. getFollowingUI opens the update wizard on that VO. This means add must have returned true
 * first, because vo stays null until a successful add.
 */
package bb.gui.sales.so;

import bb.common.SGSaleItemAgent;
import bb.common.SGSaleItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayoutEx;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class SGCustomerSalesItemAddPane extends AddActionPane
{
    private JLabel lbSalesOrderNumber = new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.SalesOrder"));
    private JTextField txtSalesOrderNumber = new JTextField();
    private JLabel lbSalesOrderItemNumber = new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.ItemNumber"));
    private JTextField txtSalesOrderItemNumber = new JTextField();
    private JLabel lbQty = new JLabel(SalesUtil.getString("SGCustomerSalesItemAddPane.Quantity") + ":");
    private JTextField txtQty = new JTextField();
    private JLabel lbSerialNumber = new JLabel(SalesUtil.getString("SGCustomerSalesItemAddPane.SerialNumber")+":");
    private JTextField txtSerialNumber = new JTextField();

    // -2.0 = preferred size, -1.0 = fill
    double[] cols = {-2.0, -1.0};
    double[] rows = {-2.0, -2.0,-2.0,
                     -2.0};
    TableLayoutEx tablelayout = new TableLayoutEx(cols, rows, 5, 5);

    /**
     * Both start null and are set only by add; vo is the server's copy of the new record and is
     * the input to getFollowingUI.
     */
    SGSaleItemAgent agent = null;
    SGSaleItemVO vo = null;
    public SGCustomerSalesItemAddPane()
    {
        init();
    }

    void init()
    {
        this.setLayout(tablelayout);
        this.add(lbSalesOrderNumber , "0,0");
        this.add(txtSalesOrderNumber,"1,0");
        this.add(lbSalesOrderItemNumber,"0,1");
        this.add(txtSalesOrderItemNumber,"1,1");
        this.add(lbQty,"0,2");
        this.add(txtQty,"1,2");
        this.add(lbSerialNumber,"0,3");
        this.add(txtSerialNumber,"1,3");

        // Only the two order-number labels are marked as required; quantity is checked separately
        // as a number and serial number is optional.
        ClientUtil.setRequisiteLabel(lbSalesOrderItemNumber);
        ClientUtil.setRequisiteLabel(lbSalesOrderNumber);

    }

    public boolean add() throws Exception
    {
        // Trimming comes first so that text made only of spaces counts as empty in the checks that
        // follow.
        ClientUtil.trimWindowTextFields(this);
        // then check if  requisite text fields are empty
        if (ClientUtil.isNullString(SalesUtil.getString("SGCustomerSalesItemAddPane.SONumber"), txtSalesOrderNumber, this)) return false;
        if (ClientUtil.isNullString(SalesUtil.getString("SGCustomerSalesItemAddPane.ItemNumber"), txtSalesOrderItemNumber, this)) return false;
        if (!ClientUtil.isDoubleDigit(SalesUtil.getString("SGCustomerSalesItemAddPane.Quantity"), txtQty, this)) return false;
        agent = new SGSaleItemAgent();
        agent.setSalesOrderNumber(txtSalesOrderNumber.getText());
        agent.setSalesOrderItemNumber(txtSalesOrderItemNumber.getText());
        // The quantity text is passed through ClientUtil.getStringNumber and the result is parsed
        // by BigDecimal; a string BigDecimal rejects makes add throw NumberFormatException.
        agent.setQuantity(new BigDecimal(ClientUtil.getStringNumber(txtQty.getText())));
        agent.setSerialNumber(txtSerialNumber.getText());
        // If the server call throws, the exception leaves add and vo keeps its previous value.
        vo = SalesServerActionManager.getInstance().addSGSaleItem(agent);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception
    {
        // The follow-up editor works on the record just created, with this pane as the parent.
        ClientUI ui = SGCustomerSalesItemActionManager.createUpdateUI(this,vo);
        return ui;
    }
}
