/*
 * Shows a company as a network node whose ID is the value object's address ID. A home company gets
 * a cyan glass rectangle; a sub company gets a magenta glass ball plus an ownership attachment.
 * The static block registers both images and the attachment class under string keys once, and
 * instances refer to them by those names.
 */
package bb.gui.acc.multicom;

import bb.common.SubcompanyVO;
import bb.gui.IconStore;

import java.awt.Color;
import java.awt.Image;

import javax.swing.ImageIcon;

import twaver.Node;
import twaver.TUIManager;
import twaver.TWaverUtil;

public class CompanyNode extends Node
{
	private static final String IMAGE_COMPANY_ROOT = "bb2.multicom.CompanyNode.HomeCompany";
	private static final String IMAGE_COMPANY_SISTER = "bb2.multicom.CompanyNode.SisterCompany";
	private static final String OWNERSHIP_ATTACHMENT = "bb2.multicom.CompanyNode.ownership_percent_attachment";

	private static final Image COMPANY_NODE_PHANTOM = IconStore.COMPANY_NODE_ICON;
	private static final int SIZE = 50;

	private boolean subCompany = false;
	private SubcompanyVO vo = null;


	public CompanyNode(SubcompanyVO vo, boolean subCompany)
	{
		// The ID is read from vo here, so vo must not be null, and init runs only after both
		// fields are set because it reads them.
		super(vo.getAddressID());
		this.vo = vo;
		this.subCompany = subCompany;

		init();
	}

	private void init()
	{
		if(subCompany)
		{
			setImage(IMAGE_COMPANY_SISTER);
			addAttachment(OWNERSHIP_ATTACHMENT);
		}
		else
			setImage(IMAGE_COMPANY_ROOT);

		putLabelColor(Color.gray);
		putBorderVisible(false);

		String name = vo.getAddressID();
		// Example: address ID "X1" with company name "North" gives the label "X1, North". A null
		// or blank name leaves just "X1".
		if(vo.getCompanyName() != null && vo.getCompanyName().trim().length() > 0)
			name = name + ", " + vo.getCompanyName();
		setName(name);

		setToolTipText(vo.getDescription());

	}

	public boolean isSubCompany()
	{
		return subCompany;
	}

	public SubcompanyVO getVO()
	{
		return vo;
	}

	static
	{
		TWaverUtil.registerImageIcon(IMAGE_COMPANY_ROOT, new ImageIcon(ImageFactory.createGlassRectangleImage(COMPANY_NODE_PHANTOM, SIZE, Color.cyan.darker())));
		TWaverUtil.registerImageIcon(IMAGE_COMPANY_SISTER, new ImageIcon(ImageFactory.createGlassBallImage(COMPANY_NODE_PHANTOM, SIZE, Color.magenta.darker())));
		TUIManager.registerAttachment(OWNERSHIP_ATTACHMENT, OwnershipAttachment.class);
	}
}
