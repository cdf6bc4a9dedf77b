/*
 * Gathers the mapping nodes whose IDs start with "B-" from the network's data box and returns them
 * in layout order.
 */
package bb.gui.acc.multicom;

import bb.common.AccountsChartVO;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import twaver.Element;
import twaver.network.TNetwork;

public class MappingLayout
{
	private TNetwork network = null;


	public MappingLayout(TNetwork network)
	{ 
		this.network = network;
	}

	public Collection<MappingNode> getSortedNodes()
	{
		// Order is by account type ascending, then by size of getToLinks descending, with a null
		// list counting as zero, then by account number. Example: two type "A" nodes with 3 and 1
		// links come out with the 3-link node first, whatever their numbers. Nodes that compare
		// equal on all three keys collapse to one entry in the set.
		TreeSet<MappingNode> result = new TreeSet<MappingNode>(new Comparator() {
			public int compare(Object o1, Object o2) {

				MappingNode node1 = (MappingNode)o1;
				MappingNode node2 = (MappingNode)o2;

				AccountsChartVO vo1 = node1.getVO();
				AccountsChartVO vo2 = node2.getVO();

				if(!vo1.getAccountType().equals(vo2.getAccountType()))		
					return vo1.getAccountType().compareTo(vo2.getAccountType());

				List fromLinks1 = node1.getToLinks();
				List fromLinks2 = node2.getToLinks();
				int fromLinkCount1 = 0;
				int fromLinkCount2 = 0;

				if(fromLinks1 != null)
					fromLinkCount1 = fromLinks1.size();

				if(fromLinks2 != null)
					fromLinkCount2 = fromLinks2.size();

				if(fromLinkCount1 != fromLinkCount2)
					return (Integer.valueOf(fromLinkCount2)).compareTo(Integer.valueOf(fromLinkCount1));	

				return vo1.getAccountNumber().compareTo(vo2.getAccountNumber());
			}
			@Override
			public boolean equals(Object obj)
			{
				return false;
			}			
		});

		Iterator<Element> it = network.getDataBox().iterator();
		while(it.hasNext())
		{
			Element element = it.next();
			if(element instanceof MappingNode && element.getID().toString().startsWith("B-"))
				result.add((MappingNode)element);
		}

		return result;
	}

}
