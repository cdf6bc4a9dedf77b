package bb.gui.swing;

import static org.junit.Assert.assertEquals;

import bb.common.RefdocVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The reference document list shows the documents it holds, so one selected there and deleted is
 * no longer saved with the item.
 */
public class RefDocListDeletesItsDocsTest {

	@Test
	public void aSelectedDocIsDeleted() {
		BB2RefDocListPane pane = new BB2RefDocListPane(true);
		List<RefdocVO> docs = new ArrayList<RefdocVO>();
		for (String order : new String[] { "P26001", "P26002" }) {
			RefdocVO doc = new RefdocVO();
			doc.setForderNumber(order);
			doc.setFitemNumber("1");
			doc.setQty(BigDecimal.ONE);
			docs.add(doc);
		}
		pane.setRefDoc(docs);
		assertEquals(2, pane.list.getModel().getSize());
		pane.list.setSelectedIndex(0);
		pane.btnDelete_actionPerformed();
		assertEquals(1, pane.getRefDocs().size());
	}
}
