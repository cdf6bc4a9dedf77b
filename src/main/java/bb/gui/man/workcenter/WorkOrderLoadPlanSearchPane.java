/*
 * Builds a home-page search pane whose four inputs filter work order instruction sequences by part
 * number, part type, work order number and status, and returns a paged list UI for the results.
 * The list UI reads those four inputs by position. It asks the work order server manager for a
 * total count and for each page using the same four filters. It rebuilds its table columns before
 * every search, because the middle columns come from a separate server call that lists the work
 * centers for the current filter. Fixed work order, part and status columns come first, then one
 * column per work center, then the required and ship date columns.
 */
package bb.gui.man.workcenter;

import bb.common.BB2DoubleString;
import bb.common.WorkOrderWorkInstructionListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintFormatItem;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.WORenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WorkOrderLoadPlanSearchPane
    extends HomePageMultiRowSearchPane
{
  public
  WorkOrderLoadPlanSearchPane()
  {
    // Labels and components are paired by array position, so both arrays must keep the same order.
    // The status combo offers ALL as a fifth choice next to the four concrete statuses.
    super(new String[] {
        ManufacturingUtil.getString("WorkOrderLoadPlanSearchPane.Part"),
        ManufacturingUtil.getString("WorkOrderLoadPlanSearchPane.Type"),
        ManufacturingUtil.getString(
            "WorkOrderLoadPlanSearchPane.WorkOrderNumber"),
        ManufacturingUtil.getString("WorkOrderLoadPlanSearchPane.Status")},
                     new JComponent[] {
                     new PartNumberBrowsePane(),
                     new PartTypeComboBox(),
                     new JTextField(),
                     new GeneralStatusComboBox(new String[] {
        "OPEN", "CLOSED",
        "NOT APPROVED", "CANCELLED", "ALL"})
                     },
                     ManufacturingUtil.getString(
                         "WorkOrderLoadPlanSearchPane.Title"));

  }

  public
  ClientUI
  getSearchResultUI()
      throws ServerActionException
  {
    // The accessors below read the search values by index in constructor order, 0 to 3. Reordering
    // the constructor arrays silently changes which filter each getter returns.
    return new AbstractListUI(false)
    {
      private
      String
      getPartNumber()
      {
        return (String) getValue(0);

      }

      private
      String
      getPartType()
      {
        return (String) getValue(1);

      }

      private
      String
      getWorkOrderNumber()
      {
        return (String) getValue(2);

      }

      private
      String
      getWorkOrderStatus()
      {
        return (String) getValue(3);

      }

      public
      int
      getTotalCount()
          throws ServerActionException
      {
        // Uses the same four filters as queryFromServer, so the count and the pages describe one
        // result set.
        return WorkOrderServerActionManager.getInstance().
            getWorkOrderInstructionSeqCount(getPartNumber(), getPartType(),
                                            getWorkOrderNumber(),
                                            getWorkOrderStatus());
      }

      protected
      Class
      getVOClass()
      {
        return WorkOrderWorkInstructionListResult.class;

      }

      public
      PrintFormatItem
      getDefaultPrintFormat()
      {
        return PrintFormatItem.XLS_FORMAT;
      }

      public
      boolean
      checkInput()
          throws ServerActionException
      {
        // Rebuilds the columns with the current filter values before each search, so the work
        // center columns match the new result. Since it returns true unconditionally, this check
        // never stops a search.
        HyperElementTable t = (HyperElementTable) getTable();
        initTableColumns(t, getPartNumber(), getPartType(),
                         getWorkOrderNumber(), getWorkOrderStatus());
        return true;
      }

      public
      Collection
      queryFromServer(int firstIndex, int maxLength)
          throws ServerActionException
      {
        // Only this call forwards firstIndex and maxLength to the server. The count and work
        // center calls ignore paging.
        return WorkOrderServerActionManager.getInstance().
            findWorkOrderInstructionSeq(getPartNumber(), getPartType(),
                                        getWorkOrderNumber(),
                                        getWorkOrderStatus(), firstIndex,
                                        maxLength);
      }

      protected
      TTable
      createTable()
      {
        HyperElementTable table = new HyperElementTable();

        // The first column set is built from whatever the input components hold when the table is
        // created. These are read directly from the components rather than through getValue.
        initTableColumns(table,
                         ( (PartNumberBrowsePane) WorkOrderLoadPlanSearchPane.this.
                         getInputComponent(0)).getText(),
                         ( (PartTypeComboBox) WorkOrderLoadPlanSearchPane.this.
                         getInputComponent(1)).getSelectedItem().toString(),
                         ( (JTextField) WorkOrderLoadPlanSearchPane.this.
                         getInputComponent(2)).getText(),
                         ( (JComboBox) WorkOrderLoadPlanSearchPane.this.
                         getInputComponent(3)).getSelectedItem().toString());
        return table;
      }

      /**
       * @param table HyperElementTable
       * @param partNumber String
       * @param partType String
       * @param workOrderNumber String
       * @param status String
       */
      private
      void
      initTableColumns(HyperElementTable table, String partNumber,
                       String partType, String workOrderNumber, String status)
      {
        ArrayList<twaver.ElementAttribute> att = new ArrayList<twaver.
            ElementAttribute> ();
        // Every column key starts with this prefix.
        String prefix = "bb2.";

        att.add(HyperElementTable.createClientProperty(prefix + "workOrderNumber",
            ManufacturingUtil.getString(
            "WorkOrderLoadPlanSearchPane.TableWorkOrder"), false,
            new WORenderer()));

        att.add(HyperElementTable.
                createClientProperty(prefix + "workOrderItemNumber",
                                     ManufacturingUtil.getString(
            "WorkOrderLoadPlanSearchPane.TableWorkOrderItem")));

        // The reference document column passes true where the other columns pass false. It is also
        // the only column given an editor class name, next to its renderer.
        att.add(HyperElementTable.
                createClientProperty(prefix + "refDoc2:refDoc",
                                     ManufacturingUtil.getString(
            "WorkOrderLoadPlanSearchPane.TableRefdoc"), true, null,
                                     new BB2RefdocRenderer(),
                                     BB2RefDocEditor.class.getName()));

        // The key names the PartPK class with two String arguments, built from partNumber and
        // partType, so the part column shows both values through PartRenderer.
        String key = prefix + "Object:bb.common.PartPK" +

            "(java.lang.String,java.lang.String):partNumber+partType";
        att.add(HyperElementTable.createClientProperty(key,
            ManufacturingUtil.getString(
            "WorkOrderLoadPlanSearchPane.TablePart"),
            false, new PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "description",
            ManufacturingUtil.getString(
            "WorkOrderLoadPlanSearchPane.TablePartDescription"), false, true));

        att.add(HyperElementTable.createClientProperty(prefix + "status",
            ManufacturingUtil.getString("WorkOrderLoadPlanSearchPane.TableStatus"),
            false, new StatusRenderer()));

        // one column per work center found for the instruction sequences
        try
        {
          // If this server call fails, the exception is shown and the table is still built, with
          // only the fixed and date columns.
          Collection<BB2DoubleString> workCenters = WorkOrderServerActionManager.
              getInstance().getTotalWorkOrderInstructionSeq(partNumber,
              partType, workOrderNumber, status);

          Iterator<BB2DoubleString> it = workCenters.iterator();
          while (it.hasNext())
          {
            BB2DoubleString workCenter = it.next();
            String workCenterID = workCenter.getIdentifier();
            String workCenterDescription = workCenter.getDescription();

            // The key names WorkOrderLoadPlanSearchPaneData with a (Set, String) signature,
            // followed by sequences+$ and this work center's ID. The header is HTML that centers
            // the ID over the description on two lines.
            ElementAttribute attr = HyperElementTable.createClientProperty(prefix +
                "Object:" +
                "bb.gui.man.workcenter.WorkOrderLoadPlanSearchPaneData" +
                "(java.util.Set," +
                "java.lang.String):" +
                "sequences+$" + workCenterID,
                "<html><center>" + workCenterID + "<br>" +
                workCenterDescription + "</center></html>",
                false, new CenteredRenderer());
            attr.setDescription(workCenterDescription);
            // Turns the i18n flag off for this attribute, whose label is built from server data
            // rather than fetched through ManufacturingUtil like the other columns.
            HyperElementTable.setElementAttributeI18nFlag(attr, false);
            att.add(attr);
          }
        }
        catch (ServerActionException ex)
        {
          ClientUtil.showException(this, ex);

        }

        att.add(HyperElementTable.createClientProperty(prefix + "requiredDate",
            ManufacturingUtil.getString(
            "WorkOrderLoadPlanSearchPane.RequiredDate"), false, new DateRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "shipDate",
            ManufacturingUtil.getString("WorkOrderLoadPlanSearchPane.ShipDate"),
            false, new DateRenderer()));

        // All attributes are registered for BB2Node rows. The model is then reset and the extended
        // columns rebuilt, so a call from checkInput replaces the earlier column set with the new
        // one.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.getTableModel().reset();
        table.initExtendColumn();
        table.setEditable(true);

      }

      public
      String
      getHeaderTitle()
      {
        return
            ManufacturingUtil.getString("WorkOrderLoadPlanSearchPane.Title");

      }

    };

  }

}
