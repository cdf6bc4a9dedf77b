/*
 * Wizard step panel showing one boilerplate in a BPConnPanel with a ten-pixel margin. The step
 * callbacks give fixed answers: each before hook returns false, cancel and finish are allowed, and
 * title and description are empty.
 */
package bb.gui.pur.bp;

import bb.common.PurchaseOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class UWBP extends JPanel implements UpdateStep {
  PurchaseOrderBoilerplateVO vo = null;
  /**
   * Built with the no-argument form, so the fields are editable.
   */
  BPConnPanel con = new BPConnPanel();
  BorderLayout borderLayout1 = new BorderLayout();

  public UWBP() {
    try {
      init();
    }
    catch (Exception e) {
    	ClientUtil.showException(e);
    }
  }

  public void afterActive() {
  }

  public boolean beforeCancel() {
    return false;
  }

  public boolean beforeFinish() {
    return false;
  }

  public boolean beforeLeave() {
    return false;
  }

  public void doHelp() {
  }

  public String getDescription() {
    return "";
  }

  public String getTitle() {
    return "";
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  private void init() {
    this.setLayout(borderLayout1);
    this.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

    this.add(con, BorderLayout.CENTER);
  }

  public UWBP(PurchaseOrderBoilerplateVO purchaseOrderBoilerplateVO) {
    // this() builds the layout first, so the panel's fields exist before they are filled.
    this();
    this.vo = purchaseOrderBoilerplateVO;

    // A null record throws a NullPointerException here.
    con.txtDescription.setText(purchaseOrderBoilerplateVO.getDescription());
    con.txtID.setText(purchaseOrderBoilerplateVO.getBoilerplateId());
    con.txtPO.setText(purchaseOrderBoilerplateVO.getPoBoilerplate());
    
  }
}
