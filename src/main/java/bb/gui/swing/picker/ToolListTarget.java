/*
 * Supplies a picker with tool lists matched by bill number text and narrowed by the part type
 * chosen in a combo box. setupComponent places the combo box in the pane's input row, and changing
 * its choice resets to the first page and reloads, so both queries read the type now in effect. A
 * picked row is returned only when it is a ToolListWithToolInfoResult.
 */
package bb.gui.swing.picker;

import bb.common.ToolListWithToolInfoResult;
import bb.gui.ClientContext;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.ManServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;

import twaver.ElementAttribute;

public class ToolListTarget implements PickerTarget{
  
  private JPanel               searchBy       = new JPanel(new BorderLayout());
  private PartTypeWithAllComboBox txtToolType =new PartTypeWithAllComboBox();
  private boolean              ifByNum        = true;
  
  private String getPartType()
  {
   // The selected item's text is passed to both server queries.
   return txtToolType.getSelectedItem().toString();
  }

  public ArrayList<ElementAttribute> getColumns()
  {
    ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
    columns.add(PickerUI.createColumn("bb2.billPk.billNumber", BB2Translator.getString("ToolTarget.Tool"), false));
    columns.add(PickerUI.createColumn("bb2.billPk.billType", BB2Translator.getString("ToolTarget.Type"), false));
    columns.add(PickerUI.createColumn("bb2.description", BB2Translator.getString("ToolTarget.Description"), true));
    return columns;
  }

  public Collection getObjects(String input, int pageCount, int pageSize) throws Exception
  {
    // The row offset is the page index times the page size, e.g. index 1 with 20 per page starts
    // at row 20; the client's language code is sent as well.
    return ManServerActionManager.getInstance().findToolListswithToolInfoByBillNumberLike(input,getPartType(), ClientContext.getLanguageCode(), pageCount * pageSize, pageSize);
  }

  public int getObjectsCount(String input) throws Exception
  {
    return ManServerActionManager.getInstance().getToolListsCountByBillNumberLike(input,getPartType());
  }

  public Object getResult(Object selectedObject)
  {
    if (selectedObject instanceof ToolListWithToolInfoResult)
    {
      return (ToolListWithToolInfoResult) selectedObject;
    }
    // Any other type, including null, yields null.
    return null;
  }

  public String getWindowTitle()
  {
    return BB2Translator.getString("ToolListTarget.PickToolList");
  }

  public void setupComponent(final PickerUI ui)
  {
    ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
    ui.getMap().get(this).getInputPane().add(txtToolType,BorderLayout.EAST);
    
    // Resetting before updateData keeps a later page index from pointing past the end of a shorter
    // result for the new type.
    txtToolType.addActionListener(new ActionListener()
    {
		public void actionPerformed(ActionEvent e) 
		{
			ui.getMap().get(ToolListTarget.this).resetPageCount();
			ui.getMap().get(ToolListTarget.this).updateData();
		}
    });
  }

}
