/*
 * Shows a paged, filterable table of objects supplied by a PickerTarget and tracks which of them
 * the user has checked across pages. Editing the input field or using the navigator resets or
 * moves the zero-based page index and calls updateData. updateData clears the table, asks the
 * target for one page and the total count, rebuilds the rows and restores checks for objects held
 * in list. A property listener on the table's data box adds user objects to list or removes them
 * as the Select property flips, while the isUpdate flag keeps checks made by code from being
 * recorded. Arrow, Home and End keys are routed through handleKeyListenter to change page or move
 * focus.
 */
package bb.gui.swing.picker;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.base.BB2Node;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.CheckBoxTableHeaderRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PagingNavigatorPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang.NumberUtils;

import twaver.Element;
import twaver.TWaverUtil;
import twaver.table.TTableColumn;

public class TargetPane extends JPanel
{
  private JTextField     txtInput      = new JTextField();

  private JLabel         lbPage        = new JLabel(BB2Translator.getString("PickerUI.Page"));
  
  private JLabel         lbInput       = new JLabel();

  private JPanel          southPane    = new JPanel(new BorderLayout());

  /**
   * User objects checked in multi-select mode, kept across page changes so rows can be re-checked
   * when their page is shown again; a Vector does not reject duplicates, so checks made by code
   * must pass through the isUpdate guard.
   */
  private Vector          list         = new Vector();
  
  /**
   * Zero-based index of the shown page; page 1 in the navigator is index 0.
   */
  int                     pageCount   = 0;
  /**
   * Number of pages as reported by the navigator after the last updateData; zero when nothing
   * matches.
   */
  private int             totalPageCount = 0;
  
  private PagingNavigatorPane navigatorPane = new PagingNavigatorPane(20,200);
  private JTextField txtGoto = navigatorPane.getGotoTextField();
  
  /**
   * Table whose rows wrap the target's objects in BB2Node elements.
   */
  private HyperElementTable table = new HyperElementTable()
  {
    public void paintComponent(Graphics g)
    {
      super.paintComponent(g);
      // Draws the data box name (the result count, the no-match text or an error message) in gray
      // below the last row; with no rows, JTable returns an empty rectangle at y 0 for row -1, so
      // the text sits one font height below the top.
      int x = 10;
      int rowCount = getRowCount();
      Rectangle bounds = getCellRect(rowCount-1, 0, false);
      int y = bounds.y+bounds.height + g.getFont().getSize();
      g.setColor(Color.gray);
      g.setFont(FontStyle.getInstance().getNativeHighlightFont());
      String text = getDataBox().getName();
      g.drawString(text == null ? "" : text, x, y);
    }
    // After new data is installed, re-checks every row whose user object is already in list.
    public void installTableData(Object data)
    {
      super.installTableData(data);
      
      // re-check rows whose user objects were already picked
      Iterator it = list.iterator();
      while(it.hasNext())
      {
        Iterator iter = box.getAllElements().iterator();
        final Object obj =  it.next();
        while(iter.hasNext())
        {
          final BB2Node n = (BB2Node)iter.next();
          if(n.getUserObject().equals(obj))
          {
            // Deferred so the check is applied after installation finishes; isUpdate is raised
            // around it so the property listener does not add the object to list a second time.
            SwingUtilities.invokeLater(new Runnable()
            {
              public void run()
              {
                isUpdate = true;
                n.putClientProperty("HyperElementTable.Select",Boolean.TRUE);
                
                isUpdate = false;
              }
            });
          }
        }
      }
    }
  };
  /**
   * Source of columns, rows and counts; set once in init.
   */
  private PickerTarget   target       = null;

  /**
   * Value stored by setResult and handed back unchanged by getSelectedObject.
   */
  private Object         result       = null;
  
  private Object         selectedRowObject  = null;

  private JPanel         inputPane    = new JPanel(new BorderLayout());

  private PickerUI       ui           = null;

  private JTableHeader   header       = null;
  
  /**
   * Raised while rows or checks are changed by code; the Select branch of the property listener
   * returns early while it is true, so only user clicks change list.
   */
  private boolean        isUpdate     = false;

