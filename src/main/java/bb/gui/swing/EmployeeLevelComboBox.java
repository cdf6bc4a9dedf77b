/*
 * Combo box for choosing an employee security level. It supplies the MultiLanguageComboBox base
 * with a map from each level constant to its label, which is looked up through HumanResourceUtil.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.base.MultiLanguageComboBox;
import bb.gui.hr.HumanResourceUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The UI to show employee level
 */
public class EmployeeLevelComboBox extends MultiLanguageComboBox {

  public EmployeeLevelComboBox() {
  }

  /**
   * To return the option list and their display labels
   * 
   * @return the map of option list
   */
  protected Map<String, String> getMap() {
    // LinkedHashMap keeps insertion order, so the options are listed LEVEL0 through LEVEL5 with
    // TERMINATED last.
    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
    map.put(Constant.EmployeeSecurityLevel.LEVEL0, HumanResourceUtil.getString("UWEmployeeGeneralPane.LEVEL0"));
    map.put(Constant.EmployeeSecurityLevel.LEVEL1, HumanResourceUtil.getString("UWEmployeeGeneralPane.LEVEL1"));
    map.put(Constant.EmployeeSecurityLevel.LEVEL2, HumanResourceUtil.getString("UWEmployeeGeneralPane.LEVEL2"));
    map.put(Constant.EmployeeSecurityLevel.LEVEL3, HumanResourceUtil.getString("UWEmployeeGeneralPane.LEVEL3"));
    map.put(Constant.EmployeeSecurityLevel.LEVEL4, HumanResourceUtil.getString("UWEmployeeGeneralPane.LEVEL4"));
    map.put(Constant.EmployeeSecurityLevel.LEVEL5, HumanResourceUtil.getString("UWEmployeeGeneralPane.LEVEL5"));
    // The map is rebuilt on each call, so labels reflect the strings current at that moment.
    map.put(Constant.EmployeeSecurityLevel.TERMINATED, HumanResourceUtil.getString("UWEmployeeGeneralPane.TERMINATED"));
    return map;
  }

}
