/*
 * Add-dialog content that edits a new, empty discount record in a general pane set to add mode. It
 * inserts the record on the server once validation passes, then opens the edit wizard for the new
 * key. The pane and this class share one VO, which getVO fills in place.
 */
package bb.gui.sales.so.discount;

import bb.common.PartDiscountPK;
import bb.common.PartDiscountVO;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.SalesServerActionManager;

import java.awt.BorderLayout;

public class SalesOrderDiscountAddPane extends AddActionPane {
  private SalesOrderDiscountGeneralPane generalPane = new SalesOrderDiscountGeneralPane(true, true);
  private PartDiscountVO vo;
  public SalesOrderDiscountAddPane() {
    init();
    vo = new PartDiscountVO();
    // A key object must be attached before setVO, because setVO reads code and customer type from
    // it.
    vo.setPk(new PartDiscountPK());
    generalPane.setVO(vo);

  }
  private void init() {
    setLayout(new BorderLayout());
    add(generalPane);
  }

  /**
   * getVO both validates and copies the form into the shared vo. The insert runs only on true; on
   * false nothing reaches the server.
   */
  public boolean add() throws Exception {
    boolean result = generalPane.getVO();
    if (result) {
      SalesServerActionManager.getInstance().addPartDiscount(vo);
    }
    return result;
  }

  public ClientUI getFollowingUI() throws Exception {
    // Relies on add having filled vo's key. The wizard re-reads the saved record by that key.
    return SalesOrderDiscountActionManager.showSalesOrderPartDiscountUpdateUI(this,vo.getPk());
  }
  
}
