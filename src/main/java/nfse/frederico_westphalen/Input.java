/*
 * JAXB binding for the request element of the ABRASF service. It holds nfseCabecMsg and
 * nfseDadosMsg as plain strings that callers fill through the setters; both elements are required
 * and are written in that order.
 */
package nfse.frederico_westphalen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "input", propOrder = {
        "nfseCabecMsg",
        "nfseDadosMsg"
})
public class Input {

    @XmlElement(required = true)
    protected String nfseCabecMsg;
    @XmlElement(required = true)
    protected String nfseDadosMsg;

    /**
     * Define o valor da propriedade nfseCabecMsg.
     */
    public void setNfseCabecMsg(String value) {
        this.nfseCabecMsg = value;
    }

    /**
     * Define o valor da propriedade nfseDadosMsg.
     */
    public void setNfseDadosMsg(String value) {
        this.nfseDadosMsg = value;
    }

}
