/*
 * A Swing window that lists the time-card rows of one work order item and shows three totals:
 * time-card cost, employee labor cost and grand total. setVO stores the result, fills the totals
 * and titles, loads the rows into the table, and asks the server for the order and item status to
 * decide whether the update button is enabled. The update button opens a WorkOrderItemTimeEditUI
 * seeded with the same result. For printing, getConcretSettingPane creates and keeps a setting
 * pane, and getConcretGenerator passes that pane to the generator, so the pane must exist first.
 * retrieveVO reloads by the item key of the current result, so setVO must have run before it.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemTimeDetailResult;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.UpdateButton;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;

public class WorkOrderItemTimeDetailUI extends ClientUI implements DetailUI,PrintableDetailUI
{
	BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit|close");
    BorderLayout mainPaneLayout = new BorderLayout();
    JTabbedPane tab = new JTabbedPane();
    JScrollPane scroll = new JScrollPane();
    /**
     * Rows whose detail reports employee labor cost get a light yellow background, except while
     * selected, so the selection colour still shows; each row's node must hold a
     * WorkOrderItemTimeDetailVO or the cast fails.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/WorkOrderItemTimeDetailVOResult.xml"){
    	public java.awt.Component prepareRenderer(javax.swing.table.TableCellRenderer renderer,
    			int row, int col) {
    		Component c= super.prepareRenderer(renderer,row, col);
    		BB2Node node = (BB2Node)getElementByRowIndex(row);
    		WorkOrderItemTimeDetailVO obj = (WorkOrderItemTimeDetailVO)node.getUserObject();
    		boolean isEmployeeLaborCost = obj.isEmployeeLaborCost();
    		if(isEmployeeLaborCost&&!table.isRowSelected(row)){
    			c.setBackground(java.awt.Color.yellow.brighter());
    		}
    		return c;
    	};
    };
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JSeparator jSeparator1 = new JSeparator();
    JPanel totalPane = new JPanel();
    DisplayTextField txtTotalCost = new DisplayTextField();
    DisplayTextField txtTotalLabor = new DisplayTextField();
    DisplayTextField txtTotal = new DisplayTextField();


    Collection items = null;
    /**
     * Set by getConcretSettingPane and read by getConcretGenerator; null until the first call to
     * getConcretSettingPane.
     */
    WorkOrderItemTimeDetailUIPrintSettingPane printSettingPane =null;
    /**
     * The result currently shown; null until setVO, and most methods dereference it.
     */
    private WorkOrderItemTimeDetailResult vo;

    public WorkOrderItemTimeDetailUI()
    {
        init();
        setTitle(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TimeDetail"));
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
    	table.setEditable(true);
    	mainPane.setLayout(mainPaneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3,10,0,10));
        mainPaneLayout.setHgap(3);
        mainPaneLayout.setVgap(3);
        jPanel1.setLayout(borderLayout1);
        borderLayout1.setHgap(0);
        borderLayout1.setVgap(3);
        totalPane.setLayout(new FlowLayout(FlowLayout.RIGHT,5,0));
        // The totals line up to the right.
        txtTotalCost.setHorizontalAlignment(DisplayTextField.RIGHT);
        txtTotalLabor.setHorizontalAlignment(DisplayTextField.RIGHT);
        txtTotal.setHorizontalAlignment(DisplayTextField.RIGHT);
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(scroll, WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.WorkCenterTime"));
        scroll.getViewport().add(table, null);
        mainPane.add(jPanel1, java.awt.BorderLayout.SOUTH);
        jPanel1.add(jSeparator1, java.awt.BorderLayout.SOUTH);
        jPanel1.add(totalPane, java.awt.BorderLayout.EAST);
        totalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TotalTimeCardsCost")), null);
        totalPane.add(txtTotalCost, null);
        totalPane.add(new JLabel("  "), null);
        totalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TotalEmployeeLaborCost")), null);
        totalPane.add(txtTotalLabor, null);
        totalPane.add(new JLabel("  "), null);
        totalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.GrandTotal")), null);
        totalPane.add(txtTotal, null);

        ClientUtil.setPreferredWidth(txtTotal,100);
        ClientUtil.setPreferredWidth(txtTotalCost,100);
        ClientUtil.setPreferredWidth(txtTotalLabor,100);
        // The table ends up read-only, since this call overrides the setEditable(true) at the
        // start of init.
        table.setEditable(false);
        // The column under this resource key is hidden; the print generator hides the same column
        // in its own tables.
        table.getColumnByName("bb2.I18n:workorder:WorkOrderItemTimeDetailVOResult.2Remove").setVisible(false);
        buttonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				allUpdate();
			}
        });
    }

    /**
     * vo must not be null. For work order W1 and item 3, the tab title ends in "  W1.3" and the
     * window title starts with "W1.3 ".
     */
    public void setVO(WorkOrderItemTimeDetailResult vo)
    {
    	this.vo= vo;
    	txtTotalCost.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalCost()));
    	txtTotalLabor.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalLabor()));
    	txtTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getTotal()));
    	tab.setTitleAt(0,WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TimeDetailfor")+"  "+vo.getWoItemPk().getWorkOrderNumber()+"."+vo.getWoItemPk().getWorkOrderItemNumber());
    	this.setTitle(vo.getWoItemPk().getWorkOrderNumber()+"."+vo.getWoItemPk().getWorkOrderItemNumber()+" "+WorkOrderUtil.getString("WorkOrderItemTimeDetailUI.TimeDetail"));
    	table.installTableData(vo.getItems());
    	try {
			// The update button is enabled only while the order status is not CLOSED, compared
			// without case; a null order leaves the button as it was.
			WorkOrderVO wo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(vo.getWoItemPk().getWorkOrderNumber());
			if(wo!=null){
				((UpdateButton)buttonPane.getUpdateButton()).setTrueEnable(!"CLOSED".equalsIgnoreCase(wo.getStatus()));
			}
			// This check can only disable the button: a CLOSED item turns it off even when the
			// order is open.
			WorkOrderItemVO woi = WorkOrderServerActionManager.getInstance().getWorkOrderItemById(vo.getWoItemPk());
			if(woi.getStatus().equalsIgnoreCase("CLOSED")){
				((UpdateButton)buttonPane.getUpdateButton()).setTrueEnable(false);

			}
		} catch (ServerActionException e) {
			// A server failure is shown to the user; the totals and rows loaded above stay, and
			// the button keeps its last state.
			ClientUtil.showException(e);
		}
    }

    /**
     * Offers no lookup key.
     */
    public Object getLookUpPK(String s)
    {
    	return null;
    }


   public void refresh(){
       // Reloads by simulating a click, so whatever listener is on the refresh button does the
       // work.
       buttonPane.getRefreshButton().doClick();
   }


	/**
	 * The key argument is ignored; the result is fetched by the item key of the current vo.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return WorkOrderServerActionManager.getInstance().getTimeDetailResult(vo.getWoItemPk());
	}

	
	
	public WorkOrderItemTimeDetailResult getVo() {
		return vo;
	}

	/**
	 * Each call opens a new edit window on the current result; this window is not reloaded here.
	 */
	public void allUpdate() {
		WorkOrderItemTimeEditUI editUI = new WorkOrderItemTimeEditUI();
		editUI.setVO(vo);
		editUI.setVisible();

	}

	
	public TemplateGenerator getConcretGenerator() {
		return new WorkOrderItemTimeDetailUIPrintGenerator(printSettingPane);
	}


	
	public PrintSettingPane getConcretSettingPane() {
		// The assignment also keeps the pane so getConcretGenerator can pass it on.
		return printSettingPane = new WorkOrderItemTimeDetailUIPrintSettingPane(this); 
	}
	
	
	/**
	 * The print data is a one-element array holding the current result.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}

}
