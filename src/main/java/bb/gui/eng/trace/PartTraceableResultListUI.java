/*
 * Defines the list screen for traceable part results: six read-only columns bound to
 * "bb2."-prefixed properties of BB2Node elements. The part, category id and specification id cells
 * use dedicated renderers, and the two text columns pass true in place of a renderer. The paging
 * hooks here return 0 and null rather than querying the server.
 */
package bb.gui.eng.trace;

import bb.common.PartTraceableResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PartTraceableResultListUI extends AbstractListUI{
  /**
   * Always reports zero rows, whatever the data.
   */
  public int getTotalCount() throws ServerActionException {
    return 0;
  }

  protected Class getVOClass() {
    return PartTraceableResult.class;
  }
  public Collection queryFromServer(int firstIndex, int maxLength) throws
   ServerActionException {
    // Returns null for every range requested.
    return null;
  }

  protected TTable createTable() {
    //创建table
    HyperElementTable table = new HyperElementTable();
    //准备属性
    ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
    // Each property key is this prefix plus a name; for example, prefix + "traceableLevel" gives
    // "bb2.traceableLevel".
    String prefix = "bb2.";

    att.add(HyperElementTable.createClientProperty(prefix +"partPk",
                                                   EngineeringUtil.getString("PartTraceableResultListUI.PartNumber"),
                                                   false,new PartRenderer()));

    att.add(HyperElementTable.createClientProperty(prefix + "traceableLevel",
                                                   EngineeringUtil.getString("PartTraceableResultListUI.TraceableLevel"),
                                                   false));

    att.add(HyperElementTable.createClientProperty(prefix + "categoryId",
                                                   EngineeringUtil.getString("PartTraceableResultListUI.CategoryId"),
                                                   false,new CenteredRenderer()));

    // This column and the quality specification column pass true as a fourth argument instead of a
    // renderer.
    att.add(HyperElementTable.createClientProperty(prefix + "criticalityCategory",
                                                   EngineeringUtil.getString("PartTraceableResultListUI.CriticalityCategory"),
                                                   false, true));

    att.add(HyperElementTable.createClientProperty(prefix + "specificationId",
                                                   EngineeringUtil.getString("PartTraceableResultListUI.SpecificationId"),
                                                   false,new CenteredRenderer()));

    att.add(HyperElementTable.createClientProperty(prefix + "qualitySpecification",
                                                   EngineeringUtil.getString("PartTraceableResultListUI.QualitySpecification"),
                                                   false, true));

    // The six columns are registered for BB2Node elements first, then initExtendColumn runs on the
    // finished table.
    table.registerElementClassAttributes(BB2Node.class, att);
    table.initExtendColumn();
    return table;
  }
  public String getHeaderTitle(){
    return EngineeringUtil.getString("TraceHomePageSearchPane.HeaderTitle");
  }
}
