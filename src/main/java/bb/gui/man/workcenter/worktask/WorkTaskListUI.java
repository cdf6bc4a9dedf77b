/*
 * Lists the work tasks of one work center on one date, as described by a WorkCenterOnDateAgent.
 * getTotalCount and queryFromServer each call getWCLoadOnDate with the same agent. The count is
 * the size of the returned set. The query maps each WCLoadByDateResult into a WorkTaskResult whose
 * properties line up with the bb2 column keys registered in createTable. The title is set in the
 * constructor from the agent's date and work center ID.
 */
package bb.gui.man.workcenter.worktask;

import bb.common.WCLoadByDateResult;
import bb.common.WCLoadOnDateResult;
import bb.common.WorkCenterOnDateAgent;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.WCRenderer;
import bb.gui.swing.renderer.WORenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WorkTaskListUI
    extends AbstractListUI
{
  /**
   * Holds the query criteria used by both server calls and returned by getVO.
   */
  private WorkCenterOnDateAgent agent;

  public WorkTaskListUI(WorkCenterOnDateAgent agent)
  {
    super(false);
    this.setTitle(ManufacturingUtil.getString("WorkTaskListUI.Title",
                                              ClientUtil.
                                              getDateLocalSystemString(agent.
        getDate()), agent.getWcID()));
    this.agent = agent;
    // In createTable registration order, indexes 0, 1, 3, 4 and 5 are work center, work order,
    // sequence, description and part. The work order item and the estimate, start and end time
    // columns are not marked sortable.
    TTable table = this.getTable();
    table.setSortable(true);
    table.getColumnByIndex(0).setSortable(true);
    table.getColumnByIndex(1).setSortable(true);
    table.getColumnByIndex(3).setSortable(true);
    table.getColumnByIndex(4).setSortable(true);
    table.getColumnByIndex(5).setSortable(true);
  }

  public int getTotalCount() throws ServerActionException
  {
    // This fetches the full result only to count it, separately from queryFromServer. A null
    // result counts as 0 rows.
    WCLoadOnDateResult result = ManServerActionManager.getInstance().
        getWCLoadOnDate(agent);
    if (result != null)
    {
      return result.getSet().size();
    }
    return 0;
  }

  public TTable createTable()
  {
    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute> ();
    // Each key after "bb2." pairs with a WorkTaskResult setter in queryFromServer, for example
    // bb2.wcID with setWcID and bb2.EstTime with setEstTime.
    attributes.add(HyperElementTable.createClientProperty("bb2.wcID",
                          ManufacturingUtil.getString("WorkTaskListUI.WcID"),
                                                          false,
                                                          new WCRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.wo",
                          ManufacturingUtil.getString("WorkTaskListUI.WO"),
                                                          false,
                                                          new WORenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.woItem",
                          ManufacturingUtil.getString("WorkTaskListUI.WOItem"),
                                                          false,
                                                          new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.seq",
                          ManufacturingUtil.getString("WorkTaskListUI.WISeq"),
                                                          false,
                                                          new CenteredRenderer()));
    // The description column passes two booleans instead of a renderer, like the part description
    // column in the load plan pane.
    attributes.add(HyperElementTable.createClientProperty("bb2.description",
        ManufacturingUtil.getString("WorkTaskListUI.WIDescription"), false,
        true));
    attributes.add(HyperElementTable.createClientProperty("bb2.part",
                          ManufacturingUtil.getString("WorkTaskListUI.Part"),
                                                          false,
                                                          new BB2PartRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.EstTime",
                          ManufacturingUtil.getString(
        "WorkTaskListUI.EstSetup"), false,
        new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.startDate",
        ManufacturingUtil.getString("WorkTaskListUI.StartTime"), false,
        new TimeRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.endDate",
        ManufacturingUtil.getString("WorkTaskListUI.EndTime"), false,
        new TimeRenderer()));
    table.registerElementClassAttributes(BB2Node.class, attributes);
    table.initExtendColumn();
    return table;
  }

  protected Class getVOClass()
  {
    return WorkTaskResult.class;
  }

  /**
   * @param firstIndex int
   * @param maxLength int
   * @return Collection
   * @throws ServerActionException
   */
  public Collection queryFromServer(int firstIndex, int maxLength) throws
      ServerActionException
  {
    // Paging arguments are ignored: the whole set is fetched and converted on each call. A null
    // server result gives null here, while getTotalCount gives 0.
    WCLoadOnDateResult result = ManServerActionManager.getInstance().
        getWCLoadOnDate(agent);
    if (result != null)
    {
      Set<WCLoadByDateResult> loadResult = result.getSet();
      Iterator<WCLoadByDateResult> iterator = loadResult.iterator();
      List<WorkTaskResult> freList = new ArrayList<WorkTaskResult> ();
      while (iterator.hasNext())
      {
        WCLoadByDateResult dateResult = iterator.next();
        WorkTaskResult freResult = new WorkTaskResult();
        // Work order, item and sequence come from the result's primary key. The other fields are
        // copied directly from the result.
        freResult.setWo(dateResult.getPk().getWorkOrderNumber());
        freResult.setWoItem(dateResult.getPk().getWorkOrderItemNumber());
        freResult.setSeq(dateResult.getPk().getWorkInstructionSequence());
        freResult.setWcID(dateResult.getWorkCenterId());
        freResult.setPart(dateResult.getPart());
        freResult.setEstTime(dateResult.getEstSetup());
        freResult.setStartDate(dateResult.getStartDate());
        freResult.setEndDate(dateResult.getEndDate());
        freResult.setDescription(dateResult.getDescription());
        freList.add(freResult);
      }
      // Row order follows the iteration order of the returned set.
      return freList;
    }
    return null;
  }

  public WorkCenterOnDateAgent getVO()
  {
    return agent;
  }
}
