package nfse.pato_branco;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="RecepcionarLoteRpsResult" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "recepcionarLoteRpsResult"
})
@XmlRootElement(name = "RecepcionarLoteRpsResponse")
public class RecepcionarLoteRpsResponse {

    // The service sends a capitalised element, and this annotation maps it onto the lower-case
    // field. propOrder refers to the field name, not to the XML name.
    @XmlElement(name = "RecepcionarLoteRpsResult")
    protected String recepcionarLoteRpsResult;

    /**
     * Gets the value of the recepcionarLoteRpsResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecepcionarLoteRpsResult() {
        return recepcionarLoteRpsResult;
    }

    /**
     * Sets the value of the recepcionarLoteRpsResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecepcionarLoteRpsResult(String value) {
        this.recepcionarLoteRpsResult = value;
    }

}
