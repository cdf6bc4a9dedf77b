/*
 * Detail tab for one general ledger approval record, showing user name, employee ID, approval
 * limit with the company currency, and comments. setVO fills the display fields and enables the
 * employee card button only when an employee ID is present. The edit button opens GLApprovalEditUI
 * on the record currently held. retrieveVO reloads that record from the accounting server by
 * employee ID and replaces the held copy when one is found.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class GLApprovalUI  extends ClientUI implements DetailUI{

        BorderLayout layout = new BorderLayout();
        JPanel mainPane = new JPanel();
        ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
            "help,refresh,edit|close");
        BorderLayout mainPaneLayout = new BorderLayout();
        JPanel pane = new JPanel();
        TableLayout paneLayout = new TableLayout();
        JLabel lbUserName = new JLabel();
        DisplayTextField txtUserName = new DisplayTextField();
        JLabel lbLimit = new JLabel();
        DisplayTextField txtLimit = new DisplayTextField();
        JLabel lbCurrency = new JLabel();
        JPanel limitPane = new JPanel(new BorderLayout());
        JLabel lbEmployeeID = new JLabel();
        DisplayTextField txtEmployeeID = new DisplayTextField();
        JPanel employeePane = new JPanel();
        BorderLayout borderLayout1 = new BorderLayout();
        BrowserButton btnEmployee = new BrowserButton();
        JTextAreaLabel txtComments = new JTextAreaLabel();

        /**
         * The record currently shown. It is replaced by setVO with a non-null argument and by
         * retrieveVO when the server returns a record. The edit button and retrieveVO with a null
         * key both read it.
         */
        GeneralLedgerApprovalVO vo = null;
      /**
       * Builds an empty tab; setVO must be called before the edit button or a null-key retrieveVO
       * can use the record.
       */
      public GLApprovalUI() {
          init();
          ClientUtil.setHighlightComponent(txtUserName);
          ClientUtil.setupWindow(this);
      }


      /**
       * The layout matches the edit window, with two additions: a titled border, and a browse
       * button to the east of the employee ID field.
       */
      private void init() {
          this.txtComments.setRows(3);
          this.setTitle(AccountingUtil.getString("GLApprovalUI.Title"));
          this.setLayout(layout);

          mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
          mainPane.setLayout(mainPaneLayout);

          pane.setBorder(ClientUtil.createTitleBorder(
              AccountingUtil.getString("GLApprovalUI.General"), new Insets(10, 10, 10, 10)));
          pane.setLayout(paneLayout);
          lbUserName.setText(AccountingUtil.getString("GLApprovalUI.UserName"));
          lbLimit.setText(AccountingUtil.getString("GLApprovalUI.ApprovalLimit"));
          lbEmployeeID.setText(AccountingUtil.getString("GLApprovalUI.EmployeeID"));
          employeePane.setLayout(borderLayout1);

          // The browse button opens the employee card for the ID shown.
          btnEmployee.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  btnEmployee_actionPerformed(e);
              }
          });

          this.add(mainPane, BorderLayout.CENTER);
          mainPane.add(pane, BorderLayout.CENTER);

          pane.add(lbUserName, null);
          pane.add(txtUserName, null);
          pane.add(lbEmployeeID, null);
          pane.add(employeePane, null);
          employeePane.add(btnEmployee, BorderLayout.EAST);
          employeePane.add(txtEmployeeID, BorderLayout.CENTER);

          limitPane.add(txtLimit);
          limitPane.add(lbCurrency, BorderLayout.EAST);


          pane.add(lbLimit, null);
          pane.add(limitPane, null);


        pane.add(new JLabel(AccountingUtil.getString("GLApprovalEditUI.Comments")), null);
        pane.add(new JScrollPane(txtComments), null);

          this.add(buttonPane, BorderLayout.SOUTH);
          // Edit passes this tab's own record object, so saving in the edit window changes that
          // object too. The save then opens a new detail tab instead of refreshing this one.
          buttonPane.getUpdateButton().addActionListener(new ActionListener() {

              public void actionPerformed(ActionEvent e) {
                  AbstractMainUI.getInstance().showTab(new GLApprovalEditUI(null,
                                                                          vo));
              }
          });
      }

      /**
       * Fills the fields and the button state only for a non-null record. The currency label is
       * refreshed on every call.
       */
      public void setVO(GeneralLedgerApprovalVO vo) {
        if (vo != null) {
            this.vo = vo;
            txtEmployeeID.setText(vo.getEmployeeId());

            // A null or blank ID disables the button; for example "  " trims to "" and turns it
            // off. A null record leaves the button as it was.
            if(vo.getEmployeeId() != null && !vo.getEmployeeId().trim().equals("")){
             btnEmployee.setEnabled(true);
           }
           else{
             btnEmployee.setEnabled(false);
           }

            // Unlike the edit window, which uses toString, this tab formats the limit through
            // ClientUtil.getNumberStringWithTwoDigits.
            txtLimit.setText(ClientUtil.getNumberStringWithTwoDigits(
                vo.getApproveLimit()));
            txtUserName.setText(vo.getUserName());
            txtComments.setText(vo.getComments());
        }

        String currency = CompanySettingServerActionManager.getInstance().
                          getCompanyCurrency();
        lbCurrency.setText(currency);
      }


      void btnEmployee_actionPerformed(ActionEvent e) {
        String id = txtEmployeeID.getText().trim();
        EmployeeActionManager.showEmployeeCard(this, id);
      }

      /**
       * The lookup key is the typed text itself, because records are fetched by the employee ID
       * string.
       */
      public Object getLookUpPK(String text) {
        return text;
      }

      /**
       * A null key reloads the current record by its own employee ID; any other key is used in its
       * string form. When the server returns null, the held record is kept and null is returned.
       */
      public Object retrieveVO(Object key) throws ServerActionException {
        GeneralLedgerApprovalVO temp;
        if (key == null)
            temp = AccountingServerActionManager.getInstance().
                      getGeneralLedgerApprovalByPk(vo.getEmployeeId());
        else
          temp =  AccountingServerActionManager.getInstance().getGeneralLedgerApprovalByPk(key.toString());
        if (temp != null) {
          vo = temp;
          return vo;
        } else {
          return null;
        }

      }

    }
