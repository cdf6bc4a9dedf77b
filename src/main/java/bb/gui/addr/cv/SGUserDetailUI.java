/*
 * Shows a read-only detail view of one SG client program user: customer ID, user name, a masked
 * password with a reset button, contact fields, type and receiver, plus an address panel when the
 * user belongs to a single customer. setVO fills every field and stores the VO, and it has to run
 * before any button is used, because the edit, add, reset and lookup handlers all read that stored
 * VO. A password reset asks for confirmation, asks the address server for a new password, copies
 * it to the clipboard and then clicks refresh. getLookUpPK and retrieveVO turn lookup text back
 * into a full user name and fetch that user's VO from the server.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.SgClientProgramUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.message.MessageUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressWithPopupBrowserPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.EmailBrowserPane;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Detail screen for one SgClientProgramUserVO; the address panel is added to the CENTER region by
 * setVO, not by init.
 */
public class SGUserDetailUI extends ClientUI implements DetailUI
{
  JLabel lbCustomerID = new JLabel(AddressUtil.getString("SGUserDetailUI.CustomerID"));
  AddressWithPopupBrowserPane txtCustomerId = new AddressWithPopupBrowserPane();

  JLabel lbPassword = new JLabel(AddressUtil.getString("SGUserDetailUI.Password"));
  JPasswordField txtPassword = new JPasswordField();
  
  JLabel lbUserName = new JLabel(AddressUtil.getString("SGUserDetailUI.UserName"));
  JTextField  txtUserName = new DisplayTextField();
  
  JLabel lbFullName = new JLabel(AddressUtil.getString("SGUserAddPane.FullName"));
  JTextField  txtFullName = new DisplayTextField();
  
  JLabel lbMobile = new JLabel(AddressUtil.getString("SGUserDetailUI.Mobile"));
  JTextField  txtMobile = new DisplayTextField();
  
  JLabel lbFax = new JLabel(AddressUtil.getString("SGUserDetailUI.Fax"));
  JTextField  txtFax= new DisplayTextField();
  
  JLabel lbEmail = new JLabel(AddressUtil.getString("SGUserDetailUI.Email"));
  EmailBrowserPane txtEmail= new EmailBrowserPane();
  
  JLabel lbCustomerName = new JLabel(AddressUtil.getString("SGUserDetailUI.CustomerName"));
  JTextField txtCustomerName = new DisplayTextField();
  
  JLabel lbCustomerAddr1 = new JLabel(AddressUtil.getString("SGUserDetailUI.Address1"));
  JTextField txtCustomerAddress1 = new DisplayTextField();
  
  JLabel lbCustomerAddr2 = new JLabel(AddressUtil.getString("SGUserDetailUI.Address2"));
  JTextField txtCustomerAddress2 = new DisplayTextField();
  
  JLabel lbCustomerCity = new JLabel(AddressUtil.getString("SGUserDetailUI.City"));
  JTextField txtCustomerCity = new DisplayTextField();
  
  JLabel lbCustomerState = new JLabel(AddressUtil.getString("SGUserDetailUI.State"));
  JTextField txtCustomerState = new DisplayTextField();
  
  JLabel lbCustomerZip = new JLabel(AddressUtil.getString("SGUserDetailUI.Zip"));
  JTextField txtCustomerZip = new DisplayTextField();
  
  JLabel lbCustomerCountry = new JLabel(AddressUtil.getString("SGUserDetailUI.Country"));
  JTextField txtCustomerCountry = new DisplayTextField();
  
  /**
   * Shows the type code as a localized string from CGUserComboBox.getI18NStr.
   */
  JTextField txtType = new DisplayTextField();
  
  JButton btnReset = new BB2UIButton(AddressUtil.getString("SGUserDetailUI.Reset"),IconStore.RESET_ICON);
  // -2.0 = preferred size, -1.0 = fill
  double[] column = new double[]{ -2.0, -1.0 };

  /**
   * Nine rows, one for each label and field pair that init places in mainPane at rows 0 to 8;
   * addressPane uses rows 0 to 6 of the same spec.
   */
  double[] row = new double[]
 {
       -2.0,
       -2.0,
       -2.0,
       -2.0,
       -2.0,
       -2.0,
       -2.0,
       -2.0,
       -2.0
 };

 
  /**
   * The same layout instance is handed to both mainPane and addressPane.
   */
  TableLayoutEx tablelayout = new TableLayoutEx(column, row, 5, 5);
  JPanel mainPane = new JPanel(tablelayout);
  JPanel addressPane = new JPanel(tablelayout);
  /**
   * Stays null until setVO runs; the edit, add, reset and lookup paths dereference it.
   */
  SgClientProgramUserVO vo = null;
  /**
   * Of the buttons built from this spec, this class wires only the update, add and refresh buttons
   * and the lookup pane.
   */
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
  private JTextField txtReceiver=new DisplayTextField();
  
