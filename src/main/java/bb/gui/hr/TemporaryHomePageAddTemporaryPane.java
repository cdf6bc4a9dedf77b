/*
 * Quick-add entry for temporary employees on the home page. It supplies the add pane, the dialog
 * title and a button label rendered blue through HTML.
 */
package bb.gui.hr;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

/**
 * <p>Title: 暂假雇员快速增加窗口</p>
 */

public class TemporaryHomePageAddTemporaryPane
    extends HomePageAddPane
{
  public TemporaryHomePageAddTemporaryPane()
  {
  }

  /**
   * 得到“增加为暂维信息”面板
   * @return AddActionPane 增加面板
   */
  public AddActionPane getAddActionPane()
  {
    // A new TemporaryAddPane is built on every call, so each dialog starts empty.
    return new TemporaryAddPane();
  }

  /**
   * 得到新增面板的窗口标题
   * @return 窗口标题
   */
  public String getAddUiTitle()
  {
    return HumanResourceUtil.getString(
        "EmployeeActionManager.AddanTemporaryCard");
  }

  public String getButtonText()
  {
    // Wrapping the label in html tags makes Swing render the font markup, giving blue button text.
    return
        "<html><font color=blue>" +
        HumanResourceUtil.getString("AddTemporary.AddTemporary") +
        "</font></html>";
  }
}
