/*
 * Contract a picker tab implements: build its search inputs, supply columns, paged rows and their
 * count, give a title, and map a chosen row to a result.
 */
package bb.gui.swing.picker;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public interface PickerTarget {
  public void setupComponent(PickerUI ui);
  public Collection getObjects(String input, int pageCount, int objectNumberPerPage) throws
    Exception;

  public int getObjectsCount(String input) throws Exception;

  public String getWindowTitle();

  public ArrayList<ElementAttribute> getColumns();

  public Object getResult(Object obj);
}