  /**
   * Header renderer of the Select column, or null when that column is absent or uses another
   * renderer; all header check box syncing in updateData is skipped when it is null.
   */
  private CheckBoxTableHeaderRenderer checkRenderer = null;

  public TargetPane(PickerTarget target, PickerUI ui)
  {
    this.ui = ui;
    init(target);
  }

  private void init(PickerTarget target)
  {
    txtGoto.setHorizontalAlignment(JTextField.RIGHT);
    txtGoto.setText("1");
    this.target = target;
    // Columns are the table's selectable attributes followed by the target's own columns,
    // registered for BB2Node rows before the extended columns are set up.
    ArrayList att = table.getSelectableAttributes(true, false);
    att.addAll(target.getColumns());
    table.registerElementClassAttributes(BB2Node.class, att);
    table.initExtendColumn();
    table.setEditable(true);
    
    header = table.getTableHeader();
    // The header check box is looked up once here; updateData later sets it to show whether every
    // row on the page is in list.
    TTableColumn tableColumn = table.getColumnByName("HyperElementTable.Select");
    if(tableColumn != null)
    {
      TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
      if (headerRenderer instanceof CheckBoxTableHeaderRenderer)
      {
        checkRenderer = (CheckBoxTableHeaderRenderer)headerRenderer;
      }
    }
    
    JPanel centerPane = new JPanel(new BorderLayout());
    centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    setLayout(new BorderLayout());
    add(centerPane, BorderLayout.CENTER);
    
    inputPane.add(txtInput, BorderLayout.CENTER);
    inputPane.add(lbInput, BorderLayout.WEST);
    centerPane.add(inputPane, BorderLayout.NORTH);
    centerPane.add(new JScrollPane(table), BorderLayout.CENTER);

    southPane.add(navigatorPane);
    centerPane.add(southPane, BorderLayout.SOUTH);    
    // Matches the navigator's height to the height of one text field.
    ClientUtil.setPreferredHeight(navigatorPane, txtInput.getPreferredSize().height);
    
    // Any edit of the filter text returns to the first page before reloading, since the old page
    // index may not exist in the new result.
    txtInput.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        resetPageCount();
        updateData();
      }
      public void removeUpdate(DocumentEvent e)
      {
        resetPageCount();
        updateData();
      }
      public void changedUpdate(DocumentEvent e)
      {
        resetPageCount();
        updateData();
      }
    });
    
    
    ActionListener firstActionListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        goToFirstPage();
      }
    };
    ActionListener preActionListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        goToPreviousPage();
      }
    };
    ActionListener nextActionListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        goToNextPage();
      }
    };
    ActionListener lastActionListenter = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        goToLastPage();
      }
    };
    ActionListener goToActionListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnGoto_Action();
      }
    };
    
    // Slots 0 to 4 receive first, last, next, previous and go-to, as assigned here.
    navigatorPane.setActionListener(firstActionListener, 0);
    navigatorPane.setActionListener(lastActionListenter, 1);
    navigatorPane.setActionListener(preActionListener, 3);
    navigatorPane.setActionListener(nextActionListener, 2);
    navigatorPane.setActionListener(goToActionListener, 4);
    
    table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent evt)
      {
        String propertyName = TWaverUtil.getPropertyName(evt);
        // In multi-select mode OK stays enabled while any row on this page is selected or list
        // still holds picks from other pages.
        if (ui.isCanMultiSelect())
        {
          ui.getButtonPane().getOkButton().setEnabled(!table.getSelectedObjects().isEmpty() || (list != null && !list.isEmpty()));
        }
        if (propertyName.equals("HyperElementTable.Select"))
        {
          if (isUpdate)
            return;
          // A flip from false to true adds the row's user object to list and a flip from true to
          // false removes it; events with a null old value change nothing.
          isUpdate = true;
          if (evt.getOldValue()!=null && evt.getOldValue().equals(Boolean.FALSE) && evt.getNewValue().equals(Boolean.TRUE))
          {
            BB2Node node = (BB2Node) evt.getSource();
            list.add(node.getUserObject());
          }
          if (evt.getOldValue()!=null && evt.getOldValue().equals(Boolean.TRUE) && evt.getNewValue().equals(Boolean.FALSE))
          {
            BB2Node node = (BB2Node) evt.getSource();
            list.remove(node.getUserObject());
          }
        }
        // When every row or no row is selected, the header is repainted so the check box redraws.
        if(table.getDataBox().getAllElements().size() == table.getSelectedElements().size())
        {
          repaintRenderer(true);
        }
        if(table.getSelectedElements().size() == 0)
        {
          repaintRenderer(false);
        }
        isUpdate = false;
      }
    });
    // The first load passes true, so a failure closes the picker instead of showing the error in
    // the table.
    updateData(true);
    
    // Focus is requested after the panel is laid out; when the text field is hidden, as some
    // targets do, the first input component in inputPane gets it instead.
    SwingUtilities.invokeLater(new Runnable(){
      public void run()
      {
        if(txtInput.isVisible())
          txtInput.requestFocus();
        else
        {
          JComponent component = getFirstInputComponent(inputPane);
          if(component != null)
            component.requestFocus();
        }
      }
    });
  }
  
  public void goToFirstPage()
  {
    pageCount = 0;
    updateData();
  }
  public void goToLastPage()
  {
    // The last page, which is the current one when already there; with zero pages, page 0.
    pageCount = Math.max(totalPageCount - 1, 0);
    updateData();
  }
  public void goToNextPage()
  {
    // Stays put on the last page: with 5 pages and index 4, 4 >= 4 keeps 4; with zero pages the
    // bound is -1, so the index does not move.
    pageCount = pageCount >= totalPageCount - 1 ? pageCount : pageCount + 1;
    updateData();
    
  }
  public void goToPreviousPage()
  {
    pageCount = pageCount == 0 ? 0 : pageCount - 1;
    updateData();
  }
  

  /**
   * Home and End jump to the first and last page; Left and Right page through results while the
   * table has focus and is not at an end, and otherwise move focus to the neighbouring component.
   */
  public void handleKeyListenter(KeyEvent e)
  {
    if(e.getKeyCode()==KeyEvent.VK_HOME)
      ui.getTargetPane().goToFirstPage();
    if(e.getKeyCode()==KeyEvent.VK_END)
      ui.getTargetPane().goToLastPage();
    if(e.getKeyCode() == KeyEvent.VK_LEFT)
    {
      // On the first page, or outside the table, Left moves focus backward instead of paging.
      if(table.isFocusOwner() && navigatorPane.getCurrentPage() != 0)
        ui.getTargetPane().goToPreviousPage();
      else
      {
        Component component = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        foucsBrotherComponentAction(component,true);
      }
    }
    if(e.getKeyCode() == KeyEvent.VK_RIGHT)
    {
      // getCurrentPage is zero-based, so it is compared with the last page index.
      if(table.isFocusOwner() && navigatorPane.getCurrentPage() < navigatorPane.getPageCount() - 1)
        ui.getTargetPane().goToNextPage();
      else
      {
        Component component = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        foucsBrotherComponentAction(component,false);
      }
    }
    if(e.getKeyCode() == KeyEvent.VK_DOWN){
      Component component = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      // Down from the table's last row moves to the navigator's page combo box; from another
      // component it moves into the table when that component's bottom edge lies below the table's
      // top edge, and combo boxes are skipped.
      if(component == table){
        if(table.getSelectedRow()==table.getRowCount()-1)
          navigatorPane.getPageComboBox().requestFocus();
      }else{
        if(component instanceof JComboBox){}
        else{
        Rectangle rec = component.getBounds();
        Rectangle trec = table.getBounds();
        if(rec.y+rec.height>trec.y)
            table.requestFocus();
      }
        
      }
    }
    if(e.getKeyCode() == KeyEvent.VK_UP){
      Component component = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      // Up from the table's first row returns to the filter field, or to the first input component
      // when the field is not showing.
      if(table.isFocusOwner()){
        if(table.getSelectedRow()==0){
          if(txtInput.isShowing())
          {
            txtInput.requestFocus();
          }else{
            JComponent child = getFirstInputComponent(inputPane);
            if(child!=null)
              child.requestFocus();
          }
        }     
      }
      else{
        // From another component, Up moves into the table when that component's top edge lies
        // above the table's bottom edge; a combo box with its popup open keeps the focus so its
        // list can still be browsed.
        Rectangle rec = component.getBounds();
        Rectangle trec = table.getBounds();
        if(rec.y<trec.y+trec.height)
            if(component instanceof JComboBox){
              JComboBox cb = (JComboBox)component;
              if(!cb.isPopupVisible())
                table.requestFocus();
            }else{
        table.requestFocus();
            }
      }
    }
   }
  
  /**
   * Depth-first search through c's children, returning the first one isInputComponent accepts, or
   * null when there is none; a child that is itself an input component is returned without
   * searching inside it.
   */
  private JComponent getFirstInputComponent(JComponent c)
  {
    int count = c.getComponentCount();
    for(int i=0;i<count;i++)
    {
      Component child = c.getComponent(i);
      if(isInputComponent(child))
        return (JComponent)child;
      if(child instanceof JComponent)
      {
        child = getFirstInputComponent((JComponent)child);
        if(child != null)
          return (JComponent)child;
      }
    }
    return null;
  }
  private boolean isInputComponent(Component c)
  {
    // Only editable text components, combo boxes and check boxes count, and only while they are
    // showing and enabled.
    return ((c instanceof JTextComponent && ((JTextComponent)c).isEditable()) || c instanceof JComboBox || c instanceof JCheckBox) && c.isShowing() && c.isEnabled(); 
  }
  
  private void foucsBrotherComponentAction(Component component,boolean backward)
  {
    // In a text component, Left leaves only with the caret at the start and Right only with it at
    // the end, so the arrows still move the caret within the text.
    if(component instanceof JTextComponent)
    {
      JTextComponent txt = (JTextComponent)component;
      if(backward && txt.getCaretPosition()!=0)
        return ;
      if(!backward && txt.getCaretPosition()!=txt.getText().length())
        return ;
    }
    if(backward)
      component.transferFocusBackward();
    else
      component.transferFocus();      
    // The focus owner is read later because the focus transfer completes asynchronously; a radio
    // button or check box reached this way is also selected.
    SwingUtilities.invokeLater(new Runnable(){
      public void run()
      {
        Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if(c instanceof JRadioButton)
        {
          JRadioButton jrb = (JRadioButton)c;
          jrb.setSelected(true);
        }
        if(c instanceof JCheckBox)
        {
          JCheckBox cb = (JCheckBox)c;
          cb.setSelected(true);
        }
      }
    });
  }
  private void btnGoto_Action()
  {
    // NumberUtils.stringToInt returns 0 for text that is not a number, so such input takes the
    // invalid-page branch.
    int pageNumber = NumberUtils.stringToInt(navigatorPane.getGotoTextField().getText());
    if(pageNumber < 1)
    {
      CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUI.InvalidPageNumber")+" "+txtGoto.getText());
      txtGoto.setText("");
      txtGoto.requestFocus();
      return;
    }
    // The upper bound is the last page, given a one-based page number; page 1 is always allowed.
    if(pageNumber > Math.max(totalPageCount, 1))
    {
      CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetByCostUI.pageshouldnotmorethan",new String[]{""+pageNumber,""+Math.max(totalPageCount, 1)}));
      txtGoto.setText("");
      txtGoto.requestFocus();
      return;
    }
    // The one-based number becomes the zero-based index: entering 3 with 5 pages loads index 2 and
    // writes 3 back into the field.
    pageCount = pageNumber - 1;
    updateData();
    txtGoto.setText(""+(pageCount + 1));
  }
  
  public void setResult(Object result)
  {
    this.result = result;
  }

  public Object getSelectedObject()
  {
    return result;
  }
  
  public void setSelectedRowObject(Object selectedRowObject)
  {
    this.selectedRowObject = selectedRowObject; 
  }
  
  public Object getSelectedRowObject()
  {
    return selectedRowObject;
  }

  /**
   * Only resets the index; the caller must call updateData to reload.
   */
  public void resetPageCount()
  {
    pageCount = 0;
  }
  
  public void updateData()
  {
    updateData(false);
  }
  
  public void updateData(boolean init)
  {
   
    // isUpdate is held while the rows are rebuilt so the property listener does not treat the
    // changes as user picks.
    isUpdate = true;
    String input = txtInput.getText().trim();
    try
    {
      table.getDataBox().clear();
      final int pageSize = navigatorPane.getPageLength();

      // The target receives the trimmed filter text, the zero-based page index and the page
      // length; the count drives the navigator, whose page count is then copied into
      // totalPageCount.
      Collection data = target.getObjects(input, pageCount, pageSize);
      int count = this.target.getObjectsCount(input);
      
      navigatorPane.setTotalCount(count);
      navigatorPane.setCurrentPage(pageCount);
      totalPageCount = navigatorPane.getPageCount();
      if (data != null)
      {
        for (Iterator it = data.iterator(); it.hasNext();)
        {
          Object o = it.next();
          // Null objects are skipped, so a page can hold fewer rows than the collection returned.
          if (o != null)
          {
            BB2Node node = null;
            node = new BB2Node();
            node.setUserObject(o);
            table.getDataBox().addElement(node);
          }
        }
      }
      if(count > 0)
      {
        table.getDataBox().setName(String.valueOf(count)+" "+BB2Translator.getString("PickerUI.resultsfound"));
        isUpdate = true;
        // In single-select mode, the first element from the data box's reverse iterator is
        // selected and OK is enabled.
        if(!ui.isCanMultiSelect())
        {
          ((Element)table.getDataBox().iteratorReverse().next()).setSelected(true);
          ui.getButtonPane().getOkButton().setEnabled(true);
        }
        isUpdate = false;
      }
      else
      {
        // With no match, the caption quotes the untrimmed filter text and OK is disabled.
        table.getDataBox().setName(BB2Translator.getString("PickerUI.Nodatamatch")+"'"+txtInput.getText()+"'");
        ui.getButtonPane().getOkButton().setEnabled(false);
      }
      if (checkRenderer != null)
      {
        // The header check box ends up selected only when list is non-empty and every row on this
        // page is in list, so a page with no rows and a non-empty list also leaves it selected;
        // matching rows are re-checked later on the event queue with isUpdate held, so list gets
        // no duplicates.
        boolean allSelect = true;
        if(list != null && !list.isEmpty())
        {
          Iterator iter = table.getDataBox().getAllElements().iterator();
          while(iter.hasNext())
          {
            final BB2Node node = (BB2Node)iter.next();
            if(list.contains(node.getUserObject()))
            {
              SwingUtilities.invokeLater(new Runnable()
              {
                public void run()
                {
                  isUpdate = true; 
                  node.putClientProperty("HyperElementTable.Select",Boolean.TRUE);
                  isUpdate = false;
                }
              });
            }
            else
            {
              allSelect = false;
            }
          }
        }
        else
        {
          allSelect = false;
        }
        
        if(allSelect)
          checkRenderer.getCheckBox().setSelected(true);
        else
          checkRenderer.getCheckBox().setSelected(false);
        header.repaint();
      }
      isUpdate = false;
    }
    catch (Exception ex)
    {
      // A failure during the first load hides and disposes the picker; later failures put the
      // exception message in the table caption.
      ClientUtil.showException(this, ex);
      if (init)
      {
        ui.setVisible(false);
        ui.dispose();
      }
      else
      {
        table.getDataBox().setName(ex.getMessage());
      }
    }
  }

  public JPanel getInputPane()
  {
    return inputPane;
  }

  public void setNavicatorPaneVisible(boolean visible)
  {
    southPane.setVisible(visible);
  }
  
  public HyperElementTable getTable()
  {
    return table;
  }

  public void setLabelText(String strText)
  {
    lbInput.setText(strText);
  }
  
  public JTextField getInputTextField()
  {
    return txtInput;
  }
  
  /**
   * Returns the live list, not a copy, so changes made by callers alter which rows updateData
   * re-checks.
   */
  public Vector getList(){
    return list;
  }
  
  /**
   * Lets callers suppress the listener's bookkeeping of list while they change checks themselves.
   */
  public void setIsUpdate(boolean isUpdate)
  {
    this.isUpdate = isUpdate;
  }
  
  /**
   * Repaints the table header so its check box renderer redraws; the check box state itself is set
   * in updateData.
   */
  public void repaintRenderer(final boolean b)
  {
        table.getTableHeader().repaint();
  }

}
