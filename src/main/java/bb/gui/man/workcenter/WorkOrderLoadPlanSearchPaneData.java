/*
 * Holds the value of one work center column cell: the set of sequences and a work center ID. The
 * constructor computes the display text once, and toString returns it. The setters replace the
 * fields but do not recompute that text.
 */
package bb.gui.man.workcenter;

import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.gui.ClientUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

/**
 * Cell value of a work center column: shows the start and end time of the
 * sequence that runs on the given work center.
 */
public class WorkOrderLoadPlanSearchPaneData
{
  private Set<WorkOrderWorkInstructionSequenceVO> sequences = null;
  private String workCenterID = null;

  /**
   * Stays "-" when the set is null, empty or has no sequence for this work center.
   */
  private String resultString = "-";
  public WorkOrderLoadPlanSearchPaneData(Set<WorkOrderWorkInstructionSequenceVO>
                                         sequences,
                                         String workCenterID)
  {
    this.sequences = sequences;
    this.workCenterID = workCenterID;

    if (sequences != null)
    {
      if (sequences != null && sequences.size() > 0)
      {
        Date time = null;
        Date endTime = null;

        Iterator<WorkOrderWorkInstructionSequenceVO> it = sequences.iterator();
        while (it.hasNext())
        {
          WorkOrderWorkInstructionSequenceVO seq = it.next();
          // The match ignores case and the first matching sequence wins. Its dates give
          // "start~end" when both exist, only the start when the end is missing, and an empty
          // string when there is no start date.
          if (seq.getWorkCenterId().equalsIgnoreCase(workCenterID))
          {
            time = seq.getStartDate();
            endTime = seq.getEndDate();
            if (time != null && endTime != null)
            {
              resultString = ClientUtil.getMonthDateHourMinuteString(time) +
                  "~" + ClientUtil.getMonthDateHourMinuteString(endTime);
            }
            else if (time != null)
            {
              resultString = ClientUtil.getMonthDateHourMinuteString(time);
            }
            else
            {
              resultString = "";

            }
            return;
          }
        }
      }
    }
  }

  public
  Set<WorkOrderWorkInstructionSequenceVO>
  getSequences()
  {
    return sequences;
  }

  public
  void
  setSequences(Set<WorkOrderWorkInstructionSequenceVO> sequences)
  {
    this.sequences = sequences;
  }

  public
  String
  getWorkCenterID()
  {
    return workCenterID;
  }

  public
  void
  setWorkCenterID(String workCenterID)
  {
    this.workCenterID = workCenterID;
  }

  public
  String
  toString()
  {
    return this.resultString;
  }

}
