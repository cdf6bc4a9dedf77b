package bb.common;

import java.io.Serializable;

public class LogPartDocumentVO extends VO implements Serializable {

}
