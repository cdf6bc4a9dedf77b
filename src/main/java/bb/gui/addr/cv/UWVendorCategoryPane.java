/*
 * Wraps a VendorCategoryGeneralPane as a single update step, loading the given VO into it. Leaving
 * is refused while the pane returns no VO.
 */
package bb.gui.addr.cv;

import bb.common.VendorCategoriesVO;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

public class UWVendorCategoryPane extends UpdateStepPane
{
  private VendorCategoriesVO vo;

  private VendorCategoryGeneralPane generalPane = new VendorCategoryGeneralPane(true);

  public UWVendorCategoryPane(VendorCategoriesVO vo)
  {
    init();
    generalPane.setVO(vo);
  }

  private void init()
  {
    setLayout(new BorderLayout());
    add(generalPane);
  }

  public boolean beforeLeave()
  {
    vo = generalPane.getVO();
    if (vo == null)
    {
      return false;
    }
    return true;
  }

}
