/*
 * Builds a window where the user enters a due-date range, a description and four lists of filter
 * values: sales orders, customers, vendors and work centers. Each list has its own text field, add
 * and remove buttons and a single-column table. Pressing the add button of the standard button
 * pane reads the dates, the ship-to-ID checkbox and the four tables, and sends them to the
 * planning server to fill the ship list named at construction. On success it keeps the returned
 * collection in `set` for `getData` and closes the window. The batch-SO button opens a separate
 * pane as a main-window tab and hands it this window.
 */
package bb.gui.plan.shiplist;

import bb.common.BB2TimeFactory;
import bb.common.ShipListAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.SingleColumnTable;
import bb.gui.swing.TableLayout;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class BatchAddShipListUI extends ClientUI
{
  // 门面尺寸大小
  static final int FRAME_WIDTH  = 600;
  static final int FRAME_HEIGHT = 600;
  
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel pane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
  BorderLayout layout = new BorderLayout();
  JPanel centerPane = new JPanel();
  JPanel topPane = new JPanel();
  TableLayout topLayout = new TableLayout( 10, 5 );
  GridLayout gridLayout1 = new GridLayout();
  JLabel lbStart = new JLabel();
  JDatePicker txtStart = new JDatePicker();
  JLabel lbEndDate = new JLabel();
  JDatePicker txtEnd = new JDatePicker();
  JLabel lbDesc = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtDesc = new JTextArea();
  
  // 添加多个分状态数据容器
  JPanel soPane = new JPanel();
  JPanel wcPane = new JPanel();
  JPanel vendPane = new JPanel();
  JPanel cusPane = new JPanel();
  VerticalLayout soLayout = new VerticalLayout(2);
  VerticalLayout cusLayout = new VerticalLayout(2);
  VerticalLayout vendLayout = new VerticalLayout(2);
  VerticalLayout wcLayout = new VerticalLayout(2);
  JLabel lbSos = new JLabel();
  JScrollPane jScrollPane2 = new JScrollPane();
  SingleColumnTable soTable = new SingleColumnTable(PlanningUtil.getString("AddShipListUI.SO"));
  /**
   * Stays null until the batch-SO button is pressed; each press replaces it with a new pane.
   */
  ShipListBatchAddSOPane batchAddSO=null;
 
  JLabel lbCus = new JLabel();
  JScrollPane jScrollPane3 = new JScrollPane();
  SingleColumnTable cusTable = new SingleColumnTable(PlanningUtil.getString("AddShipListUI.Customer"));
  JLabel lbVend = new JLabel();
  JScrollPane jScrollPane4 = new JScrollPane();
  SingleColumnTable vendTable = new SingleColumnTable(PlanningUtil.getString("AddShipListUI.Vendor"));
  JLabel lbWc = new JLabel();
  JScrollPane jScrollPane5 = new JScrollPane();
  SingleColumnTable wcTable = new SingleColumnTable(PlanningUtil.getString("AddShipListUI.WorkCenter"));
  JTextField txtSo = new JTextField();
  BrowserButton btnSo = new BrowserButton();
  AddButton btnBatchAddSo = new AddButton();
  JTextField txtCus = new JTextField();
  BrowserButton btnCus = new BrowserButton();
  JTextField txtVend = new JTextField();
  BrowserButton btnVend = new BrowserButton();
  JTextField txtWc = new JTextField();
  BrowserButton btnWc = new BrowserButton();
  JPanel operSoPane = new JPanel();
  JPanel operCusPane = new JPanel();
  JPanel operVendPane = new JPanel();
  JPanel operWcPane = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel wcButtonPane = new JPanel();
  JPanel vendButtonPane = new JPanel();
  JPanel cusButtonPane = new JPanel();
  JPanel soButtonPane = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  GridLayout gridLayout3 = new GridLayout();
  GridLayout gridLayout4 = new GridLayout();
  GridLayout gridLayout5 = new GridLayout();
  BrowserButton btnSoR = new BrowserButton();
  BrowserButton btnCusR = new BrowserButton();
  BrowserButton btnVendR = new BrowserButton();
  BrowserButton btnWcR = new BrowserButton();

  /**
   * Its state is read only when the add button is pressed, and is passed to the server call as the
   * ship-to-ID filter flag.
   */
  JCheckBox jcbByShipTOID = new JCheckBox();
  /**
   * 存储已有的shiplist的名称
   */
  String shiplist = "";
  /**
   * Passed unchanged to both the agent and the server call when the add button is pressed.
   */
  String ownerName = "";
  /**
   * Null until a server call succeeds; `getData` returns whatever is held here at that moment.
   */
  Collection set = null;
  
  /**
   * Any exception from building the layout or from `ClientUtil.setupWindow` is shown to the user
   * rather than thrown, so construction always returns a window object, possibly half built.
   */
  public BatchAddShipListUI( String shiplist, String ownerName,UWShipListPane parent )
  {
    this.shiplist = shiplist;
    this.ownerName = ownerName;
    try
    {
      init();
      ClientUtil.setupWindow( this );
    } catch ( Exception e )
    {
      ClientUtil.showException( e );
    }
  }
  
  //初始化
  private void init()
  {
    this.setSize( FRAME_WIDTH, FRAME_HEIGHT );
    pane.setLayout( layout );
    topPane.setLayout( topLayout );
    centerPane.setLayout( gridLayout1 );
    // A no-argument GridLayout has one row, and when the row count is non-zero the column count is
    // ignored, so the four filter panels added below end up as four columns in a single row.
    gridLayout1.setColumns( 4 );
    gridLayout1.setHgap( 10 );
    lbStart.setText( PlanningUtil.getString("AddShipListUI.DueDateFrom") );
    // The default range runs from the first day of the current month to the current time given by
    // `BB2TimeFactory`.
    txtStart.setSelectedDate( ClientUtil.getMonthFirstDay() );
    lbEndDate.setText( PlanningUtil.getString("AddShipListUI.To") );
    txtEnd.setSelectedDate( BB2TimeFactory.getBB2Time() );
    lbDesc.setText( PlanningUtil.getString("AddShipListUI.Description") );
    txtDesc.setLineWrap( true );
    txtDesc.setRows( 2 );
    txtDesc.setWrapStyleWord( true );
    
    // Each filter panel stacks its children in the order they are added later: caption, then the
    // field-and-buttons row, then the scrolling table.
    soPane.setLayout(soLayout);
    cusPane.setLayout(cusLayout);
    vendPane.setLayout(vendLayout);
    wcPane.setLayout(wcLayout);
    
    jcbByShipTOID.setText(PlanningUtil.getString("AddShipListUI.ByShipToID"));
    lbSos.setText(PlanningUtil.getString("AddShipListUI.BySOonly"));
    lbCus.setText(PlanningUtil.getString("AddShipListUI.ByCustomeronly"));
    lbVend.setText(PlanningUtil.getString("AddShipListUI.ByVendoronly"));    
    lbWc.setText(PlanningUtil.getString("AddShipListUI.ByWConly"));
    // Resizing adjusts only the last column.
    soTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    cusTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    vendTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    wcTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    btnSo.setToolTipText(PlanningUtil.getString("AddShipListUI.AddaNewSO"));
    btnBatchAddSo.setToolTipText(PlanningUtil.getString("AddShipListUI.BatchAddSO"));
    // Each listener only forwards to a public handler method, so the same handler can also be
    // called directly with any event.
    btnSo.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        btnSo_actionPerformed( e );
      }
    });
    btnBatchAddSo.addActionListener( new ActionListener() {
        public void actionPerformed( ActionEvent e )
        {
          btnBatchAddSo_actionPerformed( e );
        }
      });
    
    btnCus.setToolTipText(PlanningUtil.getString("AddShipListUI.AddaNewCustomer"));
    btnCus.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        btnCus_actionPerformed( e );
      }
    });
    
    btnVend.setToolTipText(PlanningUtil.getString("AddShipListUI.AddaNewVendor"));
    btnVend.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        btnVend_actionPerformed( e );
      }
    });
    
    btnWc.setToolTipText(PlanningUtil.getString("AddShipListUI.AddaNewWorkCenter"));
    btnWc.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        btnWc_actionPerformed( e );
      }
    });
    
    operSoPane.setLayout( borderLayout2 );
    operCusPane.setLayout( borderLayout3 );
    operVendPane.setLayout( borderLayout4 );
    operWcPane.setLayout( borderLayout5 );
    
    // Empty border of 5 pixels on top and 10 on the left and right, with none at the bottom, where
    // the button pane sits.
    pane.setBorder( BorderFactory.createEmptyBorder( 5, 10, 0, 10 ) );
    
    wcButtonPane.setLayout( gridLayout2 );
    gridLayout2.setColumns( 2 );
    vendButtonPane.setLayout( gridLayout3 );
    gridLayout3.setColumns( 2 );
    cusButtonPane.setLayout( gridLayout4 );
    gridLayout4.setColumns( 2 );
    // As with the centre grid, the single default row wins over the column count: the SO row holds
    // three buttons (add, batch add, remove), so it is laid out as three columns, while the other
    // rows hold two.
    soButtonPane.setLayout( gridLayout5 );
    gridLayout5.setColumns( 2 );
    
    
    btnSoR.setToolTipText(PlanningUtil.getString("AddShipListUI.RemoveaSalesOrder"));
    btnSoR.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        btnSoR_actionPerformed( e );
      }
           
    });
    btnCusR.setToolTipText(PlanningUtil.getString("AddShipListUI.RemoveaCustomer"));
    btnCusR.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        btnCusR_actionPerformed( e );
      }
      
    });
    
    btnVendR.setToolTipText(PlanningUtil.getString("AddShipListUI.RemoveaVendor"));
    btnVendR.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        btnVendR_actionPerformed( e );
      }
      
    });
    
    btnWcR.setToolTipText(PlanningUtil.getString("AddShipListUI.RemoveaWorkCenter"));
    // Cleared so the remove button shows only the delete icon assigned further down.
    btnWcR.setText( "" );
    btnWcR.addActionListener( new ActionListener() {
      public void actionPerformed( ActionEvent e )
      {
        btnWcR_actionPerformed( e );
      }
      
    });
    
    this.setTitle( PlanningUtil.getString("AddShipListUI.AddShipList") );
    this.add( pane, BorderLayout.CENTER );
    this.add( buttonPane, BorderLayout.SOUTH );
    pane.add(centerPane, BorderLayout.CENTER );
    
    // Add order decides what appears on screen: the centre grid fills left to right with SO,
    // customer, vendor and work center, and inside each panel the vertical layout follows the add
    // order.
    centerPane.add( soPane );
    soPane.add(lbSos);
    soPane.add(operSoPane);
    soPane.add(jScrollPane2);
    jScrollPane2.getViewport().add(soTable );
    centerPane.add( cusPane );
    
    // 客户标题旁加入按ShipToID过滤的复选框
    JPanel cusTopPane = new JPanel(new FlowLayout(FlowLayout.LEFT,5,0));
    cusTopPane.add(lbCus);
    cusTopPane.add(jcbByShipTOID);
    // A zero-width empty border keeps the caption row flush with the captions of the other three
    // panels.
    Border border = BorderFactory.createEmptyBorder(0,0,0,0);
    cusTopPane.setBorder(border);
    cusPane.add(cusTopPane );
    cusPane.add(operCusPane);      
    cusPane.add(jScrollPane3);
    jScrollPane3.getViewport().add(cusTable );
    
    centerPane.add( vendPane );
    vendPane.add(lbVend);
    vendPane.add(operVendPane);
    vendPane.add(jScrollPane4);
    jScrollPane4.getViewport().add(vendTable );
       
    centerPane.add( wcPane );
    wcPane.add(lbWc);
    wcPane.add(operWcPane);
    wcPane.add(jScrollPane5);
    jScrollPane5.getViewport().add(wcTable );
    
    
    // The top table layout receives label, control, label, control pairs: from-date, to-date and
    // the description area.
    pane.add( topPane, BorderLayout.NORTH );
    topPane.add( lbStart );
    topPane.add( txtStart );
    topPane.add( lbEndDate );
    topPane.add( txtEnd );
    topPane.add( lbDesc );
    topPane.add( jScrollPane1 );
    jScrollPane1.getViewport().add( txtDesc );

    operSoPane.add( txtSo, BorderLayout.CENTER );
    soButtonPane.add( btnSo );
    soButtonPane.add(btnBatchAddSo);
    soButtonPane.add(btnSoR);
    // Text is cleared so this button relies on its own appearance; it is the only button in the
    // four rows that gets no icon set here.
    btnBatchAddSo.setText("");
    operCusPane.add( txtCus, BorderLayout.CENTER );
    cusButtonPane.add( btnCus );
    cusButtonPane.add( btnCusR );
    operVendPane.add( txtVend, BorderLayout.CENTER );
    vendButtonPane.add( btnVend );
    vendButtonPane.add( btnVendR );
    operWcPane.add( txtWc, BorderLayout.CENTER );
    wcButtonPane.add( btnWc );
    wcButtonPane.add( btnWcR );
    
    operSoPane.add( soButtonPane, BorderLayout.EAST );
    operCusPane.add( cusButtonPane, BorderLayout.EAST );
    operVendPane.add( vendButtonPane, BorderLayout.EAST );
    operWcPane.add( wcButtonPane, BorderLayout.EAST );
    
    // 添加图标

    btnSo.setIcon(IconStore.ADD_ICON);
    btnCus.setIcon(IconStore.ADD_ICON);
    btnVend.setIcon(IconStore.ADD_ICON);
    btnWc.setIcon(IconStore.ADD_ICON);
    btnSoR.setIcon(IconStore.DELETE_ICON);
    btnCusR.setIcon(IconStore.DELETE_ICON);
    btnVendR.setIcon(IconStore.DELETE_ICON);
    btnWcR.setIcon(IconStore.DELETE_ICON);

    
    // Reads every input at the moment of the click, so values typed into a field but never added
    // to its table are not included.
    buttonPane.getAddButton().addActionListener( new ActionListener()
    {
      public void actionPerformed( ActionEvent e ){
      	String desc = txtDesc.getText().trim();
      	Date start = txtStart.getSelectedDate();
      	Date end = txtEnd.getSelectedDate();
      	ShipListAgent agent = new ShipListAgent();
      	agent.setNewShipListDescription(desc);
      	agent.setOwnerName(ownerName);
      	agent.setStartDate(start);
      	agent.setEndDate(end);
      	agent.setByShipTOID(jcbByShipTOID.isSelected()); //对订单的过滤条件
      	// The agent gets each table's values as a HashSet, which drops duplicates, while the
      	// server call receives the original Vectors. If the SO table holds A, A, B, the agent gets
      	// {A, B} and the server gets [A, A, B].
      	Vector soV = soTable.getData();
      	agent.setSalesOrderSet(new HashSet(soV));
      	Vector cusV = cusTable.getData();
      	agent.setCustomerSet(new HashSet(cusV));
      	Vector vendV = vendTable.getData();
      	agent.setVendorSet(new HashSet(vendV));
      	Vector wcV = wcTable.getData();
      	agent.setWorkCenterSet(new HashSet(wcV));
      	try {
			// The window closes only after the call returns. On a ServerActionException the stack
			// trace is printed and the error is shown, and the window stays open with its inputs
			// intact so the user can retry. Any other exception type is not caught here.
			set = PlanningServerActionManager.getInstance().initSOItemsToshiplist(shiplist,ownerName ,start,end,soV,cusV,jcbByShipTOID.isSelected(),vendV,wcV);
			dispose();
      		
      	}catch (ServerActionException ex) {
       			ex.printStackTrace();
       			CommonUI.showException(BatchAddShipListUI.this, ex);
       			
      	}
      }
    } );
  }
  
  /**
   * Trims the SO field and stops with a message, returning focus to the field, when
   * `ClientUtil.isNullObject` flags the result. Otherwise the value is appended to the SO table.
   * The field is not cleared, and this method does no duplicate check.
   */
  public void btnSo_actionPerformed( ActionEvent e )
  {
    String soNumber = txtSo.getText().trim();
    if( ClientUtil.isNullObject( soNumber ) )
    {
      CommonUI.showMessage( BatchAddShipListUI.this,PlanningUtil.getString("AddShipListUI.thevaluecantbeempty" ) );
      txtSo.requestFocus();
      return;
    }
    
    // 加入到表
    soTable.addValue( soNumber );
  }
  
  /**
   * Creates a fresh pane on every press, passing this window, and initializes its data before
   * showing it as a tab in the main window.
   */
  public void btnBatchAddSo_actionPerformed( ActionEvent e )
  {
	  batchAddSO=new ShipListBatchAddSOPane(this);
	  batchAddSO.ui.initData();
	  AbstractMainUI.getInstance().showTab(batchAddSO);
	  
	  
  }
  
  /**
   * Input of only spaces, such as "   ", trims to "" and is rejected with a message, with focus
   * returned to the customer field. Otherwise the trimmed text is appended to the customer table.
   */
  public void btnCus_actionPerformed( ActionEvent e )
  {
    String soNumber = txtCus.getText().trim();
    if( soNumber == null || soNumber.equals("") )
    {
      CommonUI.showMessage( BatchAddShipListUI.this,PlanningUtil.getString("AddShipListUI.thevaluecantbeempty" ) );
      txtCus.requestFocus();
      return;
    }
    
    // 加入到表单 
    cusTable.addValue( soNumber );
  }
  
  /**
   * Same flow as the customer handler, applied to the vendor field and table.
   */
  public void btnVend_actionPerformed( ActionEvent e )
  {
    String soNumber = txtVend.getText().trim();
    if( soNumber == null || soNumber.equals("") )
    {
      CommonUI.showMessage( BatchAddShipListUI.this,PlanningUtil.getString("AddShipListUI.thevaluecantbeempty" ) );
      txtVend.requestFocus();
      return;
    }
    
    // 加入到表里
    vendTable.addValue( soNumber );
  }
  
  /**
   * Same flow as the customer handler, applied to the work-center field and table.
   */
  public void btnWc_actionPerformed( ActionEvent e )
  {
    String soNumber = txtWc.getText().trim();
    if( soNumber == null || soNumber.equals("") )
    {
      CommonUI.showMessage( BatchAddShipListUI.this,PlanningUtil.getString("AddShipListUI.thevaluecantbeempty" ) );
      txtWc.requestFocus();
      return;
    }
    
    // add to table
    wcTable.addValue( soNumber );
  }
  
  /**
   * Removes a row only when exactly one row is selected. With no selection, or two rows selected
   * (count 2), the click does nothing.
   */
  public void btnSoR_actionPerformed(ActionEvent e) {
	  int row=this.soTable.getSelectedRowCount();
	  if(row==1){
		 row=this.soTable.getSelectedRow();
		 soTable.getTableModel().removeRow(row);
		 
	  }
	 
  }
  
  /**
   * Same single-selection rule as the SO remove handler, applied to the customer table.
   */
  public void btnCusR_actionPerformed(ActionEvent e) {
		  int row=this.cusTable.getSelectedRowCount();
		  if(row==1){
			 row=this.cusTable.getSelectedRow();
			 cusTable.getTableModel().removeRow(row);
			 
		  }
		  
	  }
  
  /**
   * Same single-selection rule as the SO remove handler, applied to the vendor table.
   */
  public void btnVendR_actionPerformed(ActionEvent e) {
	  int row=this.vendTable.getSelectedRowCount();
	  if(row==1){
		 row=this.vendTable.getSelectedRow();
		 vendTable.getTableModel().removeRow(row);
		 
	  }
	  
	  
  }
  /**
   * Same single-selection rule as the SO remove handler, applied to the work-center table.
   */
  public void btnWcR_actionPerformed(ActionEvent e) {
		  int row=this.wcTable.getSelectedRowCount();
		  if(row==1){
			 row=this.wcTable.getSelectedRow();
			 wcTable.getTableModel().removeRow(row);
			 
		  }
		  
		  
	  }
  
  /**
   * Before a successful add this returns null, and afterwards it returns the server's result.
   * Callers therefore read it once the window has closed.
   */
  public Collection getData()
  {
  	return set;
  }
}
