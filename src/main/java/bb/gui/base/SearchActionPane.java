package bb.gui.base;

import bb.gui.ServerActionException;
import bb.gui.help.HelpTarget;
import bb.gui.help.HomePageHelpButton;

import javax.swing.JPanel;

/**
 * An abstract help-aware panel that carries a help button and must produce a search result UI,
 * which may throw a server exception.
 */
public abstract class SearchActionPane
  extends JPanel
  implements HelpTarget
{
  protected HomePageHelpButton helpButton = new HomePageHelpButton();
  
  public abstract ClientUI getSearchResultUI()
    throws ServerActionException;
}
