/*
 * Base class for the client's main window. It keeps one shared frame in static state, and
 * getInstance lazily creates a MainUI when none exists. The constructor installs the Escape, F5
 * and F1 key helpers, a window listener and the macOS quit hook, then publishes itself as the
 * shared instance. Closing goes through a confirm dialog unless closeAble is false, and a closed
 * window clears the shared state and either exits the client or closes just that frame. Many
 * accessors return null or do nothing here, so removeTab and the tree helpers depend on subclasses
 * supplying the tabbed pane and tree pane.
 */
package bb.gui;

import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.base.MessageGlassPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.ClientChecker;
import bb.gui.main.EscapeKeyHelper;
import bb.gui.main.F1HelpKeyHelper;
import bb.gui.main.F5RefreshKeyHelper;
import bb.gui.main.MainTabCloseListener;
import bb.gui.main.MainTabbedPane;
import bb.gui.main.MainUIActionManager;
import bb.gui.main.MainUIMenuBar;
import bb.gui.main.MainUIStatusBar;
import bb.gui.main.MainUIToolBar;
import bb.gui.main.MainUITreePane;
import bb.gui.message.notice.NoticeCenterUI;

import free.MainUI;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import twaver.DataBoxQuickFinder;
import twaver.Element;
import twaver.TDataBox;

public abstract class AbstractMainUI extends JFrame
{
  /**
   * Set by each constructor and by getInstance, and cleared in windowClosed, so it holds the most
   * recently built main frame.
   */
  private static AbstractMainUI instance = null;
  private static boolean instanced = false;
  private boolean closeAble = true;
  
  
  protected JPanel messagePane = new JPanel();
  /**
   * Worked out once at class load from the os.name property; it decides whether the quit handler
   * is registered.
   */
  public static boolean MAC_OS_X = (System.getProperty("os.name").toLowerCase().startsWith("mac os x"));


  public AbstractMainUI() {
    {
      EscapeKeyHelper.installKeyListener(this);
      F5RefreshKeyHelper.installKeyListener(this);
      F1HelpKeyHelper.installKeyListener(this);

      addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosing(WindowEvent e)
        {
          closing();
        }

        @Override
        public void windowClosed(WindowEvent e)
        {
          // Either branch runs only while instance is non-null, so a second close event after
          // instance was cleared does nothing.
          instanced = false;
          if (instance != null) {
              // Closing the shared frame exits the client, while closing any other main frame only
              // closes that frame.
              if (e.getSource() == instance) {
                  MainUIActionManager.exitClient();
              } else {
                  MainUIActionManager.closeMainUI();
              }
              instance = null;
          }
        }

        @Override
        public void windowOpened(WindowEvent e)
        {
          // Passes the static shared instance rather than the event's window to the client check.
          ClientChecker.checkBB2(AbstractMainUI.instance);
        }
      });

      registerForMacOSXEvents();

