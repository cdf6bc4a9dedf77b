/*
 * Static helpers for the human resources screens. The getString overloads look up localized text,
 * with or without arguments, in the HumanResourceAccess module through BB2Translator. The
 * pickEmployeeID methods open a PickerUI with an EmployeeTarget and return the selection as a
 * string, or null when nothing was chosen.
 */
package bb.gui.hr;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.picker.EmployeeTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>Title: 人力资源模块一些静态方法的封装</p>
 */

public final class HumanResourceUtil
{
  //资源文件模块名
  private static String module = "HumanResourceAccess";

  /**根据key值得到资源文件中的值
   * @param key key值
   * @return 资源文件的值
   */
  public static String getString(String key)
  {
    return BB2Translator.getString(module,
                                   key);
  }

  /**
   * Single-argument form of the lookup, used for messages that insert one value such as an ID.
   */
  public static String getString(String key,
                                 String arg)
  {
    return BB2Translator.getString(module,
                                   key,
                                   arg);
  }

  /**得到资源文件的值。
   * @param key key值
   * @param args 参数
   * @return 资源文件的值
   */
  public static String getString(String key,
                                 Object[] args)
  {
    return BB2Translator.getString(module,
                                   key,
                                   args);
  }

  /**
   * 查找一个雇员名称
   * @param isEmployee
   * @param parent
   * @param needEmployeeName
   * @param key key值
   * @return 雇员名称
   */
  public static String pickEmployeeID(boolean isEmployee,
                                      Component parent,
                                      boolean needEmployeeName, String key)
  {
    // The selection is read right after setVisible returns.
    PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent),
                               new EmployeeTarget(isEmployee, needEmployeeName,
                                                  key));
    ui.setVisible(true);
    String employee = (String) ui.getSelectedObject();
    // A null or empty selection is reported as null, so callers test only for null.
    if (employee == null || employee.equals(""))
    {
      return null;
    }
    return employee;
  }

  /**
   * @param parent
   * @param canSelectedMultiple
   * @param needEmployeeName
   * @param key key值
   * @return 特定的值
   */
  public static String pickEmployeeID(Component parent, boolean canSelectedMultiple,
                                      boolean needEmployeeName, String key)
  {
    // In multi-select mode the target is always built with true, true, so needEmployeeName is
    // ignored on this path.
    if (canSelectedMultiple)
    {
      PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent),
                                 new EmployeeTarget(true, true, key), true);
      ui.setVisible(true);

      ArrayList employeelist = (ArrayList) ui.getSelectedObject();
      if (ClientUtil.isNullObject(employeelist))
      {
        return null;
      }
      Iterator it = employeelist.iterator();
      String employeeStr = "";
      while (it.hasNext())
      {
        // Joins the IDs with commas and adds none after the last, e.g. ["E1","E2"] gives "E1,E2".
        employeeStr += (String) it.next() + (it.hasNext() ? "," : "");
      }
      // An empty list leaves employeeStr as "", which is returned as null.
      if (employeeStr == null || employeeStr.equals(""))
      {
        return null;
      }
      return employeeStr;
    }
    else
    {
      // Single selection delegates with isEmployee set to true.
      return pickEmployeeID(true, parent, needEmployeeName, key);
    }

  }
}
