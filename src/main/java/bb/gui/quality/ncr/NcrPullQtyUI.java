/*
 * Lets the user choose how much of a non-conformance report's part to pull from warehouse
 * locations and from material already issued to a work order. setVO fills the part header, loads
 * on-hand rows per location and open issued work-order rows, then writes earlier choices from the
 * parent's agent sets back into those rows. Property-change listeners on both tables check each
 * positive entry against the row's on-hand or in-WIP quantity. The OK button runs post_Pull, which
 * rebuilds the parent's two agent sets from rows with a positive quantity, updates the parent's
 * pulled quantity and date, and closes the dialog.
 */
package bb.gui.quality.ncr;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.NonConformanceReportVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PullFromWorkOrderPartDetailAgent;
import bb.common.PuttoInQAAgent;
import bb.common.ReceiverItemTrackingLogAgent;
import bb.common.WorkOrderItemIssuePK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.TrackingNumberEditor;
import bb.gui.ware.shipping.LocationTable;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;

/**
 * Dialog opened from a disposition pane; it keeps no results of its own, and everything it
 * produces is written into the parent.
 */
public class NcrPullQtyUI
    extends ClientUI
{
    /**
     * The OK button is wired to post_Pull in init, and post_Pull calls dispose itself.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    /**
     * One row per location holding the part; the editable "newQtyShipped" client property is the
     * quantity to pull from that location.
     */
    LocationTable locationTable = new LocationTable(false);
    /**
     * One row per issued work-order item; "newQtyShipped" here is the quantity to pull back from
     * that issue.
     */
    NcrQtyUIPartDetailTable partDetailTable = new NcrQtyUIPartDetailTable();

    /**
     * Owner of the agent sets and of the pulled-quantity and pulled-date fields that setVO reads
     * and post_Pull overwrites.
     */
    UWNcrDispositionPane parent;
    NonConformanceReportVO vo;
    /**
     * Stays null until setVO builds it from the report; post_Pull attaches it to every agent it
     * creates.
     */
    BB2Part part = null;
    JPanel generalPane = new JPanel(new TableLayoutEx(
        new double[]
        {
        -2, -2, -2, -1
    },
        new double[]
        {
        -2
    }, 5, 5));
    JLabel lbPart = new JLabel();
    PartPKPane txtPart = new PartPKPane();
    JLabel lbPartDescription = new JLabel();
    JTextField txtPartDescription = new DisplayTextField();
    /**
     * Set only while a listener writes a corrected value back into a row, so the change event that
     * write fires is ignored instead of being checked again.
     */
    boolean isUpdate = false;

    /**
     * init must run before initTable, because initTable renames a column and attaches listeners on
     * tables that init has already laid out.
     */
    public NcrPullQtyUI(UWNcrDispositionPane parent)
    {
        this.parent = parent;
        init();
        initTable();
        ClientUtil.setupWindow(this);
    }

    void init()
    {
        setLayout(new BorderLayout());
        JPanel mainPane = new JPanel(new BorderLayout(0, 10));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(generalPane, "North");

        JPanel centerPane = new JPanel(new TableLayoutEx(
            new double[]{-1},
            new double[]{-2,-1,-2,-1},
            5, 5));
        centerPane.add(new JLabel(QualityUtil.getString("NcrPullQtyUI.PullFromWarehouse")), "0,0");
        centerPane.add(new JScrollPane(locationTable), "0,1");
        centerPane.add(new JLabel(QualityUtil.getString("NcrPullQtyUI.PullFromIssuedMaterial")), "0,2");
        centerPane.add(new JScrollPane(partDetailTable), "0,3");

        mainPane.add(centerPane);
        add(mainPane);
        add(buttonPane, "South");

        locationTable.getColumnByName("box").setVisible(false);
        locationTable.getColumnByName("ofBox").setVisible(false);
        // Every row added by installTableData starts at zero, so the listeners' BigDecimal casts
        // and post_Pull's sums see a number rather than a missing value.
        locationTable.getDataBox().addDataBoxListener(new DataBoxAdapter()
        {
            public void elementAdded(DataBoxEvent evt)
            {
                evt.getElement().putClientProperty("newQtyShipped", BigDecimal.ZERO);
            }
        });
        lbPart.setText(QualityUtil.getString("NcrPutQtyUI.Part"));
        lbPartDescription.setText(QualityUtil.getString("NcrPutQtyUI.PartDescription"));
        generalPane.add(lbPart, "0,0");
        generalPane.add(txtPart, "1,0");
        generalPane.add(lbPartDescription, "2,0");
        generalPane.add(txtPartDescription, "3,0");

        generalPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(0, 10, 0, 10)));
        buttonPane.getOkButton().addMouseListener(new MouseAdapter()
        {
            public void mouseEntered(MouseEvent e)
            {
                buttonPane.getOkButton().requestFocus();
            }
        });
        buttonPane.getOkButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                post_Pull();
            }
        });
    }

    void initTable()
    {
        locationTable.getColumnByName("newQtyShipped").setDisplayName(QualityUtil.getString("NcrPullQtyUI.NewQtyPulled"));
        locationTable.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                // Only nonzero changes are examined, and only positive ones are compared with
                // on-hand, so setting a row back to zero is never blocked.
                if ( (evt.getPropertyName().equalsIgnoreCase("CP:newQtyShipped")) && ( ( (BigDecimal) evt.getNewValue()).compareTo(BigDecimal.ZERO) != 0))
                {
                    if (isUpdate)
                    {
                        return;
                    }
                    BB2Node node = (BB2Node) evt.getSource();
                    BigDecimal qtyNew = (BigDecimal) evt.getNewValue();
                    if (qtyNew.compareTo(BigDecimal.ZERO) > 0)
                    {
                        BigDecimal onHand = (BigDecimal) node.getClientProperty("bb2.onHandQuantity");
                        // For example, on-hand 5 and an entry of 8 shows the message naming 5 and
                        // the location.
                        if (qtyNew.compareTo(onHand) > 0)
                        {
                            CommonUI.showMessage(NcrPullQtyUI.this,
                                    QualityUtil.getString("NcrPullQtyUI.NewQtyPulledcannotbemorethanOnHand",
                                    new String[]{ClientUtil.getNumberString(onHand), "" + node.getClientProperty("bb2.pk.location")}));
                            // The entry reverts to its previous value rather than being clamped,
                            // and the row's tracking-log set is dropped so numbers chosen for the
                            // rejected quantity are not kept.
                            isUpdate = true;
                            node.putClientProperty("newQtyShipped", evt.getOldValue());
                            node.putClientProperty("agnets", null);
                            isUpdate = false;
                            return;
                        }
                    }
                }
            }
        });
        partDetailTable.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                if ( (evt.getPropertyName().equalsIgnoreCase("CP:newQtyShipped")) && ( ( (BigDecimal) evt.getNewValue()).compareTo(BigDecimal.ZERO) != 0))
                {
                    if (isUpdate)
                    {
                        return;
                    }
                    BB2Node node = (BB2Node) evt.getSource();
                    BigDecimal qtyNew = (BigDecimal) evt.getNewValue();
                    if (qtyNew.compareTo(BigDecimal.ZERO) > 0)
                    {
                        // Unlike the location table, an excess here is clamped: with 3 in WIP, an
                        // entry of 5 becomes 3.
                        BigDecimal qtyWip = (BigDecimal) node.getClientProperty("bb2.inWip");
                        if (qtyNew.compareTo(qtyWip) > 0)
                        {
                            CommonUI.showMessage(NcrPullQtyUI.this,
                                    QualityUtil.getString("NcrPullQtyUI.NewQtyPulledCannotmorethanQtyIssued",
                                                          ClientUtil.getNumberString(qtyWip)));
                            isUpdate = true;
                            node.putClientProperty("newQtyShipped", qtyWip);
                            isUpdate = false;
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Must be called after construction to load the dialog; each of the three lookups below
     * reports its own server error and the rest still run.
     */
    public void setVO(NonConformanceReportVO vo)
    {
        this.vo = vo;
        part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
        txtPart.setBB2Part(part);
        txtPartDescription.setText(vo.getPartDescription());

        setTitle(QualityUtil.getString("NcrPullQtyUI.PullQuantityfor", vo.getNcrNumber()));
        try
        {
            Collection onHandInLocation;
            // A part whose source is "INVENTORY" is looked up as on-hand stock, and anything else
            // as on-hand tools.
            if (vo.getPartFrom().equalsIgnoreCase("INVENTORY"))
            {
                onHandInLocation = WarehouseServerActionManager.getInstance().findPartOnhandByPk(part.getPartPk());
            }
            else
            {
                onHandInLocation = WarehouseServerActionManager.getInstance().findToolOnhandByPk(part.getPartPk());
            }
            locationTable.installTableData(onHandInLocation);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(this, e);
        }

        try
        {
            // The WO field holds "woNumber.itemNumber" or just "woNumber"
            String woNumberAndItemNumber = parent.generalPane.txtWONumber.getText();
            String woNumber = "";
            String itemNumber = "";
            woNumberAndItemNumber = woNumberAndItemNumber.trim();
            int indexOfDot = woNumberAndItemNumber.indexOf(".");
            if (indexOfDot != -1)
            {
                woNumber = woNumberAndItemNumber.substring(0, indexOfDot);
                itemNumber = woNumberAndItemNumber.substring(indexOfDot + 1);
            }else{
                woNumber=woNumberAndItemNumber;
            }
          Collection partDetailResult =  WorkOrderServerActionManager.getInstance().findOpenAndIssuedWorkOrderItemIssues(woNumber,itemNumber,part);
          partDetailTable.installTableData(partDetailResult);
        }
        catch (ServerActionException e)
        {
          ClientUtil.showException(this, e);
        }
       // Restores the previous pull by matching each saved agent to the first row with the same
       // location. These writes fire the property listener with isUpdate false, so a restored
       // quantity above current on-hand is reverted to zero.
       for(PuttoInQAAgent agent:parent.putToInQAAgentSet)
       {
           Iterator it = locationTable.getDataBox().iterator();
           while(it.hasNext())
           {
               BB2Node node = (BB2Node)it.next();
               if(agent.getLocate().equals(node.getClientProperty("bb2.pk.location")))
               {
                   node.putClientProperty("newQtyShipped",agent.getQty());
                   node.putClientProperty("agnets",agent.getTrackingLog());
                   System.out.println(agent.getTrackingLog());
                   break;
               }
           }
       }
       // Same restore for issued material, matched on the work-order issue key; an agent with no
       // matching row is silently skipped.
       for(PullFromWorkOrderPartDetailAgent agent:parent.pullFromWorkOrderPartDetailAgentSet)
       {
           Iterator it = partDetailTable.getDataBox().iterator();
           while(it.hasNext())
           {
               BB2Node node = (BB2Node)it.next();
               if(agent.getPk().equals(node.getClientProperty("bb2.pk")))
               {
                   node.putClientProperty("newQtyShipped",agent.getQty());
                   break;
               }
           }
       }
       try 
       {
     	   //如果是warehouse part，则弹出tracking number
     	   if(vo.getPartFrom().equalsIgnoreCase("INVENTORY")&&CompanySettingsUtil.isEnableTracking())
   		   {  		
     		   PartPK partPk=new PartPK(vo.getPartNumber(),vo.getPartType());
     	   	   PartBasicInfo info=EngServerActionManager.getInstance().getPartBasicInfo(partPk);
     	   	   if(info!=null&&info.getTraceable()!=null&&!"".equals(info.getTraceable()))
     	   	   {
     	   		   locationTable.putClientProperty("partPk", new PartPK(vo.getPartNumber(),vo.getPartType()));
     	   		   locationTable.getColumnByName("newQtyShipped").setCellEditor(new TrackingNumberEditor(false,false));
     	   	   }
   		   }
       } catch (ServerActionException e) {
    	   ClientUtil.showException(e);
       }
    }

    /**
     * Runs from the OK button. Both parent sets are cleared first, so a row set back to zero drops
     * out of the result instead of keeping an old agent.
     */
    void post_Pull()
    {
        BigDecimal pullQty = BigDecimal.ZERO;
        parent.putToInQAAgentSet.clear();
        parent.pullFromWorkOrderPartDetailAgentSet.clear();
        for (Object o : locationTable.getDataBox().getAllElements())
        {
            BB2Node node = (BB2Node) o;
            String locate = (String) node.getClientProperty("bb2.pk.location");
            BigDecimal qty = (BigDecimal) node.getClientProperty("newQtyShipped");
            // The tracking-log set is whatever the restore step or the tracking editor left under
            // "agnets"; it may be null.
            Set<ReceiverItemTrackingLogAgent> trackingLog = (Set<ReceiverItemTrackingLogAgent>) node.getClientProperty("agnets");
            if (qty != null && qty.compareTo(BigDecimal.ZERO) > 0)
            {
                PuttoInQAAgent agent = new PuttoInQAAgent();
                agent.setQty(qty);
                agent.setPart(part);
                agent.setLocate(locate);
                agent.setTrackingLog(trackingLog);
                // pullQty sums the positive quantities of both tables.
                pullQty = qty.add(pullQty);
                parent.putToInQAAgentSet.add(agent);
            }
        }
        for (Object o : partDetailTable.getDataBox().getAllElements())
        {
            BB2Node node = (BB2Node) o;
            WorkOrderItemIssuePK pk = (WorkOrderItemIssuePK) node.getClientProperty("bb2.pk");
            BigDecimal qty = (BigDecimal) node.getClientProperty("newQtyShipped");
            BigDecimal cost = (BigDecimal) node.getClientProperty("bb2.cost");
            if (qty != null && qty.compareTo(BigDecimal.ZERO) > 0)
            {
                PullFromWorkOrderPartDetailAgent agent = new PullFromWorkOrderPartDetailAgent();
                agent.setQty(qty);
                agent.setPk(pk);
                agent.setPart(part);
                agent.setCost(cost);
                pullQty = qty.add(pullQty);
                parent.pullFromWorkOrderPartDetailAgentSet.add(agent);
            }
        }

        // The shown total adds this dialog's pull to the quantity already recorded as pulled from
        // stock on the parent's report: pulls of 4 and 2 on a report showing 10 display 16.
        BigDecimal value = pullQty.add(parent.vo.getPartsPulledFromStock());
        parent.txtPulledQty.setText(ClientUtil.getNumberString(value));

        // A nonzero pull stamps the current time only if no date is set yet, keeping an earlier
        // date; a zero total clears the date, so a report with nothing pulled shows no pull date.
        if (pullQty.compareTo(BigDecimal.ZERO) != 0 && parent.txtPulledDate.getSelectedDate() == null)
        {
            parent.txtPulledDate.setSelectedDate(BB2TimeFactory.getBB2Time());
        }
        if (value.compareTo(BigDecimal.ZERO) == 0)
        {
            parent.txtPulledDate.setSelectedDate(null);
        }
        dispose();

    }
}
