/*
 * Fills a multi-language combo box with four employee statuses, mapping each stored status code to
 * its localized label. The LinkedHashMap keeps insertion order, so the options follow the same
 * order as the codes in STATUS.
 */
package bb.gui.hr;

import bb.gui.base.MultiLanguageComboBox;

import java.util.LinkedHashMap;
import java.util.Map;

public class EmployeeStatusComboBox extends MultiLanguageComboBox {

    public static String[] STATUS={"FULL TIME","PART TIME","ON LEAVE","TERMINATED"};

    protected Map<String, String> getMap(){
        String FullTime=HumanResourceUtil.getString("EmployeeStatusComboBox.FULLTIME");
        String PartTime=HumanResourceUtil.getString("EmployeeStatusComboBox.PARTTIME");
        String OnLeave=HumanResourceUtil.getString("EmployeeStatusComboBox.ONLEAVE");
        String Terminated= HumanResourceUtil.getString("EmployeeStatusComboBox.TERMINATED");

        LinkedHashMap<String,String> map= new LinkedHashMap<String, String>();
        map.put("FULL TIME",FullTime);
        map.put("PART TIME",PartTime);
        map.put("ON LEAVE",OnLeave);
        map.put("TERMINATED",Terminated);
        
        return map;
    }
}
