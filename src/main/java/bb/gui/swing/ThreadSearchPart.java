/*
 * Background thread that fills a list model with every entry of result that starts with input,
 * ignoring case. Model updates run on the event thread through invokeAndWait. Calling
 * setSearching(false) from another thread stops the scan, which then clears the list. Input,
 * result, model and list must all be set before start, and the search flag is synchronized so
 * other threads can read it.
 */
package bb.gui.swing;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

public class ThreadSearchPart
    extends Thread {

  private boolean isSearching = false;
  private String input;
  private ArrayList result;
  private JList listSearch;
  private DefaultListModel modelSearch;

  public void run() {
    setSearching(true);

    // Each run starts from an empty list.
    clearList();
    // Empty input leaves the list empty and skips the scan, while null input would throw.
    if (!input.equals("")) {
      Iterator it = result.iterator();

      // Holds the model's lock for the whole scan, so other code that synchronizes on the same
      // model waits until the scan finishes.
      synchronized (modelSearch) {
        while (it.hasNext()) {
          if (!isSearching()) {
            clearList();
            return;
          }

          final String pn = (String) it.next();

          // For example, input "ab" matches "ABC" and "abd" but not "xab".
          if (pn.toUpperCase().startsWith(input.toUpperCase())) {
            if (isSearching()) {

              try {
                // Waiting for each add keeps the list in result order and makes the flag check for
                // the next entry follow it.
                SwingUtilities.invokeAndWait(new Runnable() {
                  public void run() {
                    modelSearch.addElement(pn);
                  }
                });
              }
              catch (Exception e) {
                e.printStackTrace();
              }
              continue;
            }
            else {
              // Stopping exactly at a match also clears the list before returning.
              clearList();
              return;
            }
          }
        }
        // Selects the first match; the selection change is posted to the event thread.
        if(modelSearch.size()>0){
        	SwingUtilities.invokeLater(new Runnable() {
        	  public void run() {
        	    listSearch.setSelectedIndex(0);
        	  }
        	});
        }
      }
    }
    // Only a completed scan reaches this line; the stop paths return earlier, after another thread
    // has already cleared the flag.
    setSearching(false);
  }

  /**
   * Clears the list on the event thread and waits for it.
   */
  private void clearList() {
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          modelSearch.clear();
        }
      });
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized boolean isSearching() {
    return isSearching;
  }

  public synchronized void setSearching(boolean isSearching) {
    this.isSearching = isSearching;
  }

  public String getInput() {
    return input;
  }

  public void setInput(String input) {
    this.input = input;
  }

  public JList getListSearch() {
    return listSearch;
  }

  public void setListSearch(JList listSearch) {
    this.listSearch = listSearch;
  }

  public DefaultListModel getModelSearch() {
    return modelSearch;
  }

  public void setModelSearch(DefaultListModel modelSearch) {
    this.modelSearch = modelSearch;
  }

  public ArrayList getResult() {
    return result;
  }

  public void setResult(ArrayList result) {
    this.result = result;
  }
}
