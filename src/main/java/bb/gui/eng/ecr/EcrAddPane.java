/*
 * Add-dialog pane that creates a new ECR for a part identified by number and type. add() trims the
 * window's text fields, requires a part number, checks that the part exists, then has the server
 * create the request; getFollowingUI opens the update wizard for the new request's number.
 */
package bb.gui.eng.ecr;

import bb.common.EngineeringChangeRequestVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;

public class EcrAddPane
    extends AddActionPane
{
  JLabel jLabel1 = new JLabel();
  TableLayout layout = new TableLayout(5, 5);
  PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
  JLabel jLabel2 = new JLabel();
  PartTypeComboBox txtPartType = new PartTypeComboBox();
  /**
   * Set only by a successful add(); null before that or after a failed check.
   */
  EngineeringChangeRequestVO ecr;

  public EcrAddPane()
  {
    init();
  }

  private void init()
  {
    jLabel1.setText(EngineeringUtil.getString("EcrAddPane.PartNumber"));
    this.setLayout(layout);
    jLabel2.setText(EngineeringUtil.getString("EcrAddPane.PartType"));
    txtPartNumber.setText("");
    this.add(jLabel1, BorderLayout.NORTH);
    this.add(txtPartNumber, null);
    this.add(jLabel2, null);
    this.add(txtPartType, null);
    ClientUtil.setRequisiteLabel(jLabel1);
    ClientUtil.setRequisiteLabel(jLabel2);
  }

  public boolean add() throws Exception
  {
    // Trims every text field in the window first, so a part number made only of spaces counts as
    // missing.
    ClientUtil.trimWindowTextFields(this);
    String pn = txtPartNumber.getText().trim();
    // Takes the combo box's selected item as the part type, so an item must be selected.
    String pa = txtPartType.getSelectedItem().toString();
    // The key is built before the empty check but is used only after it passes.
    PartPK pk = new PartPK(pn, pa);
    if (pn.equalsIgnoreCase(""))
    {
      EngineeringUtil.showMissPartNumber(this);
      txtPartNumber.requestFocus();
      return false;
    }

    // An unknown part-number and type pair stops the add with a message and leaves the dialog
    // open.
    if (!PartActionManager.isPartExistent(pk))
    {
      EngineeringUtil.showPartNotExist(this, pk);
      return false;
    }

    EngineeringChangeRequestVO vo = new EngineeringChangeRequestVO();
    vo.setPartNumber(pn);
    vo.setPartType(pa);

    // Only the part number and type are filled in; the server's returned request supplies the
    // number that getFollowingUI uses.
    ecr = EngServerActionManager.getInstance().addECRequest(vo);
    return true;
  }

  public ClientUI getFollowingUI() throws Exception
  {
    // Returns no following window when no request has been created.
    if (ecr != null)
      return EcrActionManager.createUpdateUI(this, ecr.
                                             getEngineeringChangeRequestNumber());
    else
      return null;
  }

  final public static String ADD_TITLE = "ECN";
}
