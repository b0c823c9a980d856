package nfse.chopinzinho;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for CancelarCartaCorrecao. The service's reply comes back as one String
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cancelarCartaCorrecaoResponseResult"
})
@XmlRootElement(name = "CancelarCartaCorrecaoResponse")
public class CancelarCartaCorrecaoResponse {

    // An explicit name is needed because the XML element starts with an uppercase letter, which
    // the field name does not.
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
