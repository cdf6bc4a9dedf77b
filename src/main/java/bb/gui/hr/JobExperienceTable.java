/*
 * Defines the columns of the work experience table. It adds seven attributes in display order
 * (item ID, from date, to date, company, location, job title, description) and registers them for
 * BB2Node elements. Then it calls initExtendColumn.
 */
package bb.gui.hr;

import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * <p>Title: 工作经历表</p>
 */

public class JobExperienceTable
    extends HyperElementTable
{
  /**
   * 构造一个 <code>JobExperienceTable</code>
   */
  public JobExperienceTable()
  {
    // Each createClientProperty call takes a property name and a localized header, then flags or a
    // renderer. The two date columns pass a DateRenderer instead of the last flag.
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
     // The item ID header reuses the TrainingRecordTable.ItemID key rather than a key of its own.
     attributes.add(createClientProperty("bb2.pk.ii",
                                        HumanResourceUtil.getString(
        "TrainingRecordTable.ItemID"),
                                        false,
                                        false));
    //生效日期
    attributes.add(createClientProperty("bb2.fromDate",
         HumanResourceUtil.getString("JobExperienceTable.DateFrom"), false,
                                        new DateRenderer()));
    //到
    attributes.add(createClientProperty("bb2.toDate",
                                        HumanResourceUtil.getString(
        "JobExperienceTable.To"),
                                        false,
                                        new DateRenderer()));
    //公司
    attributes.add(createClientProperty("bb2.companyName",
                                        HumanResourceUtil.getString(
        "JobExperienceTable.Company"),
                                        false,
                                        false));
    //地点
    attributes.add(createClientProperty("bb2.location",
                                        HumanResourceUtil.getString(
        "JobExperienceTable.Location"),
                                        false,
                                        false));
    //职位
    attributes.add(createClientProperty("bb2.jobTitle",
                                        HumanResourceUtil.getString(
        "JobExperienceTable.Position"),
                                        false,
                                        false));
    //描述
    attributes.add(createClientProperty("bb2.description",
                                        HumanResourceUtil.getString(
        "JobExperienceTable.Description"),
                                        false,
                                        true));
    // Registration follows the complete list, so the column order is the order of the add calls
    // above.
    registerElementClassAttributes(BB2Node.class, attributes);
    // Called only after the attributes are registered.
    initExtendColumn();
  }
}