      // Done last, so the frame is published only after its listeners and the quit hook are in
      // place.
      instanced = true;
      instance = this;
    }
  }

  public void closing(){

    // With closeAble false the confirm dialog is skipped and the window stays open.
    if(closeAble){
      int answer = CommonUI.showWarningConfirm(this, BB2Translator.getString("MainUI.CloseBizBox"), JOptionPane.YES_NO_OPTION);
      // Only the Yes answer disposes the window.
      if (answer == JOptionPane.YES_OPTION){
        instanced = false;
        this.dispose();
      }
    }
  }
  
  public void registerForMacOSXEvents() {
    if (MAC_OS_X) {
      try {
        // getMethod needs closing to stay public with no parameters; any failure is printed and
        // startup continues without the hook.
        OSXAdapter.setQuitHandler(this, getClass().getMethod("closing", (Class[])null));
      } catch (Exception e) {
        System.err.println("Error while loading the OSXAdapter:");
        e.printStackTrace();
      }
    }
  }
  
  /**
   * The static lock keeps two callers from each creating a MainUI at the same moment.
   */
  public static synchronized AbstractMainUI getInstance()
  {
    if (instance == null) {
      instance = new MainUI();
      instanced = true;
    }
    return instance;
  }

  public void checkLicense()
  {
  }

  public static synchronized boolean isInstanced()
  {
    return instanced;
  }

  public boolean isCloseAble() {
    return closeAble;
  }

  public void setCloseAble(boolean closeable) {
    this.closeAble = closeable;
  }

  public JPanel getMessagePane()
  {
        
        return messagePane;
    }

  public String getGUIMainPackage() {
    return "bb.gui";
  }

  /**
   * Defaults to a static call, so no instance of the target class is created.
   */
  public Object invokeMethod(String methodClass, String methodName, Class[] paramList, Object[] params)
  {
    return invokeMethod(methodClass, methodName, paramList, params, true);
  }

  public Object invokeMethod(String methodClass, String methodName, Class[] paramList, Object[] params, boolean isStatic)
  {
    try
    {
      // Class names are relative to getGUIMainPackage, so "doc.DocumentUtil" resolves to
      // "bb.gui.doc.DocumentUtil".
      methodClass = getGUIMainPackage() + "." + methodClass;
      Class c = Class.forName(methodClass);
      // getDeclaredMethod finds only methods declared on that class itself, not inherited ones.
      Method m = c.getDeclaredMethod(methodName, paramList);
      // A non-static call builds a fresh instance through the no-argument constructor each time;
      // any failure is shown to the user and null is returned.
      return m.invoke(isStatic ? null : c.newInstance(), params);
    } catch (Exception exp) {
      ClientUtil.showException(exp);
    }return null;
  }

  public void showTab(ClientUI newUI, ClientUI preUI) {
  }

  public abstract void showTab(ClientUI paramClientUI);

  /**
   * Relies on a subclass overriding getTabbedPane, since this class returns null. The first pass
   * lets any listener veto by returning false before anything is removed; the second pass calls
   * tabClosed only after the tab is gone.
   */
  public boolean removeTab(ClientUI ui)
  {
    MainTabbedPane tab = getTabbedPane();
    ArrayList listeners = ui.getTabCloseListeners();
    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
      MainTabCloseListener listener = (MainTabCloseListener)it.next();
      if (listener != null) {
        boolean pass = listener.tabClosing();
        if (!pass) {
          return false;
        }
      }
    }
    tab.remove(ui);
    messagePane.setVisible(false);

    for (Iterator it = listeners.iterator(); it.hasNext(); ) {
      MainTabCloseListener listener = (MainTabCloseListener)it.next();
      if (listener != null)
        listener.tabClosed();
    }
    // Closing a home page clears the main tree selection, so the node for that page is no longer
    // shown as selected.
    if ((ui instanceof BaseHomePage)) {
      getInstance().getMainTreePane().getMainTree().getDataBox().getSelectionModel().clearSelection();
    }

    // Points the glass pane at whichever tab is selected after the removal.
    MessageGlassPane.getInstance().setClientUI((ClientUI)getTabbedPane().getSelectedComponent());
    return true;
  }

  public void adjustMyTreeVisible()
  {
    getMainTreePane().adjustMyTreeVisible();
  }

  public MainUIToolBar getToolbar()
  {
    return null;
  }

  public abstract MainUIStatusBar getStatusBar();

  public abstract String getMenuBarXML();

  public abstract String getMainTreeXML();

  public MainUITreePane getMainTreePane()
  {
    return null;
  }

  /**
   * Looks nodes up by their "nameKey" client property and returns the first match, or null when
   * there is no tree pane or no match.
   */
  public Element getMainTreeNode(String nodeName) {
    MainUITreePane pane = getMainTreePane();
    if (pane == null) {
      return null;
    }
    TDataBox box = pane.getMainTree().getDataBox();
    DataBoxQuickFinder finder = box.createClientPropertyFinder("nameKey");
    List result = finder.find(nodeName);
    if ((result != null) && (!result.isEmpty())) {
      return (Element)result.get(0);
    }
    return null;
  }

  /**
   * Yields null when the node is not found; otherwise the tree pane maps the element to its home
   * page.
   */
  public ClientUI getHomePage(String nodeName) {
    Element element = getMainTreeNode(nodeName);

    if (element != null) {
      return getMainTreePane().getHomePage(element);
    }
    return null;
  }

  public abstract boolean isSelectRootOnStart();

  public JSplitPane getSplitPane() { return null; }

  public MainTabbedPane getTabbedPane()
  {
    return null;
  }

  public void removeTreePane() {
  }

  public void addTreePane() {
  }

  public JInternalFrame getTreeFrame() {
    return null;
  }

  public Dimension getMainAreaSize() {
    return null;
  }

  public String getActionCodeFile() {
    return "";
  }

  public NoticeCenterUI getNoticeCenterUI() {
    return null;
  }

  public MainUIMenuBar getMainUIMenuBar() {
    return null;
  }

  public boolean isNeedSetupDetailUICustomPane()
  {
    return true;
  }
}
