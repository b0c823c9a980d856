package nfse.clevelandia;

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
 *         &lt;element name="CancelarCartaCorrecaoResponseResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "cancelarCartaCorrecaoResponseResult"
})
@XmlRootElement(name = "CancelarCartaCorrecaoResponse")
public class CancelarCartaCorrecaoResponse {

    // The explicit name is needed because the element is capitalized. Without it JAXB would expect
    // a lowercase element and leave this field null.
    @XmlElement(name = "CancelarCartaCorrecaoResponseResult")
    protected String cancelarCartaCorrecaoResponseResult;

    /**
     * Gets the value of the cancelarCartaCorrecaoResponseResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancelarCartaCorrecaoResponseResult() {
        // This holds raw text. It is null when the response lacks the element, so callers must
        // parse any XML in it themselves.
        return cancelarCartaCorrecaoResponseResult;
    }

    /**
     * Sets the value of the cancelarCartaCorrecaoResponseResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancelarCartaCorrecaoResponseResult(String value) {
        this.cancelarCartaCorrecaoResponseResult = value;
    }

}
