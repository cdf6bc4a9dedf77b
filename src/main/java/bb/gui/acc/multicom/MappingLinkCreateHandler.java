/*
 * Governs drawing mapping links by hand between two columns of account nodes, told apart by the
 * first character of their IDs. Nodes whose IDs start with "A-" are the mother company's accounts.
 * A drag may start on any A node or on an unlinked other mapping node, and must end on an
 * opposite-column node of the same account type. On completion the mapping is saved on the server
 * before the link is built, so a server error yields no link.
 */
package bb.gui.acc.multicom;

import bb.common.AccountsChartMappingPK;
import bb.common.AccountsChartMappingVO;
import bb.common.SubcompanyVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

import twaver.Link;
import twaver.Node;
import twaver.network.TNetwork;
import twaver.network.inputhandler.CreateLinkInputHandler;

public class MappingLinkCreateHandler extends CreateLinkInputHandler
{
	private SubcompanyVO subcompanyVO = null;

	public MappingLinkCreateHandler(SubcompanyVO subcompanyVO, TNetwork network, Class type)
	{
		super(network, type);
		this.subcompanyVO = subcompanyVO;
	}

	
	protected boolean isLegalFromNode(Node node)
	{
		if(node instanceof MappingNode)
		{
			boolean isMotherCompanyAccountNode = node.getID().toString().startsWith("A-");
			if(isMotherCompanyAccountNode)
				return true;

			Collection links = node.getAllLinks();
			return (links == null || links.size() == 0);
		}

		return false;
	}

	
	protected boolean isLegalToNode(Node node)
	{
		if(node instanceof MappingNode)
		{
			// A target outside the A column must still have no links, so this handler maps each
			// such account to at most one partner. An A target accepts any number of links.
			boolean differentColumn = (node.getID().toString().charAt(0) != fromNode.getID().toString().charAt(0));
			String fromType = ((MappingNode)fromNode).getVO().getAccountType().trim().toUpperCase();
			String toType = ((MappingNode)node).getVO().getAccountType().trim().toUpperCase();
			boolean sameAccountType = fromType.equalsIgnoreCase(toType);

			if(differentColumn && sameAccountType)
			{
				boolean isMotherCompanyAccountNode = node.getID().toString().startsWith("A-");
				if(!isMotherCompanyAccountNode)
				{
					Collection links = node.getAllLinks();
					return (links == null || links.size() == 0);
				}
				else
					return fromType.equalsIgnoreCase(toType);
			}
		}

		return false;
	}

	
	protected Link createLink()
	{
		MappingNode node1 = (MappingNode)fromNode;
		MappingNode node2 = (MappingNode)toNode;
		MappingNode from = null;
		MappingNode to = null;

		// Whichever end is the A node becomes the link's from side and the key's server account,
		// whatever direction the user dragged.
		if(node1.getID().toString().startsWith("A-"))
		{
			from = node1;
			to = node2;
		}
		else
		{
			from = node2;
			to = node1;
		}

		AccountsChartMappingVO vo = new AccountsChartMappingVO();
		AccountsChartMappingPK pk = new AccountsChartMappingPK();
		pk.setServerAccountNumber(from.getVO().getAccountNumber());
		pk.setSubAccountNumber(to.getVO().getAccountNumber());
		pk.setSubcompanyId(subcompanyVO.getAddressID());
		vo.setPk(pk);

		try
		{
			AccountingServerActionManager.getInstance().addAccountsChartMapping(vo);
			MappingLink link = (MappingLink)super.createLink();
			link.setFrom(from);
			link.setTo(to);
			link.setVO(vo);
			return link;
		}
		catch(ServerActionException ex)
		{
			ClientUtil.showException(network, ex);
			return null;
		}
	}


}
