package bb.common;

import java.io.Serializable;
import java.util.Date;

public class TempReceiverWithoutAPInfo implements Serializable {

	private Date dateSave;

	public Date getDateSave() {
		return dateSave;
	}
}
