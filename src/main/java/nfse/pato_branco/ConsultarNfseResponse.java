package nfse.pato_branco;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response wrapper for ConsultarNfse. Field access binds consultarNfseResult directly, as the
 * only element in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "consultarNfseResult"
})
@XmlRootElement(name = "ConsultarNfseResponse")
public class ConsultarNfseResponse {

    // The annotation keeps the capitalized element name ConsultarNfseResult. The reply document
    // arrives as text and must be parsed separately.
    @XmlElement(name = "ConsultarNfseResult")
    protected String consultarNfseResult;

    /**
     * Obtém o valor da propriedade consultarNfseResult.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConsultarNfseResult() {
        return consultarNfseResult;
    }

    /**
     * Define o valor da propriedade consultarNfseResult.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setConsultarNfseResult(String value) {
        this.consultarNfseResult = value;
    }

}
