/*
 * Supplies a picker with company terms: four columns for ID, term, days and comments, with pages
 * of terms fetched from the server. Both queries ignore the filter text, and setupComponent hides
 * the input field to match, so the user moves through the full list by paging alone.
 */
package bb.gui.swing.picker;

import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class TermsTarget implements PickerTarget
{

  public ArrayList<ElementAttribute> getColumns()
  {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    attributes.add(HyperElementTable.createClientProperty("bb2.ii",CompanySettingsUtil.getString("TermListUI.ID"),false,new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.termValue",CompanySettingsUtil.getString("TermListUI.Term"),false,new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.days",CompanySettingsUtil.getString("TermListUI.days"),false,new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.comments",CompanySettingsUtil.getString("TermListUI.comments"),false,true));    
    return attributes;
  }
 
  public Collection getObjects(String input, int pageCount,int pageSize) throws Exception
  {
    // The zero-based page index becomes a row offset, e.g. page 2 with 20 per page starts at row
    // 40; input is not used.
    return CompanySettingServerActionManager.getInstance().findAllTerms(pageCount * pageSize,pageSize);
  }
  public int getObjectsCount(String input) throws Exception
  {
    return CompanySettingServerActionManager.getInstance().getAllTermsCount();
  }
  
  public Object getResult(Object selectedObject)
  {
    return selectedObject;
  }
  
  public String getWindowTitle()
  {
    return CompanySettingsUtil.getString("TermsTarget.2PickTerms");
	
  }
  
  public void setupComponent(PickerUI ui)
  {
	// Hides the filter field of this target's pane, since getObjects and getObjectsCount ignore
	// it.
	ui.getMap().get(this).getInputTextField().setVisible(false);  
  }
}
