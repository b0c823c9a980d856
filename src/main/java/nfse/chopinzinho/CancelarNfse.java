package nfse.chopinzinho;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the CancelarNfse operation. The whole payload travels as the single String
 * element xmlEnvio.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmlEnvio"
})
@XmlRootElement(name = "CancelarNfse")
public class CancelarNfse {

    protected String xmlEnvio;

    /**
     * Gets the value of the xmlEnvio property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmlEnvio() {
        return xmlEnvio;
    }

    /**
     * Sets the value of the xmlEnvio property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmlEnvio(String value) {
        this.xmlEnvio = value;
    }

}
