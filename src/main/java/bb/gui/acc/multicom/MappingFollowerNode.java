/*
 * A follower tag glued to the right edge of a mapping node, WIDTH wide and as tall as its host.
 * Its label is the upper-cased account type and its tooltip the localized type description. It
 * copies the host's body color when created and again whenever the host fires a body.color change.
 */
package bb.gui.acc.multicom;

import bb.gui.acc.AccountingUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import twaver.Follower;
import twaver.TWaverUtil;

public class MappingFollowerNode extends Follower
{
	public static final int WIDTH = 30;

	public MappingFollowerNode(final MappingNode parentNode)
	{
		// The account type must not be null. Trimmed and upper-cased, it also forms the resource
		// key; for example, type "a" gives "BalanceSheetReportUI.A".
		String name = parentNode.getVO().getAccountType().toUpperCase().trim();
		String key = "BalanceSheetReportUI." + name;
		String typeDescription = AccountingUtil.getString(key).toUpperCase();
		
		setName(name);
		setToolTipText(typeDescription);

		setImage("-");

		putLabelHighlightable(false);
		putBorderInsets(3);
		putBodyFill(true);
		putBodyRaised(true);
		putLabelMaxLength(WIDTH);
		putLabelPosition(1);

		setHost(parentNode);
		setLocation(parentNode.getX() + parentNode.getWidth(), parentNode.getY());
		setSize(WIDTH, parentNode.getHeight());

		putBodyColor(parentNode.getColor());
		putBorderAntialias(false);
		putBorderStroke("solid.3");
		putBorderVisible(false);

		// keep the body color in sync with the host node
		parentNode.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if(TWaverUtil.getPropertyName(evt).equals("body.color"))
					putBodyColor(parentNode.getColor());
			}
		});

	}

}
