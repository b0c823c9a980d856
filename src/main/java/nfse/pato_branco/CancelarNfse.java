/*
 * JAXB root element CancelarNfse carrying one string, xmlEnvio, bound by field access; the getter
 * and setter only read and write that field, which marshals as the element's single child.
 */
package nfse.pato_branco;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmlEnvio"
})
@XmlRootElement(name = "CancelarNfse")
public class CancelarNfse {

    protected String xmlEnvio;

    public String getXmlEnvio() {
        return xmlEnvio;
    }

    public void setXmlEnvio(String value) {
        this.xmlEnvio = value;
    }

}
