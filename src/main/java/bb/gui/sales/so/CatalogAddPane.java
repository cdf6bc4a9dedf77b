/*
 * Collects a new catalog's ID and description, both required, and creates the catalog on the
 * server through add(). After a successful add, getFollowingUI opens the catalog update wizard for
 * the catalog just created.
 */
package bb.gui.sales.so;

import bb.common.CatalogVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CatalogAddPane extends AddActionPane {
  private JLabel lbCatalogID = new JLabel();
  private JTextField txtCatalogID = new JTextField();
  private JLabel lbDescription = new JLabel();
  private JTextField txtDescription = new JTextField();
  double[] cols = {-2.0,-1.0};
  double[] rows = {-2.0,-2.0};
  /**
   * Set only by an add() that passed the required-input check; getFollowingUI hands it to the
   * update wizard, so it is still null if add has not reached that point.
   */
  CatalogVO vo=null;

  public CatalogAddPane() {
    init();
  }

  private void init(){
    this.setLayout(new TableLayoutEx(cols,rows,5,5));
    lbCatalogID.setText(SalesUtil.getString("CatalogHomePageSearchPane.CatalogID")+":");
    lbDescription.setText(SalesUtil.getString("CatalogHomePageSearchPane.Description")+":");
    this.add(lbCatalogID,"0,0");
    this.add(txtCatalogID,"1,0");
    this.add(lbDescription,"0,1");
    this.add(txtDescription,"1,1");
    ClientUtil.setRequisiteLabel(lbCatalogID);
    ClientUtil.setRequisiteLabel(lbDescription);
  }


  public boolean add() throws Exception {

   // Returns false and creates nothing when the required-input check fails.
   if (!CommonUI.showInputRequired(new JTextField[] {
                                    txtCatalogID,txtDescription},
                                   new String[] {
                                    SalesUtil.getString("CatalogHomePageSearchPane.CatalogID"),
                                    SalesUtil.getString("CatalogHomePageSearchPane.Description")
                                   }))
      return false;

   vo = new CatalogVO();
   // Both values are trimmed before sending, and CatalogIDComboBox's data is cleared only after
   // addCatalog returns without throwing.
   vo.setCatalogID(txtCatalogID.getText().trim());
   vo.setDescription(txtDescription.getText().trim());
   SalesServerActionManager.getInstance().addCatalog(vo);
   CatalogIDComboBox.clearData();
   return true;
  }

  public ClientUI getFollowingUI() throws Exception {
    return CatalogActionManager.createUpdateUI(this,vo);
  }


}
