/*
 * Window for the user's own list of shippers to print. retrieveVO fetches the list from the server
 * and setVO loads it into the table, where a data-box listener checks each row as it is added. The
 * user can add a shipper by number with the Add button or Enter, check or uncheck every row, and
 * delete the checked rows. Add and delete go to the server and then click the refresh button, so
 * the table is not edited in place. Printing calls getConcretSettingPane to collect the checked
 * shipper numbers into a ShipperPrintSettingPane. getConcretGenerator then needs that pane, and it
 * returns null with a message when no row was checked.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

public class MyShipperPrintListUI extends ClientUI implements DetailUI, PrintableDetailUI
{
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");

	/**
	 * Columns come from the XML resource on the classpath.
	 */
	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/ShippingMyPrintList.xml");
	JPanel mainPane = new JPanel(new BorderLayout());
	JPanel tablePane = new JPanel(new BorderLayout());
	JPanel optionPane = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
	JPanel southPane = new JPanel(new BorderLayout());

	JLabel lbMessage = new JLabel(PurchasingUtil.getString("MyPOPrintListUI.Allcheckeditemswillbeprint"));
	BB2UIButton btnSelectAll = new BB2UIButton();
	BB2UIButton btnUnSelectAll = new BB2UIButton();
	JLabel lbShipperNumber = new JLabel();
	JTextField txtShipperNumber = new JTextField();
	BB2UIButton btnAdd = new BB2UIButton(IconStore.ADD_ICON);
	BB2UIButton btnDelete = new BB2UIButton();

	ShipperPrintSettingPane printSettingPane = null;
	/**
	 * The list last passed to setVO; getTemplatePrintData hands it on whole.
	 */
	ArrayList result = null;

	public MyShipperPrintListUI()
	{
		try
		{
			init();
			setTitle(WareHouseUtil.getString("ShippingHomePagePrintShipperListSearchPane.MyShipperPrintList"));
			ClientUtil.setupWindow(this);
		}
		catch (Exception ex)
		{
	        ClientUtil.showException(ex) ;
		}
	}

	private void init()
	{
		txtShipperNumber.setColumns(10);
		lbShipperNumber.setText(WareHouseUtil.getString("MyShipperPrintListUI.Shipper"));
		btnAdd.setText(PurchasingUtil.getString("MyPOPrintListUI.2Add"));
		btnSelectAll.setText(PurchasingUtil.getString("MyPOPrintListUI.SelectAll"));
		btnUnSelectAll.setText(PurchasingUtil.getString("MyPOPrintListUI.UnSelectAll"));
		btnDelete.setText(WareHouseUtil.getString("MyShipperPrintListUI.DeleteCheckedItemsFromMyShipperPrintList"));

		add(mainPane);
		add(windowButtonPane,BorderLayout.SOUTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		mainPane.add(tablePane);
		mainPane.add(southPane,BorderLayout.SOUTH);
		southPane.add(lbMessage,BorderLayout.WEST);
		southPane.add(optionPane,BorderLayout.CENTER);
		optionPane.add(lbShipperNumber);
		optionPane.add(txtShipperNumber);
		optionPane.add(btnAdd);
		optionPane.add(btnSelectAll);
		optionPane.add(btnUnSelectAll);
		optionPane.add(btnDelete);
		tablePane.add(new JScrollPane(table));

		table.setEditable(true);
	    // Each element added to the data box gets checkedItem TRUE, so every freshly loaded row is
	    // selected for printing and deletion by default.
	    table.getDataBox().addDataBoxListener(new DataBoxListener(){
	               public void elementAdded(DataBoxEvent event)
	               {
	               		event.getElement().putClientProperty("checkedItem",Boolean.TRUE);
	               }
	               public void elementRemoved(DataBoxEvent event)
	               {
	               }
	               public void elementsCleared(DataBoxEvent event)
	               {
	               }
	    });

	    btnSelectAll.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				btnSelectAll_Action();
			}
		});
	    btnUnSelectAll.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				btnUnSelectAll_Action();
			}
		});

		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
			        addAction();
			}
	    });

		btnDelete.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
			        deleteAction();
			}
	    });

		// Enter pressed while any component inside mainPane has focus runs addAction, the same as
		// the Add button.
		InputMap imap = mainPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0), "Enter");
       	ActionMap amap = mainPane.getActionMap();
       	amap.put("Enter",new AbstractAction()
       	{
            public void actionPerformed(ActionEvent event)
            {
                 addAction();
            }
        });
	}

	public void setVO(ArrayList result)
	{
		this.result = result;
		table.installTableData(result);
	}

    void btnSelectAll_Action()
    {
        Iterator it = table.getDataBox().iterator();
        while(it.hasNext())
			   ((Element) it.next()).putClientProperty("checkedItem",Boolean.TRUE);
    }

    void btnUnSelectAll_Action()
    {
         Iterator it = table.getDataBox().iterator();
         while(it.hasNext())
  			  ((Element) it.next()).putClientProperty("checkedItem",Boolean.FALSE);
    }

    /**
     * Gathers shipper numbers from rows whose checkedItem is exactly Boolean.TRUE; each row's user
     * object is cast to ShipperListResult.
     */
    private void deleteAction()
    {
        Iterator it = table.getDataBox().iterator();
        Element element = null;
        ArrayList<String> list = new ArrayList<String>();
        while(it.hasNext())
        {
            element = (Element)it.next();
            if(Boolean.TRUE.equals(element.getClientProperty("checkedItem")))
                list.add(((ShipperListResult)element.getUserObject()).getShipperNumber());
        }
        try
        {
        	// With nothing checked the user sees a message and no server call is made.
        	if(list.size() == 0)
        	{ 
        		CommonUI.showMessage(this,WareHouseUtil.getString("MyReceiverPrintListUI.CheckItemsFirst"));
        		return;
        	}
        	WarehouseServerActionManager.getInstance().deleteMyShipperPrintList(list);
            // The list is rebuilt by simulating a click on the refresh button rather than by
            // removing rows locally.
            windowButtonPane.getRefreshButton().doClick();
        }
        catch(ServerActionException e)
        {
            ClientUtil.showException(e);
        }
    }

    private void addAction()
    {
	    try
	    {
	   		// The typed text is sent untrimmed to two server checks in order. An unknown shipper
	   		// gets one message, and one already in the list gets a duplicate message. Only a known
	   		// shipper not yet in the list is added.
	   		if (WarehouseServerActionManager.getInstance().isShipperExist(txtShipperNumber.getText()))
	   		{
	   			if (WarehouseServerActionManager.getInstance().isShipperInMyPrintList(txtShipperNumber.getText()))
	   				CommonUI.showMessage(this,WareHouseUtil.getString("MyReceiverPrintListUI.Duplicate") + " " + txtShipperNumber.getText());
	   			else
				{
	   				WarehouseServerActionManager.getInstance().addShipperToMyPrintList(txtShipperNumber.getText());
			        windowButtonPane.getRefreshButton().doClick();
				}
	   		}
        	else
        	{
        		CommonUI.showMessage(this,WareHouseUtil.getString("MyShipperPrintListUI.Shipperisnotexist", txtShipperNumber.getText()));
        	}
	    }
	    catch(ServerActionException e)
	    {
	         ClientUtil.showException(e);
	    }
    }

    public Object getLookUpPK(String s)
    {
    		// No lookup key is provided; always null.
    		return null;
	}

    public Object retrieveVO(Object parameters) throws ServerActionException
    {
		// The parameters are ignored; the whole print list is fetched each time.
		return WarehouseServerActionManager.getInstance().getMyShipperPrintList();
	}

	public TemplateGenerator getConcretGenerator()
	{
        // printSettingPane is set only by getConcretSettingPane, so that must run first; while it
        // is null the user is told to check items and null is returned.
        if(printSettingPane != null)
        	return new ShipperHomePagePrintShipperPrintGenerator(printSettingPane);
        else
        {
        	CommonUI.showMessage(this,WareHouseUtil.getString("MyReceiverPrintListUI.CheckItemsFirst"));
        	return null;
        }
	}
	public PrintSettingPane getConcretSettingPane()
	{
          Vector result = new Vector();Element element;
          // Walks the rows in reverse, so checked rows A, B, C in table order give the vector C,
          // B, A.
          Iterator it = table.getDataBox().iteratorReverse();
          while(it.hasNext())
          {
                element = (Element)it.next();
                if(Boolean.TRUE.equals(element.getClientProperty("checkedItem")))
                          result.addElement(((ShipperListResult)element.getUserObject()).getShipperNumber());
          }
          // With no checked rows the field is reset to null, so a pane from an earlier call is not
          // reused by getConcretGenerator.
          if(result.size() != 0)
          		printSettingPane = new ShipperPrintSettingPane(result);
          else
          		printSettingPane = null;
          return printSettingPane;
 	}
 	public Object[] getTemplatePrintData()
 	{
 	  // Wraps the full list from setVO, checked or not, in a one-element array.
 	  return new Object[]{result};
 	}

}
