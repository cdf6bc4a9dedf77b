package bb.gui.company.homepage;

import java.awt.Color;
import java.awt.Component;

import twaver.SubNetwork;
import twaver.network.TNetwork;

/**
 * A sub page of the company homepage. Opening it makes it the current sub network of the network
 * it is shown in; the label is underlined as a link while it has the focus.
 */
public class BB2SubNetwork extends SubNetwork implements HomepageElement {

  private CompanyHomepageUpdatePane companyHomepageUI = null;

  public BB2SubNetwork () {
    super();
  }

  public BB2SubNetwork (Object id) {
    super(id);
  }

  public void openURL (Component parent) throws Exception {
    TNetwork network = null;
    if (parent instanceof TNetwork) {
      network = (TNetwork) parent;
    } else if (companyHomepageUI != null) {
      network = companyHomepageUI.getNetwork();
    }
    if (network != null) {
      network.setCurrentSubNetwork(this);
    }
  }

  public void updateElement (boolean editable, boolean focused) {
    putLabelUnderline(focused);
    Color oldLabelColor = (Color) getClientProperty("oldLabelColor"); //$NON-NLS-1$
    Color oldUnderlineColor = (Color) getClientProperty("oldLabelUnderlineColor"); //$NON-NLS-1$
    if (oldLabelColor == null || oldUnderlineColor == null)
      return;
    if (focused) {
      putLabelColor(Color.red);
      putLabelUnderlineColor(Color.red);
    } else {
      putLabelColor(oldLabelColor);
      putLabelUnderlineColor(oldUnderlineColor);
    }
  }

  public CompanyHomepageUpdatePane getCompanyHomepageUI () {
    return companyHomepageUI;
  }

  public void setCompanyHomepageUI (CompanyHomepageUpdatePane companyHomepageUI) {
    this.companyHomepageUI = companyHomepageUI;
  }
}
