/*
 * Provides a wizard step that shows the contacts of one customer/vendor address in a tabbed table
 * with add, edit and delete buttons. The constructor loads the VO's contacts into the table. Add
 * opens AddCVAddressContactUI in a new tab, edit opens an AddressContactUI dialog when a row is
 * selected, and delete removes the selected rows from the table only. Table changes reach the VO
 * only when beforeLeave copies every table object back into it. The other UpdateStep callbacks do
 * no checks and always return true.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressContactsTable;
import bb.gui.addr.AddressUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.Element;
import twaver.VisibleFilter;

public class UWCVAddressContactTablePane extends JPanel implements UpdateStep
{

  BorderLayout layout = new BorderLayout();
  JTabbedPane tab = new JTabbedPane();
  JPanel generalPane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane scroll = new JScrollPane();
  JPanel operationButtonPane = new JPanel();
  JButton btnAdd = new AddButton();
  DeleteButton btnRemove = new DeleteButton();
  EditWithoutCloseButton btnEdit= new EditWithoutCloseButton();

  /**
   * This table is the working copy of the contacts between construction and beforeLeave.
   */
  AddressContactsTable table = new AddressContactsTable(true, false);

  CustomerVendorAddressVO vo = null;

  FlowLayout flowLayout1 = new FlowLayout(FlowLayout.RIGHT,0,0);
  /**
   * The address type that the visible filter set up in init compares each contact's type with.
   */
  String type = "";

  /**
   * @param vo CustomerVendorAddressVO
   * @param type String
   */
  public UWCVAddressContactTablePane(CustomerVendorAddressVO vo, String type)
  {
    this.type = type;
    // The table is built before data goes in; with a null vo it stays empty, and beforeLeave then
    // has nowhere to save edits.
    init();
    this.vo = vo;
    if (vo != null)
    {
      table.installTableData(vo.getContacts());
    }
  }

  private void init()
  {
    this.setLayout(layout);
    layout.setHgap(10);
    generalPane.setLayout(borderLayout1);

    btnAdd.addActionListener(new java.awt.event.ActionListener() 
                             {
      public void actionPerformed(ActionEvent e)
      {
        btnAdd_actionPerformed(e);
      }
    });

    btnRemove.addActionListener(new java.awt.event.ActionListener() 
                             {
      public void actionPerformed(ActionEvent e)
      {
        btnRemove_actionPerformed(e);
      }
    });    
    
    btnEdit.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(ActionEvent e)
                        {
                          // A click with no selected row does nothing.
                          if (table.getSelectedRowCount() != 0)
                          btnEdit_actionPerformed(e);
                        }
                      });
    table.setUpdateButton(btnEdit);
    table.setDeleteButton(btnRemove);
    operationButtonPane.setLayout(flowLayout1);
    this.add(tab, java.awt.BorderLayout.CENTER);
    tab.add(generalPane, AddressUtil.getString("UWCVAddressContactTablePane.Contacts"));
    generalPane.add(scroll, java.awt.BorderLayout.CENTER);
    scroll.getViewport().add(table, null);
    generalPane.add(operationButtonPane, java.awt.BorderLayout.SOUTH);
    operationButtonPane.add(btnAdd);
    operationButtonPane.add(btnEdit);
    operationButtonPane.add(btnRemove);
    //CVAddress窗口编辑保存Contact时,不再对Contact进行过滤,所有的Contact都显示出来供用户编辑
    //不过，还是保留过滤代码
    if (CompanySettingsUtil.isSeparateCVAddress(this))
    table.addVisibleFilter(new VisibleFilter()
    {
      public boolean isVisible(Element e)
      {
        // The cast assumes that each table element's user object is a CustomerVendorContactVO.
        CustomerVendorContactVO vo=(CustomerVendorContactVO)e.getUserObject();
        if (vo.getType().equals(type) || vo.getType().equals(Constant.CVAddressType.ALL))
        {
          return true;
        }
        return true;
      }
    });

  }

  void btnAdd_actionPerformed(ActionEvent e)
  {
    // The add screen gets the VO and this pane, so the new contact can come back to this step.
    AbstractMainUI.getInstance().showTab(new AddCVAddressContactUI(vo,this));
  }

  void btnRemove_actionPerformed(ActionEvent e)
  {
    // The row leaves only the table; the VO's contact list changes when beforeLeave runs.
    table.deleteSelectedRow();
    
  }
  void btnEdit_actionPerformed(ActionEvent e)
  {
    AddressContactUI ui=new AddressContactUI(this);
    ui.setVisible(true);
  }


  public void afterActive()
  {
  }

  /**
   * None of these step callbacks checks anything, so finishing or cancelling is never blocked
   * here.
   */
  public boolean beforeFinish()
  {
    return true;
  }

  public void doHelp()
  {
  }

  public boolean isCancelable()
  {
    return true;
  }

  public boolean isFinishable()
  {
    return true;
  }

  public boolean beforeLeave()
  {
    // Trims the window's text fields, then replaces the VO's contact list with every object now in
    // the table.
    ClientUtil.trimWindowTextFields(this);
    if(vo!=null)
      vo.setContacts(table.getAllObject());
    return true;
  }
}
