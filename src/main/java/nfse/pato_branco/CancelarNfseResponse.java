package nfse.pato_branco;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cancelarNfseResult"
})
@XmlRootElement(name = "CancelarNfseResponse")
public class CancelarNfseResponse {

    // The element name must match the capitalised tag in the reply. Without it JAXB looks for
    // "cancelarNfseResult" and the field stays null after unmarshalling.
    @XmlElement(name = "CancelarNfseResult")
    protected String cancelarNfseResult;

    /**
     * Obtém o valor da propriedade cancelarNfseResult.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCancelarNfseResult() {
        // Holds the service's reply as raw text, and it has to be parsed separately.
        return cancelarNfseResult;
    }

    /**
     * Define o valor da propriedade cancelarNfseResult.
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
