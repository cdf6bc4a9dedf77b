// Stand-in for the outside library twaver, written from the project's callers.
package twaver.network;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import twaver.BaseElement;
import twaver.Link;
import twaver.Node;

/**
 * Moves a network's nodes step by step: linked nodes pull together, all nodes push apart.
 */
public class SpringLayouter {

	private final TNetwork network;

	private final Timer timer;

	public SpringLayouter(TNetwork network) {
		this.network = network;
		this.timer = new Timer(40, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				step();
			}
		});
	}

	public void start() {
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	public boolean isRunning() {
		return timer.isRunning();
	}

	private void step() {
		List<Node> nodes = new ArrayList<Node>();
		List<Link> links = new ArrayList<Link>();
		for (Object o : network.getDataBox().getAllElements()) {
			if (o instanceof Link) {
				links.add((Link) o);
			} else if (o instanceof Node && network.isMovable((Node) o)) {
				nodes.add((Node) o);
			}
		}
		double[] dx = new double[nodes.size()];
		double[] dy = new double[nodes.size()];
		for (int i = 0; i < nodes.size(); i++) {
			for (int j = 0; j < nodes.size(); j++) {
				if (i == j) {
					continue;
				}
				double x = nodes.get(i).getX() - nodes.get(j).getX();
				double y = nodes.get(i).getY() - nodes.get(j).getY();
				double d2 = Math.max(1, x * x + y * y);
				dx[i] += x * 2000 / d2;
				dy[i] += y * 2000 / d2;
			}
		}
		for (Link link : links) {
			int a = nodes.indexOf(link.getFrom());
			int b = nodes.indexOf(link.getTo());
			if (link.getFrom() == null || link.getTo() == null) {
				continue;
			}
			double x = link.getTo().getX() - link.getFrom().getX();
			double y = link.getTo().getY() - link.getFrom().getY();
			if (a >= 0) {
				dx[a] += x * 0.05;
				dy[a] += y * 0.05;
			}
			if (b >= 0) {
				dx[b] -= x * 0.05;
				dy[b] -= y * 0.05;
			}
		}
		for (int i = 0; i < nodes.size(); i++) {
			BaseElement node = nodes.get(i);
			node.setLocation(Math.max(0, node.getX() + Math.max(-10, Math.min(10, dx[i]))),
					Math.max(0, node.getY() + Math.max(-10, Math.min(10, dy[i]))));
		}
	}
}
