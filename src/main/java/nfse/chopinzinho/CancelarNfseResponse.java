package nfse.chopinzinho;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for CancelarNfse. The service's reply is read as a single String.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cancelarNfseResult"
})
@XmlRootElement(name = "CancelarNfseResponse")
public class CancelarNfseResponse {

    // The element name is capitalized, unlike the field, so it must be given explicitly.
    @XmlElement(name = "CancelarNfseResult")
    protected String cancelarNfseResult;

    /**
     * Gets the value of the cancelarNfseResult property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancelarNfseResult() {
        return cancelarNfseResult;
    }

    /**
     * Sets the value of the cancelarNfseResult property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCancelarNfseResult(String value) {
        this.cancelarNfseResult = value;
    }

}
