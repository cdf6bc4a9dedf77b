/*
 * Shows one design control record for editing and writes the edits back into the same
 * DesignControlVO it was built with. The constructor builds the grid, fills each field from the
 * value object and fetches the part description from the engineering server. beforeLeave trims the
 * input and checks that any entered work order and sales order exist on the server. Only after
 * both checks pass does it copy the field values into the value object. The other step callbacks
 * either do nothing or return fixed answers.
 */
package bb.gui.eng.dc;

import bb.common.BB2Part;
import bb.common.DesignControlVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.SalesOrderItemPK;
import bb.common.WorkOrderItemPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWDesignControlGeneralPane extends JPanel implements UpdateStep 
{
  JTextField txtDC = new DisplayTextField(true);
  JTextArea txtDescription = new JTextArea(3,3);
  /**
   * The status choices are limited to CLOSED and OPEN. The constructor selects the value object's
   * status among them.
   */
  GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"CLOSED", "OPEN"});
  DisplayTextField txtDCDate = new DisplayTextField();
  JDatePicker txtCreateDate = new JDatePicker();
  JDatePicker txtDueDate = new JDatePicker();
  JDatePicker txtCloseDate = new JDatePicker();
  JTextField txtWO = new JTextField();
  JTextField txtSO = new JTextField();
  JTextField txtEcn = new JTextField();
  /**
   * Assigned in the constructor and updated in place by beforeLeave, so the caller holding the
   * same object sees the edits.
   */
  private DesignControlVO vo = null;

  JPanel inforPane = new JPanel();
  PartEditBrowersPane txtPart = new PartEditBrowersPane();

  /**
   * The vo argument must not be null, because every field is read from it straight away. init runs
   * first so the components are already laid out when they are filled.
   */
  public UWDesignControlGeneralPane(DesignControlVO vo)
  {
    this.init();
    this.vo = vo;
    this.txtCloseDate.setSelectedDate(vo.getCloseDate());
    this.txtDC.setText(vo.getDesignControlNumber());
    this.txtDCDate.setText(ClientUtil.getDateLocalString(vo.getDate()));
    this.txtDueDate.setSelectedDate(vo.getDueDate());
    this.txtEcn.setText(vo.getEc());
    this.txtCreateDate.setSelectedDate(vo.getOpenDate());
    this.txtPart.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(), "INVENTORY"));
    PartBasicInfo info = null;
    try
    {
      // Looks up the part by number and type in the client's language. On a ServerActionException
      // the error is shown and info stays null, so the description box is left empty.
      info = EngServerActionManager.getInstance().getPartBasicInfo(new PartPK(vo.getPartNumber(), vo.getPartType()), ClientContext.getLanguageCode());
    }
    catch (ServerActionException e)
    {
      ClientUtil.showException(e);
    }
    this.txtDescription.setText(info == null ? "" : info.getDescription());
    this.txtSO.setText(vo.getSalesOrderNumber());
    this.txtStatus.setSelectedItem(vo.getStatus());
    this.txtWO.setText(vo.getWorkOrderNumber());
    // The description is display only and wraps at word boundaries inside its scroll pane.
    this.txtDescription.setEditable(false);
    this.txtDescription.setWrapStyleWord(true);
    this.txtDescription.setLineWrap(true);

    this.txtPart.bindParentComponent(txtDescription);
    this.txtPart.setLanguageCode(ClientContext.getLanguageCode());
    this.txtPart.setPartFormEnable(false);
  }

  private void init()
  {
    this.setLayout(new BorderLayout());
    this.add(inforPane, BorderLayout.CENTER);
    // The grid runs label, field, label, field across four columns. Each widget is placed with a
    // "column,row" constraint, so row 0 pairs the DC number with the status.
    inforPane.setLayout(new TableLayoutEx(new double[]{-2.0, -1, -2.0, -1},
                                          new double[]{-2.0, -2.0,
        -2.0, -2.0, -2.0,
        -2.0}, 10, 5));

    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.DC")), "0,0");
    inforPane.add(txtDC, "1,0");
    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.Status")), "2,0");
    inforPane.add(txtStatus, "3,0");

    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.OpenDate")), "0,1");
    inforPane.add(txtCreateDate, "1,1");
    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.ECN")), "2,1");
    inforPane.add(txtEcn, "3,1");

    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.DueDate")), "0,2");
    inforPane.add(txtDueDate, "1,2");
    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.WO")), "2,2");
    inforPane.add(txtWO, "3,2");

    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.CloseDate")), "0,3");
    inforPane.add(txtCloseDate, "1,3");
    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.SO")), "2,3");
    inforPane.add(txtSO, "3,3");

    // Part number and part description share row 4. Their labels carry extra alignment parts in
    // the constraint, and the description sits in a scroll pane because it can wrap over several
    // lines.
    inforPane.add(new JLabel(EngineeringUtil.getString("UWDesignControlGeneralPane.PartNumber")), "0,4,l,t");
    inforPane.add(txtPart, "1,4");
    inforPane.add(new JLabel(EngineeringUtil.getString("DesignControlUIDescriptionPane.PartDescription")),
                  "2,4,l,t");
    inforPane.add(new JScrollPane(txtDescription), "3,4");
  }

  public void afterActive()
  {
  }

  public boolean beforeCancel()
  {
    // Only a Yes answer to the warning allows the cancel to proceed.
    int answer = CommonUI.showCancelWarningMessage(this);
    return answer == JOptionPane.YES_OPTION;
  }

  public boolean beforeFinish()
  {
    return true;
  }

  public String getDescription()
  {
    // The design control number is passed as an argument into the localized text, so vo must be
    // set here.
    return EngineeringUtil.getString("UWDesignControlGeneralPane.Description", this.vo.getDesignControlNumber());
  }

  public String getTitle()
  {
    return EngineeringUtil.getString("UWDesignControlGeneralPane.Title");
  }

  public void doHelp()
  {
  }

  public boolean isCancelable()
  {
    return true;
  }

  public boolean isFinishable()
  {
    return true;
  }

  /**
   * Returns false after showing a message and focusing the field when a work or sales order is not
   * found or the server check fails. It returns true otherwise.
   */
  public boolean beforeLeave()
  {
    // Trimming first makes a whitespace-only entry count as empty in the checks below and makes
    // the stored values trimmed.
    ClientUtil.trimWindowTextFields(this);
    if (vo != null)
    {
      // An empty work order skips validation and is stored as an empty string.
      if (!"".equalsIgnoreCase(txtWO.getText()))
      {
        try
        {
          String woNumber = txtWO.getText();
          // "order.item" refers to a single order item, otherwise the whole order
          if (woNumber.indexOf(".") != -1)
          {
            // The text splits at the first dot, so "W100.3" checks order "W100" item "3", and
            // "A.B.C" checks order "A" item "B.C".
            String wo = woNumber.substring(0, woNumber.indexOf("."));
            String item = woNumber.substring(woNumber.indexOf(".") + 1);
            boolean result = WorkOrderServerActionManager.getInstance().isWorkOrderItemExist(new WorkOrderItemPK(wo,
                item));
            if (!result)
            {
              CommonUI.showMessage(this, EngineeringUtil.getString("UWDesignControlGeneralPane.wodoesnotexsit",
                                                                   txtWO.getText()));
              txtWO.requestFocus();
              return false;
            }
          }
          else
          {
            // With no dot, the whole text is checked as a work order number.
            boolean result = WorkOrderServerActionManager.getInstance().isWorkOrderExist(txtWO.getText());
            if (!result)
            {
              CommonUI.showMessage(this, EngineeringUtil.getString("UWDesignControlGeneralPane.wodoesnotexsit",
                                                                   txtWO.getText()));
              txtWO.requestFocus();
              return false;
            }
          }
        }
        catch (ServerActionException e)
        {
          // A server failure during the check also returns false, the same as a missing order.
          ClientUtil.showException(this, e);
          return false;
        }
      }

      // Sales orders follow the same rules as work orders, and are checked only after the work
      // order passes.
      if (!"".equalsIgnoreCase(txtSO.getText()))
      {
        try
        {
          String soNumber = txtSO.getText();
          if (soNumber.indexOf(".") != -1)
          {
            String so = soNumber.substring(0, soNumber.indexOf("."));
            String item = soNumber.substring(soNumber.indexOf(".") + 1);
            boolean result = SalesServerActionManager.getInstance().isSalesOrderItemExist(new SalesOrderItemPK(so,
                item));
            if (!result)
            {
              CommonUI.showMessage(this, EngineeringUtil.getString("UWDesignControlGeneralPane.sodoesnotexsit",
                                                                   txtSO.getText()));
              txtSO.requestFocus();
              return false;
            }
          }
          else
          {
            boolean result = SalesServerActionManager.getInstance().isSalesOrderExist(txtSO.getText());
            if (!result)
            {
              CommonUI.showMessage(this, EngineeringUtil.getString("UWDesignControlGeneralPane.sodoesnotexsit",
                                                                   txtSO.getText()));
              txtSO.requestFocus();
              return false;
            }
          }
        }
        catch (ServerActionException e)
        {
          ClientUtil.showException(this, e);
          return false;
        }
      }

      // Values are copied only after both checks pass, so a failed check leaves the value object
      // unchanged.
      vo.setPartNumber(txtPart.getPartNumber());
      vo.setPartType(txtPart.getPartType());
      vo.setCloseDate(txtCloseDate.getSelectedDate());
      vo.setDueDate(txtDueDate.getSelectedDate());
      vo.setEc(txtEcn.getText());
      vo.setOpenDate(txtCreateDate.getSelectedDate());
      vo.setSalesOrderNumber(txtSO.getText());
      // The selected combo item is stored as its string form, CLOSED or OPEN.
      vo.setStatus( txtStatus.getSelectedItem().toString());
      vo.setWorkOrderNumber(txtWO.getText());
    }
    return true;
  }
}