  /**
   * Replaced on every setVO call; when it is D, user names carry a "." plus customer ID suffix
   * that the display strips and getLookUpPK adds back.
   */
  private String sgType=Constant.SGType.C;
  
  

  /**
   * init has to build and wire the components before ClientUtil.setupWindow is applied to this
   * window.
   */
  public SGUserDetailUI()
  {
    init();
    ClientUtil.setupWindow(this);
  }

  void init()
  {
    setTitle(AddressUtil.getString("SGUserDetailUI.SGUserDetail"));
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

    mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
    // Holds the password field with the reset button on its east side, so both share the field
    // column of row 2.
    JPanel pwdPane=new JPanel(new BorderLayout());
    mainPane.add(lbCustomerID, "0,0");
    mainPane.add(txtCustomerId, "1,0");

    mainPane.add(lbUserName, "0,1");
    mainPane.add(txtUserName, "1,1");
    mainPane.add(lbPassword, "0,2");
    mainPane.add(pwdPane, "1,2");

    mainPane.add(lbFullName, "0,3");
    mainPane.add(txtFullName, "1,3");
    mainPane.add(lbMobile, "0,4");
    mainPane.add(txtMobile, "1,4");
    mainPane.add(lbFax, "0,5");
    mainPane.add(txtFax, "1,5");

    mainPane.add(lbEmail, "0,6");
    mainPane.add(txtEmail, "1,6");
    
    mainPane.add(new JLabel(AddressUtil.getString("SGUserDetailUI.Type")), "0,7");
    mainPane.add(txtType, "1,7");
    
    mainPane.add(new JLabel(MessageUtil.getString("SendNoticeUI.Receiver")), "0,8");
    mainPane.add(txtReceiver, "1,8");
    
    // The password can't be typed in; it changes only through ResetPassWord.
    txtPassword.setEditable(false);
    pwdPane.add(txtPassword);
    pwdPane.add(btnReset,BorderLayout.EAST);

    add(mainPane, BorderLayout.NORTH);
    
    add(buttonPane, BorderLayout.SOUTH);

    btnReset.addActionListener(new ActionListener()
                               {
                                 public void actionPerformed(ActionEvent e)
                                 {
                                   ResetPassWord();
                                 }
                               });
    
    // Opens the update screen for the current VO, passing sgType so the update UI treats the name
    // suffix the same way.
    buttonPane.getUpdateButton().addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        AbstractMainUI.getInstance().showTab(SGUserActionManager.createUpdateUI(SGUserDetailUI.this, vo,sgType));
      }
    });
    buttonPane.getAddButton().addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The add pane takes the current VO's type; type D takes its dialog title from the sales
        // strings and every other type from the address strings.
        ClientUI ui=AddUI.createAddDialog(new SGUserAddPane(vo.getType()), 
          Constant.SGType.D.equalsIgnoreCase(vo.getType())?SalesUtil.getString("SalesOrderHomePageAddSgUserPane.2AddDGUser"):AddressUtil.getString("SGUserDetailUI.2AddSGUser"));
        AbstractMainUI.getInstance().showTab(ui);
      }
    });
    
  }

  /**
   * Uses the VO's own type as sgType; a null vo throws here.
   */
  public void setVO(SgClientProgramUserVO vo)
  {
    setVO(vo, vo.getType());
  }

  /**
   * Example of the name trimming: with sgType D, user name "joe.C100" and customer ID "C100", the
   * name ends with ".C100", so it keeps 8 - 4 - 1 = 3 characters and shows "joe".
   */
  public void setVO(SgClientProgramUserVO vo, String sgType)
  {
    this.sgType=sgType;
    this.vo = vo;
    txtEmail.setText(vo.getUserEmail());
    txtFax.setText(vo.getFax());
    txtFullName.setText(vo.getFullName());
    txtMobile.setText(vo.getMobile());

    txtPassword.setText("123456");
    
    String userName=vo.getUserName();
    String custId=vo.getCustID();
    if (this.sgType!=null&&Constant.SGType.D.equalsIgnoreCase(this.sgType)&&userName!=null&&custId!=null&&userName.endsWith("."+custId))
    {
      userName=userName.substring(0,userName.length()-custId.length()-1);
    }
    txtUserName.setText(userName);
    txtCustomerId.setText(vo.getCustID());
    txtType.setText(CGUserComboBox.getI18NStr(vo.getType()));
    txtReceiver.setText(vo.getReceiver());
    // The address panel is added only when the customer ID has no comma, which means one customer;
    // a comma-separated ID list shows no address.
    if (vo.getCustID().indexOf(",") == -1)
    {
      addressPane.setBorder(ClientUtil.createTitleBorder(AddressUtil.getString("SGUserDetailUI.AddressInfomation")));
      add(addressPane, BorderLayout.CENTER);

      addressPane.add(lbCustomerName, "0,0");
      addressPane.add(txtCustomerName, "1,0");

      addressPane.add(lbCustomerAddr1, "0,1");
      addressPane.add(txtCustomerAddress1, "1,1");

      addressPane.add(lbCustomerAddr2, "0,2");
      addressPane.add(txtCustomerAddress2, "1,2");

      addressPane.add(lbCustomerCity, "0,3");
      addressPane.add(txtCustomerCity, "1,3");

      addressPane.add(lbCustomerState, "0,4");
      addressPane.add(txtCustomerState, "1,4");

      addressPane.add(lbCustomerZip, "0,5");
      addressPane.add(txtCustomerZip, "1,5");

      addressPane.add(lbCustomerCountry, "0,6");
      addressPane.add(txtCustomerCountry, "1,6");
      if (vo.getCustomerAddressInfo() != null)
      {
        txtCustomerAddress1.setText(vo.getCustomerAddressInfo().getAddress());
        txtCustomerAddress2.setText(vo.getCustomerAddressInfo().getAddress2());
        txtCustomerCity.setText(vo.getCustomerAddressInfo().getCity());
        txtCustomerCountry.setText(vo.getCustomerAddressInfo().getCountry());
        txtCustomerName.setText(vo.getCustomerAddressInfo().getName());
        txtCustomerState.setText(vo.getCustomerAddressInfo().getState());
        txtCustomerZip.setText(vo.getCustomerAddressInfo().getZip());
      }
      else
      {
        txtCustomerAddress1.setText("");
        txtCustomerAddress2.setText("");
        txtCustomerCity.setText("");
        txtCustomerCountry.setText("");
        txtCustomerName.setText("");
        txtCustomerState.setText("");
        txtCustomerZip.setText("");
      }
    }
    // The lookup text is the trimmed name, so a lookup has to go through getLookUpPK to get the
    // full user name back.
    buttonPane.getLookUpPane().setLookupText(userName);
  }

  /**
   * Resets the password on the server after a yes/no confirmation; answering no or closing the
   * dialog changes nothing.
   */
  void ResetPassWord()
  {
    String newPwd = "";
    if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this
                                            , AddressUtil.getString("SGUserDetailUI.suretoreset")
                                            , AddressUtil.getString("SGUserDetailUI.Selectanoption")
                                            , JOptionPane.YES_NO_OPTION))
    {
      return;
    }
    try
    {
      // Sends the full stored user name, including any customer ID suffix.
      newPwd = AddressServerActionManager.getInstance().resetSgClientProgramPassword(vo.getUserName());
    }
    catch (ServerActionException e)
    {
      // On a server error the message is shown and the method returns before the clipboard, the
      // field or the refresh button is touched.
      ClientUtil.showException(e);
      e.printStackTrace();
      return;
    }

    // The new password goes on the system clipboard, and the message that follows tells the user
    // to paste it with Ctrl+V.
    StringSelection selection = new StringSelection(newPwd);
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);

    CommonUI.showMessage(this, AddressUtil.getString("SGUserDetailUI.Success")
                            + newPwd + AddressUtil.getString("SGUserDetailUI.useCtrlVtoPaste"));
    txtPassword.setText(newPwd);
    // Fires the button pane's refresh action after the new password is shown.
    buttonPane.getRefreshButton().doClick();
  }

  /**
   * Rebuilds the full user name from lookup text: for type D, "joe" with customer ID "C100" gives
   * "joe.C100"; any other type returns the text unchanged.
   */
  public Object getLookUpPK(String text)
  {
    if (sgType!=null&&Constant.SGType.D.equalsIgnoreCase(sgType))
    {
      return text+"."+vo.getCustID();
    }
    return text;
  }

  /**
   * A null key falls back to the current VO's user name; a non-null key has to be a String, or the
   * cast throws ClassCastException.
   */
  public Object retrieveVO(Object key) throws ServerActionException
  {
    String username="";
    if (key != null)
    {
      username = (String) key;
    }
    else
    {
      username = vo.getUserName();
    }
    return AddressServerActionManager.getInstance().getSgClientProgramUser(username);
  }
}
