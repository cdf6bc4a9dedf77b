/*
 * Single step of the update wizard. It shows the record in a general pane where rate and comments
 * can be edited. On leaving the step it validates the form and writes it back into the same VO the
 * finish action submits.
 */
package bb.gui.sales.so.discount;

import bb.common.PartDiscountVO;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

public class UWSalesOrderDiscountPane extends UpdateStepPane {
  private SalesOrderDiscountGeneralPane generalPane = new SalesOrderDiscountGeneralPane(true);
  public UWSalesOrderDiscountPane(PartDiscountVO vo){
    init();
    generalPane.setVO(vo);
  }
  private void init(){
    setLayout(new BorderLayout());
    add(generalPane);
  }
  public boolean beforeLeave() {
    // On invalid input a message is shown and false is returned. On true, the passed VO holds the
    // edited rate and comments.
    return generalPane.getVO();
  }
}
