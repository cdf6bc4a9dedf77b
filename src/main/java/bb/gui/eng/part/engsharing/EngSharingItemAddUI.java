/*
 * A form for adding engineering-sharing items for the company held by the owning list, with two
 * modes: enter one part (optionally a to-part), or take every part of an existing bill of
 * materials. The constructor lays out labelled fields in a two-column grid, and adds the
 * engineering-group row only when the company settings turn on org and level for parts. add()
 * trims the inputs and takes the path chosen by the checkbox, opening EngSharingPartDialog either
 * with the fetched bill or with the typed part data. In both paths the list is passed on so the
 * dialog can work with it.
 */
package bb.gui.eng.part.engsharing;

import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EngGroupComboBox;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class EngSharingItemAddUI extends AddActionPane
{
		/**
		 * The owning list. It supplies the company id and is handed to EngSharingPartDialog. It is
		 * only assigned at the end of the constructor, so the constructor uses its parameter
		 * instead.
		 */
		private EngSharingItemListUI ui = null;
    DisplayTextField txtAddressID = new DisplayTextField();
    PartNumberBrowsePane txtFromPart = new PartNumberBrowsePane();
		PartNumberBrowsePane txtToPart = new PartNumberBrowsePane();
		PartTypeComboBox cmbPartType = new PartTypeComboBox();
		EngGroupComboBox box = new EngGroupComboBox(false);
		PartNumberBrowsePane txtBOM = new PartNumberBrowsePane();
    JCheckBox cbAddFromBOM = new JCheckBox(EngineeringUtil.getString("EngSharingItemAddUI.2AddFromBOM"));

  public EngSharingItemAddUI(EngSharingItemListUI ui)
  {
    // -2.0 = preferred size, -1.0 = fill remaining space
    TableLayoutEx layout = new TableLayoutEx(
      new double[] {-2.0, -1.0},
      new double[] {-2.0, -2.0, -2.0, -2.0,
         -2.0, -2.0, -2.0}, 10, 5);
    setLayout(layout);
    add(new JLabel(EngineeringUtil.getString("EngSharingItemAddUI.CompanyID")), "0,0");
    add(txtAddressID, "1,0");
    add(new JLabel(EngineeringUtil.getString("EngSharingItemAddUI.FromPart")), "0,1");
    add(txtFromPart, "1,1");
    add(new JLabel(EngineeringUtil.getString("EngSharingItemAddUI.ToPart")), "0,2");
		add(txtToPart, "1,2");
		add(new JLabel(EngineeringUtil.getString("EngSharingItemAddUI.PartType")), "0,3");
    add(cmbPartType, "1,3");

		txtBOM.setEditable(false);
    // Switches between the two modes. When checked, the part fields and group box are locked and
    // the BOM field becomes editable with the normal underline. When unchecked, the reverse
    // applies, which matches the starting state set just above.
    cbAddFromBOM.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        txtFromPart.setEditable(!cbAddFromBOM.isSelected());
				txtToPart.setEditable(!cbAddFromBOM.isSelected());
        box.setEnabled(!cbAddFromBOM.isSelected());
        txtBOM.setEditable(cbAddFromBOM.isSelected());
        txtBOM.getTextField().setBorder
            (cbAddFromBOM.isSelected() ? UnderlineBorder.INSTANCE_NORMAL : UnderlineBorder.INSTANCE);
      }
    });
    // getCompanyId reads the list's sharing record directly, so setVO must have run on the list
    // before this form is built.
    txtAddressID.setText(ui.getCompanyId());
		try
    {
      CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
      // Seven rows are declared. With the setting on, rows 4 to 6 hold group, checkbox and BOM.
      // Otherwise checkbox and BOM move up to rows 4 and 5 and the group box is never added.
      if (vo.isShowOrgAndLevelForPart())
      {
        add(new JLabel(EngineeringUtil.getString("EngSharingItemAddUI.EngGroup")), "0,4");
        add(box, "1,4");
        add(new JLabel(" "), "0,5");
        add(cbAddFromBOM, "1,5");
        add(new JLabel(EngineeringUtil.getString("EngSharingItemAddUI.BOMNumber")), "0,6");
        add(txtBOM, "1,6");
      }
      else
      {
        add(new JLabel(" "), "0,4");
        add(cbAddFromBOM, "1,4");
        add(new JLabel(EngineeringUtil.getString("EngSharingItemAddUI.BOMNumber")), "0,5");
        add(txtBOM, "1,5");
      }
    }
    catch (ServerActionException e2)
    {
      ClientUtil.showException(e2);
    }
		this.ui = ui;
  }

  @Override
  public boolean add() throws Exception
  {
    // Trimming first makes a whitespace-only BOM or part number count as empty in the checks
    // below.
    ClientUtil.trimWindowTextFields(this);
		boolean addFromBOM = cbAddFromBOM.isSelected();
    if (addFromBOM)
    {
      String bom = txtBOM.getText();
      String pt = cmbPartType.getSelectedItem().toString();
      // A bill is identified by its number together with the currently selected part type, so the
      // same number under another type is a different bill.
      BillPK pk = new BillPK(bom, pt);
      boolean exist = EngServerActionManager.getInstance().isBillExistent(pk);
      if (!exist)
      {
        CommonUI.showNotExist(this, EngineeringUtil.getString("EngSharingItemAddUI.BOMNumber"));
        // Nothing is opened when the bill is missing, and false is returned to the caller.
        return false;
      }
      BillWithPartInfoResult bill = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk
          (pk, ClientContext.getLanguageCode());
			// The dialog receives the bill with part info in the client's language, plus this
			// form, the list and the company id.
			EngSharingPartDialog dlg = new EngSharingPartDialog(bill, this, ui, ui.getCompanyId());
			dlg.setVisible();
			return true;
    }

    // Only the from-part is required. The to-part may be left blank and is passed on as typed. The
    // field's label, minus its trailing colon, names the field in the message.
    if (ClientUtil.isNullString(StringUtil.removeLastColon(EngineeringUtil.getString("EngSharingItemAddUI.FromPart")), txtFromPart
        .getTextField(), this))
    {
      return false;
    }

		String fromPart = txtFromPart.getText();
		String partType = cmbPartType.getSelectedItem().toString();
    String toPart = txtToPart.getText();
    // The group is read even when the settings hid the group box, so its default selection is used
    // then.
    String engGroup = box.getSelectedItem().toString();
		EngSharingPartDialog.showEngSharingPartDialog(
				 new EngSharingPartDialog.EngSharingAddInfoData(fromPart, toPart, partType, ui.getCompanyId(),engGroup), this, ui);
    return true;
  }

  @Override
  public ClientUI getFollowingUI() throws Exception
  {
    return null;
  }
}
