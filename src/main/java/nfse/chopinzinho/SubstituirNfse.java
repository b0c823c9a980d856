package nfse.chopinzinho;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="xmlEnvio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xmlEnvio"
})
@XmlRootElement(name = "SubstituirNfse")
public class SubstituirNfse {

    // With field access and no @XmlElement, the element name is the field name, so renaming this
    // field renames xmlEnvio in the request. A null value omits the element, and any XML content
    // is sent as escaped text.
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
