package bb.gui.company.homepage;

import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.BB2UIButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import twaver.SubNetwork;
import twaver.network.TNetwork;

/**
 * Back and forward buttons over the sub pages visited in the homepage editor. Each change of the
 * current sub network is recorded; going back or forward moves through that history.
 */
public class BB2NavigateManager {

  private CompanyHomepageUpdatePane pane = null;

  private BB2UIButton btnBack = new BB2UIButton();

  private BB2UIButton btnForward = new BB2UIButton();

  /** Visited sub networks; null stands for the top page. */
  private ArrayList<SubNetwork> history = new ArrayList<SubNetwork>();

  private int index = -1;

  private boolean isNavigating = false;

  public BB2NavigateManager (CompanyHomepageUpdatePane pane) {
    this.pane = pane;
    btnBack.setText(CompanySettingsUtil.getString("BB2NavigateManager.Back")); //$NON-NLS-1$
    btnForward.setText(CompanySettingsUtil.getString("BB2NavigateManager.Forward")); //$NON-NLS-1$
    btnBack.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        go(index - 1);
      }
    });
    btnForward.addActionListener(new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        go(index + 1);
      }
    });
    history.add(null);
    index = 0;
    updateButtons();
    // The pane builds its network before this manager, so every sub page opened is recorded.
    getNetwork().addPropertyChangeListener("currentSubNetwork", new PropertyChangeListener() { //$NON-NLS-1$
      public void propertyChange (PropertyChangeEvent evt) {
        visit(getNetwork().getCurrentSubNetwork());
      }
    });
  }

  private TNetwork getNetwork () {
    return pane.getNetwork();
  }

  private void go (int newIndex) {
    if (newIndex < 0 || newIndex >= history.size())
      return;
    index = newIndex;
    isNavigating = true;
    try {
      getNetwork().setCurrentSubNetwork(history.get(index));
    } finally {
      isNavigating = false;
    }
    updateButtons();
  }

  /**
   * Records a newly opened sub page; the forward history after the current one is dropped.
   */
  public void visit (SubNetwork subNetwork) {
    if (isNavigating)
      return;
    if (index >= 0 && history.get(index) == subNetwork)
      return;
    while (history.size() > index + 1) {
      history.remove(history.size() - 1);
    }
    history.add(subNetwork);
    index = history.size() - 1;
    updateButtons();
  }

  private void updateButtons () {
    btnBack.setEnabled(index > 0);
    btnForward.setEnabled(index < history.size() - 1);
  }

  public BB2UIButton getBackButton () {
    return btnBack;
  }

  public BB2UIButton getForwardButton () {
    return btnForward;
  }
}
